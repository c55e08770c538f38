/*
 * Binds the activity_search_result_not layout, whose root is a LinearLayout, to six required child
 * views: a search field, its icons, a toolbar, a list and a cancel label. Both inflate overloads
 * delegate to bind. bind checks each child by id in order and throws NullPointerException naming
 * the first one missing.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

public final class ActivitySearchResultNotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed EditText, so a plain TextView under et_search fails the cast in bind. A TextView-typed
   * field would accept it.
   */
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llToolbar;

  /**
   * Required here: bind fails if topic_recyclerview is absent.
   */
  @NonNull
  public final RecyclerView topicRecyclerview;

  @NonNull
  public final TextView tvSearchCancel;

  private ActivitySearchResultNotBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivDelete, @NonNull ImageView ivSearch, @NonNull LinearLayout llToolbar,
      @NonNull RecyclerView topicRecyclerview, @NonNull TextView tvSearchCancel) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivDelete = ivDelete;
    this.ivSearch = ivSearch;
    this.llToolbar = llToolbar;
    this.topicRecyclerview = topicRecyclerview;
    this.tvSearchCancel = tvSearchCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchResultNotBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchResultNotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root for bind. Attaching
    // to parent happens separately, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_search_result_not, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchResultNotBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported below.
    int id;
    // Each null result breaks out with id set to the failed lookup, so the throw below reports
    // exactly that id.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_toolbar;
      LinearLayout llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }

      id = R.id.topic_recyclerview;
      RecyclerView topicRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (topicRecyclerview == null) {
        break missingId;
      }

      id = R.id.tv_search_cancel;
      TextView tvSearchCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchCancel == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child lookup succeeds, so another root
      // class gives ClassCastException.
      return new ActivitySearchResultNotBinding((LinearLayout) rootView, etSearch, ivDelete,
          ivSearch, llToolbar, topicRecyclerview, tvSearchCancel);
    }
    // getResourceName gives a readable package:id/entry name for the message; it throws if the id
    // is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
