// Stand-in for iFlytek's cloud TTS SDK (com.iflytek.cloud): callbacks of a speaking or
// synthesizing session, delivered on the main looper.
package com.iflytek.cloud;

import android.os.Bundle;

public interface SynthesizerListener {
    void onSpeakBegin();

    void onBufferProgress(int percent, int beginPos, int endPos, String info);

    void onSpeakProgress(int percent, int beginPos, int endPos);

    void onCompleted(SpeechError error);

    void onEvent(int eventType, int arg1, int arg2, Bundle obj);

    void onSpeakPaused();

    void onSpeakResumed();
}
