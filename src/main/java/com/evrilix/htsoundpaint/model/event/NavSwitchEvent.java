/*
 * Carries a position and a navid. Both are public fields and also have accessors, so they can be
 * changed without going through the setters.
 */
package com.evrilix.htsoundpaint.model.event;

public class NavSwitchEvent {
    public int position;
    public int navid;

    public NavSwitchEvent() {
    }

    public NavSwitchEvent(int position, int navid) {
        this.position = position;
        this.navid = navid;
    }

    public int getNavid() {
        return navid;
    }

    public int getPosition() {
        return position;
    }

    public void setNavid(int navid) {
        this.navid = navid;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
