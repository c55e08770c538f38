/*
 * Holds one album id, set only by the constructor and read through getAlbumId.
 */
package com.evrilix.htsoundpaint.module.audio.mediaplayer.event;

/**
 * 播放下一个专辑
 */
public class AudioNextAlbumEvent {
    private int albumId;

    public AudioNextAlbumEvent(int albumId) {
        this.albumId = albumId;
    }

    public int getAlbumId() {
        return albumId;
    }
}
