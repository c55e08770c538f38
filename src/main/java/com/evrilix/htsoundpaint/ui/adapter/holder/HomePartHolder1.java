/*
 * Binds a composite home card from a list of albums. The first album becomes a large cover with a
 * count and a pay badge, and the remaining albums fill a two-column grid beside it through a new
 * HomePartAdapter. Grid rows are sized from the cover height that ImageViewUtil returns. Clicks on
 * grid items are forwarded upward through notifyChildItemAction, while a click on the block
 * reports the whole list.
 */
package com.evrilix.htsoundpaint.ui.adapter.holder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseViewHolder;
import com.evrilix.htsoundpaint.base.ViewEventListener;
import com.evrilix.htsoundpaint.databinding.RecyItemHomePart1Binding;
import com.evrilix.htsoundpaint.model.bean.HomeInfo;
import com.evrilix.htsoundpaint.ui.adapter.HomePartAdapter;
import com.evrilix.htsoundpaint.util.ImageViewUtil;
import com.evrilix.htsoundpaint.weight.CustomGridLayoutManager;
import com.evrilix.htsoundpaint.weight.GridSpacingItemDecoration;
import com.evrilix.htsoundpaint.weight.RxView;

import java.util.List;

public class HomePartHolder1 extends BaseViewHolder<List<HomeInfo.Album>> {
    public RecyItemHomePart1Binding mBinding;
    public int mType = 0;
    private int width;
    private Context mContext;
    private Drawable leftDrawable;

    private int imgWidth;

    public HomePartHolder1(Context context, RecyItemHomePart1Binding viewDataBinding, View itemView, int type, int width) {
        super(itemView);
        mBinding = viewDataBinding;
        mType = type;
        this.width = width;
        // The cover width is half the given width less dp_12; with width 1080 and dp_12 at 36px it
        // is 504.
        imgWidth=width / 2 - AppContext.getContext().getResources().getDimensionPixelSize(R.dimen.dp_12);
        mContext = context;
        leftDrawable = AppContext.getContext().getResources().getDrawable(R.mipmap.ic_listen_left);

    }

    @Override
    public void bind(List<HomeInfo.Album> t, int position) {
        // The list must hold at least one album, since get(0) throws on an empty list.
        HomeInfo.Album data = t.get(0);
        if (data.getBooknum() > 1) {
            mBinding.tvItemBooknum.setText(data.getBooknum() + "本");
            mBinding.tvItemBooknum.setVisibility(View.VISIBLE);
        } else {
            mBinding.tvItemBooknum.setVisibility(View.GONE);
        }

        setFreeStatus(data.getFreed());

        // The returned value is the cover height in pixels, which the grid rows are fitted to.
        int imgHeight = ImageViewUtil.setImageSizeForWidth(mContext, 2,
                imgWidth,
                8, 147, 171,
                mBinding.ivItemRecommNav, AppContext.picUrl() + data.getPicresurl());

        HomePartAdapter adapter = new HomePartAdapter(mContext, 9, 0);
        // Each grid item gets half of the cover height left after one dp_6 gap, so two rows plus
        // the gap equal the cover; a height of 400 with an 18px gap gives 191.
        adapter.setH((imgHeight - AppContext.getContext().getResources().getDimensionPixelSize(R.dimen.dp_6)) / 2);
        // subList(1, size) is a view of the caller's list and is empty when the list holds only
        // the cover album.
        adapter.setItems(t.subList(1, t.size()));
        adapter.setViewEventListener(new ViewEventListener() {
            @Override
            public void onViewEvent(int viewid, Object o, int pos, View vHoder) {
                notifyChildItemAction(viewid, o, 0,pos, vHoder);
            }
        });

        mBinding.itemRecyclerview.setLayoutManager(new CustomGridLayoutManager(AppContext.getContext(), 2));
        // The holder is recycled, so the decoration is added only once; adding it on every bind
        // would stack the spacing.
        if(mBinding.itemRecyclerview.getItemDecorationCount()==0) {
            mBinding.itemRecyclerview.addItemDecoration(new GridSpacingItemDecoration(2,
                    AppContext.getContext().getResources().getDimensionPixelSize(R.dimen.dp_3),
                    AppContext.getContext().getResources().getDimensionPixelSize(R.dimen.dp_6), false));
        }
        mBinding.itemRecyclerview.setAdapter(adapter);
        // Action 0 carries the full list, including the cover album.
        RxView.clicks(mBinding.imgBlock, o -> notifyItemAction(0, t));
    }

    private void setFreeStatus(int freed) {
        if (freed == 0) {//vip
            mBinding.tvPayFlag.setVisibility(View.VISIBLE);
            mBinding.tvPayFlag.setBackground(AppContext.getContext().getResources().getDrawable(R.drawable.shape_flag_vip_8));
            mBinding.tvPayFlag.setText("VIP");
        } else if (freed == 1) {
            mBinding.tvPayFlag.setVisibility(View.GONE);
        } else {//限免
            mBinding.tvPayFlag.setVisibility(View.VISIBLE);
            mBinding.tvPayFlag.setBackground(AppContext.getContext().getResources().getDrawable(R.drawable.shape_flag_limit_free_8));
            mBinding.tvPayFlag.setText("限免");
        }
    }
}
