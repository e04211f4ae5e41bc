/*
 * Keeps the launcher icon badge in step with the notifications this app has posted. A notification
 * listener service counts them two seconds after the service is created. It then pushes that count
 * both to ShortcutBadger and to BadgeIntentService. The static toggle helper disables and then
 * re-enables the component, so the system binds the listener again.
 */
package com.garvevex.qns.user.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.util.Log;

import com.garvevex.qns.user.BaseApplication;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * 监听通知的变化
 */

public class MyNotificationListenerService extends NotificationListenerService {
    @Override
    public void onCreate() {
        super.onCreate();
        //延时2s后统计本应用的通知数并更新角标
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.e("xjlNet"," NotificationListenerService onCreate" + ", notification count ："+ getActiveNotifications().length);
                int count = 0;
                // Only notifications whose package name matches the app's own package are counted.
                // TextUtils.equals returns false for a null package name rather than throwing.
                for (StatusBarNotification notification : getActiveNotifications()) {
                    if (TextUtils.equals(notification.getPackageName(), "com.garvevex.qns.user")) {
                        count++;
                    }
                }
                // ShortcutBadger returns false when it cannot apply the badge on the current
                // launcher. That result is only logged here and is not used to skip the next step.
                boolean success = ShortcutBadger.applyCount(BaseApplication.getContext(), count);
                // The same count also goes to BadgeIntentService under the "badgeCount" extra.
                // This runs whether the ShortcutBadger call succeeded or not.
                MyNotificationListenerService.this.startService(new Intent(MyNotificationListenerService.this, BadgeIntentService.class)
                        .putExtra("badgeCount", count));//通知栏收到消息的数量
                Log.d("xjlNet", " NotificationListenerService onCreate"+",success=" + success+",count="+count);
            }
        }, 2000);
    }


    /**
     * 当有新通知到来会回调OnNotificationPosted，如果想了解通知具体的信息，则需要对参数StatusBarNotification进行解析。
     *
     * @param notification
     */
    @Override
    public void onNotificationPosted(StatusBarNotification notification) {
        Log.i("xjlNet", "Notification posted");
        if(!"com.garvevex.qns.user".equals(notification.getPackageName())){
        }
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification notification) {

        Log.i("xjlNet", "Notification removed");
    }

    //先禁用再启用组件，重新开启通知监听服务
    public static void toggleNotificationListenerService(Context context) {
        Log.e("xjlNet","toggleNotificationListenerService");
        PackageManager pm = context.getPackageManager();
        // The order matters: disabling first and then enabling forces a real change in the
        // component's state. DONT_KILL_APP keeps the app's process alive through both changes.
        pm.setComponentEnabledSetting(new ComponentName(context, MyNotificationListenerService.class),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);

        pm.setComponentEnabledSetting(new ComponentName(context, MyNotificationListenerService.class),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }

}
