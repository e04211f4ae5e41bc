/*
 * Base class for the app's fragments. It wraps the subclass layout in a LoadingPage and loads data
 * lazily. Outside a ViewPager, onCreateView injects and attaches the presenter and loads data at
 * once. Inside a ViewPager, loading waits until setUserVisibleHint reports visible and the view
 * exists, and happens only while isFirst holds. The LoadingPage initView hook binds views with
 * ButterKnife and calls the subclass initView only on its first run. onDetach unbinds views,
 * unregisters events, cancels bound Rx subscriptions and detaches the presenter.
 */
package com.garvevex.qns.user.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.aries.ui.view.title.TitleBarView;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.garvevex.qns.user.ActivityManager;
import com.garvevex.qns.user.R;
import com.garvevex.qns.user.core.impl.eventbus.ControlEventBusImpl;
import com.garvevex.qns.user.core.impl.eventbus.Event;
import com.garvevex.qns.user.core.impl.eventbus.EventSubscriber;
import com.garvevex.qns.user.core.impl.eventbus.EventWrapper;
import com.garvevex.qns.user.core.mvp.BasePresenter;
import com.garvevex.qns.user.core.mvp.LifeSubscription;
import com.garvevex.qns.user.core.mvp.Stateful;
import com.garvevex.qns.user.core.view.LoadingPage;
import com.garvevex.qns.user.ui.LoginActivity;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements LifeSubscription, Stateful, ControlEventBusImpl, EventSubscriber {
    /**
     * Same keys and values as BaseActivity's, so extras are written under the same names whichever
     * base class launches.
     */
    public static final String KEY_BUNDLE = "data";
    public static final String KEY_INTEGER = "int";
    public static final String KEY_STRING = "str";

    protected View contentView;
    public FragmentManager mFManager;
    protected ImmersionBar mImmersionBar;
    /**
     * Paging state for subclasses: starts at page 1 with 20 items per page, and nothing in this
     * class changes either value.
     */
    protected int pageNum = 1;
    protected int pageSize = 20;

    private Unbinder bind;
    private CompositeSubscription mCompositeSubscription;
    /**
     * Set by setUserVisibleHint. It is one half of the loadBaseData gate.
     */
    private boolean mIsVisible = false;
    /**
     * Set true in onCreateView. Together with mIsVisible it delays loading until the view exists
     * and the fragment is visible, whichever comes last.
     */
    private boolean isPrepared = false;
    /**
     * True until the LoadingPage hook first runs initView. Until then it allows view binding,
     * presenter injection in onVisible, and loadData in loadBaseData.
     */
    private boolean isFirst = true;

    private Fragment tempFragment;

    /**
     * Built once in onCreateView and returned as the fragment's view; setState writes its state
     * and redraws it.
     */
    public LoadingPage mLoadingPage;

    //Presenter
    @Inject
    protected P mPresenter;

    //show content data for RecycleView
    @Inject
    protected BaseQuickAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the child manager, so the fragment helpers below place fragments inside this
        // fragment's views rather than the activity's.
        mFManager = getChildFragmentManager();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (isImmersionBarEnabled()) {
            initImmersionBar();
        }
    }

    /**
     * 是否可以实现沉浸式，当为true的时候才可以执行initImmersionBar方法<br>
     * Immersion bar enabled boolean.
     *
     * @return the boolean
     */
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    /**
     * The initialization initImmersionBar bar.
     */
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarColor(R.color.white).statusBarDarkFont(true).init();
    }

    @Override
    public void onAttach(Activity context) {
        // Registers on attach, and onDetach unregisters under the same enableEvent check, so an
        // override must return a constant.
        super.onAttach(context);
        if (enableEvent()) {
            EventWrapper.register(this);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Re-applies this fragment's status bar setup each time it is shown again through
        // hide/show switching, as switchFragment does.
        if (!hidden && mImmersionBar != null) {
            mImmersionBar.init();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The LoadingPage is created only on the first call; later calls return the same instance.
        if (mLoadingPage == null) {
            mLoadingPage = new LoadingPage(getContext()) {
                @Override
                protected void initView() {
                    // 当加载成功视图的时候才进行注解和调用初始化view方法
                    if (BaseFragment.this.isFirst) {
                        BaseFragment.this.contentView = contentView;
                        BaseFragment.this.bind = ButterKnife.bind(BaseFragment.this, contentView);
                        BaseFragment.this.initView();
                        BaseFragment.this.isFirst = false;
                    }
                }

                @Override
                protected void loadData() {
                    BaseFragment.this.loadData();
                }

                @Override
                protected int getLayoutId() {
                    return BaseFragment.this.getLayoutId();
                }
            };
        }

        // Marked ready before either branch, so loadBaseData can pass its gate if the fragment is
        // already visible.
        isPrepared = true;
        //判断是否启用ViewPager
        if (isUsedInViewPager()) {
            loadBaseData();
        } else {
            initInject();
            if (mPresenter != null)
                mPresenter.attachView(this);
            loadData();
        }

        return mLoadingPage;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // If the hint arrives before onCreateView, onVisible injects but loadBaseData returns
        // because isPrepared is false. The load then happens in onCreateView's loadBaseData call.
        if (getUserVisibleHint()) {
            mIsVisible = true;
            onVisible();
        } else {
            mIsVisible = false;
            onInvisible();
        }
    }

    @Override
    public void setState(int state) {
        // Needs onCreateView to have run first, because mLoadingPage is null until then.
        mLoadingPage.state = state;
        mLoadingPage.showPage();
    }

    protected void onVisible() {
        if (isFirst) {
            initInject();
            if (mPresenter != null)
                mPresenter.attachView(this);
        }
        loadBaseData();
    }

    protected void onInvisible() {
    }

    protected abstract boolean isUsedInViewPager();

    /**
     * 加载基本数据<br>
     * Load base data
     */
    public void loadBaseData() {
        // Requiring both flags covers either order of setUserVisibleHint and onCreateView. isFirst
        // then limits loading to the time before the content view is bound, so later visibility
        // changes do not reload.
        if (!mIsVisible || !isPrepared) {
            return;
        }
        if (isFirst) {
            loadData();
        }
    }

    @Override
    public void bindSubscription(Subscription subscription) {
        // Created lazily, like BaseActivity's, and cancelled in onDetach.
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the status bar helper is released here; the rest of the teardown happens in
        // onDetach.
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // bind stays null if the LoadingPage never ran its initView hook.
        if (bind != null)
            bind.unbind();

        if (enableEvent()) {
            EventWrapper.unregister(this);
        }
        if (mCompositeSubscription != null && mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
        // The presenter is detached last, after the subscriptions that may still feed it have been
        // cancelled.
        if (mPresenter != null)
            mPresenter.detachView();
    }

    protected void initTitle(TitleBarView titleBarView, String titleText) {
        setTitle(titleBarView, titleText);
    }

    protected void initTitle(TitleBarView titleBarView, String titleText, boolean needHideLeft) {
        setTitle(titleBarView, titleText);
        if (needHideLeft) {
            hideLeftBtn(titleBarView);
        }
    }

    /**
     * Same styling as BaseActivity's setTitle, but without changing the left text's padding.
     */
    private void setTitle(TitleBarView titleBarView, String titleText) {
        titleBarView.setTitleMainText(titleText)
                .setTextColor(getResources().getColor(R.color.black))
                .setTitleMainTextSize(TypedValue.COMPLEX_UNIT_SP, 18)
                .setDividerVisible(false)
                .setBackgroundColor(getResources().getColor(R.color.white));
        titleBarView.setOnLeftTextClickListener(v -> {
            if (ActivityManager.getInstance().getCurrentActivity() != null) {
                ActivityManager.getInstance().getCurrentActivity().finish();
            }
        });
    }

    public void hideLeftBtn(TitleBarView titleBarView) {
        titleBarView.getTextView(Gravity.LEFT).setVisibility(View.GONE);
    }

    public void visibilityLeftBtn(TitleBarView titleBarView, int visibility) {
        titleBarView.getTextView(Gravity.LEFT).setVisibility(visibility);
    }

    /**
     * Applies whatever visibility constant is passed to the right text, so View.VISIBLE shows it.
     */
    public void hideRightBtn(TitleBarView titleBarView, int visibility) {
        titleBarView.getTextView(Gravity.RIGHT).setVisibility(visibility);
    }

    /**
     * 获取布局ID
     *
     * @return R.layout.xxx
     */
    protected abstract int getLayoutId();

    /**
     * 实例化Presenter等
     */
    protected abstract void initInject();

    /**
     * 业务加载数据
     */
    protected abstract void loadData();

    /**
     * 初始化控件
     */
    protected abstract void initView();

    /**
     * When the fragment is detached, getActivity is null and the launch is skipped, but true is
     * still returned.
     */
    protected boolean isNeedLogin() {
        if (TextUtils.isEmpty(SPUtils.getInstance().getString("token"))) {
            startActivity(getActivity(), LoginActivity.class);
            return true;
        } else {
            return false;
        }
    }

    /**
     * @param activity
     * @param clz
     * @param bundle
     */
    protected void startActivity(Activity activity, Class<? extends Activity> clz, Bundle bundle) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, clz);
        intent.putExtra(KEY_BUNDLE, bundle);
        // This is Fragment.startActivity, which requires the fragment to be attached to a host.
        startActivity(intent);
    }

    /**
     * @param start
     * @param activity
     * @param num
     */
    public void startWithIntActivity(Activity start, Class<? extends Activity> activity, int num) {
        if (start == null) {
            return;
        }
        Intent intent = new Intent(start, activity);
        intent.putExtra(KEY_INTEGER, num);
        startActivity(intent);
    }

    /**
     * @param activity
     * @param clz
     * @param str
     */
    protected void startActivity(Activity activity, Class<? extends Activity> clz, String str) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, clz);
        intent.putExtra(KEY_STRING, str);
        startActivity(intent);
    }

    /**
     * 启动一个Activity不关闭当前Activity 不带Bundle
     *
     * @param start
     * @param activity
     */
    protected void startActivity(Activity start, Class<? extends Activity> activity) {
        startActivity(start, activity, "");
    }

    /**
     * 启动Avtivity
     *
     * @param start   开启者
     * @param target  目标
     * @param bundle  消息包
     * @param isClose 是否关闭
     */
    protected void startActivity(Activity start, Class<? extends Activity> target, Bundle bundle, boolean isClose) {
        startActivity(start, target, bundle);
        // start is null-checked before finish, so a null start with isClose true does nothing.
        if (isClose && start != null) {
            start.finish();
        }
    }

    /**
     * 启动Avtivity
     *
     * @param start   开启者
     * @param target  目标
     * @param isClose 是否关闭
     */
    protected void startActivity(Activity start, Class<? extends Activity> target, boolean isClose) {
        startActivity(start, target, "");
        if (isClose && start != null) {
            start.finish();
        }
    }

    /**
     * 基于androidx.fragment.app.FragmentManager
     *
     * @param containerViewId
     * @param fragment
     * @param tag
     * @param addToBackStack
     * @return
     */
    public FragmentTransaction addFragment(int containerViewId, Fragment fragment, String tag, boolean addToBackStack) {
        // Works on the child manager and returns the transaction uncommitted; the caller must
        // commit it.
        FragmentTransaction ft = mFManager.beginTransaction();
        ft.add(containerViewId, fragment, tag);
        if (addToBackStack) {
            ft.addToBackStack(tag);
        }
        return ft;
    }

    public FragmentTransaction replaceFragment(int containerViewId, Fragment fragment, String tag, boolean addToBackStack) {
        FragmentTransaction ft = mFManager.beginTransaction();
        ft.replace(containerViewId, fragment, tag);
        if (addToBackStack) {
            ft.addToBackStack(tag);
        }
        return ft;
    }

    /**
     * 设置 默认显示的 tag.
     */
    protected void setDefaultFragment(Fragment fragment, int frameID) {
        mFManager.beginTransaction().add(frameID, fragment).commitAllowingStateLoss();
        tempFragment = fragment;
    }

    /**
     * 切换fragment
     *
     * @param fragment
     */
    protected void switchFragment(Fragment fragment, int frameID) {
        // Same hide/show logic as BaseActivity.switchFragment, applied inside this fragment's
        // child container; setDefaultFragment must run first to set tempFragment.
        if (tempFragment != fragment) {
            FragmentTransaction ft = mFManager.beginTransaction();
            if (!fragment.isAdded()) {                               // 先判断是否被add过
                ft.hide(tempFragment).add(frameID, fragment).commitAllowingStateLoss();   // 隐藏当前的fragment，add下一个到Activity中
            } else {
                ft.hide(tempFragment).show(fragment).commitAllowingStateLoss();              // 隐藏当前的fragment，显示下一个
            }
            tempFragment = fragment;
        }
    }

    @Override
    public boolean enableEvent() {
        return false;
    }

    @Override
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventAsync(Event event) {
    }

    @Override
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEventBackgroundThread(Event event) {
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Event event) {
    }

    @Override
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEventPosting(Event event) {
    }
}
