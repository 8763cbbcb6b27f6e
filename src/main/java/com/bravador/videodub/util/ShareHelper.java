/*
 * Shares a video file through a FileProvider content URI and the system chooser.
 */
package com.bravador.videodub.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public class ShareHelper {

    /**
     * Opens the system chooser to send the video through the app's FileProvider.
     */
    public static void shareVideo(Context context, String path) {
        // The authority must match the app's declared provider and the file must lie under its
        // configured paths, or getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, "com.shouji.vidiopeiyingshi.fileprovider", new File(path));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the receiving app read the URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, "分享视频"));
    }
}
