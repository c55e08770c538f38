/*
 * Binds ProviderMultiEntity rows whose item type is ITEM_TYPE_TWO_COLUMN to the scroll cover
 * layout. convert sizes the cover and pay badge from dimens and showType, hides the video overlay
 * and title, then switches on showType to pick the expected bean class, load its cover through
 * GlideUtil with a 16 corner and the AppContext.picUrl() prefix, and report an exposure through
 * MobclickAgentUtils. Each branch records freed, album branches also record name, and after the
 * switch these drive the pay badge and nav label. binding, name and freed are fields, so they keep
 * their values between convert calls.
 */
package com.evrilix.htsoundpaint.ui.adapter.brvah.provider;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.api.Constants;
import com.evrilix.htsoundpaint.databinding.RecyItemScrollCoverBinding;
import com.evrilix.htsoundpaint.model.bean.Audio;
import com.evrilix.htsoundpaint.model.bean.EBook;
import com.evrilix.htsoundpaint.model.bean.HomeInfo;
import com.evrilix.htsoundpaint.model.bean.Video;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingHolder;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingItemProvider;
import com.evrilix.htsoundpaint.ui.adapter.brvah.entity.ProviderMultiEntity;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageViewUtil;
import com.evrilix.htsoundpaint.util.MobclickAgentUtils;
import com.evrilix.htsoundpaint.util.StringUtil;

import androidx.core.content.res.ResourcesCompat;

/**
 * 封面样式
 */
public class CoverTwoItemProvider extends BaseBindingItemProvider<ProviderMultiEntity, RecyItemScrollCoverBinding> {

    //名称
    private String name;
    //付费类型
    private int freed;

    /**
     * Rebound at the start of each convert so initItemView, setAlbumData and setFreeStatus work on
     * the views of the holder being bound.
     */
    private RecyItemScrollCoverBinding binding;

    /**
     * Registering layout_content makes taps on it reach the adapter's child-click listener.
     */
    public CoverTwoItemProvider() {
        addChildClickViewIds(R.id.layout_content);
    }

    @Override
    public int getItemViewType() {
        return Constants.ItemType.ITEM_TYPE_TWO_COLUMN;
    }

    @Override
    public int getLayoutId() {
        return R.layout.recy_item_scroll_cover;
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder baseViewHolder, int i) {
        super.onViewHolderCreated(baseViewHolder, i);
    }

