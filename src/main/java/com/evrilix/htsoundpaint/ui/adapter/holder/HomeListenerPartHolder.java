/*
 * Renders one CategoryColumn on the home page as a titled header with an optional cover image, a
 * "more" button, and a three-column, non-scrolling grid of its albums. The constructor saves the
 * title margins from the inflated layout so bind can restore them when a column has no cover. The
 * first bind that has albums creates the grid's layout manager and CoverAdapter, and later binds
 * only swap the items. Taps on "more" and on each album go out as child-item actions through the
 * holder's listener.
 */
package com.evrilix.htsoundpaint.ui.adapter.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import androidx.recyclerview.widget.SimpleItemAnimator;

import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.api.Constants;
import com.evrilix.htsoundpaint.base.BaseViewHolder;
import com.evrilix.htsoundpaint.base.ViewEventListener;
import com.evrilix.htsoundpaint.databinding.IncludeHomePart1Binding;
import com.evrilix.htsoundpaint.model.bean.AudioAndVideoHome;
import com.evrilix.htsoundpaint.model.bean.HomeInfo;
import com.evrilix.htsoundpaint.ui.adapter.CoverAdapter;
import com.evrilix.htsoundpaint.ui.adapter.GridCoverAdapter;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.CustomGridLayoutManager;
import com.evrilix.htsoundpaint.weight.GridSpacingItemDecoration;
import com.evrilix.htsoundpaint.weight.RxView;

public class HomeListenerPartHolder<T> extends BaseViewHolder<T> {

    private Context mContext;
    public IncludeHomePart1Binding mBinding;
    private int mType;
    /**
     * These are the title margins as inflated, read once in the constructor. bind restores them
     * for columns without a cover, which undoes cover margins a recycled holder may still carry.
     */
    private int mTitleLeftMargin;
    private int mTitleRightMargin;
    private int mTitleBottomMargin;


    private CoverAdapter<HomeInfo.Album> adapter;
    private GridCoverAdapter<HomeInfo.Album> gridCoverAdapter;

    public HomeListenerPartHolder(Context mContext, IncludeHomePart1Binding mBinding, View root) {
        super(root);
        this.mContext = mContext;
        this.mBinding = mBinding;
        if (mBinding.rlTitle != null) {
            LinearLayout.LayoutParams titleParams = (LinearLayout.LayoutParams) mBinding.rlTitle.getLayoutParams();
            mTitleLeftMargin = titleParams.leftMargin;
            mTitleRightMargin = titleParams.rightMargin;
            mTitleBottomMargin = titleParams.bottomMargin;
        }
    }

    /**
     * Registers the "more" click again with the current column and position, so a recycled holder
     * reports the column it now shows.
     */
    private void setClick(AudioAndVideoHome.CategoryColumn entity, int position) {
        RxView.clicks(mBinding.tvMore, view -> {
            notifyChildItemAction(Constants.ClickType.ITEM_TYPE_LISTEN_MORE, entity, 0, position, view);
        });
    }

