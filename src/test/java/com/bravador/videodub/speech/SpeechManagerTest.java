/*
 * Checks what SpeechManager does with completion codes and with a queue of texts to be written to
 * files. The first test refuses audio focus so that queued texts are taken but never spoken, which
 * lets it count how many completions the queue absorbs before one reaches the client. The second
 * queues two voices whose first file path has no parent directory and waits for the background
 * work to report.
 */
package com.bravador.videodub.speech;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.media.AudioManager;
import android.os.Looper;

import com.bravador.videodub.TestHelp;
import com.bravador.videodub.bean.VoicePathBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SpeechManagerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void codesNineAndTwoGoToTheClientOthersTakeTheNextQueuedText() {
        Application app = RuntimeEnvironment.getApplication();
        // Audio focus refused: a text taken from the queue is dropped, no engine runs.
        shadowOf((AudioManager) app.getSystemService(Context.AUDIO_SERVICE))
                .setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_FAILED);
        // The callback records every code passed on to the client, in order.
        SpeechManager manager = SpeechManager.getInstance(app);
        List<Integer> codes = new ArrayList<>();
        manager.setCallback(codes::add);

        // Code 9 reaches the client as 0 and code 2 as itself, as the assertion below shows.
        manager.onCompleted(9);
        manager.onCompleted(2);
        assertEquals(List.of(0, 2), codes);

        // The engine is busy, so queued texts wait for the next completion code.
        IflytekSpeaker.getInstance(app).onSpeakBegin();
        // Both texts wait in the queue because the engine is marked busy.
        manager.queueText("一");
        manager.queueText("二");
        idle();
        // -1 takes the first text; with focus refused it is dropped, so the client hears nothing.
        manager.onCompleted(-1);
        idle();
        // Code 5 takes the second text and is not passed on either.
        manager.onCompleted(5);
        idle();
        assertEquals(List.of(0, 2), codes);
        // The queue is now empty, so this completion reports 2 to the client.
        manager.onCompleted(-1);
        idle();
        assertEquals(List.of(0, 2, 2), codes);
        manager.release();
    }

    /** A file that can't be written ends the queue: the client never hears that all went well. */
    @Test
    public void aFailedFileEndsTheQueueWithoutSuccess() throws Exception {
        SpeechManager manager = SpeechManager.getInstance(RuntimeEnvironment.getApplication());
        List<Integer> codes = new ArrayList<>();
        manager.setCallback(codes::add);
        File next = tmp.newFile("b.wav");
        // The "no" directory is never created under the temporary folder, so writing a.wav fails;
        // b.wav exists but is empty.
        manager.enqueueVoices(List.of(new VoicePathBean("一", new File(tmp.getRoot(), "no/a.wav").getPath()),
                new VoicePathBean("二", next.getPath())));
        // The files are written off the main thread, so poll until the callback fires.
        TestHelp.waitUntil(() -> !codes.isEmpty());
        idle();
        assertEquals(List.of(2), codes);
        // b.wav still has length 0: after the failure the second text was never written, and the
        // only code is 2.
        assertEquals(0, next.length());
        manager.release();
    }

    /**
     * Runs the main-looper messages due now, not delayed ones.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
