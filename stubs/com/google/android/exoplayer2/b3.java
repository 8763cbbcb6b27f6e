package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.video.y;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for ExoPlayer's player: records what it is told; plays and renders nothing and fires
 * no callbacks.
 */
public class b3 implements u1 {
    private final List<o2.e> listeners = new ArrayList<>();
    private e2 mediaItem;
    private boolean prepared;
    private boolean playWhenReady;

    /**
     * Builder: {@code a()} builds the player.
     */
    public static class b_2 {
        public b_2(Context context) {
        }

        public b3 a() {
            return new b3();
        }
    }

    b3() {
    }

    @Override
    public void k(e2 mediaItem) {
        this.mediaItem = mediaItem;
    }

    @Override
    public void prepare() {
        prepared = true;
    }

    @Override
    public void play() {
        playWhenReady = true;
    }

    @Override
    public void pause() {
        playWhenReady = false;
    }

    @Override
    public void release() {
        playWhenReady = false;
        prepared = false;
        listeners.clear();
    }

    @Override
    public void A(o2.e listener) {
        listeners.add(listener);
    }

    /**
     * Nothing is decoded, so the size is unknown: 0 x 0.
     */
    @Override
    public y q() {
        return new y(0, 0);
    }
}
