/*
 * Shows Book covers with rounded corners, sizing each cover view to the bitmap's own aspect ratio.
 * convert hides the count, flag and free badge, builds the URL from AppContext.picUrl() and the
 * book's path, and calls setCover. setCover fetches the bitmap through Glide with no memory or
 * disk cache and passes its width and height to setDimensionRation, which rewrites the
 * ConstraintLayout ratio. It then posts a second load into the view after layout has applied that
 * ratio. The corner radius is fixed at construction from the screen width.
 */
package com.evrilix.htsoundpaint.module.groupup.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.databinding.RecyItemGrowCoverBinding;
import com.evrilix.htsoundpaint.model.bean.Book;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingAdapter;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingHolder;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.glide.GlideApp;

public class GrowupBookShelfAdapter extends BaseBindingAdapter<Book, RecyItemGrowCoverBinding> {
    private RecyItemGrowCoverBinding vb;

    private int radius;
    public GrowupBookShelfAdapter(int layoutResId) {
        super(layoutResId);
        if(DensityUtil.isTablet(AppContext.getContext())){
            // Radius is a fraction of the real screen width, 1% on tablets and 3.2% on phones; a
            // 1080 px phone gives (int) 34.56 = 34 px.
            radius= (int) (0.01*ViewUtils.getWidthForReal(AppContext.getContext()));
        }else {
            radius= (int) (0.032*ViewUtils.getWidthForReal(AppContext.getContext()));
        }
    }


    private void setCover(String url, ImageView cover, ConstraintLayout layoutContent) {
        GlideApp.with(getContext())
                .asBitmap()
                .apply(new RequestOptions().transform(new MultiTransformation(new CenterCrop(),new RoundedCorners(radius))))
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .override(Target.SIZE_ORIGINAL)
                .load(url)
                .into(new CustomViewTarget<ImageView, Bitmap>(cover) {
                    // Set when Glide clears this target, for example when the view is given to
                    // another request, so the posted load is skipped and does not overwrite the
                    // newer cover.
                    private boolean cleared;

                    // A failed load does nothing, so the view keeps its earlier image and ratio.
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {

                    }

                    @Override
                    protected void onResourceCleared(@Nullable Drawable placeholder) {
                        cleared = true;
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                        cleared = false;
                        setDimensionRation(resource.getWidth(),resource.getHeight(),cover,layoutContent);

                        // load the image once the view has taken the bitmap's aspect ratio
                        layoutContent.post(new Runnable() {
                            @Override
                            public void run() {
                                if (!cleared) {
                                    GlideUtil.intoCornerForPx(getContext(),radius,url,cover);
                                }
                            }
                        });

                    }
                });
    }
    /**
     * Clones the layout's current constraints, sets the cover's ratio to "w,W:H" so its width is
     * derived from its height, and applies the set back. A 300 x 400 bitmap gives "w,300:400", so
     * a cover 200 px tall becomes 150 px wide.
     */
    private void setDimensionRation(int w, int h,ImageView cover, ConstraintLayout layoutContent) {
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(layoutContent);
        String ratio="w,"+w+":"+h;
        constraintSet.setDimensionRatio(cover.getId(),ratio);
        constraintSet.applyTo(layoutContent);
    }


    @Override
    public void convert(BaseBindingHolder<RecyItemGrowCoverBinding> holder, Book item) {
        if (holder!=null&&holder.getViewBinding()!=null){
            vb= holder.getViewBinding();
            vb.tvItemBooknum.setVisibility(View.GONE);
            vb.ivCover.setVisibility(View.GONE);
            vb.ivFreed.setVisibility(View.GONE);
            String cover= AppContext.picUrl()+item.getPicresurl();
            setCover(cover,vb.ivItemCover,vb.layoutContent);
        }
    }


}
