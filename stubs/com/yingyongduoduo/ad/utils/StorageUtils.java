// Stand-in for the ad SDK's storage helper: the app folder on external storage.
package com.yingyongduoduo.ad.utils;

import android.os.Environment;

import java.io.File;

public class StorageUtils {
    /** Environment.getExternalStorageDirectory()/VideoDub, created when missing. */
    public static File getAppDir() {
        File dir = new File(Environment.getExternalStorageDirectory(), "VideoDub");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
