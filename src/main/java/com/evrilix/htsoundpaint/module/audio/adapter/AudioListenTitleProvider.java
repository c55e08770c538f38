/*
 * Binds the section header row of the audio home list: category name, cover icon and a "more"
 * label. Only entries wrapping an AudioAndVideoHome.CategoryColumn are filled, and the intro text
 * is always hidden for them. Horizontal margins are zero on tablets and width-based on phones. The
 * bottom margin is a fixed dp resource.
 */
package com.evrilix.htsoundpaint.module.audio.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.api.Constants;
import com.evrilix.htsoundpaint.databinding.RecyAudioListenTitleBinding;
import com.evrilix.htsoundpaint.model.bean.AudioAndVideoHome;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingHolder;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingItemProvider;
import com.evrilix.htsoundpaint.ui.adapter.brvah.entity.ProviderMultiEntity;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;

public class AudioListenTitleProvider extends BaseBindingItemProvider<ProviderMultiEntity, RecyAudioListenTitleBinding> {
    private static final String TAG = "AudioTitleProvider";

    private float wScalePad = ViewUtils.getWidthScaleForPad(1180);

    @Override
    public void convert(BaseBindingHolder<RecyAudioListenTitleBinding> baseDataBindingHolder, ProviderMultiEntity data) {
        // A missing holder or binding ends the bind without changes.
        if (baseDataBindingHolder == null || baseDataBindingHolder.getViewBinding() == null) return;
        RecyAudioListenTitleBinding vb = baseDataBindingHolder.getViewBinding();

        Object itemData = data.getData();
        if (itemData instanceof AudioAndVideoHome.CategoryColumn) {
            // The title container must sit in a LinearLayout, since its params are cast to
            // LinearLayout.LayoutParams. The margins are changed in place on the existing params
            // object.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vb.rlTitle.getLayoutParams();
            if(DensityUtil.isTablet(getContext())){
                layoutParams.leftMargin = 0;
                layoutParams.rightMargin = 0;
            }else {
                // On phones the left margin is 3.4% and the right margin 2.8% of the screen width,
                // as passed to ViewUtils.setWidthForReal.
                layoutParams.leftMargin = ViewUtils.setWidthForReal(getContext(),0.034f);
                layoutParams.rightMargin = ViewUtils.setWidthForReal(getContext(),0.028f);
            }
            layoutParams.bottomMargin = AppContext.getContext().getResources().getDimensionPixelSize(R.dimen.dp_5);

            AudioAndVideoHome.CategoryColumn item = (AudioAndVideoHome.CategoryColumn) itemData;
            vb.tvNavPart.setText(item.getName());
            vb.tvNavIntro.setVisibility(View.GONE);
            GlideUtil.intoDefault(AppContext.getContext(), AppContext.picUrl() + item.getCover(), vb.ivCover);
            vb.ivCover.setVisibility(View.VISIBLE);
            vb.tvMore.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public int getItemViewType() {
        return Constants.ItemType.ITEM_TYPE_TITLE;
    }

    @Override
    public int getLayoutId() {
        return R.layout.recy_audio_listen_title;
    }

}
