/*
 * Carries an actionId with an optional correctCount and page, all ints.
 */
package com.evrilix.htsoundpaint.model.event;

public class IntreadPractiseEvent {
    private int actionId;
    private int correctCount;
    private int page;

    /**
     * Leaves all three values 0.
     */
    public IntreadPractiseEvent() {
    }

    /**
     * Each of the three constructors adds one argument, in the order actionId, correctCount, page.
     * Any argument left off stays 0, so new IntreadPractiseEvent(3, 5) has page 0.
     */
    public IntreadPractiseEvent(int actionId) {
        this.actionId = actionId;
    }

    public IntreadPractiseEvent(int actionId, int correctCount) {
        this.actionId = actionId;
        this.correctCount = correctCount;
    }

    public IntreadPractiseEvent(int actionId, int correctCount, int page) {
        this.actionId = actionId;
        this.correctCount = correctCount;
        this.page = page;
    }

    public int getActionId() {
        return actionId;
    }

    public int getCorrectCount() {
        return correctCount;
    }

    public int getPage() {
        return page;
    }

    public void setActionId(int actionId) {
        this.actionId = actionId;
    }

    public void setCorrectCount(int correctCount) {
        this.correctCount = correctCount;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
