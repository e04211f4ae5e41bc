// Stand-in for hss01248 dialog's ConfigBean: the dialog (created at build time, so `dialog` is usable at once)
// with its gravity, width and height caps and cancel flags. It shows in the top activity when the content
// view was inflated with a non-activity context.
package com.hss01248.dialog.config;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.blankj.utilcode.util.ActivityUtils;

public class ConfigBean {
    public Dialog dialog;
    private final View contentView;
    private float maxHeightPercent;
    private float forceWidthPercent;

    public ConfigBean(View contentView, int gravity) {
        this.contentView = contentView;
        dialog = new Dialog(activityOf(contentView.getContext()));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(contentView);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        dialog.getWindow().setGravity(gravity);
    }

    private static Context activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return ActivityUtils.getTopActivity();
    }

    public ConfigBean setMaxHeightPercent(float percent) {
        maxHeightPercent = percent;
        return this;
    }

    public ConfigBean setForceWidthPercent(float percent) {
        forceWidthPercent = percent;
        return this;
    }

    public ConfigBean setCancelable(boolean cancelable, boolean outsideTouchCancel) {
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(outsideTouchCancel);
        return this;
    }

    public Dialog show() {
        DisplayMetrics metrics = contentView.getResources().getDisplayMetrics();
        int width = forceWidthPercent > 0 ? (int) (metrics.widthPixels * forceWidthPercent) : ViewGroup.LayoutParams.WRAP_CONTENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (maxHeightPercent > 0) {
            int max = (int) (metrics.heightPixels * maxHeightPercent);
            int widthSpec = width > 0 ? View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
                    : View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.AT_MOST);
            contentView.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            if (contentView.getMeasuredHeight() > max) {
                height = max;
            }
        }
        dialog.getWindow().setLayout(width, height);
        dialog.show();
        return dialog;
    }
}
