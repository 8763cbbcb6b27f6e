package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.o2;

/**
 * Stand-in for ExoPlayer's player view: an empty FrameLayout that holds the player it is given.
 */
public class StyledPlayerView extends FrameLayout {
    private o2 player;

    public StyledPlayerView(Context context) {
        super(context);
    }

    public StyledPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayer(o2 player) {
        this.player = player;
    }
}
