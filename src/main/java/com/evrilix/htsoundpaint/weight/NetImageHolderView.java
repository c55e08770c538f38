/*
 * Banner page holder that finds its image view once and loads a URL string into it for each page
 * shown.
 */
package com.evrilix.htsoundpaint.weight;

import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.util.GlideUtil;

/**
 * 轮播图的一页：item_banner 里的图片加载网络地址。
 */
public class NetImageHolderView extends Holder<String> {
    private ImageView imageView;

    public NetImageHolderView(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        imageView = itemView.findViewById(R.id.iv);
    }

    @Override
    public void updateUI(String url) {
        // GlideUtil.intoDefault loads the URL into the image view; the view's own context is
        // passed to it.
        GlideUtil.intoDefault(imageView.getContext(), url, imageView);
    }
}
