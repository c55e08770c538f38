/*
 * Gives typed access to the eleven child views of the activity_teacher layout, whose root is a
 * RelativeLayout; one of them is a PhotoView from the PhotoView library. The static inflate
 * methods build the tree from R.layout.activity_teacher and forward its root to bind, and bind can
 * also be called on a tree inflated elsewhere. bind checks each id in declaration order, stops at
 * the first one it cannot find and reports it in a NullPointerException, so a built object never
 * holds a null view. The fields are final and public, so callers read them directly instead of
 * repeating findViewById.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.evrilix.htsoundpaint.R;

public final class ActivityTeacherBinding implements ViewBinding {
  /**
   * Returned by getRoot; every other field points to a view inside this root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPeople;

  @NonNull
  public final ImageView ivPic;

  /**
   * Declared as PhotoView rather than ImageView, so the view under iv_scale must be a PhotoView or
   * a subclass. Otherwise bind fails with a ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final PhotoView ivScale;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLookWork;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this constructor, after confirming that no argument is null.
   */
  private ActivityTeacherBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivPeople, @NonNull ImageView ivPic, @NonNull PhotoView ivScale,
      @NonNull RelativeLayout layoutTitle, @NonNull LinearLayout llContainer,
      @NonNull RelativeLayout rlBack, @NonNull RelativeLayout rlContainer, @NonNull TextView tvDesc,
      @NonNull TextView tvLookWork, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivPeople = ivPeople;
    this.ivPic = ivPic;
    this.ivScale = ivScale;
    this.layoutTitle = layoutTitle;
    this.llContainer = llContainer;
    this.rlBack = rlBack;
    this.rlContainer = rlContainer;
    this.tvDesc = tvDesc;
    this.tvLookWork = tvLookWork;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static ActivityTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards keeps inflating and attaching separate;
    // with a null parent and attachToParent true, the addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherBinding bind(@NonNull View rootView) {
    int id;
    // The first failed check breaks out of here, leaving id equal to that view's id.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_people;
      ImageView ivPeople = ViewBindings.findChildViewById(rootView, id);
      if (ivPeople == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_scale;
      PhotoView ivScale = ViewBindings.findChildViewById(rootView, id);
      if (ivScale == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rl_container;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_look_work;
      TextView tvLookWork = ViewBindings.findChildViewById(rootView, id);
      if (tvLookWork == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only when all eleven lookups have succeeded.
      return new ActivityTeacherBinding((RelativeLayout) rootView, ivBack, ivPeople, ivPic, ivScale,
          layoutTitle, llContainer, rlBack, rlContainer, tvDesc, tvLookWork, tvTitle);
    }
    // For example, if ll_container is missing, the five lookups before it succeed and the break
    // fires with id set to R.id.ll_container. The message then ends with that id's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
