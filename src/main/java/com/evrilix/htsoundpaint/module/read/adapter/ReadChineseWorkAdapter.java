/*
 * Binds a list of recorded works to item views, showing the creation date, a play or pause icon
 * and a work-type flag. A full bind sets all three, while a bind carrying the MYWORK_PLAY_STATE
 * payload redraws only the play icon, so toggling playback does not rebind the whole row. The play
 * and share views are registered as child click targets in the constructor, so taps on them reach
 * the adapter's child click listener.
 */
package com.evrilix.htsoundpaint.module.read.adapter;

import android.util.TypedValue;

import androidx.annotation.NonNull;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.Constants;
import com.evrilix.htsoundpaint.databinding.RecyItemReadCWorkBinding;
import com.evrilix.htsoundpaint.module.read.model.BookWork;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingAdapter;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingHolder;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.StringUtil;

import java.util.List;

public class ReadChineseWorkAdapter extends BaseBindingAdapter<BookWork, RecyItemReadCWorkBinding> {
    /**
     * Holds the binding most recently bound, replaced on each convert call.
     */
    private RecyItemReadCWorkBinding vb;
    private float wScale;

    public ReadChineseWorkAdapter(int layoutResId, float wScale) {
        super(layoutResId);
        addChildClickViewIds(R.id.iv_play, R.id.iv_share);
        this.wScale = wScale;
    }

    @Override
    public void convert(BaseBindingHolder<RecyItemReadCWorkBinding> holder, BookWork item) {
        vb = holder.getViewBinding();
        vb.tvBestDate.setText(StringUtil.initValue(item.getCreatetime(), 1));
        // A state of 1 shows the play image and any other value the pause image.
        GlideUtil.intoDefault(getContext(),item.getState()==1?R.mipmap.read_work_play:R.mipmap.read_work_pause,vb.ivPlay);
        // A bookReadWorkType of 1 picks the family-show flag and any other value the baby flag.
        GlideUtil.intoDefault(getContext(),item.getBookReadWorkType()==1?R.mipmap.work_family_show:R.mipmap.work_family_baby,vb.ivWorkFlag);
        if (DensityUtil.isTablet(getContext())) {
            // On tablets the date size is scaled by wScale: with wScale 1.5 the text is 30 px.
            vb.tvBestDate.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20 * wScale);
        }
    }


    @Override
    public void convert(@NonNull BaseBindingHolder<RecyItemReadCWorkBinding> holder, @NonNull BookWork item, @NonNull List<?> payloads) {
        super.convert(holder, item, payloads);
        // Payloads are cast to Integer, so any non-Integer payload would fail at this loop.
        for (Integer payload : (List<Integer>) payloads) {
            if (payload == Constants.ClickType.MYWORK_PLAY_STATE) {
                vb = holder.getViewBinding();
                GlideUtil.intoDefault(getContext(),item.getState()==1?R.mipmap.read_work_play:R.mipmap.read_work_pause,vb.ivPlay);
            }
        }
    }
}
