/*
 * Binds the category rows of the audio category list. Backgrounds, fonts and pixel text sizes for
 * the normal and selected states are built once in the constructor and reused for every row.
 * convert picks one of the two sets by the label's selected flag and then sets the label name.
 */
package com.evrilix.htsoundpaint.module.audio.adapter;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.api.Constants;
import com.evrilix.htsoundpaint.databinding.RecyItemAudioCateBinding;
import com.evrilix.htsoundpaint.module.audio.model.AudioLabel;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingHolder;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingItemProvider;
import com.evrilix.htsoundpaint.ui.adapter.brvah.entity.ProviderMultiEntity;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;

import androidx.core.content.res.ResourcesCompat;

public class AudioCateProvider extends BaseBindingItemProvider<ProviderMultiEntity, RecyItemAudioCateBinding> {
    //log tag
    private static final String TAG = "AudioCateProvider";

    private Drawable bgNorDrawable;
    private Drawable bgSelDrawable;
    private Typeface norFont;
    private Typeface selFont;
    private int norTextSize;
    private int selTextSize;

    public AudioCateProvider(String theme) {
        // Corner radius scales with screen width: 1.8% on tablets, 4.2% on phones, so a 1080 px
        // wide phone gets (int)(1080 × 0.042) = 45 px.
        int radius = (int) (ViewUtils.getWidthForReal(AppContext.getContext()) * (DensityUtil.isTablet(AppContext.getContext()) ? 0.018f : 0.042f));
        bgNorDrawable = ImageUtils.getDrawableShape(R.color.audio_cate_bg, radius, 1);
        // The theme string and a pair of resource ids, stroke dimension then white colour, go to
        // ImageUtils; tablets use dp_2_5 instead of dp_3.
        bgSelDrawable = ImageUtils.getDrawableStrokeShape(theme, radius, new int[]{DensityUtil.isTablet(AppContext.getContext()) ? R.dimen.dp_2_5 : R.dimen.dp_3, R.color.white});
        norFont = ResourcesCompat.getFont(AppContext.getContext(),R.font.fzlantyk_db);
        selFont = ResourcesCompat.getFont(AppContext.getContext(),R.font.fzlantyk_b);
        // Both sizes are in pixels, which is why convert applies them with COMPLEX_UNIT_PX; as sp
        // they would be scaled a second time.
        norTextSize =  AppContext.getContext().getResources().getDimensionPixelSize(R.dimen.font_large);
        selTextSize =  AppContext.getContext().getResources().getDimensionPixelSize(R.dimen.font_larger_2);
    }

    @Override
    public void convert(BaseBindingHolder<RecyItemAudioCateBinding> baseViewHolder, ProviderMultiEntity multiItemEntity) {
        if (baseViewHolder == null || baseViewHolder.getViewBinding() == null)
            return;
        RecyItemAudioCateBinding binding = baseViewHolder.getViewBinding();
        Object data = multiItemEntity.getData();
        // Entities whose data is not an AudioLabel are left unbound, so a recycled view keeps the
        // styling of the row it showed before.
        if (data instanceof AudioLabel) {
            AudioLabel audioCate = (AudioLabel) data;
            // Each branch sets background, size and font together, because a recycled view may
            // still carry the other state's styling.
            if (audioCate.isSel()) {
                binding.tvCate.setBackground(bgSelDrawable);
                binding.tvCate.setTextSize(TypedValue.COMPLEX_UNIT_PX,selTextSize);
                binding.tvCate.setTypeface(selFont);
            } else {
                binding.tvCate.setBackground(bgNorDrawable);
                binding.tvCate.setTextSize(TypedValue.COMPLEX_UNIT_PX,norTextSize);
                binding.tvCate.setTypeface(norFont);
            }
            binding.tvCate.setText(StringUtil.initValue(audioCate.getName(), 1));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.recy_item_audio_cate;
    }

    @Override
    public int getItemViewType() {
        // The adapter routes a row here only when the entity's item type equals this value.
        return Constants.ItemType.ITEM_TYPE_THREE_COLUMN;
    }
}
