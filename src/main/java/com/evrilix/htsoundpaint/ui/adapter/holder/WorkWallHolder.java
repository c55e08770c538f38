/*
 * Fills one card of a works wall. The constructor can resize the content picture to a given width
 * and height. bind loads the child's avatar and the work picture with rounded corners, sets the
 * four text fields, and reports a tap on the card as action 1.
 */
package com.evrilix.htsoundpaint.ui.adapter.holder;

import android.content.Context;
import android.view.View;

import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseViewHolder;
import com.evrilix.htsoundpaint.databinding.RecyItemWorkWallBinding;
import com.evrilix.htsoundpaint.model.bean.WorksWall;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.weight.RxView;

public class WorkWallHolder extends BaseViewHolder<WorksWall> {
    private Context mContext;
    private RecyItemWorkWallBinding mBinding;
    private int[] mDimens;

    public WorkWallHolder(Context context, RecyItemWorkWallBinding binding, View view, int[] dimens) {
        super(view);
        mContext = context;
        mBinding = binding;
        mDimens = dimens;
        // An empty dimens array leaves the layout's own picture size; otherwise index 0 is the
        // width and index 1 the height.
        if (mDimens.length > 0) {
            mBinding.ivContent.getLayoutParams().width = mDimens[0];
            mBinding.ivContent.getLayoutParams().height = mDimens[1];
        }
    }

    public void bind(WorksWall item, int position) {
        // Both image paths are relative and are joined to AppContext.picUrl(); the avatar uses
        // corner value 23 and the work picture 6.
        GlideUtil.intoCorner(mContext, 23, AppContext.picUrl() + item.getHeadpic(), mBinding.ivHead);
        GlideUtil.intoCorner(mContext, 6, AppContext.picUrl() + item.getPicUrl(), mBinding.ivContent);
        mBinding.tvName.setText(StringUtil.initValue(item.getChildname(), 2));
        mBinding.tvTitle.setText(StringUtil.initValue(item.getClassName(), 2));
        mBinding.tvDate.setText(StringUtil.initValue(item.getCreatetime(), 2));
        mBinding.tvAge.setText(StringUtil.initValue(item.getBirthday(), 2));
        RxView.clicks(mBinding.layoutItem, t -> notifyItemAction(1));
    }
}
