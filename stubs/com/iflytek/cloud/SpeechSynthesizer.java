// Stand-in for iFlytek's cloud TTS SDK (com.iflytek.cloud): speaks and synthesizes to a WAV
// file with Debian's espeak-ng. The process runs on a background thread; every listener
// callback is delivered on the main looper.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpeechSynthesizer {

    /**
     * iFlytek voice_name values and the Mandarin espeak-ng voices standing in for them.
     */
    private static final Map<String, String> VOICES = new HashMap<>();

    static {
        VOICES.put("xiaoyan", "cmn+f2");
        VOICES.put("aisxping", "cmn+f3");
        VOICES.put("aisjinger", "cmn+f4");
        VOICES.put("aisbabyxu", "cmn+f5");
        VOICES.put("aisjiuxu", "cmn+m3");
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, String> params = new HashMap<>();
    /**
     * The running espeak-ng process, null when idle or stopped.
     */
    private volatile Process process;
    private volatile SynthesizerListener speakListener;

    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        SpeechSynthesizer synthesizer = new SpeechSynthesizer();
        synthesizer.handler.post(() -> listener.onInit(0));
        return synthesizer;
    }

    /**
     * voice_name, pitch, speed and volume (0..100, 50 by default) are used; other keys are kept
     * but change nothing.
     */
    public void setParameter(String key, String value) {
        params.put(key, value);
    }

    /**
     * Speaks the text: onSpeakBegin, then onCompleted when espeak-ng ends.
     */
    public void startSpeaking(String text, SynthesizerListener listener) {
        run(text, null, listener);
    }

    /**
     * Writes the spoken text to a WAV file: onCompleted(null) on success, a SpeechError if no file
     * was written.
     */
    public void synthesizeToUri(String text, String path, SynthesizerListener listener) {
        run(text, path, listener);
    }

    /**
     * espeak-ng can't resume, so pausing ends the playback (no onCompleted) and reports
     * onSpeakPaused. A file synthesis goes on.
     */
    public void pauseSpeaking() {
        SynthesizerListener listener = speakListener;
        if (listener != null) {
            stopSpeaking();
            handler.post(listener::onSpeakPaused);
        }
    }

    /**
     * Ends the running process; its listener hears nothing more.
     */
    public void stopSpeaking() {
        Process running = process;
        process = null;
        speakListener = null;
        if (running != null) {
            running.destroy();
        }
    }

    public void destroy() {
        stopSpeaking();
    }

    /**
     * Starts espeak-ng (a new session ends the previous one), feeds it the text on stdin and
     * waits for it on a background thread. path null plays the speech.
     */
    private void run(String text, String path, SynthesizerListener listener) {
        stopSpeaking();
        List<String> cmd = new ArrayList<>(Arrays.asList("espeak-ng", "--stdin",
                "-v", VOICES.getOrDefault(params.get("voice_name"), "cmn+f2"),
                "-s", String.valueOf(80 + param("speed") * 19 / 10),
                "-p", String.valueOf(param("pitch") * 99 / 100),
                "-a", String.valueOf(param("volume") * 2)));
        if (path != null) {
            new File(path).delete();
            cmd.add("-w");
            cmd.add(path);
        }
        Process started;
        try {
            started = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        } catch (IOException e) {
            handler.post(() -> listener.onCompleted(new SpeechError(e.toString())));
            return;
        }
        process = started;
        if (path == null) {
            speakListener = listener;
            handler.post(listener::onSpeakBegin);
        }
        new Thread(() -> {
            String output;
            int rc;
            try {
                OutputStream in = started.getOutputStream();
                in.write(text.getBytes(StandardCharsets.UTF_8));
                in.close();
                output = new String(started.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
                rc = started.waitFor();
            } catch (IOException | InterruptedException e) {
                output = e.toString();
                rc = -1;
            }
            // espeak-ng exits with 0 even when it can't write the file, so the file is checked.
            boolean ok = rc == 0 && (path == null || new File(path).length() > 0);
            String message = "espeak-ng failed (" + rc + "): " + output;
            handler.post(() -> {
                if (process != started) {
                    return;
                }
                process = null;
                speakListener = null;
                listener.onCompleted(ok ? null : new SpeechError(message));
            });
        }).start();
    }

    /**
     * A 0..100 parameter, 50 when not set.
     */
    private int param(String key) {
        String value = params.get(key);
        return value == null ? 50 : Integer.parseInt(value);
    }
}
