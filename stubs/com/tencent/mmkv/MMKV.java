// Stand-in for Tencent MMKV (com.tencent:mmkv), whose native library cannot run here.
// Only the members the app calls; a real key-value store kept in the application's SharedPreferences.
package com.tencent.mmkv;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

public class MMKV {
    private static MMKV defaultInstance;

    private final Context context;
    private final SharedPreferences prefs;

    private MMKV(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE);
    }

    /** The default store of the running application (MMKV's "mmkv.default"). */
    public static synchronized MMKV defaultMMKV() {
        // Needs no MMKV.initialize call, unlike the library, which throws when defaultMMKV runs
        // before initialization; values live in SharedPreferences, not MMKV's own files.
        Application app = ActivityThread.currentApplication();
        if (defaultInstance == null || defaultInstance.context != app) {
            defaultInstance = new MMKV(app);
        }
        return defaultInstance;
    }

    public boolean encode(String key, int value) {
        return prefs.edit().putInt(key, value).commit();
    }

    public boolean encode(String key, long value) {
        return prefs.edit().putLong(key, value).commit();
    }

    public boolean encode(String key, boolean value) {
        return prefs.edit().putBoolean(key, value).commit();
    }

    public boolean encode(String key, String value) {
        return prefs.edit().putString(key, value).commit();
    }

    public int decodeInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public long decodeLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    public boolean decodeBool(String key) {
        return decodeBool(key, false);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public String decodeString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }
}
