/*
 * Gives DiffUtil the identity and content rules for LocalDate rows.
 */
package com.evrilix.htsoundpaint.module.groupup.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

public class DiffLocalDateCallback extends DiffUtil.ItemCallback<LocalDate> {

    @Override
    public boolean areItemsTheSame(@NonNull  LocalDate every1, @NonNull LocalDate every2) {
        // An empty or null date on the first item never matches, so DiffUtil removes and reinserts
        // that row.
        if (TextUtils.isEmpty(every1.getDate())){
            return false;
        }
        return every1.getDate().equals(every2.getDate());
    }

    @Override
    public boolean areContentsTheSame(@NonNull LocalDate every1, @NonNull LocalDate every2) {
        if (TextUtils.isEmpty(every1.getDate())){
            return false;
        }
        // Equal dates with a different isSel give false, so DiffUtil rebinds the row.
        return every1.getDate().equals(every2.getDate()) && (every1.getDay() == every2.getDay())
                && every1.getWeek().equals(every2.getWeek()) && (every1.isSel() == every2.isSel());
    }
}
