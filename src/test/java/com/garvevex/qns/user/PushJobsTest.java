/*
 * These tests drive the app's push handling from the outside. Broadcasts shaped like the push
 * SDK's reach JpushReceiver. The registration id is stored and later reported at login, an opened
 * notification starts the screen its msgType names, and an arriving notification may be spoken and
 * may open the notification-access settings. A notification listener counts the app's own
 * notifications and hands the count to BadgeIntentService, which broadcasts it to a launcher.
 * Screens and services started outside any activity are read from the application's shadow.
 */
package com.garvevex.qns.user;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.widget.CheckBox;

import com.blankj.utilcode.util.SPUtils;
import com.garvevex.qns.user.receiver.JpushReceiver;
import com.garvevex.qns.user.service.BadgeIntentService;
import com.garvevex.qns.user.service.MyNotificationListenerService;
import com.garvevex.qns.user.ui.LoginActivity;
import com.garvevex.qns.user.ui.SplashActivity;
import com.garvevex.qns.user.ui.activity.AlarmActivity;
import com.garvevex.qns.user.ui.activity.HomeActivity;
import com.garvevex.qns.user.ui.activity.OrderDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowNotificationListenerService;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.List;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Push: JpushReceiver as the push SDK reaches it, voicing, and the notification listener's badge. */
public class PushJobsTest extends JobTest {

    /**
     * Used as the broadcasts' category and package, in the listener component written to secure
     * settings, and as the owner of the notifications counted for the badge.
     */
    private static final String PKG = "com.garvevex.qns.user";

    /**
     * The receiver keeps the registration id in SPUtils under "registrationId". After login
     * through splash and home, the backend is polled up to 50 × 100 ms, 5 seconds in all, until it
     * reports that id for the logged-in phone number.
     */
    @Test
    public void theRegistrationIdGoesToTheServerAtLogin() {
        push(JPushInterface.ACTION_REGISTRATION_ID, new Intent().putExtra(JPushInterface.EXTRA_REGISTRATION_ID, "1a0018970a1b2c3"));
        assertEquals("1a0018970a1b2c3", SPUtils.getInstance().getString("registrationId"));
        SPUtils.getInstance().put("is_skip_guide", true);
        LoginActivity login = follow(open(SplashActivity.class), LoginActivity.class);
        type(login, R.id.et_mobile, "13800000000");
        ((CheckBox) login.findViewById(R.id.cb_protocol)).setChecked(true);
        type(login, R.id.et_verification_code, "123456");
        tap(login, R.id.rtv_login);
        follow(login, HomeActivity.class);
        String sent = "";
        // The id is sent in the background after login, so the check waits and retries instead of
        // reading once.
        for (int i = 0; i < 50 && !sent.contains("1a0018970a1b2c3"); i++) {
            idleFor(100);
            sent = http("_sim/registrationId?phone=13800000000");
        }
        assertTrue(sent, sent.contains("1a0018970a1b2c3"));
    }

