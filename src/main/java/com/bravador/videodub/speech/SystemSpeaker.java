/*
 * Wraps Android's TextToSpeech as the alternative speaker: live text is queued behind current
 * speech, and a batch of text items is handed to synthesizeToFile in one pass. Setup finishes
 * asynchronously in the init listener, which sets the Chinese locale and neutral pitch and rate,
 * and marks the speaker unusable for live speech when that language is missing. File batches
 * report 9 as soon as every request is queued and -1 when empty. One shared instance is created
 * lazily and dropped again by release.
 */
package com.bravador.videodub.speech;

import android.annotation.SuppressLint;
import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.util.Log;

import com.bravador.videodub.bean.VoicePathBean;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

@SuppressLint("NewApi")
public class SystemSpeaker extends UtteranceProgressListener
        implements VoiceSpeaker, TextToSpeech.OnUtteranceCompletedListener {
    private Context context;
    private TextToSpeech tts;
    /**
     * Starts true and is only cleared by the init listener, so speak calls made before init
     * finishes are still attempted.
     */
    private boolean ready = true;
    private static SystemSpeaker instance;

    private List<VoicePathBean> pendingVoices;
    private String[] stripPatterns = new String[]{"（", "）", "\\(", "\\)"};

    SpeechCallback callback = null;

    private SystemSpeaker(Context ct) {
        // The application context is kept so the long-lived singleton does not hold an activity.
        context = ct.getApplicationContext();
        tts = new TextToSpeech(context, new TextToSpeech.OnInitListener() {

            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    int result = tts.setLanguage(Locale.CHINA);
                    tts.setPitch(1.0f);
                    tts.setSpeechRate(1.0f);
                    tts.setOnUtteranceProgressListener(SystemSpeaker.this);
                    tts.setOnUtteranceCompletedListener(SystemSpeaker.this);
                    // A language failure disables only speak; enqueue still issues file requests.
                    if (result == TextToSpeech.LANG_MISSING_DATA
                            || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        ready = false;
                    }
                }
            }
        });
    }

    public static SystemSpeaker getInstance(Context ctx) {
        if (instance == null) {
            // Double-checked locking: the second null test stops two threads that both passed the
            // first from creating two engines.
            synchronized (SystemSpeaker.class) {
                if (instance == null) {
                    instance = new SystemSpeaker(ctx);
                }
            }
        }
        return instance;
    }

    @Override
    public void speak(String text) {
        if (!ready) {
            return;
        }
        if (tts != null) {
            // New text waits behind current speech instead of cutting it off.
            tts.speak(text, TextToSpeech.QUEUE_ADD, null, null);
        }
    }

    @Override
    public void enqueue(List<VoicePathBean> voices) {
        if (pendingVoices == null) {
            pendingVoices = new ArrayList<VoicePathBean>();
        }
        pendingVoices.addAll(voices);
        if (!pendingVoices.isEmpty()) {
            if (tts != null) {
                // Every pending item, including any left from an earlier batch, is requested in
                // order, and then the list is cleared.
                for (int i = 0; i < pendingVoices.size(); i++) {
                    VoicePathBean bean = pendingVoices.get(i);
                    HashMap<String, String> myHashRender = new HashMap<String, String>();
                    String text = bean.getVoiceText();
                    // Parentheses are stripped the same way as in the iFlytek speaker, e.g. "Hi
                    // (there)" becomes "Hi there".
                    for (int j = 0; j < stripPatterns.length; j++) {
                        text = text.replaceAll(stripPatterns[j], "");
                    }
                    myHashRender.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, text);
                    // All requests share the class name as utterance id, and SUCCESS only means
                    // the request was queued; the engine writes the file later.
                    int code = tts.synthesizeToFile(text, null, new File(bean.getSavePath()), SystemSpeaker.class.getName());
                    if (code == TextToSpeech.SUCCESS) {
                        Log.e("SystemTTS", "downloadVoice SUCCESS");
                    }
                }
                pendingVoices.clear();
                if (callback != null) {
                    // Reported right after queuing, so a listener acting on 9 may find files still
                    // being written.
                    callback.onCompleted(9);
                }
            }
        } else {
            // An empty batch is reported as -1 here, unlike the iFlytek speaker, which treats it
            // as finished.
            if (callback != null) {
                callback.onCompleted(-1);
            }
        }
    }

    @Override
    public void setCallback(SpeechCallback cb) {
        this.callback = cb;
    }

    @Override
    public void onStart(String utteranceId) {

    }

    @Override
    public void onDone(String utteranceId) {
    }

    @Override
    public void onError(String utteranceId) {
    }

    public void release() {
        stop();
        if (tts != null) {
            tts.shutdown();
        }
        instance = null;
    }

    public void pause() {
        if (tts != null) {
            // TextToSpeech has no pause, so pausing stops current and queued speech the same way
            // stop does.
            tts.stop();
        }
    }


    public void stop() {
        if (tts != null) {
            tts.stop();
        }
    }

    @Override
    public void onUtteranceCompleted(String utteranceId) {

    }

    public void clearState() {

    }

    public boolean isSpeaking() {
        // Delegates to the engine, so it reflects queued live speech rather than a local flag.
        return tts.isSpeaking();
    }

}
