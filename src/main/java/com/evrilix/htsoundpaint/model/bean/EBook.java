/*
 * Holds one book's data as plain fields: ids, text details, resource strings, many int values, and
 * lists of Chapter, RankType and BookDict entries. Each getter returns its field as stored, and
 * each setter overwrites its field with no validation, conversion or cross-field check. Only the
 * implicit default constructor exists, so a new instance starts with 0 in every int and null in
 * every string and list until its setters run.
 */
package com.evrilix.htsoundpaint.model.bean;

import com.evrilix.htsoundpaint.module.read.model.BookDict;
import com.evrilix.htsoundpaint.module.read.model.RankType;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape. Adding,
 * removing or retyping a field makes instances written earlier unreadable.
 */
public class EBook implements Serializable {
    /**
     * bookid and the other int fields default to 0 when unset, so here 0 cannot be told apart from
     * a missing value.
     */
    private int bookid;
    private String name;
    private int zipenc;
    private String isbn;
    private String subname;
    private String author;
    private String translator;
    /**
     * booksize is held as a String, not a number, so any size arithmetic needs parsing by the
     * caller.
     */
    private String booksize;
    private String bookresurl;
    private String draw;
    private String picresurl;
    private String recommend;
    private String description;
    private String keywords;
    /**
     * totalpage and wordnum accept any int, including negative values, because the setters copy
     * the argument unchanged.
     */
    private int totalpage;
    /**
     * eage and sage are set and read separately; no method compares or pairs them.
     */
    private int eage;
    private int sage;
    private int tag;
    private int subtitle;
    private int analysis;
    private int wordnum;
    private String press;
    /**
     * The field is spelled portait, and getPortait and setPortait use the same spelling, so a
     * rename must change all three together.
     */
    private int portait;
    private int autopager;
    private int trialnum;
    private int freed;
    private int chapterbook;
    private int albumid;
    private int showtype;
    /**
     * type, showtype and contenttype are three separate ints, and this class defines no constants
     * for them, so what each value means is decided outside this class.
     */
    private int type;
    /**
     * lansiValue and levelValue are strings, while levelLabelId below is an int. They are stored
     * separately and are never derived from each other.
     */
    private String lansiValue;
    private String levelValue;
    /**
     * chapterList, rankTypeStates and resBookDicts hold whatever list reference the setter
     * received. The getters hand back that same reference, so edits made through either side
     * change this object.
     */
    private List<Chapter> chapterList;
    private List<RankType> rankTypeStates;
    /**
     * freeStatus, readStatus, shelfStatus, buyStatus, hasQuiz and bookPrizeStatus are plain ints,
     * and any int is accepted for each of them.
     */
    private int freeStatus;
    private int readStatus;
    private int shelfStatus;
    private int buyStatus;
    private int hasQuiz;
    private int contenttype;
    private int bookPrizeStatus;
    private String bookPopBuyVipH5;
    private String vipBuyH5;
    private String guideVideo;
    private int isPause;//点读笔点读时是否暂停资源  1-暂停
    /**
     * pauseTime is stored independently of isPause; the class does not zero or ignore it when
     * isPause is not 1.
     */
    private int pauseTime;//暂停时间（秒）
    private List<BookDict> resBookDicts;
    /**
     * Any int other than 1 is also kept as given.
     */
    private int subtitleBgShow;//是否显示字幕背景图 1显示
    private int levelLabelId;//分级标签ID

    public int getAlbumid() {
        return albumid;
    }

    public int getAnalysis() {
        return analysis;
    }

    public String getAuthor() {
        return author;
    }

    public int getAutopager() {
        return autopager;
    }

    public String getBookPopBuyVipH5() {
        return bookPopBuyVipH5;
    }

    public int getBookPrizeStatus() {
        return bookPrizeStatus;
    }

    public int getBookid() {
        return bookid;
    }

    public String getBookresurl() {
        return bookresurl;
    }

    public String getBooksize() {
        return booksize;
    }

    public int getBuyStatus() {
        return buyStatus;
    }

    /**
     * Returns the stored list itself. It is null if setChapterList was never called, so callers
     * should null-check it before iterating.
     */
    public List<Chapter> getChapterList() {
        return chapterList;
    }

    public int getChapterbook() {
        return chapterbook;
    }

