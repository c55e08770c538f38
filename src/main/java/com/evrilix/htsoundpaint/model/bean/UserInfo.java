/*
 * Holds the logged-in user's profile: a numeric id, name and contact strings, an avatar, a vip
 * flag and a vip expiry string. It is Parcelable and travels nested inside User. writeToParcel and
 * the Parcel constructor share the fixed order userid, nickname, headpic, mobile, vipFlag,
 * vipExpire, and the two must change together.
 */
package com.evrilix.htsoundpaint.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UserInfo implements Parcelable {
    /*用户id*/
    private int userid;
    /*用户昵称*/
    private String nickname;
    /*用户头像*/
    private String headpic;
    /*用户手机号信息*/
    private String mobile;
    /*会员标志*/
    private int vipFlag;
    /*会员到期时间*/
    private String vipExpire;

    /**
     * This is the only constructor, so an instance can be created in code only from a Parcel.
     */
    public UserInfo(Parcel in) {
        this.userid = in.readInt();
        this.nickname = in.readString();
        this.headpic = in.readString();
        this.mobile = in.readString();
        this.vipFlag = in.readInt();
        this.vipExpire = in.readString();
    }

    public String getHeadpic() {
        return headpic;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public int getUserid() {
        return userid;
    }

    public String getVipExpire() {
        return vipExpire;
    }

    public int getVipFlag() {
        return vipFlag;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public void setVipExpire(String vipExpire) {
        this.vipExpire = vipExpire;
    }

    public void setVipFlag(int vipFlag) {
        this.vipFlag = vipFlag;
    }

    @Override
    public String toString() {
        // Produces text like UserInfo{userid=7, nickname='x', headpic='y', mobile='z', vipFlag=1,
        // vipExpire='w'}. A null string prints as null inside the quotes.
        return "UserInfo{" +
                "userid=" + userid +
                ", nickname='" + nickname + '\'' +
                ", headpic='" + headpic + '\'' +
                ", mobile='" + mobile + '\'' +
                ", vipFlag=" + vipFlag +
                ", vipExpire='" + vipExpire + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.userid);
        // Any of the strings may be null; writeString and readString carry null through unchanged.
        dest.writeString(this.nickname);
        dest.writeString(this.headpic);
        dest.writeString(this.mobile);
        dest.writeInt(this.vipFlag);
        dest.writeString(this.vipExpire);
    }

    /**
     * Android calls createFromParcel to rebuild one object and newArray to allocate arrays of
     * them.
     */
    public static final Parcelable.Creator<UserInfo> CREATOR = new Parcelable.Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel source) {
            return new UserInfo(source);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };
}
