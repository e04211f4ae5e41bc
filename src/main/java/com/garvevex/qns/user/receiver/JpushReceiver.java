/*
 * Receives JPush broadcasts and branches on the intent action. It stores the registration id in
 * SPUtils, and it logs custom messages, rich-push callbacks and connection changes. When a
 * notification arrives it speaks the alert text if the parsed extra allows it, and when a
 * notification is tapped it picks a target Activity from the message type and passes it to
 * ServiceHelper. A notification arrival also opens the system notification-listener settings
 * whenever this package is not among the enabled listeners. Payloads come from the EXTRA_EXTRA
 * JSON, deserialized into JpushBean.
 */
package com.garvevex.qns.user.receiver;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.garvevex.qns.user.BaseApplication;
import com.garvevex.qns.user.bean.JpushBean;
import com.garvevex.qns.user.core.utils.JsonFormat;
import com.garvevex.qns.user.ui.activity.AlarmActivity;
import com.garvevex.qns.user.ui.activity.BatchActivity;
import com.garvevex.qns.user.ui.activity.ChooseBatchActivity;
import com.garvevex.qns.user.ui.activity.HomeActivity;
import com.garvevex.qns.user.ui.activity.OrderDetailActivity;
import com.garvevex.qns.user.util.ServiceHelper;
import com.garvevex.qns.user.util.UIUtils;
import com.garvevex.qns.user.util.XfManager;

public class JpushReceiver extends BroadcastReceiver {
    private static final String TAG = "mJPush";

