/*
 * Holds a flat set of layout numbers, two drawables, one string and one generic payload that
 * callers fill through setters and read back through getters. No method computes or checks
 * anything: each setter overwrites one field and each getter returns it, so the order of calls
 * does not matter and a field never set stays 0 or null. Sizes, margins and counts are plain ints
 * with no unit conversion or range checks, so zero or negative values pass through unchanged. The
 * type parameter only applies when the payload goes in; the getter hands it back as Object.
 */
package com.evrilix.htsoundpaint.model.bean;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping a field changes it, and instances serialized before the change no longer read back.
 */
public class ViewBean<T> implements Serializable {

    /**
     * The overall item width and height are independent of itemSize, itemBgWidth and the picture
     * sizes below; setting one never updates another.
     */
    private int itemWidth;
    private int itemHeight;
    /**
     * The share width and height form their own pair, with nothing tying them to the item
     * dimensions.
     */
    private int shareWidth;
    private int shareHeight;

    /**
     * Stored as given, with no clamp against the item width or height.
     */
    private int radius;
    /**
     * Holds the caller's payload of type T; it is null until setObj is called.
     */
    private T obj;
    /**
     * itemSize, minSize and maxSize are three separate ints, and the bean does not enforce minSize
     * <= itemSize <= maxSize, so a caller that relies on that order must keep it itself.
     */
    private int itemSize;
    private int minSize;
    private int textWidth;
    private int textHeight;
    /**
     * Both drawable fields keep the exact reference passed in, with no copy, so beans given the
     * same instance share its state.
     */
    private Drawable norDrawable;
    private Drawable selDrawable;
    private int lightWidth;
    private int unlockSize;
    /**
     * Two separate text sizes; the code reading the bean decides which one applies where.
     */
    private int textSize1;
    private int textSize2;
    /**
     * descResId and picResId are plain ints that read 0 until set.
     */
    private int descResId;
    /**
     * The only String among the layout values; it is null until set.
     */
    private String phoneticRule;
    /**
     * itemMarginTop on the next line and itemTopMargin further down are distinct fields despite
     * their similar names, so setting one leaves the other unchanged.
     */
    private int itemMarginLeft;
    private int itemMarginTop;

    private int maxSize;
    private int itemTopMargin;
    private int itemPicSize;

    /**
     * The background and picture width/height pairs sit beside the single itemPicSize, and none of
     * them is derived from another.
     */
    private int itemBgWidth;
    private int itemPicWidth;
    private int itemPicHeight;
    private int itemBgHeight;
    private int itemFlagMargin;

    private int selSvgaHeight;

    /**
     * svgaTopMargin and svgaTopMargin1 are two independent offsets, not one value kept in two
     * forms.
     */
    private int progressTopMargin;
    private int svgaTopMargin;
    private int svgaTopMargin1;
    private int textTopMargin;
    private int iconTopMargin;
    private int textBottomMargin;

    private int picResId;
    private int playSize;
    /**
     * itemFlgWidth and itemFlgHeight use a shorter prefix than itemFlagMargin above, and each
     * accessor follows its own field's spelling, so search for both forms when tracing usage.
     */
    private int itemFlgWidth;
    private int itemFlgHeight;

    /**
     * The star group shares one left and top offset, with separate width/height pairs for the
     * first and second star; starSize below is another independent field.
     */
    private int starLeftMargin;
    private int starTopMargin;
    private int star1Width;
    private int star1Height;
    private int star2Width;
    private int star2Height;

    /**
     * The connect group has one shared size plus left, right and top margins for each of two
     * entries; the right-margin accessors keep the Rignt spelling, so callers must use exactly
     * that name.
     */
    private int connectWidth;
    private int connectHeight;
    private int connect1LeftMargin;
    private int connect1RigntMargin;
    private int connect1TopMargin;
    private int connect2LeftMargin;
    private int connect2RigntMargin;
    private int connect2TopMargin;

    private int starSize;
    private int iconWidth;
    private int iconHeight;

    /**
     * Each getter returns its field as stored, with no fallback, so an unset int reads as 0 and an
     * unset reference reads as null.
     */
    public int getConnect1LeftMargin() {
        return connect1LeftMargin;
    }

    public int getConnect1RigntMargin() {
        return connect1RigntMargin;
    }

    public int getConnect1TopMargin() {
        return connect1TopMargin;
    }

    public int getConnect2LeftMargin() {
        return connect2LeftMargin;
    }

    public int getConnect2RigntMargin() {
        return connect2RigntMargin;
    }

    public int getConnect2TopMargin() {
        return connect2TopMargin;
    }

    public int getConnectHeight() {
        return connectHeight;
    }

