/*
 * Holds a long startTime and a verify flag and moves them across Android Parcels, writing the long
 * first and then one byte.
 */
package com.evrilix.htsoundpaint.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings({"unused", "CanBeFinal"})
public class MainPopFrequency implements Parcelable {

  private long startTime;
  private boolean verify;

  public MainPopFrequency() {
  }

  // Must read in the order writeToParcel writes: the long first, then the byte, where any nonzero
  // byte means true. readFromParcel repeats the same steps on an existing object.
  public MainPopFrequency(Parcel in) {
    startTime = in.readLong();
    verify = in.readByte() != 0;
  }

  // CREATOR is the factory Android looks up to rebuild single instances and arrays from a Parcel.
  public static final Creator<MainPopFrequency> CREATOR = new Creator<MainPopFrequency>() {
    @Override
    public MainPopFrequency createFromParcel(Parcel in) {
      return new MainPopFrequency(in);
    }

    @Override
    public MainPopFrequency[] newArray(int size) {
      return new MainPopFrequency[size];
    }
  };

  public long getStartTime() {
    return startTime;
  }

  public void setStartTime(long startTime) {
    this.startTime = startTime;
  }

  public boolean isVerify() {
    return verify;
  }

  public void setVerify(boolean verify) {
    this.verify = verify;
  }

  public MainPopFrequency(long startTime, boolean verify) {
    this.startTime = startTime;
    this.verify = verify;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public void readFromParcel(Parcel in) {
    startTime = in.readLong();
    verify = in.readByte() != 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    parcel.writeLong(startTime);
    parcel.writeByte((byte) (verify ? 1 : 0));
  }
}
