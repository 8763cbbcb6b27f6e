// Stand-in for iFlytek's cloud TTS SDK (com.iflytek.cloud): the SDK's init call. Speech goes
// to the local espeak-ng, so there is nothing to set up.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {
    public static SpeechUtility createUtility(Context context, String params) {
        return new SpeechUtility();
    }
}
