/*
 * Serializable record of one vocabulary word: its text, a translation, string references to a
 * picture, audio and video, and an integer id. Accessors pass values through with no checks, so
 * unset strings stay null and the id stays 0.
 */
package com.evrilix.htsoundpaint.module.read.model;

import java.io.Serializable;

public class BookDict implements Serializable {
    private String word;
    private String wordTranslate;
    /**
     * The media fields are plain strings; nothing here checks their form.
     */
    private String wordPic;
    private String wordAudio;
    private String wordVideo;
    private int id;

    public int getId() {
        return id;
    }

    public String getWord() {
        return word;
    }

    public String getWordAudio() {
        return wordAudio;
    }

    public String getWordPic() {
        return wordPic;
    }

    public String getWordTranslate() {
        return wordTranslate;
    }

    public String getWordVideo() {
        return wordVideo;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public void setWordAudio(String wordAudio) {
        this.wordAudio = wordAudio;
    }

    public void setWordPic(String wordPic) {
        this.wordPic = wordPic;
    }

    public void setWordTranslate(String wordTranslate) {
        this.wordTranslate = wordTranslate;
    }

    public void setWordVideo(String wordVideo) {
        this.wordVideo = wordVideo;
    }
}
