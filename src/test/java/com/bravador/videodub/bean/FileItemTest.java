package com.bravador.videodub.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Parcel;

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
    public void jsonRoundTripKeepsAllButIsFileAndDefaultsMissingKeys() throws Exception {
        FileItem item = sample("a.mp4");
        FileItem back = new FileItem();
        back.fromJSON(item.toJSON());
        item.setFile(false);
        assertEquals(FileItem.toJsonStr(item), FileItem.toJsonStr(back));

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
        parcel.setDataPosition(0);
        FileItem back = FileItem.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals(FileItem.toJsonStr(item), FileItem.toJsonStr(back));
    }
}
