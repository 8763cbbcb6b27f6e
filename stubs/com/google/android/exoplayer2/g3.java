package com.google.android.exoplayer2;

/**
 * Stand-in for ExoPlayer's tracks info: only named in the listener callbacks; carries nothing.
 */
public class g3 {
}
