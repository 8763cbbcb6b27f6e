/*
 * Checks that FileItem survives its two serial forms and that equality, hashing and ordering
 * agree. Each round trip (toJSON then fromJSON, writeToParcel then CREATOR) is judged by comparing
 * FileItem.toJsonStr of the source and the copy, so one string comparison covers every field at
 * once. sample gives each field a value distinct from its default, so a field that either path
 * drops or mixes up changes the Gson string.
 */
package com.bravador.videodub.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Parcel;

import java.util.HashSet;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Items are compared through their Gson form, which holds every field. */
@RunWith(RobolectricTestRunner.class)
public class FileItemTest {

    /** Distinct values in every field that toJSON and writeToParcel carry. */
    private static FileItem sample(String name) {
        FileItem item = new FileItem().setName(name).setPath("/v/" + name).setLabel("l" + name)
                .setDurationTime("00:03").setTitle("t" + name).setPhoneNumber("p" + name)
                .setPermission("r" + name).setPackageName("k" + name).setSuffix("MP4")
                .setDuration(3000).setContactId(7).setImageBroken(true);
        item.setFile(true);
        item.setLastModifyTime(1_600_000_000_000L);
        item.setFileSize(4096);
        item.setDataSize("4 kB");
        item.setDataDate("2021-01-02");
        item.setData(true);
        item.setRead(false);
        item.setChecked(true);
        return item;
    }

    @Test
    public void jsonRoundTripKeepsEveryFieldAndDefaultsMissingKeys() throws Exception {
        FileItem item = sample("a.mp4");
        FileItem back = new FileItem();
        // fromJSON fills the existing instance rather than returning a new one, which is why the
        // same object is reused below.
        back.fromJSON(item.toJSON());
        assertEquals(FileItem.toJsonStr(item), FileItem.toJsonStr(back));

        // The same object, already holding every field, is filled from JSON with only a name:
        // path, size and the data flag must fall back to "", 0 and false rather than keep the
        // values from the previous round trip.
        back.fromJSON(new JSONObject("{\"name\":\"x\"}"));
        assertEquals("", back.getPath());
        assertEquals(0, back.getFileSize());
        assertFalse(back.isData());
    }

    @Test
    public void parcelRoundTripKeepsEveryWrittenField() {
        FileItem item = sample("a.mp4");
        Parcel parcel = Parcel.obtain();
        item.writeToParcel(parcel, 0);
        // Rewind before reading, or CREATOR would start reading at the end of the data just
        // written.
        parcel.setDataPosition(0);
        FileItem back = FileItem.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals(FileItem.toJsonStr(item), FileItem.toJsonStr(back));
    }

    /** Items equal by name hash alike; data items of the same time sort as equal. */
    @Test
    public void hashAndOrderAgreeWithEquals() {
        FileItem a = sample("a.mp4");
        // b differs from a only in path and phone number, so the three assertions that follow show
        // neither field takes part in equals, hashCode or compareTo.
        FileItem b = sample("a.mp4").setPath("/w/a.mp4").setPhoneNumber("q");
        assertEquals(a, b);
        assertEquals(1, new HashSet<>(List.of(a, b)).size());
        assertEquals(0, a.compareTo(b));
        // One millisecond later makes b the newer item; a.compareTo(b) is 1 and the reverse is -1,
        // so newer items sort ahead of older ones.
        b.setLastModifyTime(1_600_000_000_001L);
        assertEquals(1, a.compareTo(b));
        assertEquals(-1, b.compareTo(a));
    }
}
