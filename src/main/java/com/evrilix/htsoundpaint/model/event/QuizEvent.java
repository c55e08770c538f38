/*
 * Carries one quiz interaction as a single mutable object: an action code, an arbitrary payload
 * object, a parent and child list position, the View involved, and the question and answer ids.
 * Every field is public and also has a getter and setter, so a receiver can read it either way.
 * Nothing is validated or copied on the way in. Three constructors cover a blank event, an event
 * without question and answer ids, and a fully populated one.
 */
package com.evrilix.htsoundpaint.model.event;

import android.view.View;

public class QuizEvent {

    public int answerId;
    public int questionId;

    public int actionId;

    /**
     * Typed as Object, so the receiver must cast it back to whatever type the sender stored.
     */
    public Object item;

    public int parentPosition;
    public int position;

    public View view;

    /**
     * All ints stay 0 and item and view stay null until set.
     */
    public QuizEvent() {

    }

    public int getActionId() {
        return actionId;
    }

    public int getAnswerId() {
        return answerId;
    }

    public Object getItem() {
        return item;
    }

    public int getParentPosition() {
        return parentPosition;
    }

    public int getPosition() {
        return position;
    }

    public int getQuestionId() {
        return questionId;
    }

    public View getView() {
        return view;
    }

    public void setActionId(int actionId) {
        this.actionId = actionId;
    }

    public void setAnswerId(int answerId) {
        this.answerId = answerId;
    }

    public void setItem(Object item) {
        this.item = item;
    }

    public void setParentPosition(int parentPosition) {
        this.parentPosition = parentPosition;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public void setView(View view) {
        this.view = view;
    }

    /**
     * Leaves questionId and answerId at their default of 0, so an event built here reports 0 for
     * both.
     */
    public QuizEvent(int actionId, Object item, int parentPosition, int position, View view) {
        this.actionId = actionId;
        this.item = item;
        this.parentPosition = parentPosition;
        this.position = position;
        this.view = view;
    }

    public QuizEvent(int actionId,
                     Object item,
                     int parentPosition,
                     int position,
                     View view,
                     int questionId,
                     int answerId) {

        this.actionId = actionId;

        this.item = item;
        this.parentPosition = parentPosition;
        this.position = position;
        this.view = view;

        this.questionId = questionId;
        this.answerId = answerId;
    }
}
