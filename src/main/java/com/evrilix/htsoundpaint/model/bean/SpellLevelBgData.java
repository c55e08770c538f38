/*
 * Carries a level id, its list of background resource ids and a position, and implements
 * Parcelable so Android can flatten and rebuild it. writeToParcel and the Parcel constructor must
 * keep the same field order, or values land in the wrong fields.
 */
package com.evrilix.htsoundpaint.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SpellLevelBgData implements Parcelable {

    /**背景资源id列表*/
    private int[] bgResIds;
    /**等级id*/
    private int levelId;
    /**位置*/
    private int position;

    public int[] getBgResIds() {
        return bgResIds;
    }

    public int getLevelId() {
        return levelId;
    }

    public int getPosition() {
        return position;
    }

    public void setBgResIds(int[] bgResIds) {
        this.bgResIds = bgResIds;
    }

    public void setLevelId(int levelId) {
        this.levelId = levelId;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * position is not set here and stays 0 until setPosition is called.
     */
    public SpellLevelBgData(int[] bgResIds, int levelId) {
        this.bgResIds = bgResIds;
        this.levelId = levelId;
    }

    public SpellLevelBgData() {
    }

    public SpellLevelBgData(Parcel in) {
        // Reads in the order writeToParcel writes: array, then levelId, then position. A null
        // array written by writeIntArray comes back as null.
        this.bgResIds = in.createIntArray();
        this.levelId = in.readInt();
        this.position = in.readInt();
    }

    public static final Creator<SpellLevelBgData> CREATOR = new Creator<SpellLevelBgData>() {
        @Override
        public SpellLevelBgData createFromParcel(Parcel source) {
            return new SpellLevelBgData(source);
        }

        @Override
        public SpellLevelBgData[] newArray(int size) {
            return new SpellLevelBgData[size];
        }
    };
    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeIntArray(bgResIds);
        dest.writeInt(levelId);
        dest.writeInt(position);
    }
}
