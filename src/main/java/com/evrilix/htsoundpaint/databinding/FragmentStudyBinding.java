/*
 * Exposes the fragment_study layout's fifteen child views (two recycler lists, images, labels,
 * containers, a scroll view and a plain view) as typed final fields. Either inflate overload
 * inflates the layout and passes the root to bind. bind looks up the fifteen children in a fixed
 * order and casts the root for rootView. The first missing child stops binding with an exception,
 * so a returned instance holds no null field.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

public final class FragmentStudyBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which ViewBinding defines as the binding's top view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView bookRecyclerview;

  @NonNull
  public final ImageView ivBaby;

  @NonNull
  public final ImageView ivIndicator;

  @NonNull
  public final RecyclerView likeRecyclerview;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final LinearLayout llSwitchBaby;

  @NonNull
  public final RelativeLayout rlBookshelf;

  @NonNull
  public final RelativeLayout rlPlayHistory;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvGreetName;

  @NonNull
  public final TextView tvLabelBook;

  @NonNull
  public final TextView tvLabelHis;

  @NonNull
  public final TextView tvNavPart;

  @NonNull
  public final TextView tvSet;

  /**
   * Typed as plain View, so any widget with id view1 satisfies bind; callers needing a subtype
   * must cast.
   */
  @NonNull
  public final View view1;

  private FragmentStudyBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView bookRecyclerview, @NonNull ImageView ivBaby,
      @NonNull ImageView ivIndicator, @NonNull RecyclerView likeRecyclerview,
      @NonNull LinearLayout llHistory, @NonNull LinearLayout llSwitchBaby,
      @NonNull RelativeLayout rlBookshelf, @NonNull RelativeLayout rlPlayHistory,
      @NonNull ScrollView scrollView, @NonNull TextView tvGreetName, @NonNull TextView tvLabelBook,
      @NonNull TextView tvLabelHis, @NonNull TextView tvNavPart, @NonNull TextView tvSet,
      @NonNull View view1) {
    this.rootView = rootView;
    this.bookRecyclerview = bookRecyclerview;
    this.ivBaby = ivBaby;
    this.ivIndicator = ivIndicator;
    this.likeRecyclerview = likeRecyclerview;
    this.llHistory = llHistory;
    this.llSwitchBaby = llSwitchBaby;
    this.rlBookshelf = rlBookshelf;
    this.rlPlayHistory = rlPlayHistory;
    this.scrollView = scrollView;
    this.tvGreetName = tvGreetName;
    this.tvLabelBook = tvLabelBook;
    this.tvLabelHis = tvLabelHis;
    this.tvNavPart = tvNavPart;
    this.tvSet = tvSet;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false whatever attachToParent says; the parent only supplies layout params
    // and addView below does the attaching, so attachToParent true must come with a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so when a child is missing the exception comes after the root
    // has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentStudyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      // The checks run in this sequence, so when several views are missing only the first one here
      // is reported.
      id = R.id.book_recyclerview;
      // findChildViewById returns a generic type, so this assignment casts; a child found under
      // this id but of another class throws ClassCastException instead of reaching the null check.
      RecyclerView bookRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (bookRecyclerview == null) {
        break missingId;
      }

      id = R.id.iv_baby;
      ImageView ivBaby = ViewBindings.findChildViewById(rootView, id);
      if (ivBaby == null) {
        break missingId;
      }

      id = R.id.iv_indicator;
      ImageView ivIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator == null) {
        break missingId;
      }

      id = R.id.like_recyclerview;
      RecyclerView likeRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (likeRecyclerview == null) {
        break missingId;
      }

      id = R.id.ll_history;
      LinearLayout llHistory = ViewBindings.findChildViewById(rootView, id);
      if (llHistory == null) {
        break missingId;
      }

      id = R.id.ll_switch_baby;
      LinearLayout llSwitchBaby = ViewBindings.findChildViewById(rootView, id);
      if (llSwitchBaby == null) {
        break missingId;
      }

      id = R.id.rl_bookshelf;
      RelativeLayout rlBookshelf = ViewBindings.findChildViewById(rootView, id);
      if (rlBookshelf == null) {
        break missingId;
      }

      id = R.id.rl_play_history;
      RelativeLayout rlPlayHistory = ViewBindings.findChildViewById(rootView, id);
      if (rlPlayHistory == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_greet_name;
      TextView tvGreetName = ViewBindings.findChildViewById(rootView, id);
      if (tvGreetName == null) {
        break missingId;
      }

      id = R.id.tv_label_book;
      TextView tvLabelBook = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelBook == null) {
        break missingId;
      }

      id = R.id.tv_label_his;
      TextView tvLabelHis = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelHis == null) {
        break missingId;
      }

      id = R.id.tv_nav_part;
      TextView tvNavPart = ViewBindings.findChildViewById(rootView, id);
      if (tvNavPart == null) {
        break missingId;
      }

      id = R.id.tv_set;
      TextView tvSet = ViewBindings.findChildViewById(rootView, id);
      if (tvSet == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, so a root of another type fails with
      // ClassCastException after all fifteen lookups succeed.
      return new FragmentStudyBinding((LinearLayout) rootView, bookRecyclerview, ivBaby, ivIndicator,
          likeRecyclerview, llHistory, llSwitchBaby, rlBookshelf, rlPlayHistory, scrollView,
          tvGreetName, tvLabelBook, tvLabelHis, tvNavPart, tvSet, view1);
    }
    // getResourceName returns the package:type/entry form. A missing tv_set, for example, reads
    // "com.evrilix.htsoundpaint:id/tv_set".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
