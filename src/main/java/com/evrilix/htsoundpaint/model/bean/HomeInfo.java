/*
 * Holds the home screen data as a tree of plain beans: a HomeInfo carries user and child info, a
 * child picture string, a list of AreaGroup entries and a list of AreaGroupRes entries. Each
 * AreaGroupRes groups NavPart sections plus three Banner lists, and each NavPart holds one Banner
 * and many typed content lists such as Album, Course, EBook, Audio and Video. The nested classes
 * are inner, not static, so each instance needs an enclosing HomeInfo, and serializing one also
 * writes that HomeInfo. No method computes anything; every accessor reads or writes one field
 * directly, with no copying or null checks.
 */
package com.evrilix.htsoundpaint.model.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Home info bean
 */

public class HomeInfo implements Serializable {

    /**
     * The field is userinfo in lower case while its accessors are named UserInfo; Java
     * serialization succeeds only if this and every other non-null field value here is itself
     * serializable.
     */
    private UserInfo userinfo;
    private Child childInfo;
    /**
     * Each AreaGroup entry carries agerange, agegroup, groupname and a selected flag; the list
     * stays null until setAgeGroups is called.
     */
    private List<AreaGroup> ageGroups;
    /**
     * Kept as a plain String apart from childInfo; setting one never updates the other.
     */
    private String childPic;
    /**
     * Each AreaGroupRes in this list carries its own agegroup value alongside its navigation data.
     */
    private List<AreaGroupRes> ageGroupRes;


    /**
     * Returns the stored list itself, null until set, so callers that add or remove entries change
     * this HomeInfo.
     */
    public List<AreaGroupRes> getAgeGroupRes() {
        return ageGroupRes;
    }

    public void setAgeGroupRes(List<AreaGroupRes> ageGroupRes) {
        this.ageGroupRes = ageGroupRes;
    }

    public void setUserInfo(UserInfo userinfo) {
        this.userinfo = userinfo;
    }

    public UserInfo getUserInfo() {
        return userinfo;
    }

    public Child getChildInfo() {
        return childInfo;
    }

    public void setChildInfo(Child childInfo) {
        this.childInfo = childInfo;
    }

    public List<AreaGroup> getAgeGroups() {
        return ageGroups;
    }

    public void setAgeGroups(List<AreaGroup> ageGroups) {
        this.ageGroups = ageGroups;
    }

    public String getChildPic() {
        return childPic;
    }

    public void setChildPic(String childPic) {
        this.childPic = childPic;
    }

    /**
     * One navigation page: navid, navtype, status, ordernum and agegroup ints, a createtime
     * string, a name, an h5Url, and the lists of NavPart sections and Banner items it carries. As
     * an inner class it holds a hidden reference to the HomeInfo that created it.
     */
    public class AreaGroupRes implements Serializable {
        /**
         * Kept in the order of the list passed to setNavParts; nothing here sorts by each
         * NavPart's ordernum.
         */
        private List<NavPart> navParts;
        private String h5Url;//跳转H5 地址
        private String name;
        private int status;
        /**
         * navid also appears on each NavPart; the bean does not check that the two values agree.
         */
        private int navid;
        private int navtype;
        private String createtime;
        private int agegroup;
        /**
         * littleNavs is typed as Banner, so these entries share Banner fields such as linktype and
         * linkurl.
         */
        private List<Banner> littleNavs;
        /**
         * libraryBanner and banners are separate lists of the same type; the bean never merges
         * them.
         */
        private List<Banner> libraryBanner;
        private List<Banner> banners;
        /**
         * Left at 0 when never set, as is every int field in these beans.
         */
        private int ordernum;

        public List<NavPart> getNavParts() {
            return navParts;
        }

        public void setNavParts(List<NavPart> navParts) {
            this.navParts = navParts;
        }

        public String getH5Url() {
            return h5Url;
        }

        public void setH5Url(String h5Url) {
            this.h5Url = h5Url;
        }

        public List<Banner> getLibraryBanner() {
            return libraryBanner;
        }

        public void setLibraryBanner(List<Banner> libraryBanner) {
            this.libraryBanner = libraryBanner;
        }

        public List<Banner> getBanners() {
            return banners;
        }

        public void setBanners(List<Banner> banners) {
            this.banners = banners;
        }

        public int getAgegroup() {
            return agegroup;
        }

        public List<Banner> getLittleNavs() {
            return littleNavs;
        }

        public void setLittleNavs(List<Banner> littleNavs) {
            this.littleNavs = littleNavs;
        }

        public void setAgegroup(int agegroup) {
            this.agegroup = agegroup;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getOrdernum() {
            return ordernum;
        }

        public void setOrdernum(int ordernum) {
            this.ordernum = ordernum;
        }

        public int getNavtype() {
            return navtype;
        }

        public void setNavtype(int navtype) {
            this.navtype = navtype;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }


        public int getNavid() {
            return navid;
        }

        public void setNavid(int navid) {
            this.navid = navid;
        }
    }

    /**
     * A name with a resurl string; NavPart keeps a list of these in resPics.
     */
    public class ResPic implements Serializable {
        private String resurl;
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setResurl(String resurl) {
            this.resurl = resurl;
        }

