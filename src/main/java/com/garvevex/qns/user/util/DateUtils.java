package com.garvevex.qns.user.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 日期工具. The server sends and takes dates as "yyyy-MM-dd HH:mm:ss". A new SimpleDateFormat is
 * made per call, as SimpleDateFormat is not thread-safe.
 */
public final class DateUtils {

    private static final String YMD = "yyyy-MM-dd";
    private static final String YMD_HMS = "yyyy-MM-dd HH:mm:ss";

    private DateUtils() {
    }

    private static String format(Date date, String pattern) {
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd" or epoch millis. Returns null for null or
     * unparseable input, never throws (called inside adapter binds).
     */
    public static Date getTimeDate(String s) {
        if (TextUtils.isEmpty(s)) {
            return null;
        }
        s = s.trim();
        if (s.matches("\\d{9,}")) {
            return new Date(Long.parseLong(s));
        }
        try {
            return new SimpleDateFormat(YMD_HMS, Locale.CHINA).parse(s);
        } catch (ParseException e) {
            try {
                return new SimpleDateFormat(YMD, Locale.CHINA).parse(s);
            } catch (ParseException e1) {
                return null;
            }
        }
    }

    public static String getTimeYMD(Date date) {
        return format(date, YMD);
    }

    public static String getTimeYMD_(Date date) {
        return format(date, YMD);
    }

    public static String getTimeYMD_HMS(Date date) {
        return format(date, YMD_HMS);
    }

    public static String getTimeDateHHMM(Date date) {
        return format(date, "HH:mm");
    }

    public static String nowDate() {
        return format(new Date(), YMD);
    }

    public static String nowDateHMS() {
        return format(new Date(), YMD_HMS);
    }

    public static String nowDate_() {
        return format(new Date(), YMD);
    }

    public static String nowDateLine() {
        return format(new Date(), YMD);
    }

    /**
     * start <= now <= end, both ends included.
     */
    public static boolean isEffectiveDate(Date now, Date start, Date end) {
        return now != null && start != null && end != null
                && !now.before(start) && !now.after(end);
    }

    /**
     * Every day from start to end, both included, as "yyyy-MM-dd" in a mutable list; empty when
     * end is before start or either does not parse.
     */
    public static List<String> getBetweenDates(String start, String end) {
        List<String> days = new ArrayList<>();
        Date startDate = getTimeDate(start);
        Date endDate = getTimeDate(end);
        if (startDate == null || endDate == null) {
            return days;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(startDate);
        while (!calendar.getTime().after(endDate)) {
            days.add(format(calendar.getTime(), YMD));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    /**
     * Whether d1 is not before d2 ("yyyy-MM-dd"). Equal days count, so today stays open for a
     * report after it is picked again in the calendar, as on the first load.
     */
    public static boolean isDateOneBigger(String d1, String d2) {
        Date one = getTimeDate(d1);
        Date two = getTimeDate(d2);
        return one != null && two != null && !one.before(two);
    }

    /**
     * 1-12.
     */
    public static int getCurrentMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    /**
     * Range of the delivery-date picker: today to a year ahead.
     */
    public static Calendar startDate() {
        return Calendar.getInstance();
    }

    public static Calendar endDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, 1);
        return calendar;
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" shown as "yyyy.MM.dd HH:mm"; "" when it does not parse.
     */
    public static String _2dot(String time) {
        return format(getTimeDate(time), "yyyy.MM.dd HH:mm");
    }
}
