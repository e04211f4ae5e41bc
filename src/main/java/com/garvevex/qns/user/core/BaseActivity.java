/*
 * Base class for the app's activities. onCreate inflates the subclass layout, sets a dark-font
 * status bar, caches the fragment manager and decor view, adds the activity to the shared
 * ActivityManager list and registers with EventWrapper when enableEvent is true. onDestroy undoes
 * each of these steps and unsubscribes every Rx subscription passed to bindSubscription. It also
 * offers intent launch helpers that store extras under the KEY_ constants, fragment
 * add/replace/switch helpers, title bar styling, a sideways close animation on the decor view, and
 * a touch hook that hides the keyboard when a tap lands outside the focused EditText.
 */
package com.garvevex.qns.user.core;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.aries.ui.view.title.TitleBarView;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.garvevex.qns.user.ActivityManager;
import com.garvevex.qns.user.R;
import com.garvevex.qns.user.core.impl.eventbus.ControlEventBusImpl;
import com.garvevex.qns.user.core.impl.eventbus.Event;
import com.garvevex.qns.user.core.impl.eventbus.EventSubscriber;
import com.garvevex.qns.user.core.impl.eventbus.EventWrapper;
import com.garvevex.qns.user.core.mvp.LifeSubscription;
import com.garvevex.qns.user.ui.LoginActivity;
import com.garvevex.qns.user.util.DialogUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseActivity extends AppCompatActivity implements LifeSubscription, ControlEventBusImpl, EventSubscriber {

    /**
     * The launch helpers below store their payload under these keys: a Bundle under KEY_BUNDLE, an
     * int under KEY_INTEGER and a String under KEY_STRING.
     */
    public static final String KEY_BUNDLE = "data";
    public static final String KEY_INTEGER = "int";
    public static final String KEY_STRING = "str";

    /**
     * Assigned in onCreate, so the fragment helpers below can only be used from onCreate onward.
     */
    public FragmentManager mFManager;

    protected ImmersionBar mImmersionBar;
    /**
     * Created on the first bindSubscription call and null until then, which is why onDestroy
     * checks for null.
     */
    private CompositeSubscription mCompositeSubscription;
    /**
     * Obtained in onCreate and recycled in onDestroy; nothing else in this class reads it.
     */
    private VelocityTracker mVelocityTracker;

    /**
     * The fragment currently shown. setDefaultFragment sets it first, and switchFragment hides it
     * before showing the next fragment.
     */
    private Fragment tempFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, because window features cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutId());
        float xdpi = getResources().getDisplayMetrics().xdpi;
        float ydpi = getResources().getDisplayMetrics().ydpi;
        float density = getResources().getDisplayMetrics().density;
        LogUtils.dTag("xjlNet", "设备密度xdpi=" + xdpi + ",ydpi=" + ydpi + ",分辨率" + getResources().getDisplayMetrics().widthPixels + "X" + getResources().getDisplayMetrics().heightPixels + ",密度=" + density + ",densityDpi" + getResources().getDisplayMetrics().densityDpi);

        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true).init();

        mFManager = getSupportFragmentManager();
        mVelocityTracker = VelocityTracker.obtain();
        // Cached for closeAnimator, which scrolls this root view sideways to move the whole
        // window.
        decorView = getWindow().getDecorView();

        // Locking the shared list keeps this add from interleaving with other activities adding or
        // removing themselves, since onDestroy uses the same lock.
        synchronized (ActivityManager.getInstance().getActivityList()) {
            ActivityManager.getInstance().add(BaseActivity.this);
        }

        // onDestroy checks enableEvent again before unregistering. An override must therefore
        // return the same value for the whole life of the activity, or register and unregister
        // fall out of step.
        if (enableEvent()) {
            EventWrapper.register(this);
        }
    }

    /**
     * Picks the closeAnimator branch. True slides the window off to the right and finishes the
     * activity; false slides it back to offset 0. Starts true.
     */
    private boolean isClose = true;

    /**
     * @param toolbar
     * @param centerTitle
     */
    protected void setToolBar(Toolbar toolbar, String centerTitle) {
        setToolBar(toolbar, centerTitle, true);
    }

    /**
     * @param toolbar
     * @param centerTitle
     * @param backEnable
     */
    protected void setToolBar(Toolbar toolbar, String centerTitle, boolean backEnable) {
        toolbar.setTitle(centerTitle);
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        // getSupportActionBar is non-null here because setSupportActionBar has just installed the
        // toolbar. When backEnable is false, the up arrow, home icon and title are all hidden
        // together.
        getSupportActionBar().setDisplayHomeAsUpEnabled(backEnable);
        getSupportActionBar().setDisplayShowHomeEnabled(backEnable);
        getSupportActionBar().setDisplayShowTitleEnabled(backEnable);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The navigation arrow is routed to onBackPressed, so it behaves like the system
                // back key.
                onBackPressed();
            }
        });
    }

    /**
     * 获取布局ID
     */
    protected abstract int getLayoutId();

    /**
     * 子类使用EventBus需要覆盖这个，返回true
     */
    @Override
    public boolean enableEvent() {
        // onCreate and onDestroy read this to register and unregister. The empty @Subscribe
        // handlers below give EventBus the subscriber methods it needs at registration.
        return false;
    }

    /**
     * 在主线程接收事件
     *
     * @param event
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Event event) {

    }

    /**
     * 在BG线程接收事件
     *
     * @param event
     */
    @Override
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEventBackgroundThread(Event event) {

    }

    /**
     * 在独立线程中接收事件
     *
     * @param event
     */
    @Override
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventAsync(Event event) {

    }

    /**
     * 在事件提交的线程接收事件
     *
     * @param event
     */
    @Override
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEventPosting(Event event) {

    }

    @Override
    public void bindSubscription(Subscription subscription) {
        // The composite is built on first use, so an activity that never binds a subscription
        // never allocates one.
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }

    private View decorView;
    private int startX, deltaX;
    private int startY, deltaY;
    private int endX, endY;

    /**
     * Calls super.finish so that any finish override in a subclass is skipped.
     * overridePendingTransition must follow finish directly to replace the exit transition with
     * the alpha_enter/alpha_exit pair.
     */
    public void touchFinish() {
        super.finish();
        overridePendingTransition(R.anim.alpha_enter, R.anim.alpha_exit);
    }

    /**
     * Animates the window's horizontal offset from startX over 300 ms. scrollTo gets the negated
     * value, because scrolling by -x moves content x pixels to the right. Example: startX 200 on a
     * 1080-pixel-wide decor view moves the content from 200 to 1080 pixels right (fully off
     * screen) and then finishes; the other branch brings it back from 200 to 0.
     */
    public void closeAnimator(int startX) {
        if (isClose) {
            final ValueAnimator valueAnimator = ValueAnimator.ofInt(startX, decorView.getWidth());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animator) {
                    int curValue = (int) animator.getAnimatedValue();
                    decorView.scrollTo(-curValue, 0);
                }
            });
            valueAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The flag is read again when the animation ends, so the activity finishes
                    // only if it is still true at that moment.
                    if (isClose)
                        touchFinish();
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            valueAnimator.setDuration(300);
            valueAnimator.start();
        } else {
            final ValueAnimator valueAnimator = ValueAnimator.ofInt(startX, 0);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animator) {
                    int curValue = (int) animator.getAnimatedValue();
                    decorView.scrollTo(-curValue, 0);
                }
            });
            valueAnimator.setDuration(300);
            valueAnimator.start();
        }
    }

    /**
     * Interpolates each ARGB channel linearly and on its own; the signature matches
     * TypeEvaluator.evaluate. Each channel is taken out by shifting and masking with 0xff, then
     * becomes start + (int)(fraction * (end - start)) and is packed back. Example: start
     * 0xFF000000, end 0xFFFFFFFF, fraction 0.5 gives alpha 255 and each colour channel (int)(0.5 *
     * 255) = 127, so the result is 0xFF7F7F7F.
     */
    public Object evaluateColor(float fraction, Object startValue, Object endValue) {
        int startA = (Integer) startValue >> 24 & 0xff;
        int startR = (Integer) startValue >> 16 & 0xff;
        int startG = (Integer) startValue >> 8 & 0xff;
        int startB = (Integer) startValue & 0xff;
        int endA = (Integer) endValue >> 24 & 0xff;
        int endR = (Integer) endValue >> 16 & 0xff;
        int endG = (Integer) endValue >> 8 & 0xff;
        int endB = (Integer) endValue & 0xff;
        return (startA + (int) (fraction * (endA - startA))) << 24 | (startR + (int) (fraction * (endR - startR))) << 16 | (startG + (int) (fraction * (endG - startG))) << 8 | (startB + (int) (fraction * (endB - startB)));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //调用在全局管理类中移除Activity引用
        DialogUtil.dismissLoadingDialog();
        synchronized (ActivityManager.getInstance().getActivityList()) {
            ActivityManager.getInstance().remove(BaseActivity.this);
        }
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
        // recycle returns the tracker obtained in onCreate to the pool, so it must not be touched
        // after this line.
        mVelocityTracker.recycle();
        if (enableEvent()) {
            EventWrapper.unregister(this);
        }
        // hasSubscriptions is false when nothing is left to cancel, so unsubscribe runs only when
        // at least one subscription is still held.
        if (mCompositeSubscription != null && mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    /**
     * A missing or empty stored token counts as logged out. In that case it opens LoginActivity
     * and returns true so the caller can stop; otherwise it returns false and does nothing else.
     */
    protected boolean isNeedLogin() {
        if (TextUtils.isEmpty(SPUtils.getInstance().getString("token"))) {
            startActivity(this, LoginActivity.class);
            return true;
        } else {
            return false;
        }
    }

    /**
     * 启动Activity
     *
     * @param activity
     * @param clz
     * @param bundle
     */
    public void startActivity(Activity activity, Class<? extends Activity> clz, Bundle bundle) {
        // A null starting activity is ignored. The Intent uses activity only as its context, and
        // it is launched through this activity's own startActivity.
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, clz);
        intent.putExtra(KEY_BUNDLE, bundle);
        startActivity(intent);
    }


    /**
     * 启动一个Activity不关闭当前Activity
     *
     * @param start
     * @param activity
     * @param bundle
     * @param flags
     */
    public void startActivity(Activity start, Class<? extends Activity> activity, Bundle bundle, int flags) {
        if (start == null) {
            return;
        }
        Intent intent = new Intent(start, activity);
        intent.addFlags(flags);
        intent.putExtra(KEY_BUNDLE, bundle);
        startActivity(intent);
    }

    /**
     * 启动一个Activity不关闭当前Activity 不带Bundle
     *
     * @param start
     * @param activity
     */
    public void startActivity(Activity start, Class<? extends Activity> activity) {
        // Delegates to the String overload with an empty string, so the target still receives a
        // KEY_STRING extra.
        startActivity(start, activity, "");
    }

    /**
     * 启动一个Activity不关闭当前Activity带String
     *
     * @param start
     * @param activity
     * @param str
     */
    public void startActivity(Activity start, Class<? extends Activity> activity, String str) {
        if (start == null) {
            return;
        }
        Intent intent = new Intent(start, activity);
        intent.putExtra(KEY_STRING, str);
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
     * 带Flags启动一个Activity，不带Bundle
     *
     * @param start
     * @param activity
     * @param flags
     */
    public void startActivity(Activity start, Class<? extends Activity> activity, int flags) {
        // Passes a null bundle, so the KEY_BUNDLE extra holds null.
        startActivity(start, activity, null, flags);
    }

    /**
     * @param start
     * @param activity
     * @param flags
     * @param bundle
     */
    public void startActivity(Activity start, Class<? extends Activity> activity, int flags, Bundle bundle) {
        // Behaves the same as the Bundle-then-flags overload; only the parameter order differs.
        startActivity(start, activity, bundle, flags);
    }

    /**
     * 启动Avtivity
     *
     * @param start   开启者
     * @param target  目标
     * @param bundle  消息包
     * @param isClose 是否关闭
     */
    public void startActivity(Activity start, Class<? extends Activity> target, Bundle bundle, boolean isClose) {
        startActivity(start, target, bundle);
        // The start activity is finished only after the launch call has been made.
        if (isClose) {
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
    public void startActivity(Activity start, Class<? extends Activity> target, boolean isClose) {
        // Launches through the String overload, so the target gets an empty KEY_STRING extra and
        // no Bundle.
        startActivity(start, target, "");
        if (isClose) {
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
        // The transaction is returned without being committed, so the caller must commit it. With
        // addToBackStack, the tag also serves as the back-stack entry name.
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
        // commitAllowingStateLoss lets this run after onSaveInstanceState without throwing, but
        // the change can be lost if the state is restored later.
        mFManager.beginTransaction().add(frameID, fragment).commitAllowingStateLoss();
        tempFragment = fragment;
    }

    /**
     * 切换fragment
     *
     * @param fragment
     */
    protected void switchFragment(Fragment fragment, int frameID) {
        // Does nothing if the requested fragment is already current. Otherwise it hides the
        // current fragment, then adds the new one to frameID the first time or just shows it after
        // that. Fragments therefore keep their views and state between switches, and frameID
        // matters only on the first add.
        if (tempFragment != fragment) {
            FragmentTransaction ft = mFManager.beginTransaction();
            if (!fragment.isAdded()) { // 先判断是否被add过
                ft.hide(tempFragment).add(frameID, fragment).commitAllowingStateLoss(); // 隐藏当前的fragment，add下一个到Activity中
            } else {
                ft.hide(tempFragment).show(fragment).commitAllowingStateLoss(); // 隐藏当前的fragment，显示下一个
            }
            tempFragment = fragment;
        }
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
     * Styles the bar as 18sp black text on white with no divider. The left text finishes the
     * activity that ActivityManager reports as current, not this instance directly.
     */
    private void setTitle(TitleBarView titleBarView, String titleText) {
        titleBarView.setTitleMainText(titleText)
                .setTitleMainTextSize(TypedValue.COMPLEX_UNIT_SP, 18)
                .setDividerVisible(false)
                .setTextColor(getResources().getColor(R.color.black))
                .setBackgroundColor(getResources().getColor(R.color.white));
        titleBarView.setOnLeftTextClickListener(v -> {
            if (ActivityManager.getInstance().getCurrentActivity() != null) {
                ActivityManager.getInstance().getCurrentActivity().finish();
            }
        });
        //设置左边图标边距
        titleBarView.getTextView(Gravity.LEFT).setPadding(12, 10, 20, 10);
    }

    private void hideLeftBtn(TitleBarView titleBarView) {
        titleBarView.getTextView(Gravity.LEFT).setVisibility(View.GONE);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On ACTION_DOWN, if the focused view is an EditText and the touch is outside it, the
        // keyboard is hidden and hideInputAfter runs before the event is dispatched normally.
        // Every other action goes to the window's views first and reaches onTouchEvent only if
        // none of them consumed it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // v is non-null here, because isShouldHideInput returns false for a null view.
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                hideInputAfter();
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Empty hook that runs right after the keyboard is hidden by a tap outside an EditText;
     * subclasses override it to react.
     */
    public void hideInputAfter() {

    }

    /**
     * Compares the touch point with the EditText's bounds in window coordinates. It returns true
     * when the touch is on or beyond any edge, because each test is a negated strict comparison.
     * Example: a 400×80 field at (100, 300) spans x 100–500 and y 300–380. A touch at (250, 340)
     * returns false; a touch at (250, 400) or (100, 340) returns true.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if ((v != null) && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left) || !(event.getX() < right) || !(event.getY() > top) || !(event.getY() < bottom);
        }
        // 如果焦点不是EditText则忽略，这个发生在视图刚绘制完，第一个焦点不在EditText上，和用户用轨迹球选择其他的焦点
        return false;
    }
}
