/*
 * Adds a page-dot indicator overlay to an image viewer built with ImageViewerBuilder and closes
 * the viewer when a photo is tapped. The constructor registers this object as the builder's viewer
 * callback, view-holder customizer and overlay customizer, observes the activity lifecycle, and
 * builds the three drawables sized from screen scales. provideView inflates the overlay with one
 * dot per data item, first one selected, and onPageSelected then highlights the current page's
 * dot. provideView must run before any page selection, because switchIndicator reads binding. The
 * lifecycle observer is removed on a photo tap or in onRelease.
 */
package com.evrilix.htsoundpaint.module.course.common.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.github.iielse.imageviewer.ImageViewerBuilder;
import com.github.iielse.imageviewer.ImageViewerActionViewModel;

import com.blankj.utilcode.util.ScreenUtils;
import com.github.iielse.imageviewer.widgets.PhotoView2;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.databinding.LayoutPreviewIndicatorBinding;
import com.evrilix.htsoundpaint.module.act.model.ImagePreviewBean;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;

import com.github.iielse.imageviewer.core.ViewerCallback;
import com.github.iielse.imageviewer.core.OverlayCustomizer;
import com.github.iielse.imageviewer.core.VHCustomizer;
import com.github.iielse.imageviewer.core.Photo;

import java.util.List;

public class MyCustomIndicatorUI implements LifecycleEventObserver, ViewerCallback, VHCustomizer, OverlayCustomizer {
    private LayoutPreviewIndicatorBinding binding;
    private ImageViewerActionViewModel viewerViewModel;
    private Drawable norDrawable;
    private Drawable selDrawable;
    private Drawable bgDrawable;
    private float hScale;
    private float wScale;
    private FragmentActivity activity;
    private List<ImagePreviewBean> mDataList;

    public MyCustomIndicatorUI(FragmentActivity activity , ImageViewerBuilder imageViewer, List<ImagePreviewBean> list) {
        this.activity = activity;
        imageViewer.setViewerCallback(this);
        imageViewer.setVHCustomizer(this);
        imageViewer.setOverlayCustomizer(this);

        this.activity.getLifecycle().addObserver(this);
        // Scoped to the activity, so dismiss() acts on the same instance that any activity-scoped
        // lookup of ImageViewerActionViewModel returns.
        viewerViewModel = new ViewModelProvider(this.activity).get(ImageViewerActionViewModel.class);
        this.mDataList = list;

        hScale = ViewUtils.getHeightScale(375);
        // wScale is derived from screen height, not width, and sizes the dot margins and container
        // padding; for example, a height of 1624 gives 1624*2.1653333/812 ≈ 4.33.
        wScale = ScreenUtils.getScreenHeight() * 2.1653333f/812;
        // The size arguments are truncated by the int cast; for example, hScale 2.5 gives 7 for
        // the dots and 32 for the background.
        norDrawable = ImageUtils.getDrawableShape(R.color.indicator_nor, (int) (hScale *3), GradientDrawable.OVAL);
        selDrawable = ImageUtils.getDrawableShape(R.color.white, (int) (hScale *3), GradientDrawable.OVAL);
        bgDrawable = ImageUtils.getDrawableShape(R.color.indicator_bg, (int) (hScale *13), GradientDrawable.OVAL);
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {

    }

    @Override
    public void onPageSelected(int position, RecyclerView.ViewHolder viewHolder) {
        switchIndicator(position);
    }

    /**
     * Each dot is a 6*hScale square. Only dots after the first get a left margin of 10*wScale, so
     * spacing appears between dots and not before the first; with wScale 4.33 that margin is 43
     * px.
     */
    private ImageView addPageIndicator(int position,Context context){
        ImageView imageView = new ImageView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int)(hScale *6),(int) (hScale *6));
        if (position ==0){
            imageView.setImageDrawable(selDrawable);
        }else{
            imageView.setImageDrawable(norDrawable);
            layoutParams.setMargins((int)(wScale*10),0,0,0);
        }
        imageView.setLayoutParams(layoutParams);
        return imageView;
    }

    /**
     * Relies on provideView having added one child per list item in order, so child index equals
     * page position.
     */
    private void switchIndicator(int index){
        for (int i = 0; i < mDataList.size(); i++) {
            ImageView imageView = (ImageView) binding.layoutContainer.getChildAt(i);
            if (i == index){
                imageView.setImageDrawable(selDrawable);
            }else{
                imageView.setImageDrawable(norDrawable);
            }
        }
    }

    @Override
    public void onInit(RecyclerView.ViewHolder viewHolder, int position) {

    }

    @Override
    public void initialize(int viewType, RecyclerView.ViewHolder viewHolder) {
        // view type 1 is the photo page
        if (viewType == 1) {
            PhotoView2 photoView = viewHolder.itemView.findViewById(R.id.photoView);
            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The observer is removed before dismissing, so it stays registered no longer
                    // than the viewer is shown.
                    activity.getLifecycle().removeObserver(MyCustomIndicatorUI.this);
                    viewerViewModel.dismiss();
                }
            });
        }
    }

    @Override
    public void bind(int position, Photo item, RecyclerView.ViewHolder viewHolder) {
    }

    @Override
    public void onDrag(RecyclerView.ViewHolder viewHolder, View view, float thresholdPercentage) {

    }

    @Override
    public void onRestore(RecyclerView.ViewHolder viewHolder, View view, float thresholdPercentage) {

    }

    @Override
    public void onRelease(RecyclerView.ViewHolder viewHolder, View view) {
        // Null checks let this run safely even if the activity reference was never set.
        if (activity != null && activity.getLifecycle() != null) activity.getLifecycle().removeObserver(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Each call replaces binding with a fresh overlay. With a null or empty list no dots are
     * added, but the container still gets 14*wScale padding on both sides and the rounded
     * background.
     */
    @NonNull
    @Override
    public View provideView(@NonNull ViewGroup parent) {
        binding = LayoutPreviewIndicatorBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
        if (mDataList != null && mDataList.size() > 0) {
            for (int i = 0; i < mDataList.size(); i++) {
                ImageView imageView = addPageIndicator(i,parent.getContext());
                binding.layoutContainer.addView(imageView);
            }
        }
        binding.layoutContainer.setPadding((int)(wScale *14),0,(int)(wScale *14),0);
        binding.layoutContainer.setBackground(bgDrawable);
        return binding.getRoot();
    }

}
