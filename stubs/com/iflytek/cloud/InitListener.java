// Stand-in for iFlytek's cloud TTS SDK (com.iflytek.cloud): told when the synthesizer is ready.
package com.iflytek.cloud;

public interface InitListener {
    /**
     * code 0 means success.
     */
    void onInit(int code);
}
