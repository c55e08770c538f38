/*
 * Stores bookid, page and readtime, and can travel inside an Android Parcel. writeToParcel writes
 * the fields as int, int, long, and the Parcel constructor reads them back in that same order when
 * CREATOR is used. Adding or moving a field means changing both sides together.
 */
package com.evrilix.htsoundpaint.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BookRecord implements Parcelable {
    private int bookid;
    private int page;
    private long readtime;

    public BookRecord() {
    }

    /**
     * CREATOR is the static field the Parcelable contract looks up to rebuild instances; newArray
     * only allocates an array of nulls.
     */
    public static final Creator<BookRecord> CREATOR = new Creator<BookRecord>() {
        @Override
        public BookRecord createFromParcel(Parcel in) {
            return new BookRecord(in);
        }

        @Override
        public BookRecord[] newArray(int size) {
            return new BookRecord[size];
        }
    };

    public static Parcelable.Creator<BookRecord> getCREATOR() {
        return CREATOR;
    }

    public int getBookid() {
        return bookid;
    }

    public int getPage() {
        return page;
    }

    public long getReadtime() {
        return readtime;
    }

    public void setBookid(int bookid) {
        this.bookid = bookid;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setReadtime(int readtime) {
        this.readtime = readtime;
    }

    public BookRecord(int bookid, int page, long readtime) {
        this.bookid = bookid;
        this.page = page;
        this.readtime = readtime;
    }

    /**
     * The reads must follow the exact order and types used in writeToParcel, or the values land in
     * the wrong fields.
     */
    public BookRecord(Parcel in) {
        bookid = in.readInt();
        page = in.readInt();
        readtime = in.readLong();
    }

    @Override
    public int describeContents() {
        // Returning 0 signals that the parceled data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(bookid);
        dest.writeInt(page);
        dest.writeLong(readtime);
    }

}
