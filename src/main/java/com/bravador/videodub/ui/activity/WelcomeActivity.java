/*
 * Splash screen that asks for privacy consent on the first launch and then starts the launch flow.
 * That flow schedules a 7 s fallback message, starts login or a config load, and initialises
 * analytics, crash reporting, ads and fonts on a background thread. Afterwards it either shows a
 * splash ad or goes straight to goToMain. The handler's messages 1 and 2 both open MainActivity
 * and finish this screen: message 2 is the fallback, and message 1 is posted by goToMain one
 * second after the ad flow ends.
 */
package com.bravador.videodub.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.google.android.material.snackbar.Snackbar;
import com.bravador.videodub.MainActivity;
import com.bravador.videodub.dialog.PrivacyDialog;
import com.bravador.videodub.databinding.ActivityWelcomeBinding;
import com.bravador.videodub.ui.base.BaseActivity;
import com.bravador.videodub.util.FontCopier;
import com.shouji.vidiopeiyingshi.R;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.yingyongduoduo.ad.AdState;
import com.yingyongduoduo.ad.config.AdConfigManager;
import com.yingyongduoduo.ad.interfaceimpl.SplashAdListener;
import com.yingyongduoduo.ad.net.CacheUtils;
import com.yingyongduoduo.ad.net.InterfaceManager.LoginInterface;
import com.yingyongduoduo.ad.net.event.AutoLoginEvent;
import com.yingyongduoduo.ad.net.util.PublicUtil;
import com.yingyongduoduo.ad.net.util.SharePreferenceUtils;

