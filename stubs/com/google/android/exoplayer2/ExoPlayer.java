// Stand-in for ExoPlayer's player interface with its builder.
package com.google.android.exoplayer2;

import android.content.Context;

public interface ExoPlayer extends Player {

    class Builder {
        public Builder(Context context) {
        }

        public ExoPlayer build() {
            return new SimpleExoPlayer();
        }
    }
}
