/*
 * Binds each Timing to a list row. The row's text shows the item's name, and selection shows
 * through the view's selected state, with one font for the selected item and another for the rest.
 */
package com.evrilix.htsoundpaint.module.audio.adapter;

import androidx.annotation.NonNull;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.databinding.RecyItemAudioTimingBinding;
import com.evrilix.htsoundpaint.model.bean.Timing;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingAdapter;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingHolder;

import androidx.core.content.res.ResourcesCompat;

public class TimingTypeAdapter extends BaseBindingAdapter<Timing, RecyItemAudioTimingBinding> {

    /**
     * Refers to the binding of the row bound last; each convert call overwrites it.
     */
    private RecyItemAudioTimingBinding vb;

    public TimingTypeAdapter(int layoutResId) {
        super(layoutResId);

    }

    @Override
    public void convert(@NonNull BaseBindingHolder<RecyItemAudioTimingBinding> holder, Timing item) {
        vb = holder.getViewBinding();
        // Both branches set the selected flag and the font because rows are reused; otherwise a
        // row rebound to an unselected item would keep the previous item's look.
        if(item.isSel()){
            vb.tvItemCatetype.setSelected(true);
            vb.tvItemCatetype.setTypeface(ResourcesCompat.getFont(getContext(),R.font.fzlantyk_b));
        }else {
            vb.tvItemCatetype.setSelected(false);
            vb.tvItemCatetype.setTypeface(ResourcesCompat.getFont(getContext(),R.font.fzlantyk_db));
        }
        vb.tvItemCatetype.setText(item.getName());
    }


}
