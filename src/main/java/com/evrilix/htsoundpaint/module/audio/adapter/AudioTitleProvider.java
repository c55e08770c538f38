/*
 * Renders section-title rows in a multi-type list. Entities whose item type is ITEM_TYPE_TITLE are
 * bound to the recy_item_cate_title layout. When an entity's data is an AudioLabelType, its label
 * title is written into tvTitle in the fzlantyk_b font.
 */
package com.evrilix.htsoundpaint.module.audio.adapter;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.Constants;
import com.evrilix.htsoundpaint.databinding.RecyItemCateTitleBinding;
import com.evrilix.htsoundpaint.module.audio.model.AudioLabelType;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingHolder;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingItemProvider;
import com.evrilix.htsoundpaint.ui.adapter.brvah.entity.ProviderMultiEntity;
import com.evrilix.htsoundpaint.util.StringUtil;

import androidx.core.content.res.ResourcesCompat;

public class AudioTitleProvider extends BaseBindingItemProvider<ProviderMultiEntity, RecyItemCateTitleBinding> {
    private static final String TAG = "AudioTitleProvider";

    @Override
    public int getItemViewType() {
        return Constants.ItemType.ITEM_TYPE_TITLE;
    }

    @Override
    public int getLayoutId() {
        return R.layout.recy_item_cate_title;
    }

    @Override
    public void convert(BaseBindingHolder<RecyItemCateTitleBinding> helper, ProviderMultiEntity item) {
        // Binding is skipped when either the holder or its view binding is missing.
        if(helper == null || helper.getViewBinding() == null) {
            return;
        }

        RecyItemCateTitleBinding vb = helper.getViewBinding();

        Object bean = item.getData();
        // Data of any other type is ignored, so tvTitle keeps whatever text and font it already
        // had.
        if (bean instanceof AudioLabelType) {
            AudioLabelType entity = (AudioLabelType) bean;
            vb.tvTitle.setText(StringUtil.initValue(entity.getLabel_title(), 1));
            vb.tvTitle.setTypeface(ResourcesCompat.getFont(getContext(), R.font.fzlantyk_b));
        }
    }
}
