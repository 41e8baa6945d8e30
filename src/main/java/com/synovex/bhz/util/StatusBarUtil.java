/*
 * Adjusts the status bar of an activity's window. setTransparent makes the bar transparent and
 * lets content draw beneath it. setGradientColor then adds the bar's height as top padding, so the
 * view's own background shows behind the bar. setLightStatusBar can also switch the icon color on
 * Android 6.0 and later.
 */
package com.synovex.bhz.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏
 */
public class StatusBarUtil {

    /**
     * 状态栏透明，内容延伸到状态栏下，view 顶部留出状态栏高度，使 view 的背景（渐变）铺到状态栏
     */
    public static void setGradientColor(Activity activity, View view) {
        setTransparent(activity.getWindow());
        // Adds to the existing padding, so calling this twice on one view doubles the offset.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + getStatusBarHeight(activity),
                view.getPaddingRight(), view.getPaddingBottom());
    }

    /**
     * @param isLight       true 时状态栏文字图标为深色（6.0 起）
     * @param isTransparent true 时状态栏透明，内容延伸到状态栏下
     */
    public static void setLightStatusBar(Activity activity, boolean isLight, boolean isTransparent) {
        Window window = activity.getWindow();
        if (isTransparent) {
            setTransparent(window);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = window.getDecorView();
            int flags = decorView.getSystemUiVisibility();
            if (isLight) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                // Clearing the flag brings back light icons for use on a dark bar.
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(flags);
        }
    }

    private static void setTransparent(Window window) {
        // The translucent flag would tint the bar, so it is cleared before the window draws the
        // bar background itself in a transparent color.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    private static int getStatusBarHeight(Activity activity) {
        // Looks up the platform's status_bar_height dimension; when the resource is missing this
        // returns 0 and no padding is added.
        int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? activity.getResources().getDimensionPixelSize(resId) : 0;
    }
}
