/*
 * Reads and writes single values in the private preferences file config, with each call going
 * through MyApplication's context.
 */
package com.example.mentaldrillun.okhttp.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.mentaldrillun.MyApplication;

/**
 * Static access to the app's settings, through the application's context.
 */
public class SharedPrefUtil {
    private static SharedPreferences prefs() {
        // Looked up anew on each call. It needs MyApplication.onCreate to have run first, since
        // the context is set there.
        return MyApplication.getContext().getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public static void putInt(String key, int value) {
        // apply writes to disk later, but a get made right after it in the same process already
        // sees the new value.
        prefs().edit().putInt(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }
}
