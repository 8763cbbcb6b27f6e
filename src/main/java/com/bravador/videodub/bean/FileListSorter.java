/*
 * Compares FileItem entries for sorting a file list. An optional first pass puts directories
 * (items whose isFile is false) above or below files, then one of four keys picked by sort
 * decides. asc multiplies most results, but a few fallbacks ignore it.
 */
package com.bravador.videodub.bean;

import java.util.Comparator;

public class FileListSorter implements Comparator<FileItem> {
    private int dirsOnTop = 0;
    private int asc = 1;
    private int sort = 0;

    public FileListSorter(int directoryPolicy, int rowID, int order) {
        this.dirsOnTop = directoryPolicy;
        this.asc = order;
        this.sort = rowID;
    }

    /**
     * Takes the text after the last dot, lowercased: "clip.MP4" gives "mp4". With no dot,
     * lastIndexOf returns -1, so the whole lowercased name is returned.
     */
    private static String getExtension(String filename) {
        return filename.substring(filename.lastIndexOf(".") + 1)
                .toLowerCase();
    }

    private boolean isDirectory(FileItem file) {
        return !file.isFile();
    }

    @Override
    public int compare(FileItem file1, FileItem file2) {
        // Directories on top (0) or at the bottom (1)
        if (dirsOnTop == 0) {
            if (isDirectory(file1) && !isDirectory(file2))
                return -1;
            else if (isDirectory(file2) && !isDirectory(file1))
                return 1;
        } else if (dirsOnTop == 1) {
            if (isDirectory(file1) && !isDirectory(file2))
                return 1;
            else if (isDirectory(file2) && !isDirectory(file1))
                return -1;
        }
        // Reached by pairs of the same kind, or by any pair when dirsOnTop is neither 0 nor 1.
        // Sort values outside 0 to 3 give 0.
        switch (sort) {
            case 0: // sort by name
                return asc
                        * (file1.getTitle().compareToIgnoreCase(file2.getTitle()));

            case 1: // sort by date
                return asc
                        * Long.valueOf(file1.getLastModifyTime())
                        .compareTo(file2.getLastModifyTime());

            case 2: // sort by size
                if (file1.isFile() && file2.isFile()) {
                    return asc
                            * Long.valueOf(file1.getFileSize()).compareTo(
                            file2.getFileSize());
                } else {
                    // Reached by two directories, or by a mixed pair when dirsOnTop is neither 0
                    // nor 1. They are compared by name rather than title, and asc is ignored.
                    return file1.getName().compareToIgnoreCase(file2.getName());
                }

            case 3: // sort by extension
                if (file1.isFile() && file2.isFile()) {
                    String ext1 = getExtension(file1.getTitle());
                    String ext2 = getExtension(file2.getTitle());
                    // The extensions are already lowercased, so this case-sensitive comparison
                    // still ignores case; equal extensions fall back to comparing titles.
                    int comp = asc * ext1.compareTo(ext2);

                    if (comp == 0) {
                        return asc
                                * file1.getTitle().compareToIgnoreCase(
                                file2.getTitle());
                    } else
                        return comp;
                } else {
                    return file1.getTitle().compareToIgnoreCase(file2.getTitle());
                }
        }
        return 0;
    }
}
