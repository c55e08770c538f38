/*
 * Binds the include_audio_nav layout, in which only navRecyclerView is required and the other nine
 * child views may be absent. bind still looks up every id, keeps nulls for the optional ones and
 * throws only when nav_recyclerView is missing. The root is held as a plain View with no cast, so
 * any root element type is accepted and getRoot returns View.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

public final class IncludeAudioNavBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Optional fields like this one are null when the inflated layout has no view with that id, so
   * callers must check before use.
   */
  @Nullable
  public final ImageView ivCover;

  @Nullable
  public final LinearLayout llContainer;

  @NonNull
  public final RecyclerView navRecyclerView;

  @Nullable
  public final RecyclerView partRecycleview;

  @Nullable
  public final RelativeLayout rlRecy;

  @Nullable
  public final RelativeLayout rlTemp;

  /**
   * Typed as LinearLayout; a view with id rl_title of another class throws ClassCastException in
   * bind rather than yielding null.
   */
  @Nullable
  public final LinearLayout rlTitle;

  @Nullable
  public final TextView tvMore;

  @Nullable
  public final TextView tvNavIntro;

  @Nullable
  public final TextView tvNavPart;

  private IncludeAudioNavBinding(@NonNull View rootView, @Nullable ImageView ivCover,
      @Nullable LinearLayout llContainer, @NonNull RecyclerView navRecyclerView,
      @Nullable RecyclerView partRecycleview, @Nullable RelativeLayout rlRecy,
      @Nullable RelativeLayout rlTemp, @Nullable LinearLayout rlTitle, @Nullable TextView tvMore,
      @Nullable TextView tvNavIntro, @Nullable TextView tvNavPart) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.llContainer = llContainer;
    this.navRecyclerView = navRecyclerView;
    this.partRecycleview = partRecycleview;
    this.rlRecy = rlRecy;
    this.rlTemp = rlTemp;
    this.rlTitle = rlTitle;
    this.tvMore = tvMore;
    this.tvNavIntro = tvNavIntro;
    this.tvNavPart = tvNavPart;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAudioNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAudioNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached first; addView below attaches it only when asked, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.include_audio_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAudioNavBinding bind(@NonNull View rootView) {
    // Only the nav recycler view is required; the other views may be absent.
    int id;
    missingId: {
      id = R.id.iv_cover;
      // Optional lookup: a null result is kept as it is and does not break out, unlike the
      // nav_recyclerView check below.
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);

      // Later lookups overwrite id, but the only break is right here, so the exception always
      // names nav_recyclerView; a layout lacking both iv_cover and nav_recyclerView reports only
      // nav_recyclerView.
      id = R.id.nav_recyclerView;
      RecyclerView navRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (navRecyclerView == null) {
        break missingId;
      }

      id = R.id.part_recycleview;
      RecyclerView partRecycleview = ViewBindings.findChildViewById(rootView, id);

      id = R.id.rl_recy;
      RelativeLayout rlRecy = ViewBindings.findChildViewById(rootView, id);

      id = R.id.rl_temp;
      RelativeLayout rlTemp = ViewBindings.findChildViewById(rootView, id);

      id = R.id.rl_title;
      LinearLayout rlTitle = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tv_nav_intro;
      TextView tvNavIntro = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tv_nav_part;
      TextView tvNavPart = ViewBindings.findChildViewById(rootView, id);

      // rootView is passed on uncast, so the root's own type is never checked here.
      return new IncludeAudioNavBinding(rootView, ivCover, llContainer, navRecyclerView,
          partRecycleview, rlRecy, rlTemp, rlTitle, tvMore, tvNavIntro, tvNavPart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
