// Stand-in for the sign-in SDK's login and feedback calls: no server; the account is kept locally
// (CacheUtils), each login result is posted as an AutoLoginEvent, synchronously, and feedback is
// kept in SharePreferenceUtils.
package com.yingyongduoduo.ad.net.InterfaceManager;

import android.text.TextUtils;

import com.yingyongduoduo.ad.net.CacheUtils;
import com.yingyongduoduo.ad.net.event.AutoLoginEvent;
import com.yingyongduoduo.ad.net.util.SharePreferenceUtils;

import org.greenrobot.eventbus.EventBus;

public class LoginInterface {
    /** There are no remote configs: reports success. */
    public static void loadConfigs() {
        EventBus.getDefault().post(new AutoLoginEvent(true));
    }

    public static void Login(String userName, String password) {
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)) {
            EventBus.getDefault().post(new AutoLoginEvent(false));
            return;
        }
        CacheUtils.saveLogin(userName, password);
        EventBus.getDefault().post(new AutoLoginEvent(true));
    }

    /** Removes the stored account: logged out, name and password cleared. */
    public static void cancelAccount() {
        CacheUtils.clearAccount();
    }

    /** Keeps the feedback text on the device under "feedback", after any text sent before. */
    public static void sendFeedback(String content) {
        String sent = (String) SharePreferenceUtils.get("feedback", "");
        SharePreferenceUtils.put("feedback", sent.isEmpty() ? content : sent + "\n" + content);
    }
}