    @Override
    public void convert(BaseBindingHolder<RecyItemScrollCoverBinding> baseBindingHolder, ProviderMultiEntity providerMultiEntity) {
        binding = baseBindingHolder.getViewBinding();
        int[] deminens = providerMultiEntity.getDimens();
        Object o = providerMultiEntity.getData();
        // initItemView needs showType to choose the badge width, and dimens must hold at least two
        // entries or it throws.
        initItemView(deminens, providerMultiEntity.getShowType());
        int showType = providerMultiEntity.getShowType();
        // Recycled holders may still show the video overlay and title from a show type 7 row, so
        // both are hidden here and only case 7 turns them back on.
        binding.ivVideoCover.setVisibility(View.GONE);
        binding.tvItemName.setVisibility(View.GONE);
        // A showType with no case, such as 2, 3 or 5, and data of an unexpected class both skip
        // every branch, yet the badge and label below still run with the freed and name left in
        // the fields.
        switch (showType) {
            // Show types 0, 1 and 4 share the album path with the suffix 本, so an album with
            // booknum 3 reads 3本; 6 and 8 use 集 and differ only in the flag icon.
            case 0:
            case 1:
            case 4:
                if (o instanceof HomeInfo.Album) {
                    HomeInfo.Album bean = (HomeInfo.Album) o;
                    setAlbumData(bean, "本");
                    binding.ivCover.setVisibility(View.GONE);
                }
                break;
            case 6://视频
                if (o instanceof HomeInfo.Album) {
                    HomeInfo.Album bean = (HomeInfo.Album) o;
                    setAlbumData(bean, "集");
                    binding.ivCover.setVisibility(View.VISIBLE);
                    GlideUtil.intoDefault(getContext(), R.mipmap.ic_video_flag, binding.ivCover);
                }
                break;
            case 8://音频集
                if (o instanceof HomeInfo.Album) {
                    HomeInfo.Album bean = (HomeInfo.Album) o;
                    setAlbumData(bean, "集");
                    binding.ivCover.setVisibility(View.VISIBLE);
                    GlideUtil.intoDefault(getContext(), R.mipmap.ic_audio_flag, binding.ivCover);
                }
                break;
            case 7://视频（单本）
                if (o instanceof Video) {
                    Video bean = (Video) o;
                    // The exposure call passes a fixed first argument here, 2 in the Audio branch
                    // and 0 in the EBook branch, while album rows pass their own getType().
                    MobclickAgentUtils.eventResExposure(getContext(), 1, bean.getAlbumid());
                    freed = bean.getFreed();
                    //加载封面图
                    String url = "";
                    // With no cover the url stays empty rather than becoming the bare picUrl
                    // prefix; the EBook and Banner branches add the prefix without this check.
                    if (!TextUtils.isEmpty(bean.getCover())) {
                        url = AppContext.picUrl() + bean.getCover();
                    }
                    GlideUtil.intoCorner(getContext(), 16, url, binding.ivItemCover);
                    binding.tvItemBooknum.setVisibility(View.GONE);
                    binding.ivVideoCover.setVisibility(View.VISIBLE);
                    binding.tvItemName.setVisibility(View.VISIBLE);
                    binding.tvItemName.setText(StringUtil.initValue(bean.getTitle(), 1));
                }
                break;
            case 9://音频（单本）
                if (o instanceof Audio) {
                    Audio bean = (Audio) o;
                    MobclickAgentUtils.eventResExposure(getContext(), 2, bean.getAlbumid());
                    freed = bean.getFreed();
                    //加载封面图
                    String url = "";
                    if (!TextUtils.isEmpty(bean.getCover())) {
                        url = AppContext.picUrl() + bean.getCover();
                    }
                    GlideUtil.intoCorner(getContext(), 16, url, binding.ivItemCover);
                    binding.tvItemBooknum.setVisibility(View.GONE);
                    binding.ivCover.setVisibility(View.VISIBLE);
                    GlideUtil.intoDefault(getContext(), R.mipmap.ic_audio_flag, binding.ivCover);
                }
                break;
            case 10://电子书
                if (o instanceof EBook) {
                    EBook bean = (EBook) o;
                    MobclickAgentUtils.eventResExposure(getContext(), 0, bean.getAlbumid());
                    freed = bean.getFreed();
                    //加载封面图
                    GlideUtil.intoCorner(getContext(), 16, AppContext.picUrl() + bean.getPicresurl(), binding.ivItemCover);
                    binding.tvItemBooknum.setVisibility(View.GONE);
                    binding.ivCover.setVisibility(View.GONE);
                }
                break;
            // Case 11 sits last here, but as a switch label its position changes nothing; it loads
            // the square image and the course flag.
            case 11://广场封面
                if (o instanceof HomeInfo.Banner) {
                    HomeInfo.Banner bean = (HomeInfo.Banner) o;
                    freed = bean.getFreed();
                    //加载封面图
                    GlideUtil.intoCorner(getContext(), 16, AppContext.picUrl() + bean.getSquareUrl(), binding.ivItemCover);
                    binding.tvItemBooknum.setVisibility(View.GONE);
                    binding.ivCover.setVisibility(View.VISIBLE);
                    GlideUtil.intoDefault(getContext(), R.mipmap.ic_course_flag, binding.ivCover);
                }
                break;
        }

        //付费类型
        ImageViewUtil.setFreeStatus(freed, binding.ivFreed, DensityUtil.dip2px(context, 16));
        // name is written only by setAlbumData, so rows from the Video, Audio, EBook and Banner
        // branches show whatever name the field last held.
        binding.tvItemNavName.setText(StringUtil.initValue(name, 1));
    }

