/*
 * Gives direct references to the views of a search-result book row: three images, two
 * LinearLayouts and nine text views. llItem is the root itself, so bind looks up only the other
 * thirteen by id. Lookups run in field order, and the first absent one stops the search and throws
 * a NullPointerException naming it. Otherwise a holder is returned with every field set. Views are
 * found once per binding, and inflate always ends in bind.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

/**
 * Typed handles to the views of recy_item_search_book, looked up once in bind.
 */
public final class RecyItemSearchBookBinding implements ViewBinding {
  /**
   * Same object as llItem, since both come from the view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivFree;

  @NonNull
  public final ImageView ivThemeBook;

  @NonNull
  public final LinearLayout layoutCourse;

  /**
   * Not found by id: it is the root cast to LinearLayout, so it stands for the whole row.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvAlbumDesc;

  @NonNull
  public final TextView tvBookAuthor;

  @NonNull
  public final TextView tvBookGrade;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvBookQuiz;

  @NonNull
  public final TextView tvBookTheme;

  @NonNull
  public final TextView tvCourseCount;

  @NonNull
  public final TextView tvItemBooknum;

  @NonNull
  public final TextView tvStudyCount;

  /**
   * Private so that instances only come from bind, which has already checked every argument; the
   * non-null annotations record that check and do not enforce it at runtime.
   */
  private RecyItemSearchBookBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCover, @NonNull ImageView ivFree, @NonNull ImageView ivThemeBook, @NonNull LinearLayout layoutCourse, @NonNull LinearLayout llItem, @NonNull TextView tvAlbumDesc, @NonNull TextView tvBookAuthor, @NonNull TextView tvBookGrade, @NonNull TextView tvBookName, @NonNull TextView tvBookQuiz, @NonNull TextView tvBookTheme, @NonNull TextView tvCourseCount, @NonNull TextView tvItemBooknum, @NonNull TextView tvStudyCount) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivFree = ivFree;
    this.ivThemeBook = ivThemeBook;
    this.layoutCourse = layoutCourse;
    this.llItem = llItem;
    this.tvAlbumDesc = tvAlbumDesc;
    this.tvBookAuthor = tvBookAuthor;
    this.tvBookGrade = tvBookGrade;
    this.tvBookName = tvBookName;
    this.tvBookQuiz = tvBookQuiz;
    this.tvBookTheme = tvBookTheme;
    this.tvCourseCount = tvCourseCount;
    this.tvItemBooknum = tvItemBooknum;
    this.tvStudyCount = tvStudyCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemSearchBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached row with no parent, so the layout_ attributes on the XML root are not
    // turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemSearchBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build fitting layout params while
    // the explicit addView below attaches; a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.recy_item_search_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemSearchBookBinding bind(@NonNull View rootView) {
    // The id of the first missing view.
    int id;
    // Labeled block: any failed lookup breaks out with id still set to the id just searched, which
    // the code after the block reports.
    missingId: {
      // Because the order is fixed, a layout missing both iv_free and tv_book_name reports
      // iv_free, the earlier of the two.
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_free;
      ImageView ivFree = ViewBindings.findChildViewById(rootView, id);
      if (ivFree == null) {
        break missingId;
      }

      id = R.id.iv_theme_book;
      ImageView ivThemeBook = ViewBindings.findChildViewById(rootView, id);
      if (ivThemeBook == null) {
        break missingId;
      }

      id = R.id.layout_course;
      LinearLayout layoutCourse = ViewBindings.findChildViewById(rootView, id);
      if (layoutCourse == null) {
        break missingId;
      }

      // The root serves as llItem without a search, which is why id is not reassigned before this
      // line and the root can never be reported missing.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.tv_album_desc;
      TextView tvAlbumDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumDesc == null) {
        break missingId;
      }

      id = R.id.tv_book_author;
      TextView tvBookAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvBookAuthor == null) {
        break missingId;
      }

      id = R.id.tv_book_grade;
      TextView tvBookGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvBookGrade == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_book_quiz;
      TextView tvBookQuiz = ViewBindings.findChildViewById(rootView, id);
      if (tvBookQuiz == null) {
        break missingId;
      }

      id = R.id.tv_book_theme;
      TextView tvBookTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvBookTheme == null) {
        break missingId;
      }

      id = R.id.tv_course_count;
      TextView tvCourseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseCount == null) {
        break missingId;
      }

      id = R.id.tv_item_booknum;
      TextView tvItemBooknum = ViewBindings.findChildViewById(rootView, id);
      if (tvItemBooknum == null) {
        break missingId;
      }

      id = R.id.tv_study_count;
      TextView tvStudyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyCount == null) {
        break missingId;
      }

      return new RecyItemSearchBookBinding((LinearLayout) rootView, ivCover, ivFree, ivThemeBook, layoutCourse, llItem, tvAlbumDesc, tvBookAuthor, tvBookGrade, tvBookName, tvBookQuiz, tvBookTheme, tvCourseCount, tvItemBooknum, tvStudyCount);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message; every
    // id reaching here comes from R.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