    @Test
    public void anOpenedNotificationOpensTheScreenItsTypeNames() {
        loggedIn();
        SPUtils.getInstance().put("is_skip_guide", true);
        // the app not running: it starts from the launcher and Home passes the notification on
        ActivityManager.getInstance().killAll();
        // msgType 3 with a plantId starts the splash screen. Home then passes the notification on
        // to the alarm screen for that farm.
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, new Intent().putExtra(JPushInterface.EXTRA_EXTRA, "{\"plantId\":1,\"msgType\":3}"));
        SplashActivity splash = next(SplashActivity.class);
        AlarmActivity alarm = follow(follow(splash, HomeActivity.class), AlarmActivity.class);
        assertTrue(screen(alarm), screen(alarm).contains("一号场"));
        // the app running: the screen opens at once
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, new Intent().putExtra(JPushInterface.EXTRA_EXTRA, "{\"id\":1,\"msgType\":2}"));
        // msgType 2 with an order id opens that order's detail.
        String s = screen(next(OrderDetailActivity.class));
        assertTrue(s, s.contains("SO"));
        // An unknown msgType falls back to Home.
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, new Intent().putExtra(JPushInterface.EXTRA_EXTRA, "{\"msgType\":9}"));
        next(HomeActivity.class);
        // no extras, or no type: the default page
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, new Intent().putExtra(JPushInterface.EXTRA_ALERT, "系统通知"));
        next(HomeActivity.class);
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, new Intent().putExtra(JPushInterface.EXTRA_EXTRA, "{\"id\":1}"));
        next(HomeActivity.class);
    }

    /**
     * With needVoice "y" the alert text is spoken. Because notification access is off, the
     * listener settings are also opened. Once this app's listener is enabled in secure settings,
     * they no longer open. needVoice "n" is not spoken, while a notification with no extras is
     * spoken.
     */
    @Test
    public void anArrivingNotificationIsSpokenWhenItAsksForVoice() {
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, new Intent().putExtra(JPushInterface.EXTRA_ALERT, "一号场3栋温度过高")
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"plantId\":1,\"msgType\":3,\"needVoice\":\"y\"}"));
        // notification access is off, so its settings open
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", app().getNextStartedActivity().getAction());
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // Speech is only heard after the engine reports SUCCESS to its init listener. The alert
        // given before that is spoken then.
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("一号场3栋温度过高", tts.getLastSpokenText());

        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), "enabled_notification_listeners",
                PKG + "/" + MyNotificationListenerService.class.getName());
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, new Intent().putExtra(JPushInterface.EXTRA_ALERT, "订单已出库")
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"id\":1,\"msgType\":2,\"needVoice\":\"n\"}"));
        assertNull(app().getNextStartedActivity());
        // The "n" notification added nothing to the one text spoken so far.
        assertEquals(1, tts.getSpokenTextList().size());
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, new Intent().putExtra(JPushInterface.EXTRA_ALERT, "系统通知"));
        assertEquals("系统通知", tts.getLastSpokenText());
    }

    /**
     * Three notifications are active, two from this app and one from another. Binding the listener
     * then starts BadgeIntentService with badgeCount 2, so only the app's own are counted. The
     * service's broadcast to the launcher carries the same 2 as badge_count.
     */
    @Test
    public void theBoundListenerCountsTheAppsNotificationsForTheBadge() {
        // the launcher, which takes badge counts
        ComponentName launcher = new ComponentName("launcher.home", "launcher.home.BadgeReceiver");
        // A receiver for the badge action is registered, so the package manager has a launcher
        // that takes badge broadcasts.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addReceiverIfNotPresent(launcher);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForReceiver(launcher,
                new IntentFilter("android.intent.action.BADGE_COUNT_UPDATE"));
        ServiceController<MyNotificationListenerService> listener = Robolectric.buildService(MyNotificationListenerService.class);
        ShadowNotificationListenerService bar = Shadow.extract(listener.get());
        Notification n = new Notification();
        bar.addActiveNotification(PKG, 1, n);
        bar.addActiveNotification(PKG, 2, n);
        bar.addActiveNotification("other.app", 1, n);
        listener.create().bind();
        // Lets the listener's delayed count run before the started service is read.
        idleFor(2000);
        Intent badge = app().getNextStartedService();
        assertEquals(BadgeIntentService.class.getName(), badge.getComponent().getClassName());
        assertEquals(2, badge.getIntExtra("badgeCount", -1));
        // Earlier broadcasts are dropped, so only those the badge service sends are polled.
        app().clearBroadcastIntents();
        Robolectric.buildService(BadgeIntentService.class, badge).create().startCommand(0, 1);
        List<Intent> sent = app().getBroadcastIntents();
        // The service may broadcast off the main thread, so the list is polled for up to 5
        // seconds.
        for (int i = 0; i < 50 && sent.isEmpty(); i++) {
            idleFor(100);
            sent = app().getBroadcastIntents();
        }
        assertEquals(2, sent.get(sent.size() - 1).getIntExtra("badge_count", -1));
    }

    /** A broadcast as the push SDK sends it to the app's receiver. */
    private static void push(String action, Intent extras) {
        // Package and category are both this app, so only the app's own receiver gets the
        // broadcast. Settling runs the receiver and whatever it starts.
        RuntimeEnvironment.getApplication().sendBroadcast(extras.setAction(action).addCategory(PKG).setPackage(PKG));
        settle();
    }

    private static org.robolectric.shadows.ShadowApplication app() {
        return shadowOf((Application) RuntimeEnvironment.getApplication());
    }

    /** Opens the screen that the app last started from outside any screen, with that very intent. */
    private static <A extends Activity> A next(Class<A> expected) {
        // Consumes the next intent started from the application context. It fails if nothing was
        // started, or if a different screen was.
        Intent intent = app().getNextStartedActivity();
        if (intent == null) throw new AssertionError("nothing started");
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return open(expected, intent);
    }
}