        public String getResurl() {
            return resurl;
        }
    }

    /**
     * One section inside an AreaGroupRes page, identified by navid and partid, with name, subname,
     * type, showtype, status and ordernum plus content lists of several element types; any list
     * left unset stays null rather than empty.
     */
    public class NavPart implements Serializable {
        private String name;
        private String subname;
        private String createtime;
        private int status;
        private int type;
        private int navid;
        private int partid;
        /**
         * A single Banner held in addition to the banners, homeBanners and coursePop lists, each a
         * separate field with its own accessors.
         */
        private Banner banner;
        private List<Album> albums;
        private List<ActivityBean> activitys;
        private List<ActivityRecord> activityRecords;
        /**
         * Same Album type as albums but a separate list; filling one leaves the other untouched.
         */
        private List<Album> audioAlbums;
        private List<Banner> banners;
        private List<Course> courses;  //课程 列表
        private List<Course> products; //课程包列表
        /**
         * productAlbums holds ProductAlbum items, distinct from the Course-typed products list.
         */
        private List<ProductAlbum> productAlbums;
        private int ordernum;
        private int showtype;
        private List<ResPic> resPics;
        /**
         * The resource lists ending in VOList hold EBook, Audio and Video items respectively.
         */
        private List<EBook> resBookVOList;
        private List<Banner> homeBanners;
        private List<Audio> resAudioVOList;
        private List<Video> resVideoVOList;
        private List<Banner> coursePop;
        /**
         * The getter returns the stored array itself, so writes into the returned array change
         * this NavPart; its length is whatever the setter received.
         */
        private int[] sevenDayState;

        public int[] getSevenDayState() {
            return sevenDayState;
        }

        public void setSevenDayState(int[] sevenDayState) {
            this.sevenDayState = sevenDayState;
        }

        public List<ActivityBean> getActivitys() {
            return activitys;
        }

        public void setActivitys(List<ActivityBean> activitys) {
            this.activitys = activitys;
        }

        public List<Banner> getCoursePop() {
            return coursePop;
        }

        public void setCoursePop(List<Banner> coursePop) {
            this.coursePop = coursePop;
        }

        public List<Audio> getResAudioVOList() {
            return resAudioVOList;
        }

        public void setResAudioVOList(List<Audio> resAudioVOList) {
            this.resAudioVOList = resAudioVOList;
        }

        public List<Banner> getHomeBanners() {
            return homeBanners;
        }

        public void setHomeBanners(List<Banner> homeBanners) {
            this.homeBanners = homeBanners;
        }

        public List<EBook> getResBookVOList() {
            return resBookVOList;
        }

        public void setResBookVOList(List<EBook> resBookVOList) {
            this.resBookVOList = resBookVOList;
        }

        public int getNavid() {
            return navid;
        }

        public List<Video> getResVideoVOList() {
            return resVideoVOList;
        }

        public void setResVideoVOList(List<Video> resVideoVOList) {
            this.resVideoVOList = resVideoVOList;
        }

        public void setNavid(int navid) {
            this.navid = navid;
        }

        public List<ResPic> getResPics() {
            return resPics;
        }

        public void setResPics(List<ResPic> resPics) {
            this.resPics = resPics;
        }

        public int getShowtype() {
            return showtype;
        }

        public void setShowtype(int showtype) {
            this.showtype = showtype;
        }

        public List<Banner> getBanners() {
            return banners;
        }

