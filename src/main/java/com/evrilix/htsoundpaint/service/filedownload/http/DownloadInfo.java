/*
 * Holds the mutable state of one download: the save and directory paths, the total and read byte
 * counts, the URL, the zip encryption flag and password, the Retrofit service used, and an
 * optional Audio. Plain getters and setters expose every field without any checks.
 */
package com.evrilix.htsoundpaint.service.filedownload.http;

import com.evrilix.htsoundpaint.model.bean.Audio;

public class DownloadInfo {
    private String savePath;
    private String dirPath;
    /**
     * Total size of the body in bytes; paired with readLength, it allows a completed fraction to
     * be computed.
     */
    private long contentLength;
    /**
     * Bytes received so far. Nothing in this class keeps it at or below contentLength.
     */
    private long readLength;
    private String url;
    /**
     * Copied as given, with the password in pwd, for whatever unpacks the downloaded archive.
     */
    private int zipenc;
    private String pwd;
    /**
     * The Retrofit proxy that performs this download, so the request can be made again with the
     * stored URL.
     */
    private DownLoadService service;
    private Audio audio;

    public Audio getAudio() {
        return audio;
    }

    public void setAudio(Audio audio) {
        this.audio = audio;
    }

    public long getContentLength() {
        return contentLength;
    }

    public long getReadLength() {
        return readLength;
    }

    public void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }

    public void setReadLength(long readLength) {
        this.readLength = readLength;
    }

    public String getSavePath() {
        return savePath;
    }

    public String getDirPath() {
        return dirPath;
    }


    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public void setDirPath(String dirPath) {
        this.dirPath = dirPath;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getZipenc() {
        return zipenc;
    }

    public void setZipenc(int zipenc) {
        this.zipenc = zipenc;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public DownLoadService getService() {
        return service;
    }

    public void setService(DownLoadService service) {
        this.service = service;
    }

    @Override
    public String toString() {
        // Lists every field except audio.
        return "DownloadInfo{" +
                "savePath='" + savePath + '\'' +
                ", dirPath='" + dirPath + '\'' +
                ", contentLength=" + contentLength +
                ", readLength=" + readLength +
                ", url='" + url + '\'' +
                ", zipenc=" + zipenc +
                ", pwd='" + pwd + '\'' +
                ", service=" + service +
                '}';
    }
}
