/*
 * Binds a section title row. On tablets it sizes the title from a pad-scaled 28 and hides the top
 * spacer for the first row. For CategoryColumn data it shows the column name.
 */
package com.evrilix.htsoundpaint.module.read.adapter;

import android.util.TypedValue;
import android.view.View;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.Constants;
import com.evrilix.htsoundpaint.databinding.RecyItemLibraryListenTitleBinding;
import com.evrilix.htsoundpaint.model.bean.AudioAndVideoHome;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingHolder;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingItemProvider;
import com.evrilix.htsoundpaint.ui.adapter.brvah.entity.ProviderMultiEntity;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;

public class LibraryListenTitleProvider extends BaseBindingItemProvider<ProviderMultiEntity, RecyItemLibraryListenTitleBinding> {
    /**
     * Fixed when the provider is created; a pad scale of 0.8 gives a 22 px title.
     */
    private float wScalePad = ViewUtils.getWidthScaleForPad(1180);
    private static final String TAG = "AudioTitleProvider";
    private int tvTitleSize = (int) (28 * wScalePad);

    @Override

    public void convert(BaseBindingHolder<RecyItemLibraryListenTitleBinding> helper, ProviderMultiEntity item) {
        if (helper != null && helper.getViewBinding() != null) {
            RecyItemLibraryListenTitleBinding vb = helper.getViewBinding();
            // On phones neither the text size nor the spacer is touched, so both keep their layout
            // values.
            if (DensityUtil.isTablet(getContext())) {
                vb.tvNavPart.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvTitleSize);
                // Looked up in the host adapter's list on each bind, so only the row at index 0
                // loses the gap above it.
                int position = getAdapter().getItemPosition(item);
                vb.viewSpace1.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            }
            // Any other data type leaves the title text unchanged.
            Object object = item.getData();
            if (object instanceof AudioAndVideoHome.CategoryColumn) {
                AudioAndVideoHome.CategoryColumn category = (AudioAndVideoHome.CategoryColumn) object;
                vb.tvNavPart.setText(category.getName());
            }
        }

    }

    @Override
    public int getItemViewType() {
        return Constants.ItemType.ITEM_TYPE_TITLE;
    }

    @Override
    public int getLayoutId() {
        return R.layout.recy_item_library_listen_title;
    }
}
