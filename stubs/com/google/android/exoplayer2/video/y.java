package com.google.android.exoplayer2.video;

/**
 * Stand-in for ExoPlayer's video size: width {@code a} and height {@code b} in pixels.
 */
public class y {
    public final int a;
    public final int b;

    public y(int width, int height) {
        this.a = width;
        this.b = height;
    }
}
