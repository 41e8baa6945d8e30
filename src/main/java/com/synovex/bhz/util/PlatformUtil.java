/*
 * Reads this app's version code from the package manager, returning 0 when the package lookup
 * fails.
 */
package com.synovex.bhz.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 应用信息
 */
public class PlatformUtil {

    /**
     * 当前版本号，取不到时为 0
     */
    public static int getVersionCode(Context context) {
        try {
            // Flags 0 asks for the basic package info only.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
