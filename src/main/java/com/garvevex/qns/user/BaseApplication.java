package com.garvevex.qns.user;

import android.app.Application;
import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.Utils;
import com.ezvizuikit.open.EZUIKit;
import com.hss01248.dialog.StyledDialog;

/**
 * The application: sets up the libraries and holds the state shared by all screens.
 */
public class BaseApplication extends Application {

    private static Context context;

    /**
     * Tab shown by HomeActivity, and the one shown before it.
     */
    public static int currentTabIndex = 0;
    public static int lastTabIndex = 0;

    /**
     * Set by the system property qns.test.server: marks the version as a test build and skips
     * the update check.
     */
    public static boolean isTestServer = Boolean.getBoolean("qns.test.server");

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        Utils.init(this);
        JPushInterface.init(this);
        EZUIKit.initWithAppKey(this, System.getProperty("qns.ezviz.appkey", ""));
        StyledDialog.init(this);
    }
}
