package com.garvevex.qns.user.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.garvevex.qns.user.ActivityManager;

import java.io.Serializable;

/**
 * Routes an opened push notification. Its intent carries the target screen under
 * "noticeToActivity" (a Class) and the push bean under "FORM_NOTICE_OPEN_DATA".
 */
public final class ServiceHelper {

    private static final String NOTICE_TO_ACTIVITY = "noticeToActivity";
    private static final String FORM_NOTICE_OPEN_DATA = "FORM_NOTICE_OPEN_DATA";

    private ServiceHelper() {
    }

    /**
     * With live screens, opens the target directly. Otherwise starts the app from its launcher
     * with all extras; the launcher hands them to HomeActivity, which routes them on through
     * {@link #isAppWithNoticeOpen(Activity)}.
     */
    public static void startActivityWithAppIsRuning(Context context, Intent intent, String packageName) {
        Serializable target = intent.getSerializableExtra(NOTICE_TO_ACTIVITY);
        if (target instanceof Class && !ActivityManager.getInstance().getActivityList().isEmpty()) {
            Intent start = new Intent(context, (Class<?>) target);
            start.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            start.putExtra(FORM_NOTICE_OPEN_DATA, intent.getSerializableExtra(FORM_NOTICE_OPEN_DATA));
            context.startActivity(start);
            return;
        }
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (launch == null) {
            return;
        }
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        launch.putExtras(intent);
        context.startActivity(launch);
    }

    /**
     * Opens the screen a notification asked for, then drops both extras so a recreated activity
     * does not open it again.
     */
    public static void isAppWithNoticeOpen(Activity activity) {
        Intent intent = activity.getIntent();
        Serializable target = intent == null ? null : intent.getSerializableExtra(NOTICE_TO_ACTIVITY);
        if (!(target instanceof Class)) {
            return;
        }
        Serializable data = intent.getSerializableExtra(FORM_NOTICE_OPEN_DATA);
        intent.removeExtra(NOTICE_TO_ACTIVITY);
        intent.removeExtra(FORM_NOTICE_OPEN_DATA);
        if (target != activity.getClass()) {
            Intent start = new Intent(activity, (Class<?>) target);
            start.putExtra(FORM_NOTICE_OPEN_DATA, data);
            activity.startActivity(start);
        }
    }
}
