/*
 * Binds one two-column cover cell of the found list. convert stores the holder's binding, resets
 * the count badge layout through initItemView, then picks a branch from the item's showType and
 * the runtime class of its data object. Album branches go through setAlbumData, which fills the
 * count badge, the cover, the exposure event and the shared name and freed fields. The video,
 * audio, ebook, course-banner and product branches set the same views directly. setFreeStatus
 * turns freed into the corner tag, and the last step writes whatever the name field then holds
 * into tvItemNavName.
 */
package com.evrilix.htsoundpaint.module.home.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.api.Constants;
import com.evrilix.htsoundpaint.databinding.RecyItemCoverAudioBinding;
import com.evrilix.htsoundpaint.model.bean.Audio;
import com.evrilix.htsoundpaint.model.bean.EBook;
import com.evrilix.htsoundpaint.model.bean.HomeInfo;
import com.evrilix.htsoundpaint.model.bean.ProductAlbum;
import com.evrilix.htsoundpaint.model.bean.Video;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingHolder;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingItemProvider;
import com.evrilix.htsoundpaint.ui.adapter.brvah.entity.ProviderMultiEntity;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.MobclickAgentUtils;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;

public class HomeCoverTwoItemProvider extends BaseBindingItemProvider<ProviderMultiEntity, RecyItemCoverAudioBinding> {

    private RecyItemCoverAudioBinding vb;
    /**
     * Each size is a fraction of ViewUtils.getWidthForDiff, measured once per provider instance
     * and truncated by the int cast; for a width of 1000 px this gives radius 42, rightMargin 13,
     * minWidth 114 and textsize 32.
     */
    private int radius = (int) (0.042f * ViewUtils.getWidthForDiff(AppContext.getContext()));
    private int rightMargin = (int) (0.013f * ViewUtils.getWidthForDiff(AppContext.getContext()));
    private int minWidth = (int) (0.114f * ViewUtils.getWidthForDiff(AppContext.getContext()));
    private int textsize = (int) (0.032f * ViewUtils.getWidthForDiff(AppContext.getContext()));

    /**
     * Overwritten by each content branch before setFreeStatus reads it; the course-banner branch
     * stores it but hides the tag without calling setFreeStatus.
     */
    private int freed; //付费标签判断
    /**
     * Shared across binds and not reset before the switch, so the text set at the end of convert
     * comes from the last branch that assigned it.
     */
    private String name;

    @Override
    public void onViewHolderCreated(BaseViewHolder viewHolder, int viewType) {
        super.onViewHolderCreated(viewHolder, viewType);
    }