    /**
     * Only the cover and ivFreed are resized; ivCover's size is not touched here. Worked example
     * with dimens {400, 300}: show type 7 gives ivFreed (int)(0.28 × 400) = 112 wide and (int)(112
     * × 0.526) = 58 high, while show type 0 gives 144 wide and 75 high from the 0.361 factor.
     */
    private void initItemView(int[] dimens, int showType) {
        binding.ivItemCover.getLayoutParams().width = dimens[0];
        binding.ivItemCover.getLayoutParams().height = dimens[1];
        //付费标识大小
        int videoWidth = (int) (0.361f * dimens[0]);
        // Show types 6 to 9 get the narrower 0.28 factor; every other type keeps 0.361.
        if (showType == 6 || showType == 7 || showType == 8 || showType == 9) {
            videoWidth = (int) (0.28f * dimens[0]);
        }
        int videoHeight = (int) (videoWidth * 0.526f);
        binding.ivFreed.getLayoutParams().width = videoWidth;
        binding.ivFreed.getLayoutParams().height = videoHeight;
    }

    /**
     * 对专辑属性赋值
     */
    private void setAlbumData(HomeInfo.Album bean, String suffix) {
        // Reports the exposure with the album's own type, then shows the count label only when
        // booknum is above 1, so 0 or 1 hide it.
        MobclickAgentUtils.eventResExposure(getContext(), bean.getType(), bean.getAlbumid());
        if (bean.getBooknum() > 1) {
            binding.tvItemBooknum.setVisibility(View.VISIBLE);
            binding.tvItemBooknum.setText(bean.getBooknum() + suffix);
        } else {
            binding.tvItemBooknum.setVisibility(View.GONE);
        }
        // The nav label is hidden for album rows, though convert still writes name into it
        // afterwards.
        binding.tvItemNavName.setVisibility(View.GONE);
        //加载封面图
        GlideUtil.intoCorner(getContext(), 16, AppContext.picUrl() + bean.getPicresurl(), binding.ivItemCover);
        name = bean.getName();
        freed = bean.getFreed();
    }

    /**
     * 付费标签：0 VIP，1 隐藏，其他 限免
     */
    private void setFreeStatus(int freeType) {
        // The VIP case uses the fzdsh125jw font and the other two fzlantyk_db; the hidden case
        // changes only visibility and font, leaving the previous background and text in place.
        if (freeType == 0) {
            binding.tvPayFlag.setVisibility(View.VISIBLE);
            binding.tvPayFlag.setBackground(AppContext.getContext().getResources()
                    .getDrawable(R.drawable.shape_flag_vip_8));
            binding.tvPayFlag.setText("VIP");
            Typeface typeface = ResourcesCompat.getFont(AppContext.getContext(), R.font.fzdsh125jw);
            binding.tvPayFlag.setTypeface(typeface);
        } else if (freeType == 1) {
            binding.tvPayFlag.setVisibility(View.GONE);
            Typeface typeface = ResourcesCompat.getFont(AppContext.getContext(), R.font.fzlantyk_db);
            binding.tvPayFlag.setTypeface(typeface);
        } else {
            binding.tvPayFlag.setVisibility(View.VISIBLE);
            binding.tvPayFlag.setBackground(AppContext.getContext().getResources()
                    .getDrawable(R.drawable.shape_flag_limit_free_8));
            binding.tvPayFlag.setText("限免");
            Typeface typeface = ResourcesCompat.getFont(AppContext.getContext(), R.font.fzlantyk_db);
            binding.tvPayFlag.setTypeface(typeface);
        }
    }
}
