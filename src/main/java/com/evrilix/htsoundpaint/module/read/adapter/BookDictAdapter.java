/*
 * Shows a grid of word cards, each with a picture and its word label. The constructor builds one
 * background shape from mDimens[0] and reuses it on every row. mDimens[1] is the pixel value
 * passed to GlideUtil.intoCornerForPx, so dimens needs at least two entries.
 */
package com.evrilix.htsoundpaint.module.read.adapter;

import android.graphics.drawable.Drawable;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.databinding.RecyItemReadWordBinding;
import com.evrilix.htsoundpaint.module.read.model.BookDict;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingAdapter;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingHolder;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.StringUtil;

/**
 * 描述：带读听单词列表
 */
public class BookDictAdapter extends BaseBindingAdapter<BookDict, RecyItemReadWordBinding> {
    private RecyItemReadWordBinding vb;
    private Drawable bgDrawable;
    private int[] mDimens;
    public BookDictAdapter(int layoutId, int[] dimens) {
        super(layoutId);
        mDimens = dimens;
        bgDrawable = ImageUtils.getDrawableShape(R.color.read_eng_word_color, mDimens[0], 0);
    }

    @Override
    public void convert(BaseBindingHolder<RecyItemReadWordBinding> holder, BookDict item) {
        vb = holder.getViewBinding();
        // The image address is AppContext.picUrl() followed by the item's word picture path.
        GlideUtil.intoCornerForPx(getContext(), mDimens[1], AppContext.picUrl() + item.getWordPic(), vb.ivPic);
        vb.tvLabel.setText(StringUtil.initValue(item.getWord(), 1));
        // The same Drawable instance is set on every row instead of building one per bind.
        vb.viewBg.setBackground(bgDrawable);
    }
}
