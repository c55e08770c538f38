/*
 * Holds a start time, a verified flag and a user ID, and moves them between Android components as
 * a Parcelable. writeToParcel flattens the three fields, and the Parcel constructor, reached
 * through CREATOR, rebuilds them in the same order.
 */
package com.evrilix.htsoundpaint.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ParentVerify implements Parcelable {

    private long startTime;
    private boolean verify;
    private int userId;

    public ParentVerify() {
    }

    public long getStartTime() {
        return startTime;
    }

    public int getUserId() {
        return userId;
    }

    public boolean isVerify() {
        return verify;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setVerify(boolean verify) {
        this.verify = verify;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(startTime);
        // The boolean travels as a byte, 1 or 0; reading treats any non-zero byte as true.
        dest.writeByte(verify ? (byte)1 : (byte)0);
        dest.writeInt(userId);
    }

    public ParentVerify(long startTime, boolean verify, int userId) {
        this.startTime = startTime;
        this.verify = verify;
        this.userId = userId;
    }

    /**
     * Reads must follow the write order of long, byte, int exactly; reordering either side
     * misreads every field.
     */
    public ParentVerify(Parcel in) {
        this.startTime = in.readLong();
        this.verify = in.readByte() != 0;
        this.userId = in.readInt();
    }

    /**
     * Android finds this public static field by the name CREATOR; newArray returns an array of
     * nulls.
     */
    public static final Creator<ParentVerify> CREATOR = new Creator<ParentVerify>() {
        @Override
        public ParentVerify createFromParcel(Parcel parcel) {
            return new ParentVerify(parcel);
        }

        @Override
        public ParentVerify[] newArray(int i) {
            return new ParentVerify[i];
        }
    };
}
