/*
 * Holds one album's data: descriptive strings, image URL strings, numeric counters and flags, two
 * float prices, nested Book and Prop types, and lists of books, audio, video and file resources.
 * The only declared constructor reads from an Android Parcel and is reached through CREATOR;
 * writeToParcel writes the object back, and setters fill in or change fields one by one. The
 * Parcel constructor and writeToParcel must walk the same fields in the same order with the same
 * types, since a Parcel carries no field names. Fields left out of that walk, such as books,
 * banner, props, resFileList, resVideoList and recommendAudioIdList, do not travel through a
 * Parcel and come back null.
 */
package com.evrilix.htsoundpaint.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class AlbumInfo implements Parcelable {
    private String author;
    private int albumid;
    private List<Book> books;
    private String backpicurl;
    private HomeInfo.Banner banner;
    private String bannerpicurl;
    /**
     * booknum is stored on its own and is neither derived from nor checked against the size of
     * books.
     */
    private int booknum;
    private String createtime;
    private String description;
    private int eage;
    private int sage;
    private int favoriteNum;
    private int freeStatus;
    private int freed;
    private int ordernum;
    private int status;
    /**
     * price and sellprice are floats and cross the Parcel with writeFloat and readFloat, so they
     * hold binary approximations; 0.1, for example, is not stored exactly.
     */
    private float price;
    private float sellprice;
    private String picdescurl;
    private String picresurl;
    private Prop props;
    private String keywords;
    private int shelfStatus;
    private int addBookSelf;
    private String name;
    private List<FileBean> resFileList;
    /**
     * resAudioList is the only one of these three lists that the Parcel layout includes, and it
     * travels as a typed list of Audio objects.
     */
    private List<Audio> resAudioList;
    private List<Video> resVideoList;
    private int type;
    private String subname;
    private int buyStatus;
    private int visitnum;
    /**
     * A List<Integer> holds boxed values, so elements can be null, and nothing here checks them.
     */
    private List<Integer> recommendAudioIdList;
    /**是否处于闭课状态。TRUE：课闭，FALSE：正常*/
    private boolean isClose;
    private String vipBuyH5;
    private int hasPlaned;
    private int readStatus;
    private String youzanUrl;
    /**
     * unlock is the last value in the Parcel layout; a new field appended to writeToParcel must be
     * appended to the Parcel constructor at the same point.
     */
    private int unlock;

    /**
     * Reads fields in the exact order writeToParcel writes them: albumid, then nine Strings from
     * name to backpicurl, then ints, the two floats, more ints and Strings, the audio list, the
     * isClose byte and the last five values. Swapping two reads of the same type, such as name and
     * description, would not fail but would put each value in the other field, and a type mismatch
     * shifts every later read.
     */
    public AlbumInfo(Parcel in) {
        albumid = in.readInt();
        name = in.readString();
        description = in.readString();
        keywords = in.readString();
        author = in.readString();
        subname = in.readString();
        picresurl = in.readString();
        bannerpicurl = in.readString();
        picdescurl = in.readString();
        backpicurl = in.readString();
        booknum = in.readInt();
        type = in.readInt();
        sage = in.readInt();
        eage = in.readInt();
        ordernum = in.readInt();
        freed = in.readInt();
        price = in.readFloat();
        sellprice = in.readFloat();
        status = in.readInt();
        visitnum = in.readInt();
        createtime = in.readString();
        favoriteNum = in.readInt();
        freeStatus = in.readInt();
        buyStatus = in.readInt();
        shelfStatus = in.readInt();
        addBookSelf = in.readInt();
        // createTypedArrayList pairs with writeTypedList and uses Audio.CREATOR to rebuild each
        // element; when a null list was written, it returns null rather than an empty list.
        resAudioList = in.createTypedArrayList(Audio.CREATOR);
        // The boolean comes back from the single byte writeToParcel stores for it, and any nonzero
        // value counts as true.
        isClose = in.readByte() != 0;
        vipBuyH5 = in.readString();
        hasPlaned = in.readInt();
        readStatus = in.readInt();
        youzanUrl = in.readString();
        unlock = in.readInt();
    }

    /**
     * The platform looks up this static CREATOR field to rebuild AlbumInfo objects from a Parcel,
     * and newArray only allocates an array whose slots are null.
     */
    public static final Creator<AlbumInfo> CREATOR = new Creator<AlbumInfo>() {
        @Override
        public AlbumInfo createFromParcel(Parcel in) {
            return new AlbumInfo(in);
        }

        @Override
        public AlbumInfo[] newArray(int size) {
            return new AlbumInfo[size];
        }
    };

    public int getAddBookSelf() {
        return addBookSelf;
    }

    public int getAlbumid() {
        return albumid;
    }

    public String getAuthor() {
        return author;
    }

    public String getBackpicurl() {
        return backpicurl;
    }

    public HomeInfo.Banner getBanner() {
        return banner;
    }

    public String getBannerpicurl() {
        return bannerpicurl;
    }

    public int getBooknum() {
        return booknum;
    }

    public List<Book> getBooks() {
        return books;
    }

    public int getBuyStatus() {
        return buyStatus;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getDescription() {
        return description;
    }

    public int getEage() {
        return eage;
    }

    public int getFavoriteNum() {
        return favoriteNum;
    }

    public int getFreeStatus() {
        return freeStatus;
    }

    public int getFreed() {
        return freed;
    }

    public int getHasPlaned() {
        return hasPlaned;
    }

    public String getKeywords() {
        return keywords;
    }

    public String getName() {
        return name;
    }

    public int getOrdernum() {
        return ordernum;
    }

    public String getPicdescurl() {
        return picdescurl;
    }

    public String getPicresurl() {
        return picresurl;
    }

    public float getPrice() {
        return price;
    }

    public Prop getProps() {
        return props;
    }

    public int getReadStatus() {
        return readStatus;
    }

    public List<Integer> getRecommendAudioIdList() {
        return recommendAudioIdList;
    }

    public List<Audio> getResAudioList() {
        return resAudioList;
    }

    public List<FileBean> getResFileList() {
        return resFileList;
    }

    public List<Video> getResVideoList() {
        return resVideoList;
    }

    public int getSage() {
        return sage;
    }

    public float getSellprice() {
        return sellprice;
    }

    public int getShelfStatus() {
        return shelfStatus;
    }

    public int getStatus() {
        return status;
    }

    public String getSubname() {
        return subname;
    }

    public int getType() {
        return type;
    }

    public int getUnlock() {
        return unlock;
    }

    public String getVipBuyH5() {
        return vipBuyH5;
    }

    public int getVisitnum() {
        return visitnum;
    }

    public String getYouzanUrl() {
        return youzanUrl;
    }

    public boolean isClose() {
        return isClose;
    }

    public void setAddBookSelf(int addBookSelf) {
        this.addBookSelf = addBookSelf;
    }

    public void setAlbumid(int albumid) {
        this.albumid = albumid;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setBackpicurl(String backpicurl) {
        this.backpicurl = backpicurl;
    }

    public void setBanner(HomeInfo.Banner banner) {
        this.banner = banner;
    }

    public void setBannerpicurl(String bannerpicurl) {
        this.bannerpicurl = bannerpicurl;
    }

    public void setBooknum(int booknum) {
        this.booknum = booknum;
    }

    public void setBooks(List<Book> books) {
        this.books = books;
    }

    public void setBuyStatus(int buyStatus) {
        this.buyStatus = buyStatus;
    }

    /**
     * The setter is setClose and the getter isClose(), so bean-style tools see the property as
     * close while the field is named isClose.
     */
    public void setClose(boolean close) {
        isClose = close;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEage(int eage) {
        this.eage = eage;
    }

    public void setFavoriteNum(int favoriteNum) {
        this.favoriteNum = favoriteNum;
    }

    public void setFreeStatus(int freeStatus) {
        this.freeStatus = freeStatus;
    }

    public void setFreed(int freed) {
        this.freed = freed;
    }

    public void setHasPlaned(int hasPlaned) {
        this.hasPlaned = hasPlaned;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrdernum(int ordernum) {
        this.ordernum = ordernum;
    }

    public void setPicdescurl(String picdescurl) {
        this.picdescurl = picdescurl;
    }

    public void setPicresurl(String picresurl) {
        this.picresurl = picresurl;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setProps(Prop props) {
        this.props = props;
    }

    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }

    public void setRecommendAudioIdList(List<Integer> recommendAudioIdList) {
        this.recommendAudioIdList = recommendAudioIdList;
    }

    public void setResAudioList(List<Audio> resAudioList) {
        this.resAudioList = resAudioList;
    }

    public void setResFileList(List<FileBean> resFileList) {
        this.resFileList = resFileList;
    }

    public void setResVideoList(List<Video> resVideoList) {
        this.resVideoList = resVideoList;
    }

    public void setSage(int sage) {
        this.sage = sage;
    }

    public void setSellprice(float sellprice) {
        this.sellprice = sellprice;
    }

    public void setShelfStatus(int shelfStatus) {
        this.shelfStatus = shelfStatus;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubname(String subname) {
        this.subname = subname;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUnlock(int unlock) {
        this.unlock = unlock;
    }

    public void setVipBuyH5(String vipBuyH5) {
        this.vipBuyH5 = vipBuyH5;
    }

    public void setVisitnum(int visitnum) {
        this.visitnum = visitnum;
    }

    public void setYouzanUrl(String youzanUrl) {
        this.youzanUrl = youzanUrl;
    }

    @Override
    public int describeContents() {
        // Returns 0 since no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(albumid);
        parcel.writeString(name);
        parcel.writeString(description);
        parcel.writeString(keywords);
        parcel.writeString(author);
        parcel.writeString(subname);
        parcel.writeString(picresurl);
        parcel.writeString(bannerpicurl);
        parcel.writeString(picdescurl);
        parcel.writeString(backpicurl);
        parcel.writeInt(booknum);
        parcel.writeInt(type);
        parcel.writeInt(sage);
        parcel.writeInt(eage);
        parcel.writeInt(ordernum);
        parcel.writeInt(freed);
        parcel.writeFloat(price);
        parcel.writeFloat(sellprice);
        parcel.writeInt(status);
        parcel.writeInt(visitnum);
        parcel.writeString(createtime);
        parcel.writeInt(favoriteNum);
        parcel.writeInt(freeStatus);
        parcel.writeInt(buyStatus);
        parcel.writeInt(shelfStatus);
        parcel.writeInt(addBookSelf);
        // writeTypedList writes a length of -1 for a null list; otherwise it writes the size
        // followed by each Audio through that Audio's own writeToParcel.
        parcel.writeTypedList(resAudioList);
        // Stores isClose as 1 or 0 in one byte, which the constructor turns back into a boolean
        // with != 0.
        parcel.writeByte((byte) (isClose ? 1 : 0));
        parcel.writeString(vipBuyH5);
        parcel.writeInt(hasPlaned);
        parcel.writeInt(readStatus);
        parcel.writeString(youzanUrl);
        parcel.writeInt(unlock);
    }

    /**
     * Declared as a non-static inner class, so each Prop is tied to an enclosing AlbumInfo
     * instance and can only be created through one, for example album.new Prop().
     */
    public class Prop implements Serializable {
        private String keyWords;

        public String getKeyWords() {
            return keyWords;
        }

        public void setKeyWords(String keyWords) {
            this.keyWords = keyWords;
        }
    }

    /**
     * A static nested type, so Book objects stand alone without an AlbumInfo. It is Serializable
     * but not Parcelable, and AlbumInfo's Parcel layout leaves out the books list. Its freed,
     * freeStatus, buyStatus, readStatus and vipBuyH5 fields share names with AlbumInfo's but are
     * separate values that nothing here keeps in step.
     */
    public static class Book implements Serializable {
        private int albumid;
        private String bookresurl;
        private int bookid;
        private int buyStatus;
        private int freeStatus;
        private String name;
        private String picresurl;
        private int state;
        private int type;
        private int freed;
        private int readStatus;
        private String vipBuyH5;

        public int getAlbumid() {
            return albumid;
        }

        public int getBookid() {
            return bookid;
        }

        public String getBookresurl() {
            return bookresurl;
        }

        public int getBuyStatus() {
            return buyStatus;
        }

        public int getFreeStatus() {
            return freeStatus;
        }

        public int getFreed() {
            return freed;
        }

        public String getName() {
            return name;
        }

        public String getPicresurl() {
            return picresurl;
        }

        public int getReadStatus() {
            return readStatus;
        }

        public int getState() {
            return state;
        }

        public int getType() {
            return type;
        }

        public String getVipBuyH5() {
            return vipBuyH5;
        }

        public void setAlbumid(int albumid) {
            this.albumid = albumid;
        }

        public void setBookid(int bookid) {
            this.bookid = bookid;
        }

        public void setBookresurl(String bookresurl) {
            this.bookresurl = bookresurl;
        }

        public void setBuyStatus(int buyStatus) {
            this.buyStatus = buyStatus;
        }

        public void setFreeStatus(int freeStatus) {
            this.freeStatus = freeStatus;
        }

        public void setFreed(int freed) {
            this.freed = freed;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPicresurl(String picresurl) {
            this.picresurl = picresurl;
        }

        public void setReadStatus(int readStatus) {
            this.readStatus = readStatus;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setVipBuyH5(String vipBuyH5) {
            this.vipBuyH5 = vipBuyH5;
        }
    }
}
