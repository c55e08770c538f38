/*
 * Binds one cover card per item, where each item is a ProviderMultiEntity that carries the card's
 * pixel size, a show type and a data object. convert sizes the card from the entity's dimensions,
 * and the show type then selects which data class it expects and which overlays appear: the count
 * label, the type icon, the video marker or the title bar. The helpers write through the binding
 * field, so convert stores the current holder's binding before it calls any of them. The branches
 * leave freed and name set, and after the switch these fields drive the free badge and the nav
 * name text.
 */
package com.evrilix.htsoundpaint.ui.adapter.brvah;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.databinding.RecyItemScrollCoverBinding;
import com.evrilix.htsoundpaint.model.bean.Audio;
import com.evrilix.htsoundpaint.model.bean.EBook;
import com.evrilix.htsoundpaint.model.bean.HomeInfo;
import com.evrilix.htsoundpaint.model.bean.Video;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingAdapter;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingHolder;
import com.evrilix.htsoundpaint.ui.adapter.brvah.entity.ProviderMultiEntity;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.ImageViewUtil;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;

import androidx.core.content.res.ResourcesCompat;

public class HomeCoverAdapter<T> extends BaseBindingAdapter<T, RecyItemScrollCoverBinding> {
    private int position;
    private RecyItemScrollCoverBinding binding;
    private int[] mDimens;
    private String name;
    private int freed;
    private int mShowType;
    private int radius;
    private Drawable bgTitleDrawable;

    /**
     * Computes the corner radius and title background once, and every card shares them. On a phone
     * the radius is 4.2% of the real screen width, so a width of 1080 gives 45.36, which truncates
     * to 45 px. On a tablet it is 20 times ViewUtils.getWidthScaleForPad(1180).
     */
    public HomeCoverAdapter(int layoutResId, int[] dimens, int showType) {
        super(layoutResId);
        addChildClickViewIds(R.id.ll_item_recommend);
        if (DensityUtil.isTablet(AppContext.getContext())){
            radius = (int) (ViewUtils.getWidthScaleForPad(1180) * 20.0F);
        }else {
            radius = (int) (ViewUtils.getWidthForReal(AppContext.getContext()) * 0.042);
        }
        // Builds the title bar background once with the same radius, so the bar's corners match
        // the cover's corners.
        bgTitleDrawable = ImageUtils.getDrawableShapeBlrForPx(R.color.video_tv_bg,radius);
    }

