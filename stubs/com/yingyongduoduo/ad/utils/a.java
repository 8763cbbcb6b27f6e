// Stand-in for the ad SDK's utility init call (obfuscated name a.e): nothing to set up.
package com.yingyongduoduo.ad.utils;

import android.content.Context;

public class a {
    public static void e(Context context) {
    }
}
