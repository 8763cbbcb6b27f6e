// Stand-in for the ad SDK's init call (obfuscated name c.a.E): nothing to set up.
package com.yingyongduoduo.ad.c;

import android.content.Context;

public class a {
    public static void E(Context context) {
    }
}
