/*
 * Shows one level entry in a list. The constructor sets the name row's height from the shared
 * ViewBean. bind fills the name, marks the row selected and hides the trailing divider on the last
 * row. A tap on the row reports action 0.
 */
package com.evrilix.htsoundpaint.ui.adapter.holder;

import android.content.Context;
import android.view.View;

import com.evrilix.htsoundpaint.base.BaseViewHolder;
import com.evrilix.htsoundpaint.databinding.RecyItemWordLevelBinding;
import com.evrilix.htsoundpaint.model.bean.ClassLevel;
import com.evrilix.htsoundpaint.model.bean.ViewBean;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.weight.RxView;

public class WordLevelHolder extends BaseViewHolder<ClassLevel> {
    private Context mContext;
    private RecyItemWordLevelBinding mBinding;
    private ViewBean viewBean;


    public WordLevelHolder(Context context, RecyItemWordLevelBinding binding, View view, ViewBean viewBean) {
        super(view);
        mContext = context;
        mBinding = binding;
        this.viewBean = viewBean;
        mBinding.tvName.getLayoutParams().height = viewBean.getItemHeight();
    }

    public void bind(ClassLevel item, int position, int lastPosition) {
        mBinding.tvName.setText(StringUtil.initValue(item.getName(), 2));
        mBinding.tvName.setSelected(item.isSel());
        // The divider is hidden only when position equals lastPosition minus one, so with
        // lastPosition 5 the row at position 4 has no divider and rows 0 to 3 keep theirs.
        mBinding.view.setVisibility(position == lastPosition - 1 ? View.GONE : View.VISIBLE);

        RxView.clicks(mBinding.layoutItem, t -> notifyItemAction(0));
    }
}
