/*
 * Binds one part of a pavilion page: a title, a more button and, when the part has albums, a
 * banner card for the first album plus a two-column grid of the next ones. Taps on more go out
 * through notifyItemAction. Banner and grid taps go through notifyChildItemAction, with position 0
 * for the banner and the grid position for grid items.
 */
package com.evrilix.htsoundpaint.ui.adapter.holder;

import android.content.Context;
import android.view.View;

import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseAdapter;
import com.evrilix.htsoundpaint.base.BaseViewHolder;
import com.evrilix.htsoundpaint.base.ViewEventListener;
import com.evrilix.htsoundpaint.databinding.IncludeNavPartRecommBinding;
import com.evrilix.htsoundpaint.databinding.RecyItemChinesePartBinding;
import com.evrilix.htsoundpaint.model.bean.ChinesePavilion;
import com.evrilix.htsoundpaint.model.bean.HomeInfo;
import com.evrilix.htsoundpaint.ui.adapter.RecommendAdapter;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.ImageViewUtil;
import com.evrilix.htsoundpaint.weight.CustomGridLayoutManager;
import com.evrilix.htsoundpaint.weight.GridSpacingItemDecoration;
import com.evrilix.htsoundpaint.weight.RxView;

import java.util.List;

public class ChinesePartHolder extends BaseViewHolder<ChinesePavilion.Part> {

    public RecyItemChinesePartBinding mBinding;
    public IncludeNavPartRecommBinding recommBinding;
    private Context mContext;

    public ChinesePartHolder(Context context, RecyItemChinesePartBinding binding, View root) {
        super(root);
        this.mBinding = binding;
        // The recommendation views are bound from the same item root, so both bindings refer to
        // views of this one item.
        this.recommBinding = IncludeNavPartRecommBinding.bind(binding.getRoot());
        this.mContext = context;
    }

    @Override
    public void bind(ChinesePavilion.Part part) {
        mBinding.tvNavPart.setText(part.getName());

        List<HomeInfo.Album> albums = part.getAlbums();
        RxView.clicks(mBinding.tvItemMore, view -> notifyItemAction(0, part,view));
        // With null or empty albums the banner and the grid are hidden.
        if (albums != null && albums.size() > 0) {
            HomeInfo.Album album = albums.get(0);
            recommBinding.rlTitle.setVisibility(View.GONE);
            recommBinding.cardviewBlock.setVisibility(View.VISIBLE);
            recommBinding.recommendRecycleview.setVisibility(View.VISIBLE);
            recommBinding.tvBooknum.setText(album.getBooknum() + "本");
            recommBinding.tvNavName.setText(album.getName());
            recommBinding.tvNavSubname.setText(album.getSubname());
            ImageViewUtil.setImageSizeForScale(mContext, 2, 10, 331, 210, recommBinding.ivRecommNav, AppContext.picUrl()+album.getBannerpicurl());
            RxView.clicks(recommBinding.cardviewBlock, view -> {
                //描述：点击推荐模块的东西
                notifyChildItemAction(0,album,0,0,view);
            });
            BaseAdapter<HomeInfo.Album> mAdapter = new RecommendAdapter(0);
            // The grid takes at most four albums after the banner. With 7 albums it gets
            // subList(1, 5), indices 1 to 4; with 3 it gets indices 1 and 2; with 1 it is empty.
            // subList is a view backed by the part's list, so that list must not be structurally
            // changed while the grid shows it.
            mAdapter.setItems(albums.subList(1,albums.size()<=5?albums.size():5));
            CustomGridLayoutManager lm = new CustomGridLayoutManager(AppContext.getContext(), 2);
            lm.setScrollEnable(false);
            recommBinding.recommendRecycleview.setLayoutManager(lm);
            // RecyclerView adds a decoration on every call, so this check keeps rebinds from
            // stacking spacing; the 9 dp spacing from the first bind stays.
            if(recommBinding.recommendRecycleview.getItemDecorationCount() == 0){
                recommBinding.recommendRecycleview.addItemDecoration(new GridSpacingItemDecoration(2, DensityUtil.dip2px(AppContext.getContext(), 9), DensityUtil.dip2px(AppContext.getContext(), 9), false));
            }
            recommBinding.recommendRecycleview.setAdapter(mAdapter);
            // The listener on the new adapter forwards the event type, data, grid position and
            // target, and always passes 0 as the third argument.
            mAdapter.setViewEventListener(new ViewEventListener<HomeInfo.Album>() {
                @Override
                public void onViewEvent(int type, HomeInfo.Album data, int pos, View target) {
                    notifyChildItemAction(type, data, 0, pos, target);
                }
            });
        } else {
            recommBinding.cardviewBlock.setVisibility(View.GONE);
            recommBinding.recommendRecycleview.setVisibility(View.GONE);
        }
    }

}
