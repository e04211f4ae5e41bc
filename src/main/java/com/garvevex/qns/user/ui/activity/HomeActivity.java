/*
 * Hosts three bottom tabs and swaps the home, guide and profile fragments into R.id.container. The
 * selected tab is kept in the static BaseApplication.currentTabIndex, so it outlives this
 * activity. onCreate restores the fragment for that index. The tab listener updates the index and
 * posts an update event for the home or profile fragment it shows. A tab-update event from
 * elsewhere makes the indicator show the stored index again.
 */
package com.garvevex.qns.user.ui.activity;

import android.os.Bundle;

import com.garvevex.qns.user.BaseApplication;
import com.garvevex.qns.user.R;
import com.garvevex.qns.user.core.BaseActivity;
import com.garvevex.qns.user.core.impl.eventbus.Event;
import com.garvevex.qns.user.core.impl.eventbus.EventWrapper;
import com.garvevex.qns.user.ui.fragment.HomeFragment;
import com.garvevex.qns.user.ui.fragment.MeFragment;
import com.garvevex.qns.user.ui.fragment.UserGuideFragment;
import com.garvevex.qns.user.util.ServiceHelper;
import com.yinglan.alphatabs.AlphaTabsIndicator;

/**
 * 该页面提供底部三个tab，展示三个fragment:HomeFragment，UserGuideFragment，MeFragment
 */
public class HomeActivity extends BaseActivity {
    private HomeFragment homeFragment;
    private UserGuideFragment userGuideFragment;
    private MeFragment meFragment;
    /**
     * Null until onCreate assigns it, which is why the event handler checks it.
     */
    private AlphaTabsIndicator alphaTabsIndicator;
    /**
     * One Event is created lazily and reused; its _id is overwritten before each post.
     */
    Event event;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public void onEventMainThread(Event event) {
        if (event._id == R.id.event_update_HomeActivity_tab) {
            if (alphaTabsIndicator != null) {
                alphaTabsIndicator.setTabCurrenItem(BaseApplication.currentTabIndex);
            }
        }
    }

    /**
     * Only indexes 0 and 2 are restored; any other value installs no default fragment. Each
     * fragment is created once and then reused.
     */
    private void setDefaultFragment() {
        if (BaseApplication.currentTabIndex == 0) {//第一个 有变量值 点击底部tab回来后，恢复上一次的fragment
            if(homeFragment == null) {
                homeFragment = new HomeFragment();
            }
            setDefaultFragment(homeFragment, R.id.container);
        } else if(BaseApplication.currentTabIndex == 2) {//第三个
            if(meFragment == null) {
                meFragment = new MeFragment();
            }
            setDefaultFragment(meFragment, R.id.container);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ServiceHelper.isAppWithNoticeOpen(this);

        setDefaultFragment();

        alphaTabsIndicator = findViewById(R.id.bottomBar);
        alphaTabsIndicator.setOnTabChangedListner(tabIndex -> {
            if (event == null) {
                event = new Event();
            }
            // lastTabIndex keeps the previous selection before this switch changes
            // currentTabIndex.
            BaseApplication.lastTabIndex = BaseApplication.currentTabIndex;
            switch (tabIndex) {
                case 0:
                    BaseApplication.currentTabIndex = 0;
                    if (homeFragment == null) {
                        homeFragment = new HomeFragment();
                    }
                    event._id = R.id.event_update_HomeFragment;
                    switchFragment(homeFragment, R.id.container);
                    EventWrapper.post(event);
                    break;
                // The guide tab leaves currentTabIndex unchanged and posts no event.
                case 1:
                    if (userGuideFragment == null) {
                        userGuideFragment = new UserGuideFragment();
                    }
                    switchFragment(userGuideFragment, R.id.container);
                    break;
                case 2:
                    // The index is stored before the login check, so it stays 2 even when
                    // isNeedLogin returns true and no fragment is switched.
                    BaseApplication.currentTabIndex = 2;
                    if (isNeedLogin()) {
                        return;
                    }
                    if (meFragment == null) {
                        meFragment = new MeFragment();
                    }
                    event._id = R.id.event_update_MeFragment;
                    switchFragment(meFragment, R.id.container);
                    EventWrapper.post(event);
                    break;
            }

        });
        alphaTabsIndicator.setTabCurrenItem(BaseApplication.currentTabIndex);
    }

    @Override
    public void onBackPressed() {
        // Resetting to 0 makes the next HomeActivity open on the home tab through
        // setDefaultFragment.
        BaseApplication.currentTabIndex = 0;
        super.onBackPressed();
    }

    @Override
    public boolean enableEvent() {
        return true;
    }
}
