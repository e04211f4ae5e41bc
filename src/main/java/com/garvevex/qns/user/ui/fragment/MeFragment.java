/*
 * Shows the "me" tab: the user's name and login phone from SPUtils, plus the tenant name from the
 * presenter's personal-center response. loadData asks the presenter for that data, and refreshView
 * receives the answer. One click handler routes each menu row to its screen, to the phone dialer,
 * or to logout. A matching event-bus event reloads the data.
 */
package com.garvevex.qns.user.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.SPUtils;
import com.garvevex.qns.user.ActivityManager;
import com.garvevex.qns.user.R;
import com.garvevex.qns.user.bean.MeDetailBean;
import com.garvevex.qns.user.bean.basebean.BaseResponseBean;
import com.garvevex.qns.user.core.BaseFragment;
import com.garvevex.qns.user.core.impl.eventbus.Event;
import com.garvevex.qns.user.impl.MePresenterImpl;
import com.garvevex.qns.user.injector.component.DaggerApiComponent;
import com.garvevex.qns.user.injector.module.ApiModule;
import com.garvevex.qns.user.presenter.MePresenter;
import com.garvevex.qns.user.ui.AboutActivity;
import com.garvevex.qns.user.ui.LoginActivity;
import com.garvevex.qns.user.ui.activity.HistoryBatchActivity;
import com.garvevex.qns.user.ui.activity.LookOrderActivity;
import com.garvevex.qns.user.ui.activity.MeDetailActivity;
import com.garvevex.qns.user.ui.activity.MessageListActivity;
import com.garvevex.qns.user.ui.activity.MyDeviceActivity;

/**
 * desc: 我的
 */
public class MeFragment extends BaseFragment<MePresenterImpl> implements MePresenter.View {

    @BindView(R.id.tv_name)
    TextView tv_name;//昵称

    @BindView(R.id.tv_login_phone)
    TextView tv_login_phone;//登录手机号

    @BindView(R.id.tv_login_place)
    TextView tv_login_place;//登录地点

    @BindView(R.id.iv_head)
    ImageView iv_head;//头像

    /**
     * Last personal-center payload; refreshView replaces it on each response.
     */
    private MeDetailBean meBean;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void loadData() {
        // The result arrives in refreshView.
        mPresenter.farmerPersonalCenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mImmersionBar.statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void initInject() {
        DaggerApiComponent
                .builder()
                .apiModule(new ApiModule())
                .build()
                .injectMeFragment(this);
    }

    /**
     * Every listed id shares this handler, which switches on the clicked view's id.
     */
    @OnClick({R.id.btn_login_out, R.id.rl_history_batch, R.id.rl_phone, R.id.rl_message, R.id.rl_order, R.id.rl_about, R.id.rl_device, R.id.rl_msg})
    void onClick(View view) {
        switch (view.getId()) {

            case R.id.btn_login_out: //登出
                // Turns off auto-login and drops the token before returning to LoginActivity with
                // the back stack cleared, so the login screen does not sign the user straight back
                // in.
                SPUtils.getInstance().put("is_auto_login", false);
                SPUtils.getInstance().remove("token");
                ActivityManager.getInstance().launcherActivityWithClearTop(LoginActivity.class);
                break;

            case R.id.rl_about://关于
                startActivity(getActivity(), AboutActivity.class);
                break;

            case R.id.rl_device://我的设备
                startActivity(getActivity(), MyDeviceActivity.class);
                break;

            case R.id.rl_history_batch://查看养殖批
                startActivity(getActivity(), HistoryBatchActivity.class);
                break;

            case R.id.rl_message://消息记录
                startActivity(getActivity(), MessageListActivity.class);
                break;
            case R.id.rl_order: //查看订单
                startActivity(getActivity(), LookOrderActivity.class);
                break;
            case R.id.rl_phone: //客服电话
                // Opens the phone dialer with this number filled in.
                PhoneUtils.dial("4000000000");
                break;
            case R.id.rl_msg: //个人信息
                startActivity(getActivity(), MeDetailActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onEventMainThread(Event event) {
        // The base class handles the event first; this fragment reloads only on its own update id.
        super.onEventMainThread(event);
        switch (event._id) {
            case R.id.event_update_MeFragment:

                loadData();

                break;
            default:
                break;
        }
    }

    @Override
    public boolean enableEvent() {
        return true;
    }

    @Override
    protected boolean isUsedInViewPager() {
        return false;
    }

    @Override
    public void refreshView(BaseResponseBean<MeDetailBean> response) {
        // Only the tenant name comes from the response; name and phone are read from SPUtils, so
        // they show whatever was stored at login.
        meBean = response.getData();
        tv_name.setText(SPUtils.getInstance().getString("name"));
        tv_login_phone.setText("登录手机号：" + SPUtils.getInstance().getString("phoneNumber"));
        tv_login_place.setText(meBean.getTenantName());
    }
}
