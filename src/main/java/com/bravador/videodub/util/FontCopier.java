/*
 * Copies the Expo.ttf asset into the cache directory given by PathUtils, skipping the copy when a
 * non-empty file is already there. Errors are printed and swallowed, so callers get no signal and
 * can only check the file afterwards.
 */
package com.bravador.videodub.util;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * 字体资源拷贝工具类。
 * 主要用于将assets目录下的字体文件拷贝到应用缓存目录。
 */
public class FontCopier {

    /**
     * 将assets目录下的Expo.ttf字体文件拷贝到应用缓存目录。
     * 如果目标文件不存在或为空，则执行拷贝操作。
     *
     * @param context 上下文对象，用于获取assets资源
     */
    public static void copyFontAsset(Context context) {
        try {
            // 目标文件路径
            File fontFile = new File(PathUtils.getCachePath(), "Expo.ttf");
            // 如果目标文件已存在且不为空，直接返回
            if (fontFile.exists() && fontFile.length() > 0) {
                Log.i("SplashActivity", "TTF 文件是存在的。无需拷贝");
                return;
            }

            File file = new File(PathUtils.getCachePath());
            // 创建缓存目录
            if (!file.exists() && !file.mkdir()) {
                Log.d("FileUtils", "mkdir error: " + PathUtils.getCachePath());
                return;
            }

            // 以流拷贝字体文件
            try (InputStream is = context.getAssets().open("Expo.ttf");
                 FileOutputStream fileOutputStream = new FileOutputStream(fontFile.getAbsolutePath())) {
                // Only byteCount bytes are written each pass, so the final short chunk is not
                // padded.
                byte[] buff = new byte[1024]; // 拷贝buffer
                int byteCount = 0;
                while ((byteCount = is.read(buff)) != -1) {
                    fileOutputStream.write(buff, 0, byteCount);
                }
            } catch (Exception e) {
                // A partial copy is removed, so the next call copies the font again.
                fontFile.delete();
                // Rethrown so the outer catch prints it after the partial file is gone.
                throw e;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
