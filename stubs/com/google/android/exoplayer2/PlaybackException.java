// Stand-in for ExoPlayer's playback error: only named in the listener callbacks.
package com.google.android.exoplayer2;

public class PlaybackException extends Exception {
}
