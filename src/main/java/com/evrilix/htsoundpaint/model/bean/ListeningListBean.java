/*
 * Holds one listening-list entry as eleven plain fields, each with a getter and setter and no
 * logic, so a value that is set comes back unchanged.
 */
package com.evrilix.htsoundpaint.model.bean;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so changing the set or types of fields alters
 * the derived id and breaks reading of streams written earlier. Only the implicit no-argument
 * constructor exists.
 */
public class ListeningListBean implements Serializable {

  private int albumid;
  /**
   * booknum is an int while num is a String. They are separate fields and nothing converts between
   * them, so an unset booknum reads 0 and an unset num reads null.
   */
  private int booknum;
  private String description;
  private int freed;
  private String keywords;
  private String name;
  private String num;
  private String picresurl;
  private int readStatus;
  private int shelfStatus;
  private int type;


  public int getAlbumid() {
    return albumid;
  }

  public void setAlbumid(int albumid) {
    this.albumid = albumid;
  }

  public int getBooknum() {
    return booknum;
  }

  public void setBooknum(int booknum) {
    this.booknum = booknum;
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

  public String getKeywords() {
    return keywords;
  }

  public void setKeywords(String keywords) {
    this.keywords = keywords;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getNum() {
    return num;
  }

  public void setNum(String num) {
    this.num = num;
  }

  public String getPicresurl() {
    return picresurl;
  }

  public void setPicresurl(String picresurl) {
    this.picresurl = picresurl;
  }

  public int getReadStatus() {
    return readStatus;
  }

  public void setReadStatus(int readStatus) {
    this.readStatus = readStatus;
  }

  public int getShelfStatus() {
    return shelfStatus;
  }

  public void setShelfStatus(int shelfStatus) {
    this.shelfStatus = shelfStatus;
  }

  public int getType() {
    return type;
  }

  public void setType(int type) {
    this.type = type;
  }
}
