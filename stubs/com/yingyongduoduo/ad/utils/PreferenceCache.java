// Stand-in for the ad SDK's string cache: strings in the SharedPreferences file of the given name.
package com.yingyongduoduo.ad.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceCache {
    private final SharedPreferences prefs;

    public PreferenceCache(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getString(String key, String def) {
        return prefs.getString(key, def);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
