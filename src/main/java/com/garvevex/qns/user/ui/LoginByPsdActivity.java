package com.garvevex.qns.user.ui;

import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.aries.ui.view.radius.RadiusTextView;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.garvevex.qns.user.R;
import com.garvevex.qns.user.bean.LoginInfo;
import com.garvevex.qns.user.bean.UserBean;
import com.garvevex.qns.user.bean.basebean.BaseResponseBean;
import com.garvevex.qns.user.bean.user.UserInfo;
import com.garvevex.qns.user.constant.URLConstants;
import com.garvevex.qns.user.core.LoadingBaseActivity;
import com.garvevex.qns.user.core.impl.eventbus.Event;
import com.garvevex.qns.user.core.impl.eventbus.EventWrapper;
import com.garvevex.qns.user.impl.LoginPresenterImpl;
import com.garvevex.qns.user.injector.component.DaggerApiComponent;
import com.garvevex.qns.user.injector.module.ApiModule;
import com.garvevex.qns.user.presenter.LoginPresenter;
import com.garvevex.qns.user.ui.activity.HomeActivity;
import com.garvevex.qns.user.ui.activity.ProtocolActivity;
import com.garvevex.qns.user.util.Json2RequestBodyUtil;
import com.garvevex.qns.user.util.OkHttpUtils;
import com.garvevex.qns.user.view.PowerfulEditText;
import com.mivinia.xjlutils.tools.weibospannable.SpannableStringUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 密码登录
 */
public class LoginByPsdActivity extends LoadingBaseActivity<LoginPresenterImpl> implements LoginPresenter.View, View.OnClickListener {

    @Override
    public void refreshView(UserInfo userInfo) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_by_psd;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.default_content_layout_id;
    }

    @Override
    public int setFrameLayoutId() {
        return R.id.fl_base_content;
    }

    @Override
    protected boolean isShowLoadingPage() {
        return false;
    }

    @Override
    protected void initInject() {
        DaggerApiComponent
                .builder()
                .apiModule(new ApiModule())
                .build()
                .injectLoginByPsdActivity(this);
    }

    RadiusTextView loginRTX;
    PowerfulEditText mobileET;
    PowerfulEditText passwordET;
    TextView protocolTV;
    TextView codeLoginTV;
    CheckBox protocolCB;

    private String mobilePhone = "";

    @Override
    protected void initUI() {
        loginRTX = findViewById(R.id.rtv_login);
        loginRTX.setOnClickListener(this);
        mobileET = findViewById(R.id.et_mobile);
        passwordET = findViewById(R.id.et_password);
        protocolTV = findViewById(R.id.tv_protocol);
        protocolCB = findViewById(R.id.cb_protocol);
        codeLoginTV = findViewById(R.id.tv_code_login);
        codeLoginTV.setOnClickListener(this);

        initProtocolSpan();

        mobileET.setText(SPUtils.getInstance().getString("account"));
    }

    /**
     * As on LoginActivity: the first 《…》 opens the agreement, the last one is only coloured.
     */
    private void initProtocolSpan() {
        String content = getResources().getString(R.string.protocol);
        ClickableSpan protocolSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(LoginByPsdActivity.this, ProtocolActivity.class);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan otherSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        SpannableStringUtil.spannableStringMul(protocolTV, content, "#09BB07",
                protocolSpan, content.indexOf("《"), content.indexOf("》") + 1,
                otherSpan, content.lastIndexOf("《"), content.lastIndexOf("》") + 1);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rtv_login:
                // Same order as code login: agreement, phone, then password.
                if (!protocolCB.isChecked()) {
                    ToastUtils.showLong("请先勾选用户协议！");
                    return;
                }
                if (!checkPhone()) return;
                String password = passwordET.getText().toString().trim();
                if (TextUtils.isEmpty(password)) {
                    ToastUtils.showLong("请输入密码！");
                    return;
                }
                mPresenter.loginByPsd(mobilePhone, password, "customer");
                break;
            case R.id.tv_code_login:
                startActivity(LoginByPsdActivity.this, LoginActivity.class, true);
                break;
        }
    }

    /**
     * 校验手机号：非空，正则
     */
    private boolean checkPhone() {
        mobilePhone = mobileET.getText().toString().trim();
        if (TextUtils.isEmpty(mobilePhone)) {
            ToastUtils.showLong("请先输入您的手机号！");
            return false;
        }
        if (RegexUtils.isMobileExact(mobilePhone)) {
            return true;
        } else {
            ToastUtils.showLong("请输入正确的手机号码！");
            return false;
        }
    }

    /**
     * 登陆成功的回调函数
     */
    @Override
    public void loginSuccess(BaseResponseBean<LoginInfo> loginBean) {
        String token = loginBean.getData().getToken();
        SPUtils.getInstance().put("token", token);

        mPresenter.getUserByToken(token);
    }

    @Override
    public void getUserByTokenSuccess(BaseResponseBean<UserBean> loginBean) {
        UserBean userBean = loginBean.getData();
        if (null != userBean) {
            SPUtils.getInstance().put("toUserId", userBean.getId());
            SPUtils.getInstance().put("loginName", userBean.getLoginName());
            SPUtils.getInstance().put("phoneNumber", userBean.getPhoneNumber());
            SPUtils.getInstance().put("name", userBean.getName());
            SPUtils.getInstance().put("tenantId", userBean.getTenantId());
            if (TextUtils.equals("farmers", userBean.getUserType())) {
                ToastUtils.showLong("登陆成功");
                SPUtils.getInstance().put("is_auto_login", true);
                submitJPushRegId(mobilePhone);// 提交JPush RegId
                startActivity(LoginByPsdActivity.this, HomeActivity.class);
                Event event = new Event();
                event._id = R.id.event_update_finance;
                EventWrapper.post(event);
                finish();
            } else {
                ToastUtils.showLong("该手机号码未注册，请联系管理员！");
            }
        } else {
            ToastUtils.showLong("获取用户信息失败！");
        }
    }

    /**
     * 提交JPush RegId
     */
    private void submitJPushRegId(String phoneNumber) {
        String regId = SPUtils.getInstance().getString("registrationId");
        if (TextUtils.isEmpty(regId)) {
            regId = JPushInterface.getRegistrationID(LoginByPsdActivity.this);
        }
        if (!TextUtils.isEmpty(regId)) {
            final String tempId = regId;
            OkHttpUtils.ResultCallback<String> resultCallback = new OkHttpUtils.ResultCallback<String>() {
                @Override
                public void onSuccess(String response) {
                    LogUtils.dTag("xjlNet", "提交RegistrationId成功,regId=" + tempId);
                }

                @Override
                public void onFailure(String msg) {
                    LogUtils.dTag("xjlNet", "提交RegistrationId-->onFailure:" + msg);
                }

                @Override
                public void onError(Exception e) {
                    LogUtils.dTag("xjlNet", "提交RegistrationId-->onFailure:" + e.toString());
                }
            };
            Map<String, String> map = new HashMap<>();
            map.put("phoneNumber", phoneNumber);
            map.put("registrationId", regId);
            OkHttpUtils.post(URLConstants.SERVER_URL + "uaa/updateCustomerUserRegIdByPhoneNumber",
                    Json2RequestBodyUtil.convertToRequestBody(map), resultCallback);
        } else {
            LogUtils.dTag("xjlNet", "Jpush registrationId为空");
        }
    }

    @Override
    public void sendCodeSuccess(BaseResponseBean<String> data) {

    }

    @Override
    protected void initViewOfContentLayout() {

    }

    @Override
    protected void loadData() {
        setState(4);
    }
}
