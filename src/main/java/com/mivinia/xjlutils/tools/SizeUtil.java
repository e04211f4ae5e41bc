package com.mivinia.xjlutils.tools;

import com.blankj.utilcode.util.SizeUtils;

/**
 * Size conversion with the system display density (no Context needed).
 */
public class SizeUtil {

    public static int dp2px(float dp) {
        return SizeUtils.dp2px(dp);
    }
}
