// Stand-in for ExoPlayer's tracks info: only named in the listener callbacks; carries nothing.
package com.google.android.exoplayer2;

public class g3 {
}
