/*
 * Holds a checked flag, three strings (name, voiceName, voiceTheme) and an int res. Every setter
 * returns this, so an instance can be built in one chained expression. No constructor is declared,
 * so the fields start as null, false and 0.
 */
package com.bravador.videodub.bean;

public class VoiceSettingBean {
    private boolean isChecked;
    private String name;
    private String voiceName;
    private String voiceTheme;
    private int res;

    public String getName() {
        return name;
    }

    public int getRes() {
        return res;
    }

    public String getVoiceName() {
        return voiceName;
    }

    public String getVoiceTheme() {
        return voiceTheme;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public VoiceSettingBean setChecked(boolean checked) {
        isChecked = checked;
        return this;
    }

    public VoiceSettingBean setName(String name) {
        this.name = name;
        return this;
    }

    public VoiceSettingBean setRes(int res) {
        this.res = res;
        return this;
    }

    public VoiceSettingBean setVoiceName(String voiceName) {
        this.voiceName = voiceName;
        return this;
    }

    public VoiceSettingBean setVoiceTheme(String voiceTheme) {
        this.voiceTheme = voiceTheme;
        return this;
    }
}
