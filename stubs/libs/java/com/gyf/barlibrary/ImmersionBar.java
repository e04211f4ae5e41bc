package com.gyf.barlibrary;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for the old-package ImmersionBar (com.gyf.barlibrary): hands each call on to the served
 * ImmersionBar 3.x (com.gyf.immersionbar), which follows the host's lifecycle itself, so destroy()
 * has nothing left to do.
 */
public class ImmersionBar {
    private final com.gyf.immersionbar.ImmersionBar bar;

    private ImmersionBar(com.gyf.immersionbar.ImmersionBar bar) {
        this.bar = bar;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(com.gyf.immersionbar.ImmersionBar.with(activity));
    }

    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(com.gyf.immersionbar.ImmersionBar.with(fragment));
    }

    public ImmersionBar statusBarDarkFont(boolean darkFont) {
        bar.statusBarDarkFont(darkFont);
        return this;
    }

    public ImmersionBar statusBarColor(int colorRes) {
        bar.statusBarColor(colorRes);
        return this;
    }

    public void init() {
        bar.init();
    }

    public void destroy() {
    }
}
