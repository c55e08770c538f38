/*
 * Binds a ClassUnit into a row with its name, its icon and a horizontal nested list of its
 * classes, driven by a ClassWriteAdapter. The nested list's layout manager and adapter are created
 * on the first bind that has classes and are kept by the nested RecyclerView, so later binds of a
 * recycled holder only swap the item list. Clicks inside the nested list are forwarded upward as
 * child item actions. The outer dimension array is split between this row and the child adapter.
 */
package com.evrilix.htsoundpaint.ui.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseViewHolder;
import com.evrilix.htsoundpaint.base.ViewEventListener;
import com.evrilix.htsoundpaint.databinding.RecyItemWriteUnitBinding;
import com.evrilix.htsoundpaint.model.bean.ClassUnit;
import com.evrilix.htsoundpaint.model.bean.Classes;
import com.evrilix.htsoundpaint.ui.adapter.ClassWriteAdapter;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.weight.SpaceItemDecoration;

public class ClassUnitHolder extends BaseViewHolder<ClassUnit> {
    private int[] mDimens;
    private Context mContext;
    private RecyItemWriteUnitBinding mBinding;
    private ClassWriteAdapter adapter;

    public ClassUnitHolder(Context mContext, RecyItemWriteUnitBinding mBinding, View itemView, int[] mDimens) {
        super(itemView);
        this.mContext = mContext;
        this.mBinding = mBinding;
        this.mDimens = mDimens;
        // Index 0 is the row height, 1 the side padding, 2 and 3 the top and bottom padding, 4 the
        // square icon size and 6 the nested list's top margin.
        if (mDimens.length > 0) {
            mBinding.layoutItem.getLayoutParams().height = mDimens[0];
            mBinding.layoutContent.setPadding(mDimens[1], mDimens[2], mDimens[1],mDimens[3]);
            mBinding.ivUnitIcon.getLayoutParams().width=mDimens[4];
            mBinding.ivUnitIcon.getLayoutParams().height=mDimens[4];
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBinding.unitRecyclerview.getLayoutParams();
            layoutParams.topMargin = mDimens[6];
        }
    }

    @Override
    public void bind(ClassUnit data, int pos) {
        mBinding.tvUnit.setText(StringUtil.initValue(data.getUnitName(), 1));
        GlideUtil.intoDefault(mContext, AppContext.picUrl() + data.getIconUrl(),mBinding.ivUnitIcon);
        // A null or empty class list hides the nested list and returns after name and icon.
        if (data.getClassList()==null || data.getClassList().size()<1) {
            mBinding.unitRecyclerview.setVisibility(View.INVISIBLE);
            return;
        }
        mBinding.unitRecyclerview.setVisibility(View.VISIBLE);
        ((SimpleItemAnimator) mBinding.unitRecyclerview.getItemAnimator()).setSupportsChangeAnimations(false);
        // Prefetch is sized to the first bound list, and the manager is not replaced afterwards,
        // so later lists of other sizes keep that first count.
        if (mBinding.unitRecyclerview.getLayoutManager()==null){
        LinearLayoutManager linearLayoutManager= new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false);
            linearLayoutManager.setItemPrefetchEnabled(true);
            linearLayoutManager.setInitialPrefetchItemCount(data.getClassList().size());
        mBinding.unitRecyclerview.setLayoutManager(linearLayoutManager);
        mBinding.unitRecyclerview.setHasFixedSize(true);
        mBinding.unitRecyclerview.setNestedScrollingEnabled(false);
        mBinding.unitRecyclerview.setItemViewCacheSize(20);
        }
        if (mBinding.unitRecyclerview.getAdapter()==null){
            adapter= new ClassWriteAdapter(mContext);
            // Spacing between nested items uses index 1, or 0 when no dimensions were given.
            // Indices 5 to 11 become the child adapter's seven dimensions, while an empty array is
            // passed through unchanged.
            int itemWidth = mDimens.length == 0 ? 0 : (DensityUtil.isTablet(AppContext.getContext())?mDimens[1]: mDimens[1]);
            adapter.setDimens(mDimens.length == 0 ? mDimens : new int[]{mDimens[5], mDimens[6], mDimens[7], mDimens[8], mDimens[9], mDimens[10], mDimens[11]});
            adapter.setItems(data.getClassList());
        // Each child event is forwarded with action 0, the clicked class, type 0 and its position
        // in the nested list.
        adapter.setViewEventListener(new ViewEventListener<Classes>() {
            @Override
            public void onViewEvent(int id, Classes item, int position, View view) {
                notifyChildItemAction(0,item,0,position,view);
            }
        });
            // The decoration is added only when none exists, so spacing does not stack on a
            // RecyclerView that already has one.
            if (mBinding.unitRecyclerview.getItemDecorationCount() == 0) {
                mBinding.unitRecyclerview.addItemDecoration(new SpaceItemDecoration(itemWidth, 0));
            }
        mBinding.unitRecyclerview.setAdapter(adapter);
        }else {
            ((ClassWriteAdapter) mBinding.unitRecyclerview.getAdapter()).setItems(data.getClassList());
        }
    }
}
