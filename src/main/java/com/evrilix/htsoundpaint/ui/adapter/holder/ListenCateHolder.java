/*
 * Binds one album or video entry of a home listing to a card. It logs an exposure event, makes the
 * cover square at the width given at construction, and loads the cover from an absolute or
 * server-relative URL. It then fills in the name, description and episode count, overlays the
 * free-status badge and a video or audio marker, and reports a tap on the row as action 0 with the
 * bound album.
 */
package com.evrilix.htsoundpaint.ui.adapter.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseViewHolder;
import com.evrilix.htsoundpaint.databinding.RecyItemListenTypeBinding;
import com.evrilix.htsoundpaint.model.bean.HomeInfo;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageViewUtil;
import com.evrilix.htsoundpaint.util.MobclickAgentUtils;
import com.evrilix.htsoundpaint.weight.RxView;

public class ListenCateHolder extends BaseViewHolder<HomeInfo.Album> {
    public RecyItemListenTypeBinding mBinding;
    /**
     * Cover edge length in pixels; used as the cover's height and passed to ImageViewUtil as its
     * target width.
     */
    private int width;
    private Context mContext;
    /**
     * 8dp converted to pixels once here, then handed to ImageViewUtil.setFreeStatus on every bind.
     */
    private int radius;

    public ListenCateHolder(Context context, RecyItemListenTypeBinding binding, View itemView, int width) {
        super(itemView);
        mBinding = binding;
        this.width = width;
        mContext = context;
        radius = DensityUtil.dip2px(context, 8.0F);
    }

    /**
     * 免费类型，0:收费；1:免费；其他:限免
     */
    private void setFreeStatus(int status) {
        if (status == 0) {
            mBinding.tvPayFlag.setVisibility(View.VISIBLE);
            mBinding.tvPayFlag.setBackground(AppContext.getContext().getResources().getDrawable(R.drawable.shape_flag_vip_8));
            mBinding.tvPayFlag.setText("VIP");
        } else if(status == 1) {
            mBinding.tvPayFlag.setVisibility(View.GONE);
        }else {
            mBinding.tvPayFlag.setVisibility(View.VISIBLE);
            mBinding.tvPayFlag.setBackground(AppContext.getContext().getResources().getDrawable(R.drawable.shape_flag_limit_free_8));
            mBinding.tvPayFlag.setText("限免");
        }
    }

    @Override
    public void bind(HomeInfo.Album item) {
        // This runs on every bind, so a card that is scrolled away and back is reported again.
        MobclickAgentUtils.eventResExposure(mContext, item.getType(), item.getAlbumid());
        mBinding.ivItemCover.getLayoutParams().height = width;
        String url = "";
        // A path that already contains "http" is used as is; anything else, e.g. "a/b.jpg",
        // becomes AppContext.picUrl() + "a/b.jpg".
        if (item.getPicresurl().contains("http")){
            url = item.getPicresurl();
        } else {
            url = AppContext.picUrl() + item.getPicresurl();
        }
        // The phone and tablet calls differ only in the two trailing size arguments, 94 versus
        // 120.
        if (!DensityUtil.isTablet(AppContext.getContext())) {
            ImageViewUtil.setImageSizeForWidth(mContext, 2, width, 8, 94, 94, mBinding.ivItemCover, url);
        } else {
            ImageViewUtil.setImageSizeForWidth(mContext, 2, width, 8, 120, 120, mBinding.ivItemCover, url);
        }
        mBinding.tvName.setText(item.getName());
        mBinding.tvIntro.setText(item.getDescription());
        // The count label is hidden when the text is empty or exactly "0集"; any other text, e.g.
        // "12集", is shown verbatim.
        if (TextUtils.isEmpty(item.getNum()) || "0集".equals(item.getNum())) {
            mBinding.tvItemBooknum.setVisibility(View.GONE);
        } else {
            mBinding.tvItemBooknum.setVisibility(View.VISIBLE);
            mBinding.tvItemBooknum.setText(item.getNum());
        }
        ImageViewUtil.setFreeStatus(item.getFreed(), mBinding.ivFree, radius);
        // Type 1 gets the video marker and every other type gets the audio one; both branches make
        // the marker visible.
        if (item.getType() == 1) {//视频
            mBinding.ivCover.setVisibility(View.VISIBLE);
            GlideUtil.intoDefault(mContext, R.mipmap.ic_video_flag, mBinding.ivCover);
        } else {//音频
            mBinding.ivCover.setVisibility(View.VISIBLE);
            GlideUtil.intoDefault(mContext, R.mipmap.ic_audio_flag, mBinding.ivCover);
        }
        RxView.clicks(mBinding.llItem, obj -> {
            notifyItemAction(0, item);
        });
    }
}
