/*
 * Drives the app's start and sign-in screens under Robolectric and checks what the user sees:
 * toasts, started intents and saved SPUtils values. Every test opens an activity with the
 * inherited open helper and acts on its views by id. It then checks the next started activity,
 * mostly by passing the expected class to follow, so one screen's result becomes the next screen's
 * starting point. Saved values such as is_skip_guide decide where the splash leads, and name,
 * phoneNumber and tenantId record what a login stored. followKept returns the ActivityController
 * instead of the activity, so a test can take that screen through pause, stop and destroy itself.
 */
package com.garvevex.qns.user;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.garvevex.qns.user.ui.GuideActivity;
import com.garvevex.qns.user.ui.LoginActivity;
import com.garvevex.qns.user.ui.LoginByPsdActivity;
import com.garvevex.qns.user.ui.SplashActivity;
import com.garvevex.qns.user.ui.activity.HomeActivity;
import com.garvevex.qns.user.ui.activity.ProtocolActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start, guide, code login, password login, agreement. */
public class StartAndLoginJobsTest extends JobTest {

    /**
     * With no saved skip flag the splash leads to the guide, whose enter button stays hidden until
     * the last of the three pages (index 2) is current. After entering, a second splash leads to
     * login instead, so the guide appears only on the first start.
     */
    @Test
    public void firstStartShowsTheAdvertisedGuideWhichLeadsHomeOnce() {
        ActivityController<GuideActivity> guide = followKept(open(SplashActivity.class), GuideActivity.class);
        // The banner holds its pager as child 0, so this cast reaches the ViewPager that carries
        // the guide pages.
        ViewPager pages = (ViewPager) ((ViewGroup) guide.get().findViewById(R.id.banner)).getChildAt(0);
        assertEquals(3, pages.getAdapter().getCount());
        View enter = guide.get().findViewById(R.id.btn_guide_enter);
        assertEquals(View.GONE, enter.getVisibility());
        pages.setCurrentItem(2);
        assertEquals(View.VISIBLE, enter.getVisibility());
        tap(guide.get(), R.id.btn_guide_enter);
        follow(guide.get(), HomeActivity.class);
        // Closing the kept guide through pause, stop and destroy ends that screen before the
        // splash is opened again, as closing it on a phone would.
        guide.pause().stop().destroy();
        follow(open(SplashActivity.class), LoginActivity.class);
    }

