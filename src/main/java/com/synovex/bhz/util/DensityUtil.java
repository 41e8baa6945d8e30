/*
 * Reads the current screen width in pixels from the context's display metrics.
 */
package com.synovex.bhz.util;

import android.content.Context;

/**
 * 屏幕尺寸
 */
public class DensityUtil {

    /**
     * 屏幕宽度（px）
     */
    public static int screenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
