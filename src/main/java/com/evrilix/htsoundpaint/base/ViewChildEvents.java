package com.evrilix.htsoundpaint.base;

import android.view.View;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Holds static entry points only; the class is final and keeps no state.
 */
public final class ViewChildEvents {
  public static void dispatchChildEvent(ViewChildEventListener listener, int type,
      Object listenerId, int slotIndex, int viewType, View eventView, List children,
      List overlays) {}

  public static void dispatchChildEventAt(ViewChildEventListener listener, int type,
      Object listenerId, int slotIndex, int viewType, View eventView, BaseQuickAdapter adapter) {}
}
