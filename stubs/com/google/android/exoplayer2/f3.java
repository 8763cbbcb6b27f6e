// Stand-in for ExoPlayer's timeline: only named in the listener callbacks; carries nothing.
package com.google.android.exoplayer2;

public class f3 {
}
