/*
 * Binds one home-page recommendation card for several content kinds, choosing the branch by the
 * mType fixed at construction and by the runtime class of the bound object. Album types share
 * setAlbumData, which sets the count label and the cover and records name and freed in fields; the
 * video, audio and e-book types set freed themselves. After the branch, bind always applies
 * setFreeStatus(freed) and writes name. Either field keeps its value from an earlier bind of the
 * same holder when the chosen branch does not reset it. Card and badge sizes are fixed once in the
 * constructor from dimens.
 */
package com.evrilix.htsoundpaint.ui.adapter.holder;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseViewHolder;
import com.evrilix.htsoundpaint.databinding.RecyItemHomePartBinding;
import com.evrilix.htsoundpaint.model.bean.Audio;
import com.evrilix.htsoundpaint.model.bean.EBook;
import com.evrilix.htsoundpaint.model.bean.HomeInfo;
import com.evrilix.htsoundpaint.model.bean.Video;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.weight.RxView;

import androidx.core.content.res.ResourcesCompat;

public class HomePartHolder<T> extends BaseViewHolder {
    public RecyItemHomePartBinding mBinding;
    public int mType = 0;
    private Context mContext;
    private Drawable leftDrawable;

    private int width;
    private int imgWidth;

    private int freed;
    private String name;
    /**
     * Optional {width, height} in pixels of the image area; null or fewer than two entries keeps
     * the sizes from the layout XML.
     */
    private int[] dimens;

    public HomePartHolder(Context context, RecyItemHomePartBinding viewDataBinding, View itemView, int type, int[] dimens) {
        super(itemView);
        mBinding = viewDataBinding;
        mType = type;
        mContext = context;
        leftDrawable = AppContext.getContext().getResources().getDrawable(R.mipmap.ic_listen_left);
        this.dimens = dimens;
        // The card size is the image size plus dp_6 on each side. The pay badge is 25.9% of the
        // card width, its height is 51.1% of that width, and its text is 63.6% of the badge
        // height. With dimens {300, 400} and dp_6 at 18px, the card is 336 wide, the badge is 87
        // by 44 and the text is 27.98px.
        if (dimens != null && dimens.length > 1) {
            int imgWidth = dimens[0] + AppContext.getContext().getResources().getDimensionPixelSize(R.dimen.dp_6) * 2;
            int imgHeight = dimens[1] + AppContext.getContext().getResources().getDimensionPixelSize(R.dimen.dp_6) * 2;
            mBinding.llItemRecommend.getLayoutParams().width = imgWidth;
            mBinding.llItemRecommend.getLayoutParams().height = imgHeight;
            int flagWith = (int) (1.0f * imgWidth * 0.259f);
            int flagHeight = (int) (1.0f * flagWith * 0.511f);
            mBinding.tvPayFlag.getLayoutParams().width = flagWith;
            mBinding.tvPayFlag.getLayoutParams().height = flagHeight;
            // COMPLEX_UNIT_PX makes the text follow the badge's pixel size instead of the user's
            // font-size scaling.
            mBinding.tvPayFlag.setTextSize(TypedValue.COMPLEX_UNIT_PX, flagHeight * 0.636f);
        }
    }

