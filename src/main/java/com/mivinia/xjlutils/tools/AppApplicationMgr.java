package com.mivinia.xjlutils.tools;

import android.content.Context;

import com.blankj.utilcode.util.AppUtils;

/**
 * The installed app's version.
 */
public class AppApplicationMgr {

    /**
     * -1 when it cannot be read.
     */
    public static int getVersionCode(Context context) {
        return AppUtils.getAppVersionCode(context.getPackageName());
    }

    /**
     * "" when it cannot be read.
     */
    public static String getVersionName(Context context) {
        return AppUtils.getAppVersionName(context.getPackageName());
    }
}
