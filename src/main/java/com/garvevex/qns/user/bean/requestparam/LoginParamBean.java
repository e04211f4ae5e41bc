/*
 * Login request bean: adds string constants for login parameters to the inherited defaults and
 * signing.
 */
package com.garvevex.qns.user.bean.requestparam;

/**
 * 登录时需要的请求参数
 */
public class LoginParamBean extends BaseParamBean {
    public static final String LOGIN_METHOD = "UserLogin";

    public static final String LOGIN_TYPE = "loginType";

    public static final String USER_TYPE = "userType";

    public static final String ACCOUNT = "account";

    public static final String PASSWORD = "password";

}
