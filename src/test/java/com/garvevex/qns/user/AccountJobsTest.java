/*
 * Robolectric tests that drive the home screen's bottom tabs, the guide list, the Me tab with its
 * rows and logout, the personal info screen and the about screen. The static tab indices in
 * BaseApplication outlive each test, so firstTab puts them back to 0 before and after each one.
 * tab and tapTab reach bottom-bar children by index, and shown returns the visible fragment in the
 * home container. sentCode asks the server named by the qns.server.url property to send a code,
 * then reads that code back from a _sim endpoint so that a second account can log in.
 */
package com.garvevex.qns.user;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SPUtils;
import com.garvevex.qns.user.ui.AboutActivity;
import com.garvevex.qns.user.ui.LoginActivity;
import com.garvevex.qns.user.ui.SplashActivity;
import com.garvevex.qns.user.ui.WebViewActivity;
import com.garvevex.qns.user.ui.activity.HistoryBatchActivity;
import com.garvevex.qns.user.ui.activity.HomeActivity;
import com.garvevex.qns.user.ui.activity.LookOrderActivity;
import com.garvevex.qns.user.ui.activity.MeDetailActivity;
import com.garvevex.qns.user.ui.activity.MessageListActivity;
import com.garvevex.qns.user.ui.activity.MyDeviceActivity;
import com.garvevex.qns.user.ui.fragment.HomeFragment;
import com.garvevex.qns.user.ui.fragment.MeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Tabs, user guides, the Me tab and logging out, personal info, about. */
public class AccountJobsTest extends JobTest {

    /** The remembered tab lives as long as the process: each test starts, and leaves the next one, on the first tab. */
    @Before
    @After
    public void firstTab() {
        // The chained assignment sets lastTabIndex to 0 first and then copies it into
        // currentTabIndex.
        BaseApplication.currentTabIndex = BaseApplication.lastTabIndex = 0;
    }

    @Test
    public void theMeTabAsksForLoginWhenLoggedOutAndBackReturnsToTheFirstTab() {
        // Logged out, tab 2 (the Me tab) must start LoginActivity while the home screen keeps
        // showing HomeFragment.
        HomeActivity home = open(HomeActivity.class);
        tapTab(home, 2);
        ActivityController<LoginActivity> login = StartAndLoginJobsTest.followKept(home, LoginActivity.class);
        assertEquals(HomeFragment.class, shown(home).getClass());
        // Closing the login screen through its whole lifecycle is what brings the home screen back
        // to tab 0, checked after the settle.
        login.pause().stop().destroy();
        settle();
        assertTrue(tab(home, 0).isSelected());
        loggedIn();
        tapTab(home, 2);
        assertEquals(MeFragment.class, shown(home).getClass());
        home.onBackPressed();
        // A home screen opened after back from the Me tab starts on HomeFragment again.
        assertEquals(HomeFragment.class, shown(open(HomeActivity.class)).getClass());
    }

