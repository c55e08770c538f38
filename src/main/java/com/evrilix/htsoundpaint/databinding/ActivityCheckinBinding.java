/*
 * Binds the activity_checkin layout, exposing its root and eight children, two of which are
 * optional. inflate inflates the resource, optionally attaches it and calls bind. bind requires
 * the two edit texts, the grid list, two guidelines and the add text. It fetches guide_right2 and
 * view_title without checking them, so these two fields can be null. Callers must null-check those
 * two fields before use.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

public final class ActivityCheckinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final RecyclerView gridRecyclerview;

  /**
   * guideLeft and guideRight are ConstraintLayout Guidelines, found and required like any other
   * child view.
   */
  @NonNull
  public final Guideline guideLeft;

  @NonNull
  public final Guideline guideRight;

  /**
   * Nullable because bind stores whatever the guide_right2 lookup returns, including null, without
   * failing.
   */
  @Nullable
  public final Guideline guideRight2;

  @NonNull
  public final TextView tvAdd;

  /**
   * Nullable for the same reason as guideRight2. It is a plain View, so callers get no narrower
   * type.
   */
  @Nullable
  public final View viewTitle;

  private ActivityCheckinBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull EditText etTitle, @NonNull RecyclerView gridRecyclerview,
      @NonNull Guideline guideLeft, @NonNull Guideline guideRight, @Nullable Guideline guideRight2,
      @NonNull TextView tvAdd, @Nullable View viewTitle) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.etTitle = etTitle;
    this.gridRecyclerview = gridRecyclerview;
    this.guideLeft = guideLeft;
    this.guideRight = guideRight;
    this.guideRight2 = guideRight2;
    this.tvAdd = tvAdd;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the root is added to parent
    // explicitly afterwards.
    View root = inflater.inflate(R.layout.activity_checkin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckinBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    // guide_right2 and view_title are optional and may be null.
    int id;
    // Only the required lookups assign id before their null check, so id always holds the id of
    // the required view being checked.
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_title;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.grid_recyclerview;
      RecyclerView gridRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (gridRecyclerview == null) {
        break missingId;
      }

      id = R.id.guide_left;
      Guideline guideLeft = ViewBindings.findChildViewById(rootView, id);
      if (guideLeft == null) {
        break missingId;
      }

      id = R.id.guide_right;
      Guideline guideRight = ViewBindings.findChildViewById(rootView, id);
      if (guideRight == null) {
        break missingId;
      }

      // The id is passed directly rather than through id, so this optional lookup never changes
      // which view an earlier or later failure reports. If tvAdd is missing, tvAdd is named even
      // when guide_right2 is also absent.
      Guideline guideRight2 = ViewBindings.findChildViewById(rootView, R.id.guide_right2);

      id = R.id.tvAdd;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      // A null result is passed through to the constructor, so a layout without view_title still
      // binds.
      View viewTitle = ViewBindings.findChildViewById(rootView, R.id.view_title);

      return new ActivityCheckinBinding((LinearLayout) rootView, etContent, etTitle,
          gridRecyclerview, guideLeft, guideRight, guideRight2, tvAdd, viewTitle);
    }
    // id can only be one of the six required ids here. Optional views never reach this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
