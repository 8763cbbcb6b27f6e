// Stand-in for ExoPlayer's device info: only named in the listener callbacks; carries nothing.
package com.google.android.exoplayer2;

public class s1 {
}
