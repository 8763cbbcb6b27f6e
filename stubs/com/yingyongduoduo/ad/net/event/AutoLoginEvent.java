// Stand-in for the sign-in SDK's login result event (posted on EventBus).
package com.yingyongduoduo.ad.net.event;

public class AutoLoginEvent {
    private final boolean success;

    public AutoLoginEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
