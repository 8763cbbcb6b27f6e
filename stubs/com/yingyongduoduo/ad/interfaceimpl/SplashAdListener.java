// Stand-in for the ad SDK's splash ad callbacks.
package com.yingyongduoduo.ad.interfaceimpl;

public interface SplashAdListener {
    void onAdDismissed();

    void onAdClicked();

    void onAdFailed(String message);

    void onAdPresent();

    void onAdTick(long millisUntilFinished);
}
