// Stand-in for the sign-in SDK's login result event (posted on EventBus).
package com.yingyongduoduo.ad.net.event;

public class AutoLoginEvent {
    private final boolean success;
    private final String message;

    public AutoLoginEvent(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
