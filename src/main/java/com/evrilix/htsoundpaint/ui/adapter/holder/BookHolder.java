/*
 * Binds a book tile in one of two modes fixed at construction. Mode 0 shows shelf albums with a
 * close badge, a shake animation and a trailing add-book tile, and any other mode shows grade or
 * category books. Each bind resets the visibility and card styling an earlier row may have
 * changed, then wires the card and close icon to notifyItemAction.
 */
package com.evrilix.htsoundpaint.ui.adapter.holder;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseViewHolder;
import com.evrilix.htsoundpaint.databinding.RecyItemGradeBinding;
import com.evrilix.htsoundpaint.model.bean.AlbumInfo;
import com.evrilix.htsoundpaint.ui.adapter.BookAdapter;
import com.evrilix.htsoundpaint.util.AnimationUtil;
import com.evrilix.htsoundpaint.util.ImageViewUtil;
import com.evrilix.htsoundpaint.weight.RxView;

//绘本
public class BookHolder<T> extends BaseViewHolder<T> {

    public RecyItemGradeBinding gradeBinding;
    private Context mContext;
    /**
     * Selects the shelf branch in bind when 0, and is also the action code sent when the card is
     * tapped.
     */
    private int mType;
    private final ColorStateList mDefaultCardBg;
    private final float mDefaultCardElevation;

    public BookHolder(Context mContext, RecyItemGradeBinding binding, View view,int type) {
        super(view);
        this.gradeBinding = binding;
        this.mType = type;
        this.mContext = mContext;
        // Captured from the inflated card so regular tiles can undo the flat background and zero
        // elevation that the add-book tile applies when this holder is reused.
        this.mDefaultCardBg = binding.cardview.getCardBackgroundColor();
        this.mDefaultCardElevation = binding.cardview.getCardElevation();
    }

    //type 0 表示我的书架书籍
    public void bind(T data, int position, BookAdapter adapter) {

        // Only hidden by this holder, on every bind.
        gradeBinding.tvBookState.setVisibility(View.GONE);
        if (mType == 0) {
            if (data instanceof AlbumInfo) {
                AlbumInfo album = ((AlbumInfo) data);
                if (album.isClose()) {
                    gradeBinding.ivClose.setVisibility(View.VISIBLE);
                    // In close mode every shelf album shows the close icon and restarts the shake
                    // animation on rlItem each time it is bound.
                    AnimationUtil.shakeAni(gradeBinding.rlItem, 2).start();
                } else {
                    gradeBinding.ivClose.setVisibility(View.GONE);
                }
                // The last list position is the add-book tile. It is hidden while isClose() is
                // true; otherwise it shows ic_add_book on a flat card, and the name is cleared.
                if (position == adapter.getList().size() - 1) {
                    if (album.isClose()) {
                        gradeBinding.rlItem.setVisibility(View.GONE);
                    } else {
                        gradeBinding.rlItem.setVisibility(View.VISIBLE);
                        gradeBinding.tvItemGradeName.setText("");
                        ImageViewUtil.setImageSizeForScale(mContext, 2, 5, 92, 110, gradeBinding.ivItemGrade, R.mipmap.ic_add_book);
                        gradeBinding.cardview.setCardBackgroundColor(getColor(R.color.study_part_book_bg));
                        gradeBinding.cardview.setCardElevation(0);
                    }
                } else {
                    // Made visible again because a reused holder may have been hidden as the add
                    // tile in close mode.
                    gradeBinding.rlItem.setVisibility(View.VISIBLE);
                    gradeBinding.cardview.setCardBackgroundColor(mDefaultCardBg);
                    gradeBinding.cardview.setCardElevation(mDefaultCardElevation);
                    gradeBinding.tvItemGradeName.setText(album.getName());
                    ImageViewUtil.setImageSizeForScale(mContext, 2, 5, 92, 110, gradeBinding.ivItemGrade, AppContext.picUrl() + album.getPicresurl());
                }
            }
        } else {
            //年级书籍
            if (data instanceof AlbumInfo.Book) {
                AlbumInfo.Book album = ((AlbumInfo.Book) data);
                gradeBinding.tvItemGradeName.setText(album.getName());
                ImageViewUtil.setImageSizeForScale(mContext, 2, 5, 92, 110, gradeBinding.ivItemGrade, AppContext.picUrl() + album.getPicresurl());
            } else {
                //分类获取的书籍
                AlbumInfo album = ((AlbumInfo) data);
                gradeBinding.tvItemGradeName.setText(album.getName());
                ImageViewUtil.setImageSizeForScale(mContext, 2, 5, 92, 110, gradeBinding.ivItemGrade, AppContext.picUrl() + album.getPicresurl());
            }
        }

        RxView.clicks(gradeBinding.cardview, view -> notifyItemAction(mType, data));
        // The close icon reports action -1, kept apart from the card's mode-based code.
        RxView.clicks(gradeBinding.ivClose, view -> notifyItemAction(-1, data));
    }

}
