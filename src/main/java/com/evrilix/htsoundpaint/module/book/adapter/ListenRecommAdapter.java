/*
 * Binds album items into fixed-width recommendation rows of an audio list. The constructor works
 * out the row width and corner radius once from the real screen width, with smaller factors on
 * tablets. For each bound row, convert stores the row binding in a field, applies the width, and
 * for HomeInfo.Album data records an exposure event. It then hands off to setAlbumData, which
 * loads the rounded cover and the episode count and calls setFreeStatus to pick a badge from the
 * item's freed code.
 */
package com.evrilix.htsoundpaint.module.book.adapter;

import android.view.View;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.databinding.RecyItemDetailAudioBinding;
import com.evrilix.htsoundpaint.model.bean.HomeInfo;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingAdapter;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingHolder;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.MobclickAgentUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;

public class ListenRecommAdapter<T> extends BaseBindingAdapter<T, RecyItemDetailAudioBinding> {
    private int width;
    /**
     * Set at the start of convert; setAlbumData and setFreeStatus read it, so they only work when
     * reached from convert.
     */
    private RecyItemDetailAudioBinding binding;
    private int position;
    private String name;
    private int freed;
    private int radius;

    public ListenRecommAdapter(int layoutResId) {
        super(layoutResId);
        // Example: a 1080 px wide phone gives width 212 (212.76 truncated) and radius 17; a 2000
        // px tablet gives 210 and 10.
        if (DensityUtil.isTablet(AppContext.getContext())) {//平板
            width = (int) (ViewUtils.getWidthForReal(AppContext.getContext()) * 0.105f);
            radius = (int) (ViewUtils.getWidthForReal(AppContext.getContext()) * 0.005);
        } else {
            width = (int) (ViewUtils.getWidthForReal(AppContext.getContext()) * 0.197f);
            radius = (int) (ViewUtils.getWidthForReal(AppContext.getContext()) * 0.016);
        }
    }

    @Override
    public void convert(BaseBindingHolder<RecyItemDetailAudioBinding> baseBindingHolder, T data) {
        binding = baseBindingHolder.getViewBinding();
        // Reapplied on every bind because rows are recycled and may carry another row's layout
        // params.
        binding.llItemRecommend.getLayoutParams().width = width;
        // Data of any other type leaves the row with only its width set.
        if (data instanceof HomeInfo.Album) {
            HomeInfo.Album item = (HomeInfo.Album) data;
            // Sent each time the row is bound, so a row scrolled back into view is reported again.
            MobclickAgentUtils.eventResExposure(getContext(),item.getType(),item.getAlbumid());
            setAlbumData(item);
        }
    }

    private void setAlbumData(HomeInfo.Album item) {
        GlideUtil.intoCornerForPx(getContext(), radius, AppContext.picUrl() + item.getPicresurl(), binding.ivItemCover);
        name = item.getName();
        freed = item.getFreed();
        // Both branches set visibility so a recycled row never keeps the previous item's count; a
        // count of 0 or less hides it.
        if (item.getBooknum() > 0) {
            binding.tvItemBooknum.setVisibility(View.VISIBLE);
            binding.tvItemBooknum.setText(item.getBooknum() + "集");
        } else {
            binding.tvItemBooknum.setVisibility(View.GONE);
        }
        setFreeStatus(freed);
    }

    private void setFreeStatus(int freed) {
        if (freed == 0) {//vip免费
            binding.ivFreed.setVisibility(View.VISIBLE);
            // The corner array carries the radius in its first and third slots and zero in the
            // others.
            GlideUtil.intoCorner(getContext(), new float[]{radius, 0, radius, 0}, R.mipmap.ic_freed_vip, binding.ivFreed);
        } else if (freed == 2) {//限时免费
            binding.ivFreed.setVisibility(View.VISIBLE);
            GlideUtil.intoCorner(getContext(), new float[]{radius, 0, radius, 0}, R.mipmap.ic_freed_limited_exemption, binding.ivFreed);
        } else {
            binding.ivFreed.setVisibility(View.GONE);
        }

    }
}
