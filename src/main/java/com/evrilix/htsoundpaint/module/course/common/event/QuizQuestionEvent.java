/*
 * Event object carrying a page position fixed at construction and an event type that stays
 * publicly writable.
 */
package com.evrilix.htsoundpaint.module.course.common.event;

/**
 * 习题页事件：position 为题目所在页，eventType 为事件类型
 */
public class QuizQuestionEvent {
    private int position;
    public int eventType;

    public QuizQuestionEvent(int position, int eventType) {
        this.position = position;
        this.eventType = eventType;
    }

    public int getPosition() {
        return position;
    }
}
