/*
 * Binds one audio album row in the multi-type list. The constructor sizes the corner radius, badge
 * margin and badge minimum width as fractions of the real screen width, using different ratios for
 * tablets and phones. convert stores the row's binding, styles the count badge, and when the
 * entity holds a PlanAlbum it logs an exposure, fills the badge, cover and free-status icon, and
 * shows the audio flag. The helper methods work on the binding field, so they only make sense
 * after convert has set it for the current row.
 */
package com.evrilix.htsoundpaint.module.groupup.adapter;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.api.Constants;
import com.evrilix.htsoundpaint.databinding.RecyItemZoneAudioBinding;
import com.evrilix.htsoundpaint.module.groupup.model.PlanAlbum;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingHolder;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingItemProvider;
import com.evrilix.htsoundpaint.ui.adapter.brvah.entity.ProviderMultiEntity;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageViewUtil;
import com.evrilix.htsoundpaint.util.MobclickAgentUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;

public class EnglishAudioProvider extends BaseBindingItemProvider<ProviderMultiEntity, RecyItemZoneAudioBinding> {
    private int radius;
    private int rightMargin;
    private int minWidth;
    private int freed;
    private String   name;
    private RecyItemZoneAudioBinding vb;
    private int textsize;

    /**
     * On a phone 1000 px wide this gives radius 19, rightMargin 7, minWidth 36 and textsize 32. On
     * a tablet the values are 16, 5 and 39, and textsize stays 0.
     */
    public EnglishAudioProvider() {
        if (DensityUtil.isTablet(AppContext.getContext())) {
            radius = (int) (ViewUtils.getWidthForReal(AppContext.getContext()) * 0.016F);
            rightMargin = (int) (ViewUtils.getWidthForReal(AppContext.getContext()) * 0.005F);
            minWidth = (int) (ViewUtils.getWidthForReal(AppContext.getContext()) * 0.039F);
        } else {
            radius = (int) (ViewUtils.getWidthForReal(AppContext.getContext()) * 0.019F);
            rightMargin = (int) (ViewUtils.getWidthForReal(AppContext.getContext()) * 0.007F);
            minWidth = (int) (ViewUtils.getWidthForReal(AppContext.getContext()) * 0.036F);
            textsize = (int) (ViewUtils.getWidthForReal(AppContext.getContext()) * 0.032F);
        }
    }

    /**
     * The cast requires tvItemBooknum to sit in a ConstraintLayout. The margins are written into
     * the view's existing params, and the right and bottom margins share one value.
     */
    private void initItemView() {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) vb.tvItemBooknum.getLayoutParams();
        layoutParams.rightMargin = layoutParams.bottomMargin = rightMargin;
        vb.tvItemBooknum.setMinWidth(minWidth);
    }

    private void setAlbumData(PlanAlbum audio) {
        // The badge text is the count followed by the suffix. A count of 3 shows "3集"; a count of
        // 1 or less hides the badge.
        vb.tvItemBooknum.setText(audio.getBooknum() + "集");
        vb.tvItemBooknum.setVisibility(audio.getBooknum() > 1 ? View.VISIBLE : View.GONE);
        // The full cover URL is the app's picture base joined with the album's relative path, and
        // the corners are rounded by the pixel radius from the constructor.
        GlideUtil.intoCornerForPx(getContext(), radius, AppContext.picUrl() + audio.getPicresurl(), vb.ivItemCover);
        name = audio.getName();
        freed = audio.getFreed();
        ImageViewUtil.setFreeStatus(freed, vb.ivFreed, radius);
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder viewHolder, int viewType) {
        super.onViewHolderCreated(viewHolder, viewType);
    }

    @Override
    public int getItemViewType() {
        // This type must equal the type reported by album entities, or the adapter never routes
        // them to this provider.
        return Constants.ItemType.R_ITEM_TYPE_COVER;
    }

    @Override
    public int getLayoutId() {
        return R.layout.recy_item_zone_audio;
    }


    @Override
    public void convert(BaseBindingHolder<RecyItemZoneAudioBinding> helper, ProviderMultiEntity mposition) {
        // The binding must be stored before initItemView and setAlbumData run, because both of
        // them read the vb field.
        vb = helper.getViewBinding();
        mposition.getDimens();
        Object item = mposition.getData();
        initItemView();
        // For data that is not a PlanAlbum only the badge sizing runs, so the other views keep
        // whatever a recycled holder last showed.
        if (item instanceof PlanAlbum) {
            PlanAlbum audio = (PlanAlbum) item;
            // The exposure event is sent with type 2 and the album id on every bind, so a row that
            // scrolls back into view reports again.
            MobclickAgentUtils.eventResExposure(getContext(), 2, audio.getAlbumid());
            setAlbumData(audio);
            vb.ivCover.setVisibility(View.VISIBLE);
            GlideUtil.intoDefault(getContext(),R.mipmap.ic_audio_flag,vb.ivCover);
        }
    }
}
