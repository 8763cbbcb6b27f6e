package com.google.android.exoplayer2;

/**
 * Stand-in for ExoPlayer's playback parameters: only named in the listener callbacks; carries nothing.
 */
public class n2 {
}
