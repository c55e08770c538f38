/*
 * Binds banner pages from string sources, where the type field picks both the page layout and how
 * the string is loaded. Type 1 loads network images styled by device kind, type 2 reads the string
 * as a local file path, and types 3 and 4 load it without a placeholder. setType should be called
 * before pages are created so that the layout and the bind mode match.
 */
package com.evrilix.htsoundpaint.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.zhpan.bannerview.BaseBannerAdapter;

import com.zhpan.bannerview.BaseViewHolder;

import java.io.File;

public class HomeBannerAdapter extends BaseBannerAdapter<String> {
    /**
     * Tablet-only scale for the right padding; it stays 0 on phones, where it is not read.
     */
    private float wScalePad;
    private int radius;

    /**
     * Defaults to 1, and both getLayoutId and bindData read it.
     */
    private int type = 1;

    public HomeBannerAdapter() {
        // The corner radius is a share of the screen width: on a 1080-pixel-wide phone 0.042 gives
        // 45 pixels after truncation, and on a 2000-pixel-wide tablet 0.02 gives 40.
        if (!DensityUtil.isTablet(AppContext.getContext())) {
            radius = (int) (ViewUtils.getWidthForReal(AppContext.getContext()) * 0.042f);
        } else {
            wScalePad = ViewUtils.getWidthScaleForPad(1180);
            radius = (int) (ViewUtils.getWidthForReal(AppContext.getContext()) * 0.02f);
        }
    }

    @Override
    public int getLayoutId( int viewType) {
        // Type 1 uses the slide layout, and every other type uses the upload image layout.
        if(type == 1){
            return R.layout.item_slide_mode;
        }
        return R.layout.item_upload_img;
    }

    public void setType(int type){
        this.type = type;
    }

    @Override
    public void bindData(final BaseViewHolder<String> holder, final String data,
            final int position, final int pageSize) {
        View imageView = holder.findViewById(R.id.banner_image);
        // Pages with no ImageView under the banner image id are left untouched.
        if(imageView instanceof ImageView){
                if(type == 1){
                    if(imageView instanceof ImageView){
                        if (!DensityUtil.isTablet(AppContext.getContext())){
                            GlideUtil.intoDefaultNotPlaceholder(AppContext.getContext(),data,(ImageView) imageView,2);
                        }else {
                            // On tablets each page gets right padding of 20 times the tablet width
                            // scale, and the image is loaded with the radius computed in the
                            // constructor.
                            RelativeLayout relativeLayout = (RelativeLayout) holder.findViewById(R.id.layout_item);
                            relativeLayout.setPadding(0,0,(int)(20.0f * wScalePad),0);
                            GlideUtil.intoCornerNotHolderForPx(AppContext.getContext(),radius,data,(ImageView) imageView);
                        }
                    }
                }else if(type == 2){
                    ((ImageView)imageView).setScaleType(ImageView.ScaleType.FIT_CENTER);
                    // Type 2 strings are file-system paths rather than addresses.
                    File file = new File(data);
                    GlideUtil.intoDefault(AppContext.getContext(), file, (ImageView) imageView);
                } else if(type == 3){
                    ((ImageView)imageView).setScaleType(ImageView.ScaleType.FIT_CENTER);
                    GlideUtil.intoDefaultNotPlaceholder(AppContext.getContext(), data, (ImageView) imageView, 2);
                } else if(type == 4){
                    // Any type value outside 1 to 4 leaves the image unbound.
                    GlideUtil.intoDefaultNotPlaceholder(AppContext.getContext(), data, (ImageView) imageView, 2);
                }
            }
    }
}
