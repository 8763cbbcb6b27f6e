package com.bravador.videodub.util.media;

import com.bravador.videodub.bean.VoicePathBean;
import com.bravador.videodub.util.PathUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * FFmpeg argument arrays (without the leading "ffmpeg") for the mixing and caption jobs.
 */
public class AudioCommands {

    /**
     * The video's own audio at videoVolume mixed with each voice, delayed by its start time in ms.
     * The video stream is copied. Fails when the video has no audio.
     */
    public static String[] buildVolumeMixCommand(float videoVolume, String videoPath, List<VoicePathBean> voices, String outputPath) {
        List<String> cmd = inputs(videoPath, voices);
        StringBuilder filter = new StringBuilder("[0:a]volume=" + format(videoVolume) + "[a0];");
        filter.append(delays(voices));
        filter.append("[a0]");
        for (int i = 1; i <= voices.size(); i++) {
            filter.append("[a").append(i).append("]");
        }
        filter.append("amix=inputs=").append(voices.size() + 1).append(":duration=first:normalize=0[aout]");
        addMapping(cmd, filter.toString());
        cmd.add(outputPath);
        return cmd.toArray(new String[0]);
    }

    /**
     * Fallback: the voices, delayed the same way, become the audio track, padded with silence and
     * cut at the end of the video. Works on a video without audio.
     */
    public static String[] buildSimpleMixCommand(String videoPath, List<VoicePathBean> voices, String outputPath) {
        List<String> cmd = inputs(videoPath, voices);
        StringBuilder filter = new StringBuilder(delays(voices));
        for (int i = 1; i <= voices.size(); i++) {
            filter.append("[a").append(i).append("]");
        }
        filter.append("amix=inputs=").append(voices.size()).append(":duration=longest:normalize=0,apad[aout]");
        addMapping(cmd, filter.toString());
        cmd.add("-shortest");
        cmd.add(outputPath);
        return cmd.toArray(new String[0]);
    }

    /**
     * One drawtext per bean, shown between its start and end time (seconds). Beans without text
     * are skipped. The audio is copied.
     */
    public static String[] buildTextOverlayCommand(String inputPath, List<VoicePathBean> texts, String outputPath) {
        List<String> cmd = new ArrayList<>();
        cmd.add("-y");
        cmd.add("-i");
        cmd.add(inputPath);
        StringBuilder filter = new StringBuilder();
        for (VoicePathBean bean : texts) {
            if (bean.getVoiceText() == null || bean.getVoiceText().isEmpty()) {
                continue;
            }
            if (filter.length() > 0) {
                filter.append(",");
            }
            filter.append("drawtext=fontfile=").append(escape(PathUtils.getFontPath(), false))
                    .append(":text=").append(escape(bean.getVoiceText(), true))
                    .append(":fontsize=h/16:fontcolor=white:borderw=2:bordercolor=black")
                    .append(":x=(w-text_w)/2:y=h-text_h-h/12")
                    .append(":enable='between(t,").append(format(bean.getStartTime()))
                    .append(",").append(format(bean.getEndTime())).append(")'");
        }
        if (filter.length() > 0) {
            cmd.add("-vf");
            cmd.add(filter.toString());
        }
        cmd.add("-c:a");
        cmd.add("copy");
        cmd.add(outputPath);
        return cmd.toArray(new String[0]);
    }

    /**
     * Silent stereo audio of the given length.
     */
    public static String[] getSilentAudioCmd(int seconds, String outputPath) {
        return new String[]{"-y", "-f", "lavfi", "-i", "anullsrc=r=44100:cl=stereo", "-t", String.valueOf(seconds), outputPath};
    }

    private static List<String> inputs(String videoPath, List<VoicePathBean> voices) {
        List<String> cmd = new ArrayList<>();
        cmd.add("-y");
        cmd.add("-i");
        cmd.add(videoPath);
        for (VoicePathBean voice : voices) {
            cmd.add("-i");
            cmd.add(voice.getSavePath());
        }
        return cmd;
    }

    /**
     * "[i:a]adelay=ms:all=1[ai];" for each voice, input i = 1..n.
     */
    private static String delays(List<VoicePathBean> voices) {
        StringBuilder filter = new StringBuilder();
        for (int i = 1; i <= voices.size(); i++) {
            int delay = Math.round(voices.get(i - 1).getStartTime());
            filter.append("[").append(i).append(":a]adelay=").append(delay).append(":all=1[a").append(i).append("];");
        }
        return filter.toString();
    }

    /**
     * The filter, the video stream copied and the filter's [aout] encoded as AAC.
     */
    private static void addMapping(List<String> cmd, String filter) {
        cmd.add("-filter_complex");
        cmd.add(filter);
        cmd.add("-map");
        cmd.add("0:v");
        cmd.add("-map");
        cmd.add("[aout]");
        cmd.add("-c:v");
        cmd.add("copy");
        cmd.add("-c:a");
        cmd.add("aac");
    }

    private static String format(float value) {
        return String.format(Locale.US, "%.3f", value);
    }

    /**
     * Escapes a drawtext value through its three levels: the text expansion (\ and %, text only),
     * the option value (\ ' :) and the filter graph (\ ' [ ] , ;).
     */
    private static String escape(String value, boolean text) {
        if (text) {
            value = backslash(value, "\\%");
        }
        value = backslash(value, "\\':");
        return backslash(value, "\\'[],;");
    }

    private static String backslash(String value, String special) {
        StringBuilder sb = new StringBuilder();
        for (char c : value.toCharArray()) {
            if (special.indexOf(c) >= 0) {
                sb.append('\\');
            }
            sb.append(c);
        }
        return sb.toString();
    }
}
