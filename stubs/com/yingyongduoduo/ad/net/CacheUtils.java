// Stand-in for the sign-in / billing SDK's local state: the account and the free count kept
// through SharePreferenceUtils. It never reports paid: isNeedPay is always true and a feature is
// usable only when the "feature_<NAME>" preference is true, which nothing but test code writes.
package com.yingyongduoduo.ad.net;

import com.yingyongduoduo.ad.net.common.vo.LoginVO;
import com.yingyongduoduo.ad.net.common.vo.UserPassword;
import com.yingyongduoduo.ad.net.constants.FeatureEnum;
import com.yingyongduoduo.ad.net.util.SharePreferenceUtils;

public class CacheUtils {
    private static final String KEY_LOGIN = "is_login";
    private static final String KEY_USER_NAME = "user_name";
    private static final String KEY_PASSWORD = "user_password";
    private static final String KEY_FREE_COUNT = "free_count";

    public static boolean isLogin() {
        return (boolean) SharePreferenceUtils.get(KEY_LOGIN, false);
    }

    public static LoginVO getLoginData() {
        return new LoginVO((String) SharePreferenceUtils.get(KEY_USER_NAME, ""));
    }

    /** The stored account; "" for each part when there is none. */
    public static UserPassword getUserPassword() {
        return new UserPassword((String) SharePreferenceUtils.get(KEY_USER_NAME, ""),
                (String) SharePreferenceUtils.get(KEY_PASSWORD, ""));
    }

    public static boolean canUse(FeatureEnum feature) {
        return (boolean) SharePreferenceUtils.get("feature_" + feature.name(), false);
    }

    public static boolean isNeedPay() {
        return true;
    }

    public static int getFreeCount() {
        return (int) SharePreferenceUtils.get(KEY_FREE_COUNT, 0);
    }

    public static void setFreeCountConfigInt(int count) {
        SharePreferenceUtils.put(KEY_FREE_COUNT, count);
    }

    /** Logged out with name and password forgotten, so the next start does not log in again. */
    public static void exitLogin() {
        clearAccount();
    }

    /** Stores the account as the logged-in user (LoginInterface.Login). */
    public static void saveLogin(String userName, String password) {
        SharePreferenceUtils.put(KEY_USER_NAME, userName);
        SharePreferenceUtils.put(KEY_PASSWORD, password);
        SharePreferenceUtils.put(KEY_LOGIN, true);
    }

    /** Logged out with name and password cleared (LoginInterface.cancelAccount). */
    public static void clearAccount() {
        SharePreferenceUtils.put(KEY_USER_NAME, "");
        SharePreferenceUtils.put(KEY_PASSWORD, "");
        SharePreferenceUtils.put(KEY_LOGIN, false);
    }
}
