/*
 * Draws straight onto the canvas, and unlike MPAndroidChart it has no axis objects, legend, zoom,
 * drag or animation. The bounds and min/max used by onTouchEvent come from the last onDraw, so
 * touches before the first draw are ignored.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.IMarker;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MPAndroidChart's LineChart: one line of values over x labels, with min/max on the
 * left, an optional fill drawable under the line, a description, and the marker over the point
 * nearest a touch.
 */
public class LineChart extends View {
    private List<String> labels = new ArrayList<>();
    private List<Float> values = new ArrayList<>();
    private int color = Color.BLACK;
    private Drawable fill;
    private String description = "";
    private IMarker marker;
    private int highlight = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float dp = getResources().getDisplayMetrics().density;
    private float left, top, right, bottom, min, max;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * This takes plain label and value lists with one colour, where MPAndroidChart's LineChart
     * takes a LineData holding datasets.
     */
    public void setData(List<String> labels, List<Float> values, int color) {
        this.labels = labels;
        this.values = values;
        this.color = color;
        highlight = -1;
        invalidate();
    }

    /** Null draws no fill. */
    public void setFillDrawable(Drawable fill) {
        this.fill = fill;
        invalidate();
    }

    /**
     * This takes a plain string here, whereas MPAndroidChart 3.x's setDescription takes a
     * Description object.
     */
    public void setDescription(String description) {
        this.description = description;
        invalidate();
    }

    public void setMarker(IMarker marker) {
        this.marker = marker;
    }

    private float x(int i) {
        int n = values.size();
        return n == 1 ? (left + right) / 2 : left + i * (right - left) / (n - 1);
    }

    private float y(int i) {
        return bottom - (values.get(i) - min) / (max - min) * (bottom - top);
    }

    private static String text(float v) {
        return v == (int) v ? String.valueOf((int) v) : String.format("%.1f", v);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = values.size();
        if (n == 0) return;
        min = Float.MAX_VALUE;
        max = -Float.MAX_VALUE;
        for (Float v : values) {
            min = Math.min(min, v);
            max = Math.max(max, v);
        }
        if (max == min) {
            max += 1;
            min -= 1;
        }
        left = paint.measureText(text(max).length() > text(min).length() ? text(max) : text(min)) + 8 * dp;
        top = 16 * dp;
        right = getWidth() - 16 * dp;
        bottom = getHeight() - 20 * dp;

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.GRAY);
        canvas.drawText(text(max), 2 * dp, top + paint.getTextSize() / 2, paint);
        canvas.drawText(text(min), 2 * dp, bottom, paint);
        float labelWidth = paint.measureText("00:00") + 8 * dp;
        int step = (int) Math.ceil(n * labelWidth / Math.max(1, right - left + labelWidth));
        for (int i = 0; i < n && i < labels.size(); i += Math.max(1, step)) {
            canvas.drawText(labels.get(i), x(i) - paint.measureText(labels.get(i)) / 2, getHeight() - 6 * dp, paint);
        }
        if (description != null && !description.isEmpty()) {
            canvas.drawText(description, right - paint.measureText(description), top - 4 * dp, paint);
        }
        canvas.drawLine(left, bottom, right, bottom, paint);

        path.reset();
        for (int i = 0; i < n; i++) {
            if (i == 0) path.moveTo(x(i), y(i));
            else path.lineTo(x(i), y(i));
        }
        if (fill != null) {
            Path area = new Path(path);
            area.lineTo(x(n - 1), bottom);
            area.lineTo(x(0), bottom);
            area.close();
            canvas.save();
            canvas.clipPath(area);
            fill.setBounds((int) left, (int) top, (int) right, (int) bottom);
            fill.draw(canvas);
            canvas.restore();
        }
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * dp);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < n; i++) {
            canvas.drawCircle(x(i), y(i), 3 * dp, paint);
        }
        paint.setStrokeWidth(0);
        if (marker != null && highlight >= 0 && highlight < n) {
            marker.draw(canvas, x(highlight), y(highlight));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int n = values.size();
        if (n == 0 || right <= left) return false;
        int i = n == 1 ? 0 : Math.round((event.getX() - left) / (right - left) * (n - 1));
        highlight = Math.max(0, Math.min(n - 1, i));
        if (marker != null) marker.refreshContent(values.get(highlight));
        invalidate();
        return true;
    }
}
