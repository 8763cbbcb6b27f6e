// Stand-in for ExoPlayer's player: keeps nothing of what it is told; plays and renders nothing and
// fires no callbacks.
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.video.VideoSize;

public class SimpleExoPlayer implements ExoPlayer {

    public static class Builder {
        public Builder(Context context) {
        }

        public SimpleExoPlayer build() {
            return new SimpleExoPlayer();
        }
    }

    SimpleExoPlayer() {
    }

    @Override
    public void setMediaItem(MediaItem mediaItem) {
    }

    @Override
    public void prepare() {
    }

    @Override
    public void play() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void release() {
    }

    @Override
    public void addListener(Player.Listener listener) {
    }

    /**
     * Nothing is decoded, so the size is unknown: 0 x 0.
     */
    @Override
    public VideoSize getVideoSize() {
        return new VideoSize(0, 0);
    }
}
