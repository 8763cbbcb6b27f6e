/*
 * The log message type handed to LogCallback.onLog, constructed from a level and text.
 */
package com.mobile.ffmpeg;

public class LogMessage {
    public LogMessage(Level logLevel, String text) {
    }
}
