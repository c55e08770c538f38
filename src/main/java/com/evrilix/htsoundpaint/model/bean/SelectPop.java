/*
 * Describes one popup entry, holding text, image strings including imgUrlPad, ordering, frequency,
 * trigger, skip settings and a stay time, and moves it between Android components as a Parcelable.
 * writeToParcel writes the fields in a fixed order, and the Parcel constructor reads them back in
 * exactly that order. CREATOR calls that constructor when Android rebuilds the object. Both sides
 * must keep an identical order: any field added, removed or moved on one side has to change the
 * other the same way, or later values land in the wrong fields.
 */
package com.evrilix.htsoundpaint.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SelectPop implements Parcelable {

    private String context;
    private int frequency;
    private String imgIcon;
    private String imgUrl;
    private String name;
    private int orderNum;
    private int popupId;
    private String remarks;
    private int resType;
    private String skipData;
    private int skipType;
    private String skipUrl;
    private int triggeres;
    private String imgUrlPad;
    private int stayTime;

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public int getFrequency() {
        return frequency;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public String getImgIcon() {
        return imgIcon;
    }

    public void setImgIcon(String imgIcon) {
        this.imgIcon = imgIcon;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public int getPopupId() {
        return popupId;
    }

    public void setPopupId(int popupId) {
        this.popupId = popupId;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public int getResType() {
        return resType;
    }

    public void setResType(int resType) {
        this.resType = resType;
    }

    public String getSkipData() {
        return skipData;
    }

    public void setSkipData(String skipData) {
        this.skipData = skipData;
    }

    public int getSkipType() {
        return skipType;
    }

    public void setSkipType(int skipType) {
        this.skipType = skipType;
    }

    public String getSkipUrl() {
        return skipUrl;
    }

    public void setSkipUrl(String skipUrl) {
        this.skipUrl = skipUrl;
    }

    public int getTriggeres() {
        return triggeres;
    }

    public void setTriggeres(int triggeres) {
        this.triggeres = triggeres;
    }

    public String getImgUrlPad() {
        return imgUrlPad;
    }

    public void setImgUrlPad(String imgUrlPad) {
        this.imgUrlPad = imgUrlPad;
    }

    public int getStayTime() {
        return stayTime;
    }

    public void setStayTime(int stayTime) {
        this.stayTime = stayTime;
    }

    /**
     * Reads imgUrl before imgIcon, matching writeToParcel rather than the field declaration order.
     * Each readString or readInt must line up with the write at the same position. This is the
     * only constructor the class declares.
     */
    public SelectPop(Parcel in) {
        context = in.readString();
        frequency = in.readInt();
        imgUrl = in.readString();
        imgIcon = in.readString();
        name = in.readString();
        orderNum = in.readInt();
        popupId = in.readInt();
        remarks = in.readString();
        resType = in.readInt();
        skipData = in.readString();
        skipType = in.readInt();
        skipUrl = in.readString();
        triggeres = in.readInt();
        imgUrlPad = in.readString();
        stayTime = in.readInt();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor, which is the case a non-zero value
        // would flag.
        return 0;
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild SelectPop objects from
     * a Parcel, so it must keep that name and stay public and static.
     */
    public static final Parcelable.Creator<SelectPop> CREATOR = new Parcelable.Creator<SelectPop>() {
        @Override
        public SelectPop createFromParcel(Parcel in) {
            return new SelectPop(in);
        }

        @Override
        public SelectPop[] newArray(int size) {
            // Allocates an array of nulls of the requested size for Parcel array reads, which
            // createFromParcel then fills element by element.
            return new SelectPop[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in the same order the Parcel constructor reads. flags is not consulted because no
        // field is itself a Parcelable.
        dest.writeString(context);
        dest.writeInt(frequency);
        // imgUrl goes before imgIcon here, the reverse of the field declarations, and the reading
        // side follows this same order.
        dest.writeString(imgUrl);
        dest.writeString(imgIcon);
        dest.writeString(name);
        dest.writeInt(orderNum);
        dest.writeInt(popupId);
        dest.writeString(remarks);
        dest.writeInt(resType);
        dest.writeString(skipData);
        dest.writeInt(skipType);
        dest.writeString(skipUrl);
        dest.writeInt(triggeres);
        dest.writeString(imgUrlPad);
        dest.writeInt(stayTime);
    }
}
