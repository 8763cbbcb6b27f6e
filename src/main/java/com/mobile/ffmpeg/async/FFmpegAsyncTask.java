/*
 * Runs one ffmpeg command array in the background and reports to an optional ExecuteListener.
 * onPreExecute resets the statistics and registers this task as the statistics callback. The time
 * of each report is then published and passed to onProgress. When the task finishes, return code 0
 * calls onSuccess and any other code calls onFailure, both with the last command output.
 */
package com.mobile.ffmpeg.async;

import android.os.AsyncTask;

import com.arthenica.mobileffmpeg.Config;
import com.mobile.ffmpeg.FFmpegRunner;
import com.mobile.ffmpeg.Statistics;
import com.mobile.ffmpeg.StatisticsCallback;

public class FFmpegAsyncTask extends AsyncTask<String[], Integer, Integer> implements StatisticsCallback {

    private ExecuteListener listener;

    @Override protected void onPreExecute() {
        super.onPreExecute();
        if (listener != null) {
            listener.onStart();
        }
        Config.resetStatistics();
        Config.enableStatisticsCallback(this);//初始化状态信息显示回调
    }

    @Override protected Integer doInBackground(String[]... commands) {
        // If the task is cancelled before it runs, it returns 255 without executing anything.
        if (isCancelled()) {
            return 255;
        }

        // Only the first array is executed; any further arrays passed in are ignored.
        return FFmpegRunner.execute(commands[0]);
    }

    @Override protected void onPostExecute(Integer rc) {
        super.onPostExecute(rc);
        if (null == listener) {
            return;
        }
        if (rc == 0) {
            listener.onSuccess(Config.getLastCommandOutput());
        } else {
            listener.onFailure(Config.getLastCommandOutput());
        }
    }

    @Override protected void onProgressUpdate(Integer... process) {
        super.onProgressUpdate(process);
        if (!isCancelled() && null != listener) {
            listener.onProgress(process[0]);
        }
    }

    /**
     * Must be set before execute, because onPreExecute already reads the listener. Returns this so
     * calls can be chained.
     */
    public FFmpegAsyncTask setListener(ExecuteListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onStatistics(Statistics statistics) {
        if (null != statistics) {
            publishProgress(statistics.getTime());
        }
    }
}
