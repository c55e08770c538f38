/*
 * Generic cover card whose bind casts the item according to mType (0 to 10), fixed when the holder
 * is built. Each case sets the name width, loads the cover, optionally shows a count, reports an
 * exposure through MobclickAgentUtils.eventResExposure, and records the item's freed value. After
 * the switch, a recorded freed value drives the ivFreed badge through ImageViewUtil.setFreeStatus,
 * using a 14 dp radius on tablets and 8 dp otherwise. The constructor sizes the badge from
 * imgWidth and, when dimens are given, resizes the cover and badge again. Taps on llItemRecommend
 * pass the bound item to notifyItemAction(0, bean).
 */
package com.evrilix.htsoundpaint.ui.adapter.holder;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseViewHolder;
import com.evrilix.htsoundpaint.databinding.RecyItemCoverBinding;
import com.evrilix.htsoundpaint.model.bean.AlbumInfo;
import com.evrilix.htsoundpaint.model.bean.Audio;
import com.evrilix.htsoundpaint.model.bean.CollectBean;
import com.evrilix.htsoundpaint.model.bean.EBook;
import com.evrilix.htsoundpaint.model.bean.HomeInfo;
import com.evrilix.htsoundpaint.model.bean.Video;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageViewUtil;
import com.evrilix.htsoundpaint.util.MobclickAgentUtils;
import com.evrilix.htsoundpaint.weight.RxView;

import androidx.core.content.res.ResourcesCompat;

public class CoverHolder<T> extends BaseViewHolder<T> {
    private int width;
    private int imgWidth;
    /**
     * Selects the switch case in bind. The bound item must be the type that case casts to, or the
     * cast throws ClassCastException. Because mType never changes per holder, views a case never
     * touches keep their layout defaults.
     */
    public int mType = 0;

    public RecyItemCoverBinding mBinding;
    private Context mContext;
    private Drawable leftDrawable;
    private int radius;
    /**
     * Cases 1 and 10, and case 7 on tablets, index this array even if it is null. Holders of those
     * types therefore need at least two entries.
     */
    private int[] mDimens;


    public CoverHolder(Context context, RecyItemCoverBinding binding, View view, int type, int imgWidth, int[] mDimens) {
        super(view);
        this.mBinding = binding;
        this.mType = type;
        this.imgWidth = imgWidth;
        this.width = imgWidth + AppContext.getContext().getResources().getDimensionPixelSize(R.dimen.dp_12);
        this.mContext = context;
        this.leftDrawable = AppContext.getContext().getResources().getDrawable(R.mipmap.ic_listen_left);
        this.mDimens = mDimens;


        // The initial badge is 28.6% of imgWidth, with height 0.541 of that: imgWidth 300 gives 85
        // px by 45 px. When dimens are given, setImageSize below replaces this.
        int width = (int) (this.imgWidth * 0.286);
        mBinding.ivFreed.getLayoutParams().width = width;
        mBinding.ivFreed.getLayoutParams().height = (int) (width * 0.541f);

        // The corner radius passed to every setFreeStatus call in bind.
        if(DensityUtil.isTablet(mContext)){
            radius = DensityUtil.dip2px(context,14);
        }else {
            radius = DensityUtil.dip2px(context, 8);
        }

        if (mDimens != null) {
            setImageSize(mDimens[0], mDimens[1]);
        }
    }

    /**
     * 设置免费状态视图
     */
    private void setFreeStatus(int free) {

        // A value of 0 shows a VIP flag in the fzdsh125jw font, and 1 hides the flag. A value of
        // 2, and any other value, shows the limit-free flag. Both use the fzlantyk_db font.
        switch (free) {
            case 0://需要充值VIP
                mBinding.tvPayFlag.setVisibility(View.VISIBLE);
                mBinding.tvPayFlag.setBackground(AppContext.getContext().getResources().getDrawable(R.drawable.shape_flag_vip_8));
                mBinding.tvPayFlag.setText("VIP");
                Typeface tf1 = ResourcesCompat.getFont(AppContext.getContext(), R.font.fzdsh125jw);
                mBinding.tvPayFlag.setTypeface(tf1);

                break;
            case 1://免费
                mBinding.tvPayFlag.setVisibility(View.GONE);
                Typeface tf2 = ResourcesCompat.getFont(AppContext.getContext(), R.font.fzlantyk_db);
                mBinding.tvPayFlag.setTypeface(tf2);
                break;
            case 2://限免
            default:
                mBinding.tvPayFlag.setVisibility(View.VISIBLE);
                mBinding.tvPayFlag.setBackground(AppContext.getContext().getResources().getDrawable(R.drawable.shape_flag_limit_free_8));
                mBinding.tvPayFlag.setText("限免");
                Typeface tf3 = ResourcesCompat.getFont(AppContext.getContext(), R.font.fzlantyk_db);
                mBinding.tvPayFlag.setTypeface(tf3);
                break;
        }
    }

