/*
 * Builds FileItem records describing a file or directory: size and formatted size, media duration,
 * path, modification time, upper-case extension and name. getFileInfo keeps empty files, while
 * buildFileItem with skipZero set returns null for them so callers can filter them out.
 */
package com.bravador.videodub.task;

import android.os.AsyncTask;
import android.text.format.Formatter;

import com.bravador.videodub.BaseApplication;
import com.bravador.videodub.bean.FileItem;
import com.bravador.videodub.util.media.MediaDuration;

import java.io.File;
import java.util.List;

public class FileScanTask extends AsyncTask<Void, Void, List<FileItem>> {
    public static FileItem getFileInfo(File file) {
        return buildFileItem(file, false);
    }

    public static FileItem buildFileItem(File file, boolean skipZero) {
        long fileSize = 0L;
        // Directories keep size 0 and are never skipped, since only regular files are checked
        // against skipZero.
        if (!file.isDirectory()) {
            fileSize = file.length();
            if (skipZero && fileSize <= 0) {
                return null;
            }
        }
        // Duration is looked up for every entry, directories included, before any other field is
        // set.
        long duration = MediaDuration.getDuration(file.getPath());
        String durationTime = MediaDuration.formatDuration(duration);
        FileItem fileItem = new FileItem();
        fileItem.setDurationTime(durationTime);
        fileItem.setDuration(duration);
        fileItem.setPath(file.getPath());
        fileItem.setFile(!file.isDirectory());
        fileItem.setLastModifyTime(file.lastModified());
        fileItem.setDataSize(Formatter.formatFileSize(BaseApplication.getAppContext(), fileSize));
        fileItem.setFileSize(fileSize);
        // An index above 0 means a dot after the first character. Example: "clip.mp4" gives "MP4",
        // while ".hidden" and "README" give "FILE".
        if (file.getName().lastIndexOf(".") > 0) {
            fileItem.setSuffix(file.getName().substring(file.getName().lastIndexOf(".") + 1).toUpperCase());
        } else {
            fileItem.setSuffix("FILE");
        }
        fileItem.setName(file.getName());
        return fileItem;
    }

    @Override
    protected List<FileItem> doInBackground(Void... voids) {
        throw new AbstractMethodError();
    }
}
