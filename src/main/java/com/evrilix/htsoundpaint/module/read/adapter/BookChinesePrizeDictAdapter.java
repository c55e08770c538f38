/*
 * Binds one word per row of a prize word list. The text size comes from mDimens[0], in pixels.
 * When a second entry exists, it fixes the item width. The dimens array is shared by every row, so
 * all rows look the same.
 */
package com.evrilix.htsoundpaint.module.read.adapter;

import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import com.evrilix.htsoundpaint.databinding.RecyItemPrizeChineseWordBinding;
import com.evrilix.htsoundpaint.module.read.model.BookDict;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingAdapter;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingHolder;
import com.evrilix.htsoundpaint.util.StringUtil;

public class BookChinesePrizeDictAdapter extends BaseBindingAdapter<BookDict, RecyItemPrizeChineseWordBinding> {
    private RecyItemPrizeChineseWordBinding vb;
    private Drawable bgDrawable;
    private int[] mDimens;
    public BookChinesePrizeDictAdapter(int layoutId, int[] dimens) {
        super(layoutId);
        mDimens = dimens;
    }

    @Override
    public void convert(BaseBindingHolder<RecyItemPrizeChineseWordBinding> holder, BookDict item) {
        vb = holder.getViewBinding();
        vb.tvWord.setText(StringUtil.initValue(item.getWord(), 1));
        vb.tvWord.setTextSize(TypedValue.COMPLEX_UNIT_PX, mDimens[0]);
        // The width entry is optional, so a one-entry array only sets the text size.
        if (mDimens.length > 1) {
            vb.layoutItem.getLayoutParams().width = mDimens[1];
        }
    }
}
