// Stand-in for ExoPlayer's media item: the player plays nothing, so it carries nothing.
package com.google.android.exoplayer2;

public class e2 {
    private e2() {
    }

    /**
     * The item for the given uri or file path.
     */
    public static e2 c(String uri) {
        return new e2();
    }
}
