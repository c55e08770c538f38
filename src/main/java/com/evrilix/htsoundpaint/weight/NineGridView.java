/*
 * Fills the grid of NineGridLayout by loading pictures with Glide, prefixing AppContext.picUrl()
 * to each entry's URL and rounding corners with a radius taken from the screen width. For a single
 * image or video, the bitmap or the video's first frame is loaded once only to read its shape; the
 * view is then sized through the base class's setOne…LayoutParams methods by aspect ratio, tablet
 * check and orientation, and loaded again with rounded corners. Taps are passed to an optional
 * NineGridListener.
 */
package com.evrilix.htsoundpaint.weight;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.module.act.model.ImagePreviewBean;
import com.evrilix.htsoundpaint.module.act.util.SimpleTransformer;
import com.evrilix.htsoundpaint.module.home.listener.NineGridListener;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.FileUtils;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.VideoUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;

import java.util.List;

public class NineGridView extends NineGridLayout {
    /**
     * Corner radius in pixels: 0.8% of the real screen width on tablets, 1.6% otherwise, e.g. 17
     * on a 1080 px wide phone.
     */
    private int radius;
    private Context mContext;
    private NineGridListener gridListener;
    public NineGridView(Context context) {
        super(context);
        mContext=context;
        if (DensityUtil.isTablet(context))
            radius = (int) (ViewUtils.getWidthForReal(mContext) * 0.008f);
        else
            radius = (int) (ViewUtils.getWidthForReal(mContext) * 0.016f);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext=context;
        if (DensityUtil.isTablet(context))
            radius = (int) (ViewUtils.getWidthForReal(mContext) * 0.008f);
        else
            radius = (int) (ViewUtils.getWidthForReal(mContext) * 0.016f);
    }

    @Override
    public void displayImage(ImageView imageView, ImagePreviewBean bean,boolean isOne, int index) {
        GlideUtil.intoCornerForPx(mContext,radius,AppContext.picUrl() +bean.getUrl(), imageView);
        // Registers the view with SimpleTransformer under the entry's id.
        SimpleTransformer.put(bean.getId(), imageView);

    }

