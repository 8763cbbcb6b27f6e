/*
 * Common contract for both speech engines: live speech, queued file rendering, a completion
 * callback and a busy check.
 */
package com.bravador.videodub.speech;

import com.bravador.videodub.bean.VoicePathBean;

import java.util.List;

public interface VoiceSpeaker {
    public void speak(String text);

    public void enqueue(List<VoicePathBean> voices);

    public void setCallback(SpeechCallback callback);

    public boolean isSpeaking();
}
