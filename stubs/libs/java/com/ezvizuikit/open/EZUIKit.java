package com.ezvizuikit.open;

import android.app.Application;

/** Stand-in for the EZVIZ UIKit entry point: keeps the access token the players show. */
public class EZUIKit {
    static String accessToken;

    public static void initWithAppKey(Application application, String appKey) {
    }

    public static void setAccessToken(String token) {
        accessToken = token;
    }
}
