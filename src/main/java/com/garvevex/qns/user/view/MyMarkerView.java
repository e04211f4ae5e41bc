package com.garvevex.qns.user.view;

import android.content.Context;

import androidx.annotation.LayoutRes;

import com.github.mikephil.charting.components.MarkerView;

/**
 * The chart's marker: the touched reading in a bubble (custom_marker_view).
 */
public class MyMarkerView extends MarkerView {

    public MyMarkerView(Context context, @LayoutRes int layoutResource) {
        super(context, layoutResource);
    }
}
