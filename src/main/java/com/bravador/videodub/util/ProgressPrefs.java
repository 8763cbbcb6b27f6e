/*
 * Reads and writes three integer settings (pitch, speed and volume) through SharePreferenceUtils
 * under the keys progress1, progress2 and progress3. Each one defaults to 50 when unset.
 */
package com.bravador.videodub.util;

import com.yingyongduoduo.ad.net.util.SharePreferenceUtils;

public class ProgressPrefs {


    /**
     * 获取进度
     *
     * @return 进度值，默认50
     */
    public static int getPitch() {
        // The cast expects get to return the Integer that setPitch stored or the default.
        return (int) SharePreferenceUtils.get("progress1", 50);
    }

    public static int getSpeed() {
        return (int) SharePreferenceUtils.get("progress2", 50);
    }

    public static int getVolume() {
        return (int) SharePreferenceUtils.get("progress3", 50);
    }

    /**
     * 存储进度
     *
     * @param progress 进度值
     */
    public static void setPitch(int progress) {
        SharePreferenceUtils.put("progress1", progress);
    }

    public static void setSpeed(int progress) {
        SharePreferenceUtils.put("progress2", progress);
    }

    public static void setVolume(int progress) {
        SharePreferenceUtils.put("progress3", progress);
    }

}
