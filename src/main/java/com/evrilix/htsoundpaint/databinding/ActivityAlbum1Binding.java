/*
 * Binds the activity_album1 layout, a FrameLayout root, to eleven typed child views, including a
 * MyNestedScrollLayout, a CustomScrollViewpager and a SmartTabLayout. inflate turns the layout
 * into views and passes the root to bind. bind resolves the children by id in a fixed order and
 * builds the binding only when every one is found. The public final fields then give callers typed
 * access without further lookups.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.weight.CustomScrollViewpager;
import com.evrilix.htsoundpaint.weight.MyNestedScrollLayout;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

/**
 * Use the {@link #getRoot()}
 * getter to reference the root android.widget.FrameLayout for this layout.
 */
public final class ActivityAlbum1Binding
implements ViewBinding {
  /**
   * Returned by getRoot typed as FrameLayout; the cast in bind is what guarantees that type.
   */
  private final FrameLayout rootView;

  public final ImageView ivAlbum;

  public final ImageView ivBack;

  public final ImageView ivShare;

  public final LinearLayout llAlbumType;

  public final RelativeLayout rlToolbar;

  /**
   * Typed as the project's MyNestedScrollLayout, like viewpager as CustomScrollViewpager, so
   * callers get their specific methods without casting.
   */
  public final MyNestedScrollLayout scrollView;

  public final TextView tvAlbumName;

  public final TextView tvAlbumSubname;

  public final TextView tvAlbumSubscribe;

  public final CustomScrollViewpager viewpager;

  public final SmartTabLayout viewpagerTab;

  private ActivityAlbum1Binding(FrameLayout rootView, ImageView ivAlbum,
      ImageView ivBack, ImageView ivShare,
      LinearLayout llAlbumType, RelativeLayout rlToolbar,
      MyNestedScrollLayout scrollView, TextView tvAlbumName,
      TextView tvAlbumSubname, TextView tvAlbumSubscribe,
      CustomScrollViewpager viewpager, SmartTabLayout viewpagerTab) {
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

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityAlbum1Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAlbum1Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attach false lets the parent shape the root's layout
    // params, while this method decides whether the root is added.
    View root = inflater.inflate(R.layout.activity_album1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAlbum1Binding bind(View rootView) {
    int id;
    // Lookups stop at the first null. For example, if rl_toolbar is absent, id still holds
    // R.id.rl_toolbar at the break, and scrollView and the views after it are never looked up.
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
      MyNestedScrollLayout scrollView = ViewBindings.findChildViewById(rootView, id);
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
      // The viewpager id is searched only under this root, so the same id name used in other
      // layouts does not interfere.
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
      return new ActivityAlbum1Binding((FrameLayout) rootView, ivAlbum, ivBack, ivShare, llAlbumType,
          rlToolbar, scrollView, tvAlbumName, tvAlbumSubname, tvAlbumSubscribe, viewpager,
          viewpagerTab);
    }
    // The message carries the resource name rather than the number, for example one ending in
    // id/tv_album_subname, and is thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
