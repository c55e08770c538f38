/*
 * Serializable record of a recorded read-aloud work: ids, scores, counts, a time string, a
 * share-page string, state and rank codes, and two lists of audio scoring data at different
 * levels. Each field has a plain accessor pair with no checks or derived values, so ints start at
 * 0 and strings and lists at null. It repeats the six fields of BookReadWorkDTO and adds the work
 * id, the counts for this telling, state, rank and a per-audio list.
 */
package com.evrilix.htsoundpaint.module.read.model;

import com.evrilix.htsoundpaint.model.bean.AudioUrlScoreRecord;

import java.io.Serializable;
import java.util.List;

/**
@Description: 绘本作品实体
 **/
public class BookWork implements Serializable {
    private int workId; //  作品id
    private int averageScore; //  平均分
    private String createtime; //  完成时间
    private int totalAudioNum; //  总录音数量
    private String workShareH5; //  作品分享h5
    private int bookReadWorkType; //  作品类型
    private int thisSpeakNum; //  本次讲述次数
    private int thisSpeakTopScore; //  本次讲述最高分
    private List<AudioUrlScoreRecord> bookAudios; //  录音集合
    private int state; //  完成状态
    private int workRankNum; //  派奖级别
    /**
     * Holds nested AudioUrlScore items rather than whole AudioUrlScoreRecord entries like
     * bookAudios; nothing here keeps the two lists in step.
     */
    private List<AudioUrlScoreRecord.AudioUrlScore> audioList;

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<AudioUrlScoreRecord.AudioUrlScore> getAudioList() {
        return audioList;
    }

    public void setAudioList(List<AudioUrlScoreRecord.AudioUrlScore> audioList) {
        this.audioList = audioList;
    }

    public int getAverageScore() {
        return averageScore;
    }

    public void setAverageScore(int averageScore) {
        this.averageScore = averageScore;
    }

    public List<AudioUrlScoreRecord> getBookAudios() {
        return bookAudios;
    }

    public void setBookAudios(List<AudioUrlScoreRecord> bookAudios) {
        this.bookAudios = bookAudios;
    }

    public int getBookReadWorkType() {
        return bookReadWorkType;
    }

    public void setBookReadWorkType(int bookReadWorkType) {
        this.bookReadWorkType = bookReadWorkType;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getThisSpeakNum() {
        return thisSpeakNum;
    }

    public void setThisSpeakNum(int thisSpeakNum) {
        this.thisSpeakNum = thisSpeakNum;
    }

    public int getThisSpeakTopScore() {
        return thisSpeakTopScore;
    }

    public void setThisSpeakTopScore(int thisSpeakTopScore) {
        this.thisSpeakTopScore = thisSpeakTopScore;
    }

    public int getTotalAudioNum() {
        return totalAudioNum;
    }

    public void setTotalAudioNum(int totalAudioNum) {
        this.totalAudioNum = totalAudioNum;
    }

    public int getWorkId() {
        return workId;
    }

    public void setWorkId(int workId) {
        this.workId = workId;
    }

    public int getWorkRankNum() {
        return workRankNum;
    }

    public void setWorkRankNum(int workRankNum) {
        this.workRankNum = workRankNum;
    }

    public String getWorkShareH5() {
        return workShareH5;
    }

    public void setWorkShareH5(String workShareH5) {
        this.workShareH5 = workShareH5;
    }
}
