/*
 * Holds metadata for one listed entry (name, path, phone number, package, sizes, times and flags)
 * as a mutable bean whose setters mostly return this for chaining. It can be turned into text or
 * bytes four ways: static Gson helpers, toJSON and fromJSON with org.json, an Android Parcel, and
 * Java Serializable. toJSON, fromJSON and the parcel code carry the same twenty fields and leave
 * out Bytes, fileType, position, endPos and result. Equality matches on path, phone number or
 * name, and hashCode is constant to agree with it. Ordering comes from compareTo or from the
 * nested AppDataSorter.
 */
package com.bravador.videodub.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bravador.videodub.bean.emnu.FileType;

import java.io.Serializable;
import java.util.Comparator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Simple class represents one file with its name and some other data
 */
public class FileItem implements Comparable<FileItem>, Parcelable, Serializable {
    /**
     * These are the values used for result. The field initializer, the no-arg constructor and the
     * Parcel constructor all start it at FLAG_DOWNLOAD, while setResult stores any int.
     */
    public static final int FLAG_FAILURE = -1;
    public static final int FLAG_SUCCESS = 1;
    public static final int FLAG_DOWNLOAD = 2;

    /**
     * Gson writes every non-static, non-transient field, so unlike toJSON this output also holds
     * Bytes, fileType, position, endPos and result. A new Gson is built on every call.
     */
    public static String toJsonStr(FileItem item) {
        Gson gson = new Gson();
        return gson.toJson(item);
    }

    /**
     * Gson builds the item through the no-arg constructor, so keys missing from the JSON keep that
     * constructor's defaults, such as result being FLAG_DOWNLOAD.
     */
    public static FileItem toObject(String json) {
        Gson gson = new Gson();
        return gson.fromJson(json, FileItem.class);
    }

    public static String toJsonStr(List<FileItem> items) {
        Gson gson = new Gson();
        return gson.toJson(items);
    }

    public static List<FileItem> toObjectList(String json) {
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the List<FileItem> type at runtime, so elements
        // come back as FileItem objects rather than generic maps.
        return gson.fromJson(json, new TypeToken<List<FileItem>>() {
        }.getType());
    }

    private String label;
    private String name;
    private String path;
    private String durationTime;
    private String title;
    private String phoneNumber;
    private String permission;
    private String packageName;
    private long duration;
    private long lastModifyTime;
    private long contactId;
    private String suffix;

    private String dataSize;
    private boolean isFile;
    private boolean isRead;
    private boolean isChecked;
    private boolean isImageBroken;
    private String dataDate;
    private boolean isData;
    private long fileSize;


    /**
     * Neither toJSON nor writeToParcel writes this field; only the Gson helpers and Java
     * serialization carry it.
     */
    private byte[] Bytes;
    private FileType fileType;
    /**
     * AppDataSorter compares position before anything else, in ascending order, whatever its asc
     * value.
     */
    private int position;
    private int endPos;
    /**
     * Neither toJSON nor fromJSON touches result, so fromJSON leaves whatever value the item
     * already had.
     */
    private int result = FLAG_DOWNLOAD;

