package com.garvevex.qns.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests: the app runs under Robolectric against the stand-in server on this machine, which the
 * app's setting (qns.server.url) points at. The server starts once per JVM and goes back to its seed data before
 * each test; SharedPreferences start empty.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {

    static {
        if (System.getProperty("qns.server.url") == null) {
            StandInServer server = new StandInServer();
            server.start(0);
            System.setProperty("qns.server.url", server.baseUrl());
        }
    }

    private static final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void freshState() {
        http("_sim/reset");
        SPUtils.getInstance().clear();
        ShadowToast.reset();
    }

    /** Screens of this test end, so that none of them hears the next test's events. */
    @After
    public void closeScreens() {
        for (ActivityController<?> c : opened) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already gone
            }
        }
        opened.clear();
    }

    /** GET on the stand-in server; returns the body. */
    protected static String http(String path) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("qns.server.url") + path).openConnection();
            try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
                return s.hasNext() ? s.next() : "";
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** POST of JSON to the stand-in server, with the token when there is one; returns the body. */
    protected static String post(String path, String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("qns.server.url") + path).openConnection();
            c.setRequestMethod("POST");
            c.setRequestProperty("token", SPUtils.getInstance().getString("token"));
            c.setRequestProperty("Content-Type", "application/json");
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            assertEquals(200, c.getResponseCode());
            try (Scanner s = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
                return s.hasNext() ? s.next() : "";
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Logged in as the seed farmer, as LoginActivity leaves it. */
    protected void loggedIn() {
        String body = http("auth/token?phoneNumber=13800000000&verificationCode=123456&userType=customer&application=qns");
        String token = body.replaceAll("(?s).*\"token\":\"([^\"]+)\".*", "$1");
        SPUtils.getInstance().put("token", token);
        SPUtils.getInstance().put("toUserId", 1);
        SPUtils.getInstance().put("phoneNumber", "13800000000");
        SPUtils.getInstance().put("name", "张三");
        SPUtils.getInstance().put("tenantId", 1);
        SPUtils.getInstance().put("is_auto_login", true);
        SPUtils.getInstance().put("is_skip_guide", true);
    }

    /** Runs the main looper and waits for background requests until nothing is left to do now. */
    protected static void settle() {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long quiet = 0, end = System.currentTimeMillis() + 10000;
        while (quiet < 300 && System.currentTimeMillis() < end) {
            main.idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            boolean busy = !main.isIdle() || Thread.getAllStackTraces().keySet().stream()
                    .anyMatch(t -> t.getName().startsWith("RxIoScheduler") && t.getState() == Thread.State.RUNNABLE);
            quiet = busy ? 0 : quiet + 20;
        }
    }

    /** Lets time pass on the main looper (delayed tasks run), then settles. */
    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        settle();
    }

    protected static <A extends Activity> A open(Class<A> cls) {
        return open(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    protected static <A extends Activity> A open(Class<A> cls, Intent intent) {
        ActivityController<A> c = Robolectric.buildActivity(cls, intent);
        opened.add(c);
        A a = c.setup().get();
        settle();
        return a;
    }

    /** The activity that the given one started last, created from the very intent it was started with. */
    @SuppressWarnings("unchecked")
    protected static <A extends Activity> A follow(Activity from, Class<A> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) throw new AssertionError(from.getClass().getSimpleName() + " started nothing");
        if (!next.getComponent().getClassName().equals(expected.getName()))
            throw new AssertionError("started " + next.getComponent().getClassName());
        return open(expected, next);
    }

    protected static void tap(Activity a, int id) {
        View v = a.findViewById(id);
        if (v == null) throw new AssertionError("no view " + a.getResources().getResourceEntryName(id));
        v.performClick();
        settle();
    }

    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Taps row n of the list with this id. */
    protected static void item(Activity a, int listId, int n) {
        RecyclerView list = a.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(n).itemView.performClick();
        settle();
    }

    /** Scrolls the list R.id.recycler_view to its end in a window this high, as a swipe up does. */
    protected static void scrollToEnd(Activity a, int height) {
        RecyclerView list = a.findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, height);
        list.scrollBy(0, 100000);
        settle();
    }

    /** A pull-down gesture on a refresh layout. */
    protected static void pull(View layout) {
        long t = SystemClock.uptimeMillis();
        int[] ys = {0, 400, 1200, 1200};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 4; i++) layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, actions[i], 100, ys[i], 0));
        settle();
    }

    /** The intent as another activity receives it: extras copied, as the system does between activities. */
    protected static Intent parceled(Intent intent) {
        Parcel p = Parcel.obtain();
        try {
            intent.writeToParcel(p, 0);
            p.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(p);
        } finally {
            p.recycle();
        }
    }

    protected static int rows(Activity a, int listId) {
        RecyclerView list = a.findViewById(listId);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Every visible text of the screen, one per line. */
    protected static String screen(Activity a) {
        StringBuilder sb = new StringBuilder();
        texts(a.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    protected static String texts(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return sb.toString();
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof RecyclerView) layout((RecyclerView) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), sb);
        return sb.toString();
    }

    /** The first view below v (or v) that shows exactly this text. */
    protected static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
    }

    /** The text of the last toast. */
    protected static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        String text = ShadowToast.getTextOfLatestToast();
        return text != null ? text : t.getView() == null ? null : texts(t.getView(), new StringBuilder()).trim();
    }
}
