// Stand-in for ExoPlayer's track group array: only named in the listener callbacks; carries
// nothing.
package com.google.android.exoplayer2.source;

public class f1 {
}
