/*
 * Carries an int type with either a shelfStatus or an isAutoPage flag. It also has a volume that
 * only setVolume assigns, so volume is 0 after any constructor.
 */
package com.evrilix.htsoundpaint.model.event;

public class CollectEvent {

    private int type;
    private boolean isAutoPage;


    private int shelfStatus;
    private int volume;


    public CollectEvent() {
    }

    public CollectEvent(int type, int shelfStatus) {
        this.type = type;
        this.shelfStatus = shelfStatus;
    }

    /**
     * Overloads on the type of the second argument. new CollectEvent(1, 2) sets shelfStatus to 2,
     * while new CollectEvent(1, true) sets isAutoPage and leaves shelfStatus 0.
     */
    public CollectEvent(int type, boolean autoPage) {
        this.type = type;
        isAutoPage = autoPage;
    }

    public int getShelfStatus() {
        return shelfStatus;
    }

    public int getType() {
        return type;
    }

    public int getVolume() {
        return volume;
    }

    public boolean isAutoPage() {
        return isAutoPage;
    }

    public void setAutoPage(boolean autoPage) {
        isAutoPage = autoPage;
    }

    public void setShelfStatus(int shelfStatus) {
        this.shelfStatus = shelfStatus;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }
}
