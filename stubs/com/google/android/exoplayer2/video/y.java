// Stand-in for ExoPlayer's video size: width a and height b in pixels.
package com.google.android.exoplayer2.video;

public class y {
    public final int a;
    public final int b;

    public y(int width, int height) {
        this.a = width;
        this.b = height;
    }
}
