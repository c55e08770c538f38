/*
 * Holds one child's profile and carries it between Android components as a Parcelable. The
 * five-argument constructor fills birthday, name, gender, picture and grade, and leaves childid at
 * -1 and userid and labelId null until their setters are called. writeToParcel and the Parcel
 * constructor move all eight fields in one fixed order. CREATOR is what the platform calls to
 * rebuild an instance, or an array of them, from a Parcel.
 */
package com.evrilix.htsoundpaint.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Child implements Parcelable {

    private String birthday;
    /**
     * Starts at -1 rather than Java's default 0. A child built with the five-argument constructor
     * therefore reports -1 until setChildid is called or a Parcel supplies a value.
     */
    private int childid = -1;
    private String childname;
    private int gender;
    private String headpic;
    private String userid;
    private String labelId;
    private String grade;

    public Child(String birthday, String childname, int gender, String headpic,String grade) {
        this.birthday = birthday;
        this.childname = childname;
        this.gender = gender;
        this.headpic = headpic;
        this.grade = grade;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getChildid() {
        return childid;
    }

    public String getChildname() {
        return childname;
    }

    public int getGender() {
        return gender;
    }

    public String getGrade() {
        return grade;
    }

    public String getHeadpic() {
        return headpic;
    }

    public String getLabelId() {
        return labelId;
    }

    public String getUserid() {
        return userid;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setChildid(int childid) {
        this.childid = childid;
    }

    public void setChildname(String childname) {
        this.childname = childname;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    /**
     * Leaves out labelId and grade, so log lines built from this string do not show those two
     * fields.
     */
    @Override
    public String toString() {
        return "Child{" +
                "birthday='" + birthday + '\'' +
                ", childid=" + childid +
                ", childname='" + childname + '\'' +
                ", gender=" + gender +
                ", headpic='" + headpic + '\'' +
                ", userid='" + userid + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields is a file descriptor, so there are no special
        // contents to flag.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.birthday);
        dest.writeInt(this.childid);
        dest.writeString(this.childname);
        dest.writeInt(this.gender);
        dest.writeString(this.headpic);
        dest.writeString(this.userid);
        dest.writeString(this.labelId);
        dest.writeString(this.grade);
    }

    /**
     * Reads the fields in exactly the sequence writeToParcel wrote them. Adding a field means
     * adding it at the same position on both sides.
     */
    public Child(Parcel in) {
        this.birthday = in.readString();
        this.childid = in.readInt();
        this.childname = in.readString();
        this.gender = in.readInt();
        this.headpic = in.readString();
        this.userid = in.readString();
        this.labelId = in.readString();
        this.grade = in.readString();
    }

    /**
     * The platform looks this field up by the name CREATOR, and it must be public static final.
     * newArray supplies typed arrays when a list or array of children is unparcelled.
     */
    public static final Parcelable.Creator<Child> CREATOR = new Parcelable.Creator<Child>() {
        @Override
        public Child createFromParcel(Parcel source) {
            return new Child(source);
        }

        @Override
        public Child[] newArray(int size) {
            return new Child[size];
        }
    };
}
