/*
 * Resizes an activity's content child to the visible window height while the keyboard is up and
 * restores its original height when it goes. Each call makes one instance that listens to every
 * global layout of that child; the listener keeps the instance alive.
 */
package com.garvevex.qns.user.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * adjustResize does nothing under the translucent status bar; this resizes the content view by
 * hand while the soft keyboard covers more than a quarter of the screen.
 */
public final class SoftHideKeyBoardUtil {

    private final View childOfContent;
    private final ViewGroup.LayoutParams layoutParams;
    private final int originalHeight;
    private int usableHeightPrevious;

    public static void assistActivity(Activity activity) {
        new SoftHideKeyBoardUtil(activity);
    }

    private SoftHideKeyBoardUtil(Activity activity) {
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        childOfContent = content.getChildAt(0);
        layoutParams = childOfContent.getLayoutParams();
        originalHeight = layoutParams.height;
        childOfContent.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResizeChildOfContent);
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        childOfContent.getWindowVisibleDisplayFrame(r);
        // Skipping an unchanged frame stops the requestLayout below from setting the same height
        // again on each layout pass it causes.
        if (r.bottom <= 0 || r.bottom == usableHeightPrevious) {
            return;
        }
        usableHeightPrevious = r.bottom;
        int screenHeight = childOfContent.getRootView().getHeight();
        // With a 2000 px root and visible bottom 1200, 800 > 500, so the child is sized to 1200
        // minus its top in the window; at bottom 1900, 100 < 500 restores the saved height.
        if (screenHeight - r.bottom > screenHeight / 4) {
            int[] location = new int[2];
            childOfContent.getLocationInWindow(location);
            layoutParams.height = r.bottom - location[1];
        } else {
            layoutParams.height = originalHeight;
        }
        childOfContent.requestLayout();
    }
}