    public int getConnectWidth() {
        return connectWidth;
    }

    public int getItemFlgWidth() {
        return itemFlgWidth;
    }

    public int getItemFlgHeight() {
        return itemFlgHeight;
    }

    public int getPlaySize() {
        return playSize;
    }

    public int getPicResId() {
        return picResId;
    }

    public int getDescResId() {
        return descResId;
    }

    public int getTextSize1() {
        return textSize1;
    }

    public int getTextSize2() {
        return textSize2;
    }

    public int getTextWidth() {
        return textWidth;
    }

    public int getTextHeight() {
        return textHeight;
    }

    public int getShareWidth() {
        return shareWidth;
    }

    public int getShareHeight() {
        return shareHeight;
    }

    public int getItemWidth() {
        return itemWidth;
    }

    public int getItemHeight() {
        return itemHeight;
    }


    public int getRadius() {
        return radius;
    }

    /**
     * Returns the payload as Object even though it is stored as T, so callers cast it back to the
     * type they passed to setObj; a wrong cast fails with ClassCastException at the call site.
     */
    public Object getObj() {
        return obj;
    }

    public int getItemSize() {
        return itemSize;
    }

    public int getMinSize() {
        return minSize;
    }

    public String getPhoneticRule() {
        return phoneticRule;
    }

    public Drawable getNorDrawable() {
        return norDrawable;
    }

    public Drawable getSelDrawable() {
        return selDrawable;
    }

    public int getLightWidth() {
        return lightWidth;
    }

    public int getUnlockSize() {
        return unlockSize;
    }

    public int getItemMarginLeft() {
        return itemMarginLeft;
    }

