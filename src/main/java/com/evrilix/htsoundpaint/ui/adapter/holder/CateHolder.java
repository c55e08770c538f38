/*
 * Binds a category and, when it has children, a horizontal row of its child categories. Taps on
 * the category block go through notifyItemAction with the bound position, while taps on a child
 * are posted as a CateClickEvent on the default EventBus, so the two reach different listeners.
 * mViewType, fixed at construction, decides whether the split line shows.
 */
package com.evrilix.htsoundpaint.ui.adapter.holder;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseAdapter;
import com.evrilix.htsoundpaint.base.BaseViewHolder;
import com.evrilix.htsoundpaint.base.ViewEventListener;
import com.evrilix.htsoundpaint.databinding.RecyItemCateBinding;
import com.evrilix.htsoundpaint.model.bean.CateRes;
import com.evrilix.htsoundpaint.model.event.CateClickEvent;
import com.evrilix.htsoundpaint.ui.adapter.CateAdapter;
import com.evrilix.htsoundpaint.weight.RxView;

import org.greenrobot.eventbus.EventBus;

public class CateHolder extends BaseViewHolder<CateRes.Category> {

    public RecyItemCateBinding mBinding;
    public int mViewType;

    public CateHolder(RecyItemCateBinding binding, View root, int viewType) {
        super(root);
        this.mBinding = binding;
        this.mViewType = viewType;
    }

    public void bind(CateRes.Category category,int position) {
        // Only view type 1 shows the split line; every other type hides it.
        if (mViewType == 1){
            mBinding.viewSplit.setVisibility(View.VISIBLE);
        }else{
            mBinding.viewSplit.setVisibility(View.GONE);
        }
        mBinding.tvCateBlock.setText(category.getName());
        if (category.isSel()){
            mBinding.tvCateBlock.setSelected(true);
        }else {
            mBinding.tvCateBlock.setSelected(false);
        }
        // The child row is set up only when there are children. For null or empty children, the
        // row's adapter is cleared.
        if (category.getChilds() != null && category.getChilds().size() > 0){
            // A new CateAdapter, built with 2, and a new horizontal layout manager are set on
            // every bind that has children, so no child-row state is kept between binds.
            BaseAdapter<CateRes.Category> mAdapter = new CateAdapter(2);
            mAdapter.setItems(category.getChilds());
            mBinding.recyItemCateRow.setLayoutManager(new LinearLayoutManager(AppContext.getContext(), LinearLayoutManager.HORIZONTAL, false));
            mBinding.recyItemCateRow.setAdapter(mAdapter);
            mAdapter.setViewEventListener(new ViewEventListener<CateRes.Category>(){
                @Override
                public void onViewEvent(int type, CateRes.Category data, int pos, View target) {
                    // The event carries the child's own getPos(), not the pos of the tap within
                    // the child row.
                    EventBus.getDefault().post(new CateClickEvent(data,data.getPos()));
                }
            });
        }else{
            mBinding.recyItemCateRow.setAdapter(null);
        }
        // Unlike the other holders, the first argument here is the bound position rather than 0.
        RxView.clicks(mBinding.tvCateBlock, view -> notifyItemAction(position, category));
    }

}
