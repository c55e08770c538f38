/*
 * Serializable description of one book: bibliographic text such as author, translator, ISBN,
 * description and opening sentence, course and type ids, age and level ints, three charge flags,
 * links for the cover, sharing and scanning, and three recommendation lists of albums and products
 * alongside a list of BookType entries. The class only stores values; every getter returns its
 * field as set and every setter assigns without checks or copies.
 */
package com.evrilix.htsoundpaint.model.bean;

import com.evrilix.htsoundpaint.module.book.model.BookProduct;

import java.io.Serializable;
import java.util.List;

public class Book implements Serializable {

    private String author;
    private int courseId;
    private int courseType;
    private String description;
    /**
     * eage and sage are separate ints with no relation enforced between them here, so either may
     * exceed the other.
     */
    private int eage;
    private String isbn;
    private int limitfree;
    private String name;
    private String picresurl;
    private String shareUr;
    private int sage;
    private String beginSentence;
    private String draw;
    private int lang;
    private int levels;
    /**
     * The only boxed field: size can be null while every other number defaults to 0, so unboxing
     * getSize() into an int throws NullPointerException when it was never set.
     */
    private Integer size;
    /**
     * chargevip, chargealone and chargescan are independent ints; this class places no rule on how
     * many may be set at once.
     */
    private int chargevip;
    private int chargealone;
    private int chargescan;
    /**
     * The three recommendation lists and list are stored as the references passed in, so later
     * changes the caller makes to those lists show through this Book; any of them may also be
     * null.
     */
    private List<HomeInfo.Album> recommendBookAlbums;
    private List<HomeInfo.Album> recommendListenAlbums;
    /**
     * Java serialization of a Book walks these lists, so it only succeeds if the HomeInfo.Album,
     * BookProduct and BookType instances in them are themselves serializable.
     */
    private List<BookProduct> recommendProducts;
    private String scanurl;
    private String translator;
    private List<BookType> list;
    private int sbookId;
    private int type;

    public String getAuthor() {
        return author;
    }

    public String getBeginSentence() {
        return beginSentence;
    }

    public int getChargealone() {
        return chargealone;
    }

    public int getChargescan() {
        return chargescan;
    }

    public int getChargevip() {
        return chargevip;
    }

    public int getCourseId() {
        return courseId;
    }

    public int getCourseType() {
        return courseType;
    }

    public String getDescription() {
        return description;
    }

    public String getDraw() {
        return draw;
    }

    public int getEage() {
        return eage;
    }

    public String getIsbn() {
        return isbn;
    }

    public int getLang() {
        return lang;
    }

    public int getLevels() {
        return levels;
    }

    public int getLimitfree() {
        return limitfree;
    }

    public List<BookType> getList() {
        return list;
    }

    public String getName() {
        return name;
    }

    public String getPicresurl() {
        return picresurl;
    }

    public List<HomeInfo.Album> getRecommendBookAlbums() {
        return recommendBookAlbums;
    }

    public List<HomeInfo.Album> getRecommendListenAlbums() {
        return recommendListenAlbums;
    }

    public List<BookProduct> getRecommendProducts() {
        return recommendProducts;
    }

    public int getSage() {
        return sage;
    }

    public int getSbookId() {
        return sbookId;
    }

    public String getScanurl() {
        return scanurl;
    }

    public String getShareUr() {
        return shareUr;
    }

    public Integer getSize() {
        return size;
    }

    public String getTranslator() {
        return translator;
    }

    public int getType() {
        return type;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setBeginSentence(String beginSentence) {
        this.beginSentence = beginSentence;
    }

    public void setChargealone(int chargealone) {
        this.chargealone = chargealone;
    }

    public void setChargescan(int chargescan) {
        this.chargescan = chargescan;
    }

    public void setChargevip(int chargevip) {
        this.chargevip = chargevip;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDraw(String draw) {
        this.draw = draw;
    }

    public void setEage(int eage) {
        this.eage = eage;
    }

    public void setIsbn(String isbn) {
        this.isbn = isbn;
    }

    public void setLang(int lang) {
        this.lang = lang;
    }

    public void setLevels(int levels) {
        this.levels = levels;
    }

    public void setLimitfree(int limitfree) {
        this.limitfree = limitfree;
    }

    public void setList(List<BookType> list) {
        this.list = list;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPicresurl(String picresurl) {
        this.picresurl = picresurl;
    }

    public void setRecommendBookAlbums(List<HomeInfo.Album> recommendBookAlbums) {
        this.recommendBookAlbums = recommendBookAlbums;
    }

    public void setRecommendListenAlbums(List<HomeInfo.Album> recommendListenAlbums) {
        this.recommendListenAlbums = recommendListenAlbums;
    }

    public void setRecommendProducts(List<BookProduct> recommendProducts) {
        this.recommendProducts = recommendProducts;
    }

    public void setSage(int sage) {
        this.sage = sage;
    }

    public void setSbookId(int sbookId) {
        this.sbookId = sbookId;
    }

    public void setScanurl(String scanurl) {
        this.scanurl = scanurl;
    }

    public void setShareUr(String shareUr) {
        this.shareUr = shareUr;
    }

    /**
     * Accepts null, which getSize then returns unchanged.
     */
    public void setSize(Integer size) {
        this.size = size;
    }

    public void setTranslator(String translator) {
        this.translator = translator;
    }

    public void setType(int type) {
        this.type = type;
    }
}