    /**
     * Sets isImageBroken to false, which is already the boolean default, and sets result to
     * FLAG_DOWNLOAD, which the field initializer also sets.
     */
    public FileItem() {
        isImageBroken = false;
        result = FLAG_DOWNLOAD;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FileItem)) {
            return false;
        }
        FileItem fileItem = (FileItem) obj;
        // Items are equal when the other item's path is non-empty and matches this one's,
        // otherwise when its phone number matches, otherwise when its name matches. For example,
        // paths "/a" and "/b" with the same name "x" are equal, because the name check still
        // passes.
        if (!TextUtils.isEmpty(fileItem.getPath()) && fileItem.getPath().equals(getPath())) {
            return true;
        }
        // This check is reached when the paths differ or the other item's path is null or empty.
        // TextUtils.isEmpty treats null and "" alike, so an empty value never counts as a match.
        if (!TextUtils.isEmpty(fileItem.getPhoneNumber()) && fileItem.getPhoneNumber().equals(getPhoneNumber())) {
            return true;
        }
        return !TextUtils.isEmpty(fileItem.getName()) && fileItem.getName().equals(getName());
    }


    /**
     * Overwrites each of the twenty fields that toJSON writes. A missing key yields "" for
     * strings, false for booleans and 0 for longs, so after this call no string field is null.
     */
    public void fromJSON(JSONObject jsonObject) {
        name = jsonObject.optString("name");
        isFile = jsonObject.optBoolean("isFile", false);
        isImageBroken = jsonObject.optBoolean("isImageBroken", false);
        path = jsonObject.optString("path");
        label = jsonObject.optString("label");
        durationTime = jsonObject.optString("durationTime");
        phoneNumber = jsonObject.optString("phoneNumber");
        permission = jsonObject.optString("permission");
        suffix = jsonObject.optString("suffix");
        title = jsonObject.optString("title");
        packageName = jsonObject.optString("packageName");
        duration = jsonObject.optLong("duration", 0L);
        lastModifyTime = jsonObject.optLong("lastModifyTime", 0L);
        contactId = jsonObject.optLong("contactId", 0L);
        isRead = jsonObject.optBoolean("isRead", false);
        fileSize = jsonObject.optLong("fileSize", 0L);
        isChecked = jsonObject.optBoolean("isChecked", false);

        dataSize = jsonObject.optString("dataSize");
        dataDate = jsonObject.optString("dataDate");
        isData = jsonObject.optBoolean("isData", false);
    }

    /**
     * Returns the stored array itself, so a caller's changes to it show in this item.
     */
    public byte[] getBytes() {
        return Bytes;
    }

    public long getContactId() {
        return contactId;
    }

    public String getDataDate() {
        return dataDate;
    }

    public String getDataSize() {
        return dataSize;
    }

    public long getDuration() {
        return duration;
    }

    public String getDurationTime() {
        return durationTime;
    }

    public int getEndPos() {
        return endPos;
    }

    public long getFileSize() {
        return fileSize;
    }

    public FileType getFileType() {
        return fileType;
    }

    public String getLabel() {
        return label;
    }

    public long getLastModifyTime() {
        return lastModifyTime;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPath() {
        return path;
    }

    public String getPermission() {
        return permission;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public int getPosition() {
        return position;
    }

    public int getResult() {
        return result;
    }

    public String getSuffix() {
        return suffix;
    }

    public String getTitle() {
        return title;
    }

    /**
     * equals matches on path, phone number or name alone, so two equal items may differ in any
     * one of them; only a hash shared by all items agrees with it.
     */
    @Override
    public int hashCode() {
        return 0;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public boolean isData() {
        return isData;
    }

    public boolean isFile() {
        return isFile;
    }

    public boolean isImageBroken() {
        return isImageBroken;
    }

    public boolean isRead() {
        return isRead;
    }

    /**
     * Stores the caller's array reference without copying it.
     */
    public FileItem setBytes(byte[] bytes) {
        Bytes = bytes;
        return this;
    }

    public FileItem setChecked(boolean checked) {
        isChecked = checked;
        return this;
    }

    public FileItem setContactId(long contactId) {
        this.contactId = contactId;
        return this;
    }

    /**
     * Unlike most setters here, this one and the other void setters (setDataDate, setDataSize,
     * setFile, setFileSize, setLastModifyTime, setRead) cannot be chained.
     */
    public void setData(boolean data) {
        isData = data;
    }

    public void setDataDate(String dataDate) {
        this.dataDate = dataDate;
    }

    public void setDataSize(String dataSize) {
        this.dataSize = dataSize;
    }

    public FileItem setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public FileItem setDurationTime(String durationTime) {
        this.durationTime = durationTime;
        return this;
    }

    public FileItem setEndPos(int endPos) {
        this.endPos = endPos;
        return this;
    }

    /**
     * FileListSorter treats any item with this flag set to false as a directory.
     */
    public void setFile(boolean file) {
        isFile = file;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public FileItem setFileType(FileType fileType) {
        this.fileType = fileType;
        return this;
    }

    public FileItem setImageBroken(boolean imageBroken) {
        isImageBroken = imageBroken;
        return this;
    }

    public FileItem setLabel(String label) {
        this.label = label;
        return this;
    }

    public void setLastModifyTime(long lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }

    public FileItem setName(String name) {
        this.name = name;
        return this;
    }

    public FileItem setPackageName(String packageName) {
        this.packageName = packageName;
        return this;
    }

    public FileItem setPath(String path) {
        this.path = path;
        return this;
    }

    public FileItem setPermission(String permission) {
        this.permission = permission;
        return this;
    }

    public FileItem setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        return this;
    }

    public FileItem setPosition(int position) {
        this.position = position;
        return this;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public FileItem setResult(int result) {
        this.result = result;
        return this;
    }

    public FileItem setSuffix(String suffix) {
        this.suffix = suffix;
        return this;
    }

    public FileItem setTitle(String title) {
        this.title = title;
        return this;
    }

    public JSONObject toJSON() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        // put removes the key when the value is null, so a null string field is absent from the
        // output and comes back as "" through fromJSON.
        jsonObject.put("name", name);
        jsonObject.put("isFile", isFile);
        jsonObject.put("isImageBroken", isImageBroken);
        jsonObject.put("path", path);
        jsonObject.put("label", label);
        jsonObject.put("durationTime", durationTime);
        jsonObject.put("phoneNumber", phoneNumber);
        jsonObject.put("permission", permission);
        jsonObject.put("suffix", suffix);
        jsonObject.put("title", title);
        jsonObject.put("packageName", packageName);
        jsonObject.put("duration", duration);
        jsonObject.put("lastModifyTime", lastModifyTime);
        jsonObject.put("contactId", contactId);
        jsonObject.put("isRead", isRead);
        jsonObject.put("fileSize", fileSize);
        jsonObject.put("isChecked", isChecked);

        jsonObject.put("dataSize", dataSize);
        jsonObject.put("dataDate", dataDate);
        jsonObject.put("isData", isData);
        return jsonObject;
    }

    @Override
    public String toString() {
        // Covers only some fields; contactId, isChecked, dataSize, dataDate, isData, Bytes,
        // fileType, position, endPos and result are left out. The string ends with a newline.
        return "FileItem{" +
                "name='" + name + '\'' +
                ", isFile=" + isFile +
                ", suffix='" + suffix + '\'' +
                ", isImageBroken='" + isImageBroken + '\'' +
                ", path='" + path + '\'' +
                ", label='" + label + '\'' +
                ", durationTime='" + durationTime + '\'' +
                ", title='" + title + '\'' +
                ", duration='" + duration + '\'' +
                ", permission='" + permission + '\'' +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", packageName='" + packageName + '\'' +
                ", lastModifyTime=" + lastModifyTime +
                ", isRead=" + isRead +
                ", fileSize=" + fileSize +
                '}' + "\n";
    }

    /**
     * The branch depends only on this item's isData. Data items sort newest first, equal times
     * compare 0. Other items compare by name, and a null name throws.
     */
    @Override
    public int compareTo(FileItem o) {
        if (this.isData) {
            // The arguments are reversed: if this item's time is 100 and the other's is 200, the
            // result is positive, so this item sorts after the newer one.
            return Long.compare(o.getLastModifyTime(), this.lastModifyTime);
        } else {
            return this.name.compareTo(o.getName());
        }
    }


    @Override
    public int describeContents() {
        // Returns zero because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here is the contract with the Parcel constructor: adding or moving one
        // write without the matching read shifts every later value. Booleans go as one byte, 1 or
        // 0.
        dest.writeString(this.name);
        dest.writeByte(this.isFile ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isImageBroken ? (byte) 1 : (byte) 0);
        dest.writeString(this.path);
        dest.writeString(this.label);
        dest.writeString(this.durationTime);
        dest.writeString(this.phoneNumber);
        dest.writeString(this.permission);
        dest.writeString(this.suffix);
        dest.writeString(this.title);
        dest.writeString(this.packageName);
        dest.writeLong(this.duration);
        dest.writeLong(this.lastModifyTime);
        dest.writeLong(this.contactId);
        dest.writeByte(this.isRead ? (byte) 1 : (byte) 0);
        dest.writeLong(this.fileSize);
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        dest.writeString(this.dataSize);
        dest.writeString(this.dataDate);
        dest.writeByte(this.isData ? (byte) 1 : (byte) 0);
    }

    /**
     * result is set to FLAG_DOWNLOAD, because it is not carried in the parcel. Every other field is
     * read in exactly the order writeToParcel wrote it.
     */
    protected FileItem(Parcel in) {
        this.isImageBroken = false;
        this.result = FLAG_DOWNLOAD;
        this.name = in.readString();
        this.isFile = in.readByte() != 0;
        this.isImageBroken = in.readByte() != 0;
        this.path = in.readString();
        this.label = in.readString();
        this.durationTime = in.readString();
        this.phoneNumber = in.readString();
        this.permission = in.readString();
        this.suffix = in.readString();
        this.title = in.readString();
        this.packageName = in.readString();
        this.duration = in.readLong();
        this.lastModifyTime = in.readLong();
        this.contactId = in.readLong();
        this.isRead = in.readByte() != 0;
        this.fileSize = in.readLong();
        this.isChecked = in.readByte() != 0;
        this.dataSize = in.readString();
        this.dataDate = in.readString();
        this.isData = in.readByte() != 0;
    }

    /**
     * Android uses this static creator to rebuild items from a parcel. createFromParcel hands the
     * parcel to the protected constructor, and newArray makes typed arrays.
     */
    public static final Parcelable.Creator<FileItem> CREATOR = new Parcelable.Creator<FileItem>() {
        @Override
        public FileItem createFromParcel(Parcel source) {
            return new FileItem(source);
        }

        @Override
        public FileItem[] newArray(int size) {
            return new FileItem[size];
        }
    };

    /**
     * Orders items by position ascending first, then by label, modification time or size as chosen
     * by sort, with asc acting as a multiplier on that second step.
     */
    public static final class AppDataSorter implements Comparator<FileItem> {
        public static final int SORT_NAME = 0;
        public static final int SORT_MODIF = 1;
        public static final int SORT_SIZE = 2;
        /**
         * Multiplies the second-step result: 1 keeps ascending order, -1 reverses it, and 0 makes
         * every pair with equal position compare equal.
         */
        private int asc = 1;
        private int sort = 0;

        public AppDataSorter(int sort, int asc) {
            this.asc = asc;
            this.sort = sort;
        }

        @Override
        public int compare(FileItem file1, FileItem file2) {

            // position is compared before the switch and is never multiplied by asc, so groups of
            // equal position stay ascending even when asc is -1.
            if (file1.getPosition() > file2.getPosition()) {
                return 1;
            } else if (file1.getPosition() < file2.getPosition()) {
                return -1;
            }
            switch (sort) {
                case SORT_NAME:
                    // The label comparison ignores case; a null label on either item throws
                    // NullPointerException.
                    return asc * (file1.label.compareToIgnoreCase(file2.label));
                case SORT_MODIF:
                    return asc * Long.valueOf(file1.getLastModifyTime()).compareTo(file2.getLastModifyTime());
                case SORT_SIZE:
                    // Example with asc -1: sizes 10 and 20 compare as -1, and times -1 that gives
                    // 1, so the item of size 20 comes first.
                    return asc * Long.valueOf(file1.getFileSize()).compareTo(file2.getFileSize());
            }
            // Reached for any sort value other than 0, 1 or 2, which leaves the items equal after
            // the position check.
            return 0;
        }
    }
}
