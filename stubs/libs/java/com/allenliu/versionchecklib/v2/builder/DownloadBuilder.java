/*
 * RequestVersionBuilder.request creates it with the recorded url, params and headers. On the main
 * looper, an I/O failure or a non-2xx status goes to onRequestVersionFailure, and any other
 * reply's UIData goes to show.
 */
package com.allenliu.versionchecklib.v2.builder;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for VersionCheckLib v2's DownloadBuilder. executeMission sends the recorded GET (params
 * in the query, the headers as given) and hands the reply body to the listener on the main looper;
 * a returned UIData shows as a plain dialog, whose cancel reports a forced update as declined.
 * Nothing is downloaded.
 */
public class DownloadBuilder {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final RequestVersionBuilder request;
    private final RequestVersionListener listener;
    private ForceUpdateListener forceUpdateListener;

    DownloadBuilder(RequestVersionBuilder request, RequestVersionListener listener) {
        this.request = request;
        this.listener = listener;
    }

    public DownloadBuilder setForceUpdateListener(ForceUpdateListener forceUpdateListener) {
        this.forceUpdateListener = forceUpdateListener;
        return this;
    }

    /**
     * The flag is ignored here, while VersionCheckLib uses it to fetch the file again even when it
     * is already downloaded.
     */
    public DownloadBuilder setForceRedownload(boolean forceRedownload) {
        return this;
    }

    public DownloadBuilder setShowDownloadingDialog(boolean show) {
        return this;
    }

    public void executeMission(final Context context) {
        HttpUrl.Builder url = HttpUrl.parse(request.url).newBuilder();
        for (Map.Entry<String, String> e : request.params.entrySet()) {
            url.addQueryParameter(e.getKey(), e.getValue());
        }
        Request.Builder builder = new Request.Builder().url(url.build());
        for (Map.Entry<String, String> e : request.headers.entrySet()) {
            builder.header(e.getKey(), e.getValue());
        }
        final Handler main = new Handler(Looper.getMainLooper());
        CLIENT.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> listener.onRequestVersionFailure(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final int code = response.code();
                final String body = response.body().string();
                response.close();
                main.post(() -> {
                    if (code / 100 != 2) {
                        listener.onRequestVersionFailure("HTTP " + code);
                    } else {
                        show(context, listener.onRequestVersionSuccess(body));
                    }
                });
            }
        });
    }

    private void show(Context context, UIData ui) {
        if (ui == null) return;
        new AlertDialog.Builder(context)
                .setTitle(ui.title)
                .setMessage(ui.content)
                .setPositiveButton("确定", null)
                .setNegativeButton("取消", (dialog, which) -> {
                    if (forceUpdateListener != null) forceUpdateListener.onShouldForceUpdate();
                })
                .setCancelable(forceUpdateListener == null)
                .show();
    }
}
