package com.google.android.exoplayer2;

/**
 * Stand-in for ExoPlayer's media metadata: only named in the listener callbacks; carries nothing.
 */
public class f2 {
}
