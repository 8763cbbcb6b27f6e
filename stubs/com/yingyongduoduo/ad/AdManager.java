// Stand-in for the ad SDK's ad manager: shows no ads; a splash request is dismissed at once.
package com.yingyongduoduo.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.yingyongduoduo.ad.interfaceimpl.SplashAdListener;

public class AdManager {
    public void showSplashAd(Activity activity, ViewGroup container, View skip, SplashAdListener listener) {
        listener.onAdDismissed();
    }

    public void showAd(ViewGroup container, Activity activity) {
    }

    public void showBannerAd(ViewGroup container, Activity activity) {
    }

    public void destroy() {
    }
}
