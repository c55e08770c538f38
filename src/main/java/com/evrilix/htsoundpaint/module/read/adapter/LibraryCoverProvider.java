/*
 * Renders an EBook cover cell inside a multi-type list. The constructor picks the scale, corner
 * radius and a shared border drawable for phone or tablet, and registers iv_plan as a clickable
 * child. convert fills the cover and the free-status marker, and shows a read-state icon when
 * showBuy is set.
 */
package com.evrilix.htsoundpaint.module.read.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.api.Constants;
import com.evrilix.htsoundpaint.databinding.RecyItemLibraryCoverBinding;
import com.evrilix.htsoundpaint.model.bean.EBook;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingHolder;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingItemProvider;
import com.evrilix.htsoundpaint.ui.adapter.brvah.entity.ProviderMultiEntity;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.ImageViewUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;

public class LibraryCoverProvider extends BaseBindingItemProvider<ProviderMultiEntity, RecyItemLibraryCoverBinding> {
    /**
     * Fixed per instance; when false, the read-state icon is always hidden.
     */
    private boolean showBuy;
    private static final String TAG = "LibraryCoverProvider";
    private RecyItemLibraryCoverBinding vb;
    private float wScale;
    private int radius;
    private Drawable bgDrawable;

    public LibraryCoverProvider(boolean showBuy) {
        this.showBuy=showBuy;
        // Both branches use getWidthScaleForLand, phones against 812 and tablets against 1180. For
        // example, a phone scale of 1.25 gives radius 20 and stroke 5.
        if (!DensityUtil.isTablet(AppContext.getContext())) {
            wScale = ViewUtils.getWidthScaleForLand(812);
            radius = (int) (16 * wScale);
            bgDrawable = ImageUtils.getDrawableStrokeShapeForpx1(R.color.transparent, radius, (int) (4 * wScale), R.color.select_pic_border);
        } else {
            wScale = ViewUtils.getWidthScaleForLand(1180);
            radius = (int) (24 * wScale);
            bgDrawable = ImageUtils.getDrawableStrokeShapeForpx1(R.color.transparent, radius, (int) (5 * wScale), R.color.select_pic_border);
        }
        // Lets the hosting adapter send taps on iv_plan to its child-click listener rather than
        // its item-click listener.
        addChildClickViewIds(R.id.iv_plan);

    }

    @Override

    public void convert(BaseBindingHolder<RecyItemLibraryCoverBinding> helper, ProviderMultiEntity item) {
        // A holder without a view binding is skipped entirely.
        if (helper != null&&helper.getViewBinding()!=null) {
            vb = helper.getViewBinding();
            Object data = item.getData();
            if (data instanceof EBook) {
                EBook albumBean = (EBook) data;
                vb.ivItemBorder.setBackground(bgDrawable);
                // Uses the caching variant of the rounded-corner loader, with the picture path
                // appended to the picUrl base.
                GlideUtil.intoCornerForPxCache(getContext(), radius, AppContext.picUrl() + albumBean.getPicresurl(), vb.ivItemCover);
                ImageViewUtil.setFreeStatus(albumBean.getFreed(), vb.ivFreed, radius);
                if (showBuy) {
                    // A read status of 0 hides the icon; any other value shows the read_book
                    // image.
                    if (albumBean.getReadStatus() == 0) {
                        vb.ivReadState.setVisibility(View.GONE);
                    } else {
                        vb.ivReadState.setVisibility(View.VISIBLE);
                        GlideUtil.intoDefault(getContext(),R.mipmap.read_book,vb.ivReadState);
                    }
                } else {
                    vb.ivReadState.setVisibility(View.GONE);
                }


            }
        }

    }

    @Override
    public int getItemViewType() {
        // Must match the item type carried by the entities this provider draws, since the host
        // adapter picks a provider by that value.
        return Constants.ItemType.R_ITEM_TYPE_COVER;
    }

    @Override
    public int getLayoutId() {
        return R.layout.recy_item_library_cover;
    }
}
