package com.garvevex.qns.user;

import android.widget.CheckBox;

import com.blankj.utilcode.util.SPUtils;
import com.garvevex.qns.user.ui.GuideActivity;
import com.garvevex.qns.user.ui.LoginActivity;
import com.garvevex.qns.user.ui.SplashActivity;
import com.garvevex.qns.user.ui.activity.HomeActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J1 start, J2 guide, J3 code login. */
public class StartAndLoginJobsTest extends JobTest {

    @Test
    public void firstStartShowsTheGuideWhichLeadsHome() {
        SplashActivity splash = open(SplashActivity.class);
        GuideActivity guide = follow(splash, GuideActivity.class);
        tap(guide, R.id.tv_guide_skip);
        follow(guide, HomeActivity.class);
    }

    @Test
    public void logInWithAnSmsCode() {
        SPUtils.getInstance().put("is_skip_guide", true);
        LoginActivity login = follow(open(SplashActivity.class), LoginActivity.class);
        type(login, R.id.et_mobile, "13900000000");
        tap(login, R.id.tv_verif_code);
        String sent = toast();
        assertTrue(sent, sent.contains("验证码已发送"));
        ((CheckBox) login.findViewById(R.id.cb_protocol)).setChecked(true);
        type(login, R.id.et_verification_code, sent.replaceAll("\\D", ""));
        tap(login, R.id.rtv_login);
        assertEquals("登陆成功", toast());
        assertEquals("演示账号", SPUtils.getInstance().getString("name"));
        follow(login, HomeActivity.class);
    }
}
