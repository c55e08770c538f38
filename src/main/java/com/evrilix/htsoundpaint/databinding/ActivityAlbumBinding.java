/*
 * Binds the album screen layout to typed fields. inflate loads R.layout.activity_album and passes
 * the root to bind, which finds eleven child views by id and stores them in a holder whose fields
 * are all final. The constructor is private, so callers get a holder only through inflate or bind,
 * and each field is set once. The root must be a FrameLayout and every listed child must be
 * present, or bind throws instead of returning a partly filled holder.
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

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.weight.CustomScrollViewpager;
import com.evrilix.htsoundpaint.weight.ObservableScrollView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityAlbumBinding implements ViewBinding {
  /**
   * The inflated root stays private and is reached through getRoot, which narrows the ViewBinding
   * return type to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAlbum;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llAlbumType;

  @NonNull
  public final RelativeLayout rlToolbar;

  /**
   * This field and viewpager use the app's own scroll view and pager classes. The layout must
   * declare those classes (or subclasses), or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ObservableScrollView scrollView;

  @NonNull
  public final TextView tvAlbumName;

  @NonNull
  public final TextView tvAlbumSubname;

  @NonNull
  public final TextView tvAlbumSubscribe;

  @NonNull
  public final CustomScrollViewpager viewpager;

  @NonNull
  public final SmartTabLayout viewpagerTab;

  /**
   * Private, so bind is the only caller, and it calls only after every lookup has returned
   * non-null.
   */
  private ActivityAlbumBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAlbum,
      @NonNull ImageView ivBack, @NonNull ImageView ivShare, @NonNull LinearLayout llAlbumType,
      @NonNull RelativeLayout rlToolbar, @NonNull ObservableScrollView scrollView,
      @NonNull TextView tvAlbumName, @NonNull TextView tvAlbumSubname,
      @NonNull TextView tvAlbumSubscribe, @NonNull CustomScrollViewpager viewpager,
      @NonNull SmartTabLayout viewpagerTab) {
    this.rootView = rootView;
    this.ivAlbum = ivAlbum;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.llAlbumType = llAlbumType;
    this.rlToolbar = rlToolbar;
    this.scrollView = scrollView;
    this.tvAlbumName = tvAlbumName;
    this.tvAlbumSubname = tvAlbumSubname;
    this.tvAlbumSubscribe = tvAlbumSubscribe;
    this.viewpager = viewpager;
    this.viewpagerTab = viewpagerTab;
  }

  /**
   * Returns the same FrameLayout that was passed to bind, so this is the view to attach or set as
   * content.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has no container to build layout params from, so the root's own
   * XML layout attributes are not applied.
   */
  @NonNull
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because addView is called
   * on it.
   */
  @NonNull
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent. Attaching is left to the explicit addView, so bind always receives the layout's own
    // root, not the parent.
    View root = inflater.inflate(R.layout.activity_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child in field order and stops at the first one missing. Casting rootView to
   * FrameLayout throws ClassCastException if a view of another type is passed.
   */
  @NonNull
  public static ActivityAlbumBinding bind(@NonNull View rootView) {
    // The first required view that is missing breaks out with its id.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return, with id still holding
    // that lookup's id. For example, if only iv_back is absent, ivAlbum is found, id becomes
    // R.id.iv_back, that lookup returns null, and the message names iv_back.
    missingId: {
      id = R.id.iv_album;
      ImageView ivAlbum = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbum == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_album_type;
      LinearLayout llAlbumType = ViewBindings.findChildViewById(rootView, id);
      if (llAlbumType == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ObservableScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_album_name;
      TextView tvAlbumName = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumName == null) {
        break missingId;
      }

      id = R.id.tv_album_subname;
      TextView tvAlbumSubname = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumSubname == null) {
        break missingId;
      }

      id = R.id.tv_album_subscribe;
      TextView tvAlbumSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumSubscribe == null) {
        break missingId;
      }

      id = R.id.viewpager;
      CustomScrollViewpager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.viewpager_tab;
      SmartTabLayout viewpagerTab = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerTab == null) {
        break missingId;
      }

      return new ActivityAlbumBinding((FrameLayout) rootView, ivAlbum, ivBack, ivShare, llAlbumType,
          rlToolbar, scrollView, tvAlbumName, tvAlbumSubname, tvAlbumSubscribe, viewpager,
          viewpagerTab);
    }
    // getResourceName gives the full package:type/entry form of the id. It throws
    // Resources.NotFoundException if these resources don't know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a binding with a null required field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
