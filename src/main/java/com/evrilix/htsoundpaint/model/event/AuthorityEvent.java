/*
 * Immutable message; the album id is fixed at construction and only read afterwards.
 */
package com.evrilix.htsoundpaint.model.event;

/**
 * 专辑权限变化（购买或开通会员后）
 */
public class AuthorityEvent {
    private int albumId;

    public AuthorityEvent(int albumId) {
        this.albumId = albumId;
    }

    public int getAlbumId() {
        return albumId;
    }
}
