// Stand-in for mobile-ffmpeg's Config (the native FFmpeg library): runs Debian's ffmpeg binary
// with the same arguments, reports each "time=" of its progress output as Statistics (ms) and
// keeps the output of the last command.
package com.arthenica.mobileffmpeg;

import com.mobile.ffmpeg.Statistics;
import com.mobile.ffmpeg.StatisticsCallback;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Config {

    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");

    private static volatile StatisticsCallback statisticsCallback;
    private static volatile String lastOutput = "";

    /**
     * Runs ffmpeg with the arguments and returns its exit code. If the calling thread is
     * interrupted (AsyncTask.cancel(true)) the process is destroyed and 255 returned.
     */
    public static int nativeFFmpegExecute(String[] args) {
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-nostdin", "-hide_banner"));
        cmd.addAll(Arrays.asList(args));
        Process process;
        try {
            process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        } catch (IOException e) {
            lastOutput = e.toString();
            return 1;
        }
        StringBuffer output = new StringBuffer();
        Thread reader = new Thread(() -> read(process.getInputStream(), output));
        reader.start();
        try {
            int rc = process.waitFor();
            reader.join();
            lastOutput = output.toString();
            return rc;
        } catch (InterruptedException e) {
            process.destroyForcibly();
            lastOutput = output.toString();
            return 255;
        }
    }

    /**
     * Collects the output line by line; readLine also ends a line at the '\r' that ffmpeg puts
     * after each progress line.
     */
    private static void read(InputStream in, StringBuffer output) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                output.append(line).append('\n');
                onLine(line);
            }
        } catch (IOException ignored) {
        }
    }

    private static void onLine(String line) {
        Matcher m = TIME.matcher(line);
        StatisticsCallback callback = statisticsCallback;
        if (m.find() && callback != null) {
            int time = (int) ((Integer.parseInt(m.group(1)) * 3600 + Integer.parseInt(m.group(2)) * 60
                    + Double.parseDouble(m.group(3))) * 1000);
            callback.onStatistics(new Statistics(0, 0, 0, 0, time, 0, 0));
        }
    }

    /**
     * Sets the callback that receives the statistics of the running command.
     */
    public static void enableStatisticsCallback(StatisticsCallback callback) {
        statisticsCallback = callback;
    }

    /**
     * The output of the last command.
     */
    public static String getLastCommandOutput() {
        return lastOutput;
    }

    /**
     * Clears the last output and the statistics callback.
     */
    public static void resetStatistics() {
        lastOutput = "";
        statisticsCallback = null;
    }

    /**
     * Takes the return code of the last command; nothing reads it back, so it is not kept.
     */
    public static void setLastReturnCode(int rc) {
    }
}