    @Override
    public void bind(Object t, int position) {
        // Types 0, 1 and 4 are shown as book albums: the count is suffixed with 本 and the cover
        // overlay icon is hidden.
        if (mType == 0 || mType == 1 || mType == 4) {
            if (t instanceof HomeInfo.Album) {
                HomeInfo.Album data = (HomeInfo.Album) t;
                setAlbumData(data, "本");
                mBinding.ivCover.setVisibility(View.GONE);
            }
        } else {
            // Any other type, or an object of the wrong class for its type, leaves the views and
            // freed as they were last bound.
            switch (mType) {
                case 6://video
                    // Video albums count in 集 and show the video flag icon over the cover.
                    if (t instanceof HomeInfo.Album) {
                        HomeInfo.Album data = (HomeInfo.Album) t;
                        setAlbumData(data, "集");
                        mBinding.ivCover.setVisibility(View.VISIBLE);
                        GlideUtil.intoDefault(mContext, R.mipmap.ic_video_flag, mBinding.ivCover);
                    }
                    break;
                case 7:
                    if (t instanceof Video) {
                        Video video = (Video) t;
                        freed = video.getFreed();//免费标识
                        String img = "";
                        // The picture base URL is prefixed only when a cover path is present.
                        if (!TextUtils.isEmpty(video.getCover())) {
                            img = AppContext.picUrl() + video.getCover();
                        }
                        GlideUtil.intoCorner(mContext, 8, img, mBinding.ivItemRecommNav);
                        mBinding.tvItemBooknum.setVisibility(View.GONE);
                        mBinding.ivVideoCover.setVisibility(View.VISIBLE);
                        mBinding.tvItemName.setVisibility(View.VISIBLE);
                        mBinding.tvItemName.setText(StringUtil.initValue(video.getTitle(), 1));
                    }
                    break;
                case 8:
                    // Audio albums mirror the video case but use the audio flag icon.
                    if (t instanceof HomeInfo.Album) {
                        HomeInfo.Album data = (HomeInfo.Album) t;
                        setAlbumData(data, "集");
                        mBinding.ivCover.setVisibility(View.VISIBLE);
                        GlideUtil.intoDefault(mContext, R.mipmap.ic_audio_flag, mBinding.ivCover);
                    }
                    break;
                case 9:
                    // Single audio items hide the count and, unlike albums, leave name and the
                    // visibility of tvItemNavName untouched.
                    if (t instanceof Audio) {
                        Audio audio = (Audio) t;
                        freed = audio.getFreed();//免费标识
                        String img = "";
                        if (!TextUtils.isEmpty(audio.getCover())) {
                            img = AppContext.picUrl() + audio.getCover();
                        }
                        GlideUtil.intoCorner(mContext, 8, img, mBinding.ivItemRecommNav);
                        mBinding.tvItemBooknum.setVisibility(View.GONE);
                        mBinding.ivCover.setVisibility(View.VISIBLE);
                        GlideUtil.intoDefault(mContext, R.mipmap.ic_audio_flag, mBinding.ivCover);
                    }
                    break;
                case 10:
                    if (t instanceof EBook) {
                        EBook ebook = (EBook) t;
                        freed = ebook.getFreed();//免费标识
                        GlideUtil.intoCorner(mContext, 8, AppContext.picUrl() + ebook.getPicresurl(), mBinding.ivItemRecommNav);
                        mBinding.tvItemBooknum.setVisibility(View.GONE);
                    }
                    break;
            }
        }
        // This runs for every type, so a branch that did not set freed reuses the previous value;
        // on a fresh holder that value is 0, which shows the VIP badge.
        setFreeStatus(freed);
        // name changes only in setAlbumData, so for types 7, 9 and 10 this shows whatever album
        // this holder last bound, or null on a holder that never bound one.
        mBinding.tvItemNavName.setText(StringUtil.initValue(name, 1));

        // Action 0 carries the bound object itself, whatever its class.
        RxView.clicks(mBinding.llItemRecommend, o -> notifyItemAction(0, t));
    }

    /**
     * Shows the count only when it is above 1, so 3 gives 3本 or 3集 and 1 hides the label. It also
     * hides the nav name view, loads the rounded cover, and stores name and freed for bind to
     * apply afterwards.
     */
    private void setAlbumData(HomeInfo.Album data, String unit) {
        if (data.getBooknum() > 1) {
            mBinding.tvItemBooknum.setVisibility(View.VISIBLE);
            mBinding.tvItemBooknum.setText(data.getBooknum() + unit);
        } else {
            mBinding.tvItemBooknum.setVisibility(View.GONE);
        }
        mBinding.tvItemNavName.setVisibility(View.GONE);
        GlideUtil.intoCorner(mContext, 8, AppContext.picUrl() + data.getPicresurl(),
                mBinding.ivItemRecommNav);

        // These are stored rather than applied here because bind writes both after the branch, for
        // every type.
        name = data.getName();
        freed = data.getFreed();//免费标识

    }

    /**
     * Maps freed to the pay badge: 0 shows VIP, 1 hides the badge, and any other value shows 限免.
     * The typeface is set in every branch because a recycled view keeps the previous one.
     */
    private void setFreeStatus(int freed) {
        if (freed == 0) {//vip
            mBinding.tvPayFlag.setVisibility(View.VISIBLE);
            mBinding.tvPayFlag.setBackground(AppContext.getContext().getResources().getDrawable(R.drawable.shape_flag_vip_8));
            mBinding.tvPayFlag.setText("VIP");
            Typeface tf = ResourcesCompat.getFont(AppContext.getContext(), R.font.fzdsh125jw);
            mBinding.tvPayFlag.setTypeface(tf);
        } else if (freed == 1) {
            mBinding.tvPayFlag.setVisibility(View.GONE);
            Typeface tf = ResourcesCompat.getFont(AppContext.getContext(), R.font.fzlantyk_db);
            mBinding.tvPayFlag.setTypeface(tf);
        } else {//限免
            mBinding.tvPayFlag.setVisibility(View.VISIBLE);
            mBinding.tvPayFlag.setBackground(AppContext.getContext().getResources().getDrawable(R.drawable.shape_flag_limit_free_8));
            mBinding.tvPayFlag.setText("限免");
            Typeface tf = ResourcesCompat.getFont(AppContext.getContext(), R.font.fzlantyk_db);
            mBinding.tvPayFlag.setTypeface(tf);
        }
    }
}
