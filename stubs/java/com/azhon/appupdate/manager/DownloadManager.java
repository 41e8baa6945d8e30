/*
 * Stand-in for azhon's AppUpdate (not served): download() fetches apkUrl with OkHttp on a
 * background thread into the app's external cache dir under apkName, then posts a notification
 * with the small icon saying whether it finished or failed.
 */
package com.azhon.appupdate.manager;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import com.azhon.appupdate.config.UpdateConfiguration;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadManager {
    private static final String CHANNEL_ID = "appUpdate";
    private static final int NOTIFY_ID = 1011;

    private final Context context;
    private String apkName;
    private String apkUrl;
    private int smallIcon;

    private DownloadManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static DownloadManager getInstance(Context context) {
        // Each call builds a new manager, while the library's getInstance keeps one shared
        // instance and answers it every time.
        return new DownloadManager(context);
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public DownloadManager setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    public DownloadManager setConfiguration(UpdateConfiguration configuration) {
        // The configuration is ignored here, while the library keeps it and reads its settings,
        // such as setUsePlatform, during the download.
        return this;
    }

    public void download() {
        File apk = new File(context.getExternalCacheDir(), apkName);
        new Thread(() -> {
            String text;
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(apkUrl).build()).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code());
                }
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(apk)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                    }
                }
                text = "下载完成：" + apk.getName();
            } catch (IOException | IllegalArgumentException e) {
                apk.delete();
                text = "下载失败：" + e.getMessage();
            }
            String content = text;
            // Only this one notification follows the download, while the library also shows
            // progress and opens the installer for the finished APK.
            new Handler(Looper.getMainLooper()).post(() -> notify(content));
        }).start();
    }

    private void notify(String content) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "应用更新", NotificationManager.IMPORTANCE_LOW));
        }
        manager.notify(NOTIFY_ID, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(smallIcon)
                .setContentTitle("版本更新")
                .setContentText(content)
                .build());
    }
}
