/*
 * Adapter for picture-book pages that builds a full-size ImageView in code for each page and loads
 * the page image from the folder path joined with BookPage.getBg().
 */
package com.evrilix.htsoundpaint.weight.card3d;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evrilix.htsoundpaint.base.BaseAdapter;
import com.evrilix.htsoundpaint.model.bean.BookPage;

/**
 * 绘本页：每页一张铺满的图片，图片是绘本目录下的 BookPage.getBg()。
 */
public class BookViewPagerAdapter extends BaseAdapter<BookPage> {
    /**
     * Prefix joined directly with each page's getBg(), so it must end with a separator.
     */
    private final String filePath;

    public BookViewPagerAdapter(String filePath) {
        this.filePath = filePath;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolderRefect(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // FIT_CENTER keeps the image's aspect ratio and centres it inside the full-size view.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return new PageHolder(imageView);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, BookPage item, int position) {
        ImageView imageView = (ImageView) holder.itemView;
        // Glide.with(imageView) ties the load to the view's lifetime, and into() replaces any load
        // still running for a reused view.
        Glide.with(imageView).load(filePath + item.getBg()).into(imageView);
    }

    /**
     * A plain holder; the ImageView is reached through itemView at bind time.
     */
    static class PageHolder extends RecyclerView.ViewHolder {
        PageHolder(@NonNull ImageView itemView) {
            super(itemView);
        }
    }
}
