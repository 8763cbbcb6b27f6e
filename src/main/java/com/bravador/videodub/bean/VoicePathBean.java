/*
 * Carries a text, a save path, an only-voice flag and float start and end times. Every setter
 * returns this so calls can be chained, and either constructor may be used.
 */
package com.bravador.videodub.bean;

public class VoicePathBean {
    private String savePath;
    private String voiceText;
    private boolean isOnlyVoice;
    private float startTime;
    private float endTime;

    public float getEndTime() {
        // Multiplies then divides by 10 in float arithmetic with no cast, so no digits are cut:
        // 1.25f becomes 12.5f, then 1.25f again. The result is also stored back into the field
        // before it is returned.
        endTime = endTime * 10 / 10;
        return endTime;
    }

    public String getSavePath() {
        return savePath;
    }

    public float getStartTime() {
        startTime = startTime * 10 / 10;
        return startTime;
    }

    public String getVoiceText() {
        return voiceText;
    }

    public boolean isOnlyVoice() {
        return isOnlyVoice;
    }

    public VoicePathBean setEndTime(float endTime) {
        this.endTime = endTime;
        return this;
    }

    public VoicePathBean setOnlyVoice(boolean onlyVoice) {
        isOnlyVoice = onlyVoice;
        return this;
    }

    public VoicePathBean setSavePath(String savePath) {
        this.savePath = savePath;
        return this;
    }

    public VoicePathBean setStartTime(float startTime) {
        this.startTime = startTime;
        return this;
    }

    public VoicePathBean setVoiceText(String voiceText) {
        this.voiceText = voiceText;
        return this;
    }

    public VoicePathBean() {
    }

    public VoicePathBean(String voiceText, String savePath) {
        this.voiceText = voiceText;
        this.savePath = savePath;
    }
}
