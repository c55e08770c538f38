/*
 * Binds the activity_link_quiz layout: a RelativeLayout root holding two ImageViews, a TextView
 * and a NoScrollAnimViewPager. Both inflate methods inflate the layout and pass its root to bind.
 * bind looks up the four ids in field order and either builds the instance or throws a
 * NullPointerException naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.weight.NoScrollAnimViewPager;

public final class ActivityLinkQuizBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final TextView tvPage;

  @NonNull
  public final NoScrollAnimViewPager viewpagerQuiz;

  private ActivityLinkQuizBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivStar, @NonNull TextView tvPage,
      @NonNull NoScrollAnimViewPager viewpagerQuiz) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivStar = ivStar;
    this.tvPage = tvPage;
    this.viewpagerQuiz = viewpagerQuiz;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLinkQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since it is used directly in addView.
   * Inflating with attachToRoot false makes the new root, not parent, the view handed to bind.
   */
  @NonNull
  public static ActivityLinkQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_link_quiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLinkQuizBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_star;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.tv_page;
      TextView tvPage = ViewBindings.findChildViewById(rootView, id);
      if (tvPage == null) {
        break missingId;
      }

      // The pager is checked last. If it and tv_page were both absent, the lookups stop at
      // tv_page, and that is the id reported.
      id = R.id.viewpager_quiz;
      NoScrollAnimViewPager viewpagerQuiz = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerQuiz == null) {
        break missingId;
      }

      // Reached only after all four views were found; rootView must be a RelativeLayout for the
      // cast to succeed.
      return new ActivityLinkQuizBinding((RelativeLayout) rootView, ivBack, ivStar, tvPage,
          viewpagerQuiz);
    }
    // getResourceName yields the full package:id/name form, for example a name ending in
    // id/iv_star when that lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
