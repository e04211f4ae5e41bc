/*
 * Abstract base for request parameter bags. The constructor seeds each request with a formatted
 * time, RSA as the sign method, the IMEI that SPUtils holds under imei, and the platform ANDROID.
 * Callers and subclasses add entries with setRequestParam. Both getRequestParamString and
 * getRequestParams run createSign first, so whichever form is sent carries a sign computed over
 * the current entries. Response fields live in a separate map that is never signed.
 */
package com.garvevex.qns.user.bean.requestparam;

import android.util.Log;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.garvevex.qns.user.util.SignUtils;
import com.mivinia.xjlutils.tools.DateUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;

/**
 * 一些基本参数
 */
public abstract class BaseParamBean implements Serializable {
    private static final long serialVersionUID = 1L;
    public static final String SIGN = "sign";
    public static final String SIGN_METHOD = "sign_method";
    public static final String RSA_METHOD = "rsa";
    public static final String MD5_METHOD = "md5";

    public static final String DEVICE_IMEI = "device_imei";
    public static final String DEVICE_PLATFORM = "device_platform";
    public static final String API_METHOD = "api_method";
    public static final String REQUEST_TIME = "request_time";

    public static final String SESSION_TOKEN = "session_token";

    public static final String RESPONSE_CODE = "response_code";
    public static final String MSG = "msg";
    public static final String RESPONSE_TIME = "response_time";
    public static final String RESPONSE_DATA = "data";


    public static final String PAGE_NO = "pageNo";

    /**
     * 请求使用的参数
     */
    protected HashMap<String, Object> requestParams = new HashMap<>();
    /**
     * 请求返回的报文
     */
    private HashMap<String, Object> responseParams = new HashMap<>();

    /**
     * The request time is formatted when the bean is built, not when it is sent. Because it is
     * stored as a string, the Gson date format does not apply to it.
     */
    public BaseParamBean() {
        // 先加入一些默认的参数
        requestParams.put(REQUEST_TIME, DateUtils.getDateFormat(new Date()));

        // A caller switches to MD5 by overwriting sign_method with md5 before the sign is
        // computed.
        requestParams.put(SIGN_METHOD, RSA_METHOD);
        requestParams.put(DEVICE_IMEI, SPUtils.getInstance().getString("imei"));
        requestParams.put(DEVICE_PLATFORM, "ANDROID");

    }

    /**
     * 获取 请求参数的字符串
     */
    public String getRequestParamString() {
        createSign();
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        return gson.toJson(requestParams);
    }

    /**
     * 获取请求参数的 Hashmap
     */
    public HashMap<String, Object> getRequestParams() {
        // Signing changes the returned live map. Later setRequestParam calls leave its sign stale
        // until the next call to this method.
        createSign();
        return requestParams;
    }

    /**
     * 获取请求返回内容 的字符串
     */
    public String getResponseParamString() {
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        return gson.toJson(responseParams);
    }

    /**
     * 添加请求参数
     */
    public void setRequestParam(String key, Object object) {
        requestParams.put(key, object);
    }

    /**
     * 获取某个请求参数
     */
    public Object getRequestParam(String key) {
        return requestParams.get(key);
    }

    /**
     * 添加请求响应参数
     */
    public void setResponseParam(String key, Object object) {
        responseParams.put(key, object);
    }

    /**
     * 获取请求返回某个参数的结果
     */
    public Object getResponseParam(String key) {
        return responseParams.get(key);
    }


    // 按键名排序拼接参数（不含签名相关字段）后生成签名
    protected void createSign() {
        // Keys are sorted so the signed string does not depend on HashMap order. Leaving out sign
        // and sign_method means signing again gives the same input.
        ArrayList<String> keys = new ArrayList<>(requestParams.keySet());
        Collections.sort(keys);
        StringBuilder stringBuilder = new StringBuilder();
        for (String key : keys) {
            if (!key.equals(SIGN) && !key.equals(SIGN_METHOD)) {
                Object value = requestParams.get(key);
                // Only Date objects go through DateUtils. The request time is already a string, so
                // it is appended as is.
                if (value instanceof Date) {
                    stringBuilder.append(key);
                    stringBuilder.append("=");
                    stringBuilder.append(DateUtils.getDateFormat((Date) value));
                    stringBuilder.append("&");
                } else {
                    stringBuilder.append(key);
                    stringBuilder.append("=");
                    stringBuilder.append(value);
                    stringBuilder.append("&");
                }
            }
        }
        String signStr = stringBuilder.toString().replaceAll("&$", "");
        String sign = "";
        // The constructor's rsa picks this branch unless sign_method was replaced. If it was
        // removed, toString throws.
        if (requestParams.get(SIGN_METHOD).toString().equals(RSA_METHOD)) {
            sign = SignUtils.rsaSign(signStr, "YOUR_RSA_PRIVATE_KEY");
        } else if (requestParams.get(SIGN_METHOD).toString().equals(MD5_METHOD)) {
            sign = SignUtils.md5Sign(signStr + "YOUR_MD5_SIGN_KEY");
        }
        Log.d("app-output", "签名字符串：" + sign);
        requestParams.put(SIGN, sign);
    }
}
