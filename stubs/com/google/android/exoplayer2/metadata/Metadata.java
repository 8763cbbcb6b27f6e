// Stand-in for ExoPlayer's metadata: only named in the listener callbacks; carries nothing.
package com.google.android.exoplayer2.metadata;

public class Metadata {
}
