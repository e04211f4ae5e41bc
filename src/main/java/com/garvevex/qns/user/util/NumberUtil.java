package com.garvevex.qns.user.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 数字格式化
 */
public final class NumberUtil {

    private NumberUtil() {
    }

    private static DecimalFormat decimalFormat(String pattern) {
        DecimalFormat format = new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.CHINA));
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format;
    }

    /**
     * "5.0" → "5", "5.50" → "5.5", "12" → "12". Exponent forms are returned as they are; null
     * gives "".
     */
    public static String subZeroAndDot(String s) {
        if (s == null) {
            return "";
        }
        if (s.indexOf('.') > 0 && s.indexOf('E') < 0 && s.indexOf('e') < 0) {
            s = s.replaceAll("0+$", "").replaceAll("\\.$", "");
        }
        return s;
    }

    /**
     * Money with two decimals, e.g. 4500 → "4500.00".
     */
    public static String dataFormat(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * No thousands separators, at most two decimals, e.g. 20.0 → "20".
     */
    public static String noGroupingUsed(double v) {
        return decimalFormat("0.##").format(v);
    }

    /**
     * With thousands separators, e.g. 12345.6 → "12,345.60".
     */
    public static String formatTosepara(float v) {
        return decimalFormat("#,##0.00").format(v);
    }

    /**
     * One decimal, half up: 5.55 → 5.6.
     */
    public static double fomatFloatOne(double v) {
        return BigDecimal.valueOf(v).setScale(1, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * Whole percentage done * 100 / total, 0-100; "0" when total is not positive.
     */
    public static String getPercent(int done, int total) {
        if (total <= 0) {
            return "0";
        }
        long percent = (long) done * 100 / total;
        return String.valueOf(Math.max(0, Math.min(100, percent)));
    }
}
