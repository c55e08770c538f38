/*
 * Binds the rows of a prize word list: each row gets its word, a text size and one shared flag
 * background. mDimens[1] shapes the background built in the constructor, and mDimens[2] is the
 * pixel text size. Because of this, dimens needs at least three entries; entry 0 is not read here.
 */
package com.evrilix.htsoundpaint.module.read.adapter;

import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.databinding.RecyItemPrizeWordBinding;
import com.evrilix.htsoundpaint.module.read.model.BookDict;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingAdapter;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingHolder;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.StringUtil;

/**
 * 描述：带读听单词列表
 */
public class BookPrizeDictAdapter extends BaseBindingAdapter<BookDict, RecyItemPrizeWordBinding> {
    private RecyItemPrizeWordBinding vb;
    private Drawable bgDrawable;
    private int[] mDimens;
    public BookPrizeDictAdapter(int layoutId, int[] dimens) {
        super(layoutId);
        mDimens = dimens;
        bgDrawable = ImageUtils.getDrawableShape(R.color.read_work_best, mDimens[1], 0);
    }

    @Override
    public void convert(BaseBindingHolder<RecyItemPrizeWordBinding> holder, BookDict item) {
        vb = holder.getViewBinding();
        vb.tvWord.setText(StringUtil.initValue(item.getWord(), 1));
        vb.tvWord.setTextSize(TypedValue.COMPLEX_UNIT_PX, mDimens[2]);
        vb.viewFlag.setBackground(bgDrawable);
    }
}