    @Test
    public void theGuideTabListsTheGuidesAndOpensOne() {
        HomeActivity home = open(HomeActivity.class);
        tapTab(home, 1);
        // Tab 1 is the guide list, with three rows; the next assertion checks the title, summary,
        // speaker and date of the first row in order.
        assertEquals(3, rows(home, R.id.recycler_view));
        String s = screen(home);
        assertTrue(s, s.contains("养殖填报\n每天填报各圈舍的喂料、喂水、用药和死淘\n讲解：技术服务部\n2020-05-06"));
        item(home, R.id.recycler_view, 0);
        WebViewActivity page = follow(home, WebViewActivity.class);
        // The first guide opens the bundled user_guide.html page at the report anchor.
        assertEquals("file:///android_asset/user_guide.html#report", shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void theMeTabShowsTheAccountOpensItsRowsAndLogsOut() {
        loggedIn();
        HomeActivity home = open(HomeActivity.class);
        tapTab(home, 2);
        View me = shown(home).getView();
        String s = texts(me, new StringBuilder());
        assertTrue(s, s.contains("张三\n登录手机号：13800000000\n示范农牧有限公司"));
        // rows and screens are parallel arrays: clicking rows[i] must start screens[i].
        int[] rows = {R.id.rl_msg, R.id.rl_order, R.id.rl_history_batch, R.id.rl_message, R.id.rl_device, R.id.rl_about};
        Class<?>[] screens = {MeDetailActivity.class, LookOrderActivity.class, HistoryBatchActivity.class, MessageListActivity.class,
                MyDeviceActivity.class, AboutActivity.class};
        for (int i = 0; i < rows.length; i++) {
            me.findViewById(rows[i]).performClick();
            settle();
            // getNextStartedActivity takes the intent off the queue, so each pass checks only the
            // start caused by its own click.
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        me.findViewById(R.id.rl_phone).performClick();
        settle();
        // The dial intent is started from the application rather than from home, so it is read
        // from the application's shadow.
        assertEquals("tel:4000000000", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        me.findViewById(R.id.btn_login_out).performClick();
        settle();
        follow(home, LoginActivity.class);
        assertTrue(home.isFinishing());
        // Logout leaves the token as an empty string, and a fresh splash screen then goes to
        // login.
        assertEquals("", SPUtils.getInstance().getString("token"));
        follow(open(SplashActivity.class), LoginActivity.class);
    }

    @Test
    public void personalInfoShowsCustomerTechnicianAndPlantsWithTheirCoops() {
        loggedIn();
        MeDetailActivity detail = open(MeDetailActivity.class);
        String s = screen(detail);
        // The expected order is customer, technician, then each plant with its coops and their
        // sizes.
        assertTrue(s, s.contains("张三家庭农场\n张三 / 13800000000\n示范县幸福镇和平村8号\n技术员\n李技术 / 13600000001\n一号场\n1栋\n5000只\n2栋"));
        assertEquals(5, rows(detail, R.id.rv_list));
        tap(detail, R.id.rl_tech);
        assertEquals("tel:13600000001", shadowOf(detail).getNextStartedActivity().getDataString());
        // an account without a customer record: no phone, no dialling
        String body = http("auth/token?phoneNumber=13700000000&verificationCode=" + sentCode("13700000000") + "&userType=customer&application=qns");
        // The (?s) flag lets .* run across line breaks so that only the token value is kept; if
        // nothing matches, replaceAll returns the whole body.
        SPUtils.getInstance().put("token", body.replaceAll("(?s).*\"token\":\"([^\"]+)\".*", "$1"));
        detail = open(MeDetailActivity.class);
        tap(detail, R.id.rl_cus);
        tap(detail, R.id.rl_tech);
        // With no customer record, neither row starts a dial intent.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void aboutShowsTheVersion() {
        AboutActivity about = open(AboutActivity.class);
        // The version text holds the name and the code on two lines.
        assertEquals("版本号 1.0.0\n1", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
        assertTrue(screen(about).contains("关于我们"));
    }

    /**
     * Two requests in order: a POST that makes the server issue a code, then a read of the last
     * code for that number.
     */
    private static String sentCode(String phone) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("qns.server.url") + "comp/sendMessage?phoneNumber=" + phone)
                    .openConnection();
            c.setRequestMethod("POST");
            // Opening and closing the input stream is what sends the POST; an error status throws
            // an IOException, which becomes an AssertionError so the test fails.
            c.getInputStream().close();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        // Keeps only the digits of the data field; if the pattern misses, the whole reply is
        // returned instead.
        return http("_sim/lastCode?phone=" + phone).replaceAll("(?s).*\"data\":\"(\\d+)\".*", "$1");
    }

    private static View tab(HomeActivity home, int n) {
        // n counts the bottom bar's children from 0, so 2 is the third tab.
        return ((ViewGroup) home.findViewById(R.id.bottomBar)).getChildAt(n);
    }

    private static void tapTab(HomeActivity home, int n) {
        tab(home, n).performClick();
        settle();
    }

    /** The fragment the home screen shows now. */
    private static Fragment shown(HomeActivity home) {
        // The manager can list several fragments in the container at once, so only one that is not
        // hidden counts; none at all is a test failure.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) if (f.getId() == R.id.container && !f.isHidden()) return f;
        throw new AssertionError("no fragment shown");
    }
}
