/*
 * Reads a media file's length through MediaMetadataRetriever and formats milliseconds as minutes
 * and seconds.
 */
package com.bravador.videodub.util.media;

import android.media.MediaMetadataRetriever;

import java.util.Locale;

public class MediaDuration {

    /**
     * Duration of a media file in ms, 0 when it can't be read.
     */
    public static int getDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // No duration metadata and an unparsable value both end as 0 instead of an exception.
            return duration == null ? 0 : Integer.parseInt(duration);
        } catch (Exception e) {
            return 0;
        } finally {
            try {
                // In finally, so the retriever is freed on every path; an error here is swallowed.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * "mm:ss", e.g. 75000 gives "01:15".
     */
    public static String formatDuration(long ms) {
        // Minutes do not wrap at an hour: 3,725,000 ms gives 62:05.
        return String.format(Locale.US, "%02d:%02d", ms / 60000, ms / 1000 % 60);
    }
}
