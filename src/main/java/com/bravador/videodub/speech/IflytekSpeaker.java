/*
 * Drives the iFlytek synthesizer in two modes: live speech of single strings, and a queue of text
 * items rendered one after another into audio files. Live speech uses the class itself as
 * listener, holding audio focus and reporting 0 on success. File rendering uses the separate
 * listener field, whose completion advances the queue through handleCompletion and finally reports
 * 9 or -1. applyVoiceParams copies the saved voice, pitch, speed and volume into the engine; until
 * it runs, the engine keeps its own settings.
 */
package com.bravador.videodub.speech;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.SynthesizerListener;
import com.bravador.videodub.bean.VoicePathBean;
import com.bravador.videodub.util.ProgressPrefs;
import com.yingyongduoduo.ad.net.util.SharePreferenceUtils;

import java.util.ArrayList;
import java.util.List;

public class IflytekSpeaker implements VoiceSpeaker, SynthesizerListener, AudioManager.OnAudioFocusChangeListener {
    Context context = null;
    private SpeechSynthesizer synthesizer;
    private static IflytekSpeaker instance;
    /**
     * True from a granted speak call until completion, pause or stop; SpeechManager polls it to
     * decide whether the next text may start.
     */
    private boolean speaking = false;
    private AudioManager audioManager = null;

    /**
     * Items not yet rendered; the head is removed just before it is synthesized, so the list never
     * holds the item in progress.
     */
    private List<VoicePathBean> pendingVoices;
    /**
     * Regular expressions for full-width and ASCII parentheses, which synthesize deletes from each
     * text; the ASCII ones are escaped because replaceAll treats its pattern as a regex.
     */
    private String[] stripPatterns = new String[]{"（", "）", "\\(", "\\)"};

