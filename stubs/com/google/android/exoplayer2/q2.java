// Stand-in for ExoPlayer's default listener bodies (player listener part): each does nothing.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.video.y;

import java.util.List;

public class q2 {
    public static void a(o2.e listener, o2.b_2 commands) {
    }

    public static void b(o2.e listener, List list) {
    }

    public static void c(o2.e listener, s1 deviceInfo) {
    }

    public static void d(o2.e listener, int value, boolean flag) {
    }

    public static void e(o2.e listener, o2 player, o2.d_2 events) {
    }

    public static void f(o2.e listener, boolean flag) {
    }

    public static void g(o2.e listener, boolean playing) {
    }

    public static void h(o2.e listener, e2 mediaItem, int reason) {
    }

    public static void i(o2.e listener, f2 mediaMetadata) {
    }

    public static void j(o2.e listener, Metadata metadata) {
    }

    public static void k(o2.e listener, boolean flag, int value) {
    }

    public static void l(o2.e listener, n2 parameters) {
    }

    public static void m(o2.e listener, int value) {
    }

    public static void n(o2.e listener, int value) {
    }

    public static void o(o2.e listener, PlaybackException error) {
    }

    public static void p(o2.e listener, PlaybackException error) {
    }

    public static void q(o2.e listener, o2.f oldPosition, o2.f newPosition, int reason) {
    }

    public static void r(o2.e listener) {
    }

    public static void s(o2.e listener, int repeatMode) {
    }

    public static void t(o2.e listener, boolean flag) {
    }

    public static void u(o2.e listener, boolean flag) {
    }

    public static void v(o2.e listener, int width, int height) {
    }

    public static void w(o2.e listener, f3 timeline, int reason) {
    }

    public static void x(o2.e listener, g3 tracksInfo) {
    }

    public static void y(o2.e listener, y videoSize) {
    }
}
