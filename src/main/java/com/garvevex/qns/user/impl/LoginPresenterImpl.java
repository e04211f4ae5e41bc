/*
 * Handles sign-in for the login screen. Code login and password login both deliver a LoginInfo
 * response to mView.loginSuccess and then store the mobile number in SPUtils under "account".
 * sendCode requests a verification code, and getUserByToken fetches the user for a token, each
 * forwarding its response to the view. All four go through the inherited invoke with an ApiService
 * call and a Callback.
 */
package com.garvevex.qns.user.impl;

import com.blankj.utilcode.util.SPUtils;
import com.garvevex.qns.user.bean.LoginInfo;
import com.garvevex.qns.user.bean.UserBean;
import com.garvevex.qns.user.bean.basebean.BaseResponseBean;
import com.garvevex.qns.user.bean.basebean.RequsetParamBean;
import com.garvevex.qns.user.bean.requestparam.GeneralParamBean;
import com.garvevex.qns.user.core.mvp.BasePresenter;
import com.garvevex.qns.user.core.mvp.Callback;
import com.garvevex.qns.user.presenter.LoginPresenter;
import com.garvevex.qns.user.service.ApiService;
import com.garvevex.qns.user.util.Json2RequestBodyUtil;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class LoginPresenterImpl extends BasePresenter<LoginPresenter.View> implements LoginPresenter.Presenter {

    private ApiService apiService;
    private GeneralParamBean generalParamBean;

    @Inject
    public LoginPresenterImpl(ApiService apiService) {
        this.apiService = apiService;
        generalParamBean = new GeneralParamBean();
    }


    @Override
    public void login(String mobile, final String verificationCode, String userType, String application) {
        // Code login hands its four arguments straight to ApiService.login rather than building a
        // request body.
        invoke(apiService.login(mobile, verificationCode, userType, application), new Callback<BaseResponseBean<LoginInfo>>() {
            @Override
            public void onSuccess(BaseResponseBean<LoginInfo> bean) {
                mView.loginSuccess(bean);
                // The account is stored only inside onSuccess and after the view callback has run.
                // Password login writes the same key, so each successful login replaces the
                // previously stored account.
                SPUtils.getInstance().put("account", mobile);
            }
        });
    }

    /**
     * 账号密码登录
     */
    @Override
    public void loginByPsd(String mobile, String password, String userType) {
        requsetParamBean = new RequsetParamBean();
        requsetParamBean.setRequestParam("userType", userType);
        // The mobile argument is sent under the key "username", alongside userType and password,
        // in a freshly built parameter bean.
        requsetParamBean.setRequestParam("username", mobile);
        requsetParamBean.setRequestParam("password", password);
        RequestBody body = Json2RequestBodyUtil.convertToRequestBody(requsetParamBean.getRequestParams());

        invoke(apiService.loginByPsd(body), new Callback<BaseResponseBean<LoginInfo>>() {
            @Override
            public void onSuccess(BaseResponseBean<LoginInfo> bean) {
                mView.loginSuccess(bean);
                SPUtils.getInstance().put("account", mobile);
            }
        });
    }

    @Override
    public void sendCode(String mobile) {
        invoke(apiService.sendCode(mobile), new Callback<BaseResponseBean<String>>() {
            @Override
            public void onSuccess(BaseResponseBean<String> bean) {
                mView.sendCodeSuccess(bean);
            }
        });
    }

    @Override
    public void getUserByToken(String token) {
        invoke(apiService.getUserByToken(token), new Callback<BaseResponseBean<UserBean>>() {
            @Override
            public void onSuccess(BaseResponseBean<UserBean> bean) {
                mView.getUserByTokenSuccess(bean);
            }
        });
    }
}
