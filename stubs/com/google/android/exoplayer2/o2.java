// Stand-in for ExoPlayer's player interface, with the members the app calls.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.l3.q;
import com.google.android.exoplayer2.l3.s;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.f1;
import com.google.android.exoplayer2.video.y;

import java.util.List;

public interface o2 {

    /**
     * Sets the media item to play.
     */
    void k(e2 mediaItem);

    void prepare();

    void play();

    void pause();

    void release();

    /**
     * Adds a listener.
     */
    void A(e listener);

    /**
     * The size of the video.
     */
    y q();

    /**
     * Player events.
     */
    class d_2 {
    }

    /**
     * A playback position.
     */
    class f {
    }

    /**
     * Available commands.
     */
    class b_2 {
    }

    /**
     * Player listener: every callback does nothing unless overridden.
     */
    interface e {
        default void I(int value, boolean flag) {
        }

        default void l0(boolean playing) {
        }

        default void u(PlaybackException error) {
        }

        default void x(f3 timeline, int reason) {
        }

        default void B(s1 deviceInfo) {
        }

        default void C(f2 mediaMetadata) {
        }

        default void F(boolean flag) {
        }

        default void G(o2 player, d_2 events) {
        }

        default void J(boolean flag, int value) {
        }

        default void O() {
        }

        default void P(e2 mediaItem, int reason) {
        }

        default void Y(boolean flag, int value) {
        }

        default void a(boolean flag) {
        }

        default void a0(f1 groups, q selections) {
        }

        default void b(Metadata metadata) {
        }

        default void c0(s parameters) {
        }

        default void d(List list) {
        }

        default void d0(int width, int height) {
        }

        default void e(y videoSize) {
        }

        default void f(n2 parameters) {
        }

        default void g(f oldPosition, f newPosition, int reason) {
        }

        default void h(int value) {
        }

        default void h0(PlaybackException error) {
        }

        default void i(boolean flag) {
        }

        default void j(int value) {
        }

        default void onRepeatModeChanged(int repeatMode) {
        }

        default void p(g3 tracksInfo) {
        }

        default void r(boolean flag) {
        }

        default void t() {
        }

        default void v(b_2 commands) {
        }

        default void z(int value) {
        }
    }
}
