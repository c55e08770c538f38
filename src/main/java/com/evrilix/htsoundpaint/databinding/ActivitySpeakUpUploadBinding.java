/*
 * Wraps the activity_speak_up_upload view tree in an object holding its root ConstraintLayout and
 * eight child references. One of these is a nested binding for an included layout. inflate builds
 * the tree and passes its root to bind. bind resolves each id in order, throws naming the first
 * missing one, and otherwise builds the binding through the private constructor.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySpeakUpUploadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView gridRecyclerview;

  @NonNull
  public final ImageView icBack;

  /**
   * Holds the nested RecyGridImageBinding made from the include_video_img root rather than the raw
   * View, so the included layout's views are reached through it.
   */
  @NonNull
  public final RecyGridImageBinding includeVideoImg;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivUpload;

  @NonNull
  public final RelativeLayout layoutRcv;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final ConstraintLayout viewBg;

  private ActivitySpeakUpUploadBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView gridRecyclerview, @NonNull ImageView icBack,
      @NonNull RecyGridImageBinding includeVideoImg, @NonNull ImageView ivBg,
      @NonNull ImageView ivUpload, @NonNull RelativeLayout layoutRcv, @NonNull TextView tvAdd,
      @NonNull ConstraintLayout viewBg) {
    this.rootView = rootView;
    this.gridRecyclerview = gridRecyclerview;
    this.icBack = icBack;
    this.includeVideoImg = includeVideoImg;
    this.ivBg = ivBg;
    this.ivUpload = ivUpload;
    this.layoutRcv = layoutRcv;
    this.tvAdd = tvAdd;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpeakUpUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Forcing attachToRoot to false and attaching by hand means the root is added to parent at most
   * once; a true flag with a null parent throws from addView.
   */
  @NonNull
  public static ActivitySpeakUpUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_speak_up_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpeakUpUploadBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so a missing view can be reported by name.
    int id;
    // Each null lookup breaks out of this labeled block to the throw below; only a full run of
    // lookups returns from inside it.
    missingId: {
      id = R.id.grid_recyclerview;
      RecyclerView gridRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (gridRecyclerview == null) {
        break missingId;
      }

      id = R.id.ic_back;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      // Only the include's root is checked for null here; its contents are bound by
      // RecyGridImageBinding.bind on the line after, before the remaining ids are looked up.
      id = R.id.include_video_img;
      View includeVideoImg = ViewBindings.findChildViewById(rootView, id);
      if (includeVideoImg == null) {
        break missingId;
      }
      // Runs as soon as the include's root is found, so this nested bind completes before iv_bg
      // and the rest are searched.
      RecyGridImageBinding binding_includeVideoImg = RecyGridImageBinding.bind(includeVideoImg);

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_upload;
      ImageView ivUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivUpload == null) {
        break missingId;
      }

      id = R.id.layout_rcv;
      RelativeLayout layoutRcv = ViewBindings.findChildViewById(rootView, id);
      if (layoutRcv == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.view_bg;
      ConstraintLayout viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // Reached only when all seven lookups are non-null; the cast requires the bound view to be a
      // ConstraintLayout.
      return new ActivitySpeakUpUploadBinding((ConstraintLayout) rootView, gridRecyclerview, icBack,
          binding_includeVideoImg, ivBg, ivUpload, layoutRcv, tvAdd, viewBg);
    }
    // id still holds the last id assigned, the one that failed; for example, a missing tvAdd
    // reports a name ending in id/tvAdd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
