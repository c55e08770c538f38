/*
 * Holds one answered question as a serializable value: the question id, the chosen answer and the
 * time taken, filled either field by field through the setters or all at once through the
 * three-argument constructor.
 */
package com.evrilix.htsoundpaint.model.bean;

import java.io.Serializable;

/**
 * 错题模型
 */
public class AnswerInfo implements Serializable {

    private int questionId;
    /**
     * Typed as Object, so any answer shape can be stored; callers must cast it back to whatever
     * type they put in.
     */
    private Object answerId;
    private int useTime;


    public Object getAnswerId() {
        return answerId;
    }

    public int getQuestionId() {
        return questionId;
    }

    public int getUseTime() {
        return useTime;
    }

    public void setAnswerId(Object answerId) {
        this.answerId = answerId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public void setUseTime(int useTime) {
        this.useTime = useTime;
    }

    public AnswerInfo() {
    }

    public AnswerInfo(int questionId, Object answerId, int useTime) {
        this.questionId = questionId;
        this.answerId = answerId;
        this.useTime = useTime;
    }

}
