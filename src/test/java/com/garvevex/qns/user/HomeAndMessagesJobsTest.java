/*
 * Checks the home dashboard, the update prompt and the message list against the local server,
 * building on JobTest's open, follow, item and settle. The logged-out and logged-in home screens
 * differ in which sections show and where tiles lead; follow asserts the expected activity was
 * started and opens it from that same intent. The message test pages, refreshes, marks an alarm
 * message read and opens messages by type, using helpers that read the adapter's data and lay out
 * the list before fetching a row's label.
 */
package com.garvevex.qns.user;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.garvevex.qns.user.adapter.MessgeAdapter;
import com.garvevex.qns.user.bean.JpushBean;
import com.garvevex.qns.user.ui.LoginActivity;
import com.garvevex.qns.user.ui.SplashActivity;
import com.garvevex.qns.user.ui.WebViewActivity;
import com.garvevex.qns.user.ui.activity.AlarmActivity;
import com.garvevex.qns.user.ui.activity.BatchActivity;
import com.garvevex.qns.user.ui.activity.BookChickenActivity;
import com.garvevex.qns.user.ui.activity.BookFeedMedicinalActivity;
import com.garvevex.qns.user.ui.activity.ChooseBatchActivity;
import com.garvevex.qns.user.ui.activity.EnvironmentMonitorActivity;
import com.garvevex.qns.user.ui.activity.HomeActivity;
import com.garvevex.qns.user.ui.activity.LookOrderActivity;
import com.garvevex.qns.user.ui.activity.MessageListActivity;
import com.garvevex.qns.user.ui.activity.OrderAccountActivity;
import com.garvevex.qns.user.ui.activity.OrderDetailActivity;
import com.garvevex.qns.user.ui.activity.OutOfBarActivity;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home dashboard, update check, messages. */
public class HomeAndMessagesJobsTest extends JobTest {

