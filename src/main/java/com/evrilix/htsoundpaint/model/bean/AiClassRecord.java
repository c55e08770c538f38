/*
 * Packs a class id, two int positions and a long time into an Android Parcel and rebuilds them
 * from one. writeToParcel writes classId, position, topPosition and then time, and the Parcel
 * constructor reads them back in that exact order. Any field that is added or moved must therefore
 * change both places together. CREATOR is the hook the platform calls to rebuild instances and
 * arrays when the object crosses a Parcel.
 */
package com.evrilix.htsoundpaint.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AiClassRecord implements Parcelable {
    public static final Creator<AiClassRecord> CREATOR = new Creator<AiClassRecord>() {
        @Override
        public AiClassRecord createFromParcel(Parcel parcel) {
            return new AiClassRecord(parcel);
        }

        @Override
        public AiClassRecord[] newArray(int i) {
            return new AiClassRecord[i];
        }
    };
    private int classId;
    private int position;
    private int topPosition;
    private long time;

    public AiClassRecord() {
    }

    public int getClassId() {
        return classId;
    }

    public int getPosition() {
        return position;
    }

    public long getTime() {
        return time;
    }

    public int getTopPosition() {
        return topPosition;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTopPosition(int topPosition) {
        this.topPosition = topPosition;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object writes no file descriptors into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(classId);
        parcel.writeInt(position);
        parcel.writeInt(topPosition);
        parcel.writeLong(time);
    }


    public AiClassRecord(int classId, int position, int topPosition, long time) {
        this.classId = classId;
        this.position = position;
        this.topPosition = topPosition;
        this.time = time;
    }

    /**
     * A read order or type that differs from writeToParcel shifts every later value; for example,
     * reading time with readInt would take only four of its eight bytes.
     */
    public AiClassRecord(Parcel in) {
        classId = in.readInt();
        position = in.readInt();
        topPosition = in.readInt();
        time = in.readLong();
    }
}
