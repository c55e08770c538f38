/*
 * Binds a search-ranking row from recy_item_search_rank, a ConstraintLayout root holding two
 * images and two text views. inflate creates the row and delegates to bind. bind finds the four
 * children in a fixed order and returns a holder only when all are present. Otherwise it throws,
 * naming the first absent id.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

/**
 * Typed handles to the views of recy_item_search_rank, looked up once in bind.
 */
public final class RecyItemSearchRankBinding implements ViewBinding {
  /**
   * Cast from the view given to bind only after all four lookups succeed, so a root of another
   * class fails with ClassCastException at that point.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivOrder1;

  @NonNull
  public final ImageView ivPic1;

  @NonNull
  public final TextView tvStudyPeople1;

  @NonNull
  public final TextView tvTitle1;

  private RecyItemSearchRankBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivOrder1, @NonNull ImageView ivPic1, @NonNull TextView tvStudyPeople1, @NonNull TextView tvTitle1) {
    this.rootView = rootView;
    this.ivOrder1 = ivOrder1;
    this.ivPic1 = ivPic1;
    this.tvStudyPeople1 = tvStudyPeople1;
    this.tvTitle1 = tvTitle1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemSearchRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemSearchRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand only when asked; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.recy_item_search_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemSearchRankBinding bind(@NonNull View rootView) {
    // The id of the first missing view.
    int id;
    // id always holds the lookup in progress, so breaking out leaves it naming the view not found;
    // for example, if only tv_title1 is missing, the first three lookups pass and the message
    // names tv_title1.
    missingId: {
      id = R.id.iv_order1;
      ImageView ivOrder1 = ViewBindings.findChildViewById(rootView, id);
      if (ivOrder1 == null) {
        break missingId;
      }

      id = R.id.iv_pic1;
      ImageView ivPic1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPic1 == null) {
        break missingId;
      }

      id = R.id.tv_study_people1;
      TextView tvStudyPeople1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyPeople1 == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      return new RecyItemSearchRankBinding((ConstraintLayout) rootView, ivOrder1, ivPic1, tvStudyPeople1, tvTitle1);
    }
    // The id is resolved to a name only on failure, so the normal path does no string work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
