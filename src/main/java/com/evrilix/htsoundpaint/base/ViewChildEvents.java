package com.evrilix.htsoundpaint.base;

import android.view.View;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Holds static entry points only; the class is final and keeps no state. Both hand a child event
 * to the listener's plain overload (event, item, pos, position, view).
 */
public final class ViewChildEvents {
  public static void dispatchChildEvent(ViewChildEventListener listener, int type,
      Object listenerId, int slotIndex, int viewType, View eventView, List children,
      List overlays) {
    listener.onItemViewEvent(type, listenerId, slotIndex, viewType, eventView);
  }

  public static void dispatchChildEventAt(ViewChildEventListener listener, int type,
      Object listenerId, int slotIndex, int viewType, View eventView, BaseQuickAdapter adapter) {
    listener.onItemViewEvent(type, listenerId, slotIndex, viewType, eventView);
  }
}
