/*
 * Plays one monitoring stream full screen with the EZUIKit player. onCreate reads the list item
 * passed under DATA and sets the kit's access token from it. It then registers a callback whose
 * onPrepared starts playback, hands the item's HD URL to the player, and registers the player with
 * GlobalConstant. The close button and the back key both release players through GlobalConstant,
 * the close button before finish and the back key after the default back handling.
 */
package com.garvevex.qns.user.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.aries.ui.view.title.TitleBarView;
import com.blankj.utilcode.util.ScreenUtils;
import com.ezvizuikit.open.EZUIError;
import com.ezvizuikit.open.EZUIKit;
import com.ezvizuikit.open.EZUIPlayer;
import com.garvevex.qns.user.R;
import com.garvevex.qns.user.bean.MonitorBean;
import com.garvevex.qns.user.constant.GlobalConstant;
import com.garvevex.qns.user.core.BaseActivity;
import com.garvevex.qns.user.util.UIUtils;

import java.util.Calendar;

/**
 * 全屏播放监控视频
 */

public class FullScreenActivity extends BaseActivity {

    private MonitorBean.ListBean item;

    LinearLayout closeLL;
    TitleBarView titleBar;
    EZUIPlayer mPlayer;
    /**
     * Intent extra key for the Serializable MonitorBean.ListBean to play.
     */
    public static final String DATA = "video";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_full_screen;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //获取EZUIKit提供的播放视图控件
        mPlayer = findViewById(R.id.player_ui);
        // Width over height in floating point, so a 1080 by 1920 portrait screen gives 0.5625
        // instead of the 0 that integer division would yield.
        float mRatio = (ScreenUtils.getScreenWidth() * 1.0f) / (ScreenUtils.getScreenHeight()); //屏幕宽高比
        mPlayer.setRatio(mRatio);
        //设置全屏
        mPlayer.setSurfaceSize(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
        closeLL = findViewById(R.id.ll_close);
        closeLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GlobalConstant.releaseEZUIPlayer();
                finish();
            }
        });
        Intent intent = getIntent();
        if (intent!=null){
            item = (MonitorBean.ListBean) intent.getSerializableExtra(DATA);
        }
        // Reads the token from the item, so the DATA extra has to be present by this point.
        EZUIKit.setAccessToken(item.getAccessToken());
        //设置播放状态回调
        mPlayer.setCallBack(new EZUIPlayer.EZUIPlayerCallBack() {
            @Override
            public void onPlaySuccess() {
            }

            @Override
            public void onPlayFail(EZUIError ezuiError) {
            }

            @Override
            public void onPlayTime(Calendar calendar) {
            }

            @Override
            public void onPlayFinish() {
            }

            @Override
            public void onVideoSizeChange(int width, int height) {

            }

            @Override
            public void onPrepared() {
                // The only call to startPlay; playback begins once the player reports it is
                // prepared.
                mPlayer.startPlay();
            }
        });
        //设置播放url
        String liveUrl = item.getHdMonitor();
        mPlayer.setLoadingView(initProgressBar());
        mPlayer.setUrl(liveUrl);
        //监控资源添加到全局控制类
        GlobalConstant.addEZUIPlayer(mPlayer);

    }

    /**
     * Builds a wrap-content ProgressBar centred in a RelativeLayout parent and animated by the
     * loading_dialog_anim drawable, for use as the player's loading view.
     */
    private ProgressBar initProgressBar() {
        ProgressBar progressBar = new ProgressBar(UIUtils.getContext());
        RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        Drawable drawable = getResources().getDrawable(R.drawable.loading_dialog_anim);
        progressBar.setIndeterminateDrawable(drawable);
        progressBar.setLayoutParams(layoutParams);
        return progressBar;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        GlobalConstant.releaseEZUIPlayer();
    }
}
