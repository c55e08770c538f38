package com.evrilix.htsoundpaint.base;

import android.view.View;
import android.widget.ImageView;

import com.evrilix.htsoundpaint.module.act.model.ImagePreviewBean;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * BaseViewHolder.notifyChildItemAction calls only the first overload, passing pos and position
 * through as given. The overloads with a picture list or an adapter hand the event to the first
 * one unless a listener overrides them.
 */
public interface ViewChildEventListener {

    void onItemViewEvent(int eventId, Object item, int pos, int position, View view);

    default void onItemViewEvent(int itemId, Object item, int pos, int position, View view, List<ImagePreviewBean> list,List<ImageView> imgArray) {
        ViewChildEvents.dispatchChildEvent(this, itemId, item, pos, position, view, list, imgArray);
    }

    default void onItemViewEvent(int eventId, Object item, int pos, int position, View view, BaseQuickAdapter adapter) {
        ViewChildEvents.dispatchChildEventAt(this, eventId, item, pos, position, view, adapter);
    }
}
