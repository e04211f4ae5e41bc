package com.mivinia.xjlutils.tools;

import com.blankj.utilcode.util.TimeUtils;

import java.util.Date;

/**
 * Date text for request parameters and their signature.
 */
public class DateUtils {

    /**
     * "yyyy-MM-dd HH:mm:ss", the same pattern as the beans' Gson, so signed and sent text match.
     */
    public static String getDateFormat(Date date) {
        return TimeUtils.date2String(date, "yyyy-MM-dd HH:mm:ss");
    }
}
