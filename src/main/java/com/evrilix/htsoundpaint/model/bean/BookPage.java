/*
 * Describes one page through a page number, bg and voice strings, and three lists of Card,
 * PointInfo and FollowWord objects. Two helper getters flatten the card list and the word list
 * into comma-prefixed strings. toString uses those strings for its output and does not print
 * pointList at all.
 */
package com.evrilix.htsoundpaint.model.bean;

import java.io.Serializable;
import java.util.List;

public class BookPage implements Serializable {
    private String bg;
    private List<Card> cardList;
    private Integer page;
    private List<PointInfo> pointList;
    private String voice;
    private List<FollowWord> wordList;

    public String getBg() {
        return bg;
    }

    public List<Card> getCardList() {
        return cardList;
    }

    /**
     * Appends a comma and then each card's toString, in list order, so two cards give
     * ",Card{...},Card{...}" with a leading comma. A null or empty list gives "". Using += in the
     * loop copies the whole text on every pass.
     */
    public String getCardLists() {
        String list = "";
        if (cardList != null) {
            for (Card s : cardList) {
                list += "," + s.toString();
            }
        }
        return list;
    }

    public Integer getPage() {
        return page;
    }

    public List<PointInfo> getPointList() {
        return pointList;
    }

    public String getVoice() {
        return voice;
    }

    public List<FollowWord> getWordList() {
        return wordList;
    }

    /**
     * Uses the same scheme as getCardLists, but over wordList, joining each FollowWord.toString
     * result with a comma in front of it.
     */
    public String getWordLists() {

        String list = "";
        if (wordList != null) {
            for (FollowWord s : wordList) {
                list += "," + s.toString();
            }
        }
        return list;
    }

    public void setBg(String bg) {
        this.bg = bg;
    }

    public void setCardList(List<Card> cardList) {
        this.cardList = cardList;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public void setPointList(List<PointInfo> pointList) {
        this.pointList = pointList;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public void setWordList(List<FollowWord> wordList) {
        this.wordList = wordList;
    }

    @Override
    public String toString() {
        // The card text is printed unquoted, while the word text is wrapped in single quotes;
        // pointList does not appear.
        return "BookPage{" +
                "page=" + page +
                ", bg='" + bg + '\'' +
                ", voice='" + voice + '\'' +
                ", cardList=" + getCardLists() +
                ", wordList='" + getWordLists() + '\'' +
                '}';
    }

}
