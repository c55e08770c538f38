/*
 * Multi-type RecyclerView adapter that registers a title provider and a cover provider and picks
 * one for each row by the item's own type.
 */
package com.evrilix.htsoundpaint.module.home.adapter;

import com.evrilix.htsoundpaint.ui.adapter.brvah.entity.ProviderMultiEntity;

import java.util.List;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;

public class AICourseAdapter extends BaseProviderMultiAdapter<ProviderMultiEntity> {

    public AICourseAdapter(){
        addItemProvider(new AICourseTitleItemProvider());
        addItemProvider(new AICourseCoverProvider());
    }

    @Override
    public int getItemType(List<? extends ProviderMultiEntity> list, int position) {
        // A negative position is read as position 0, so it takes the first item's type.
        if(position < 0){
            position = 0;
        }
        return list.get(position).getItemType();
    }

}
