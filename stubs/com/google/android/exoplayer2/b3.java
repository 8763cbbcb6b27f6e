// Stand-in for ExoPlayer's player: keeps nothing of what it is told; plays and renders nothing and
// fires no callbacks.
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.video.y;

public class b3 implements u1 {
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
    public void A(o2.e listener) {
    }

    /**
     * Nothing is decoded, so the size is unknown: 0 x 0.
     */
    @Override
    public y q() {
        return new y(0, 0);
    }
}
