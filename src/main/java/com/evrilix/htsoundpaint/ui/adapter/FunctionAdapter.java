/*
 * Binds function-grid entries (icon, label and a count badge) into item views, and refreshes only
 * the badge when a partial update carries payload 2019. The full bind and the payload bind use the
 * same badge rule, so both paths must be changed together to stay consistent.
 */
package com.evrilix.htsoundpaint.ui.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.databinding.RecyItemFunBinding;
import com.evrilix.htsoundpaint.model.bean.ParentFun;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingAdapter;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingHolder;
import com.evrilix.htsoundpaint.util.GlideUtil;

import java.util.List;

public class FunctionAdapter extends BaseBindingAdapter<ParentFun, RecyItemFunBinding> {
    /**
     * Binding of the row bound last; each convert call overwrites it, and it is only read within
     * that call.
     */
    private RecyItemFunBinding vb;
    private Drawable bgDrawable;

    public FunctionAdapter(int type) {
        super(type);
    }

    @Override
    public void convert(BaseBindingHolder<RecyItemFunBinding> helper, ParentFun item) {
        vb = helper.getViewBinding();
        GlideUtil.intoDefault(AppContext.getContext(), item.getDrawableId(), vb.ivItemFun);
        vb.tvItemFun.setText(item.getDes());
        // The badge shows only for the entry with id 14 and a positive count: a count of 3 shows
        // "3", while 0 or any other id hides it, which also clears a badge left over on a recycled
        // view.
        if (item.getId() == 14 && item.getCouponNum() > 0) {
            vb.tvNum.setVisibility(View.VISIBLE);
            vb.tvNum.setText(item.getCouponNum() + "");
        } else {
            vb.tvNum.setVisibility(View.GONE);
        }
    }

    @Override
    public void convert(BaseViewHolder holder, ParentFun downItem, @NonNull List<?> payloads) {
        // The base bind runs first, then each payload is applied; payloads other than 2019 leave
        // the view as it is. Each element is unboxed as an Integer, so a payload of another type
        // throws ClassCastException.
        super.convert(holder, downItem, payloads);
        for (Integer payload : (List<Integer>) payloads) {
            if (payload == 2019) {
                TextView tvNum = holder.itemView.findViewById(R.id.tv_num);
                if (downItem.getId() == 14 && downItem.getCouponNum() > 0) {
                    tvNum.setVisibility(View.VISIBLE);
                    tvNum.setText(downItem.getCouponNum() + "");
                } else {
                    tvNum.setVisibility(View.GONE);
                }
            }
        }
    }
}
