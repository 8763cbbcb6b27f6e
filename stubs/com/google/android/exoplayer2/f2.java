// Stand-in for ExoPlayer's media metadata: only named in the listener callbacks; carries nothing.
package com.google.android.exoplayer2;

public class f2 {
}
