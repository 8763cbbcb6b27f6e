// Stand-in for ExoPlayer's track selection parameters: only named in the listener callbacks;
// carries nothing.
package com.google.android.exoplayer2.l3;

public class s {
}
