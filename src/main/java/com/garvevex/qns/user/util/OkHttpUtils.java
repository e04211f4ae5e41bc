/*
 * Sends a POST on OkHttp's asynchronous queue, attaching the stored token when there is one, then
 * checks both the HTTP status and the BaseBean envelope on the worker thread. The verdict is
 * posted to a main-looper Handler, so the ResultCallback runs on the UI thread, and at most one of
 * its three methods is called per request.
 */
package com.garvevex.qns.user.util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.garvevex.qns.user.bean.BaseBean;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Plain POST for the few calls made outside Retrofit. It sends the same "token" header, and the
 * callback runs on the main thread.
 */
public final class OkHttpUtils {

    /**
     * One client for all calls, so connections and threads are shared between requests.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private OkHttpUtils() {
    }

    /**
     * onSuccess gets the reply text when its envelope succeeds; a failed envelope or HTTP status
     * goes to onFailure, and a network error to onError.
     */
    public static void post(String url, RequestBody body, ResultCallback<String> callback) {
        Request.Builder builder = new Request.Builder().url(url).post(body);
        // Read at each call, so a token saved after login is picked up by the next request.
        String token = SPUtils.getInstance().getString("token");
        if (!TextUtils.isEmpty(token)) {
            builder.header("token", token);
        }
        CLIENT.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                HANDLER.post(() -> callback.onError(e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read once here, off the main thread; an absent body becomes "" and
                // goes through the checks below.
                String text = response.body() == null ? "" : response.body().string();
                String failure = null;
                if (!response.isSuccessful()) {
                    failure = "HTTP " + response.code();
                } else {
                    try {
                        BaseBean bean = new Gson().fromJson(text, BaseBean.class);
                        if (bean == null || !bean.isSuccess()) {
                            // Gson returns null for an empty body, which then reaches onFailure
                            // with an empty message.
                            failure = bean == null ? "" : bean.getMsg();
                        }
                    } catch (JsonParseException e) {
                        failure = e.getMessage();
                    }
                }
                // Copied into an effectively final local so the lambda can capture it; null still
                // means success.
                final String msg = failure;
                HANDLER.post(() -> {
                    if (msg == null) {
                        callback.onSuccess(text);
                    } else {
                        callback.onFailure(msg);
                    }
                });
            }
        });
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T response);

        public abstract void onFailure(String msg);

        public abstract void onError(Exception e);
    }
}
