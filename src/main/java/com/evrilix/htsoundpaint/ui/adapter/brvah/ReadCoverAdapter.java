/*
 * Binds one cover tile of a scrollable row from an item that is cast to ProviderMultiEntity. The
 * entity's dimens array sizes the cover and the pay badge, and its payload is read as a
 * ReadCompanyBean.ReadCompanyResult. convert stores the row's binding, resizes the views through
 * initItemView, loads the cover image and fills the name and subtitle text. It then shows the
 * course flag overlay and finally styles the pay badge through setFreeStatus. Both helpers read
 * the binding field that convert sets, so they only act on the row currently being bound.
 */
package com.evrilix.htsoundpaint.ui.adapter.brvah;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.databinding.RecyItemScrollCoverBinding;
import com.evrilix.htsoundpaint.model.bean.HomeInfo;
import com.evrilix.htsoundpaint.model.bean.ReadCompanyBean;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingAdapter;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingHolder;
import com.evrilix.htsoundpaint.ui.adapter.brvah.entity.ProviderMultiEntity;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.StringUtil;

/**
 * T is only a declared type: convert casts every item to ProviderMultiEntity, so an adapter filled
 * with any other element type throws ClassCastException on bind.
 */
public class ReadCoverAdapter<T> extends BaseBindingAdapter<T, RecyItemScrollCoverBinding> {

    private String name;
    private int freed;
    private int mShowType;
    private int[] mDimens;
    private int position;
    /**
     * Holds the row being bound; each convert call overwrites it, so the helpers must only run
     * inside convert.
     */
    private RecyItemScrollCoverBinding binding;

    public ReadCoverAdapter(int layoutResId, int[] dimens, int showType) {
        super(layoutResId);
        // Registers the tile container as child-clickable, so the owner's item-child click
        // listener receives taps anywhere on the tile.
        addChildClickViewIds(R.id.ll_item_recommend);
    }

    /**
     * dimens must hold at least one value: dimens[0] sets both cover width and height, so the
     * cover is square. The badge is 22% of that width and 51.1% as tall, with text at 63.6% of the
     * badge height in pixels. Example: dimens[0] = 200 gives badge 44 x 22 and text size 13.992px.
     */
    private void initItemView(int[] dimens) {
        binding.ivItemCover.getLayoutParams().width = dimens[0];
        binding.ivItemCover.getLayoutParams().height = dimens[0];
        int width = (int) (dimens[0] * 0.22f);
        int height = (int) (width * 0.511f);
        binding.tvPayFlag.getLayoutParams().width = width;
        binding.tvPayFlag.getLayoutParams().height = height;
        binding.tvPayFlag.setTextSize(TypedValue.COMPLEX_UNIT_PX, height * 0.636f);
    }

    /**
     * 设置数据
     *
     * @param album
     * @param unit
     */
    private void setAlbumData(HomeInfo.Album album, String unit) {
        // The count label appears only for more than one book, as the count followed by unit. This
        // method also hides the name, nav-name and video-cover views, and stores the album's name
        // and freed into the fields.
        if (album.getBooknum() > 1) {
            binding.tvItemBooknum.setVisibility(View.VISIBLE);
            binding.tvItemBooknum.setText(album.getBooknum() + unit);
        } else {
            binding.tvItemBooknum.setVisibility(View.GONE);
        }
        binding.tvItemNavName.setVisibility(View.GONE);
        binding.tvItemName.setVisibility(View.GONE);
        binding.ivVideoCover.setVisibility(View.GONE);
        GlideUtil.intoCorner(getContext(), 8, AppContext.picUrl() + album.getPicresurl(), binding.ivItemCover);
        name = album.getName();
        freed = album.getFreed();
    }

    //免费状态 : 0 vip  1 不显示标识  其他 限免
    private void setFreeStatus(int status) {
        // Status 0 gets the VIP background, text and font; 1 hides the badge but still sets its
        // typeface; every other value, negatives included, takes the limited-free branch.
        if (status == 0) {
            binding.tvPayFlag.setVisibility(View.VISIBLE);
            binding.tvPayFlag.setBackground(AppContext.getContext().getResources().getDrawable(R.drawable.shape_flag_vip_8));
            binding.tvPayFlag.setText("VIP");
            Typeface typeface = ResourcesCompat.getFont(AppContext.getContext(), R.font.fzdsh125jw);
            binding.tvPayFlag.setTypeface(typeface);
        } else if (status == 1) {
            binding.tvPayFlag.setVisibility(View.GONE);
            Typeface typeface = ResourcesCompat.getFont(AppContext.getContext(), R.font.fzlantyk_db);
            binding.tvPayFlag.setTypeface(typeface);
        } else {
            binding.tvPayFlag.setVisibility(View.VISIBLE);
            binding.tvPayFlag.setBackground(AppContext.getContext().getResources().getDrawable(R.drawable.shape_flag_limit_free_8));
            binding.tvPayFlag.setText("限免");
            Typeface typeface = ResourcesCompat.getFont(AppContext.getContext(), R.font.fzlantyk_db);
            binding.tvPayFlag.setTypeface(typeface);
        }
    }

    @Override
    public void convert(BaseBindingHolder<RecyItemScrollCoverBinding> holder, T data) {
        // Unchecked casts: each item must be a ProviderMultiEntity whose data is a
        // ReadCompanyResult, or binding throws ClassCastException.
        ProviderMultiEntity entity = (ProviderMultiEntity) data;

        // Must be stored before initItemView and setFreeStatus, which both read the binding field.
        binding = holder.getViewBinding();
        int[] dimens = entity.getDimens();
        Object object = entity.getData();
        initItemView(dimens);

        ReadCompanyBean.ReadCompanyResult result = (ReadCompanyBean.ReadCompanyResult) object;
        GlideUtil.intoCorner(getContext(), 8, AppContext.picUrl() + result.getPicUrl(), binding.ivItemCover);

        // The visibility checks read the result directly, so a null or empty name or subname hides
        // its view instead of showing blank text.
        name = result.getName();
        if (!TextUtils.isEmpty(result.getName())) {
            binding.tvItemNavName.setVisibility(View.VISIBLE);
            binding.tvItemNavName.setText(StringUtil.initValue(name, 1));
        } else {
            binding.tvItemNavName.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(result.getSubname())) {
            binding.tvItemSubName.setVisibility(View.VISIBLE);
            binding.tvItemSubName.setText(StringUtil.initValue(result.getSubname(), 1));
        } else {
            binding.tvItemSubName.setVisibility(View.GONE);
        }
        // The overlay is shown with the course flag for every item this adapter binds.
        binding.ivCover.setVisibility(View.VISIBLE);
        GlideUtil.intoDefault(getContext(), R.mipmap.ic_course_flag, binding.ivCover);
        // Badge styling runs last, driven by the result's freed value.
        setFreeStatus(result.getFreed());
    }
}
