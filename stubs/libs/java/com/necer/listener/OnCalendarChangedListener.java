package com.necer.listener;

import com.necer.calendar.Miui10Calendar;

import org.joda.time.LocalDate;

/** Stand-in for NCalendar 4.x's OnCalendarChangedListener: the selected day changed. */
public interface OnCalendarChangedListener {
    void onCalendarChange(Miui10Calendar calendar, int year, int month, LocalDate localDate);
}