    @Override
    public void onReceive(Context context, Intent intent) {
        //intent:各种类型的信息
        Bundle bundle = intent.getExtras();
        //CASE-1 极光推送SDK注册成功,cn.jpush.android.registrationID-JPush用户的注册id
        //可用于给指定的用户推送消息
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())){
            // Saved under the key registrationId in the default SPUtils store, and a later
            // registration broadcast overwrites it.
            String rid = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
            LogUtils.dTag(TAG,"JPush注册成功,Registration Id="+rid);
            //极光推送,Registration_id用于给指定的用户推送消息
            SPUtils.getInstance().put("registrationId",rid);
        }else if(JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())){
            //CASE-2 极光推送SDK的消息自定义消息送达
            LogUtils.dTag(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_EXTRA));
        }else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            //CASE-3  极光推送SDK的通知送达

            //通知监听权限未开启时跳转到通知访问设置
            if (!isNotificationListenersEnabled()) {
                // The check runs on each notification arrival, so the settings screen keeps
                // opening until this package is enabled; the application context works because
                // gotoNotificationAccessSetting adds FLAG_ACTIVITY_NEW_TASK.
                gotoNotificationAccessSetting(BaseApplication.getContext());
            }

            //通知内容
            String notificationAlert = bundle.getString(JPushInterface.EXTRA_ALERT);
            String notificationContentExtra = bundle.getString(JPushInterface.EXTRA_EXTRA);
            LogUtils.dTag(TAG, "[MyReceiver] 接收到推送下来的通知: extra=" + notificationContentExtra+",alert="+notificationAlert);

            //通知的ID
            bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
            //将通知内容转换成JPushBean
            JpushBean jpushBean = JsonFormat.deserialize(notificationContentExtra, JpushBean.class);

            // A null bean still lets the alert play, so voice is skipped only when the extra
            // parses and needVoice is not y.
            if (isAllowPlayVoice(jpushBean)) {
                XfManager.playVoice(context, notificationAlert);
            }

            //CASE-4 用户点击了通知之后收到的消息
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            LogUtils.dTag(TAG, "[MyReceiver] 用户点击打开了通知: " + bundle.getString(JPushInterface.EXTRA_EXTRA));
            //打开自定义的Activity
            JpushBean jpushBean = JsonFormat.deserialize(bundle.getString(JPushInterface.EXTRA_EXTRA), JpushBean.class);
            // jpushBean may be null here, and toPage then falls back to HomeActivity.
            toPage(context, jpushBean);

        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
            //CASE-5 用户收到HTML网页的自定义消息
            LogUtils.dTag(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

        } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
            //CASE-6 连接发生改变
            boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
            // A missing extra reads as false.
            LogUtils.dTag(TAG, "[MyReceiver] " + intent.getAction() + " connected state change to " + connected);
        } else {
            LogUtils.dTag(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    /**
     * 根据推送的消息类型跳转相应的页面
     * @param context 上下文
     * @param jpushBean  intent携带的数据
     */
    private void toPage(Context context,JpushBean jpushBean) {
        // The intent gets no component; the chosen Activity class travels as the extra
        // noticeToActivity, together with the bean.
        Intent intent = new Intent();
        //目前默认跳转的页面
        Class toPageClass = HomeActivity.class;

        //根据消息类型msgType选择跳转的页面, 没有类型时打开默认页面
        switch (jpushBean == null || jpushBean.getMsgType() == null ? "" : jpushBean.getMsgType()) {
            // Example: msgType "3" opens AlarmActivity, while a null bean, a null msgType or an
            // unlisted value such as "5" falls to the default, HomeActivity.
            case "1":
                toPageClass = BatchActivity.class;
                break;
            case "2":
                toPageClass = OrderDetailActivity.class;
                break;
            case "3":
                toPageClass = AlarmActivity.class;
                break;
            case "4":
                toPageClass = ChooseBatchActivity.class;
                break;

            default:
                break;
        }
        // putExtra takes the Class object because Class is Serializable.
        intent.putExtra("noticeToActivity", toPageClass);
        intent.putExtra("FORM_NOTICE_OPEN_DATA", jpushBean);
        ServiceHelper.startActivityWithAppIsRuning(context, intent, "com.garvevex.qns.user");
    }

    /**
     * 是否允许根据推送的参数语音播放
     * @param jpushBean 推送参数实体类
     * @return 参数为空时允许,否则needVoice为y时允许
     */
    private boolean isAllowPlayVoice(JpushBean jpushBean) {
        // No payload means voice plays.
        if (jpushBean == null) {
            return true;
        }
        // 是否需要语音,是否y
        if (TextUtils.equals(jpushBean.getNeedVoice(), "y")) {
            return true;
        }
        // Any other value, including "Y", "n" or null, turns voice off, because the comparison is
        // exact and case-sensitive.
        return false;
    }

    //通知设置
    private static final String ENABLED_NOTIFICATION_LISTENERS = "enabled_notification_listeners";

    //本应用是否已开启通知监听权限
    private boolean isNotificationListenersEnabled() {
        // The secure setting is a colon-separated list of flattened ComponentNames such as
        // pkg/cls, and any entry whose package matches counts, whatever listener class it names.
        String pkgName = UIUtils.getPackageName();
        final String flat = Settings.Secure.getString(BaseApplication.getContext().getContentResolver(), ENABLED_NOTIFICATION_LISTENERS);
        // A null or empty setting means no listener is enabled, so the result is false.
        if (!TextUtils.isEmpty(flat)) {
            final String[] names = flat.split(":");
            for (int i = 0; i < names.length; i++) {
                // Entries that fail to parse give null and are skipped.
                final ComponentName cn = ComponentName.unflattenFromString(names[i]);
                if (cn != null) {
                    if (TextUtils.equals(pkgName, cn.getPackageName())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Tries the standard notification-listener settings action first, then an explicit Settings
     * component, and returns true as soon as a start call does not throw.
     */
    public static boolean gotoNotificationAccessSetting(Context context) {
        try {
            Intent intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
            // Needed because the caller passes the application context, not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;

        } catch (ActivityNotFoundException e) {//普通情况下找不到的时候需要再特殊处理找一次
            // The fallback runs only when the standard action has no handler; any other exception
            // from the first start propagates to the caller.
            try {
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ComponentName cn = new ComponentName("com.android.settings", "com.android.settings.Settings$NotificationAccessSettingsActivity");
                intent.setComponent(cn);
                intent.putExtra(":settings:show_fragment", "NotificationAccessSettings");
                context.startActivity(intent);
                return true;

            } catch (Exception e1) {
                e1.printStackTrace();
                // Any failure of the fallback, not just a missing activity, shows this toast and
                // ends in false.
                Toast.makeText(context, "对不起，您的手机暂不支持", Toast.LENGTH_SHORT).show();
            }
            e.printStackTrace();
        }
        return false;
    }

}
