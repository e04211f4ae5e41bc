/*
 * Holds the status code and message that come with a server response and turns the code into
 * yes/no checks. A response counts as success when its code equals the private success code; the
 * other checks match the named password, login, session and merchant codes. Callers read these
 * checks after a response has been parsed into this bean or a subclass.
 */
package com.garvevex.qns.user.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class BaseBean implements Serializable {

    /**
     * Compared with response_code in isSuccess; any other value, including a null code, counts as
     * not successful.
     */
    private static final String SUCCESS_CODE = "200";

    /**
     * 密码更改
     */
    public static final String PASSWORD_CHANGED = "40001";
    /**
     * 用户异地登录
     */
    public static final String USER_ALREADY_LOGIN_ON_OTHER_DEVICE = "40002";
    /**
     * 会话过期
     */
    public static final String SESSION_EXPIRED = "10014";
    /**
     * 商家未提交资质信息
     */
    public static final String MERCHANT_NO_SUBMIT_INFORMATION = "40004";
    /**
     * 商家已经注册
     */
    public static final String MERCHANT_ALREADY_EXIST = "40005";
    /**
     * 会话已失效
     */
    public static final String SESSION_LOST = "40011";

    private String response_code;

    private String response_time;

    public String getResponse_code() {
        return response_code;
    }

    public void setResponse_code(String response_code) {
        this.response_code = response_code;
    }

    private String msg;

    public String getMsg() {
        // A missing message comes back as an empty string, so callers can show it without a null
        // check.
        return msg == null ? "" : msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isSuccess() {
        // TextUtils.equals accepts null, so a response with no code yields false here instead of
        // throwing.
        return TextUtils.equals(response_code, SUCCESS_CODE);
    }

    public boolean isLoginOnOtherDevice() {
        return TextUtils.equals(response_code, USER_ALREADY_LOGIN_ON_OTHER_DEVICE);
    }

    public boolean isPasswordChanged() {
        return TextUtils.equals(response_code, PASSWORD_CHANGED);
    }

    public boolean isSessionExpired() {
        return TextUtils.equals(response_code, SESSION_EXPIRED);
    }

    public boolean isSessionLost() {
        return TextUtils.equals(response_code, SESSION_LOST);
    }
}
