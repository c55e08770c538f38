/*
 * Serializable record of one page of recordings: a page number plus a list of AudioUrlScore
 * entries, each pairing a recording's audioUrl and fileAudioUrl with an ordernum and a score. Both
 * classes only store values; their toString methods serve logging, and the outer one prints the
 * list through each entry's own toString.
 */
package com.evrilix.htsoundpaint.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 音频本地存储列表及录音评测分数记录JavaBean
 */
public class AudioUrlScoreRecord implements Serializable {
    private int pageno;//记录页码
    private List<AudioUrlScore> audioUrlScoreList;

    public List<AudioUrlScore> getAudioUrlScoreList() {
        return audioUrlScoreList;
    }

    public int getPageno() {
        return pageno;
    }

    public void setAudioUrlScoreList(List<AudioUrlScore> audioUrlScoreList) {
        this.audioUrlScoreList = audioUrlScoreList;
    }

    public void setPageno(int pageno) {
        this.pageno = pageno;
    }

    //录音评分记录
    public static class AudioUrlScore implements Serializable {
        /**
         * Two separate path fields; nothing here derives one from the other, so each must be set
         * on its own.
         */
        private String audioUrl;
        private String fileAudioUrl;
        private int ordernum;
        private int score;

        public String getAudioUrl() {
            return audioUrl;
        }

        public String getFileAudioUrl() {
            return fileAudioUrl;
        }

        public int getOrdernum() {
            return ordernum;
        }

        public int getScore() {
            return score;
        }

        public void setAudioUrl(String audioUrl) {
            this.audioUrl = audioUrl;
        }

        public void setFileAudioUrl(String fileAudioUrl) {
            this.fileAudioUrl = fileAudioUrl;
        }

        public void setOrdernum(int ordernum) {
            this.ordernum = ordernum;
        }

        public void setScore(int score) {
            this.score = score;
        }

        @Override
        public String toString() {
            return "AudioUrlScore{" +
                    "audioUrl='" + audioUrl + '\'' +
                    ", fileAudioUrl='" + fileAudioUrl + '\'' +
                    ", ordernum=" + ordernum +
                    ", score=" + score +
                    '}';
        }
    }

    @Override
    public String toString() {
        // A null list prints as null and an empty one as [], for example
        // AudioUrlScoreRecord{audioUrlScoreList=[], pageno=1}.
        return "AudioUrlScoreRecord{" +
                "audioUrlScoreList=" + audioUrlScoreList +
                ", pageno=" + pageno +
                '}';
    }
}
