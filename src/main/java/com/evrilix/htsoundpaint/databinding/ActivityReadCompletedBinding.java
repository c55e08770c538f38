/*
 * Wraps the activity_read_completed layout as typed fields for two RecyclerViews, two ImageViews,
 * one LinearLayout and two TextViews; bind casts its root to LinearLayout. inflate loads the
 * layout and forwards its root to bind. bind finds all seven views by id in a fixed order and
 * constructs the binding only if none is missing; otherwise it throws a NullPointerException that
 * names the first absent id.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

public final class ActivityReadCompletedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The two RecyclerView fields are only found here; this class attaches no adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView albumRecycleView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBook;

  @NonNull
  public final RecyclerView likeRecycleView;

  @NonNull
  public final LinearLayout llImg;

  @NonNull
  public final TextView tvAlbumCount;

  @NonNull
  public final TextView tvTime;

  private ActivityReadCompletedBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView albumRecycleView, @NonNull ImageView ivBack, @NonNull ImageView ivBook,
      @NonNull RecyclerView likeRecycleView, @NonNull LinearLayout llImg,
      @NonNull TextView tvAlbumCount, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.albumRecycleView = albumRecycleView;
    this.ivBack = ivBack;
    this.ivBook = ivBook;
    this.likeRecycleView = likeRecycleView;
    this.llImg = llImg;
    this.tvAlbumCount = tvAlbumCount;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReadCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReadCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent-derived layout params without
    // attaching it; the addView below attaches only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_read_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReadCompletedBinding bind(@NonNull View rootView) {
    // id holds the view that was looked up last, so it names the missing one on break.
    int id;
    missingId: {
      id = R.id.album_recycleView;
      // A null lookup leaves the block right away, with id still naming album_recycleView if that
      // is the view that is absent.
      RecyclerView albumRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (albumRecycleView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_book;
      ImageView ivBook = ViewBindings.findChildViewById(rootView, id);
      if (ivBook == null) {
        break missingId;
      }

      id = R.id.like_recycleView;
      RecyclerView likeRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (likeRecycleView == null) {
        break missingId;
      }

      id = R.id.ll_img;
      LinearLayout llImg = ViewBindings.findChildViewById(rootView, id);
      if (llImg == null) {
        break missingId;
      }

      id = R.id.tv_album_count;
      TextView tvAlbumCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumCount == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed; the cast then throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ActivityReadCompletedBinding((LinearLayout) rootView, albumRecycleView, ivBack,
          ivBook, likeRecycleView, llImg, tvAlbumCount, tvTime);
    }
    // A missing ll_img gives "Missing required view with ID: com.evrilix.htsoundpaint:id/ll_img".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
