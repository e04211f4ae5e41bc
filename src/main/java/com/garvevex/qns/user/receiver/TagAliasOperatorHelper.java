/*
 * Lazily creates one shared helper that retries JPush alias setting. When an alias operation
 * reports a nonzero error code, onAliasOperatorResult posts a delayed message to mHandler, which
 * later calls JPushInterface.setAlias with the same alias and the next sequence number. Tag
 * results are only logged.
 */
package com.garvevex.qns.user.receiver;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

import com.blankj.utilcode.util.LogUtils;
import com.garvevex.qns.user.util.UIUtils;

import java.util.Set;

/**
 * @description: 极光推送别名设置
 */
public class TagAliasOperatorHelper {
    private static final String TAG = "mJPush";
    /**
     * Each retry pre-increments this before use, so from 1 the first retry sends sequence 2.
     */
    public static int sequence = 1;

    private static final int MSG_SET_ALIAS = 1;

    private Context context;
    private static TagAliasOperatorHelper mInstance;

    /**
     * init is not called here, so context stays null until a caller runs init.
     */
    public static TagAliasOperatorHelper getInstance() {
        if (mInstance == null) {
            synchronized (TagAliasOperatorHelper.class) {
                if (mInstance == null) {
                    mInstance = new TagAliasOperatorHelper();
                }
            }
        }
        return mInstance;
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the singleton, so the
     * first getInstance call needs a Looper thread.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    LogUtils.e("Set alias in handler.");
                    JPushInterface.setAlias(UIUtils.getContext(), ++sequence, (String) msg.obj);
                    break;
                default:
                    LogUtils.e("Unhandled msg - " + msg.what);
            }
        }
    };

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        String alias = jPushMessage.getAlias();
        if (jPushMessage.getErrorCode() != 0) {
            String logs = "Failed to set alias and tags due to timeout. Try again after 60s.极光推送别名设置失败，60秒后重试";
            LogUtils.dTag(TAG, logs);
            // 1000 * 60 ms is 60 seconds; if the retried call's result comes back here with an
            // error, another retry is scheduled.
            mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
        }
    }

    public void init(Context context) {
        if (context != null) {
            // Keeps only the application context, and a null argument leaves the field unchanged.
            this.context = context.getApplicationContext();
        }
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        // This local shadows the static counter and is only logged.
        int sequence = jPushMessage.getSequence();
        LogUtils.e(TAG, "action - onTagOperatorResult, sequence:" + sequence + ",tags:" + jPushMessage.getTags());
        LogUtils.e(TAG, "tags size:" + jPushMessage.getTags().size());
        init(context);
    }

    /**
     * Holds an action code, a tag set, an alias and whether the action targets the alias; toString
     * prints all four.
     */
    public static class TagAliasBean {
        int action;
        Set<String> tags;
        String alias;
        boolean isAliasAction;

        @Override
        public String toString() {
            return "TagAliasBean{" +
                    "action=" + action +
                    ", tags=" + tags +
                    ", alias='" + alias + '\'' +
                    ", isAliasAction=" + isAliasAction +
                    '}';
        }
    }
}