    /**
     * The cover's layout params are cast to FrameLayout.LayoutParams, so ivItemCover must sit in a
     * FrameLayout. The badge uses 28.6% of the width on phones and 25% on tablets, with height
     * 0.545 of that. A 400 px item gives 114 by 62 px on a phone and 100 by 54 px on a tablet.
     */
    private void setImageSize(int itemWidth, int itemHeight) {

        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mBinding.ivItemCover.getLayoutParams();
        lp.width = itemWidth;
        lp.height = itemHeight;

        //更新vip图片大小，默认按宽的0.286计算
        int imgw = (int) (itemWidth * 0.286);

        if (DensityUtil.isTablet(AppContext.getContext())) {
            imgw = (int) (itemWidth * 0.25);
        }

        int imgh = (int) (imgw * 0.545f);
        mBinding.ivFreed.getLayoutParams().width = imgw;
        mBinding.ivFreed.getLayoutParams().height = imgh;
    }


    @Override
    public void bind(T bean) {
        // -1 means no value was recorded. The default case leaves it, so the badge is not touched.
        int freed = -1;
        switch (mType) {
            case 0:
                mBinding.tvItemNavName.getLayoutParams().width = imgWidth;

                // Cases 0 and 7 both cast to AlbumInfo.Book and report code 0 with the album id.
                String url = AppContext.picUrl() + ((AlbumInfo.Book) bean).getPicresurl();

                GlideUtil.intoCorner(mContext, 16, url, mBinding.ivItemCover);
                freed = ((AlbumInfo.Book) bean).getFreed();

                MobclickAgentUtils.eventResExposure(mContext, 0, ((AlbumInfo.Book) bean).getAlbumid());
                break;
            case 1:
                int r = 16;
                // This case sizes the name and cover from mDimens instead of imgWidth. The corner
                // is 20 on tablets and 16 otherwise.
                mBinding.tvItemNavName.getLayoutParams().width = mDimens[0];

                HomeInfo.Album album = (HomeInfo.Album) bean;
                MobclickAgentUtils.eventResExposure(mContext, 2, album.getAlbumid());

                freed = album.getFreed();
                String cover = AppContext.picUrl() + album.getPicresurl();

                GlideUtil.intoCorner(mContext, DensityUtil.isTablet(AppContext.getContext()) ? 20 : r, cover, mDimens[0], mDimens[1], mBinding.ivItemCover);

                mBinding.ivCover.setVisibility(View.VISIBLE);
                GlideUtil.intoDefault(mContext, R.mipmap.ic_audio_flag, mBinding.ivCover);

                mBinding.tvItemNavName.setVisibility(View.VISIBLE);
                mBinding.tvItemNavName.setText(album.getName());

                // The count text comes straight from getNum(). It is shown only when that text is
                // non-empty and getBooknum() is above 1; otherwise the view is hidden.
                if(!TextUtils.isEmpty(album.getNum()) && album.getBooknum()>1){
                    mBinding.tvItemBooknum.setVisibility(View.VISIBLE);
                    String num = album.getNum();
                    mBinding.tvItemBooknum.setText(num);
                }else {
                    mBinding.tvItemBooknum.setVisibility(View.GONE);
                }

                if (album.getType() == 1) {
                    mBinding.ivCover.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                mBinding.tvItemNavName.getLayoutParams().width = imgWidth;

                Audio audio = (Audio) bean;
                MobclickAgentUtils.eventResExposure(mContext, 2, audio.getAlbumid());

                String audiourl = AppContext.picUrl() + audio.getCover();
                freed = audio.getFreed();

                // Audio covers get corner 16 at the view's own size, plus the audio flag overlay
                // in ivCover.
                GlideUtil.intoCorner(mContext, 16, audiourl, mBinding.ivItemCover);
                mBinding.ivCover.setVisibility(View.VISIBLE);

                GlideUtil.intoDefault(mContext, R.mipmap.ic_audio_flag, mBinding.ivCover);
                break;
            case 3:
                mBinding.tvItemNavName.getLayoutParams().width = imgWidth;

                CollectBean.Collect collectBook = (CollectBean.Collect) bean;

                MobclickAgentUtils.eventResExposure(mContext, 0, collectBook.getResid());

                // The count shows only above one item. A booknum of 3 shows "3本", and 1 or less
                // hides the view.
                if (collectBook.getBooknum() > 1) {
                    mBinding.tvItemBooknum.setVisibility(View.VISIBLE);
                    String bookNum = collectBook.getBooknum() + "本";
                    mBinding.tvItemBooknum.setText(bookNum);
                } else {
                    mBinding.tvItemBooknum.setVisibility(View.GONE);
                }


                String bookurl = AppContext.picUrl() + collectBook.getPicresurl();
                freed = collectBook.getFreed();

                GlideUtil.intoCorner(mContext, 16, bookurl, mBinding.ivItemCover);
                break;
            case 4:
                mBinding.tvItemNavName.getLayoutParams().width = imgWidth;
                CollectBean.Collect collectAudio = (CollectBean.Collect) bean;

                MobclickAgentUtils.eventResExposure(mContext, 2, collectAudio.getResid());

                // Same rule as case 3, but with the "集" suffix. A booknum of 12 shows "12集".
                if (collectAudio.getBooknum() > 1) {
                    mBinding.tvItemBooknum.setVisibility(View.VISIBLE);
                    String audioNum = collectAudio.getBooknum() + "集";
                    mBinding.tvItemBooknum.setText(audioNum);
                } else {
                    mBinding.tvItemBooknum.setVisibility(View.GONE);
                }

                String audioCover = AppContext.picUrl() + collectAudio.getPicresurl();
                freed = collectAudio.getFreed();

                GlideUtil.intoCorner(mContext, 16, audioCover, mBinding.ivItemCover);
                mBinding.ivCover.setVisibility(View.VISIBLE);

                GlideUtil.intoDefault(mContext, R.mipmap.ic_audio_flag, mBinding.ivCover);
                break;
            case 5:
                mBinding.tvItemNavName.getLayoutParams().width = imgWidth;
                CollectBean.Collect collectVideo = (CollectBean.Collect) bean;
                // Collected videos report code 1 and overlay the video flag instead of the audio
                // flag.
                MobclickAgentUtils.eventResExposure(mContext, 1, collectVideo.getResid());

                if (collectVideo.getBooknum() > 1) {
                    mBinding.tvItemBooknum.setVisibility(View.VISIBLE);
                    String videoNum = collectVideo.getBooknum() + "集";
                    mBinding.tvItemBooknum.setText(videoNum);
                } else {
                    mBinding.tvItemBooknum.setVisibility(View.GONE);
                }

                String videoCover = AppContext.picUrl() + collectVideo.getPicresurl();
                freed = collectVideo.getFreed();

                GlideUtil.intoCorner(mContext, 16, videoCover, mBinding.ivItemCover);
                mBinding.ivCover.setVisibility(View.VISIBLE);
                GlideUtil.intoDefault(mContext, R.mipmap.ic_video_flag, mBinding.ivCover);
                break;
            case 6:
                mBinding.tvItemNavName.getLayoutParams().width = imgWidth;
                AlbumInfo info = (AlbumInfo) bean;
                // The exposure code comes from the item's own getType(), not from a fixed value.
                MobclickAgentUtils.eventResExposure(mContext, info.getType(), info.getAlbumid());
                //是否收费
                freed = info.getFreed();

                if (info.getBooknum() > 1) {
                    mBinding.tvItemBooknum.setVisibility(View.VISIBLE);
                    String infoNum = info.getBooknum() + "本";
                    mBinding.tvItemBooknum.setText(infoNum);
                } else {
                    mBinding.tvItemBooknum.setVisibility(View.GONE);
                }

                String cover1 = AppContext.picUrl() + info.getPicresurl();
                //防止加载同一张图片，比较图片cover地址。
                if (!cover1.equals(mBinding.ivItemCover.getTag(R.id.iv_item_cover))) {

                    GlideUtil.intoCorner(mContext, 16, cover1, mBinding.ivItemCover);

                    mBinding.ivItemCover.setTag(R.id.iv_item_cover, cover1);
                }

                break;
            case 7://书籍
                String cover_book = AppContext.picUrl() + ((AlbumInfo.Book) bean).getPicresurl();

                freed = ((AlbumInfo.Book) bean).getFreed();

                MobclickAgentUtils.eventResExposure(mContext, 0, ((AlbumInfo.Book) bean).getAlbumid());

                int readStatus = ((AlbumInfo.Book) bean).getReadStatus();
                // Only readStatus 1 shows the read marker; any other value hides it.
                mBinding.ivReadStatus.setVisibility(readStatus == 1 ? View.VISIBLE : View.GONE);//1表示读过

                // On phones the cover is laid out from imgWidth with the constants 105 and 122. On
                // tablets it takes mDimens directly.
                if(!DensityUtil.isTablet(mContext)) {
                    mBinding.tvItemNavName.getLayoutParams().width = imgWidth;
                    ImageViewUtil.setImageSizeForWidth(mContext, 2, imgWidth, 16,105,122,mBinding.ivItemCover, cover_book);
                }else {
                    mBinding.ivItemCover.getLayoutParams().width = mDimens[0];
                    mBinding.ivItemCover.getLayoutParams().height = mDimens[1];

                    ImageViewUtil.setImageSize(mContext, 2, 16, mBinding.ivItemCover, cover_book);
                }

                break;
            case 8:
                mBinding.tvItemNavName.getLayoutParams().width = imgWidth;
                HomeInfo.Album ebookAlbum = (HomeInfo.Album) bean;
                // Like case 6, the exposure code comes from the item's type. Here the cover is
                // sized from imgWidth with the constants 106 and 123.
                MobclickAgentUtils.eventResExposure(mContext, ebookAlbum.getType(), ebookAlbum.getAlbumid());
                //是否收费
                freed = ebookAlbum.getFreed();

                if (ebookAlbum.getBooknum() > 1) {
                    mBinding.tvItemBooknum.setVisibility(View.VISIBLE);
                    String ebookNum = ebookAlbum.getBooknum() + "本";
                    mBinding.tvItemBooknum.setText(ebookNum);
                } else {
                    mBinding.tvItemBooknum.setVisibility(View.GONE);
                }

                String cover2 = AppContext.picUrl() + ebookAlbum.getPicresurl();

                ImageViewUtil.setImageSizeForWidth(mContext, 2, imgWidth, 16,106,123,mBinding.ivItemCover, cover2);

                break;
            case 9://视频
                mBinding.tvItemNavName.getLayoutParams().width = imgWidth;
                Video video = (Video) bean;
                MobclickAgentUtils.eventResExposure(mContext, 1, video.getAlbumid());

                String videourl1 = AppContext.picUrl() + video.getCover();
                freed = video.getFreed();

                GlideUtil.intoCorner(mContext, 16, videourl1, mBinding.ivItemCover);
                // ivVideoCover is made visible here and is not changed by any other case.
                mBinding.ivVideoCover.setVisibility(View.VISIBLE);
                break;
            case 10://电子书籍
                MobclickAgentUtils.eventResExposure(mContext, 0, ((EBook) bean).getAlbumid());

                String ebookcover = AppContext.picUrl() + ((EBook) bean).getPicresurl();
                freed = ((EBook) bean).getFreed();


                // The cover size comes from mDimens before the image is requested. This case does
                // not set the name width.
                mBinding.ivItemCover.getLayoutParams().width = mDimens[0];
                mBinding.ivItemCover.getLayoutParams().height = mDimens[1];

                ImageViewUtil.setImageSize(mContext, 2, 16, mBinding.ivItemCover, ebookcover);

                break;
            default:
                break;
        }

        // Only cases that recorded a freed value update the badge.
        if(freed !=-1) {
            ImageViewUtil.setFreeStatus(freed, mBinding.ivFreed, radius);
        }


        //点击事件
        RxView.clicks(mBinding.llItemRecommend, view -> notifyItemAction(0, bean));

    }

}
