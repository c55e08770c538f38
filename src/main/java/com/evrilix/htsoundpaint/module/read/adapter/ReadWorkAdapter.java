/*
 * Binds a list of scored works to item views, showing the creation date, the average score and a
 * play or pause icon. A full bind sets every field, while a bind carrying the MYWORK_PLAY_STATE
 * payload redraws only the play icon. The play and share views are registered as child click
 * targets so that their taps reach the adapter's child click listener.
 */
package com.evrilix.htsoundpaint.module.read.adapter;

import android.util.TypedValue;

import androidx.annotation.NonNull;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.Constants;
import com.evrilix.htsoundpaint.databinding.RecyItemReadWorkBinding;
import com.evrilix.htsoundpaint.module.read.model.BookWork;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingAdapter;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingHolder;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.StringUtil;

import java.util.List;

public class ReadWorkAdapter extends BaseBindingAdapter<BookWork, RecyItemReadWorkBinding> {
    /**
     * Holds the binding most recently bound, replaced on each convert call.
     */
    private RecyItemReadWorkBinding vb;
    private float wScale;

    public ReadWorkAdapter(int layoutResId, float wScale) {
        super(layoutResId);
        addChildClickViewIds(R.id.iv_play, R.id.iv_share);
        this.wScale = wScale;
    }

    @Override
    public void convert(BaseBindingHolder<RecyItemReadWorkBinding> holder, BookWork item) {
        vb = holder.getViewBinding();
        vb.tvBestDate.setText(StringUtil.initValue(item.getCreatetime(), 1));
        // The score is shown through string concatenation, so its number formatting follows Java's
        // string conversion.
        vb.tvScore.setText(""+item.getAverageScore());
        // A state of 1 shows the play image and any other value the pause image.
        GlideUtil.intoDefault(getContext(),item.getState()==1?R.mipmap.read_work_play:R.mipmap.read_work_pause,vb.ivPlay);
        if (DensityUtil.isTablet(getContext())) {
            // On tablets the sizes are scaled by wScale: with wScale 1.5, score 42 px, unit 27 px
            // and date 30 px.
            vb.tvScore.setTextSize(TypedValue.COMPLEX_UNIT_PX, 28 * wScale);
            vb.tvScoreUnit.setTextSize(TypedValue.COMPLEX_UNIT_PX, 18 * wScale);
            vb.tvBestDate.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20 * wScale);
        }
    }


    @Override
    public void convert(@NonNull BaseBindingHolder<RecyItemReadWorkBinding> holder, @NonNull BookWork item, @NonNull List<?> payloads) {
        super.convert(holder, item, payloads);
        // Payloads are cast to Integer; only MYWORK_PLAY_STATE triggers a redraw of the play icon.
        for (Integer payload : (List<Integer>) payloads) {
            if (payload == Constants.ClickType.MYWORK_PLAY_STATE) {
                vb = holder.getViewBinding();
                GlideUtil.intoDefault(getContext(),item.getState()==1?R.mipmap.read_work_play:R.mipmap.read_work_pause,vb.ivPlay);
            }
        }
    }
}
