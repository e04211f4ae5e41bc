package com.github.mikephil.charting.components;

import android.graphics.Canvas;

/** Stand-in for MPAndroidChart's IMarker: what a chart shows over the touched point. */
public interface IMarker {
    void refreshContent(float value);

    void draw(Canvas canvas, float posX, float posY);
}
