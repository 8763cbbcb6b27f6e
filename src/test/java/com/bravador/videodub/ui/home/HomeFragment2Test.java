/*
 * Hosts HomeFragment2 in a plain FragmentActivity after copying the font asset. The test checks
 * that the silence button produces an audio file in the cache folder whose length, measured by the
 * ffprobe command line, is 20 seconds.
 */
package com.bravador.videodub.ui.home;

import androidx.fragment.app.FragmentActivity;

import com.bravador.videodub.TestHelp;
import com.bravador.videodub.util.FontCopier;
import com.bravador.videodub.util.PathUtils;
import com.shouji.vidiopeiyingshi.R;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HomeFragment2Test {

    private ActivityController<FragmentActivity> host;
    /**
     * JUnit creates a new test object for each test, so each test gets a fresh fragment.
     */
    private HomeFragment2 fragment = new HomeFragment2();

    @Before
    public void hostFragment() {
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        FontCopier.copyFontAsset(host.get());
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
    }

    @After
    public void destroy() {
        host.destroy();
    }

    @Test
    public void silenceButtonWrites20SecondsOfSilence() {
        File out = new File(PathUtils.getCachePath(), "silent.mp3");
        fragment.requireView().findViewById(R.id.tvSilentAudio).performClick();
        // Polls because the file may be written some time after the click. A length of 19.95 s
        // passes the 0.1 s tolerance, while 20.2 s does not.
        TestHelp.waitUntil(() -> Math.abs(seconds(out) - 20) < 0.1);
    }

    /** The duration ffprobe reads from the file, 0 while it is missing or unreadable. */
    private static double seconds(File file) {
        try {
            Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration",
                    "-of", "csv=p=0", file.getPath()).start();
            String out = new String(p.getInputStream().readAllBytes()).trim();
            // A non-zero exit or an exception reads as 0, so the wait keeps polling while the file
            // is absent or unreadable.
            return p.waitFor() == 0 ? Double.parseDouble(out) : 0;
        } catch (Exception e) {
            return 0;
        }
    }
}
