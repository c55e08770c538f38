/*
 * Shows one answered question in a report analysis list: the question number, a correct or wrong
 * icon, and an analysis link whose tap reports action 0.
 */
package com.evrilix.htsoundpaint.ui.adapter.holder;

import android.content.Context;
import android.view.View;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.base.BaseViewHolder;
import com.evrilix.htsoundpaint.databinding.RecyItemReportAnalysisBinding;
import com.evrilix.htsoundpaint.model.bean.CourseZbReport;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.weight.RxView;

public class ZbReportHolder extends BaseViewHolder<CourseZbReport.ZbAnalysis> {
    private Context mContext;
    private RecyItemReportAnalysisBinding mBinding;
    private int[] mDimens;

    public ZbReportHolder(Context context, RecyItemReportAnalysisBinding binding, View view, int[] dimens) {
        super(view);
        mContext = context;
        mBinding = binding;
        mDimens = dimens;
        // With a non-empty dimens, indexes 0 and 1 size the result icon and index 2 is the number
        // label's minimum width.
        if (mDimens.length > 0) {
            mBinding.ivQuizAnswer.getLayoutParams().width = mDimens[0];
            mBinding.ivQuizAnswer.getLayoutParams().height = mDimens[1];
            mBinding.tvTitle.setMinWidth(mDimens[2]);
        }
    }

    public void bind(CourseZbReport.ZbAnalysis item, int position) {
        mBinding.tvTitle.setText(item.getNum());
        // Only state 1 gets the correct icon; every other state value shows the wrong icon.
        GlideUtil.intoDefault(mContext, item.getState() == 1 ? R.mipmap.ic_analysis_correct : R.mipmap.ic_analysis_error, mBinding.ivQuizAnswer);
        RxView.clicks(mBinding.tvAnalysis, t -> notifyItemAction(0));
    }
}
