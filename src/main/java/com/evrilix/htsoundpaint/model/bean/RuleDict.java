/*
 * Holds one dictionary entry: a numeric id plus five strings named word, colorWord, wordAudio,
 * wordPic and explainAudio. Each accessor stores or returns its value with no checks, so every
 * string may stay null and id stays 0 until set, and the strings are independent of each other.
 */
package com.evrilix.htsoundpaint.model.bean;

import java.io.Serializable;

public class RuleDict implements Serializable {

    private int id;
    private String wordAudio;
    private String wordPic;
    private String word;
    private String colorWord;
    private String explainAudio;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getWordAudio() {
        return wordAudio;
    }

    public void setWordAudio(String wordAudio) {
        this.wordAudio = wordAudio;
    }

    public String getWordPic() {
        return wordPic;
    }

    public void setWordPic(String wordPic) {
        this.wordPic = wordPic;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getColorWord() {
        return colorWord;
    }

    public void setColorWord(String colorWord) {
        this.colorWord = colorWord;
    }

    public String getExplainAudio() {
        return explainAudio;
    }

    public void setExplainAudio(String explainAudio) {
        this.explainAudio = explainAudio;
    }
}
