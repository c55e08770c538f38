/*
 * Wraps the activity_book_report layout, whose root is a LinearLayout holding a list, a radar
 * chart, a bar chart and two text views, in typed final fields. The inflate overloads create the
 * tree and pass it to bind, which finds five required ids in order, casts each view, and builds
 * the object only if all are present. Otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.RadarChart;
import com.evrilix.htsoundpaint.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityBookReportBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so a root of any other class throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView bookRecyclerview;

  /**
   * Radar and bar charts from the charting library; the views under chart_type and chart_week must
   * be these classes, or the casts in bind fail.
   */
  @NonNull
  public final RadarChart chartType;

  @NonNull
  public final BarChart chartWeek;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvWords;

  /**
   * Private, so instances exist only through bind, after all five lookups have passed their null
   * checks.
   */
  private ActivityBookReportBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView bookRecyclerview, @NonNull RadarChart chartType,
      @NonNull BarChart chartWeek, @NonNull TextView tvDesc, @NonNull TextView tvWords) {
    this.rootView = rootView;
    this.bookRecyclerview = bookRecyclerview;
    this.chartType = chartType;
    this.chartWeek = chartWeek;
    this.tvDesc = tvDesc;
    this.tvWords = tvWords;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so parent only shapes LayoutParams, then adds the root itself;
   * attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ActivityBookReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_book_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookReportBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // A failed lookup breaks out of this labeled block with id set to the id that was not found;
    // if book_recyclerview and tv_words are both missing, only book_recyclerview is reported.
    missingId: {
      id = R.id.book_recyclerview;
      RecyclerView bookRecyclerview = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (bookRecyclerview == null) {
        break missingId;
      }

      id = R.id.chart_type;
      RadarChart chartType = (RadarChart) ViewBindings.findChildViewById(rootView, id);
      if (chartType == null) {
        break missingId;
      }

      id = R.id.chart_week;
      BarChart chartWeek = (BarChart) ViewBindings.findChildViewById(rootView, id);
      if (chartWeek == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_words;
      TextView tvWords = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWords == null) {
        break missingId;
      }

      // The root is cast only after all five children are found.
      return new ActivityBookReportBinding((LinearLayout) rootView, bookRecyclerview, chartType,
          chartWeek, tvDesc, tvWords);
    }
    // Reached only through a break, so id is a resource of this layout and getResourceName can
    // name it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
