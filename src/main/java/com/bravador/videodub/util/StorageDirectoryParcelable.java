/*
 * Carries a storage directory's path and name across Android Parcel boundaries, such as Intent
 * extras or Bundles. writeToParcel writes path then name, and the Parcel constructor reads them
 * back in that same order, which must be kept whenever fields change. CREATOR is the entry Android
 * uses to rebuild instances.
 */
package com.bravador.videodub.util;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

/**
 * 可序列化的存储目录对象（Parcelable）。
 */
public class StorageDirectoryParcelable implements Parcelable {

    /** 存储目录的绝对路径 */
    public final String path;
    /** 存储目录的名称 */
    public final String name;

    /**
     * 构造函数，通过 Parcel 反序列化创建对象。
     *
     * @param in Parcel 数据源
     */
    public StorageDirectoryParcelable(Parcel in) {
        // The read order must match writeToParcel; swapping the two lines would silently exchange
        // path and name.
        path = in.readString();
        name = in.readString();
    }

    /**
     * 返回对象的字符串表示。
     *
     * @return 字符串，包含路径和名称
     */
    @NonNull
    @Override
    public String toString() {
        return "StorageDirectory(path=" + path + ", name=" + name + ")";
    }

    /**
     * 将对象数据写入 Parcel。
     *
     * @param out   Parcel 目标
     * @param flags 附加标志
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(path);
        out.writeString(name);
    }

    /**
     * 返回内容描述标志（为0）。
     *
     * @return 内容描述
     */
    @Override
    public int describeContents() {
        // Zero because only strings are written and no file descriptors.
        return 0;
    }

    /** Parcelable 反序列化辅助类 */
    public static final Creator<StorageDirectoryParcelable> CREATOR = new Creator<StorageDirectoryParcelable>() {
        @Override
        public StorageDirectoryParcelable createFromParcel(Parcel in) {
            return new StorageDirectoryParcelable(in);
        }

        @Override
        public StorageDirectoryParcelable[] newArray(int size) {
            // Returns an array of nulls for the framework to fill.
            return new StorageDirectoryParcelable[size];
        }
    };
}
