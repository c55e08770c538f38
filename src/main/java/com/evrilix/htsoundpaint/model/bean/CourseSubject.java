/*
 * Models one answer option of a quiz item (its content, content type, correctness flag, two order
 * values and a bank id) together with UI state flags for enabled, visible, selected and star
 * display. The flags start as enable true, isVisible true, isSelected false and isShowStar false,
 * and callers flip them through the setters; no method here ties one flag to another or to answer.
 */
package com.evrilix.htsoundpaint.model.bean;

import java.io.Serializable;

public class CourseSubject implements Serializable {
    /**
     * Defaults to true, so a new option counts as enabled until setEnable(false) is called.
     */
    private boolean enable = true;
    /**
     * The fields keep the is prefix while the accessors drop it (isVisible and setVisible), so
     * under JavaBeans naming the properties are visible, selected and showStar.
     */
    private boolean isVisible = true;
    private boolean isSelected;// 选项是否被选中
    private boolean isShowStar = false;// 试题是否显示星星
    private int id;
    private int reorder;
    /**
     * setAnswer does not restrict the value to 1 or 0, and an option built without it reads 0, the
     * wrong-answer value.
     */
    private int answer;   //正确答案  1-正确 0-错误
    private int optionType;  // 0  文字 1 图片加文字 2 图片
    private String optionContent;
    /**
     * order and reorder are two independent ints; nothing here derives one from the other or sorts
     * by either.
     */
    private int order;
    private int subjectType;
    private int aiBankId;

    public int getAiBankId() {
        return aiBankId;
    }

    public void setAiBankId(int aiBankId) {
        this.aiBankId = aiBankId;
    }

    private String textContent;

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public boolean isEnable() {
        return enable;
    }

    public int getId() {
        return id;
    }

    public int getReorder() {
        return reorder;
    }



    public int getAnswer() {
        return answer;
    }

    public int getOptionType() {
        return optionType;
    }

    public String getOptionContent() {
        return optionContent;
    }

    public int getOrder() {
        return order;
    }

    public int getSubjectType() {
        return subjectType;
    }

    public String getTextContent() {
        return textContent;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setReorder(int reorder) {
        this.reorder = reorder;
    }



    public void setAnswer(int answer) {
        this.answer = answer;
    }

    public void setOptionType(int optionType) {
        this.optionType = optionType;
    }

    public void setOptionContent(String optionContent) {
        this.optionContent = optionContent;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setSubjectType(int subjectType) {
        this.subjectType = subjectType;
    }

    public void setTextContent(String textContent) {
        this.textContent = textContent;
    }


    public boolean isVisible() {
        return isVisible;
    }

    public void setVisible(boolean visible) {
        isVisible = visible;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }


    public boolean isSelected() {
        return isSelected;
    }

    public boolean isShowStar() {
        return isShowStar;
    }

    public void setShowStar(boolean showStar) {
        isShowStar = showStar;
    }
}
