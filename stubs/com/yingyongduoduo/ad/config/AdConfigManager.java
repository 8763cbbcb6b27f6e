// Stand-in for the ad SDK's ad configuration: nothing to load, the splash ad is never enabled.
package com.yingyongduoduo.ad.config;

import android.content.Context;

public class AdConfigManager {
    public static void init(Context context, boolean debug, String channel) {
    }

    public static boolean isSplashAdEnabled() {
        return false;
    }
}
