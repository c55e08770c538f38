/*
 * Carries one course as a mutable Serializable bean: ids, titles, prices, purchase, unlock and
 * shelf flags, media and share links, background images for phone and pad, progress counters, a
 * popup object and nested lists of classes, units and levels. Every getter returns the field as
 * stored and every setter assigns its argument without checks, so unset ints read 0, doubles 0.0
 * and references null. toString builds one long text from most fields, printing nested lists
 * through their own toString. No method depends on call order, and no value is derived from
 * another.
 */
package com.evrilix.htsoundpaint.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Default Java serialization writes every non-transient field, the lists and sysPopupDTO included,
 * so each object reached must itself be Serializable or writeObject throws
 * NotSerializableException. With no serialVersionUID declared, the JVM derives one from the class
 * shape, so adding, removing or retyping a field makes copies serialized before the change fail to
 * load with InvalidClassException.
 */
public class Course implements Serializable {

    private int courseId;
    private String coverUrl;
    private String introduce;
    private int vipbuy;
    /**
     * Prices are doubles, so decimal amounts are stored as binary fractions and are not exact:
     * adding 0.1 and 0.2 gives 0.30000000000000004, and rounding is left to whoever formats or
     * sums them.
     */
    private double vipprice;
    private String videoUrl;
    private String title;

    private int hasPlaned;
    private int commentNew;
    /**
     * The list getters return the stored list itself and the setters keep the caller's list, so
     * adding or removing items through either reference changes this Course; each list is null
     * until its setter runs.
     */
    private List<ClassUnit> unitList;
    private List<ClassLevel>levelList;

    /**
     * Java lets a method use a field declared further down the class body, as addTeacherH5url is
     * here, so field order in this file has no effect on the accessors.
     */
    public String getAddTeacherH5url() {
        return addTeacherH5url;
    }

    public void setAddTeacherH5url(String addTeacherH5url) {
        this.addTeacherH5url = addTeacherH5url;
    }

    private String brief;
    private String addTeacherH5url;

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getAnimationUrl() {
        return animationUrl;
    }

    public void setAnimationUrl(String animationUrl) {
        this.animationUrl = animationUrl;
    }

    private String animationUrl;//动效动画地址

    public int getBooknum() {
        return booknum;
    }

    public void setBooknum(int booknum) {
        this.booknum = booknum;
    }

    public int getBuyFlag() {
        return buyFlag;
    }

    public void setBuyFlag(int buyFlag) {
        this.buyFlag = buyFlag;
    }



    public int getCurrentClassId() {
        return currentClassId;
    }

    public void setCurrentClassId(int currentClassId) {
        this.currentClassId = currentClassId;
    }

    public int getCurrentLevelId() {
        return currentLevelId;
    }

    public void setCurrentLevelId(int currentLevelId) {
        this.currentLevelId = currentLevelId;
    }

    public int getShelfStatus() {
        return shelfStatus;
    }

    public void setShelfStatus(int shelfStatus) {
        this.shelfStatus = shelfStatus;
    }




    private int shelfStatus;
    private String openVipUrl;
    private int canStudy;
    /**
     * Shares the same reference rule as unitList and levelList: getClassList hands out the list
     * this Course holds, not a copy.
     */
    private List<Classes> classList;

    private int courseType;
    private String des; //课程描述
    private int freed;
    private String goodsLink;
    private String picDetail; //详情大图
    private String qrcodeLink; //引流二维码
    private int starcount; //课程星级
    private int totalClass;
    private int unlockMode;
    private String wxOrgAppid;
    private String buyUrl;

    private int booknum;//绘本数
    /**
     * setBuyFlag stores any int, so values other than 0 and 1 are kept as given rather than
     * rejected.
     */
    private int buyFlag;//0未购买 1已购买
    public List<ClassLevel> getLevelList() {
        return levelList;
    }

    public String getOpenVipUrl() {
        return openVipUrl;
    }

    public void setOpenVipUrl(String openVipUrl) {
        this.openVipUrl = openVipUrl;
    }

    public void setLevelList(List<ClassLevel> levelList) {
        this.levelList = levelList;
    }

    /**
     * Both read 0 until setCurrentClassId or setCurrentLevelId runs, and nothing here checks them
     * against classList or levelList.
     */
    private int currentClassId ;
    private int currentLevelId ;

    /**
     * The two counters are independent: no setter compares them, so finishNum may hold a value
     * larger than learningNum.
     */
    private int learningNum;
    private int finishNum;


