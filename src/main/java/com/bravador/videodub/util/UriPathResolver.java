package com.bravador.videodub.util;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import com.bravador.videodub.bean.FileItem;
import com.bravador.videodub.task.FileScanTask;
import com.yingyongduoduo.ad.utils.StorageUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class UriPathResolver {

    /**
     * file:// gives its path; content:// gives the MediaStore _data path when the provider has
     * one, else the stream copied into the app folder (which the cache cleaner leaves alone) under
     * its display name. Null when neither works.
     */
    public static File resolve(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        String name = uri.getLastPathSegment();
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int data = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (data >= 0 && cursor.getString(data) != null) {
                    return new File(cursor.getString(data));
                }
                int displayName = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (displayName >= 0 && cursor.getString(displayName) != null) {
                    name = cursor.getString(displayName);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        File dir = StorageUtils.getAppDir();
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            File file = new File(dir, new File(name).getName());
            // Written beside it first, so that a pick of that very file is not cut short.
            File part = new File(dir, file.getName() + ".part");
            try (OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
            return part.renameTo(file) ? file : null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The picked file's FileItem, or null when the uri can't be resolved or the file is missing.
     */
    public static FileItem toFileItem(Context context, Uri uri) {
        File file = resolve(context, uri);
        if (file == null || !file.exists()) {
            return null;
        }
        return FileScanTask.getFileInfo(file);
    }

    /**
     * Turns the given intent into a video picker.
     */
    public static Intent buildPickIntent(Intent intent) {
        intent.setAction(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*");
        return intent;
    }
}
