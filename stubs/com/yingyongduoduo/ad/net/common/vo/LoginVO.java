// Stand-in for the sign-in SDK's logged-in user data.
package com.yingyongduoduo.ad.net.common.vo;

public class LoginVO {
    private final String userName;

    public LoginVO(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }
}