    @Test
    public void loggedOutHomeHidesMessagesAndServicesAndGatesTheModules() {
        // Without loggedIn the preferences are empty, since freshState cleared them.
        HomeActivity home = open(HomeActivity.class);
        assertEquals(View.GONE, home.findViewById(R.id.rl_message).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.service_rv).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.tv_info).getVisibility());
        // Management tile 0 and order tile 3 both send a logged-out user to login.
        item(home, R.id.manage_rv, 0);
        follow(home, LoginActivity.class);
        item(home, R.id.order_rv, 3);
        follow(home, LoginActivity.class);
    }

    @Test
    public void homeShowsTheNewestMessagesAndOpensEachModule() {
        loggedIn();
        // Starting from splash checks that it hands over to home, after caching the home adverts.
        HomeActivity home = follow(open(SplashActivity.class), HomeActivity.class);
        // the two home adverts the splash cached
        assertEquals(2, ((ViewPager) ((Banner) home.findViewById(R.id.banner)).getChildAt(0)).getAdapter().getCount());
        assertEquals(View.VISIBLE, home.findViewById(R.id.rl_message).getVisibility());
        String s = screen(home);
        assertTrue(s, s.contains("一号场3栋温度过高：30.6℃"));
        tap(home, R.id.tv_looper);
        follow(home, MessageListActivity.class);

        // Management tiles 0 to 4 open these activities in order; asSubclass satisfies follow's
        // Activity bound.
        Class<?>[] manage = {BatchActivity.class, ChooseBatchActivity.class, AlarmActivity.class,
                EnvironmentMonitorActivity.class, OutOfBarActivity.class};
        for (int i = 0; i < manage.length; i++) {
            item(home, R.id.manage_rv, i);
            follow(home, manage[i].asSubclass(Activity.class));
        }
        item(home, R.id.order_rv, 0);
        // Order tiles 1 and 2 open the same activity, so the screen text tells feed from medicine.
        assertTrue(screen(follow(home, BookChickenActivity.class)).contains("种苗"));
        item(home, R.id.order_rv, 1);
        assertTrue(screen(follow(home, BookFeedMedicinalActivity.class)).contains("订饲料"));
        item(home, R.id.order_rv, 2);
        assertTrue(screen(follow(home, BookFeedMedicinalActivity.class)).contains("订药品"));
        item(home, R.id.order_rv, 3);
        follow(home, LookOrderActivity.class);
        item(home, R.id.order_rv, 4);
        follow(home, OrderAccountActivity.class);
        item(home, R.id.service_rv, 0);
        assertTrue(screen(follow(home, WebViewActivity.class)).contains("金融服务"));
        item(home, R.id.service_rv, 1);
        // Service tile 1 starts no activity.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void noMessagesHidesTheTicker() {
        // an account the server holds no messages for
        String body = post("auth/token", "{\"userType\":\"customer\",\"username\":\"13700000000\",\"password\":\"123456\"}");
        SPUtils.getInstance().put("token", body.replaceAll("(?s).*\"token\":\"([^\"]+)\".*", "$1"));
        SPUtils.getInstance().put("toUserId", 3);
        HomeActivity home = open(HomeActivity.class);
        assertEquals(View.GONE, home.findViewById(R.id.rl_message).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.service_rv).getVisibility());
    }

    @Test
    public void aNewerVersionOnTheServerShowsTheUpdateDialog() {
        loggedIn();
        open(HomeActivity.class);
        // After 1.5 s of looper time no dialog appears, since the server's version is not newer.
        idleFor(1500);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        http("_sim/publishVersion?appPackage=com.garvevex.qns.user&versionCode=2&versionName=1.1.0&notes="
                + URLEncoder.encode("修复了若干问题", StandardCharsets.UTF_8));
        open(HomeActivity.class);
        // The update check answers asynchronously, so this polls up to 50 times 100 ms for the
        // dialog.
        for (int i = 0; i < 50 && ShadowAlertDialog.getLatestAlertDialog() == null; i++) idleFor(100);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("修复了若干问题", shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void messagesPageMarkReadAndOpenTheirSubject() {
        loggedIn();
        MessageListActivity msgs = open(MessageListActivity.class);
        assertEquals(10, rows(msgs, R.id.recycler_view));
        // A 1500-pixel window lets scrolling to the end load more than the first page of 10.
        scrollToEnd(msgs, 1500);
        int all = rows(msgs, R.id.recycler_view);
        assertTrue("rows " + all, all > 10);
        ((RecyclerView) msgs.findViewById(R.id.recycler_view)).scrollBy(0, -100000);
        pull(msgs.findViewById(R.id.swipe_refresh_layout));
        assertEquals(10, rows(msgs, R.id.recycler_view));

        // Type 3 is an alarm message, as opening it leads to AlarmActivity; it starts with status
        // 0.
        int alarm = row(msgs, 3);
        assertEquals(0, data(msgs).get(alarm).getMsgStatus());
        item(msgs, R.id.recycler_view, alarm);
        // Tapping turns its label grey at once, before any reload.
        assertEquals(grey(msgs), label(msgs, alarm).getCurrentTextColor());
        AlarmActivity alarmPage = follow(msgs, AlarmActivity.class);
        // The notice extra carries the alarm's plant id, 1.
        assertEquals("1", ((JpushBean) alarmPage.getIntent().getSerializableExtra("FORM_NOTICE_OPEN_DATA")).getPlantId());
        pull(msgs.findViewById(R.id.swipe_refresh_layout));
        // After a refresh, status 1 comes from the server, so the read mark was stored there.
        assertEquals(1, data(msgs).get(alarm).getMsgStatus());
        assertEquals(grey(msgs), label(msgs, alarm).getCurrentTextColor());

        int order = row(msgs, 2);
        // Pulls the SO-prefixed order number out of the message body; the order detail screen must
        // show it.
        String number = data(msgs).get(order).getBody().replaceAll(".*(SO\\d+).*", "$1");
        item(msgs, R.id.recycler_view, order);
        assertTrue(screen(follow(msgs, OrderDetailActivity.class)).contains(number));
        // Type 1 opens the batch screen and type 4 the batch chooser.
        item(msgs, R.id.recycler_view, row(msgs, 1));
        follow(msgs, BatchActivity.class);
        item(msgs, R.id.recycler_view, row(msgs, 4));
        follow(msgs, ChooseBatchActivity.class);
    }

    private static java.util.List<com.garvevex.qns.user.bean.MessageBean.ListBean> data(Activity a) {
        return ((MessgeAdapter) ((RecyclerView) a.findViewById(R.id.recycler_view)).getAdapter()).getData();
    }

    /** The first row of this message type. */
    private static int row(Activity a, int type) {
        // Rereads the adapter's data on every pass and fails if no message has this type.
        for (int i = 0; i < data(a).size(); i++) if (data(a).get(i).getMsgType() == type) return i;
        throw new AssertionError("no message of type " + type);
    }

    private static TextView label(Activity a, int n) {
        RecyclerView list = a.findViewById(R.id.recycler_view);
        // rows and screen lay out the list so the holder for row n exists.
        rows(a, R.id.recycler_view);
        screen(a);
        return list.findViewHolderForAdapterPosition(n).itemView.findViewById(R.id.tv);
    }

    private static int grey(Activity a) {
        return a.getResources().getColor(R.color.color_999999);
    }
}
