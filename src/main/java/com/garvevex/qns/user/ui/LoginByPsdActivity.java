/*
 * Password login built on LoginActivity: it binds its own layout, prefills the phone with the
 * saved account, checks the agreement, phone and password in turn, and passes them to the
 * presenter's loginByPsd. The code-login link goes back to LoginActivity.
 */
package com.garvevex.qns.user.ui;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.garvevex.qns.user.R;
import com.garvevex.qns.user.injector.component.DaggerApiComponent;
import com.garvevex.qns.user.injector.module.ApiModule;
import com.garvevex.qns.user.view.PowerfulEditText;

/**
 * 密码登录: the code login's checks and its steps after a login, with a password instead of a code.
 */
public class LoginByPsdActivity extends LoginActivity {

    PowerfulEditText passwordET;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_by_psd;
    }

    @Override
    protected void initInject() {
        // Builds a fresh ApiComponent with a new ApiModule and injects this activity through its
        // own inject method.
        DaggerApiComponent
                .builder()
                .apiModule(new ApiModule())
                .build()
                .injectLoginByPsdActivity(this);
    }

    @Override
    protected void initUI() {
        loginRTX = findViewById(R.id.rtv_login);
        loginRTX.setOnClickListener(this);
        mobileET = findViewById(R.id.et_mobile);
        passwordET = findViewById(R.id.et_password);
        protocolTV = findViewById(R.id.tv_protocol);
        protocolCB = findViewById(R.id.cb_protocol);
        findViewById(R.id.tv_code_login).setOnClickListener(this);

        initProtocolSpan();

        // Only the saved "account" is prefilled; the password field starts empty.
        mobileET.setText(SPUtils.getInstance().getString("account"));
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
                // Trimming means a password of only spaces counts as empty, and leading or
                // trailing spaces are not sent.
                String password = passwordET.getText().toString().trim();
                if (TextUtils.isEmpty(password)) {
                    ToastUtils.showLong("请输入密码！");
                    return;
                }
                // mobilePhone is read only after checkPhone has passed.
                mPresenter.loginByPsd(mobilePhone, password, "customer");
                break;
            case R.id.tv_code_login:
                startActivity(LoginByPsdActivity.this, LoginActivity.class, true);
                break;
        }
    }
}
