package com.garvevex.qns.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Stack of the app's open screens, the newest last. BaseActivity adds each screen in onCreate and
 * removes it in onDestroy. The list itself serves as the lock.
 */
public class ActivityManager {

    private static final ActivityManager INSTANCE = new ActivityManager();

    private final List<Activity> activityList = new LinkedList<>();

    private ActivityManager() {
    }

    public static ActivityManager getInstance() {
        return INSTANCE;
    }

    public List<Activity> getActivityList() {
        return activityList;
    }

    public void add(Activity activity) {
        synchronized (activityList) {
            activityList.add(activity);
        }
    }

    public void remove(Activity activity) {
        synchronized (activityList) {
            activityList.remove(activity);
        }
    }

    /**
     * The most recently opened screen still on the stack, or null when there is none.
     */
    public Activity getCurrentActivity() {
        synchronized (activityList) {
            return activityList.isEmpty() ? null : activityList.get(activityList.size() - 1);
        }
    }

    public void killAll() {
        List<Activity> copy;
        synchronized (activityList) {
            copy = new ArrayList<>(activityList);
            activityList.clear();
        }
        for (Activity activity : copy) {
            activity.finish();
        }
    }

    /**
     * Opens clz on top of a cleared stack and finishes every other screen.
     */
    public void launcherActivityWithClearTop(Class<? extends Activity> clz) {
        Activity current = getCurrentActivity();
        Context context = current != null ? current : BaseApplication.getContext();
        Intent intent = new Intent(context, clz);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
        List<Activity> copy;
        synchronized (activityList) {
            copy = new ArrayList<>(activityList);
        }
        for (Activity activity : copy) {
            if (!clz.isInstance(activity)) {
                activity.finish();
            }
        }
    }
}
