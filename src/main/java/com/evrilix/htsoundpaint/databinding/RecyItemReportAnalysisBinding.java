/*
 * Gives typed access to the recy_item_report_analysis layout, a RelativeLayout root holding an
 * answer image plus title and analysis texts. The inflate overloads lead into bind, which finds
 * the three children in turn and either builds the holder or throws, naming the first absent ID.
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

public final class RecyItemReportAnalysisBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivQuizAnswer;

  @NonNull
  public final TextView tvAnalysis;

  @NonNull
  public final TextView tvTitle;

  private RecyItemReportAnalysisBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivQuizAnswer, @NonNull TextView tvAnalysis, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivQuizAnswer = ivQuizAnswer;
    this.tvAnalysis = tvAnalysis;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemReportAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemReportAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach set to false lets the root take layout parameters from the
    // parent, while adding it below stays under the caller's control.
    View root = inflater.inflate(R.layout.recy_item_report_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemReportAnalysisBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource ID.
    int id;
    // Checks run iv_quiz_answer, tv_analysis, tv_title; if both texts are absent, only tv_analysis
    // is named, because the block exits at the first null.
    missingId: {
      id = R.id.iv_quiz_answer;
      ImageView ivQuizAnswer = ViewBindings.findChildViewById(rootView, id);
      if (ivQuizAnswer == null) {
        break missingId;
      }

      id = R.id.tv_analysis;
      TextView tvAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalysis == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This root must be a RelativeLayout, or the cast throws ClassCastException.
      return new RecyItemReportAnalysisBinding((RelativeLayout) rootView, ivQuizAnswer, tvAnalysis,
          tvTitle);
    }
    // The numeric id left over from the failed lookup becomes its resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
