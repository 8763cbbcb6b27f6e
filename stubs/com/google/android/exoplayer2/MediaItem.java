// Stand-in for ExoPlayer's media item: the player plays nothing, so it carries nothing.
package com.google.android.exoplayer2;

public class MediaItem {
    private MediaItem() {
    }

    /**
     * The item for the given uri or file path.
     */
    public static MediaItem fromUri(String uri) {
        return new MediaItem();
    }
}
