/*
 * Receives Statistics reports; FFmpegAsyncTask implements it to turn each report into a progress
 * update.
 */
package com.mobile.ffmpeg;

public interface StatisticsCallback {
    void onStatistics(Statistics statistics);
}
