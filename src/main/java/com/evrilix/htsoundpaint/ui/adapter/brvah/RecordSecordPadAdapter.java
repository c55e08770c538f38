/*
 * Binds a sectioned list where each item row holds a nested horizontal RecyclerView of cover tiles
 * and each header row holds a section title. convert reads the row's object as a list of
 * RecordSection. The first time a nested view is bound, it gives that view a horizontal
 * LinearLayoutManager and spacing. It then creates or reuses a RecordCoverAdapter to show the
 * list. Tile taps are forwarded to the ViewChildEventListener set through setChildEventListener.
 * That listener is looked up when the tap happens, so it can be set after binding. convertHeader
 * lays out headers differently on phones and tablets.
 */
package com.evrilix.htsoundpaint.ui.adapter.brvah;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.ViewChildEventListener;
import com.evrilix.htsoundpaint.databinding.RecyItemScrollBinding;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingHolder;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingSectionAdapter;
import com.evrilix.htsoundpaint.ui.adapter.brvah.entity.RecordSection;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.SpaceItemDecoration;

import java.util.List;

public class RecordSecordPadAdapter extends BaseBindingSectionAdapter<RecordSection, RecyItemScrollBinding> {

    /**
     * binding and coverAdapter point at the most recently bound row and its nested adapter; each
     * convert replaces both.
     */
    private RecyItemScrollBinding binding;
    private RecordCoverAdapter coverAdapter;
    /**
     * May be null, in which case tile taps are ignored.
     */
    private ViewChildEventListener childEventListener;

    public ViewChildEventListener getChildEventListener() {
        return childEventListener;
    }

    public void setChildEventListener(ViewChildEventListener childEventListener) {
        this.childEventListener = childEventListener;
    }

    public RecordSecordPadAdapter(int layoutResId, int sectionHeadResId) {
        super(layoutResId, sectionHeadResId);
    }

    @Override
    public void convert(BaseBindingHolder<RecyItemScrollBinding> holder, RecordSection item) {
        binding = holder.getViewBinding();
        int[] dimens = item.getDimens();
        Object object = item.getObject();
        // The cast is unchecked, so elements that are not RecordSection fail later inside
        // RecordCoverAdapter.convert. An empty list clears any nested list already on the row and
        // returns early.
        if (object != null && object instanceof List) {
            List<RecordSection> dataList = (List<RecordSection>) object;
            if (dataList.size() < 1) {
                if (binding.partRecycleview.getAdapter() != null)
                    ((RecordCoverAdapter) binding.partRecycleview.getAdapter()).setList(dataList);
                return;
            }
            // The top 8dp and bottom 13dp margins are applied on every non-empty bind, after the
            // early return, so an emptied row keeps its previous margins.
            LinearLayout.LayoutParams lv = (LinearLayout.LayoutParams) binding.partRecycleview.getLayoutParams();
            lv.topMargin = DensityUtil.dip2px(getContext(), 8);
            lv.bottomMargin = DensityUtil.dip2px(getContext(), 13);
            // Runs once per nested RecyclerView: a recycled row already has a layout manager and
            // skips this setup. Example: dimens[2] = 50 gives a first decoration argument of 22.
            if (binding.partRecycleview.getLayoutManager() == null) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
                linearLayoutManager.setRecycleChildrenOnDetach(true);
                // When this nested row is brought in by the outer list, 7 inner items are
                // prefetched, and on detach the children are returned to the view pool.
                linearLayoutManager.setInitialPrefetchItemCount(7);
                binding.partRecycleview.setLayoutManager(linearLayoutManager);
                binding.partRecycleview.setHasFixedSize(true);
                binding.partRecycleview.setNestedScrollingEnabled(true);
                // The count check prevents stacking a second spacing decoration on a view that
                // already has one.
                if (binding.partRecycleview.getItemDecorationCount() == 0)
                    binding.partRecycleview.addItemDecoration(new SpaceItemDecoration((int) (dimens[2] * 0.44f), 0, dimens[2], dimens[2]));
            }
            // Reuse assumes that any adapter already on the nested view is a RecordCoverAdapter;
            // setList then swaps in this row's data.
            if (binding.partRecycleview.getAdapter() == null) {
                coverAdapter = new RecordCoverAdapter(R.layout.recy_item_scroll_cover);
                coverAdapter.setList(dataList);
                binding.partRecycleview.setAdapter(coverAdapter);
            } else {
                coverAdapter = (RecordCoverAdapter) binding.partRecycleview.getAdapter();
                coverAdapter.setList(dataList);
            }
            // Re-attached on every bind, replacing the previous listener. It reports event code 0,
            // the tapped RecordSection, -1, the tap position and the clicked view.
            coverAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int pos) {
                    ViewChildEventListener viewChildEventListener = getChildEventListener();
                    if (viewChildEventListener != null) {
                        viewChildEventListener.onItemViewEvent(0, adapter.getData().get(pos), -1, pos, view);
                    }
                }
            });
        }
    }

    @Override
    public void convertHeader(BaseViewHolder holder, RecordSection item) {
        if (item.getObject() instanceof String) {
            holder.setText(R.id.tv_nav_part, (String) item.getObject());
        }
        holder.setVisible(R.id.tv_more, false);
        RelativeLayout rlTitle = holder.itemView.findViewById(R.id.rl_title);
        RelativeLayout rlContent = holder.itemView.findViewById(R.id.rl_content);
        RelativeLayout rlHeader = holder.itemView.findViewById(R.id.rl_header);
        if (!DensityUtil.isTablet(getContext())) {// 手机
            rlTitle.setPadding(ViewUtils.setWidth(0.042f), 0, ViewUtils.setWidth(0.042f), 0);
        } else {// pad
            // Margins are set only when the content view uses RelativeLayout.LayoutParams; inside
            // this guard, rlHeader's params are cast to that type without a check.
            if (rlContent.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                // The header at item position 0 gets no top gap on its content, while later
                // headers get ViewUtils.setWidth(0.01f).
                if (getItemPosition(item) != 0) {
                    ((RelativeLayout.LayoutParams) rlContent.getLayoutParams()).topMargin = ViewUtils.setWidth(0.01f);
                } else {
                    ((RelativeLayout.LayoutParams) rlContent.getLayoutParams()).topMargin = 0;
                }
                ((RelativeLayout.LayoutParams) rlHeader.getLayoutParams()).topMargin = ViewUtils.setWidth(0.01f);
            }
            rlTitle.setBackgroundColor(AppContext.getContext().getResources().getColor(R.color.white));
            rlTitle.setPadding(ViewUtils.setWidth(0.042f), 0, ViewUtils.setWidth(0.042f), 0);
        }
    }
}