    /**
     * Four separate image links for phone and pad layouts; this class never picks among them or
     * falls back from one to another, so a caller reading picBgPad gets null when only picBg was
     * set.
     */
    private String picBg;
    private String picBgPad;
    private String picBgOther;
    private String picBgOtherPad;

    public String getPicBg() {
        return picBg;
    }

    public void setPicBg(String picBg) {
        this.picBg = picBg;
    }

    public String getPicBgPad() {
        return picBgPad;
    }

    public void setPicBgPad(String picBgPad) {
        this.picBgPad = picBgPad;
    }

    public String getPicBgOther() {
        return picBgOther;
    }

    public void setPicBgOther(String picBgOther) {
        this.picBgOther = picBgOther;
    }

    public String getPicBgOtherPad() {
        return picBgOtherPad;
    }

    public void setPicBgOtherPad(String picBgOtherPad) {
        this.picBgOtherPad = picBgOtherPad;
    }

    /**
     * Stored as a plain int; the existing note marks 1 as present, and setHasAlbums accepts any
     * other value unchanged.
     */
    private int hasAlbums;  // 是否有专辑 1存在

    private int popupStatus;  // 弹框状态

    private String stateToast;

    public String getStateToast() {
        return stateToast;
    }

    public void setStateToast(String stateToast) {
        this.stateToast = stateToast;
    }

    public int getTemplateno() {
        return templateno;
    }

    public void setTemplateno(int templateno) {
        this.templateno = templateno;
    }

    private int    templateno;
    public String getShareH5url() {
        return shareH5url;
    }

    public void setShareH5url(String shareH5url) {
        this.shareH5url = shareH5url;
    }

    public String getShareText() {
        return shareText;
    }

    public void setShareText(String shareText) {
        this.shareText = shareText;
    }

    private String shareH5url;
    private String shareText;

    private String squareUrl;

    public String getSquareUrl() {
        return squareUrl;
    }

