/*
 * Contract for login: request a code, log in by code or by password, then fetch the user for a
 * token. Results come back through the View callbacks.
 */
package com.garvevex.qns.user.presenter;

import com.garvevex.qns.user.bean.LoginInfo;
import com.garvevex.qns.user.bean.UserBean;
import com.garvevex.qns.user.bean.basebean.BaseResponseBean;
import com.garvevex.qns.user.bean.user.UserInfo;
import com.garvevex.qns.user.core.mvp.BaseView;

/**
 * 登录
 */

public interface LoginPresenter {

    /**
     * login sends the application and loginByPsd does not. getUserByToken sends only the token.
     */
    interface Presenter {

        /*发送验证码*/
        void sendCode(String mobile);

        /*用户登录*/
        void login(String mobile, String verificationCode, String userType, String application);

        /*用户登录*/
        void loginByPsd(String mobile, String password, String userType);

        /*前端获取用户信息*/
        void getUserByToken(String token);

    }

    /**
     * BaseView takes UserInfo here; the code, login and user responses each have their own
     * callback.
     */
    interface View extends BaseView<UserInfo> {

        /*前端获取用户信息*/
        void getUserByTokenSuccess(BaseResponseBean<UserBean> userBeanBaseResponseBean);

        /*获取验证码*/
        void sendCodeSuccess(BaseResponseBean<String> stringBaseResponseBean);

        /*用户登录*/
        void loginSuccess(BaseResponseBean<LoginInfo> loginInfoBaseResponseBean);
    }

}
