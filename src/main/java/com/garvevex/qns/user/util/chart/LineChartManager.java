package com.garvevex.qns.user.util.chart;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.charts.LineChart;

import java.util.List;

/**
 * Sets up the environment chart: one line of readings over "HH:mm" labels, a description and a
 * filled area under the line.
 */
public class LineChartManager {

    private final LineChart lineChart;

    public LineChartManager(LineChart lineChart, Context context) {
        this.lineChart = lineChart;
        lineChart.setDescription("");
        lineChart.setFillDrawable(null);
    }

    /**
     * Label i belongs to value i.
     */
    public void showLineChart(List<String> xLabels, List<Float> yValues, int color) {
        lineChart.setData(xLabels, yValues, color);
    }

    public void setDescription(String text) {
        lineChart.setDescription(text);
    }

    /**
     * Fills under the one line with the first drawable; colors[i] is the plain-colour
     * counterpart of drawables[i], which the chart does not need.
     */
    public void toggleFilled(Drawable[] drawables, int[] colors, boolean filled) {
        lineChart.setFillDrawable(filled && drawables != null && drawables.length > 0 ? drawables[0] : null);
    }
}
