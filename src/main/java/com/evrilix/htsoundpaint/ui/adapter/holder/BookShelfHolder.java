/*
 * Binds a Book to a bookshelf cell. bind loads the cover from AppContext.picUrl() joined with the
 * book's relative path, and setBg draws a shelf background chosen from the position. bind then
 * fills in the name and author and reports taps on the cell as action 0 carrying the book. setBg
 * reads mContext, set in the constructor, to tell tablets from phones.
 */
package com.evrilix.htsoundpaint.ui.adapter.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseViewHolder;
import com.evrilix.htsoundpaint.databinding.RecyItemShelfBinding;
import com.evrilix.htsoundpaint.model.bean.Book;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.weight.RxView;

public class BookShelfHolder extends BaseViewHolder<Book> {

    public RecyItemShelfBinding mBinding;
    private Context mContext;

    public BookShelfHolder(Context context, RecyItemShelfBinding binding, View root) {
        super(root);
        this.mBinding = binding;
        this.mContext = context;
    }

    /**
     * Phones cycle in threes and use shujia01 for remainders 0 and 2, while tablets cycle through
     * six images. Position 7 gives 7 % 3 = 1, shujia02, on a phone and 7 % 6 = 1, shujia_pad01_b,
     * on a tablet. A negative position gives a negative remainder: the phone switch then matches
     * no case and leaves the background as it was, and the tablet switch falls to default.
     */
    private void setBg(int pos, ImageView ivBg) {
        if (!DensityUtil.isTablet(mContext)) {
            switch (pos % 3) {
                case 0:
                    ivBg.setBackgroundResource(R.mipmap.shujia01);
                    break;
                case 1:
                    ivBg.setBackgroundResource(R.mipmap.shujia02);
                    break;
                case 2:
                    ivBg.setBackgroundResource(R.mipmap.shujia01);
                    break;
            }
        } else {
            switch (pos % 6) {
                case 0:
                    ivBg.setBackgroundResource(R.mipmap.shujia_pad01_a);
                    break;
                case 1:
                    ivBg.setBackgroundResource(R.mipmap.shujia_pad01_b);
                    break;
                case 2:
                    ivBg.setBackgroundResource(R.mipmap.shujia_pad02_a);
                    break;
                case 3:
                    ivBg.setBackgroundResource(R.mipmap.shujia_pad02_b);
                    break;
                case 4:
                    ivBg.setBackgroundResource(R.mipmap.shujia_pad03_a);
                    break;
                case 5:
                    ivBg.setBackgroundResource(R.mipmap.shujia_pad03_b);
                    break;
                default:
                    ivBg.setBackgroundResource(R.mipmap.shujia_pad01_a);
                    break;
            }
        }
    }

    @Override
    public void bind(Book bookStatus, int position) {
        String picUrl = AppContext.picUrl() + bookStatus.getPicresurl();
        GlideUtil.intoCornerFitCenter(mContext, 10, picUrl, mBinding.ivItemCover);
        setBg(position, mBinding.ivBg);
        mBinding.tvName.setText(StringUtil.initValue(bookStatus.getName(), 1));
        // The author label is written only when the author is non-empty. Otherwise the label is
        // cleared in this bind.
        if (!TextUtils.isEmpty(bookStatus.getAuthor())) {
            mBinding.author.setText( "作者："+bookStatus.getAuthor());
        } else {
            mBinding.author.setText("");
        }
        // The click target is llItem, the whole cell, and the book passed on is the one from this
        // bind.
        RxView.clicks(mBinding.llItem, view -> {
            notifyItemAction(0, bookStatus);
        });
    }

}
