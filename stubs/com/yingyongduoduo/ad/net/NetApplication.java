// Stand-in for the ad SDK's application class: keeps the application context for the SDK's
// utilities (SharePreferenceUtils).
package com.yingyongduoduo.ad.net;

import android.app.Application;
import android.content.Context;

public class NetApplication extends Application {
    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }
}
