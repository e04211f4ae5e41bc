/*
 * Logs a customer in with a phone number and an SMS code, working with LoginPresenterImpl through
 * the LoginPresenter.View callbacks. Sending a code calls sendCode and, on success, starts a
 * 60-second countdown that blocks resends. Login checks the agreement box, phone and code, then
 * calls login; loginSuccess saves the token and requests the user, and getUserByTokenSuccess
 * stores the profile. Only for farmers accounts does it then enable auto login, register the push
 * id, open HomeActivity and finish. The mobilePhone field carries the checked number on to the
 * push registration.
 */
package com.garvevex.qns.user.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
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
import com.garvevex.qns.user.BaseApplication;
import com.garvevex.qns.user.R;
import com.garvevex.qns.user.SmsCode;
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
import com.sahooz.library.Country;
import com.sahooz.library.PickActivity;
import com.mivinia.xjlutils.tools.weibospannable.SpannableStringUtil;

import java.util.HashMap;
import java.util.Map;
import com.garvevex.qns.user.core.view.LoadingPage;

/**
 * 登录界面
 */
public class LoginActivity extends LoadingBaseActivity<LoginPresenterImpl> implements LoginPresenter.View, View.OnClickListener {

    private SmsCode mPhoneCode;

    @Override
    public void refreshView(UserInfo userInfo) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.default_content_layout_id;
    }

    @Override
    public int setFrameLayoutId() {
        return R.id.fl_base_content;
    }

    /**
     * No loading page is shown; loadData marks the state successful directly.
     */
    @Override
    protected boolean isShowLoadingPage() {
        return false;
    }

    /**
     * Builds the dependency component with a new ApiModule and injects this activity's
     * dependencies into it.
     */
    @Override
    protected void initInject() {
        //注入当前Activity
        DaggerApiComponent
                .builder()
                .apiModule(new ApiModule())
                .build()
                .injectLoginActivity(this);
    }

    RadiusTextView loginRTX;
    PowerfulEditText mobileET;
    PowerfulEditText verificationCodeET;
    TextView sendVerifCodeTV;
    TextView protocolTV;
    TextView registerTV;
    CheckBox protocolCB;
    TextView countryCodeTV;

    /**
     * Looks up views, routes clicks to onClick, prepares the countdown and the agreement links,
     * and prefills the phone field with the number saved under account.
     */
    @Override
    protected void initUI() {
        loginRTX = findViewById(R.id.rtv_login);
        loginRTX.setOnClickListener(this);
        mobileET = findViewById(R.id.et_mobile);
        verificationCodeET = findViewById(R.id.et_verification_code);
        sendVerifCodeTV = findViewById(R.id.tv_verif_code);
        sendVerifCodeTV.setOnClickListener(this);

        protocolTV = findViewById(R.id.tv_protocol);

        registerTV = findViewById(R.id.tv_register);
        registerTV.setOnClickListener(this);

        protocolCB = findViewById(R.id.cb_protocol);
        countryCodeTV = findViewById(R.id.tv_country_code);
        countryCodeTV.setOnClickListener(this);

        // The timer must exist before a send succeeds, because sendCodeSuccess starts it only when
        // it is non-null.
        initCountdownTimer();

        initProtocolSpan();

        mobileET.setText(SPUtils.getInstance().getString("account"));
    }

    /**
     * 协议部分文字样式
     */
    protected void initProtocolSpan() {

        String content = getResources().getString(R.string.protocol);
        // The first 《 and 》 bound the first agreement title and the last pair bound the second;
        // for 同意《A》和《B》 the spans run from 2 to 5 and from 6 to 9, the +1 taking in the closing 》.
        // With a single pair, both clickables cover the same title.
        int startIndex1 = content.indexOf("《");
        int endIndex1 = content.indexOf("》");
        int startIndex2 = content.lastIndexOf("《");
        int endIndex2 = content.lastIndexOf("》");
        Clickable clickable1 = new Clickable(listener1);
        Clickable clickable2 = new Clickable(listener2);

        SpannableStringUtil.spannableStringMul(protocolTV, content, "#09BB07",
                clickable1, startIndex1, (endIndex1 + 1),
                clickable2, startIndex2, (endIndex2 + 1));
    }

    /**
     * Opens the agreement page for the first title.
     */
    View.OnClickListener listener1 = v -> {
        startActivity(LoginActivity.this, ProtocolActivity.class);
    };

    View.OnClickListener listener2 = v -> {
    };

    private CountDownTimer mCountDownTimer;

    private void initCountdownTimer() {
        // A 60-second countdown ticking once a second; while it runs, canResendCode stays false,
        // so taps on the send label are ignored.
        mCountDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the fraction, so 42500 ms left shows as 42s.
                sendVerifCodeTV.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                // Re-enables sending once the full minute has passed.
                canResendCode = true;
                sendVerifCodeTV.setText("获取验证码");
            }
        };
    }

    /**
     * ClickableSpan
     * 作用是设置有事件监听的文本字符串区域，类似URLSpan
     */
    class Clickable extends ClickableSpan implements View.OnClickListener {
        private final View.OnClickListener mListener;

        public Clickable(View.OnClickListener listener) {
            mListener = listener;
        }

        /**
         * 重写父类点击事件
         */
        @Override
        public void onClick(View v) {
            // Runs the wrapped listener first; the view is cast to TextView because the span lives
            // in protocolTV, and the transparent highlight removes the colour flash left after
            // tapping a link.
            mListener.onClick(v);

            TextView tv = (TextView) v;
            tv.setHighlightColor(tv.getResources().getColor(android.R.color.transparent));
        }

        /**
         * 重写父类updateDrawState方法，去掉下划线
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            // There is no super call, so the default link colour and underline are skipped and the
            // underline is forced off.
            ds.setUnderlineText(false);
        }
    }

    /**
     * Starts true so the first send is allowed; sendCodeSuccess clears it and the countdown's
     * onFinish sets it back.
     */
    private boolean canResendCode = true;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rtv_login:
                // Login checks run in order and stop at the first failure: agreement ticked, phone
                // non-empty and a valid mobile number, then a non-empty code.
                if (!protocolCB.isChecked()) {
                    ToastUtils.showLong("请先勾选用户协议！");
                    return;
                }
                // checkPhone also stores the trimmed number in mobilePhone, which this login call
                // and the later push registration use.
                if (!checkPhone()) return;
                String verificationCode = verificationCodeET.getText().toString().trim();
                if (TextUtils.isEmpty(mobilePhone)) {
                    ToastUtils.showLong("请输入手机号！");
                    return;
                }
                if (TextUtils.isEmpty(verificationCode)) {
                    ToastUtils.showLong("请输入验证码！");
                    return;
                }
                // The last two arguments are fixed for every login from this screen.
                mPresenter.login(mobilePhone, verificationCode, "customer", "qns");
                break;
            case R.id.tv_verif_code:
                // Sending is skipped while the countdown runs and when the field holds exactly
                // 13800000000; no request or toast is produced then.
                if (canResendCode && !TextUtils.equals(mobileET.getText().toString().trim(), "13800000000")) {
                    sendVerfiCode();
                }
                break;
            case R.id.tv_country_code:
                // onActivityResult matches request code 1 to read the picked country.
                startActivityForResult(new Intent(getApplicationContext(), PickActivity.class), 1);
                break;
            case R.id.tv_register:
                startActivity(LoginActivity.this, LoginByPsdActivity.class,true);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                // Only an OK result from the picker is read; a country whose flag is 0 leaves the
                // label unchanged, and otherwise code 86 shows as +86.
                if (resultCode == RESULT_OK) {
                    Country country = Country.fromJson(data.getStringExtra("country"));
                    if (country.flag != 0) {
                        countryCodeTV.setText("+" + country.code);
                    }
                }
                break;
        }
    }

    /**
     * Holds the last number taken from the field by checkPhone or sendVerfiCode; it stays empty
     * until one of them runs.
     */
    protected String mobilePhone = "";

    /**
     * Makes the same checks as checkPhone, but requests a code when the number passes instead of
     * returning a result.
     */
    private void sendVerfiCode() {
        mobilePhone = mobileET.getText().toString().trim();
        if (TextUtils.isEmpty(mobilePhone)) {
            ToastUtils.showLong("请先输入您的手机号！");
            return;
        }
        if (RegexUtils.isMobileExact(mobilePhone)) {
            mPresenter.sendCode(mobilePhone);
        } else {
            ToastUtils.showLong("请输入正确的手机号码！");
        }
    }

    /**
     * 校验手机号：非空，正则
     */
    protected boolean checkPhone() {
        // Returns false with a toast for an empty or malformed number; mobilePhone is overwritten
        // even when the check fails.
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

    private void fixedPhone() {

        mPhoneCode = new SmsCode(LoginActivity.this, new Handler(), code -> {
            ToastUtils.showLong(code);
            verificationCodeET.setText(code);
        });
        LoginActivity.this.getContentResolver().registerContentObserver(Uri.parse("content://sms/"), true, mPhoneCode);
    }

    /**
     * 登陆成功的回调函数
     */
    @Override
    public void loginSuccess(BaseResponseBean<LoginInfo> loginBean) {
        // The token is saved before the user lookup, so it stays stored even if that lookup fails.
        String token = loginBean.getData().getToken();
        SPUtils.getInstance().put("token", token);

        mPresenter.getUserByToken(token);
    }

    /**
     * 提交JPush RegId
     */
    private void submitJPushRegId(String phoneNumber) {
        // A stored registration id wins; JPush is asked only when none was saved, and if both are
        // empty nothing is sent.
        String regId = SPUtils.getInstance().getString("registrationId");
        if (TextUtils.isEmpty(regId)) {
            regId = JPushInterface.getRegistrationID(LoginActivity.this);
        }
        if (!TextUtils.isEmpty(regId)) {
            // regId is reassigned above, so the anonymous callback needs a final copy to capture.
            final String tempId = regId;
            // The callback only logs, so a failed submit does not affect login.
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
        ToastUtils.showLong(data.getData());
        // The timer is null after onDestroy, so a late reply neither starts it nor blocks
        // resending.
        if (null != mCountDownTimer) {
            mCountDownTimer.start();
            canResendCode = false;
        }
    }

    @Override
    public void getUserByTokenSuccess(BaseResponseBean<UserBean> userResponse) {
        // A null body shows a failure toast; otherwise the profile fields are saved before the
        // user type is checked, so they are stored for any user type.
        UserBean userBean = userResponse.getData();
        if (null != userBean) {
            String userType = userBean.getUserType();
            SPUtils.getInstance().put("toUserId", userBean.getId());
            SPUtils.getInstance().put("loginName", userBean.getLoginName());
            SPUtils.getInstance().put("phoneNumber", userBean.getPhoneNumber());
            SPUtils.getInstance().put("name", userBean.getName());
            SPUtils.getInstance().put("tenantId", userBean.getTenantId());
            // Only the farmers type completes login; any other type gets the not-registered
            // message and stays on this screen.
            if (TextUtils.equals("farmers", userType)) {
                ToastUtils.showLong("登陆成功");
                SPUtils.getInstance().put("is_auto_login", true);
                // Uses the mobilePhone value set by the checks made on the login click.
                submitJPushRegId(mobilePhone);// 提交JPush RegId
                startActivity(LoginActivity.this, HomeActivity.class);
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

    @Override
    protected void initViewOfContentLayout() {

    }

    @Override
    protected void loadData() {
        // Nothing to load, so the page goes straight to the success state.
        setState(LoadingPage.STATE_SUCCESS);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from updating a view of a destroyed activity; nulling the timer
        // lets sendCodeSuccess skip it.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        // Runs on every destroy, including after a successful login: the current tab index is
        // reset to the last one and an event with id event_update_HomeActivity_tab is posted.
        BaseApplication.currentTabIndex = BaseApplication.lastTabIndex;
        Event event = new Event();
        event._id = R.id.event_update_HomeActivity_tab;
        EventWrapper.post(event);
    }
}
