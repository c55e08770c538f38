/*
 * Loads an ImageBean's URL into an ImageView with corners rounded by the bean's radius; the Object
 * overload casts and delegates, and the width and height are not used.
 */
package com.evrilix.htsoundpaint.module.act.util;

import android.widget.ImageView;

import com.evrilix.htsoundpaint.module.act.model.ImageBean;
import com.evrilix.htsoundpaint.util.GlideUtil;

public class GlideDisplayer {
    public void load(Object object, ImageView imageView, int width, int height){
        load((ImageBean)object, imageView, width, height);
    }

    public void load(ImageBean imageBean, ImageView imageView, int width, int height) {
        GlideUtil.intoCornerForPx(imageView.getContext(),imageBean.getRadius(),imageBean.getUrl(),imageView);
    }
}