    public int getContenttype() {
        return contenttype;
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

    public int getFreeStatus() {
        return freeStatus;
    }

    public int getFreed() {
        return freed;
    }

    public String getGuideVideo() {
        return guideVideo;
    }

    public int getHasQuiz() {
        return hasQuiz;
    }

    public String getIsbn() {
        return isbn;
    }

    public String getKeywords() {
        return keywords;
    }

    public String getLansiValue() {
        return lansiValue;
    }

    public String getLevelValue() {
        return levelValue;
    }

    public String getName() {
        return name;
    }

    public String getPicresurl() {
        return picresurl;
    }

    public int getPortait() {
        return portait;
    }

    public String getPress() {
        return press;
    }

    /**
     * Like getChapterList, this returns the RankType list uncopied, and it may be null.
     */
    public List<RankType> getRankTypeStates() {
        return rankTypeStates;
    }

    public int getReadStatus() {
        return readStatus;
    }

    public String getRecommend() {
        return recommend;
    }

    public int getSage() {
        return sage;
    }

    public int getShelfStatus() {
        return shelfStatus;
    }

    public int getSubtitle() {
        return subtitle;
    }

    public int getTag() {
        return tag;
    }

    public int getTotalpage() {
        return totalpage;
    }

    public String getTranslator() {
        return translator;
    }

    public int getTrialnum() {
        return trialnum;
    }

    public int getType() {
        return type;
    }

    public String getVipBuyH5() {
        return vipBuyH5;
    }

    public int getWordnum() {
        return wordnum;
    }

    public int getZipenc() {
        return zipenc;
    }

    public String getSubname() {
        return subname;
    }

    public int getShowtype() {
        return showtype;
    }

    public int getIsPause() {
        return isPause;
    }

    public int getPauseTime() {
        return pauseTime;
    }

    /**
     * Returns the BookDict list as stored, uncopied and possibly null.
     */
    public List<BookDict> getResBookDicts() {
        return resBookDicts;
    }

    public int getSubtitleBgShow() {
        return subtitleBgShow;
    }

    public int getLevelLabelId() {
        return levelLabelId;
    }

    /**
     * This setter and every one after it overwrite their field unconditionally; calling a setter
     * twice keeps only the last value.
     */
    public void setAlbumid(int albumid) {
        this.albumid = albumid;
    }

    public void setAnalysis(int analysis) {
        this.analysis = analysis;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setAutopager(int autopager) {
        this.autopager = autopager;
    }

    public void setBookPopBuyVipH5(String bookPopBuyVipH5) {
        this.bookPopBuyVipH5 = bookPopBuyVipH5;
    }

    public void setBookPrizeStatus(int bookPrizeStatus) {
        this.bookPrizeStatus = bookPrizeStatus;
    }

    public void setBookid(int bookid) {
        this.bookid = bookid;
    }

    public void setBookresurl(String bookresurl) {
        this.bookresurl = bookresurl;
    }

    public void setBooksize(String booksize) {
        this.booksize = booksize;
    }

    public void setBuyStatus(int buyStatus) {
        this.buyStatus = buyStatus;
    }

    /**
     * Stores the reference, not a copy. Passing null clears the chapters, and later changes to the
     * caller's list show through getChapterList.
     */
    public void setChapterList(List<Chapter> chapterList) {
        this.chapterList = chapterList;
    }

    public void setChapterbook(int chapterbook) {
        this.chapterbook = chapterbook;
    }

    public void setContenttype(int contenttype) {
        this.contenttype = contenttype;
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

    public void setFreeStatus(int freeStatus) {
        this.freeStatus = freeStatus;
    }

    public void setFreed(int freed) {
        this.freed = freed;
    }

    public void setGuideVideo(String guideVideo) {
        this.guideVideo = guideVideo;
    }

    public void setHasQuiz(int hasQuiz) {
        this.hasQuiz = hasQuiz;
    }

    public void setIsbn(String isbn) {
        this.isbn = isbn;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setLansiValue(String lansiValue) {
        this.lansiValue = lansiValue;
    }

    public void setLevelValue(String levelValue) {
        this.levelValue = levelValue;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPicresurl(String picresurl) {
        this.picresurl = picresurl;
    }

    public void setPortait(int portait) {
        this.portait = portait;
    }

    public void setPress(String press) {
        this.press = press;
    }

    public void setRankTypeStates(List<RankType> rankTypeStates) {
        this.rankTypeStates = rankTypeStates;
    }

    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public void setSage(int sage) {
        this.sage = sage;
    }

    public void setSubtitle(int subtitle) {
        this.subtitle = subtitle;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public void setTotalpage(int totalpage) {
        this.totalpage = totalpage;
    }

    public void setTranslator(String translator) {
        this.translator = translator;
    }

    public void setTrialnum(int trialnum) {
        this.trialnum = trialnum;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVipBuyH5(String vipBuyH5) {
        this.vipBuyH5 = vipBuyH5;
    }

    public void setWordnum(int wordnum) {
        this.wordnum = wordnum;
    }

    public void setZipenc(int zipenc) {
        this.zipenc = zipenc;
    }

    public void setSubname(String subname) {
        this.subname = subname;
    }

    public void setShowtype(int showtype) {
        this.showtype = showtype;
    }

    public void setShelfStatus(int shelfStatus) {
        this.shelfStatus = shelfStatus;
    }

    public void setIsPause(int isPause) {
        this.isPause = isPause;
    }

    public void setPauseTime(int pauseTime) {
        this.pauseTime = pauseTime;
    }

    /**
     * Stores the BookDict list reference as given; null is allowed and is then returned by
     * getResBookDicts.
     */
    public void setResBookDicts(List<BookDict> resBookDicts) {
        this.resBookDicts = resBookDicts;
    }

    public void setSubtitleBgShow(int subtitleBgShow) {
        this.subtitleBgShow = subtitleBgShow;
    }

    /**
     * Like the other setters, this only assigns, so setting levelLabelId does not touch
     * levelValue.
     */
    public void setLevelLabelId(int levelLabelId) {
        this.levelLabelId = levelLabelId;
    }
}
