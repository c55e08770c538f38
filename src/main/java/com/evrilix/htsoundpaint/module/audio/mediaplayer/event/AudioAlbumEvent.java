/*
 * Carries an AlbumInfo together with a load flag and a label id. The empty constructor leaves the
 * album null, the flag false and the id 0, and each field can be changed afterwards through its
 * setter.
 */
package com.evrilix.htsoundpaint.module.audio.mediaplayer.event;

import com.evrilix.htsoundpaint.model.bean.AlbumInfo;

public class AudioAlbumEvent {
    private AlbumInfo albumInfo;

    public boolean isLoad() {
        return isLoad;
    }

    public void setLoad(boolean load) {
        isLoad = load;
    }

    public int getLabelId() {
        return labelId;
    }

    public void setLabelId(int labelId) {
        this.labelId = labelId;
    }

    private boolean isLoad;
    private int labelId;


    public AudioAlbumEvent() {

    }

    public AlbumInfo getAlbumInfo() {
        return albumInfo;
    }

    public void setAlbumInfo(AlbumInfo albumInfo) {
        this.albumInfo = albumInfo;
    }

    public AudioAlbumEvent(AlbumInfo albumInfo) {
        this.albumInfo = albumInfo;
    }

    /**
     * Sets all three fields at once; the one-argument constructor leaves isLoad false and labelId
     * 0.
     */
    public AudioAlbumEvent(AlbumInfo albumInfo, boolean isLoad, int labelId) {
        this.albumInfo = albumInfo;
        this.isLoad = isLoad;
        this.labelId = labelId;
    }
}
