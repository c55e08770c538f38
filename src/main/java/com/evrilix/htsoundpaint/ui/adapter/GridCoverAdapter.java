/*
 * Fills a grid of album covers for an AdapterView. setItems replaces the whole list and redraws
 * it, and getView sizes each cover to the width and height given at construction, loads it with
 * rounded corners, and shows or hides the name, book-count and audio-flag views for each album.
 * Every item is cast to HomeInfo.Album, so the list must hold only that type. View lookups go into
 * static fields that each getView call overwrites.
 */
package com.evrilix.htsoundpaint.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.model.bean.HomeInfo;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class GridCoverAdapter<T> extends BaseAdapter {

    private int freed;
    private List<T> mList;
    private static TextView tvItemBooknum;
    private static ImageView ivCover;
    private LayoutInflater layoutInflater;
    private Context mContext;
    /**
     * Cover size in pixels, where index 0 is the width and index 1 the height; both entries must
     * be present.
     */
    private int[] mDimens;
    private static TextView tvItemNavName;
    private static ImageView ivItemCover;
    private static LinearLayout llItem;

    public GridCoverAdapter(Context context, int[] dimens) {
        mContext = context;
        mDimens = dimens;
        layoutInflater = LayoutInflater.from(context);
        mList = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList == null ? null : mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Clears before adding, so earlier items are dropped; a null list throws from addAll after the
     * old items are already gone.
     */
    public void setItems(List<T> items) {
        mList.clear();
        mList.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row keeps its inflated layout, and only a new row inflates one.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.recy_item_cover, null);
        }
        T item = mList.get(position);
        llItem = (LinearLayout) convertView.findViewById(R.id.ll_item_recommend);
        tvItemNavName = (TextView) convertView.findViewById(R.id.tv_item_nav_name);
        ivCover = (ImageView) convertView.findViewById(R.id.iv_cover);
        ivItemCover = (ImageView) convertView.findViewById(R.id.iv_item_cover);
        tvItemBooknum = (TextView) convertView.findViewById(R.id.tv_item_booknum);

        // The image and the name label get the same width, so the label lines up under the cover;
        // the cast assumes the image sits in a FrameLayout.
        FrameLayout.LayoutParams ivParam = (FrameLayout.LayoutParams) ivItemCover.getLayoutParams();
        ivParam.width = mDimens[0];
        ivParam.height = mDimens[1];
        tvItemNavName.getLayoutParams().width = mDimens[0];

        HomeInfo.Album b = (HomeInfo.Album) item;
        freed = b.getFreed();
        // The address is the shared picture base from AppContext followed by the album's relative
        // path.
        String url = AppContext.picUrl() + (b.getPicresurl());

        GlideUtil.intoCorner(mContext,8, url, mDimens[0],mDimens[1], ivItemCover);
        // The flag is hidden first and shown again below only for albums of type 1, so a recycled
        // row never keeps another album's flag.
        ivCover.setVisibility(View.GONE);
        GlideUtil.intoDefault(mContext, R.mipmap.ic_audio_flag, ivCover);

        // Names are shown on phones and hidden on tablets.
        if (!DensityUtil.isTablet(mContext)){
            tvItemNavName.setVisibility(View.VISIBLE);
            tvItemNavName.setText(b.getName());
        }else {
            tvItemNavName.setVisibility(View.GONE);
        }

        // The count label needs both non-empty text and a book count above 1: 2 books with text
        // shows it, while 1 book hides it.
        if (!TextUtils.isEmpty(b.getNum()) && b.getBooknum() > 1) {
            tvItemBooknum.setVisibility(View.VISIBLE);
            tvItemBooknum.setText(b.getNum());
        } else {
            tvItemBooknum.setVisibility(View.GONE);
        }
        if (b.getType() == 1) {
            ivCover.setVisibility(View.VISIBLE);
        }
        return convertView;
    }
}
