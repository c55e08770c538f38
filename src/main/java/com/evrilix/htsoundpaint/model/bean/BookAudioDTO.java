/*
 * Carries one audio record as eight plain fields: the audioUrl string and seven int values from
 * bookid through userid. The fields are read and written only through getters and setters, or
 * filled at once by the all-argument constructor. The class is Serializable with no declared
 * serialVersionUID, so the JVM computes one from the class shape, and adding, removing or retyping
 * a field breaks reading copies serialized before the change.
 */
package com.evrilix.htsoundpaint.model.bean;

import java.io.Serializable;

public class BookAudioDTO implements Serializable {
    private String audioUrl;
    private int bookid;
    private int childid;
    private int ordernum;
    private int pageno;
    private int resid;
    private int score;
    private int userid;

    /**
     * Leaves audioUrl null and every int field at 0, for creating an empty object and then filling
     * it through the setters.
     */
    public BookAudioDTO() {
    }

    @Override
    public String toString() {
        // Prints all eight fields in declaration order; a null audioUrl appears as audioUrl='null'
        // inside the quotes.
        return "BookAudioDTO{" +
                "audioUrl='" + audioUrl + '\'' +
                ", bookid=" + bookid +
                ", childid=" + childid +
                ", ordernum=" + ordernum +
                ", pageno=" + pageno +
                ", resid=" + resid +
                ", score=" + score +
                ", userid=" + userid +
                '}';
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public int getBookid() {
        return bookid;
    }

    public int getChildid() {
        return childid;
    }

    public int getOrdernum() {
        return ordernum;
    }

    public int getPageno() {
        return pageno;
    }

    public int getResid() {
        return resid;
    }

    public int getScore() {
        return score;
    }

    public int getUserid() {
        return userid;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public void setBookid(int bookid) {
        this.bookid = bookid;
    }

    public void setChildid(int childid) {
        this.childid = childid;
    }

    public void setOrdernum(int ordernum) {
        this.ordernum = ordernum;
    }

    public void setPageno(int pageno) {
        this.pageno = pageno;
    }

    public void setResid(int resid) {
        this.resid = resid;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    /**
     * Assigns each argument to the field of the same name. The seven int parameters are
     * positional, so swapping two of them still compiles but stores values in the wrong fields.
     */
    public BookAudioDTO(String audioUrl, int bookid, int childid, int ordernum, int pageno, int resid, int score, int userid) {
        this.audioUrl = audioUrl;
        this.bookid = bookid;
        this.childid = childid;
        this.ordernum = ordernum;
        this.pageno = pageno;
        this.resid = resid;
        this.score = score;
        this.userid = userid;
    }
}
