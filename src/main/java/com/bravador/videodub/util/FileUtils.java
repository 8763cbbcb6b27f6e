/*
 * Static file helpers: deleting a path (and, below Android 11, its row in the image media store),
 * checking that a path is a regular file, and reading a text asset. deleteFile and readAssetText
 * catch their own I/O and content-resolver errors and report through the return value. No method
 * declares a checked exception.
 */
package com.bravador.videodub.util;

import android.content.Context;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class FileUtils {
    /**
     * 删除文件
     *
     * @param context Context
     * @param path    文件路径
     * @return 是否删除成功
     */
    public static boolean deleteFile(Context context, String path) {
        // A null context or an empty path gives false before any file access.
        if (TextUtils.isEmpty(path) || context == null)
            return false;
        File file = new File(path);
        // A missing file counts as success, so deleting the same path twice returns true both
        // times.
        if (!file.exists())
            return true; // 文件不存在，说明删除成功!

        boolean result = file.delete();

        // 对于Android11以下，删除后同步删除媒体库中的记录
        if (result && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            String where = MediaStore.Images.Media.DATA + " = ?";
            try {
                // Only the row of this exact path. Failures here do not change the result.
                int delete = context.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, where, new String[]{path});
                if (delete > 0) {
                    Log.e("FileUtils", "媒体库更新成功！");
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        return result;
    }

    /**
     * 检查文件是否存在
     *
     * @param path 路径
     * @return 是否存在
     */
    public static boolean isFile(String path) {
        // Gives false for directories as well as missing paths; a null path throws from the File
        // constructor.
        File file = new File(path);
        return file.exists() && file.isFile();
    }

    /**
     * 从assets获取文件的文本内容
     *
     * @param context  Context
     * @param filename assets文件名
     * @return 文本内容
     */
    public static String readAssetText(Context context, String filename) {
        StringBuffer stringBuffer = new StringBuffer();
        String line;
        InputStream inputStream = null;
        try {
            inputStream = context.getApplicationContext().getAssets().open(filename);
            // No charset is given, so the platform default is used, which is UTF-8 on Android.
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            BufferedReader bf = new BufferedReader(inputStreamReader);
            try {
                // The first line is appended without a prefix and later lines get "\n" before
                // them, so "a\nb\n" comes back as "a\nb".
                if ((line = bf.readLine()) != null) {
                    stringBuffer.append(line);
                }
                while ((line = bf.readLine()) != null) {
                    stringBuffer.append("\n" + line);
                }
                bf.close();
                inputStreamReader.close();
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    bf.close();
                    inputStreamReader.close();
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        // On a missing asset or a read error, returns whatever was read so far, possibly an empty
        // string, and never null.
        return stringBuffer.toString();
    }
}
