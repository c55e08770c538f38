/*
 * Sizes and fills one book tile: bind gives the cover ImageView a width of two sevenths of the
 * screen width less a 22 dp inset and a height of 100 dp, shows a fixed mipmap image in it, and
 * shows the name label at every position except the first.
 */
package com.evrilix.htsoundpaint.ui.adapter.holder;

import android.view.View;
import android.widget.LinearLayout;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseViewHolder;
import com.evrilix.htsoundpaint.databinding.RecyItemBookBinding;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;

public class BookRecordHolder extends BaseViewHolder<String> {

    public RecyItemBookBinding mBinding;

    public BookRecordHolder(RecyItemBookBinding binding, View root, int viewType) {
        super(root);
        this.mBinding = binding;
    }

    public void bind(String record, int position) {
        // Integer division runs before the multiply, so the width is rounded down to a multiple of
        // two. With a 1080 px screen and a 66 px inset, 1014 / 7 = 144, and 144 * 2 = 288 px.
        int width = (DensityUtil.getScreenW(AppContext.getContext()) - DensityUtil.dip2px(AppContext.getContext(),11 * 2)) / 7 * 2;
        int height = DensityUtil.dip2px(AppContext.getContext(),100);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width,height);
        layoutParams.setMargins(0,0,10,0);
        mBinding.ivItemBook.setLayoutParams(layoutParams);
        GlideUtil.intoDefault(AppContext.getContext(),R.mipmap.find_goose_wrong,mBinding.ivItemBook);
        if (position == 0) {
            mBinding.tvName.setVisibility(View.GONE);
        }else{
            mBinding.tvName.setVisibility(View.VISIBLE);
        }
    }
}
