/*
 * Wraps one list of FollowWord entries in a serializable holder. The list is stored and returned
 * as given, and stays null until set.
 */
package com.evrilix.htsoundpaint.model.bean;

import java.io.Serializable;
import java.util.List;

public class RecordCard implements Serializable {

    private List<FollowWord> followRead;

    public List<FollowWord> getFollowRead() {
        return followRead;
    }

    public void setFollowRead(List<FollowWord> followRead) {
        this.followRead = followRead;
    }

}
