package com.mobile.ffmpeg;

import com.arthenica.mobileffmpeg.Config;

/**
 * 执行 ffmpeg 命令的类
 * Execute the ffmpeg command class
 */
public class FFmpegRunner {

    /**
     * ffmpeg 命令执行
     * @param commands 命令文本内容
     * @return 命令执行结果
     */
    public static int execute(String[] commands) {
        // The native return code is returned unchanged. FFmpegAsyncTask treats only 0 as success.
        int returnCode = Config.nativeFFmpegExecute(commands);
        Config.setLastReturnCode(returnCode);
        return returnCode;
    }
}
