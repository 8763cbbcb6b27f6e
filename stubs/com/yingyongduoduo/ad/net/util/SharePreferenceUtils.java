// Stand-in for the ad SDK's preference helper: typed get/put on one SharedPreferences file of
// the app ("sdk_prefs").
package com.yingyongduoduo.ad.net.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.yingyongduoduo.ad.net.NetApplication;

public class SharePreferenceUtils {
    public static final String FILE_NAME = "sdk_prefs";

    private static SharedPreferences prefs() {
        return NetApplication.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Reads the value stored under key, typed by defaultValue (Boolean, Integer, Long, Float or
     * String); defaultValue when nothing is stored.
     */
    public static Object get(String key, Object defaultValue) {
        SharedPreferences sp = prefs();
        if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        return sp.getString(key, (String) defaultValue);
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }
}
