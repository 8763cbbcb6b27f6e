// Stand-in for iFlytek's cloud TTS SDK (com.iflytek.cloud): the error handed to
// SynthesizerListener.onCompleted when espeak-ng fails.
package com.iflytek.cloud;

public class SpeechError extends Exception {
    public SpeechError(String description) {
        super(description);
    }
}
