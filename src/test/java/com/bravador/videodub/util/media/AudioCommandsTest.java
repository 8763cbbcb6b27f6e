package com.bravador.videodub.util.media;

import static org.junit.Assert.*;

import com.bravador.videodub.bean.VoicePathBean;
import com.bravador.videodub.util.PathUtils;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AudioCommandsTest {

    private static String after(String[] cmd, String option) {
        return cmd[Arrays.asList(cmd).indexOf(option) + 1];
    }

    @Test
    public void mixesDelayEachVoiceByItsStartAndTheFallbackDropsTheVideoSound() {
        List<VoicePathBean> voices = List.of(new VoicePathBean("", "a.wav").setStartTime(500),
                new VoicePathBean("", "b.wav").setStartTime(1500));
        String delays = "[1:a]adelay=500:all=1[a1];[2:a]adelay=1500:all=1[a2];";
        String[] mix = AudioCommands.buildVolumeMixCommand(0.9f, "v.mp4", voices, "out.mp4");
        assertEquals(List.of("-i", "v.mp4", "-i", "a.wav", "-i", "b.wav"), Arrays.asList(mix).subList(1, 7));
        assertTrue(after(mix, "-filter_complex").startsWith("[0:a]volume=0.900[a0];" + delays + "[a0][a1][a2]amix=inputs=3"));
        assertEquals("0:v", after(mix, "-map"));
        assertEquals("out.mp4", mix[mix.length - 1]);

        String[] fallback = AudioCommands.buildSimpleMixCommand("v.mp4", voices, "out.mp4");
        assertTrue(after(fallback, "-filter_complex").matches("\\Q" + delays + "[a1][a2]amix=inputs=2\\E.*apad.*"));
        String joined = String.join(" ", fallback);
        assertTrue(joined, joined.contains("-map 0:v -map [aout]") && joined.endsWith("-shortest out.mp4"));
    }

    @Test
    public void captionsEscapeTheTextAndShowEachBetweenItsTimes() {
        List<VoicePathBean> texts = List.of(new VoicePathBean("it's 50%: a,b", "").setEndTime(1.5f),
                new VoicePathBean("", "").setEndTime(2), new VoicePathBean("第二句", "").setStartTime(1.5f).setEndTime(2));
        String[] cmd = AudioCommands.buildTextOverlayCommand("in.mp4", texts, "out.mp4");
        String filter = after(cmd, "-vf");
        assertEquals(filter, 2, filter.split("drawtext=").length - 1);
        // Three levels of escaping: filter graph, option value, text expansion.
        assertTrue(filter, filter.startsWith("drawtext=fontfile=" + PathUtils.getFontPath() + ":text=it\\\\\\'s 50\\\\\\\\%\\\\: a\\,b:"));
        assertTrue(filter, filter.contains(":enable='between(t,0.000,1.500)',drawtext="));
        assertTrue(filter, filter.contains(":text=第二句:") && filter.endsWith(":enable='between(t,1.500,2.000)'"));
        assertEquals("copy", after(cmd, "-c:a"));
    }

    @Test
    public void silenceLastsTheGivenSeconds() {
        String[] cmd = AudioCommands.getSilentAudioCmd(20, "s.aac");
        assertTrue(after(cmd, "-i").startsWith("anullsrc"));
        assertEquals("20", after(cmd, "-t"));
        assertEquals("s.aac", cmd[cmd.length - 1]);
    }
}
