/*
 * Builds file paths under StorageUtils.getAppDir(): fixed temporary audio, video and font files in
 * its cache folder, and each final video under a fresh time-stamped name.
 */
package com.bravador.videodub.util;

import android.os.Environment;

import com.yingyongduoduo.ad.utils.StorageUtils;

import java.io.File;

public class PathUtils {
    // 外部存储根目录路径
    public static String externalPath;

    static {
        // 获取外部存储根目录路径
        externalPath = Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    // 获取临时音频（wav）文件路径
    public static String getTempWavPath() {
        return StorageUtils.getAppDir().getAbsolutePath() + "/cache/temp.wav";
    }

    // 获取临时结果视频文件路径
    public static String getResultTempPath() {
        return StorageUtils.getAppDir().getAbsolutePath() + "/cache/result_temp.mp4";
    }

    public static String getCachePath() {
        // The separator plus "/cache/" gives a path such as ".../app//cache/", which file APIs
        // treat like a single slash.
        return StorageUtils.getAppDir().getAbsolutePath() + File.separator + "/cache/";
    }

    public static String getFontPath() {
        return getCachePath() + "Expo.ttf";
    }

    // 获取最终结果视频文件路径
    public static String getResultVideoPath() {
        // Names are unique per millisecond, so two calls within the same millisecond return the
        // same path.
        return StorageUtils.getAppDir().getAbsolutePath() + File.separator + System.currentTimeMillis() + "_result.mp4";
    }
}