    @Override
    public boolean displayOneImage(ImageView imageView, String url,final int totalWidth) {
        Glide.with(imageView.getContext())
                .asBitmap()
                .load(AppContext.picUrl() +url)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        int w,h;
                        // Wider than tall gets a 4:3 box, e.g. a 1080 px portrait phone gives w =
                        // 598 and h = 448.
                        if (resource.getWidth()>resource.getHeight()){
                            if (DensityUtil.isTablet(mContext))
                                w = (int) (ViewUtils.getWidthForReal(mContext) * 0.224f);
                            else
                                if (getResources().getConfiguration().orientation==Configuration.ORIENTATION_LANDSCAPE){
                                    w = (int) (ViewUtils.getWidthForReal(mContext) * 0.256f);
                                }else
                                    w = (int) (ViewUtils.getWidthForReal(mContext) * 0.554f);
                            h = (int) (w * 0.75f);
                        }
                        else if (resource.getWidth()>=resource.getHeight()){
                            if (DensityUtil.isTablet(mContext))
                                w=(int)(ViewUtils.getWidthForReal(mContext)*0.224f);
                            else
                                if (getResources().getConfiguration().orientation==Configuration.ORIENTATION_LANDSCAPE)
                                    w=(int)(ViewUtils.getWidthForReal(mContext)*0.256f);
                                else
                                    w=(int)(ViewUtils.getWidthForReal(mContext)*0.49f);
                            h=w;
                        }
                        else {
                            if (DensityUtil.isTablet(mContext))
                                w = (int) (ViewUtils.getWidthForReal(mContext) * 0.173f);
                            else
                                if (getResources().getConfiguration().orientation==Configuration.ORIENTATION_LANDSCAPE)
                                    w = (int) (ViewUtils.getWidthForReal(mContext) * 0.197f);
                                else
                                    w = (int) (ViewUtils.getWidthForReal(mContext) * 0.426f);
                            h = (int) (w * 1.325f);
                         }

                        // The layout must be resized before the final load so the rounded image
                        // fills the new bounds.
                        setOneImageLayoutParams(imageView,w,h);
                        GlideUtil.intoCornerForPx1(mContext,radius,AppContext.picUrl() +url, imageView);

                        String zipName = FileUtils.getZipNameByUrl(url);
                        // Uses the name FileUtils derives from the URL as the key when it is
                        // numeric, and 0 otherwise.
                        SimpleTransformer.put(StringUtil.isNumeric(zipName)?Long.parseLong(zipName):0, imageView);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }
                });
        return true;
    }

    @Override
    public boolean displayOneVideo(final ImageView imageView, final ImageView ivBtn, String url, final int totalWidth) {
        // The first-frame address is built from the full video URL, not the relative one.
        final String firstFrameUrl = VideoUtils.getVideoFirstFrameUrl(AppContext.picUrl() + url);
        Glide.with(imageView.getContext())
                .asBitmap()
                .load(firstFrameUrl)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        int w,h;
                        if (resource.getWidth()>resource.getHeight()){
                            if (DensityUtil.isTablet(mContext))
                                w = (int) (ViewUtils.getWidthForReal(mContext) * 0.224f);
                            else
                            if (getResources().getConfiguration().orientation==Configuration.ORIENTATION_LANDSCAPE){
                                w = (int) (ViewUtils.getWidthForReal(mContext) * 0.256f);
                            }else
                                w = (int) (ViewUtils.getWidthForReal(mContext) * 0.554f);
                            h = (int) (w * 0.75f);
                        }
                        else if (resource.getWidth()>=resource.getHeight()){
                            if (DensityUtil.isTablet(mContext))
                                w=(int)(ViewUtils.getWidthForReal(mContext)*0.224f);
                            else
                            if (getResources().getConfiguration().orientation==Configuration.ORIENTATION_LANDSCAPE)
                                w=(int)(ViewUtils.getWidthForReal(mContext)*0.256f);
                            else
                                w=(int)(ViewUtils.getWidthForReal(mContext)*0.49f);
                            h=w;
                        }
                        else {
                            if (DensityUtil.isTablet(mContext))
                                w = (int) (ViewUtils.getWidthForReal(mContext) * 0.173f);
                            else
                            if (getResources().getConfiguration().orientation==Configuration.ORIENTATION_LANDSCAPE)
                                w = (int) (ViewUtils.getWidthForReal(mContext) * 0.197f);
                            else
                                w = (int) (ViewUtils.getWidthForReal(mContext) * 0.426f);
                            h = (int) (w * 1.325f);
                        }

                        // Sizes the frame view and the play button with the same box rules as a
                        // single image.
                        setOneVideoLayoutParams(imageView,ivBtn,w, h);

                        // Loads the same frame a second time, now with rounded corners into the
                        // resized view.
                        GlideUtil.intoCornerForPx(mContext,radius,firstFrameUrl, imageView);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }
                });

        // The base class ignores this value and adds both views itself.
        return false;
    }

    public NineGridListener getGridListener() {
        return gridListener;
    }

    @Override
    public void onClickImage(int index, View view, String url, List<ImagePreviewBean> urlList,List<ImageView> imageViews) {
        // Without a listener, taps are dropped.
        if (gridListener!=null)
            gridListener.onClickImage(index, url, view, urlList,imageViews);
    }

    @Override
    public void onClickVideo(int index, String url, List<ImagePreviewBean> urlList) {
        if (gridListener!=null){
            // Only the URL reaches the listener; the index and list are not passed on.
            gridListener.playVideo(url);
        }
    }

    /**
     * Read at tap time, so it may be set before or after data is shown.
     */
    public void setGridListener(NineGridListener gridListener) {
        this.gridListener = gridListener;
    }
}
