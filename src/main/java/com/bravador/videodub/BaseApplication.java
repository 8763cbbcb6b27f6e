/*
 * Stores the application object in a static context at startup, then hands it to the toast helper
 * and to two further static setup calls.
 */
package com.bravador.videodub;

import android.content.Context;

import com.bravador.videodub.util.ToastUtils;
import com.yingyongduoduo.ad.net.NetApplication;
import com.yingyongduoduo.ad.utils.a;

public class BaseApplication extends NetApplication {
    /**
     * Null until onCreate runs; after that it holds the application object for the lifetime of the
     * process.
     */
    public static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        ToastUtils.setContext(this);
        a.e(this);

        com.yingyongduoduo.ad.c.a.E(this);
    }
}