    public int getItemMarginTop() {
        return itemMarginTop;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public int getItemTopMargin() {
        return itemTopMargin;
    }

    public int getItemPicSize() {
        return itemPicSize;
    }

    public int getItemBgWidth() {
        return itemBgWidth;
    }

    public int getItemPicWidth() {
        return itemPicWidth;
    }

    public int getItemPicHeight() {
        return itemPicHeight;
    }

    public int getItemBgHeight() {
        return itemBgHeight;
    }


    public int getItemFlagMargin() {
        return itemFlagMargin;
    }


    public int getSelSvgaHeight() {
        return selSvgaHeight;
    }

    public int getProgressTopMargin() {
        return progressTopMargin;
    }

    public int getSvgaTopMargin() {
        return svgaTopMargin;
    }

    public int getSvgaTopMargin1() {
        return svgaTopMargin1;
    }

    public int getTextTopMargin() {
        return textTopMargin;
    }

    public int getIconTopMargin() {
        return iconTopMargin;
    }

    public int getTextBottomMargin() {
        return textBottomMargin;
    }

    public int getStarLeftMargin() {
        return starLeftMargin;
    }

    public int getStarTopMargin() {
        return starTopMargin;
    }

    public int getStar1Width() {
        return star1Width;
    }

    public int getStar1Height() {
        return star1Height;
    }

    public int getStar2Width() {
        return star2Width;
    }

    public int getStar2Height() {
        return star2Height;
    }

    public int getStarSize() {
        return starSize;
    }

    public int getIconWidth() {
        return iconWidth;
    }

    public int getIconHeight() {
        return iconHeight;
    }

    /**
     * Each setter overwrites exactly one field and touches no other, so fields may be set in any
     * order and a repeated call simply replaces the value.
     */
    public void setConnect1LeftMargin(int connect1LeftMargin) {
        this.connect1LeftMargin = connect1LeftMargin;
    }

    public void setConnect1RigntMargin(int connect1RigntMargin) {
        this.connect1RigntMargin = connect1RigntMargin;
    }

    public void setConnect1TopMargin(int connect1TopMargin) {
        this.connect1TopMargin = connect1TopMargin;
    }

    public void setConnect2LeftMargin(int connect2LeftMargin) {
        this.connect2LeftMargin = connect2LeftMargin;
    }

    public void setConnect2RigntMargin(int connect2RigntMargin) {
        this.connect2RigntMargin = connect2RigntMargin;
    }

    public void setConnect2TopMargin(int connect2TopMargin) {
        this.connect2TopMargin = connect2TopMargin;
    }

    public void setConnectHeight(int connectHeight) {
        this.connectHeight = connectHeight;
    }

    public void setConnectWidth(int connectWidth) {
        this.connectWidth = connectWidth;
    }

    public void setPicResId(int picResId) {
        this.picResId = picResId;
    }

    public void setPlaySize(int playSize) {
        this.playSize = playSize;
    }

    public void setItemFlgWidth(int itemFlgWidth) {
        this.itemFlgWidth = itemFlgWidth;
    }

    public void setItemFlgHeight(int itemFlgHeight) {
        this.itemFlgHeight = itemFlgHeight;
    }

    public void setStarLeftMargin(int starLeftMargin) {
        this.starLeftMargin = starLeftMargin;
    }

    public void setStarTopMargin(int starTopMargin) {
        this.starTopMargin = starTopMargin;
    }

    public void setStar1Width(int star1Width) {
        this.star1Width = star1Width;
    }

    public void setStar1Height(int star1Height) {
        this.star1Height = star1Height;
    }

    public void setStar2Width(int star2Width) {
        this.star2Width = star2Width;
    }

    public void setStar2Height(int star2Height) {
        this.star2Height = star2Height;
    }

    public void setItemFlagMargin(int itemFlagMargin) {
        this.itemFlagMargin = itemFlagMargin;
    }


    public void setProgressTopMargin(int progressTopMargin) {
        this.progressTopMargin = progressTopMargin;
    }

    public void setSelSvgaHeight(int selSvgaHeight) {
        this.selSvgaHeight = selSvgaHeight;
    }

    public void setSvgaTopMargin(int svgaTopMargin) {
        this.svgaTopMargin = svgaTopMargin;
    }

    public void setTextTopMargin(int textTopMargin) {
        this.textTopMargin = textTopMargin;
    }

    public void setIconTopMargin(int iconTopMargin) {
        this.iconTopMargin = iconTopMargin;
    }

    public void setTextBottomMargin(int textBottomMargin) {
        this.textBottomMargin = textBottomMargin;
    }

    public void setSvgaTopMargin1(int svgaTopMargin1) {
        this.svgaTopMargin1 = svgaTopMargin1;
    }

    public void setItemBgHeight(int itemBgHeight) {
        this.itemBgHeight = itemBgHeight;
    }

    public void setItemPicHeight(int itemPicHeight) {
        this.itemPicHeight = itemPicHeight;
    }

    public void setItemPicWidth(int itemPicWidth) {
        this.itemPicWidth = itemPicWidth;
    }

    public void setItemBgWidth(int itemBgWidth) {
        this.itemBgWidth = itemBgWidth;
    }

    public void setItemPicSize(int itemPicSize) {
        this.itemPicSize = itemPicSize;
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    public void setItemTopMargin(int itemTopMargin) {
        this.itemTopMargin = itemTopMargin;
    }

    public void setItemMarginLeft(int itemMarginLeft) {
        this.itemMarginLeft = itemMarginLeft;
    }

    public void setItemMarginTop(int itemMarginTop) {
        this.itemMarginTop = itemMarginTop;
    }

    public void setUnlockSize(int unlockSize) {
        this.unlockSize = unlockSize;
    }

    public void setLightWidth(int lightWidth) {
        this.lightWidth = lightWidth;
    }

    /**
     * Passing null clears the drawable, after which getNorDrawable returns null.
     */
    public void setNorDrawable(Drawable norDrawable) {
        this.norDrawable = norDrawable;
    }

    public void setSelDrawable(Drawable selDrawable) {
        this.selDrawable = selDrawable;
    }

    public void setMinSize(int minSize) {
        this.minSize = minSize;
    }

    /**
     * Null or empty strings are accepted unchanged, because nothing in this bean parses the rule.
     */
    public void setPhoneticRule(String phoneticRule) {
        this.phoneticRule = phoneticRule;
    }

    public void setItemSize(int itemSize) {
        this.itemSize = itemSize;
    }

    public void setTextWidth(int textWidth) {
        this.textWidth = textWidth;
    }

    public void setTextHeight(int textHeight) {
        this.textHeight = textHeight;
    }

    /**
     * The parameter is typed as T, so the compiler checks what goes in, but not what callers later
     * cast getObj's result to.
     */
    public void setObj(T obj) {
        this.obj = obj;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setShareWidth(int shareWidth) {
        this.shareWidth = shareWidth;
    }

    public void setShareHeight(int shareHeight) {
        this.shareHeight = shareHeight;
    }

    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
    }

    public void setItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;
    }

    public void setDescResId(int descResId) {
        this.descResId = descResId;
    }

    public void setTextSize1(int textSize1) {
        this.textSize1 = textSize1;
    }

    public void setTextSize2(int textSize2) {
        this.textSize2 = textSize2;
    }

    public void setStarSize(int starSize) {
        this.starSize = starSize;
    }

    /**
     * The icon width and height are separate from iconTopMargin, so setting the size does not move
     * the icon offset.
     */
    public void setIconWidth(int iconWidth) {
        this.iconWidth = iconWidth;
    }

    public void setIconHeight(int iconHeight) {
        this.iconHeight = iconHeight;
    }
}
