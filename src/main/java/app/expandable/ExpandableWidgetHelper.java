/*
 * Tracks an expandable widget's expanded flag and expanded component id hint. It writes both into
 * a Bundle and reads them back. When restored as expanded, it tells a CoordinatorLayout parent so
 * that views depending on the widget are refreshed.
 */
package app.expandable;

import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.expandable.ExpandableWidget;

public final class ExpandableWidgetHelper {

  public final View view;
  public int expandedComponentIdHint = 0;
  public boolean expanded = false;

  public ExpandableWidgetHelper(ExpandableWidget expandableWidget) {
    // The widget must itself be a View; otherwise this cast throws ClassCastException.
    this.view = (View) expandableWidget;
  }

  public final void requestParentLayout() {
    ViewParent parent = view.getParent();
    // Only a CoordinatorLayout parent is notified. A null or other parent fails the instanceof
    // test, and nothing happens.
    if (parent instanceof CoordinatorLayout) {
      ((CoordinatorLayout) parent).dispatchDependentViewsChanged(view);
    }
  }

  public int getExpandedComponentIdHint() {
    return expandedComponentIdHint;
  }

  public boolean isExpanded() {
    return expanded;
  }

  public void onRestoreInstanceState(Bundle expandableWidgetSavedState) {
    // Reads the same keys that onSaveInstanceState writes, falling back to false and 0 when a key
    // is absent. A null bundle throws NullPointerException here.
    expanded =
            expandableWidgetSavedState.getBoolean("expanded", false);
    expandedComponentIdHint =
            expandableWidgetSavedState.getInt("expandedComponentIdHint", 0);
    // Notifies the parent only after both fields are restored, and only when expanded; a collapsed
    // restore triggers no dispatch.
    if (expanded) {
      requestParentLayout();
    }
  }

  public Bundle onSaveInstanceState() {
    // The key strings must match those read in onRestoreInstanceState, or a restore falls back to
    // its defaults.
    Bundle expandableWidgetSavedState = new Bundle();
    expandableWidgetSavedState.putBoolean("expanded", expanded);
    expandableWidgetSavedState.putInt("expandedComponentIdHint", expandedComponentIdHint);
    return expandableWidgetSavedState;
  }

  public void setExpandedComponentIdHint(int expandedComponentIdHint) {
    this.expandedComponentIdHint = expandedComponentIdHint;
  }
}
