package com.bravador.videodub;

import android.content.Context;
import android.util.DisplayMetrics;

import com.bravador.videodub.util.ToastUtils;
import com.yingyongduoduo.ad.net.NetApplication;
import com.yingyongduoduo.ad.utils.a;

public class BaseApplication extends NetApplication {
    public static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the later startup calls so they and getAppContext() see it. It is null until
        // onCreate runs.
        appContext = this;
        //获取屏幕的宽高
        DisplayMetrics displayMetrics = getApplicationContext().getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        ToastUtils.setContext(this);
        a.e(this);

        com.yingyongduoduo.ad.c.a.E(this);
    }
}
