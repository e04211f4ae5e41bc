package com.garvevex.qns.user.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Turns a request map, list or bean into a JSON request body. Null values are left out.
 */
public final class Json2RequestBodyUtil {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final Gson GSON = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();

    private Json2RequestBodyUtil() {
    }

    public static RequestBody convertToRequestBody(Object param) {
        return RequestBody.create(JSON, GSON.toJson(param));
    }
}
