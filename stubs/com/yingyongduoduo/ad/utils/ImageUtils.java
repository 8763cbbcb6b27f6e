// Stand-in for the ad SDK's image loader: a video frame (or the picture itself) read off the main
// thread and set on the ImageView on the main thread; nothing on failure.
package com.yingyongduoduo.ad.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.File;

public class ImageUtils {
    private static final int THUMB_SIZE = 320;

    public static void loadImage(Context context, String uri, ImageView imageView) {
        // The tag marks the request the view waits for, so a recycled view keeps only its latest.
        imageView.setTag(uri);
        Context appContext = context.getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = decode(appContext, Uri.parse(uri));
                if (bitmap == null) {
                    return;
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (uri.equals(imageView.getTag())) {
                            imageView.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        }).start();
    }

    private static Bitmap decode(Context context, Uri uri) {
        boolean isFile = "file".equals(uri.getScheme());
        if (isFile && !new File(uri.getPath()).isFile()) {
            return null;
        }
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (isFile) {
                retriever.setDataSource(uri.getPath());
            } else {
                retriever.setDataSource(context, uri);
            }
            bitmap = retriever.getFrameAtTime();
        } catch (Exception e) {
            // not a video: try it as a picture below
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        if (bitmap == null && isFile) {
            bitmap = BitmapFactory.decodeFile(uri.getPath());
        }
        if (bitmap == null) {
            return null;
        }
        return ThumbnailUtils.extractThumbnail(bitmap, THUMB_SIZE, THUMB_SIZE);
    }
}
