/*
 * Binds the dialog_quiz_complete layout, whose ConstraintLayout root must contain one required
 * SVGAImageView with id iv_star; inflate creates the tree and defers to bind, which fails fast
 * when that child is absent.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evrilix.htsoundpaint.R;
import com.opensource.svgaplayer.SVGAImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogQuizCompleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SVGAImageView ivStar;

  private DialogQuizCompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull SVGAImageView ivStar) {
    this.rootView = rootView;
    this.ivStar = ivStar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuizCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuizCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so a given parent only lends layout params; with attachToParent true the
    // parent must not be null.
    View root = inflater.inflate(R.layout.dialog_quiz_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuizCompleteBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before the lookup so the throw below can name iv_star if it is missing.
    missingId: {
      id = R.id.iv_star;
      SVGAImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so binding a view of another type throws
      // ClassCastException.
      return new DialogQuizCompleteBinding((ConstraintLayout) rootView, ivStar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