import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WelcomeActivity extends BaseActivity<ActivityWelcomeBinding> implements View.OnClickListener {

    private SharedPreferences prefs;
    /**
     * Runs on the main looper, so startActivity and finish happen on the UI thread whichever
     * message arrives first.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                case 2:
                    Intent intent = new Intent(WelcomeActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                    break;
            }
        }
    };
    private PrivacyDialog privacyDialog;
    /**
     * Stays true while the background initialisation thread is running, so that repeated calls to
     * initSdks return early during that time.
     */
    private AtomicBoolean initRunning = new AtomicBoolean(false);
    /**
     * Counts splash-ad failures across retries; it is never reset.
     */
    private int adFailCount;

    private void onAdFinished() {
        goToMain();
    }

    /**
     * The dialog is built once and reused. Agreeing stores isReadPrivacy, so later launches skip
     * the dialog, and disagreeing simply closes the screen.
     */
    private void showPrivacyDialog() {
        if (privacyDialog == null) {
            privacyDialog = new PrivacyDialog(this);
            privacyDialog.setListener(new PrivacyDialog.PrivacyListener() {
                @Override
                public void onAgree() {
                    SharePreferenceUtils.put("isReadPrivacy", true);
                    startLaunchFlow();
                }

                @Override
                public void onDisagree() {
                    finish();
                }
            });
        }
        if (!privacyDialog.isShowing()) privacyDialog.show();
    }

    /**
     * With no stored user name it only loads configs; otherwise it logs in with the cached
     * credentials.
     */
    private void autoLogin() {
        if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
            LoginInterface.loadConfigs();
        } else {
            LoginInterface.Login(CacheUtils.getUserPassword().getUserName(),
                    CacheUtils.getUserPassword().getPassword());
        }
    }

    private void initSdks() {
        if (initRunning.get()) return;
        initRunning.set(true);
        // The SDK setup runs off the main thread, and only the ad decision is posted back to the
        // UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {

                CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
                UMConfigure.init(WelcomeActivity.this,
                        PublicUtil.metadata(WelcomeActivity.this, "UMENG_APPKEY"),
                        PublicUtil.metadata(WelcomeActivity.this, "UMENG_CHANNEL"),
                        UMConfigure.DEVICE_TYPE_PHONE, null);
                MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
                AdConfigManager.init(
                        WelcomeActivity.this,
                        true,
                        "appstore"
                );

                FontCopier.copyFontAsset(WelcomeActivity.this);

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // This check runs after AdConfigManager.init on the worker thread, so it
                        // sees the config that was just initialised.
                        if (AdConfigManager.isSplashAdEnabled()) {
                            adManager.showSplashAd(WelcomeActivity.this, binding.adsRl, null, adListener);

                        } else {
                            goToMain();
                        }
                    }
                });
                // The flag is cleared right after the UI task is posted, not after that task has
                // run.
                initRunning.set(false);
            }
        }).start();
    }

    private void startLaunchFlow() {
        // Fallback: open the main screen after 7 s even if no ad callback arrives
        if (handler != null) handler.sendEmptyMessageDelayed(2, 7000L);
        autoLogin();
        initSdks();
    }

    /**
     * Copies the stored good-review flag into AdState, cancels any pending navigation and posts
     * message 1 after one second. Calling it again only restarts that one-second delay, so
     * MainActivity opens once.
     */
    private void goToMain() {
        AdState.hasGivenGoodReview = (prefs = getSharedPreferences("userinfo", MODE_PRIVATE))
                .getBoolean("ISGiveHaoping", false);
        if (handler != null) {
            handler.removeMessages(1);
            handler.removeMessages(2);
            handler.sendEmptyMessageDelayed(1, 1000L);
        }
    }

    /**
     * Failures retry the splash ad until there are more than three: failures one to three retry,
     * and the fourth calls goToMain.
     */
    SplashAdListener adListener = new SplashAdListener() {
        @Override
        public void onAdDismissed() {
            onAdFinished();
        }

        @Override
        public void onAdClicked() {
            Log.i("RSplashActivity", "onAdClick");
        }

        @Override
        public void onAdFailed(String s) {
            adFailCount++;
            if (adFailCount > 3) {
                goToMain();
                return;
            }
            // A retry is skipped if the screen is already finishing or destroyed, which avoids
            // showing an ad into a dead layout.
            if (adManager != null && !isFinishing() && !isDestroyed()) {
                adManager.showSplashAd(WelcomeActivity.this, binding.adsRl, null, adListener);
            }
        }

        @Override
        public void onAdPresent() {
            // Once an ad is visible, the 7 s fallback is cancelled so that it cannot cut the ad
            // short; navigation then waits for the dismiss callback or repeated failures.
            if (handler != null) handler.removeMessages(2);
        }

        @Override
        public void onAdTick(long l) {
        }
    };


    @Override
    public void initData() {
        super.initData();
        // The registration is undone in onDestroy; loginEvent receives events only between these
        // two calls.
        EventBus.getDefault().register(this);
        binding.txtappname.setText(PublicUtil.getAppName(this));
        binding.tvAppVersion.setText("V" + PublicUtil.getVersionName(this));
        boolean readPrivacy = (boolean) SharePreferenceUtils.get("isReadPrivacy", false);
        if (!readPrivacy) {
            showPrivacyDialog();
        } else {
            startLaunchFlow();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(AutoLoginEvent event) {
        // Only a failed event shows the message; success and null events are ignored.
        if (event != null && !event.isSuccess()) {
            Snackbar.make(binding.adsRl, "初始化失败，请退出应用重新进入！",
                            Snackbar.LENGTH_SHORT)
                    .show();
        }
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * The back key is ignored, so the splash cannot be left before navigation.
     */
    @Override
    public void onBackPressed() {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must come before any content view is set, so both window calls run
        // before super.onCreate.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (handler != null) {
            handler.removeMessages(1);
            handler.removeMessages(2);
            // removeCallbacksAndMessages(null) clears every pending message, so neither message 1
            // nor message 2 can start MainActivity after the screen is destroyed.
            handler.removeCallbacksAndMessages(null);
        }
    }


    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_welcome;
    }


    @Override
    public boolean useAd() {
        return true;
    }

}
