package com.google.android.exoplayer2;

/**
 * Stand-in for ExoPlayer's timeline: only named in the listener callbacks; carries nothing.
 */
public class f3 {
}
