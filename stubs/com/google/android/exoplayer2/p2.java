// Stand-in for ExoPlayer's default listener bodies (event listener part): each does nothing.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.l3.q;
import com.google.android.exoplayer2.l3.s;
import com.google.android.exoplayer2.source.f1;

public class p2 {
    public static void d(o2.e listener, boolean flag) {
    }

    public static void k(o2.e listener, boolean flag, int value) {
    }

    public static void l(o2.e listener, int value) {
    }

    public static void o(o2.e listener) {
    }

    public static void r(o2.e listener, s parameters) {
    }

    public static void s(o2.e listener, f1 groups, q selections) {
    }
}
