// Stand-in for the sign-in SDK's login calls: no server; the account is kept locally (CacheUtils)
// and each result is posted as an AutoLoginEvent, synchronously.
package com.yingyongduoduo.ad.net.InterfaceManager;

import android.text.TextUtils;

import com.yingyongduoduo.ad.net.CacheUtils;
import com.yingyongduoduo.ad.net.event.AutoLoginEvent;

import org.greenrobot.eventbus.EventBus;

public class LoginInterface {
    /** There are no remote configs: reports success. */
    public static void loadConfigs() {
        EventBus.getDefault().post(new AutoLoginEvent(true, ""));
    }

    public static void Login(String userName, String password) {
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)) {
            EventBus.getDefault().post(new AutoLoginEvent(false, "账号或密码不能为空"));
            return;
        }
        CacheUtils.saveLogin(userName, password);
        EventBus.getDefault().post(new AutoLoginEvent(true, ""));
    }

    /** Removes the stored account: logged out, name and password cleared. */
    public static void cancelAccount() {
        CacheUtils.clearAccount();
    }
}
