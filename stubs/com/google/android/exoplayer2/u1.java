// Stand-in for ExoPlayer's player interface with its builder.
package com.google.android.exoplayer2;

import android.content.Context;

public interface u1 extends o2 {

    /**
     * Builder: {@code a()} builds the player.
     */
    class b_2 {
        public b_2(Context context) {
        }

        public u1 a() {
            return new b3();
        }
    }
}
