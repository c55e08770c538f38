/*
 * Binds five views of the fragment_intread_practise_merge layout, whose root is a FrameLayout, to
 * typed final fields. The inflate overloads inflate that layout and delegate to bind. bind looks
 * the views up in declaration order and stops at the first one it cannot find, reporting that ID
 * in a NullPointerException.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

public final class FragmentIntreadPractiseMergeBinding implements ViewBinding {
  /**
   * Returned by getRoot as a FrameLayout; bind casts the given root to that type, so only a
   * FrameLayout root can produce an instance.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final RecyclerView quizRecyclerview;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvQuestion;

  private FragmentIntreadPractiseMergeBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivBg, @NonNull ImageView ivVoice,
      @NonNull RecyclerView quizRecyclerview, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivVoice = ivVoice;
    this.quizRecyclerview = quizRecyclerview;
    this.rlTitle = rlTitle;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntreadPractiseMergeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntreadPractiseMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false, so root is the layout itself, not the parent; when
    // attachToParent is true, addView is called on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.fragment_intread_practise_merge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntreadPractiseMergeBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup being tried, so when a check breaks out, the code after
    // the block knows which view was absent; for example, a missing iv_voice leaves id as
    // R.id.iv_voice and skips the remaining three lookups.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.quiz_recyclerview;
      RecyclerView quizRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (quizRecyclerview == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_question;
      // Unlike the tv_question field in FragmentIntreadPractiseBinding, this field is declared as
      // a plain TextView.
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      // Reached only if all five lookups succeeded.
      return new FragmentIntreadPractiseMergeBinding((FrameLayout) rootView, ivBg, ivVoice,
          quizRecyclerview, rlTitle, tvQuestion);
    }
    // For example, a missing rl_title is reported as com.evrilix.htsoundpaint:id/rl_title.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the resource so the layout mismatch can be found from the stack trace
    // alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
