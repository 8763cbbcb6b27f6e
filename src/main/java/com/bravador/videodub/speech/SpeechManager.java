/*
 * Single facade over both speakers that serializes text playback on the main thread. queueText
 * appends to a list and posts message 2, which posts message 1 only when the active speaker is
 * idle, and message 1 speaks the head. Each code the speaker reports comes back through
 * onCompleted, which either passes 2, or 9 as 0, to the outer callback, or posts message 1 to
 * continue. The iFlytek speaker is always the active one; the system speaker is created and
 * released alongside it.
 */
package com.bravador.videodub.speech;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.bravador.videodub.bean.VoicePathBean;

import java.util.LinkedList;
import java.util.List;

public class SpeechManager implements SpeechCallback {
    private Context context;
    private SystemSpeaker systemSpeaker;
    private IflytekSpeaker iflytekSpeaker;
    private VoiceSpeaker speaker = null;
    public static SpeechManager instance;
    private SpeechCallback callback;
    private LinkedList<String> textQueue;
    /**
     * Bound to the main looper, so queue handling runs on the UI thread whatever thread posts the
     * message.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (speaker != null && textQueue.size() > 0) {
                        speaker.speak(textQueue.removeFirst());
                    } else {
                        // An empty queue ends playback with code 2 to the outer callback.
                        onCompleted(2);
                    }
                    return;

                case 2:
                    if (!speaker.isSpeaking()) {
                        handler.obtainMessage(1).sendToTarget();
                    }
                    return;
            }
        }
    };

    private SpeechManager(Context cx) {
        this.textQueue = new LinkedList<String>();
        this.context = cx.getApplicationContext();
        systemSpeaker = SystemSpeaker.getInstance(context);
        iflytekSpeaker = IflytekSpeaker.getInstance(context);
        speaker = iflytekSpeaker;
        bindSpeakers();
    }

    public static SpeechManager getInstance(Context ctx) {
        if (instance == null) {
            instance = new SpeechManager(ctx);
        }
        return instance;
    }

    public void release() {
        if (systemSpeaker != null) {
            systemSpeaker.release();
        }
        if (iflytekSpeaker != null) {
            iflytekSpeaker.release();
        }
        instance = null;
    }

    public void enqueueVoices(List<VoicePathBean> voices) {
        speaker.enqueue(voices);
    }

    public void bindSpeakers() {
        if (systemSpeaker != null) {
            systemSpeaker.clearState();
        }
        if (iflytekSpeaker != null) {
            iflytekSpeaker.applyVoiceParams();
        }
        // Only the active speaker reports to this manager; the system speaker's callback is left
        // unset.
        speaker.setCallback(this);
    }

    public boolean isSpeaking() {
        return speaker.isSpeaking();
    }

    public void pauseAndClear() {
        if (systemSpeaker != null) {
            systemSpeaker.pause();
        }
        if (iflytekSpeaker != null) {
            iflytekSpeaker.pause();
        }
        // Only pending text is dropped; file items already handed to a speaker stay queued there.
        textQueue.clear();
    }

    public void queueText(final String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (textQueue != null) {
            textQueue.addLast(text);
        }
        handler.obtainMessage(2).sendToTarget();
    }

    public SpeechManager setCallback(SpeechCallback cb) {
        this.callback = cb;
        return this;
    }

    @Override
    public void onCompleted(int errorCode) {
        switch (errorCode) {
            case 2:
                if (callback != null) {
                    callback.onCompleted(2);
                }
                return;
            case 9:
                if (callback != null) {
                    callback.onCompleted(0);
                }
                return;
        }
        // Codes 0 and -1 land here. Example: a failed file batch reports -1, message 1 finds the
        // text queue empty, and the outer callback receives 2.
        if (handler != null) {
            handler.obtainMessage(1).sendToTarget();
        }
    }
}
