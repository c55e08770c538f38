/*
 * Carries one audio track's display, pricing, shelf and playback data and lets it cross Android
 * component or process boundaries as a Parcelable. writeToParcel flattens 23 fields in a fixed
 * sequence, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * sequence, so the two must stay aligned field for field. Fields outside that sequence live only
 * in the object that set them. The only constructor takes a Parcel, so every instance is built
 * from Parcel data.
 */
package com.evrilix.htsoundpaint.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrilix.htsoundpaint.module.audio.util.Subtitle;

import java.util.List;

public class Audio implements Parcelable {
    private String title;
    private String url;
    private String label;
    private String des;
    private String cover;
    private String bgColor;
    private String captionUrl;
    /**
     * Not written to or read from the Parcel, so an Audio rebuilt by CREATOR has this list null
     * whatever the sender held.
     */
    private List<Subtitle> subtitleList;
    private int state;//0空闲  1正在播放  2正在缓冲  3出现错误
    private int albumid;
    private int audioId;
    private int buyStatus;
    private int duration;
    private int freeStatus;
    private int free;
    private int originalId;
    private int source;
    private int readStatus;
    private int shelfStatus;
    private int freed;
    private int addBookSelf;
    /**
     * This initializer is overwritten when reading from a Parcel, because showAdvert is one of the
     * parceled fields.
     */
    private int showAdvert = 0;
    /**
     * Also outside the Parcel sequence: field initializers run before the Parcel constructor's
     * body, so a rebuilt copy always has playMode 0; for example a sender with playMode 2 arrives
     * as 0.
     */
    private int playMode = 0;//0列表播放  1随机播放  2单曲循环
    /**
     * booknum is not parceled either and arrives as the int default 0.
     */
    private int booknum;
    private int progress;
    private int unlock;

    /**
     * Reads values in exactly the order writeToParcel writes them; Parcel values carry no field
     * names, so reading one field out of place shifts every later value, such as a string read
     * where an int was written. Adding a field means inserting the matching read and write at the
     * same position in both methods.
     */
    public Audio(Parcel in) {
        state = in.readInt();
        albumid = in.readInt();
        audioId = in.readInt();
        buyStatus = in.readInt();
        cover = in.readString();
        des = in.readString();
        duration = in.readInt();
        freeStatus = in.readInt();
        free = in.readInt();
        label = in.readString();
        originalId = in.readInt();
        source = in.readInt();
        readStatus = in.readInt();
        shelfStatus = in.readInt();
        title = in.readString();
        freed = in.readInt();
        addBookSelf = in.readInt();
        url = in.readString();
        captionUrl = in.readString();
        bgColor = in.readString();
        showAdvert = in.readInt();
        progress = in.readInt();
        unlock = in.readInt();
    }

    /**
     * Required by the Parcelable contract: the framework calls createFromParcel to rebuild an
     * Audio and newArray to make typed arrays of it.
     */
    public static final Creator<Audio> CREATOR = new Creator<Audio>() {
        @Override
        public Audio createFromParcel(Parcel in) {
            return new Audio(in);
        }

        @Override
        public Audio[] newArray(int size) {
            return new Audio[size];
        }
    };

    public int getAddBookSelf() {
        return addBookSelf;
    }

    public int getAlbumid() {
        return albumid;
    }

    public int getAudioId() {
        return audioId;
    }

    public String getBgColor() {
        return bgColor;
    }

    public int getBooknum() {
        return booknum;
    }

    public int getBuyStatus() {
        return buyStatus;
    }

    public String getCaptionUrl() {
        return captionUrl;
    }

    public String getCover() {
        return cover;
    }

    public String getDes() {
        return des;
    }

    public int getDuration() {
        return duration;
    }

    public int getFree() {
        return free;
    }

    public int getFreeStatus() {
        return freeStatus;
    }

    public int getFreed() {
        return freed;
    }

    public String getLabel() {
        return label;
    }

    public int getOriginalId() {
        return originalId;
    }

    public int getPlayMode() {
        return playMode;
    }

    public int getProgress() {
        return progress;
    }

    public int getReadStatus() {
        return readStatus;
    }

    public int getShelfStatus() {
        return shelfStatus;
    }

    public int getShowAdvert() {
        return showAdvert;
    }

    public int getSource() {
        return source;
    }

    public int getState() {
        return state;
    }

    public List<Subtitle> getSubtitleList() {
        return subtitleList;
    }

    public String getTitle() {
        return title;
    }

    public int getUnlock() {
        return unlock;
    }

    public String getUrl() {
        return url;
    }

    public void setAddBookSelf(int addBookSelf) {
        this.addBookSelf = addBookSelf;
    }

    public void setAlbumid(int albumid) {
        this.albumid = albumid;
    }

    public void setAudioId(int audioId) {
        this.audioId = audioId;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public void setBooknum(int booknum) {
        this.booknum = booknum;
    }

    public void setBuyStatus(int buyStatus) {
        this.buyStatus = buyStatus;
    }

    public void setCaptionUrl(String captionUrl) {
        this.captionUrl = captionUrl;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setFree(int free) {
        this.free = free;
    }

    public void setFreeStatus(int freeStatus) {
        this.freeStatus = freeStatus;
    }

    public void setFreed(int freed) {
        this.freed = freed;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setOriginalId(int originalId) {
        this.originalId = originalId;
    }

    public void setPlayMode(int playMode) {
        this.playMode = playMode;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }

    public void setShelfStatus(int shelfStatus) {
        this.shelfStatus = shelfStatus;
    }

    public void setShowAdvert(int showAdvert) {
        this.showAdvert = showAdvert;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setSubtitleList(List<Subtitle> subtitleList) {
        this.subtitleList = subtitleList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUnlock(int unlock) {
        this.unlock = unlock;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        // 0 means no special objects such as file descriptors are flagged in the parceled
        // contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the contract with the Parcel constructor; flags is not used.
        dest.writeInt(state);
        dest.writeInt(albumid);
        dest.writeInt(audioId);
        dest.writeInt(buyStatus);
        dest.writeString(cover);
        dest.writeString(des);
        dest.writeInt(duration);
        dest.writeInt(freeStatus);
        dest.writeInt(free);
        dest.writeString(label);
        dest.writeInt(originalId);
        dest.writeInt(source);
        dest.writeInt(readStatus);
        dest.writeInt(shelfStatus);
        dest.writeString(title);
        dest.writeInt(freed);
        dest.writeInt(addBookSelf);
        dest.writeString(url);
        dest.writeString(captionUrl);
        dest.writeString(bgColor);
        dest.writeInt(showAdvert);
        dest.writeInt(progress);
        dest.writeInt(unlock);
    }
}
