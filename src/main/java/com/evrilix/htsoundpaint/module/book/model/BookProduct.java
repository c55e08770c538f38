/*
 * Plain Serializable data holder for a product tied to a course, with prices, a purchase link,
 * media addresses and descriptive text. Each field has a matching getter and setter and there is
 * no other logic, so instances are filled and read one field at a time.
 */
package com.evrilix.htsoundpaint.module.book.model;

import java.io.Serializable;

/**
 * Every field is a primitive or a String, so Java serialization can write the whole object without
 * extra handling.
 */
public class BookProduct implements Serializable {

    private int productId;
    /**
     * price and vipprice are doubles, so values such as 0.1 are held with binary floating-point
     * rounding; keep that in mind when comparing or showing them.
     */
    private double price;
    private double vipprice;
    private int courseId;
    private int courseType;
    private String pname;
    private String buyUrl;
    private String coverUrl;
    private String pcoverUrl;
    private String brief;
    private int learningNum;
    private String label;
    private String videoUrl;
    private String courseName;

    /**
     * Getters return the stored value unchanged: null for a string never set and 0 for a number
     * never set.
     */
    public String getBrief() {
        return brief;
    }

    public String getBuyUrl() {
        return buyUrl;
    }

    public int getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public int getCourseType() {
        return courseType;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getLabel() {
        return label;
    }

    public int getLearningNum() {
        return learningNum;
    }

    public String getPcoverUrl() {
        return pcoverUrl;
    }

    public String getPname() {
        return pname;
    }

    public double getPrice() {
        return price;
    }

    public int getProductId() {
        return productId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public double getVipprice() {
        return vipprice;
    }

    /**
     * Setters store any value unchecked, including null strings and negative numbers.
     */
    public void setBrief(String brief) {
        this.brief = brief;
    }

    public void setBuyUrl(String buyUrl) {
        this.buyUrl = buyUrl;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLearningNum(int learningNum) {
        this.learningNum = learningNum;
    }

    public void setPcoverUrl(String pcoverUrl) {
        this.pcoverUrl = pcoverUrl;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setVipprice(double vipprice) {
        this.vipprice = vipprice;
    }
}