    public void setSquareUrl(String squareUrl) {
        this.squareUrl = squareUrl;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    private int productId;
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSharePic() {
        return sharePic;
    }

    public void setSharePic(String sharePic) {
        this.sharePic = sharePic;
    }

    private String sharePic;

    public String getResVersion() {
        return resVersion;
    }

    public void setResVersion(String resVersion) {
        this.resVersion = resVersion;
    }

    private String resVersion;

    /**
     * Output looks like Course{canStudy=0, classList=null, ...} with string fields wrapped in
     * single quotes and null references printed as null. It leaves out hasPlaned, brief,
     * learningNum, finishNum, hasAlbums, popupStatus, stateToast, label, pcoverUrl, pname,
     * sysPopupDTO and volume, so a logged Course shows nothing of those; a long classList or
     * levelList makes the text grow with every element's own toString.
     */
    @Override
    public String toString() {
        return "Course{" +
                "canStudy=" + canStudy +
                ", classList=" + classList +
                ", unitList=" + unitList +
                ", courseId=" + courseId +
                ", courseName='" + courseName + '\'' +
                ", courseType=" + courseType +
                ", coverUrl='" + coverUrl + '\'' +
                ", des='" + des + '\'' +
                ", freed=" + freed +
                ", goodsLink='" + goodsLink + '\'' +
                ", introduce='" + introduce + '\'' +
                ", picDetail='" + picDetail + '\'' +
                ", qrcodeLink='" + qrcodeLink + '\'' +
                ", starcount=" + starcount +
                ", totalClass=" + totalClass +
                ", unlockMode=" + unlockMode +
                ", videoUrl='" + videoUrl + '\'' +
                ", wxOrgAppid='" + wxOrgAppid + '\'' +
                ", buyUrl='" + buyUrl + '\'' +
                ", vipbuy=" + vipbuy +
                ", vipprice=" + vipprice +
                ", price=" + price +
                ", openVipUrl='" + openVipUrl + '\'' +
                ", templateno=" + templateno +
                ", animationUrl='" + animationUrl + '\'' +
                ", shelfStatus=" + shelfStatus +
                ", productId=" + productId +
                ", squareUrl='" + squareUrl + '\'' +
                ", booknum=" + booknum +
                ", buyFlag=" + buyFlag +
                ", currentClassId=" + currentClassId +
                ", currentLevelId=" + currentLevelId +
                ", levelList=" + levelList +
                ", picBg='" + picBg + '\'' +
                ", picBgPad='" + picBgPad + '\'' +
                ", picBgOther='" + picBgOther + '\'' +
                ", picBgOtherPad='" + picBgOtherPad + '\'' +
                ", shareH5url='" + shareH5url + '\'' +
                ", shareText='" + shareText + '\'' +
                ", title='" + title + '\'' +
                ", sharePic='" + sharePic + '\'' +
                ", resVersion='" + resVersion + '\'' +
                ", commentNew=" + commentNew +
                ", studyCatalog='" + studyCatalog + '\'' +
                ", addTeacherH5url='" + addTeacherH5url + '\'' +
                '}';
    }

    public String getStudyCatalog() {
        return studyCatalog;
    }

    public void setStudyCatalog(String studyCatalog) {
        this.studyCatalog = studyCatalog;
    }

    public int getCanStudy() {
        return canStudy;
    }

    public void setCanStudy(int canStudy) {
        this.canStudy = canStudy;
    }

    public List<Classes> getClassList() {
        return classList;
    }

    public void setClassList(List<Classes> classList) {
        this.classList = classList;
    }

    public List<ClassUnit> getUnitList() {
        return unitList;
    }

    public void setUnitList(List<ClassUnit> unitList) {
        this.unitList = unitList;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public int getCourseType() {
        return courseType;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public int getFreed() {
        return freed;
    }

    public void setFreed(int freed) {
        this.freed = freed;
    }

    public String getGoodsLink() {
        return goodsLink;
    }

    public void setGoodsLink(String goodsLink) {
        this.goodsLink = goodsLink;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getPicDetail() {
        return picDetail;
    }

    public void setPicDetail(String picDetail) {
        this.picDetail = picDetail;
    }

    public int getPopupStatus() {
        return popupStatus;
    }

    public void setPopupStatus(int popupStatus) {
        this.popupStatus = popupStatus;
    }

    public String getQrcodeLink() {
        return qrcodeLink;
    }

    public void setQrcodeLink(String qrcodeLink) {
        this.qrcodeLink = qrcodeLink;
    }

    public int getStarcount() {
        return starcount;
    }

    public void setStarcount(int starcount) {
        this.starcount = starcount;
    }

    public int getTotalClass() {
        return totalClass;
    }

    public void setTotalClass(int totalClass) {
        this.totalClass = totalClass;
    }

    public int getUnlockMode() {
        return unlockMode;
    }

    public void setUnlockMode(int unlockMode) {
        this.unlockMode = unlockMode;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getWxOrgAppid() {
        return wxOrgAppid;
    }

    public void setWxOrgAppid(String wxOrgAppid) {
        this.wxOrgAppid = wxOrgAppid;
    }

    public String getBuyUrl() {
        return buyUrl;
    }

    public void setBuyUrl(String buyUrl) {
        this.buyUrl = buyUrl;
    }

    public int getVipbuy() {
        return vipbuy;
    }

    public void setVipbuy(int vipbuy) {
        this.vipbuy = vipbuy;
    }

    public double getVipprice() {
        return vipprice;
    }

    public void setVipprice(double vipprice) {
        this.vipprice = vipprice;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    private String label ;
    public String getPcoverUrl() {
        return pcoverUrl;
    }

    public void setPcoverUrl(String pcoverUrl) {
        this.pcoverUrl = pcoverUrl;
    }

    private String pcoverUrl;//pc投屏用的背景图

    public int getLearningNum() {
        return learningNum;
    }

    public void setLearningNum(int learningNum) {
        this.learningNum = learningNum;
    }

    public int getFinishNum() {
        return finishNum;
    }

    public void setFinishNum(int finishNum) {
        this.finishNum = finishNum;
    }

    private String courseName;

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getPname() {
        return pname;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    private String pname;

    /**
     * Holds a SelectPop by reference; since Course is Serializable, this object is written with it
     * whenever it is non-null.
     */
    public SelectPop getSysPopupDTO() {
        return sysPopupDTO;
    }

    public void setSysPopupDTO(SelectPop sysPopupDTO) {
        this.sysPopupDTO = sysPopupDTO;
    }

    private SelectPop sysPopupDTO;


    public void setHasAlbums(int hasAlbums) {
        this.hasAlbums = hasAlbums;
    }
    public int getHasAlbums() {
        return hasAlbums;
    }
    /**
     * Same plain assignment as the other setters, only written on one line; any int is kept.
     */
    public void setHasPlaned(int hasPlaned) {this.hasPlaned = hasPlaned;}
    public int getHasPlaned() {
        return hasPlaned;
    }

    public void setCommentNew(int commentNew) {
        this.commentNew = commentNew;
    }
    public int getCommentNew() {
        return commentNew;
    }

    private String studyCatalog;

    private double price; // 课程价格

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    /**
     * Declared last but used by getVolume and setVolume above; it reads 0 until set and is not
     * part of toString.
     */
    private int volume;
}
