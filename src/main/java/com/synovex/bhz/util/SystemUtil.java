/*
 * Reads the phone model and the Android release string from android.os.Build, for callers that
 * report device details.
 */
package com.synovex.bhz.util;

import android.os.Build;

/**
 * 系统信息
 */
public class SystemUtil {

    /**
     * 手机型号
     */
    public static String getSystemModel() {
        return Build.MODEL;
    }

    /**
     * 系统版本号，如 "10"
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}
