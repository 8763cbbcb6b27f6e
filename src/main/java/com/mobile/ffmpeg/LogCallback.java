package com.mobile.ffmpeg;

/**
 * It has a single abstract method, so a lambda can be passed to receive each message.
 */
@FunctionalInterface
public interface LogCallback {

    /**
     * 命令执行过程中输出 message
     * Output message during command execution
     *
     * @param logMessage 每次输出的消息
     */
    void onLog(LogMessage logMessage);
}
