/*
 * Holds an album id together with a file title, URL and size. All four are plain fields with
 * direct accessors and no validation.
 */
package com.evrilix.htsoundpaint.model.bean;

import java.io.Serializable;

public class FileBean implements Serializable {
    private int albumid;
    private String fileTitle;
    private String fileUrl;
    /**
     * fileSize is kept as a String, so any numeric parsing or formatting is left to the caller.
     */
    private String fileSize;

    public int getAlbumid() {
        return albumid;
    }

    public String getFileSize() {
        return fileSize;
    }

    public String getFileTitle() {
        return fileTitle;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setAlbumid(int albumid) {
        this.albumid = albumid;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public void setFileTitle(String fileTitle) {
        this.fileTitle = fileTitle;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }
}
