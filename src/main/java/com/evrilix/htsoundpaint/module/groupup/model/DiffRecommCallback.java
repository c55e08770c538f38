/*
 * Lets DiffUtil match RecommendMakePlan rows by content id plus course id, and rebind them when
 * hasPermission changes.
 */
package com.evrilix.htsoundpaint.module.groupup.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

public class DiffRecommCallback extends DiffUtil.ItemCallback<RecommendMakePlan> {

    @Override
    public boolean areItemsTheSame(@NonNull RecommendMakePlan every1, @NonNull RecommendMakePlan every2) {
        //判断id
        if (every1.getCourse() == null || every2.getCourse() == null){
            // A missing course on either side means no match, so such a row is always removed and
            // reinserted rather than kept.
            return false;
        }
        return every1.getContentId() == every2.getContentId() &&
                every1.getCourse().getCourseId() == every2.getCourse().getCourseId();
    }

    @Override
    public boolean areContentsTheSame(@NonNull RecommendMakePlan every1, @NonNull RecommendMakePlan every2) {
        if (every1.getCourse() == null || every2.getCourse() == null){
            return false;
        }
        // Compares the same two ids plus hasPermission; if only hasPermission differs, for example
        // 0 versus 1, the row is rebound.
        return every1.getContentId() == every2.getContentId() &&
                every1.getCourse().getCourseId() == every2.getCourse().getCourseId() &&
                every1.getCourse().getHasPermission() == every2.getCourse().getHasPermission();
    }

    @Nullable
    @Override
    public Object getChangePayload(@NonNull RecommendMakePlan every1, @NonNull RecommendMakePlan every2) {
        // Returns no payload, so DiffUtil passes no partial update and the adapter rebinds the
        // whole row.
        return null;
    }
}
