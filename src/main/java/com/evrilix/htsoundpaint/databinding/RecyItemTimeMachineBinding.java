/*
 * Wraps the recy_item_time_machine layout, a LinearLayout root holding a nested RecyclerView, a
 * TimelineView from the timeline library and four text views. inflate creates the tree, and bind
 * resolves each child by id and casts it to the declared type before building the binding. The
 * fields are final and set once. The first unresolved id raises a NullPointerException that names
 * it.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.github.vipulasri.timelineview.TimelineView;
import com.evrilix.htsoundpaint.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyItemTimeMachineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only handed to the caller; the binding sets no adapter or layout manager on this nested list.
   */
  @NonNull
  public final RecyclerView bookRecyclerview;

  /**
   * bind casts the child to TimelineView, so a different view class under timeline throws
   * ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final TimelineView timeline;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLookAll;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWords;

  private RecyItemTimeMachineBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView bookRecyclerview, @NonNull TimelineView timeline,
      @NonNull TextView tvDesc, @NonNull TextView tvLookAll, @NonNull TextView tvTime,
      @NonNull TextView tvWords) {
    this.rootView = rootView;
    this.bookRecyclerview = bookRecyclerview;
    this.timeline = timeline;
    this.tvDesc = tvDesc;
    this.tvLookAll = tvLookAll;
    this.tvTime = tvTime;
    this.tvWords = tvWords;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemTimeMachineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemTimeMachineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent to pick up its layout params but is not added there;
    // attaching is the separate step below.
    View root = inflater.inflate(R.layout.recy_item_time_machine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemTimeMachineBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.book_recyclerview;
      // Each lookup searches the root's children and their subtrees, so book_recyclerview may sit
      // at any depth below the root but cannot be the root itself.
      RecyclerView bookRecyclerview = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (bookRecyclerview == null) {
        break missingId;
      }

      id = R.id.timeline;
      TimelineView timeline = (TimelineView) ViewBindings.findChildViewById(rootView, id);
      if (timeline == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_look_all;
      TextView tvLookAll = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLookAll == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_words;
      TextView tvWords = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWords == null) {
        break missingId;
      }

      // The root cast waits until all six children are found, so a non-LinearLayout root surfaces
      // as a ClassCastException only after the lookups succeed.
      return new RecyItemTimeMachineBinding((LinearLayout) rootView, bookRecyclerview, timeline,
          tvDesc, tvLookAll, tvTime, tvWords);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
