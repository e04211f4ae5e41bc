/*
 * Static helpers that resolve through the application Context from BaseApplication, so they need
 * no Activity; only backgroundAlpha works on a given activity's window.
 */
package com.garvevex.qns.user.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.WindowManager;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.garvevex.qns.user.BaseApplication;

/**
 * Application-wide context, resources and window helpers.
 */
public final class UIUtils {

    private UIUtils() {
    }

    public static Context getContext() {
        return BaseApplication.getContext();
    }

    public static Resources getResources() {
        return getContext().getResources();
    }

    public static int getColor(@ColorRes int id) {
        return ContextCompat.getColor(getContext(), id);
    }

    public static String getPackageName() {
        return getContext().getPackageName();
    }

    /**
     * Dims (e.g. 0.7f while a popup is open) or restores (1f) the activity's window.
     */
    public static void backgroundAlpha(Activity activity, float alpha) {
        // The attributes object is changed and then passed back with setAttributes, since editing
        // it alone does not update the window.
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }
}
