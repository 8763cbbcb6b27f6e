// Stand-in for ExoPlayer's player interface, with the members the app calls.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.video.VideoSize;

public interface Player {

    void setMediaItem(MediaItem mediaItem);

    void prepare();

    void play();

    void pause();

    void release();

    void addListener(Listener listener);

    VideoSize getVideoSize();

    /**
     * Player events: every callback does nothing unless overridden.
     */
    interface Listener {
        default void onIsPlayingChanged(boolean isPlaying) {
        }
    }
}
