/*
 * Measures and clears the app's cache: the internal cache directory always, and the external cache
 * directory only while external storage is mounted. Size is summed recursively over all files and
 * reported as KB, MB or GB text. Clearing empties both directories but keeps the directories
 * themselves.
 */
package com.synovex.bhz.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.Locale;

/**
 * 缓存大小与清理（内部缓存目录和外部缓存目录）
 */
public class DataCleanManager {

    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    private static long getFolderSize(File file) {
        // Null or missing paths count as 0, and a directory whose listFiles returns null also adds
        // 0.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File child : files) {
            // Contents go first because File.delete fails on a non-empty directory; a failed
            // delete is not reported.
            deleteContents(child);
            child.delete();
        }
    }

    /**
     * 如 "0.0KB"、"1.5MB"
     */
    private static String getFormatSize(long size) {
        // 0 bytes gives "0.0KB", and 1572864 bytes is 1536 KB, so "1.5MB". Locale.US keeps a dot
        // as the decimal separator.
        double kb = size / 1024.0;
        if (kb < 1024) {
            return String.format(Locale.US, "%.1fKB", kb);
        }
        double mb = kb / 1024;
        if (mb < 1024) {
            return String.format(Locale.US, "%.1fMB", mb);
        }
        return String.format(Locale.US, "%.1fGB", mb / 1024);
    }
}
