/*
 * Bundles a User in childInfo with three lists: favoriteAlbums and guessYouLikes of AlbumInfo, and
 * recentBooks of the nested AlbumInfo.Book type. All four fields start null and are assigned only
 * through setters, so callers must check them before use. The getters return the stored list
 * itself, not a copy.
 */
package com.evrilix.htsoundpaint.model.bean;

import java.io.Serializable;
import java.util.List;

public class BookStudy implements Serializable {
    private User childInfo;
    private List<AlbumInfo> favoriteAlbums;
    private List<AlbumInfo> guessYouLikes;
    private List<AlbumInfo.Book> recentBooks;

    public User getChildInfo() {
        return childInfo;
    }

    public List<AlbumInfo> getFavoriteAlbums() {
        return favoriteAlbums;
    }

    public List<AlbumInfo> getGuessYouLikes() {
        return guessYouLikes;
    }

    public List<AlbumInfo.Book> getRecentBooks() {
        return recentBooks;
    }

    public void setChildInfo(User childInfo) {
        this.childInfo = childInfo;
    }

    public void setFavoriteAlbums(List<AlbumInfo> favoriteAlbums) {
        this.favoriteAlbums = favoriteAlbums;
    }

    public void setGuessYouLikes(List<AlbumInfo> guessYouLikes) {
        this.guessYouLikes = guessYouLikes;
    }

    public void setRecentBooks(List<AlbumInfo.Book> recentBooks) {
        this.recentBooks = recentBooks;
    }

}