    // 合成监听器
    private SynthesizerListener listener = new SynthesizerListener() {
        public void onSpeakBegin() {

        }

        @Override
        public void onBufferProgress(int percent, int beginPos, int endPos, String info) {

        }

        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {

        }

        @Override
        public void onCompleted(SpeechError error) {
            // Every finished or failed file, and every skipped voice-only item, lands here and
            // advances the queue.
            handleCompletion(error);
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {

        }

        @Override
        public void onSpeakPaused() {

        }

        @Override
        public void onSpeakResumed() {

        }
    };
    SpeechCallback callback = null;

    /**
     * Built only through getInstance; release clears the instance, so the next call creates a
     * fresh synthesizer.
     */
    private IflytekSpeaker(Context ct) {
        context = ct;
        // 应用程序初始化
        SpeechUtility.createUtility(context, "appid=" + "YOUR_IFLYTEK_APP_ID");
        initSynthesizer();
        // The audio manager is only used for the focus request in speak and its release in
        // onCompleted.
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    private void initSynthesizer() {
        synthesizer = SpeechSynthesizer.createSynthesizer(context, new InitListener() {
            @Override
            public void onInit(int code) {

            }
        });
    }

    public static IflytekSpeaker getInstance(Context ct) {
        if (instance == null) {
            instance = new IflytekSpeaker(ct);
        }
        return instance;
    }

    /**
     * Each finished file starts the next queued item. An error drops the rest of the queue; the
     * end reports 9 on success and -1 on failure.
     */
    private void handleCompletion(SpeechError error) {
        if (error != null && pendingVoices != null) {
            pendingVoices.clear();
        }
        // Example: three items enqueued; the first starts in enqueue, the second and third start
        // here after each previous file completes, and the third completion finds the list empty
        // and reports 9.
        if (pendingVoices != null && !pendingVoices.isEmpty()) {
            VoicePathBean voice = pendingVoices.remove(0);
            // Voice-only items need no synthesis, so completion is simulated at once; a run of
            // such items is consumed through nested calls back into this method.
            if (voice.isOnlyVoice()) {
                listener.onCompleted(null);
            } else {
                synthesize(voice.getVoiceText(), voice.getSavePath());
            }
            return;
        }
        if (callback != null) {
            if (error == null) {
                callback.onCompleted(9);
            } else {
                callback.onCompleted(-1);
            }
        }
    }

    @Override
    public void speak(String text) {
        // The word is rewritten with a bracketed pronunciation tag so the engine reads its second
        // character with the given tone; other text passes unchanged.
        if (text != null && text.contains("京藏")) {
            text = text.replace("京藏", "京藏[=zang4]");
        }
        // Nothing is spoken, and speaking stays false, for null or empty text or when transient
        // ducking focus is refused.
        if (!TextUtils.isEmpty(text)
                && (audioManager.requestAudioFocus(this,
                AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED)) {
            // This class is the listener here, so completion goes to onCompleted below rather than
            // into the file queue.
            synthesizer.startSpeaking(text, this);
            speaking = true;
        }
    }

    @Override
    public void enqueue(List<VoicePathBean> voices) {
        if (pendingVoices == null) {
            pendingVoices = new ArrayList<VoicePathBean>();
        }
        // New items join anything still pending, and the head is started immediately.
        pendingVoices.addAll(voices);
        if (!pendingVoices.isEmpty()) {
            VoicePathBean voice = pendingVoices.remove(0);
            if (voice.isOnlyVoice()) {
                listener.onCompleted(null);
            } else {
                synthesize(voice.getVoiceText(), voice.getSavePath());
            }
        } else {
            // An empty batch with nothing pending counts as finished and reports 9.
            if (callback != null) {
                callback.onCompleted(9);
            }
        }
    }

    @Override
    public void setCallback(SpeechCallback cb) {
        this.callback = cb;
    }


    public void synthesize(String text, String savePath) {
        // With no synthesizer the item fails with -1 and the rest of the queue is left as it is.
        if (synthesizer != null) {
            for (int i = 0; i < stripPatterns.length; i++) {
                // Example: "Hi (there)" becomes "Hi there".
                text = text.replaceAll(stripPatterns[i], "");
            }
            synthesizer.synthesizeToUri(text, savePath, listener);
        } else {
            if (callback != null) {
                callback.onCompleted(-1);
            }
        }
    }

    @Override
    public boolean isSpeaking() {
        return speaking;
    }

    @Override
    public void onSpeakBegin() {
        speaking = true;
    }

    @Override
    public void onSpeakPaused() {
        speaking = false;
    }

    @Override
    public void onSpeakProgress(int percent, int beginPos, int endPos) {

    }

    @Override
    public void onSpeakResumed() {

    }

    @Override
    public void onBufferProgress(int percent, int beginPos, int endPos, String info) {

    }

    @Override
    public void onCompleted(SpeechError speechError) {
        // Focus is given back on every end, but only an error-free end reports 0; a failed
        // utterance reports nothing.
        speaking = false;
        if (audioManager != null) {
            audioManager.abandonAudioFocus(this);
        }
        if (speechError == null) {
            if (callback != null) {
                callback.onCompleted(0);
            }
        }
    }

    @Override
    public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {

    }

    public void release() {
        stop();
        if (synthesizer != null) {
            synthesizer.destroy();
        }
        instance = null;
    }

    public void applyVoiceParams() {
        //设置发音人
        synthesizer.setParameter("voice_name", (String) SharePreferenceUtils.get("voiceName", "xiaoyan"));
        //音调
        synthesizer.setParameter("pitch", String.valueOf(ProgressPrefs.getPitch()));
        //语速
        synthesizer.setParameter("speed", String.valueOf(ProgressPrefs.getSpeed()));
        //音量
        synthesizer.setParameter("volume", String.valueOf(ProgressPrefs.getVolume()));
        // The engine is told not to take focus itself because speak already requests ducking
        // focus.
        synthesizer.setParameter("request_audio_focus", "false");
        // Files written by synthesize use this format.
        synthesizer.setParameter("audio_format", "wav");
    }

    public void pause() {
        if (synthesizer != null) {
            synthesizer.pauseSpeaking();
        }
        // The flag is cleared even without a synthesizer, so a paused speaker looks idle to
        // SpeechManager.
        speaking = false;
    }


    public void stop() {
        if (synthesizer != null) {
            synthesizer.stopSpeaking();
        }
        speaking = false;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {

    }
}