        public void setBanners(List<Banner> banners) {
            this.banners = banners;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSubname() {
            return subname;
        }

        public void setSubname(String subname) {
            this.subname = subname;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public List<Album> getAlbums() {
            return albums;
        }

        public void setAlbums(List<Album> albums) {
            this.albums = albums;
        }

        public List<Course> getCourses() {
            return courses;
        }

        public void setCourses(List<Course> courses) {
            this.courses = courses;
        }

        public int getOrdernum() {
            return ordernum;
        }

        public void setOrdernum(int ordernum) {
            this.ordernum = ordernum;
        }

        public Banner getBanner() {
            return banner;
        }

        public void setBanner(Banner banner) {
            this.banner = banner;
        }

        public int getPartid() {
            return partid;
        }

        public void setPartid(int partid) {
            this.partid = partid;
        }

        public List<Course> getProducts() {
            return products;
        }

        public void setProducts(List<Course> products) {
            this.products = products;
        }

        public List<Album> getAudioAlbums() {
            return audioAlbums;
        }

        public void setAudioAlbums(List<Album> audioAlbums) {
            this.audioAlbums = audioAlbums;
        }

        public List<ProductAlbum> getProductAlbums() {
            return productAlbums;
        }

        public void setProductAlbums(List<ProductAlbum> productAlbums) {
            this.productAlbums = productAlbums;
        }

        public List<ActivityRecord> getActivityRecords() {
            return activityRecords;
        }

        public void setActivityRecords(List<ActivityRecord> activityRecords) {
            this.activityRecords = activityRecords;
        }
    }

    /**
     * A clickable item record with picture URL, name, linktype and linkurl, and both a param
     * string and a paramMap; the bean keeps those two independent, so setting one does not change
     * the other.
     */
    public class Banner implements Serializable {
        private int bannerid;
        private String picresurl;
        private String name;
        private int linktype;
        private String linkurl;
        private String param;
        /**
         * groupid is a String while bannerid and the other ids here are ints.
         */
        private String groupid;
        private int showtype;
        /**
         * freed, status, isBuy and isVip are ints rather than booleans, so any value, not only 0
         * and 1, is kept as given.
         */
        private int freed;
        private int status;
        private int isBuy;
        private int isVip;
        private int ordernum;
        private String createtime;
        private String squareUrl;
        private String jgwBubble;
        /**
         * Values are typed Object, so readers must cast each one; the getter returns the stored
         * map itself.
         */
        private Map<String, Object> paramMap;

        public Map<String, Object> getParamMap() {
            return paramMap;
        }

        public void setParamMap(Map<String, Object> paramMap) {
            this.paramMap = paramMap;
        }

        public String getJgwBubble() {
            return jgwBubble;
        }

        public void setJgwBubble(String jgwBubble) {
            this.jgwBubble = jgwBubble;
        }

        public int getIsVip() {
            return isVip;
        }

        public String getSquareUrl() {
            return squareUrl;
        }

        public void setSquareUrl(String squareUrl) {
            this.squareUrl = squareUrl;
        }

        public void setIsVip(int isVip) {
            this.isVip = isVip;
        }

        public int getBannerid() {
            return bannerid;
        }

        public void setBannerid(int bannerid) {
            this.bannerid = bannerid;
        }

        public String getPicresurl() {
            return picresurl;
        }

        public void setPicresurl(String picresurl) {
            this.picresurl = picresurl;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getLinktype() {
            return linktype;
        }

        public void setLinktype(int linktype) {
            this.linktype = linktype;
        }

        public String getLinkurl() {
            return linkurl;
        }

        public void setLinkurl(String linkurl) {
            this.linkurl = linkurl;
        }

        public String getParam() {
            return param;
        }

        public void setParam(String param) {
            this.param = param;
        }

        public String getGroupid() {
            return groupid;
        }

        public void setGroupid(String groupid) {
            this.groupid = groupid;
        }

        public int getShowtype() {
            return showtype;
        }

        public void setShowtype(int showtype) {
            this.showtype = showtype;
        }

        public int getFreed() {
            return freed;
        }

        public void setFreed(int freed) {
            this.freed = freed;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getIsBuy() {
            return isBuy;
        }

        public void setIsBuy(int isBuy) {
            this.isBuy = isBuy;
        }

        public int getOrdernum() {
            return ordernum;
        }

        public void setOrdernum(int ordernum) {
            this.ordernum = ordernum;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }
    }

    /**
     * A content album with albumid, type, booknum, name and subname, two picture URLs,
     * description, and freed, freeStatus and playVolume ints.
     */
    public class Album implements Serializable {
        private int albumid;
        private int type;
        private int booknum;
        private String name;
        private String subname;
        private String picresurl;
        private String bannerpicurl;
        /**
         * num is kept as a String while booknum is an int, so the two are never converted into
         * each other here.
         */
        private String num;
        private String description;
        private int freed;
        private int freeStatus;
        private int playVolume;

        public int getPlayVolume() {
            return playVolume;
        }

        public void setPlayVolume(int playVolume) {
            this.playVolume = playVolume;
        }

        public int getFreeStatus() {
            return freeStatus;
        }

        public void setFreeStatus(int freeStatus) {
            this.freeStatus = freeStatus;
        }

        public int getAlbumid() {
            return albumid;
        }

        public void setAlbumid(int albumid) {
            this.albumid = albumid;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getBooknum() {
            return booknum;
        }

        public void setBooknum(int booknum) {
            this.booknum = booknum;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSubname() {
            return subname;
        }

        public void setSubname(String subname) {
            this.subname = subname;
        }

        public String getPicresurl() {
            return picresurl;
        }

        public void setPicresurl(String picresurl) {
            this.picresurl = picresurl;
        }

        public String getBannerpicurl() {
            return bannerpicurl;
        }

        public void setBannerpicurl(String bannerpicurl) {
            this.bannerpicurl = bannerpicurl;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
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
    }

    /**
     * One selectable group: agerange and groupname strings, an agegroup int, and selected, which
     * starts false and changes only through setSelected.
     */
    public class AreaGroup implements Serializable {
        private String agerange;
        private int agegroup;
        private String groupname;
        private boolean selected;

        public String getAgerange() {
            return agerange;
        }

        public void setAgerange(String agerange) {
            this.agerange = agerange;
        }

        public int getAgegroup() {
            return agegroup;
        }

        public void setAgegroup(int agegroup) {
            this.agegroup = agegroup;
        }

        public String getGroupname() {
            return groupname;
        }

        public void setGroupname(String groupname) {
            this.groupname = groupname;
        }

        /**
         * Boolean getter uses the is prefix, unlike the get prefix of the other accessors.
         */
        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
