/*
 * Binds one entry of a timeline. The constructor sets the line for the given view type, and each
 * bind sets the marker drawable, fills a horizontal nested list and wires the look-all button.
 * Every bind creates a new BookRecordAdapter holding the five strings 0 to 4, whatever item is
 * bound.
 */
package com.evrilix.htsoundpaint.ui.adapter.holder;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseAdapter;
import com.evrilix.htsoundpaint.base.BaseViewHolder;
import com.evrilix.htsoundpaint.databinding.RecyItemTimeMachineBinding;
import com.evrilix.htsoundpaint.ui.adapter.BookRecordAdapter;
import com.evrilix.htsoundpaint.weight.RxView;

import java.util.ArrayList;
import java.util.List;

public class TimeMachineHolder extends BaseViewHolder<String> {
    public RecyItemTimeMachineBinding mBinding;

    public TimeMachineHolder(RecyItemTimeMachineBinding binding, View view, int type) {
        super(view);
        mBinding = binding;
        // Set once per holder, so the line depends on the view type, not on the bound item.
        mBinding.timeline.initLine(type);
    }

    @Override
    public void bind(String item, int position) {
        Drawable girl = AppContext.getContext().getDrawable(R.mipmap.ic_girl);
        mBinding.timeline.setMarker(girl);
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            list.add("" + i);
        }
        BaseAdapter<String> baseAdapter = new BookRecordAdapter(0);
        baseAdapter.setItems(list);
        mBinding.bookRecyclerview.setLayoutManager(new LinearLayoutManager(AppContext.getContext(), LinearLayoutManager.HORIZONTAL, false));
        mBinding.bookRecyclerview.setAdapter(baseAdapter);
        // The look-all tap reports action 0 with the bound string.
        RxView.clicks(mBinding.tvLookAll, v -> {
            notifyItemAction(0, item);
        });
    }
}
