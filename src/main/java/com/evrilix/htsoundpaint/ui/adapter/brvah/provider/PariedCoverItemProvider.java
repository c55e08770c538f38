/*
 * Binds one cover card in a horizontally scrolling list. convert first stores the holder's binding
 * in a field, then sizes the cover and the payment badge from the entity's dimensions. It then
 * loads the rounded cover picture, fills or hides the name and subtitle, and styles the badge from
 * the free status. initItemView, setAlbumData and setFreeStatus all write through that binding
 * field, so each must run only after convert has assigned it for the row being bound.
 */
package com.evrilix.htsoundpaint.ui.adapter.brvah.provider;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.api.Constants;
import com.evrilix.htsoundpaint.databinding.RecyItemScrollCoverBinding;
import com.evrilix.htsoundpaint.model.bean.HomeInfo;
import com.evrilix.htsoundpaint.model.bean.ReadCompanyBean;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingHolder;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingItemProvider;
import com.evrilix.htsoundpaint.ui.adapter.brvah.entity.ProviderMultiEntity;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.StringUtil;

import androidx.core.content.res.ResourcesCompat;

/**
 * description: 横向滑动封面item
 */
public class PariedCoverItemProvider extends BaseBindingItemProvider<ProviderMultiEntity, RecyItemScrollCoverBinding> {
    /**
     * Provider-wide fields, shared by every row this provider binds, so they hold only the values
     * of the last bind.
     */
    private String name;
    private int freed;
    /**
     * Binding of the row currently being bound; replaced first thing in each convert.
     */
    private RecyItemScrollCoverBinding binding;

    public PariedCoverItemProvider() {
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
    public void onViewHolderCreated(BaseViewHolder viewHolder, int viewType) {
        super.onViewHolderCreated(viewHolder, viewType);
    }

    @Override
    public void convert(BaseBindingHolder<RecyItemScrollCoverBinding> helper, ProviderMultiEntity item) {
        binding = helper.getViewBinding();
        int[] dimens = item.getDimens();
        Object object = item.getData();

        initItemView(dimens);

        // The cast assumes the entity's data is a ReadCompanyResult; any other type throws
        // ClassCastException here.
        ReadCompanyBean.ReadCompanyResult model = (ReadCompanyBean.ReadCompanyResult) object;
        GlideUtil.intoCorner(getContext(), 8, AppContext.picUrl() + model.getPicUrl(), binding.ivItemCover);
        name = model.getName();

        // A null or empty name sets the view to GONE, so it takes no space instead of leaving a
        // blank line.
        if (!TextUtils.isEmpty(model.getName())) {
            binding.tvItemNavName.setVisibility(View.VISIBLE);
            binding.tvItemNavName.setText(StringUtil.initValue(name, 1));
        } else {
            binding.tvItemNavName.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(model.getSubname())) {
            binding.tvItemSubName.setVisibility(View.VISIBLE);
            binding.tvItemSubName.setText(StringUtil.initValue(model.getSubname(), 1));
        } else {
            binding.tvItemSubName.setVisibility(View.GONE);
        }

        // The flag overlay is shown on every card and loaded from the same bundled image whatever
        // the item is.
        binding.ivCover.setVisibility(View.VISIBLE);
        GlideUtil.intoDefault(getContext(), R.mipmap.ic_course_flag, binding.ivCover);

        //免费状态:0-VIP，1-免费，其他-限免
        setFreeStatus(model.getFreed());
    }

    /**
     * 初始化cover
     */
    private void initItemView(int[] dimens) {
        binding.ivItemCover.getLayoutParams().width = dimens[0];
        binding.ivItemCover.getLayoutParams().height = dimens[1];

        // The badge is scaled from the cover width. For a 300 px cover it becomes 66 px wide and
        // (int)(66 × 0.511) = 33 px high, with text of 33 × 0.636 ≈ 21 px, so badge and text grow
        // with the card.
        int targetWidth = (int) (dimens[0] * 0.22f);
        int targetHeight = (int) (targetWidth * 0.511f);
        binding.tvPayFlag.getLayoutParams().width = targetWidth;
        binding.tvPayFlag.getLayoutParams().height = targetHeight;
        // COMPLEX_UNIT_PX keeps the text size in raw pixels, matching the pixel layout params
        // above.
        binding.tvPayFlag.setTextSize(TypedValue.COMPLEX_UNIT_PX, targetHeight * 0.636f);
    }


    /**
     * 设置专辑内容
     */
    private void setAlbumData(HomeInfo.Album album, String picUrl) {
        // The count appears only for albums with more than one book. The picUrl argument is
        // appended as text right after the number.
        if (album.getBooknum() > 1) {
            binding.tvItemBooknum.setVisibility(View.VISIBLE);
            binding.tvItemBooknum.setText(album.getBooknum() + picUrl);
        } else {
            binding.tvItemBooknum.setVisibility(View.GONE);
        }

        binding.tvItemNavName.setVisibility(View.GONE);

        GlideUtil.intoCorner(getContext(), 8, AppContext.picUrl() + album.getPicresurl(), binding.ivItemCover);

        // Overwrites the provider-wide name and freed with this album's values.
        name = album.getName();
        freed = album.getFreed();
    }

    /**
     * Every branch sets a typeface. The GONE branch leaves the background and text unchanged, and
     * they are not seen while the badge is hidden.
     */
    private void setFreeStatus(int freeStatus) {
        if (freeStatus == 0) {//vip
            binding.tvPayFlag.setVisibility(View.VISIBLE);
            binding.tvPayFlag.setBackground(AppContext.getContext().getResources().getDrawable(R.drawable.shape_flag_vip_8));
            binding.tvPayFlag.setText("VIP");
            Typeface fontSemibold = ResourcesCompat.getFont(AppContext.getContext(), R.font.fzdsh125jw);
            binding.tvPayFlag.setTypeface(fontSemibold);
        } else if (freeStatus == 1) {//免费
            binding.tvPayFlag.setVisibility(View.GONE);
            Typeface fontSemibold = ResourcesCompat.getFont(AppContext.getContext(), R.font.fzlantyk_db);
            binding.tvPayFlag.setTypeface(fontSemibold);
        } else {//限免
            binding.tvPayFlag.setVisibility(View.VISIBLE);
            binding.tvPayFlag.setBackground(AppContext.getContext().getResources().getDrawable(R.drawable.shape_flag_limit_free_8));
            binding.tvPayFlag.setText("限免");
            Typeface fontSemibold = ResourcesCompat.getFont(AppContext.getContext(), R.font.fzlantyk_db);
            binding.tvPayFlag.setTypeface(fontSemibold);
        }
    }
}
