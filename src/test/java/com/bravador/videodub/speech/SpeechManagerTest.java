package com.bravador.videodub.speech;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.media.AudioManager;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SpeechManagerTest {

    @Test
    public void codesNineAndTwoGoToTheClientOthersTakeTheNextQueuedText() {
        Application app = RuntimeEnvironment.getApplication();
        // Audio focus refused: a text taken from the queue is dropped, no engine runs.
        shadowOf((AudioManager) app.getSystemService(Context.AUDIO_SERVICE))
                .setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_FAILED);
        SpeechManager manager = SpeechManager.getInstance(app);
        List<Integer> codes = new ArrayList<>();
        manager.setCallback(codes::add);

        manager.onCompleted(9);
        manager.onCompleted(2);
        assertEquals(List.of(0, 2), codes);

        // The engine is busy, so queued texts wait for the next completion code.
        IflytekSpeaker.getinstance(app).onSpeakBegin();
        manager.queueText("一");
        manager.queueText("二");
        idle();
        manager.onCompleted(-1);
        idle();
        manager.onCompleted(5);
        idle();
        assertEquals(List.of(0, 2), codes);
        manager.onCompleted(-1);
        idle();
        assertEquals(List.of(0, 2, 2), codes);
        manager.release();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
