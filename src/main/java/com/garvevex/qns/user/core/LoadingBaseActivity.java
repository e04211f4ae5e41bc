/*
 * Base screen that shows its content through a LoadingPage and drives it from a presenter.
 * onCreate injects, attaches the presenter, runs initUI, places the LoadingPage in the given frame
 * and then starts loadData; setState later switches the page between loading, error and content.
 * Subclasses supply the layouts, the injection, and the two view setup hooks, and onDestroy
 * detaches the presenter and unbinds the views.
 */
package com.garvevex.qns.user.core;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garvevex.qns.user.core.mvp.BasePresenter;
import com.garvevex.qns.user.core.mvp.Stateful;
import com.garvevex.qns.user.core.view.LoadingPage;

import javax.inject.Inject;

/**
 * Screen with a presenter and a LoadingPage. onCreate injects and attaches the presenter, runs
 * initUI, puts the LoadingPage into the frame named by setFrameLayoutId and then runs loadData.
 * The content layout is bound and initViewOfContentLayout runs when the page first succeeds.
 */
public abstract class LoadingBaseActivity<T extends BasePresenter> extends BaseActivity implements Stateful {

    @Inject
    protected T mPresenter;

    /**
     * Paging state for subclasses: pages start at 1 with 10 rows each.
     */
    protected int pageNum = 1;
    protected int pageSize = 10;

    private LoadingPage mLoadingPage;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before attachView, since mPresenter is null until it runs.
        initInject();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        initUI();
        // The page calls initView when it first shows the content layout, and its own loadData
        // forwards here, so a retry runs the subclass's loadData.
        mLoadingPage = new LoadingPage(this) {
            @Override
            protected void initView() {
                // Views are bound only now, because the content layout does not exist until the
                // page inflates it.
                unbinder = ButterKnife.bind(LoadingBaseActivity.this);
                initViewOfContentLayout();
            }

            @Override
            protected void loadData() {
                LoadingBaseActivity.this.loadData();
            }

            @Override
            protected int getLayoutId() {
                return getContentLayoutId();
            }
        };
        // The id must name a FrameLayout in the layout set up by initUI; otherwise findViewById
        // returns null and addView throws.
        FrameLayout frameLayout = findViewById(setFrameLayoutId());
        frameLayout.addView(mLoadingPage, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Switches straight to content before loadData, so the loading view is never shown.
        if (!isShowLoadingPage()) {
            setState(LoadingPage.STATE_SUCCESS);
        }
        loadData();
    }

    @Override
    public void setState(int state) {
        // mLoadingPage exists only after onCreate has built it; a call before that throws
        // NullPointerException.
        mLoadingPage.state = state;
        mLoadingPage.showPage();
    }

    /**
     * False shows the content at once, without the loading view.
     */
    protected boolean isShowLoadingPage() {
        return true;
    }

    public abstract int getContentLayoutId();

    public abstract int setFrameLayoutId();

    protected abstract void initInject();

    protected abstract void initUI();

    protected abstract void initViewOfContentLayout();

    protected abstract void loadData();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching clears the view, so later replies from requests still running find no screen.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        // Null when the content layout was never shown, so there is nothing to unbind.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
