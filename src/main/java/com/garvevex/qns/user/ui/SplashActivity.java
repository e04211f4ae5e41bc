package com.garvevex.qns.user.ui;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.SPUtils;
import com.garvevex.qns.user.R;
import com.garvevex.qns.user.bean.Banner;
import com.garvevex.qns.user.bean.basebean.BaseResponseBean;
import com.garvevex.qns.user.core.view.CommonLoadingBaseActivity;
import com.garvevex.qns.user.impl.BannerPresenterImpl;
import com.garvevex.qns.user.injector.component.DaggerApiComponent;
import com.garvevex.qns.user.injector.module.ApiModule;
import com.garvevex.qns.user.presenter.BannerPresenter;
import com.garvevex.qns.user.ui.activity.HomeActivity;

import java.io.Serializable;
import java.util.List;

/**
 * 启动页: caches the adverts for the guide and the home banner, then opens the guide, home or
 * login.
 */
public class SplashActivity extends CommonLoadingBaseActivity<BannerPresenterImpl> implements BannerPresenter.View {

    /**
     * The app type the server files this app's adverts under.
     */
    private static final int APP_TYPE = 2;
    /**
     * How long a failed or slow advert request holds the splash.
     */
    private static final long WAIT_MILLIS = 2000;

    private final Handler mHandler = new Handler();
    private final Runnable goNextRunnable = this::goNext;
    private boolean isGone;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initInject() {
        DaggerApiComponent.builder()
                .apiModule(new ApiModule())
                .build()
                .injectSplashActivity(this);
    }

    @Override
    protected void initUI() {
        super.initUI();
        titleBar.setVisibility(View.GONE);
    }

    @Override
    protected boolean isShowLoadingPage() {
        // The splash picture shows at once and stays, whatever the request does.
        return false;
    }

    @Override
    protected void initViewOfContentLayout() {

    }

    @Override
    protected void loadData() {
        mHandler.postDelayed(goNextRunnable, WAIT_MILLIS);
        mPresenter.bannerList(APP_TYPE);
    }

    @Override
    public void refreshView(BaseResponseBean<List<Banner>> bean) {
        // DataBox reads the whole reply back: advertType 2 for the guide, 3 for the home banner.
        CacheDiskUtils.getInstance().put("bannerData", bean);
        goNext();
    }

    /**
     * First run → guide; a saved farmer login → home; otherwise login. Runs once, from the reply or
     * from the timer.
     */
    private void goNext() {
        if (isGone) {
            return;
        }
        isGone = true;
        mHandler.removeCallbacks(goNextRunnable);
        Intent intent;
        if (!SPUtils.getInstance().getBoolean("is_skip_guide")) {
            intent = new Intent(this, GuideActivity.class);
        } else if (SPUtils.getInstance().getBoolean("is_auto_login") && !TextUtils.isEmpty(SPUtils.getInstance().getString("token"))) {
            intent = new Intent(this, HomeActivity.class);
            // A tapped notification restarts the app with its target; HomeActivity routes it on.
            Serializable noticeToActivity = getIntent().getSerializableExtra("noticeToActivity");
            if (noticeToActivity != null) {
                intent.putExtra("noticeToActivity", noticeToActivity);
                intent.putExtra("FORM_NOTICE_OPEN_DATA", getIntent().getSerializableExtra("FORM_NOTICE_OPEN_DATA"));
            }
        } else {
            intent = new Intent(this, LoginActivity.class);
        }
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacks(goNextRunnable);
    }
}
