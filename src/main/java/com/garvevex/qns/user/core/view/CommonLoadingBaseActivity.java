/*
 * Base activity for screens that share one layout with a title bar. Subclasses place their content
 * in the fl_base_content container and can change the alpha of the whole window.
 */
package com.garvevex.qns.user.core.view;

import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.aries.ui.view.title.TitleBarView;
import com.garvevex.qns.user.R;
import com.garvevex.qns.user.core.LoadingBaseActivity;
import com.garvevex.qns.user.core.mvp.BasePresenter;

/**
 * Basic Activity Class
 */
public abstract class CommonLoadingBaseActivity<T extends BasePresenter> extends LoadingBaseActivity<T> {

    protected TitleBarView titleBar;
    protected Window mWindow;
    protected TextView rightTV;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_layout;
    }

    @Override
    protected void initUI() {
        titleBar = findViewById(R.id.titleBar);
        // The title bar's right-side text view is stored in rightTV, where subclasses can reach
        // it.
        rightTV = titleBar.getTextView(Gravity.RIGHT);
        mWindow = getWindow();
    }

    @Override
    public int setFrameLayoutId() {
        return R.id.fl_base_content;
    }

    /**
     * mWindow is assigned only in initUI, so calling this before initUI throws
     * NullPointerException. alp is the alpha of the whole window, where 1 is opaque and 0 fully
     * transparent.
     */
    protected void setWindowAlp(float alp) {
        WindowManager.LayoutParams params = mWindow.getAttributes();
        params.alpha = alp;
        mWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mWindow.setAttributes(params);
    }
}