    @Override
    public void convert(BaseBindingHolder<RecyItemCoverAudioBinding> holder, ProviderMultiEntity item) {
        // Kept in a field because initItemView, setAlbumData and setFreeStatus read vb, so they
        // must run only after this assignment in the same call.
        vb = holder.getViewBinding();
        item.getDimens();
        Object obj = item.getData();
        // Reapplies the badge margins and minimum width on every bind, before any branch changes
        // the badge text or visibility.
        initItemView();
        int showType = item.getShowType();
        // A branch acts only when the data object has the expected class; for showTypes 2, 3 and
        // 5, unlisted values or a class mismatch, the views keep what earlier binds left in them.
        switch (showType) {
            case 0:
            case 1:
                if (obj instanceof HomeInfo.Album) {
                    setAlbumData((HomeInfo.Album) obj);
                    // Albums of showTypes 0, 1 and 4 show no type flag, so the ivCover overlay is
                    // hidden.
                    vb.ivCover.setVisibility(View.GONE);
                }
                break;
            case 2:
                break;
            case 3:
                break;
            case 4:
                if (obj instanceof HomeInfo.Album) {
                    setAlbumData((HomeInfo.Album) obj);
                    vb.ivCover.setVisibility(View.GONE);
                }
                break;
            case 5:
                break;
            case 7:
                //视频
                if (obj instanceof Video) {
                    Video video = (Video) obj;
                    // Exposure kind is 1 for video, 2 for audio and 0 for ebooks below, while
                    // albums pass their own type.
                    MobclickAgentUtils.eventResExposure(getContext(), 1, video.getAlbumid());
                    freed = video.getFreed();
                    // With no cover the url stays empty instead of being prefixed with the picture
                    // host, and is passed to GlideUtil.intoCorner as is.
                    String url = "";
                    if (!TextUtils.isEmpty(video.getCover())) {
                        url = AppContext.picUrl() + video.getCover();
                    }
                    // Video, audio, ebook and course covers use the fixed corner value 8 through
                    // intoCorner; albums and products use the pixel radius through
                    // intoCornerForPx.
                    GlideUtil.intoCorner(getContext(),
                            8, url, vb.ivItemCover);

                    setFreeStatus(freed);
                }
                break;
            case 6:
                if (obj instanceof HomeInfo.Album) {
                    setAlbumData((HomeInfo.Album) obj);
                    // Same album binding as showTypes 0, 1 and 4, plus the video flag in the
                    // ivCover overlay.
                    vb.ivCover.setVisibility(View.VISIBLE);
                    GlideUtil.intoDefault(getContext(), R.mipmap.ic_video_flag, vb.ivCover);
                }
                break;
            case 8:
                if (obj instanceof HomeInfo.Album) {
                    setAlbumData((HomeInfo.Album) obj);
                    // setAlbumData hides tvItemNavName, so this must come after it for the album
                    // name to show next to the audio flag.
                    vb.tvItemNavName.setVisibility(View.VISIBLE);
                    vb.ivCover.setVisibility(View.VISIBLE);
                    GlideUtil.intoDefault(getContext(), R.mipmap.ic_audio_flag, vb.ivCover);
                }
                break;
            case 9:
                //音频
                if (obj instanceof Audio) {
                    Audio audio = (Audio) obj;
                    MobclickAgentUtils.eventResExposure(getContext(), 2, audio.getAlbumid());
                    freed = audio.getFreed();
                    String url = "";
                    if (!TextUtils.isEmpty(audio.getCover())) {
                        url = AppContext.picUrl() + audio.getCover();
                    }
                    GlideUtil.intoCorner(getContext(),
                            8, url, vb.ivItemCover);

                    setFreeStatus(freed);

                    // Audio items never show the count badge, even though initItemView has just
                    // sized it.
                    vb.tvItemBooknum.setVisibility(View.GONE);
                    vb.ivCover.setVisibility(View.VISIBLE);
                    GlideUtil.intoDefault(getContext(), R.mipmap.ic_audio_flag, vb.ivCover);
                }
                break;
            case 10:
                //电子书
                if (obj instanceof EBook) {
                    EBook eBook = (EBook) obj;
                    MobclickAgentUtils.eventResExposure(getContext(), 0, eBook.getAlbumid());
                    freed = eBook.getFreed();
                    setFreeStatus(freed);

                    vb.tvItemBooknum.setVisibility(View.GONE);
                    // Unlike video and audio, the ebook url is built without an empty check, so a
                    // missing picresurl leaves only the picture host prefix.
                    GlideUtil.intoCorner(getContext(),
                            8,
                            AppContext.picUrl() + eBook.getPicresurl(),
                            vb.ivItemCover);
                    vb.ivCover.setVisibility(View.GONE);
                    vb.tvItemBooknum.setVisibility(View.GONE);
                }
                break;
            case 11:
                if (obj instanceof HomeInfo.Banner) {
                    HomeInfo.Banner banner = (HomeInfo.Banner) obj;
                    // The course banner stores freed but never shows a paid tag.
                    freed = banner.getFreed();
                    vb.ivFreed.setVisibility(View.GONE);
                    GlideUtil.intoCorner(getContext(), 8, AppContext.picUrl() + banner.getSquareUrl(), vb.ivItemCover);
                    vb.ivCover.setVisibility(View.VISIBLE);
                    GlideUtil.intoDefault(getContext(), R.mipmap.ic_course_flag, vb.ivCover);
                    vb.tvItemBooknum.setVisibility(View.GONE);
                    // Clearing name makes the final setText pass null to StringUtil.initValue.
                    name = null;
                    vb.tvItemNavName.setVisibility(View.GONE);
                }

                break;
            case 19:
                if (obj instanceof ProductAlbum) {
                    ProductAlbum productAlbum = (ProductAlbum) obj;
                    // Products set name directly and show it; the paid tag, type flag and count
                    // badge are all hidden.
                    name = productAlbum.getName();
                    GlideUtil.intoCornerForPx(getContext(), radius, AppContext.picUrl() + productAlbum.getCover(), vb.ivItemCover);
                    vb.ivCover.setVisibility(View.GONE);
                    vb.ivFreed.setVisibility(View.GONE);
                    vb.tvItemNavName.setVisibility(View.VISIBLE);
                    vb.tvItemBooknum.setVisibility(View.GONE);
                }
                break;
        }

        // name is a field that setAlbumData, the ProductAlbum branch and the course branch (which
        // clears it) assign; the found page sends only showTypes 6, 8, 11 and 19 here.
        vb.tvItemNavName.setText(StringUtil.initValue(name, 1));
    }

