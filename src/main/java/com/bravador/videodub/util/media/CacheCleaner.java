package com.bravador.videodub.util.media;

import android.content.Context;

import com.bravador.videodub.util.PathUtils;

import java.io.File;

public class CacheCleaner {

    /**
     * Deletes the temp files in the cache folder; the caption font Expo.ttf stays.
     */
    public static void clean(Context context) {
        File[] files = new File(PathUtils.getCachePath()).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isFile() && !file.getName().equals("Expo.ttf")) {
                file.delete();
            }
        }
    }
}
