/*
 * Holds one result object with four scalar values (quizStar, nextIndex, readStatus and readTime)
 * and four lists: three of EBook and one of HomeInfo.Album. Every list starts null and is assigned
 * only through its setter, so readers must check for null before iterating. Under Java
 * serialization, any non-null list also needs its elements to be serializable, or writing the
 * object throws NotSerializableException.
 */
package com.evrilix.htsoundpaint.model.bean;

import java.io.Serializable;
import java.util.List;

public class BookEndRes implements Serializable {

    private int quizStar;
    private int nextIndex;
    private int readStatus;
    /**
     * readTime is a long, unlike the int fields around it, so its getter and setter both use long.
     */
    private long readTime;
    private List<EBook> recommendBooks;
    private List<EBook> relateBooks;
    private List<EBook> seriesBooks;
    /**
     * Typed with the nested HomeInfo.Album rather than EBook, unlike the other three lists.
     */
    private List<HomeInfo.Album> guessYouLikes;

    public List<HomeInfo.Album> getGuessYouLikes() {
        return guessYouLikes;
    }

    public int getNextIndex() {
        return nextIndex;
    }

    public int getQuizStar() {
        return quizStar;
    }

    public int getReadStatus() {
        return readStatus;
    }

    public long getReadTime() {
        return readTime;
    }

    public List<EBook> getRecommendBooks() {
        return recommendBooks;
    }

    public List<EBook> getRelateBooks() {
        return relateBooks;
    }

    public List<EBook> getSeriesBooks() {
        return seriesBooks;
    }

    public void setGuessYouLikes(List<HomeInfo.Album> guessYouLikes) {
        this.guessYouLikes = guessYouLikes;
    }

    public void setNextIndex(int nextIndex) {
        this.nextIndex = nextIndex;
    }

    public void setQuizStar(int quizStar) {
        this.quizStar = quizStar;
    }

    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }

    public void setReadTime(long readTime) {
        this.readTime = readTime;
    }

    public void setRecommendBooks(List<EBook> recommendBooks) {
        this.recommendBooks = recommendBooks;
    }

    public void setRelateBooks(List<EBook> relateBooks) {
        this.relateBooks = relateBooks;
    }

    public void setSeriesBooks(List<EBook> seriesBooks) {
        this.seriesBooks = seriesBooks;
    }


}