    /**
     * Shows the count label only when the album holds more than one entry. With booknum 12 and
     * suffix "本" the label reads "12本", and a count of 1 or less hides it. The method also hides
     * the nav name, the title and the video marker. It stores name and freed, which convert reads
     * after the switch.
     */
    private void setAlbumData(HomeInfo.Album album,String suffix){
        if(album.getBooknum()>1) {
            binding.tvItemBooknum.setVisibility(View.VISIBLE);
            binding.tvItemBooknum.setText(album.getBooknum()+suffix);
        }else{
            binding.tvItemBooknum.setVisibility(View.GONE);
        }
        binding.tvItemNavName.setVisibility(View.GONE);
        binding.tvItemName.setVisibility(View.GONE);
        binding.ivVideoCover.setVisibility(View.GONE);
        // The cover URL is the AppContext.picUrl() prefix joined directly to the album's relative
        // path.
        GlideUtil.intoCornerForPx(getContext(),radius, AppContext.picUrl() + album.getPicresurl(), binding.ivItemCover);
        name = album.getName();
        freed = album.getFreed();
    }
    /**
     * Sizes the badge to 25.9% of the card width, with its height at 54.5% of that width. A 300 px
     * card gives a 77 px wide, 41 px tall badge.
     */
    private void setFlagView() {
        int flagWidth = (int) (mDimens[0] * 0.259f);
        binding.ivFreed.getLayoutParams().width =  flagWidth;
        binding.ivFreed.getLayoutParams().height = (int) (flagWidth * 0.545f);
    }
    /**
     * Maps freed to three badge states: 0 gives the VIP badge, 1 hides the badge, and any other
     * value gives the limited-free badge.
     */
    private void setFreeStatus(int freed) {
        if (freed == 0) {
            binding.tvPayFlag.setVisibility(View.VISIBLE);
            binding.tvPayFlag.setBackground(AppContext.getContext().getResources().getDrawable(R.drawable.shape_flag_vip_8));
            binding.tvPayFlag.setText("VIP");
            Typeface typeface = ResourcesCompat.getFont(AppContext.getContext(), R.font.fzdsh125jw);
            binding.tvPayFlag.setTypeface(typeface);
        } else if (freed == 1) {
            binding.tvPayFlag.setVisibility(View.GONE);
            Typeface typeface = ResourcesCompat.getFont(AppContext.getContext(), R.font.fzlantyk_db);
            binding.tvPayFlag.setTypeface(typeface);
        }else{
            binding.tvPayFlag.setVisibility(View.VISIBLE);
            binding.tvPayFlag.setBackground(AppContext.getContext().getResources().getDrawable(R.drawable.shape_flag_limit_free_8));
            binding.tvPayFlag.setText("限免");
            Typeface typeface = ResourcesCompat.getFont(AppContext.getContext(), R.font.fzlantyk_db);
            binding.tvPayFlag.setTypeface(typeface);
        }
    }
    /**
     * Sizes the badge for video cards, where it is narrower than on other cards: 18.3% of the card
     * width on a phone and 15% on a tablet. A 400 px card gives 73 px or 60 px, and the height is
     * again 54.5% of the width.
     */
    private void setVideoFlagView() {
        int flagWidth = (int) (mDimens[0] * 0.183f);
        if (DensityUtil.isTablet(AppContext.getContext())){
            flagWidth = (int) (mDimens[0] * 0.15f);
        }
        binding.ivFreed.getLayoutParams().width =  flagWidth;
        binding.ivFreed.getLayoutParams().height = (int) (flagWidth * 0.545f);
    }
    @Override
    public void convert(BaseBindingHolder<RecyItemScrollCoverBinding> holder, T item) {
        // This must run first because every helper reads the binding field rather than taking the
        // holder.
        binding = holder.getViewBinding();
        position = getItemPosition(item);
        // Each item must be a ProviderMultiEntity, otherwise this cast throws. dimens[0] is the
        // width and dimens[1] the height.
        ProviderMultiEntity providerMultiEntity = (ProviderMultiEntity) item;
        mDimens = providerMultiEntity.getDimens();
        binding.llItemRecommend.getLayoutParams().width = mDimens[0];
        binding.llItemRecommend.getLayoutParams().height = mDimens[1];
        binding.ivItemCover.getLayoutParams().width =  mDimens[0];
        binding.ivItemCover.getLayoutParams().height = mDimens[1];
        binding.tvItemName.getLayoutParams().width =  mDimens[0];
        //设置cover图
        Object data = providerMultiEntity.getData();
        int showType = providerMultiEntity.getShowType();
        // Types 0, 1 and 4 show an album with no type icon. Type 6 shows an album with the video
        // icon and type 8 with the audio icon. Types 9, 10 and 11 show an Audio, an EBook and a
        // Banner. If the data object is not the class a type expects, no views are changed inside
        // the switch.
        switch (showType){
            case 0:
            case 1:
            case 4:
                if (data instanceof HomeInfo.Album){
                    setAlbumData((HomeInfo.Album) data,"本");
                    binding.ivCover.setVisibility(View.GONE);
                    setFlagView();
                }
                break;
            case 3:
                if (data instanceof HomeInfo.ResPic){
                    binding.ivCover.setVisibility(View.GONE);
                    binding.ivFreed.setVisibility(View.GONE);
                    HomeInfo.ResPic resPic = (HomeInfo.ResPic) data;
                    GlideUtil.intoCornerForPx(getContext(),radius, AppContext.picUrl() + resPic.getResurl(), binding.ivItemCover);
                    // Returns early, so the free badge and the nav name step below are skipped for
                    // pictures. The badge view is hidden here instead.
                    return;
                }
                break;
            case 6:
                if (data instanceof HomeInfo.Album){
                    setAlbumData((HomeInfo.Album) data,"集");
                    binding.ivCover.setVisibility(View.VISIBLE);
                    GlideUtil.intoDefault(getContext(),R.mipmap.ic_video_flag,binding.ivCover);
                    setFlagView();
                }
                break;
            case 8:
                if (data instanceof HomeInfo.Album){
                    setAlbumData((HomeInfo.Album) data,"集");
                    binding.ivCover.setVisibility(View.VISIBLE);
                    GlideUtil.intoDefault(getContext(),R.mipmap.ic_audio_flag,binding.ivCover);
                    setFlagView();
                }
                break;
            case 7:
                if (data instanceof Video){
                    Video video = (Video) data;
                    freed = video.getFreed();
                    // With no cover path an empty string is loaded, rather than the bare picUrl
                    // prefix.
                    String cover = "";
                    if(!TextUtils.isEmpty(video.getCover())) {
                        cover=AppContext.picUrl() + video.getCover();
                    }
                    GlideUtil.intoCornerForPx(getContext(),radius, cover, binding.ivItemCover);
                    binding.tvItemBooknum.setVisibility(View.GONE);
                    binding.ivVideoCover.setVisibility(View.VISIBLE);
                    binding.ivCover.setVisibility(View.GONE);
                    binding.tvItemName.setVisibility(View.VISIBLE);
                    binding.tvItemName.setText(StringUtil.initValue(video.getTitle(),1));
                    // Only video cards show the title bar, and it uses the shared rounded
                    // background.
                    binding.tvItemName.setBackground(bgTitleDrawable);
                    // Video cards use the narrower badge sizing.
                    setVideoFlagView();
                }
                break;
            case 9:
                if(data instanceof Audio){
                    Audio audio = (Audio) data;
                    freed = audio.getFreed();
                    String cover = "";
                    if(!TextUtils.isEmpty(audio.getCover())) {
                        cover= AppContext.picUrl() + audio.getCover();
                    }
                    GlideUtil.intoCornerForPx(getContext(),radius, cover, binding.ivItemCover);

                    binding.tvItemBooknum.setVisibility(View.GONE);
                    binding.tvItemName.setVisibility(View.GONE);
                    binding.ivVideoCover.setVisibility(View.GONE);
                    binding.ivCover.setVisibility(View.VISIBLE);
                    GlideUtil.intoDefault(getContext(),R.mipmap.ic_audio_flag,binding.ivCover);
                    setFlagView();
                }
                break;
            case 10:
                if (data instanceof EBook){
                    EBook eBook = (EBook) data;
                    freed = eBook.getFreed();
                    GlideUtil.intoCornerForPx(getContext(),radius, AppContext.picUrl() + eBook.getPicresurl(), binding.ivItemCover);
                    binding.tvItemBooknum.setVisibility(View.GONE);
                    binding.tvItemName.setVisibility(View.GONE);
                    binding.ivVideoCover.setVisibility(View.GONE);
                    binding.ivCover.setVisibility(View.GONE);
                    setFlagView();
                }
                break;
            case 11:
                if(data instanceof HomeInfo.Banner){
                    HomeInfo.Banner course = (HomeInfo.Banner) data;
                    freed = course.getFreed();
                    GlideUtil.intoCornerForPx(getContext(),radius, AppContext.picUrl() + course.getSquareUrl(), binding.ivItemCover);
                    binding.tvItemBooknum.setVisibility(View.GONE);
                    binding.ivCover.setVisibility(View.VISIBLE);
                    binding.tvItemName.setVisibility(View.GONE);
                    binding.ivVideoCover.setVisibility(View.GONE);
                    GlideUtil.intoDefault(getContext(),R.mipmap.ic_course_flag,binding.ivCover);
                    setFlagView();
                }
                break;
        }
        // Draws the badge from whichever freed value the branch set, using the same corner radius
        // as the cover.
        ImageViewUtil.setFreeStatus(freed,binding.ivFreed,radius);
        binding.tvItemNavName.setText(StringUtil.initValue(name,1));
    }

}
