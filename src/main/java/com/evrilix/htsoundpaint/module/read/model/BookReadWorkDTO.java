/*
 * Plain holder for one read-aloud work: average score, creation time string, scored audio records,
 * a share-page string, total audio count and a work type code. Setters and getters pass values
 * through unchanged. toString prints every field, quotes the two plain strings and lets the list
 * print through its own toString.
 */
package com.evrilix.htsoundpaint.module.read.model;

import com.evrilix.htsoundpaint.model.bean.AudioUrlScoreRecord;

import java.util.List;

/**
 * BookWork carries these same six fields and more, but this class does not implement Serializable,
 * so it cannot be passed where a Serializable is required.
 */
public class BookReadWorkDTO {
    private int averageScore;
    private String createtime;
    private List<AudioUrlScoreRecord> bookAudios;
    private String workShareH5;
    private int totalAudioNum;
    private int bookReadWorkType;

    public int getAverageScore() {
        return averageScore;
    }

    public List<AudioUrlScoreRecord> getBookAudios() {
        return bookAudios;
    }

    public int getBookReadWorkType() {
        return bookReadWorkType;
    }

    public String getCreatetime() {
        return createtime;
    }

    public int getTotalAudioNum() {
        return totalAudioNum;
    }

    public String getWorkShareH5() {
        return workShareH5;
    }

    public void setAverageScore(int averageScore) {
        this.averageScore = averageScore;
    }

    public void setBookAudios(List<AudioUrlScoreRecord> bookAudios) {
        this.bookAudios = bookAudios;
    }

    public void setBookReadWorkType(int bookReadWorkType) {
        this.bookReadWorkType = bookReadWorkType;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setTotalAudioNum(int totalAudioNum) {
        this.totalAudioNum = totalAudioNum;
    }

    public void setWorkShareH5(String workShareH5) {
        this.workShareH5 = workShareH5;
    }

    @Override
    public String toString() {
        return "BookReadWorkDTO{" +
                "averageScore=" + averageScore +
                ", createtime='" + createtime + '\'' +
                ", bookAudios=" + bookAudios +
                ", workShareH5='" + workShareH5 + '\'' +
                ", totalAudioNum=" + totalAudioNum +
                ", bookReadWorkType=" + bookReadWorkType +
                '}';
    }
}
