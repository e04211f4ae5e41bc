/*
 * Paints each calendar day cell: an optional filled circle, the day number and a small status dot.
 * The two maps decide the dot and are replaced as a whole through setFeedHistoryMap, which asks
 * the calendar to redraw; one Paint is reused and its colour is set before every shape.
 */
package com.garvevex.qns.user.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.necer.calendar.Miui10Calendar;
import com.necer.painter.CalendarPainter;

import org.joda.time.LocalDate;

import java.util.HashMap;
import java.util.Map;

/**
 * Draws the report calendar's days: the selected day on a green circle, a green dot under days
 * with a record and an orange dot under days that should have one but have none.
 */
public class BreedingReportPainter implements CalendarPainter {

    private static final int GREEN = Color.parseColor("#33AD37");
    private static final int ORANGE = Color.rgb(224, 151, 16);
    private static final int TEXT = Color.parseColor("#333333");

    private final Miui10Calendar calendar;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private Map<LocalDate, String> reportedMap = new HashMap<>();
    private Map<LocalDate, String> unreportedMap = new HashMap<>();

    public BreedingReportPainter(Context context, Miui10Calendar calendar) {
        this.calendar = calendar;
        // Density converts the dp values used in drawing to pixels; the text size uses
        // scaledDensity, so 15 follows the user's font scale.
        density = context.getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(15 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * A day in both maps counts as reported.
     */
    public void setFeedHistoryMap(Map<LocalDate, String> reportedMap, Map<LocalDate, String> unreportedMap) {
        this.reportedMap = reportedMap;
        this.unreportedMap = unreportedMap;
        calendar.notifyCalendar();
    }

    @Override
    public void onDrawDay(Canvas canvas, RectF rect, LocalDate date, boolean selected) {
        float cx = rect.centerX();
        float cy = rect.centerY();
        if (selected) {
            paint.setColor(GREEN);
            // Radius is half the cell's shorter side less 4 dp, so the circle stays inside cells
            // that are not square.
            canvas.drawCircle(cx, cy, Math.min(rect.width(), rect.height()) / 2 - 4 * density, paint);
        }
        paint.setColor(selected ? Color.WHITE : date.equals(LocalDate.now()) ? GREEN : TEXT);
        // Ascent is negative, so with ascent -40 and descent 10 the baseline sits at cy + 15,
        // which centres the digits vertically.
        canvas.drawText(String.valueOf(date.getDayOfMonth()), cx, cy - (paint.descent() + paint.ascent()) / 2, paint);

        boolean reported = reportedMap.containsKey(date);
        if (reported || unreportedMap.containsKey(date)) {
            // On the green selected circle the dot is drawn white so it stays visible.
            paint.setColor(selected ? Color.WHITE : reported ? GREEN : ORANGE);
            canvas.drawCircle(cx, rect.bottom - 8 * density, 2.5f * density, paint);
        }
    }
}
