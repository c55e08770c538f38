/*
 * Gives typed access to the views of the activity_writing_link layout. The inflate overloads build
 * the view tree and hand its root to bind. bind resolves each required child by id and passes them
 * to the private constructor, which stores them in public final fields. Every id is checked before
 * an instance is made, so a caller either gets a binding with all fields filled or a
 * NullPointerException naming the first absent id. Callers then reach the views through the
 * fields, and the root through getRoot.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Each field is fixed at bind time, so the references keep pointing at the views found then, even
 * if the tree is later changed.
 */
public final class ActivityWritingLinkBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same object bind received, cast to
   * RelativeLayout.
   */
  private final RelativeLayout rootView;

  public final ImageView icBack;

  public final ImageView icStar;

  public final ImageView ivBg;

  public final ImageView ivPic;

  public final ImageView ivUpload;

  public final ImageView ivUploadUn;

  public final LinearLayout layoutContainer;

  public final LinearLayout layoutContent;

  public final FrameLayout layoutImg;

  public final LinearLayout layoutLeft;

  public final LinearLayout layoutRight;

  public final RelativeLayout layoutTitle;

  public final RelativeLayout layoutTop;

  public final FrameLayout layoutUploadUn;

  public final RelativeLayout rcvLayout;

  public final RelativeLayout rlBack;

  public final RelativeLayout rlStar;

  public final TextView tvContent;

  public final TextView tvStarCount;

  public final TextView tvTitle;

  public final TextView tvUpload;

  public final TextView tvUploadDesc;

  /**
   * Declared as a plain View, so bind does no cast for it and any view class carrying this id is
   * accepted.
   */
  public final View view;

  public final RecyclerView writeRecyclerview;

  /**
   * Private, so bind is the only way to build an instance. bind passes each argument only after
   * checking it for null, so no field of a built binding is null.
   */
  private ActivityWritingLinkBinding(RelativeLayout rootView, ImageView icBack, ImageView icStar,
      ImageView ivBg, ImageView ivPic, ImageView ivUpload, ImageView ivUploadUn,
      LinearLayout layoutContainer, LinearLayout layoutContent, FrameLayout layoutImg,
      LinearLayout layoutLeft, LinearLayout layoutRight, RelativeLayout layoutTitle,
      RelativeLayout layoutTop, FrameLayout layoutUploadUn, RelativeLayout rcvLayout,
      RelativeLayout rlBack, RelativeLayout rlStar, TextView tvContent, TextView tvStarCount,
      TextView tvTitle, TextView tvUpload, TextView tvUploadDesc, View view,
      RecyclerView writeRecyclerview) {
    this.rootView = rootView;
    this.icBack = icBack;
    this.icStar = icStar;
    this.ivBg = ivBg;
    this.ivPic = ivPic;
    this.ivUpload = ivUpload;
    this.ivUploadUn = ivUploadUn;
    this.layoutContainer = layoutContainer;
    this.layoutContent = layoutContent;
    this.layoutImg = layoutImg;
    this.layoutLeft = layoutLeft;
    this.layoutRight = layoutRight;
    this.layoutTitle = layoutTitle;
    this.layoutTop = layoutTop;
    this.layoutUploadUn = layoutUploadUn;
    this.rcvLayout = rcvLayout;
    this.rlBack = rlBack;
    this.rlStar = rlStar;
    this.tvContent = tvContent;
    this.tvStarCount = tvStarCount;
    this.tvTitle = tvTitle;
    this.tvUpload = tvUpload;
    this.tvUploadDesc = tvUploadDesc;
    this.view = view;
    this.writeRecyclerview = writeRecyclerview;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers get the concrete root
   * without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left detached and receives no layout params from a
   * container.
   */
  @NonNull
  public static ActivityWritingLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWritingLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build layout params for the root.
    // attachToRoot is always false so that the returned view is the layout root itself and not the
    // parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_writing_link, parent, false);
    // Passing attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Freshly inflated trees go through the same id checks as trees that callers pass to bind
    // directly.
    return bind(root);
  }

  /**
   * Looks up the required ids one by one, in a fixed order, inside the missingId block. The first
   * lookup that returns null breaks out, and the remaining ids are not tried.
   */
  @NonNull
  public static ActivityWritingLinkBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that the id last tried is still available after a
    // break.
    int id;
    missingId: {
      // findChildViewById searches the descendants of rootView, not rootView itself. Each result
      // is cast to the expected class, so a child with the right id but a different class throws
      // ClassCastException rather than the NullPointerException below.
      id = R.id.ic_back;
      ImageView icBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.ic_star;
      ImageView icStar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icStar == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_upload;
      ImageView ivUpload = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUpload == null) {
        break missingId;
      }

      id = R.id.iv_upload_un;
      ImageView ivUploadUn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUploadUn == null) {
        break missingId;
      }

      id = R.id.layout_container;
      LinearLayout layoutContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_img;
      FrameLayout layoutImg = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutImg == null) {
        break missingId;
      }

      id = R.id.layout_left;
      LinearLayout layoutLeft = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutLeft == null) {
        break missingId;
      }

      id = R.id.layout_right;
      LinearLayout layoutRight = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutRight == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.layout_top;
      RelativeLayout layoutTop = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.layout_upload_un;
      FrameLayout layoutUploadUn = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutUploadUn == null) {
        break missingId;
      }

      id = R.id.rcv_layout;
      RelativeLayout rcvLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rcvLayout == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rl_star;
      RelativeLayout rlStar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlStar == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_star_count;
      TextView tvStarCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStarCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_upload;
      TextView tvUpload = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      id = R.id.tv_upload_desc;
      TextView tvUploadDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUploadDesc == null) {
        break missingId;
      }

      // No cast here, matching the View-typed field.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.write_recyclerview;
      RecyclerView writeRecyclerview = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (writeRecyclerview == null) {
        break missingId;
      }

      // Reached only when all 24 lookups found a view. The root cast assumes the layout's top
      // element is a RelativeLayout and throws ClassCastException if it is not.
      return new ActivityWritingLinkBinding((RelativeLayout) rootView, icBack, icStar, ivBg, ivPic,
          ivUpload, ivUploadUn, layoutContainer, layoutContent, layoutImg, layoutLeft, layoutRight,
          layoutTitle, layoutTop, layoutUploadUn, rcvLayout, rlBack, rlStar, tvContent,
          tvStarCount, tvTitle, tvUpload, tvUploadDesc, view, writeRecyclerview);
    }
    // Only the first missing id is reported, by its full resource name, for example
    // "com.evrilix.htsoundpaint:id/tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind and of both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
