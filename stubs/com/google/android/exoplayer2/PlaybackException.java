package com.google.android.exoplayer2;

/**
 * Stand-in for ExoPlayer's playback error: only named in the listener callbacks.
 */
public class PlaybackException extends Exception {
}
