package com.evrilix.htsoundpaint.base;

import android.view.View;
import android.widget.ImageView;

import com.evrilix.htsoundpaint.module.act.model.ImagePreviewBean;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * BaseViewHolder.notifyChildItemAction calls only the first overload, passing pos and position
 * through as given.
 */
public interface ViewChildEventListener {

    void onItemViewEvent(int eventId, Object item, int pos, int position, View view);

    void onItemViewEvent(int itemId, Object item, int pos, int position, View view, List<ImagePreviewBean> list,List<ImageView> imgArray);

    void onItemViewEvent(int eventId, Object item, int pos, int position, View view, BaseQuickAdapter adapter);
}
