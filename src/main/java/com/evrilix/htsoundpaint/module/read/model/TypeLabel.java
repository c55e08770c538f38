/*
 * Serializable node of a label tree. Each label carries its own name, id, description, title and
 * selection flag, and labelList holds child nodes of the same type. LibraryPresenter's two label
 * queries each hand one TypeLabel from the response to the view.
 */
package com.evrilix.htsoundpaint.module.read.model;

import java.io.Serializable;
import java.util.List;

public class TypeLabel implements Serializable {

    private String name;
    private int labelId;
    /**
     * Has both a getter and a setter and starts false, so selection state is kept on each node
     * itself.
     */
    private boolean isSelected;
    private String labelDesc;
    private String label_title;
    /**
     * Stays null until set, so code that walks the tree has to treat a null labelList as a node
     * without children.
     */
    private List<TypeLabel> labelList;

    public String getName() {
        return name;
    }

    public int getLabelId() {
        return labelId;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public String getLabelDesc() {
        return labelDesc;
    }

    public List<TypeLabel> getLabelList() {
        return labelList;
    }

    public String getLabel_title() {
        return label_title;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLabelId(int labelId) {
        this.labelId = labelId;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setLabelDesc(String labelDesc) {
        this.labelDesc = labelDesc;
    }

    public void setLabelList(List<TypeLabel> labelList) {
        this.labelList = labelList;
    }

    public void setLabel_title(String label_title) {
        this.label_title = label_title;
    }
}
