package com.google.android.exoplayer2;

/**
 * Stand-in for ExoPlayer's media item: the uri of what is to be played.
 */
public class e2 {
    private final String uri;

    private e2(String uri) {
        this.uri = uri;
    }

    /**
     * The item for the given uri or file path.
     */
    public static e2 c(String uri) {
        return new e2(uri);
    }
}
