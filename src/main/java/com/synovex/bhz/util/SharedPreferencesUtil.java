/*
 * Stores strings and booleans in one private preferences file named "bhz_data". Setters write with
 * apply, which updates memory at once and saves to disk in the background.
 */
package com.synovex.bhz.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地存储
 */
public class SharedPreferencesUtil {

    private static final String FILE_NAME = "bhz_data";

    private static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void setSharedPreferencesData(Context context, String key, String value) {
        getSharedPreferences(context).edit().putString(key, value).apply();
    }

    public static void setSharedPreferencesData(Context context, String key, boolean value) {
        getSharedPreferences(context).edit().putBoolean(key, value).apply();
    }

    /**
     * 未保存时返回 ""
     */
    public static String getSharedPreferencesData(Context context, String key) {
        // A missing key returns "", which callers treat as unset.
        return getSharedPreferences(context).getString(key, "");
    }

    public static boolean getBooleanSharedPreferencesData(Context context, String key, boolean defValue) {
        // The caller chooses the default for a missing key.
        return getSharedPreferences(context).getBoolean(key, defValue);
    }
}
