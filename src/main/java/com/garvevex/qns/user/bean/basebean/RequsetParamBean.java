/*
 * Collects request parameters and response fields in two string-keyed maps and turns either map
 * into JSON with Gson, writing Date objects as yyyy-MM-dd HH:mm:ss. Before the request JSON is
 * produced, createSign builds one string from the sorted entries, signs it by the method stored
 * under sign_method, and stores the result under sign. No entries are put in by default, so
 * callers must set sign_method themselves.
 */
package com.garvevex.qns.user.bean.basebean;

import android.util.Log;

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
public class RequsetParamBean implements Serializable {
    private static final long serialVersionUID = 1359682745L;
    public static final String SIGN = "sign";
    public static final String SIGN_METHOD = "sign_method";
    public static final String RSA_METHOD = "rsa";
    public static final String MD5_METHOD = "md5";

    public static final String DEVICE_IMEI = "device_imei";
    public static final String DEVICE_PLATFORM = "device_platform";

    public static final String SESSION_TOKEN = "session_token";

    public static final String RESPONSE_CODE = "response_code";
    public static final String MSG = "msg";
    public static final String RESPONSE_TIME = "response_time";
    public static final String RESPONSE_DATA = "data";

    /**
     * 请求使用的参数
     */
    protected HashMap<String, Object> requestParams = new HashMap<>();
    /**
     * 请求返回的报文
     */
    private HashMap<String, Object> responseParams = new HashMap<>();

    /**
     * 获取 请求参数的字符串
     */
    public String getRequestParamString() {
        // Signing first puts the sign entry into the map, so the JSON carries it. Repeated calls
        // recompute it because the old sign is skipped when the string is built.
        createSign();
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        return gson.toJson(requestParams);
    }

    /**
     * 获取请求参数的 Hashmap
     */
    public HashMap<String, Object> getRequestParams() {
        // Returns the live map without signing, so sign may be absent or stale until
        // getRequestParamString runs.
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
        // Sorting makes the string independent of HashMap order. For example, {b=2, a=1,
        // sign_method=md5} gives the keys a, b, sign_method; sign_method is skipped, which yields
        // a=1&b=2&.
        ArrayList<String> keys = new ArrayList<>(requestParams.keySet());
        Collections.sort(keys);
        StringBuilder stringBuilder = new StringBuilder();
        for (String key : keys) {
            if (!key.equals(SIGN) && !key.equals(SIGN_METHOD)) {
                Object value = requestParams.get(key);
                // A null value is appended as the text null.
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
        // Drops the one trailing separator, so the example becomes a=1&b=2.
        String signStr = stringBuilder.toString().replaceAll("&$", "");
        String sign = "";
        // If sign_method is missing, toString throws NullPointerException. A value other than rsa
        // or md5 runs neither signer.
        if (requestParams.get(SIGN_METHOD).toString().equals(RSA_METHOD)) {
            sign = SignUtils.rsaSign(signStr, "YOUR_RSA_PRIVATE_KEY");
        } else if (requestParams.get(SIGN_METHOD).toString().equals(MD5_METHOD)) {
            // For MD5 the key is appended to the end of the string before hashing, not passed
            // separately.
            sign = SignUtils.md5Sign(signStr + "YOUR_MD5_SIGN_KEY");
        }
        Log.d("app-output", "签名字符串：" + sign);
        requestParams.put(SIGN, sign);
    }
}
