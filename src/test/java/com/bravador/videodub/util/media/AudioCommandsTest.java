/*
 * Checks that buildTextOverlayCommand turns each non-empty caption into an escaped drawtext filter
 * shown only between its start and end times, with the audio copied. It then makes a short clip
 * and runs the command with the system ffmpeg to prove the filter parses.
 */
package com.bravador.videodub.util.media;

import static org.junit.Assert.*;

import com.bravador.videodub.TestHelp;
import com.bravador.videodub.bean.VoicePathBean;
import com.bravador.videodub.util.FontCopier;
import com.bravador.videodub.util.PathUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AudioCommandsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Returns the argument that follows the option; an absent option gives index -1 + 1, so cmd[0]
     * comes back.
     */
    private static String after(String[] cmd, String option) {
        return cmd[Arrays.asList(cmd).indexOf(option) + 1];
    }

    @Test
    public void captionsEscapeTheTextAndShowEachBetweenItsTimes() throws Exception {
        // The middle caption is empty and draws nothing, so two drawtext filters are expected; the
        // first has no start time set and its window starts at 0.
        List<VoicePathBean> texts = List.of(new VoicePathBean("it's 50%: a,b", "").setEndTime(1.5f),
                new VoicePathBean("", "").setEndTime(2), new VoicePathBean("第二句", "").setStartTime(1.5f).setEndTime(2));
        String in = new File(tmp.getRoot(), "in.mp4").getPath();
        String[] cmd = AudioCommands.buildTextOverlayCommand(in, texts, new File(tmp.getRoot(), "out.mp4").getPath());
        String filter = after(cmd, "-vf");
        // Splitting on "drawtext=" yields one more piece than there are filters, hence the minus
        // one.
        assertEquals(filter, 2, filter.split("drawtext=").length - 1);
        // Three levels of escaping: filter graph, option value, text expansion.
        assertTrue(filter, filter.startsWith("drawtext=fontfile=" + PathUtils.getFontPath() + ":text=it\\\\\\'s 50\\\\\\\\%\\\\: a\\,b:"));
        // Times are printed with three decimals, so 1.5f becomes 1.500.
        assertTrue(filter, filter.contains(":enable='between(t,0.000,1.500)',drawtext="));
        assertTrue(filter, filter.contains(":text=第二句:") && filter.endsWith(":enable='between(t,1.500,2.000)'"));
        assertEquals("copy", after(cmd, "-c:a"));

        // ffmpeg takes the filter and draws every frame without an error (such as a stray %).
        FontCopier.copyFontAsset(RuntimeEnvironment.getApplication());
        // Builds a 2-second black 160x120 video with silent AAC audio as the input file.
        TestHelp.run("ffmpeg", "-y", "-f", "lavfi", "-i", "color=black:size=160x120:rate=10", "-f", "lavfi",
                "-i", "anullsrc", "-t", "2", "-c:a", "aac", in);
        List<String> run = new ArrayList<>(List.of("ffmpeg", "-v", "error"));
        run.addAll(List.of(cmd));
        // With -v error, any error ffmpeg prints makes the output non-empty and fails the test.
        assertEquals("", TestHelp.run(run.toArray(new String[0])));
    }
}
