/*
 * A plain LinearLayout subclass: its three constructors only pass their arguments to the parent,
 * so it lays out children exactly as LinearLayout does, adding no behaviour.
 */
package com.garvevex.qns.user.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Holder of the guide pages' indicator (activity_guide).
 */
public class MyIndicatorLayout extends LinearLayout {

    public MyIndicatorLayout(Context context) {
        super(context);
    }

    public MyIndicatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyIndicatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
