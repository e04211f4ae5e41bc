/*
 * Stacks a loading view, an error view and an empty view in one frame and shows the one that
 * matches the public state field until the first SUCCESS. At that point the subclass layout is
 * inflated on top and initView runs. Subclasses set state and call showPage, and the error and
 * empty views retry by going back to LOADING and calling loadData.
 */
package com.garvevex.qns.user.core.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garvevex.qns.user.R;

/**
 * Holds a screen's content and shows a loading, error or empty view until the first success.
 * The content is inflated and initView runs on the first SUCCESS; once shown, the content stays
 * shown whatever state follows. Main thread only.
 */
public abstract class LoadingPage extends FrameLayout {

    public static final int STATE_LOADING = 1;
    public static final int STATE_ERROR = 2;
    public static final int STATE_EMPTY = 3;
    public static final int STATE_SUCCESS = 4;

    public int state = STATE_LOADING;

    protected View contentView;

    private final View loadingView;
    private final View errorView;
    private final View emptyView;

    /**
     * showPage reaches getLayoutId and initView only on SUCCESS, and state starts at LOADING, so
     * no abstract method runs while the subclass is still being constructed.
     */
    public LoadingPage(Context context) {
        super(context);
        loadingView = stateView(true, "加载中...");
        errorView = stateView(false, "加载失败，点击重试");
        emptyView = LayoutInflater.from(context).inflate(R.layout.no_data, this, false);
        addView(loadingView);
        addView(errorView);
        addView(emptyView);
        // For example, tapping the error view sets state to LOADING, shows the spinner again and
        // starts a new attempt through loadData.
        OnClickListener retry = v -> {
            state = STATE_LOADING;
            showPage();
            loadData();
        };
        errorView.setOnClickListener(retry);
        emptyView.setOnClickListener(retry);
        showPage();
    }

    private View stateView(boolean progress, String text) {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (progress) {
            layout.addView(new ProgressBar(getContext()));
        }
        TextView textView = new TextView(getContext());
        textView.setText(text);
        layout.addView(textView);
        return layout;
    }

    public void showPage() {
        // The layout is inflated only once; a later SUCCESS finds contentView set and only updates
        // the visibilities.
        if (state == STATE_SUCCESS && contentView == null) {
            contentView = LayoutInflater.from(getContext()).inflate(getLayoutId(), this, false);
            addView(contentView);
            initView();
        }
        // Once content exists, all three state views are GONE whatever state says, so an ERROR
        // after a success leaves the content in view.
        boolean content = contentView != null;
        loadingView.setVisibility(!content && state == STATE_LOADING ? VISIBLE : GONE);
        errorView.setVisibility(!content && state == STATE_ERROR ? VISIBLE : GONE);
        emptyView.setVisibility(!content && state == STATE_EMPTY ? VISIBLE : GONE);
    }

    protected abstract void initView();

    protected abstract void loadData();

    protected abstract int getLayoutId();
}
