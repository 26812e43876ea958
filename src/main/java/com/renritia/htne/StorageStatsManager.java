/*
 * Stores string and boolean settings in a private preferences file and reads device statistics for
 * the current AppContext. scanMediaSizes sums the SIZE column of each MediaStore collection
 * through sumSizes. It saves each total as formatted text, which getString calls read back later.
 */
package com.renritia.htne;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * The app's settings and storage readings, kept in SharedPreferences under their keys.
 */
public class StorageStatsManager {

    private static StorageStatsManager instance;

    private final Context context;
    private final SharedPreferences prefs;

    private StorageStatsManager(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences("storage_stats", Context.MODE_PRIVATE);
    }

    public static synchronized StorageStatsManager getInstance() {
        // Compared by identity, so a different AppContext object replaces the cached manager on
        // the next call.
        if (instance == null || instance.context != AppContext.getInstance()) {
            instance = new StorageStatsManager(AppContext.getInstance());
        }
        return instance;
    }

    public String getString(String key) {
        // A key that was never stored reads as an empty string.
        return prefs.getString(key, "");
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    /** The share of memory in use, in percent, from ActivityManager.MemoryInfo. */
    public int getMemoryUsage() {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        // For 4,000 total and 1,000 available this gives 3,000 * 100 / 4,000 = 75. Multiplying
        // before dividing keeps the integer result from rounding down to 0, and a zero total
        // returns 0.
        return info.totalMem > 0 ? (int) ((info.totalMem - info.availMem) * 100 / info.totalMem) : 0;
    }

    /** Sums the sizes of the device's videos, pictures and audio and keeps each as text. */
    public void scanMediaSizes() {
        putString("videoSize", sumSizes(MediaStore.Video.Media.EXTERNAL_CONTENT_URI));
        putString("imageFolders", sumSizes(MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
        putString("audioSize", sumSizes(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI));
    }

    private String sumSizes(Uri uri) {
        long total = 0;
        try (Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.MediaColumns.SIZE}, null, null, null)) {
            // A null cursor skips the loop and leaves the total at 0.
            while (cursor != null && cursor.moveToNext()) {
                total += cursor.getLong(0);
            }
        } catch (RuntimeException e) {
            // A query failure is reported, and the sizes summed up to that point are still
            // formatted and saved.
            ErrorReporter.report(e);
        }
        return FileSizeFormatter.format(total).toString();
    }
}
