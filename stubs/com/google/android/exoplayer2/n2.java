// Stand-in for ExoPlayer's playback parameters: only named in the listener callbacks; carries
// nothing.
package com.google.android.exoplayer2;

public class n2 {
}
