/*
 * Binds one CommentsInformation item to a notification row. The constructor sizes the row's views
 * once from the dimens array. Each bind call then loads the work image and teacher avatar through
 * GlideUtil, prefixing each relative path with AppContext.picUrl(). It fills the teacher name and
 * time, and shows or hides the state badge. A tap anywhere on llItem is reported through
 * notifyItemAction(0).
 */
package com.evrilix.htsoundpaint.ui.adapter.holder;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseViewHolder;
import com.evrilix.htsoundpaint.databinding.RecyItemCommentMsgBinding;
import com.evrilix.htsoundpaint.model.bean.CommentsInformation;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.weight.RxView;

/**
 * 描述：作业批改通知-holder
 */
public class CommentMsgHolder extends BaseViewHolder<CommentsInformation> {
    private RecyItemCommentMsgBinding mBinding;
    private Context mContext;
    private int[] mDimens;

    public CommentMsgHolder(Context context, RecyItemCommentMsgBinding binding, View view, int[] dimens) {
        super(view);
        this.mContext = context;
        this.mBinding = binding;
        this.mDimens = dimens;

        // An empty array skips all sizing, so the layout's own sizes hold. A non-empty array is
        // read up to index 5, so it needs at least six entries.
        if (mDimens.length > 0) {
            mBinding.llItem.getLayoutParams().width = mDimens[0];
            mBinding.llItem.getLayoutParams().height = mDimens[1];
            ((LinearLayout.LayoutParams) mBinding.ivHead.getLayoutParams()).width = mDimens[2];
            ((LinearLayout.LayoutParams) mBinding.ivHead.getLayoutParams()).height = mDimens[2];
            mBinding.layoutWrite.getLayoutParams().width = mDimens[3];
            mBinding.layoutWrite.getLayoutParams().height = mDimens[4];
            mBinding.ivWriting.getLayoutParams().width = mDimens[4];
            mBinding.ivWriting.getLayoutParams().height = mDimens[4];
            mBinding.layoutContent.getLayoutParams().width = mDimens[5];
            // The state badge is a quarter of the row height, so a 200 px row gives a 50 px badge.
            mBinding.layoutState.getLayoutParams().height = (int) (mDimens[1] * 0.25f);
        }

    }


    @Override
    public void bind(final CommentsInformation bean, final int position) {

        // Each image URL is AppContext.picUrl() followed by the bean's relative path.
        GlideUtil.intoDefault(mContext, AppContext.picUrl() + bean.getWorkImgUrl(), mBinding.ivWriting);
        //老师名称
        mBinding.tvTeacherName.setText(StringUtil.initValue(bean.getTeacherName(), 1));
        //时间
        mBinding.tvTime.setText(StringUtil.initValue(bean.getBackTime(), 1));
        //头像
        GlideUtil.intoDefault(mContext, AppContext.picUrl() + bean.getTeacherPri(), mBinding.ivHead);

        // Both branches set visibility, so a holder rebound to another item never keeps the
        // previous item's badge state.
        if (bean.getLooked() == 1) {
            mBinding.layoutState.setVisibility(View.GONE);
        } else {
            mBinding.layoutState.setVisibility(View.VISIBLE);
            // The corner size is 30% of the badge height: for a 200 px row, 200 × 0.25 × 0.3 = 15
            // px.
            GradientDrawable gradientDrawable = ImageUtils.getDrawableShapeTrBl(R.color.look_state_color, (int) (mDimens[1] * 0.25f * 0.3f));
            mBinding.layoutState.setBackground(gradientDrawable);
        }

        //点击事件
        RxView.clicks(mBinding.llItem, view -> notifyItemAction(0));

    }


}
