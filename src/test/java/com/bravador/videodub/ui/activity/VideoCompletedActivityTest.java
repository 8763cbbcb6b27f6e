/*
 * Drives the completed screen end to end under Robolectric. An editor screen is started on a
 * result path, and the completed screen is built from the intent the editor fires. The test then
 * clicks the completed screen's share and done cards. It checks that done also finishes the
 * editor, and that destroying the completed screen removes cache files while the copied font file
 * stays non-empty.
 */
package com.bravador.videodub.ui.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.bravador.videodub.util.FontCopier;
import com.bravador.videodub.util.PathUtils;
import com.shouji.vidiopeiyingshi.R;
import com.yingyongduoduo.ad.utils.StorageUtils;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class VideoCompletedActivityTest {

    @Test
    public void sharesThenDoneClosesTheEditorAndDestroyCleansTheCacheButKeepsTheFont() throws Exception {
        // Reuses the preview test's setup so FileProvider's static root cache is empty before this
        // test builds a share URI for the result path.
        new VideoPreviewActivityTest().setUp();
        File result = new File(StorageUtils.getAppDir(), "1_result.mp4");
        ActivityController<VideoPreviewActivity> editor = Robolectric.buildActivity(VideoPreviewActivity.class,
                new Intent().putExtra("VideoFilePath", result.getPath())).setup();
        FontCopier.copyFontAsset(editor.get());
        File temp = new File(PathUtils.getCachePath(), "temp.wav");
        // A one-byte file in the cache folder; only its removal when the completed screen is
        // destroyed is checked below.
        Files.write(temp.toPath(), new byte[]{1});

        VideoCompletedActivity.start(editor.get(), result.getPath());
        ActivityController<VideoCompletedActivity> completed = Robolectric.buildActivity(VideoCompletedActivity.class,
                shadowOf(editor.get()).getNextStartedActivity()).setup();
        VideoCompletedActivity screen = completed.get();
        VideoPreviewActivityTest.click(screen, R.id.cardShare);
        // The started intent wraps the real send intent under EXTRA_INTENT, as a chooser does, so
        // the action and stream are read from the inner intent.
        Intent send = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("/VideoDub/1_result.mp4"));

        VideoPreviewActivityTest.click(screen, R.id.cardDone);
        assertTrue(screen.isFinishing());
        assertTrue(editor.get().isFinishing());

        // The completed screen is taken through pause, stop and destroy so its destroy step runs
        // the cache cleanup.
        completed.pause().stop().destroy();
        assertFalse(temp.exists());
        assertTrue(new File(PathUtils.getFontPath()).length() > 0);
        editor.destroy();
    }
}
