/*
 * A node in a tree: childs holds nested CateTree nodes. Each node carries cateid, name, cover,
 * selectedCover, levelLabel, labelId and the isSelected flag. Some fields are declared after the
 * methods that use them, which Java allows.
 */
package com.evrilix.htsoundpaint.model.bean;

import java.io.Serializable;
import java.util.List;

public class CateTree implements Serializable {

    private int cateid;
    private String name;
    private String cover;
    private String selectedCover;
    private List<CateTree> childs;

    public int getCateid() {
        return cateid;
    }

    public List<CateTree> getChilds() {
        return childs;
    }

    public String getCover() {
        return cover;
    }

    public String getLevelLabel() {
        return levelLabel;
    }

    public String getName() {
        return name;
    }

    public String getSelectedCover() {
        return selectedCover;
    }

    public void setCateid(int cateid) {
        this.cateid = cateid;
    }

    public void setChilds(List<CateTree> childs) {
        this.childs = childs;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setLevelLabel(String levelLabel) {
        this.levelLabel = levelLabel;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelectedCover(String selectedCover) {
        this.selectedCover = selectedCover;
    }

    private String levelLabel;
    /**
     * isSelected is public, so it can be changed directly as well as through setSelected; both
     * paths write the same field.
     */
    public boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }


    /**
     * Sets only labelId, name and isSelected. cateid is a separate field, so it stays 0, and
     * cover, selectedCover, levelLabel and childs stay null.
     */
    public CateTree(int labelId, String name, boolean isSelected) {
        this.labelId = labelId;
        this.name = name;
        this.isSelected = isSelected;
    }

    private int labelId;

    public int getLabelId() {
        return labelId;
    }

    public void setLabelId(int labelId) {
        this.labelId = labelId;
    }

    /**
     * Leaves every field at its default, with childs null, so code walking the tree must treat a
     * null childs as a leaf.
     */
    public CateTree() {
    }
}
