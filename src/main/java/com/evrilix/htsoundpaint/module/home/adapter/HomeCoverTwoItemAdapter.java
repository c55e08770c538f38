/*
 * Binds one cover cell whose content depends on the item's showType. convert stores the holder's
 * binding in vb and applies the width and badge sizes from the constructor. A switch then casts
 * the data to the type expected for that showType and sets the cover image, corner flag icon,
 * count badge, free badge and nav-name visibility. Album show types share setAlbumData, which logs
 * the exposure and fills the count, cover and free badge; the video, audio, e-book and banner
 * branches do this inline. The name and freed fields hold the last values a branch read, and the
 * nav-name text is set from name after the switch. When the showType and data type disagree, no
 * branch body runs.
 */
package com.evrilix.htsoundpaint.module.home.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.databinding.RecyItemCoverAudioBinding;
import com.evrilix.htsoundpaint.model.bean.Audio;
import com.evrilix.htsoundpaint.model.bean.EBook;
import com.evrilix.htsoundpaint.model.bean.HomeInfo;
import com.evrilix.htsoundpaint.model.bean.ProductAlbum;
import com.evrilix.htsoundpaint.model.bean.Video;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingAdapter;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingHolder;
import com.evrilix.htsoundpaint.ui.adapter.brvah.entity.ProviderMultiEntity;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.MobclickAgentUtils;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;

public class HomeCoverTwoItemAdapter extends BaseBindingAdapter<ProviderMultiEntity, RecyItemCoverAudioBinding> {
    private RecyItemCoverAudioBinding vb;
    private int freed;
    private int width;
    private int radius;
    private int rightMargin;
    private String name;
    private int minWidth;

    /**
     * Each size is the design value times the factor ViewUtils returns for 1180, truncated. With a
     * factor of 1.5 this gives width 309, radius 30, badge margins 15 and minimum badge width 81.
     */
    public HomeCoverTwoItemAdapter(int layoutResId) {
        super(layoutResId);
        float scale = ViewUtils.getWidthScaleForPad(1180);
        width = (int) (206 * scale);
        radius = (int) (20 * scale);
        rightMargin = (int) (10 * scale);
        minWidth = (int) (54 * scale);
    }