    private void initItemView() {
        // Casts to ConstraintLayout params, so tvItemBooknum must sit in a ConstraintLayout or
        // this throws ClassCastException; both margins get the same value, e.g. 13 px for a 1000
        // px width.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) vb.tvItemBooknum.getLayoutParams();
        params.bottomMargin = params.rightMargin = rightMargin;
        vb.tvItemBooknum.setMinWidth(minWidth);
    }

    /**
     * 设置付费状态
     */
    private void setFreeStatus(int freed) {
        // Value 0 shows the VIP tag, 2 shows the limited-exemption tag, and any other value, such
        // as 1, hides the tag.
        if (freed == 0) {
            vb.ivFreed.setVisibility(View.VISIBLE);
            GlideUtil.intoCorner(getContext(), new float[]{radius, 0, radius, 0}, R.mipmap.ic_freed_vip, vb.ivFreed);
        } else if (freed == 2) {
            vb.ivFreed.setVisibility(View.VISIBLE);
            GlideUtil.intoCorner(getContext(), new float[]{radius, 0, radius, 0}, R.mipmap.ic_freed_limited_exemption, vb.ivFreed);
        } else {
            vb.ivFreed.setVisibility(View.GONE);
        }
    }

    private void setAlbumData(HomeInfo.Album album) {
        MobclickAgentUtils.eventResExposure(getContext(), album.getType(), album.getAlbumid());
        // Type 0 counts in 本 (volumes) and any other type in 集 (episodes); e.g. booknum 12 with
        // type 0 reads 12本.
        String str = album.getType() == 0 ? "本" : "集";
        vb.tvItemBooknum.setText(album.getBooknum() + str);
        // The badge appears only when booknum exceeds 1, so a single-item album shows no count.
        vb.tvItemBooknum.setVisibility(album.getBooknum() > 1 ? View.VISIBLE : View.GONE);
        vb.tvItemNavName.setVisibility(View.GONE); //本集类型默认隐藏名称
        GlideUtil.intoCornerForPx(getContext(), radius, AppContext.picUrl() + album.getPicresurl(), vb.ivItemCover);

        // Sets name for the final setText in convert; the album name stays hidden unless the
        // caller makes tvItemNavName visible again, as showType 8 does.
        name = album.getName();
        freed = album.getFreed();
        setFreeStatus(freed);
    }

    @Override
    public int getItemViewType() {
        // HomeFoundAdapter sends items here whose getItemType equals this two-column type.
        return Constants.ItemType.ITEM_TYPE_TWO_COLUMN;
    }

    @Override
    public int getLayoutId() {
        return R.layout.recy_item_cover_audio;
    }


}
