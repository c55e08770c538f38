/*
 * Binds one titled, horizontally scrolling row of covers inside a larger list. The view type
 * passed to the constructor is 1, 2 or 3, which the code marks as book, audio and video. It picks
 * the section title, the CoverAdapter type and the cover size. Each bind builds a fresh
 * CoverAdapter over the item's list and sizes it with getItemWidth. The adapter's events go back
 * out through notifyChildItemAction with the view type as the group, so the outer listener can
 * tell which section a tap came from.
 */
package com.evrilix.htsoundpaint.ui.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.api.Constants;
import com.evrilix.htsoundpaint.base.BaseViewHolder;
import com.evrilix.htsoundpaint.base.ViewEventListener;
import com.evrilix.htsoundpaint.databinding.IncludeTitleRecyclerBinding;
import com.evrilix.htsoundpaint.model.bean.RecycleViewItemData;
import com.evrilix.htsoundpaint.ui.adapter.CoverAdapter;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.RxView;
import com.evrilix.htsoundpaint.weight.SpaceItemDecoration;

import java.util.List;

public class RecordHolder<T> extends BaseViewHolder<T> {
    private int mType;

    public IncludeTitleRecyclerBinding mBinding;
    private Context mContext;
    private int mViewType;

    /**
     * Start and end spacing in pixels for the row's SpaceItemDecoration, read once from the dp_16
     * dimension.
     */
    private int leftSpace;

    public RecordHolder(Context context, IncludeTitleRecyclerBinding binding, View itemView, int viewType) {
        super(itemView);
        this.mContext = context;
        this.mBinding = binding;
        this.mViewType = viewType;
        leftSpace = AppContext.getContext().getResources().getDimensionPixelSize(R.dimen.dp_16);
    }

    /**
     * Returns {width, height} in pixels for one cover. Width comes from ViewUtils.setWidth with a
     * fraction that is smaller on tablets, and height is derived from it per type. For example, a
     * width of 400 gives a book height of (int)(400 * 1.163) = 465, an audio height of 400 and a
     * video height of (int)(400 * 0.565) = 226. Any other view type returns {0, 0}.
     */
    private int[] getItemWidth(int viewType) {
        int width = 0, height = 0;
        switch (viewType) {
            case 1://图书
                if (!DensityUtil.isTablet(AppContext.getContext())) {
                    width = ViewUtils.setWidth(0.395f);
                } else {
                    width = ViewUtils.setWidth(0.212f);
                }
                height = (int) (width * 1.163f);

                break;
            case 2://音频
                if (!DensityUtil.isTablet(AppContext.getContext())) {
                    width = ViewUtils.setWidth(0.277f);
                } else {
                    width = ViewUtils.setWidth(0.201f);
                }
                height = width;
                break;
            case 3://视频
                if (!DensityUtil.isTablet(AppContext.getContext())) {
                    width = ViewUtils.setWidth(0.49f);
                } else {
                    width = ViewUtils.setWidth(0.279f);
                }
                height = (int) (width * 0.565f);
                break;
            default:
                break;
        }
        return new int[]{width, height};

    }

    // -----------数据绑定-------------
    @Override
    public void bind(T item) {
        mBinding.tvMore.setVisibility(View.VISIBLE);
        // The cast assumes the outer adapter hands this holder RecycleViewItemData; any other item
        // type throws ClassCastException here.
        RecycleViewItemData data = (RecycleViewItemData) item;

        CoverAdapter bookAdapter;
        // These defaults apply to a view type outside 1 to 3, which keeps adapter type 0 and the
        // book title.
        int type = 0;
        String title = "图书";
        switch (mViewType) {
            case 1:
                type = 0;
                title = "图书";
                break;
            case 2:
                type = 2;
                title = "音频";

                break;
            case 3:
                type = 9;
                title = "视频";

                break;
        }

        // The cast requires rlTemp to sit in a LinearLayout. Its side margins are reset to zero on
        // every bind.
        LinearLayout.LayoutParams lp_temp = (LinearLayout.LayoutParams) mBinding.rlTemp.getLayoutParams();
        lp_temp.leftMargin = 0;
        lp_temp.rightMargin = 0;

        mBinding.tvNavPart.setText(title);
        mBinding.tvMore.setVisibility(View.GONE);

        // A new adapter is built on every bind, so a recycled holder shows only the current item's
        // list and listener once setAdapter runs below.
        bookAdapter = new CoverAdapter<>(mContext, type);
        bookAdapter.setDimension(getItemWidth(mViewType));

        bookAdapter.setItems((List) data.getT());

        bookAdapter.setViewEventListener(new ViewEventListener() {
            @Override
            public void onViewEvent(int action, Object o, int position, View v) {
                notifyChildItemAction(action, o, mViewType, position, v);
            }
        });

        if (!DensityUtil.isTablet(AppContext.getContext())) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(AppContext.getContext(), LinearLayoutManager.HORIZONTAL, false);

            mBinding.partRecycleview.setLayoutManager(layoutManager);
            // Decorations accumulate on a RecyclerView, so this check keeps a rebound holder from
            // adding a second spacing decoration.
            if (mBinding.partRecycleview.getItemDecorationCount() == 0) {
                mBinding.partRecycleview.addItemDecoration(new SpaceItemDecoration(DensityUtil.dip2px(AppContext.getContext(), 3), 0, leftSpace, leftSpace));
            }
            mBinding.partRecycleview.setLayoutManager(layoutManager);
        } else {
            LinearLayoutManager layoutManager = new LinearLayoutManager(AppContext.getContext(), LinearLayoutManager.HORIZONTAL, false);
            mBinding.partRecycleview.setLayoutManager(layoutManager);
            if (mBinding.partRecycleview.getItemDecorationCount() == 0) {
                mBinding.partRecycleview.addItemDecoration(new SpaceItemDecoration(DensityUtil.dip2px(AppContext.getContext(), 3), 0, leftSpace, leftSpace));
            }
        }
        mBinding.partRecycleview.setAdapter(bookAdapter);
        // Posts CLICK_GET_MORE with the whole row data, the view type as group and position 0.
        RxView.clicks(mBinding.tvMore, aVoid -> {
            notifyChildItemAction(Constants.ClickType.CLICK_GET_MORE, data, mViewType, 0, aVoid);
        });

    }
}
