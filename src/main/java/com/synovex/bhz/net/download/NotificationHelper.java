/*
 * Sends the user to the system notification settings for this app, choosing the settings screen by
 * Android version. Both public methods start an activity from the stored Context, and the
 * per-channel method falls back to the app-wide one below Android 8.0.
 */
package com.synovex.bhz.net.download;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * 打开系统通知设置
 */
public class NotificationHelper {

    private Context mContext;

    public NotificationHelper(Context context) {
        this.mContext = context;
    }

    /**
     * 打开某个通知渠道的设置页（8.0 以下打开应用通知设置）
     */
    public void openChannelSetting(String channelId) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            openNotificationSetting();
            return;
        }
        Intent intent = new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, mContext.getPackageName());
        intent.putExtra(Settings.EXTRA_CHANNEL_ID, channelId);
        // NEW_TASK lets startActivity work when the stored Context is not an Activity, such as the
        // application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /**
     * 打开应用的通知设置页（8.0 以下打开应用详情页）
     */
    public void openNotificationSetting() {
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, mContext.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The app details screen is found by a package: URI built from this app's package
            // name.
            intent.setData(Uri.fromParts("package", mContext.getPackageName(), null));
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }
}
