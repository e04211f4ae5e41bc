/*
 * Settings are only kept so they can be printed in the bottom text. In this stub the ratio and
 * surface size don't change how the view measures, and no video surface exists, unlike the UIKit
 * player, which sizes its video by them.
 */
package com.ezvizuikit.open;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Calendar;

/**
 * Stand-in for the EZVIZ UIKit player view. There is no camera cloud here: it shows the url,
 * token, ratio and size it was given, and the loading view while preparing; setUrl leads to
 * onPrepared, and startPlay to onPlayFail, since playback can't start. releasePlayer frees it.
 */
public class EZUIPlayer extends RelativeLayout {
    private final TextView info;
    private EZUIPlayerCallBack callBack;
    private View loadingView;
    private String url;
    private float ratio;
    private int width, height;

    public interface EZUIPlayerCallBack {
        void onPlaySuccess();

        void onPlayFail(EZUIError error);

        void onPlayTime(Calendar calendar);

        void onPlayFinish();

        void onVideoSizeChange(int width, int height);

        void onPrepared();
    }

    public EZUIPlayer(Context context) {
        this(context, null);
    }

    public EZUIPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        info = new TextView(context);
        info.setTextColor(Color.WHITE);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_HORIZONTAL);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        addView(info, lp);
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public void setSurfaceSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setCallBack(EZUIPlayerCallBack callBack) {
        this.callBack = callBack;
    }

    public void setLoadingView(View loadingView) {
        this.loadingView = loadingView;
    }

    private void show(String state) {
        info.setText(url + "\ntoken: " + EZUIKit.accessToken + "\nratio: " + ratio + ", " + width + "x" + height + "\n" + state);
    }

    public void setUrl(String url) {
        this.url = url;
        if (loadingView != null && loadingView.getParent() == null) addView(loadingView);
        show("正在准备");
        post(() -> {
            if (callBack != null) callBack.onPrepared();
        });
    }

    public void startPlay() {
        post(() -> {
            if (loadingView != null) removeView(loadingView);
            EZUIError error = new EZUIError("无法播放：此环境没有萤石云");
            show(error.getErrorString());
            if (callBack != null) callBack.onPlayFail(error);
        });
    }

    public void stopPlay() {
        if (loadingView != null) removeView(loadingView);
    }

    public void releasePlayer() {
        callBack = null;
        loadingView = null;
        removeAllViews();
    }
}
