package com.necer.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.necer.enumeration.SelectedModel;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.painter.CalendarPainter;

import org.joda.time.DateTimeConstants;
import org.joda.time.LocalDate;

/**
 * Stand-in for NCalendar 4.x's Miui10Calendar: a vertical layout whose first row is this week
 * (Monday to Sunday), above the children given in XML. Each day is a cell (android:id/text1, its
 * text the day of month) drawn by the painter; a tap selects it and fires the listener, which also
 * fires once after set-up with today.
 */
public class Miui10Calendar extends LinearLayout {
    private final LinearLayout week;
    private LocalDate selected = LocalDate.now();
    private CalendarPainter painter;
    private OnCalendarChangedListener listener;

    public Miui10Calendar(Context context) {
        this(context, null);
    }

    public Miui10Calendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        week = new LinearLayout(context);
        LocalDate monday = selected.withDayOfWeek(DateTimeConstants.MONDAY);
        for (int i = 0; i < 7; i++) {
            week.addView(new Day(context, monday.plusDays(i)), new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        addView(week, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (52 * getResources().getDisplayMetrics().density)));
    }

    public void setSelectedMode(SelectedModel model) {
    }

    public void setCalendarPainter(CalendarPainter painter) {
        this.painter = painter;
        notifyCalendar();
    }

    public void toWeek() {
    }

    public void setOnCalendarChangedListener(OnCalendarChangedListener listener) {
        this.listener = listener;
        post(() -> select(selected));
    }

    /** Redraws every day, e.g. after the painter's data changed. */
    public void notifyCalendar() {
        for (int i = 0; i < week.getChildCount(); i++) {
            week.getChildAt(i).invalidate();
        }
    }

    private void select(LocalDate date) {
        selected = date;
        notifyCalendar();
        if (listener != null) {
            listener.onCalendarChange(this, date.getYear(), date.getMonthOfYear(), date);
        }
    }

    private class Day extends TextView {
        private final LocalDate date;
        private final RectF rect = new RectF();

        Day(Context context, LocalDate date) {
            super(context);
            this.date = date;
            setId(android.R.id.text1);
            setGravity(Gravity.CENTER);
            setText(String.valueOf(date.getDayOfMonth()));
            setOnClickListener(v -> select(this.date));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (painter == null) {
                super.onDraw(canvas);
                return;
            }
            rect.set(0, 0, getWidth(), getHeight());
            painter.onDrawDay(canvas, rect, date, date.equals(selected));
        }
    }
}