    public void bind(T data, int position) {
        // This cast limits the holder to AudioAndVideoHome.CategoryColumn data despite its type
        // parameter. Any other type throws ClassCastException.
        AudioAndVideoHome.CategoryColumn entity = (AudioAndVideoHome.CategoryColumn) data;
        mBinding.tvNavPart.setText(entity.getName());
        mBinding.tvNavIntro.setVisibility(View.GONE);

        // When a cover is present, the title gets side margins from ViewUtils.setWidthForReal with
        // 0.034 on the left and 0.028 on the right, plus a dp_5 bottom margin. The cover image is
        // loaded from picUrl() plus the cover path.
        if (!TextUtils.isEmpty(entity.getCover())) {
            if (mBinding.rlTitle != null) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mBinding.rlTitle.getLayoutParams();
                params.leftMargin = ViewUtils.setWidthForReal(mContext, 0.034f);
                params.rightMargin = ViewUtils.setWidthForReal(mContext, 0.028f);
                params.bottomMargin = AppContext.getContext().getResources().getDimensionPixelSize(R.dimen.dp_5);
                mBinding.ivCover.setVisibility(View.VISIBLE);
                GlideUtil.intoDefault(AppContext.getContext(), AppContext.picUrl() + entity.getCover(), mBinding.ivCover);

            }
        } else {
            mBinding.ivCover.setVisibility(View.GONE);
            if (mBinding.rlTitle != null) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mBinding.rlTitle.getLayoutParams();
                params.leftMargin = mTitleLeftMargin;
                params.rightMargin = mTitleRightMargin;
                params.bottomMargin = mTitleBottomMargin;
            }
        }

        mBinding.tvMore.setVisibility(View.VISIBLE);
        setClick(entity, position);

        // A null or empty album list empties the grid and returns here.
        if (entity.getAlbumList() == null || entity.getAlbumList().size() < 1) {
            // Clearing the existing adapter keeps a recycled grid from still showing the previous
            // column's albums.
            if (mBinding.partRecycleview.getAdapter() != null) {
                ((CoverAdapter) mBinding.partRecycleview.getAdapter()).setItems(new ArrayList<>());
            }
            return;
        }
        ((SimpleItemAnimator) mBinding.partRecycleview.getItemAnimator()).setSupportsChangeAnimations(false);

        // The layout manager is set up once per grid: 3 columns, scrolling off, prefetch of 6
        // items (two rows) and a view cache of 20. Nested scrolling is also disabled.
        if (mBinding.partRecycleview.getLayoutManager() == null) {
            CustomGridLayoutManager layoutManager = new CustomGridLayoutManager(AppContext.getContext(), 3);
            layoutManager.setScrollEnable(false);
            layoutManager.setItemPrefetchEnabled(true);
            layoutManager.setInitialPrefetchItemCount(6);
            mBinding.partRecycleview.setLayoutManager(layoutManager);
            mBinding.partRecycleview.setHasFixedSize(true);
            mBinding.partRecycleview.setNestedScrollingEnabled(false);
            mBinding.partRecycleview.setItemViewCacheSize(20);
        }
        // The first adapter gets square cells, with imgWidth passed for both entries of the
        // dimension array. Album taps are forwarded as child action 0 with the album and its
        // position in the grid.
        if (mBinding.partRecycleview.getAdapter() == null) {
            adapter = new CoverAdapter<>(mContext, 1);
            int imgWidth = ViewUtils.setWidthForReal(mContext, 0.266f);
            int height = (ScreenUtils.getScreenWidth() - (imgWidth * 3) - AppContext.getContext().getResources().getDimensionPixelSize(R.dimen.dp_6) * 6 - ViewUtils.setWidth(0.035f) * 2) / 2;
            adapter.setDimension(new int[]{imgWidth, imgWidth});
            adapter.setItems(entity.getAlbumList());
            adapter.setViewEventListener(new ViewEventListener<HomeInfo.Album>() {
                @Override
                public void onViewEvent(int type, HomeInfo.Album album, int pos, View view) {
                    notifyChildItemAction(0, album, 0, pos, view);
                }
            });
            // The count check keeps repeated setup from stacking a second 10dp spacing decoration
            // on the same grid.
            if (mBinding.partRecycleview.getItemDecorationCount() == 0) {
                mBinding.partRecycleview.addItemDecoration(new GridSpacingItemDecoration(3, 0, DensityUtil.dip2px(AppContext.getContext(), 10), false));
            }
            mBinding.partRecycleview.setAdapter(adapter);
        } else {
            ((CoverAdapter) mBinding.partRecycleview.getAdapter()).setItems(entity.getAlbumList());
        }

        // This runs on every non-empty bind. The grid width and both side margins come from
        // ViewUtils.setWidthForReal with 0.965 and 0.035.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mBinding.partRecycleview.getLayoutParams();
        params.width = ViewUtils.setWidthForReal(mContext, 0.965f);
        params.rightMargin = ViewUtils.setWidthForReal(mContext, 0.035f);
        params.leftMargin = ViewUtils.setWidthForReal(mContext, 0.035f);
    }
}
