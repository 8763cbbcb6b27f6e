package com.google.android.exoplayer2;

/**
 * Stand-in for ExoPlayer's device info: only named in the listener callbacks; carries nothing.
 */
public class s1 {
}