    private void initItemView() {
        vb.llItemRecommend.getLayoutParams().width = width;
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) vb.tvItemBooknum.getLayoutParams();
        layoutParams.rightMargin = rightMargin;
        layoutParams.bottomMargin = rightMargin;
        vb.tvItemBooknum.setMinWidth(minWidth);
    }

    /**
     * The exposure is logged first, using the album's own type and id. The count badge shows only
     * when booknum is above 1, so 5 shows "5" plus the unit and 1 hides it. The nav name is hidden
     * here, and case 8 turns it back on afterwards for non-tablets.
     */
    private void setAlbumData(HomeInfo.Album album){
        //友盟统计
        MobclickAgentUtils.eventResExposure(getContext(), album.getType(), album.getAlbumid());
        String unit = album.getType() == 0 ? "本" : "集";
        vb.tvItemBooknum.setText(album.getBooknum() + unit);
        vb.tvItemBooknum.setVisibility(album.getBooknum() > 1 ? View.VISIBLE : View.GONE);
        vb.tvItemNavName.setVisibility(View.GONE);
        GlideUtil.intoCornerForPx(getContext(), radius, AppContext.picUrl()+ album.getPicresurl(), vb.ivItemCover);
        name = album.getName();
        freed = album.getFreed();
        setFreeStatus(freed);
    }

    /**
     * Statuses 0 and 2 show their own badge image, loaded with the scaled radius in the first and
     * third corner-array entries. Every other value hides the badge view.
     */
    private void setFreeStatus(int free){
        switch (free){
            case 0://vip
                vb.ivFreed.setVisibility(View.VISIBLE);
                GlideUtil.intoCorner(getContext(), new float[]{radius, 0, radius, 0}, R.mipmap.ic_freed_vip,vb.ivFreed);
                break;
            case 2://免费领取
                vb.ivFreed.setVisibility(View.VISIBLE);
                GlideUtil.intoCorner(getContext(), new float[]{radius, 0, radius, 0}, R.mipmap.ic_freed_limited_exemption, vb.ivFreed);
                break;
            default:
                vb.ivFreed.setVisibility(View.GONE);
        }
    }

    @Override
    public void convert(BaseBindingHolder<RecyItemCoverAudioBinding> holder, ProviderMultiEntity item) {
        vb = holder.getViewBinding();
        item.getDimens();
        Object data = item.getData();
        initItemView();
        // Each branch sets visibilities explicitly, which overwrites whatever an earlier bind of
        // the same view left in place.
        switch (item.getShowType()) {
            // These show types draw a plain album cover with no flag icon over it.
            case 0:
            case 1:
            case 4:
                if (data instanceof HomeInfo.Album) {
                    setAlbumData((HomeInfo.Album) data);
                    vb.ivCover.setVisibility(View.GONE);
                }
                break;
            // Product albums use getCover rather than picresurl and get no badges and no exposure
            // event. Their nav name is visible only when DensityUtil reports a non-tablet.
            case 19:
                if (data instanceof ProductAlbum) {
                    ProductAlbum album = (ProductAlbum) data;
                    name = album.getName();
                    GlideUtil.intoCornerForPx(getContext(), radius, AppContext.picUrl()+ album.getCover(), vb.ivItemCover);
                    vb.ivCover.setVisibility(View.GONE);
                    vb.ivFreed.setVisibility(View.GONE);
                    vb.tvItemNavName.setVisibility(DensityUtil.isTablet(getContext()) ? View.GONE : View.VISIBLE);
                    vb.tvItemBooknum.setVisibility(View.GONE);
                }
                break;
            // The exposure is logged with a fixed type of 1 and the video's album id. An empty
            // cover gives an empty URL instead of picUrl() alone. The corner radius is a fixed 8
            // rather than the scaled radius.
            case 7:
                if (data instanceof Video) {
                    Video video = (Video) data;
                    MobclickAgentUtils.eventResExposure(getContext(), 1, video.getAlbumid());
                    freed = video.getFreed();
                    String url = "";
                    if (!TextUtils.isEmpty(video.getCover())) {
                        url = AppContext.picUrl() + video.getCover();
                    }
                    GlideUtil.intoCorner(getContext(), 8, url, vb.ivItemCover);
                    setFreeStatus(freed);
                }
                break;
            // This is the same album binding as types 0, 1 and 4, plus a video flag icon over the
            // cover.
            case 6:
                if (data instanceof HomeInfo.Album) {
                    setAlbumData((HomeInfo.Album) data);
                    vb.ivCover.setVisibility(View.VISIBLE);
                    GlideUtil.intoDefault(getContext(), R.mipmap.ic_video_flag, vb.ivCover);
                }
                break;
            // The exposure uses a fixed type of 2. An empty cover gives an empty URL, and the
            // count badge is hidden so only the free badge and audio flag appear.
            case 9:
                if (data instanceof Audio) {
                    Audio audio = (Audio) data;
                    MobclickAgentUtils.eventResExposure(getContext(), 2, audio.getAlbumid());
                    freed = audio.getFreed();
                    String url = "";
                    if (!TextUtils.isEmpty(audio.getCover())) {
                        url = AppContext.picUrl() + audio.getCover();
                    }
                    GlideUtil.intoCorner(getContext(), 8, url, vb.ivItemCover);
                    setFreeStatus(freed);
                    vb.tvItemBooknum.setVisibility(View.GONE);
                    vb.ivCover.setVisibility(View.VISIBLE);
                    GlideUtil.intoDefault(getContext(), R.mipmap.ic_audio_flag, vb.ivCover);
                }
                break;
            // setAlbumData hides the nav name first, so this line decides its final state: visible
            // on non-tablets and hidden on tablets.
            case 8:
                if (data instanceof HomeInfo.Album) {
                    setAlbumData((HomeInfo.Album) data);
                    vb.tvItemNavName.setVisibility(!DensityUtil.isTablet(getContext()) ? View.VISIBLE : View.GONE);
                    vb.ivCover.setVisibility(View.VISIBLE);
                    GlideUtil.intoDefault(getContext(), R.mipmap.ic_audio_flag, vb.ivCover);
                }
                break;
            // The banner's free value is read, but the badge is hidden regardless of it. The image
            // comes from getSquareUrl, and no exposure is logged.
            case 11:
                if (data instanceof HomeInfo.Banner) {
                    HomeInfo.Banner banner = (HomeInfo.Banner) data;
                    freed = banner.getFreed();
                    vb.ivFreed.setVisibility(View.GONE);
                    GlideUtil.intoCorner(getContext(), 8, AppContext.picUrl() + banner.getSquareUrl(), vb.ivItemCover);
                    vb.ivCover.setVisibility(View.VISIBLE);
                    GlideUtil.intoDefault(getContext(), R.mipmap.ic_course_flag, vb.ivCover);
                    vb.tvItemBooknum.setVisibility(View.GONE);
                }
                break;
            // The exposure is logged with a fixed type of 0, then the free badge is set from the
            // book. Both the count badge and the flag icon are hidden.
            case 10:
                if (data instanceof EBook) {
                    EBook book = (EBook) data;
                    MobclickAgentUtils.eventResExposure(getContext(), 0, book.getAlbumid());
                    freed = book.getFreed();
                    setFreeStatus(freed);
                    vb.tvItemBooknum.setVisibility(View.GONE);
                    GlideUtil.intoCorner(getContext(), 8, AppContext.picUrl() + book.getPicresurl(), vb.ivItemCover);
                    vb.ivCover.setVisibility(View.GONE);
                    vb.tvItemBooknum.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
        // This runs for every showType, including the default case, so the text comes from
        // whatever name holds after the switch.
        vb.tvItemNavName.setText(StringUtil.initValue(name, 1));
    }
}
