/*
 * Represents a logged-in account: a token, the nested UserInfo and two boolean flags. It is
 * Parcelable, and the Parcel constructor reads fields in exactly the order writeToParcel writes
 * them: token, userinfo, hasChild, hasNewUser. Changing one side without the other scrambles the
 * values.
 */
package com.evrilix.htsoundpaint.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class User implements Parcelable {

    /*登陆用户信息*/
    private UserInfo userinfo;
    /*用户凭证信息*/
    private String token;

    /*是否已有孩子*/
    private boolean hasChild;
    private boolean hasNewUser;

    public String getToken() {
        return token;
    }

    public UserInfo getUserinfo() {
        return userinfo;
    }

    public boolean isHasChild() {
        return hasChild;
    }

    public boolean isHasNewUser() {
        return hasNewUser;
    }

    public void setHasChild(boolean hasChild) {
        this.hasChild = hasChild;
    }

    public void setHasNewUser(boolean hasNewUser) {
        this.hasNewUser = hasNewUser;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserinfo(UserInfo userinfo) {
        this.userinfo = userinfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.token);
        dest.writeParcelable(this.userinfo, flags);
        // Each flag is written as one byte, 1 for true and 0 for false.
        dest.writeByte(this.hasChild ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasNewUser ? (byte) 1 : (byte) 0);
    }

    public User(Parcel in) {
        this.token = in.readString();
        // Uses UserInfo's class loader so the nested Parcelable can be found when it is rebuilt. A
        // null userinfo written by writeParcelable comes back as null.
        this.userinfo = in.readParcelable(UserInfo.class.getClassLoader());
        // Any non-zero byte reads back as true.
        this.hasChild = in.readByte() != 0;
        this.hasNewUser = in.readByte() != 0;
    }

    public static final Parcelable.Creator<User> CREATOR = new Parcelable.Creator<User>() {
        @Override
        public User createFromParcel(Parcel source) {
            return new User(source);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
}