    @Test
    public void startWithoutTheAdvertsStillOpensHomeWhenLoggedIn() {
        loggedIn();
        // A selector that routes every request to loopback port 1 makes the splash's network calls
        // fail. The previous selector is restored in finally even if open throws, so later code
        // reaches the network normally again.
        ProxySelector normal = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return Collections.singletonList(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(InetAddress.getLoopbackAddress(), 1)));
            }

            @Override
            public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
            }
        });
        SplashActivity splash;
        try {
            splash = open(SplashActivity.class);
        } finally {
            ProxySelector.setDefault(normal);
        }
        // The failure shows a toast and starts nothing at once; only after idleFor(2000) does the
        // splash move on to home, because loggedIn set up a logged-in state.
        assertEquals("网络连接失败，请检查网络", toast());
        assertNull(shadowOf(splash).getNextStartedActivity());
        idleFor(2000);
        follow(splash, HomeActivity.class);
    }

    @Test
    public void logInWithAnSmsCode() {
        // Setting is_skip_guide makes the splash skip the guide; with no login it then goes to the
        // login screen.
        SPUtils.getInstance().put("is_skip_guide", true);
        LoginActivity login = follow(open(SplashActivity.class), LoginActivity.class);
        type(login, R.id.et_mobile, "13900000000");
        tap(login, R.id.tv_verif_code);
        // The sent toast carries the code: removing every non-digit (\D) leaves it, and the
        // simulated server's _sim/lastCode reply must hold that same value.
        String sent = toast();
        assertTrue(sent, sent.contains("验证码已发送"));
        // After one second the countdown label reads 59s. The second tap comes during the
        // countdown, and the lastCode check below still matches the first code.
        idleFor(1000);
        assertEquals("59s", ((TextView) login.findViewById(R.id.tv_verif_code)).getText().toString());
        tap(login, R.id.tv_verif_code);
        String code = sent.replaceAll("\\D", "");
        assertTrue(http("_sim/lastCode?phone=13900000000").contains("\"data\":\"" + code + "\""));
        ((CheckBox) login.findViewById(R.id.cb_protocol)).setChecked(true);
        type(login, R.id.et_verification_code, code);
        tap(login, R.id.rtv_login);
        assertEquals("登陆成功", toast());
        // These saved values come from the login reply for 13900000000.
        assertEquals("演示账号", SPUtils.getInstance().getString("name"));
        assertEquals("13900000000", SPUtils.getInstance().getString("phoneNumber"));
        assertEquals(1, SPUtils.getInstance().getInt("tenantId"));
        follow(login, HomeActivity.class);
    }

    /**
     * The checks come in this order: agreement box, then an empty phone, then the phone format
     * when a code is requested, then a missing code, then an unregistered number.
     */
    @Test
    public void codeLoginMistakes() {
        LoginActivity login = open(LoginActivity.class);
        tap(login, R.id.rtv_login);
        assertEquals("请先勾选用户协议！", toast());
        ((CheckBox) login.findViewById(R.id.cb_protocol)).setChecked(true);
        tap(login, R.id.rtv_login);
        assertEquals("请先输入您的手机号！", toast());
        // The seven-digit 1380000 fails the format check.
        type(login, R.id.et_mobile, "1380000");
        tap(login, R.id.tv_verif_code);
        assertEquals("请输入正确的手机号码！", toast());
        type(login, R.id.et_mobile, "13800000000");
        // Clearing earlier toasts makes the null check see only this tap: a code request for
        // 13800000000 shows no toast.
        ShadowToast.reset();
        tap(login, R.id.tv_verif_code);
        assertNull(toast());
        tap(login, R.id.rtv_login);
        assertEquals("请输入验证码！", toast());
        type(login, R.id.et_mobile, "13700000000");
        tap(login, R.id.tv_verif_code);
        type(login, R.id.et_verification_code, toast().replaceAll("\\D", ""));
        tap(login, R.id.rtv_login);
        // A real code sent to 13700000000 is still refused because the number is not registered,
        // and no screen starts.
        assertEquals("该手机号码未注册，请联系管理员！", toast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    /**
     * tv_register finishes the code login screen and opens the password screen. There the
     * agreement is checked before an empty password; 654321 is rejected and 123456 accepted for
     * 13800000000.
     */
    @Test
    public void logInWithThePassword() {
        LoginActivity login = open(LoginActivity.class);
        tap(login, R.id.tv_register);
        assertTrue(login.isFinishing());
        LoginByPsdActivity psd = follow(login, LoginByPsdActivity.class);
        type(psd, R.id.et_mobile, "13800000000");
        tap(psd, R.id.rtv_login);
        assertEquals("请先勾选用户协议！", toast());
        ((CheckBox) psd.findViewById(R.id.cb_protocol)).setChecked(true);
        tap(psd, R.id.rtv_login);
        assertEquals("请输入密码！", toast());
        type(psd, R.id.et_password, "654321");
        tap(psd, R.id.rtv_login);
        assertEquals("账号或密码错误", toast());
        type(psd, R.id.et_password, "123456");
        tap(psd, R.id.rtv_login);
        assertEquals("登陆成功", toast());
        assertEquals("张三", SPUtils.getInstance().getString("name"));
        follow(psd, HomeActivity.class);
    }

    /**
     * The agreement text holds two 《 marks. Clicking the span over the last one starts nothing,
     * while the span over the first one opens ProtocolActivity, which loads the bundled
     * protocol.html asset.
     */
    @Test
    public void theLoginLinkOpensTheAgreement() throws IOException {
        LoginActivity login = open(LoginActivity.class);
        TextView link = login.findViewById(R.id.tv_protocol);
        String text = link.getText().toString();
        int privacy = text.lastIndexOf("《");
        ((Spanned) link.getText()).getSpans(privacy, privacy + 1, ClickableSpan.class)[0].onClick(link);
        assertNull(shadowOf(login).getNextStartedActivity());
        ((Spanned) link.getText()).getSpans(text.indexOf("《"), text.indexOf("《") + 1, ClickableSpan.class)[0].onClick(link);
        ProtocolActivity protocol = follow(login, ProtocolActivity.class);
        assertTrue(screen(protocol).contains("用户协议"));
        assertEquals("file:///android_asset/protocol.html", shadowOf((WebView) protocol.findViewById(R.id.webview)).getLastLoadedUrl());
        // A positive available() shows the asset exists and is not empty.
        assertTrue(protocol.getAssets().open("protocol.html").available() > 0);
    }

    /** As follow, keeping the controller so that the screen can be closed as the phone would close it. */
    static <A extends Activity> ActivityController<A> followKept(Activity from, Class<A> expected) {
        // getNextStartedActivity removes the intent it returns, so later checks see only
        // activities started afterwards.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        // setup runs create, start, resume and makes the screen visible before settle is called.
        ActivityController<A> c = Robolectric.buildActivity(expected, next).setup();
        settle();
        return c;
    }
}
