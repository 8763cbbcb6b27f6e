package com.mobile.ffmpeg;

/**
 * Log level of an FFmpeg message, as LogMessage names it; no level is used yet.
 */
public enum Level {
}
