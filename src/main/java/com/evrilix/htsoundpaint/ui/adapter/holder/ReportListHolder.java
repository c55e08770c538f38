/*
 * Shows one numbered text line of a report list, with the icon and title sized once from a
 * dimension array at construction.
 */
package com.evrilix.htsoundpaint.ui.adapter.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.evrilix.htsoundpaint.base.BaseViewHolder;
import com.evrilix.htsoundpaint.databinding.RecyItemReportListBinding;

public class ReportListHolder extends BaseViewHolder<String> {
    private Context mContext;
    private RecyItemReportListBinding mBinding;

    private int[] mDimens;

    public ReportListHolder(Context context, RecyItemReportListBinding binding, View itemView, int[] dimens) {
        super(itemView);
        this.mContext = context;
        this.mBinding = binding;

        this.mDimens = dimens;
        // A non-empty dimens must hold at least three entries: index 1 is the square icon size and
        // index 2 the title width, both in pixels.
        if (dimens.length > 0){
            mBinding.ivIcon.getLayoutParams().width = dimens[1];
            mBinding.ivIcon.getLayoutParams().height = dimens[1];

            mBinding.tvTitle.setWidth(dimens[2]);

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBinding.tvTitle.getLayoutParams();
        }
    }


    // -----------数据绑定-------------
    public void bind(String data, int posotion) {
        String index = String.valueOf(posotion + 1);
        // Positions 0 to 8 get a leading zero, so position 0 gives "01. " and position 9 gives
        // "10. ".
        if (posotion < 9){
            index = "0"+(posotion+1);
        }
        String title = index + ". "+data;

        mBinding.tvTitle.setText(title);

        // setAdaptiveText runs after the next layout pass, once the title has been laid out. The
        // listener then removes itself so it fires only once per bind.
        mBinding.tvTitle.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mBinding.tvTitle.setAdaptiveText(title);
                mBinding.tvTitle.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }
}
