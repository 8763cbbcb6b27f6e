/*
 * Pins down each ordering of FileListSorter and FileItem.AppDataSorter on one fixed list of three
 * files and one directory. Every item has its own title, size and modify time, so each expected
 * string can come from only one ordering. From the assertions, FileListSorter's first argument
 * places directories first (0), last (1) or by name among the files (2); the second picks name,
 * date, size or extension (0 to 3); the third is 1 for ascending and -1 for descending.
 */
package com.bravador.videodub.bean;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

public class FileListSorterTest {

    /**
     * Title, name and label are set alike, so whichever of them a sorter reads gives the same
     * order.
     */
    private static FileItem item(String title, boolean file, long size, long modified, int position) {
        FileItem item = new FileItem().setTitle(title).setName(title).setLabel(title).setPosition(position);
        item.setFile(file);
        item.setFileSize(size);
        item.setLastModifyTime(modified);
        return item;
    }

    /**
     * Names mix cases: "C.mp4" sorts after "b.MP4" when ascending, so names compare without regard
     * to case. Only the directory has position 0.
     */
    private final List<FileItem> items = Arrays.asList(item("b.MP4", true, 30, 1, 1),
            item("Music", false, 0, 4, 0), item("a.wav", true, 10, 3, 1), item("C.mp4", true, 20, 2, 1));

    private String order(Comparator<FileItem> sorter) {
        List<FileItem> sorted = new ArrayList<>(items);
        sorted.sort(sorter);
        return sorted.stream().map(FileItem::getTitle).collect(Collectors.joining(" "));
    }

    @Test
    public void directoriesGoOnTopAtTheBottomOrAmongTheFiles() {
        assertEquals("Music a.wav b.MP4 C.mp4", order(new FileListSorter(0, 0, 1)));
        assertEquals("C.mp4 b.MP4 a.wav Music", order(new FileListSorter(1, 0, -1)));
        assertEquals("a.wav b.MP4 C.mp4 Music", order(new FileListSorter(2, 0, 1)));
    }

    @Test
    public void sortsByDateSizeAndExtension() {
        assertEquals("Music b.MP4 C.mp4 a.wav", order(new FileListSorter(0, 1, 1)));
        // A directory against a file compares names ascending whatever the order.
        assertEquals("b.MP4 C.mp4 a.wav Music", order(new FileListSorter(2, 2, -1)));
        // Extension descending puts wav before mp4; the two mp4 files then fall back to name
        // descending, C before b.
        assertEquals("a.wav C.mp4 b.MP4 Music", order(new FileListSorter(2, 3, -1)));
    }

    @Test
    public void appDataSorterPutsPositionFirstThenTheChosenKey() {
        // Position 0 puts Music first under every key; the files, all at position 1, then follow
        // the chosen key: names descending here, modify times 1, 2, 3 and sizes 10, 20, 30
        // ascending below.
        assertEquals("Music C.mp4 b.MP4 a.wav", order(new FileItem.AppDataSorter(FileItem.AppDataSorter.SORT_NAME, -1)));
        assertEquals("Music b.MP4 C.mp4 a.wav", order(new FileItem.AppDataSorter(FileItem.AppDataSorter.SORT_MODIF, 1)));
        assertEquals("Music a.wav C.mp4 b.MP4", order(new FileItem.AppDataSorter(FileItem.AppDataSorter.SORT_SIZE, 1)));
    }
}
