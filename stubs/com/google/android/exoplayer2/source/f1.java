package com.google.android.exoplayer2.source;

/**
 * Stand-in for ExoPlayer's track group array: only named in the listener callbacks; carries nothing.
 */
public class f1 {
}
