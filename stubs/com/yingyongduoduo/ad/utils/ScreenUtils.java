// Stand-in for the ad SDK's screen helper.
package com.yingyongduoduo.ad.utils;

import android.content.Context;

public class ScreenUtils {
    /** Screen width in px. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
