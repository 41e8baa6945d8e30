/*
 * Parses JSON into a given class with one shared Gson instance, returning null instead of throwing
 * for empty input or a JsonParseException.
 */
package com.synovex.bhz.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * Gson 解析
 */
public class GsonUtil {

    private static final Gson gson = new Gson();

    /**
     * 空串或无法解析时返回 null
     */
    public static <T> T fromJson(String json, Class<T> cls) {
        // Empty covers both null and "", so an unsaved preference string parses to null.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return gson.fromJson(json, cls);
        } catch (JsonParseException e) {
            e.printStackTrace();
            return null;
        }
    }
}
