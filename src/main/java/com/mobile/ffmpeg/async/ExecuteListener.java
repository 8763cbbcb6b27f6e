/*
 * Receives FFmpegAsyncTask's start, progress time and final command output on success or failure.
 */
package com.mobile.ffmpeg.async;

public interface ExecuteListener {
    void onStart();

    void onFailure(String failureMessage);

    void onProgress(Integer seconds);

    void onSuccess(String result);
}
