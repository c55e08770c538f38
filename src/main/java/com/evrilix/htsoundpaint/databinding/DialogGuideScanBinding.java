/*
 * Binds the dialog_guide_scan layout, whose root is a ConstraintLayout, to typed fields for three
 * Group helpers and six image views. Both inflate overloads funnel into bind. bind searches the
 * tree for each of the nine ids in a fixed order, stops at the first one that is absent, and
 * reports it by resource name. The resulting holder keeps only final references, so it reflects
 * the views that existed when bind ran and holds no other state.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.evrilix.htsoundpaint.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogGuideScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group groupChinese;

  @NonNull
  public final Group groupEnglish;

  @NonNull
  public final Group groupScan;

  @NonNull
  public final ImageView ivChineseLibrary;

  @NonNull
  public final ImageView ivChinesePop;

  @NonNull
  public final ImageView ivEnglishLibrary;

  @NonNull
  public final ImageView ivEnglishPop;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivScanPop;

  private DialogGuideScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupChinese, @NonNull Group groupEnglish, @NonNull Group groupScan,
      @NonNull ImageView ivChineseLibrary, @NonNull ImageView ivChinesePop,
      @NonNull ImageView ivEnglishLibrary, @NonNull ImageView ivEnglishPop,
      @NonNull ImageView ivScan, @NonNull ImageView ivScanPop) {
    this.rootView = rootView;
    this.groupChinese = groupChinese;
    this.groupEnglish = groupEnglish;
    this.groupScan = groupScan;
    this.ivChineseLibrary = ivChineseLibrary;
    this.ivChinesePop = ivChinesePop;
    this.ivEnglishLibrary = ivEnglishLibrary;
    this.ivEnglishPop = ivEnglishPop;
    this.ivScan = ivScan;
    this.ivScanPop = ivScanPop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuideScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is neither attached nor given layout params
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuideScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only so the root's layout params can be built, and
    // attaching is done by hand afterwards. If attachToParent is true and parent is null, addView
    // throws.
    View root = inflater.inflate(R.layout.dialog_guide_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuideScanBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run groups first, then the images. Because id is overwritten before each search, it
    // names the view that failed after a break. For example, if group_scan and iv_scan are both
    // missing, only group_scan appears in the message.
    missingId: {
      id = R.id.group_chinese;
      // findChildViewById searches below the root, not the root itself. A view found under this id
      // but of another class throws ClassCastException at the cast.
      Group groupChinese = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupChinese == null) {
        break missingId;
      }

      id = R.id.group_english;
      Group groupEnglish = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupEnglish == null) {
        break missingId;
      }

      id = R.id.group_scan;
      Group groupScan = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupScan == null) {
        break missingId;
      }

      id = R.id.iv_chinese_library;
      ImageView ivChineseLibrary = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivChineseLibrary == null) {
        break missingId;
      }

      id = R.id.iv_chinese_pop;
      ImageView ivChinesePop = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivChinesePop == null) {
        break missingId;
      }

      id = R.id.iv_english_library;
      ImageView ivEnglishLibrary = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEnglishLibrary == null) {
        break missingId;
      }

      id = R.id.iv_english_pop;
      ImageView ivEnglishPop = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEnglishPop == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.iv_scan_pop;
      ImageView ivScanPop = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivScanPop == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The root cast requires a ConstraintLayout and
      // throws ClassCastException otherwise.
      return new DialogGuideScanBinding((ConstraintLayout) rootView, groupChinese, groupEnglish,
          groupScan, ivChineseLibrary, ivChinesePop, ivEnglishLibrary, ivEnglishPop, ivScan,
          ivScanPop);
    }
    // getResourceName returns a package:type/entry string, so the message ends in a form like
    // id/iv_scan_pop.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
