/*
 * Serializable result for the end of reading a picture book. It holds ids for the book and its
 * album, reading counters, a prize rank, and nested objects: the album, new words, recommended
 * books, the share result and the recorded work. Each field has one plain accessor pair with no
 * validation or derived values; ints default to 0 and references to null until assigned. Java
 * serialization of this object also needs every non-null nested object to be serializable; the
 * shown BookDict and BookWork types are.
 */
package com.evrilix.htsoundpaint.module.read.model;

import com.evrilix.htsoundpaint.model.bean.EBook;
import com.evrilix.htsoundpaint.model.bean.EBookShare;
import com.evrilix.htsoundpaint.model.bean.HomeInfo;

import java.io.Serializable;
import java.util.List;

/**
@Description: 阅读派奖实体
 **/
public class BookEndPrize implements Serializable {

    private int albumid; //专辑id
    private int bookid; //绘本id
    private String name; //绘本名称
    private String description; //绘本描述
    private String picresurl; //绘本缩略图
    private String lansiValue;
    private int chineseBookFinishedStroy; //已经读完的中文绘本数量
    private int readBookNum; //已读绘本数量
    private int wordnum; //绘本新词数量
    private int freed;
    private int quizNum; //测验数量
    private int prizeRankNum; //派奖级别
    private HomeInfo.Album albumDTO; //所属专辑详情
    private List<BookDict> resBookDicts; //绘本新词列表
    private List<EBook> recomBooks; //推荐绘本列表
    private EBookShare bookShareResult; //绘本分享结果
    /**
     * Holds its own workRankNum, which nothing here ties to prizeRankNum.
     */
    private BookWork bookWork;


    public HomeInfo.Album getAlbumDTO() {
        return albumDTO;
    }

    public void setAlbumDTO(HomeInfo.Album albumDTO) {
        this.albumDTO = albumDTO;
    }

    public int getAlbumid() {
        return albumid;
    }

    public void setAlbumid(int albumid) {
        this.albumid = albumid;
    }

    public EBookShare getBookShareResult() {
        return bookShareResult;
    }

    public void setBookShareResult(EBookShare bookShareResult) {
        this.bookShareResult = bookShareResult;
    }

    /**
     * Returns null until setBookWork runs, so callers check before reading it.
     */
    public BookWork getBookWork() {
        return bookWork;
    }

    public void setBookWork(BookWork bookWork) {
        this.bookWork = bookWork;
    }

    public int getBookid() {
        return bookid;
    }

    public void setBookid(int bookid) {
        this.bookid = bookid;
    }

    public int getChineseBookFinishedStroy() {
        return chineseBookFinishedStroy;
    }

    public void setChineseBookFinishedStroy(int chineseBookFinishedStroy) {
        this.chineseBookFinishedStroy = chineseBookFinishedStroy;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getFreed() {
        return freed;
    }

    public void setFreed(int freed) {
        this.freed = freed;
    }

    public String getLansiValue() {
        return lansiValue;
    }

    public void setLansiValue(String lansiValue) {
        this.lansiValue = lansiValue;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicresurl() {
        return picresurl;
    }

    public void setPicresurl(String picresurl) {
        this.picresurl = picresurl;
    }

    public int getPrizeRankNum() {
        return prizeRankNum;
    }

    public void setPrizeRankNum(int prizeRankNum) {
        this.prizeRankNum = prizeRankNum;
    }

    public int getQuizNum() {
        return quizNum;
    }

    public void setQuizNum(int quizNum) {
        this.quizNum = quizNum;
    }

    public int getReadBookNum() {
        return readBookNum;
    }

    public void setReadBookNum(int readBookNum) {
        this.readBookNum = readBookNum;
    }

    public List<EBook> getRecomBooks() {
        return recomBooks;
    }

    /**
     * Stores the list reference itself, not a copy.
     */
    public void setRecomBooks(List<EBook> recomBooks) {
        this.recomBooks = recomBooks;
    }

    /**
     * Returns the stored list itself, so a caller's changes alter this object's word list.
     */
    public List<BookDict> getResBookDicts() {
        return resBookDicts;
    }

    public void setResBookDicts(List<BookDict> resBookDicts) {
        this.resBookDicts = resBookDicts;
    }

    public int getWordnum() {
        return wordnum;
    }

    public void setWordnum(int wordnum) {
        this.wordnum = wordnum;
    }
}
