/*
 * Records where playback of one audio item within an album stopped, as audioId, albumId and
 * position, and parcels those three ints in that order for CREATOR to read back through the Parcel
 * constructor.
 */
package com.evrilix.htsoundpaint.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 音视频播放记录JavaBean
 */
public class AudioRecord implements Parcelable {
    private int audioId;
    private int albumId;
    private int position;

    public AudioRecord() {
    }

    public int getAlbumId() {
        return albumId;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Named for video but reads the audioId field; setVideoId is the only setter for it.
     */
    public int getVideoId() {
        return audioId;
    }

    public void setAlbumId(int albumId) {
        this.albumId = albumId;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setVideoId(int audioId) {
        this.audioId = audioId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(audioId);
        dest.writeInt(albumId);
        dest.writeInt(position);
    }


    public static final Parcelable.Creator<AudioRecord> CREATOR = new Parcelable.Creator<AudioRecord>() {
        public AudioRecord createFromParcel(Parcel in) {
            return new AudioRecord(in);
        }

        public AudioRecord[] newArray(int size) {
            return new AudioRecord[size];
        }
    };

    public AudioRecord(int audioId, int albumId, int position) {
        this.audioId = audioId;
        this.albumId = albumId;
        this.position = position;
    }

    /**
     * Reads audioId, albumId and position in the same order writeToParcel writes them; changing
     * one order without the other silently swaps values.
     */
    public AudioRecord(Parcel in) {
        audioId = in.readInt();
        albumId = in.readInt();
        position = in.readInt();
    }
}
