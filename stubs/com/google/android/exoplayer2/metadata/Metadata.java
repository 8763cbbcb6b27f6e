package com.google.android.exoplayer2.metadata;

/**
 * Stand-in for ExoPlayer's metadata: only named in the listener callbacks; carries nothing.
 */
public class Metadata {
}
