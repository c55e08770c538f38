/*
 * Draws category labels as fixed-size selectable text blocks. The constructor fixes one pixel text
 * size: 20 times wScale on tablets, 16 times wScale otherwise. mDimens[0] and mDimens[1] set each
 * label's width and height. The selected flag drives the background selector, and payload 2016
 * refreshes only that flag.
 */
package com.evrilix.htsoundpaint.module.read.adapter;

import android.util.TypedValue;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.databinding.RecyItemCatetypeReadBinding;
import com.evrilix.htsoundpaint.module.read.model.TypeLabel;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingAdapter;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingHolder;
import com.evrilix.htsoundpaint.util.DensityUtil;

import java.util.List;

public class CateTypeReadAdapter extends BaseBindingAdapter<TypeLabel, RecyItemCatetypeReadBinding> {
    private RecyItemCatetypeReadBinding vb;
    private int mType;
    private int[] mDimens;
    private int tvSize;
    private float wScale;
    public CateTypeReadAdapter(int layoutId, int[] dimens, float wScale, int type) {
        super(layoutId);
        mDimens = dimens;
        mType = type;
        if (DensityUtil.isTablet(AppContext.getContext())) {
            // The int cast truncates the size. For example, wScale 1.3 gives 26 px on a tablet and
            // 20 px (from 20.8) on a phone.
            tvSize = (int) (20 * wScale);
        } else {
            tvSize = (int) (16 * wScale);
        }

    }

    /**
     * This reads the vb field, so convert must assign the holder's binding before calling it.
     */
    private void initView() {
        vb.tvItemCatetype.getLayoutParams().width = mDimens[0];
        vb.tvItemCatetype.getLayoutParams().height = mDimens[1];
    }

    @Override
    public void convert(BaseBindingHolder<RecyItemCatetypeReadBinding> holder, TypeLabel item) {
        vb = holder.getViewBinding();
        initView();

        // Type 2 swaps in the Chinese-category selector background and color list; other types
        // keep the layout's styling.
        if (mType == 2) {
            vb.tvItemCatetype.setBackground(getContext().getResources().getDrawable(R.drawable.selector_cate_chinese_block));
            vb.tvItemCatetype.setTextColor(getContext().getResources().getColorStateList(R.color.cate_read_chinese_color));
        }
        // Selection is written both ways because recycled holders keep their previous selected
        // state.
        if (item.isSelected()) {
            vb.tvItemCatetype.setSelected(true);
        } else {
            vb.tvItemCatetype.setSelected(false);
        }
        vb.tvItemCatetype.setText(item.getName());
        vb.tvItemCatetype.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvSize);
    }

    @Override
    public void convert(BaseBindingHolder<RecyItemCatetypeReadBinding> holder, TypeLabel item, List<?> payloads) {
        super.convert(holder, item, payloads);
        for (int dataPayLoad : (List<Integer>) payloads) {
            // Payload 2016 skips resizing and restyling and only toggles selection, which keeps a
            // selection change cheap.
            if (dataPayLoad == 2016) {
                vb = holder.getViewBinding();
                if (item.isSelected()) {
                    vb.tvItemCatetype.setSelected(true);
                } else {
                    vb.tvItemCatetype.setSelected(false);
                }
            }
        }
    }
}
