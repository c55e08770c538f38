/*
 * Gives typed access to the five child views of the dialog_book_download layout under its
 * LinearLayout root. Both inflate overloads build the view tree and pass it to bind, and callers
 * holding an already inflated root can call bind directly. bind finds each child by id once and
 * stores it in a final field, so later code reads fields instead of searching. An absent child
 * stops construction with an exception naming its id.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

public final class DialogBookDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBar downloadSeekbar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDownloadGif;

  @NonNull
  public final TextView tvClickStart;

  @NonNull
  public final TextView tvDownProcess;

  private DialogBookDownloadBinding(@NonNull LinearLayout rootView,
      @NonNull SeekBar downloadSeekbar, @NonNull ImageView ivBack,
      @NonNull ImageView ivDownloadGif, @NonNull TextView tvClickStart,
      @NonNull TextView tvDownProcess) {
    this.rootView = rootView;
    this.downloadSeekbar = downloadSeekbar;
    this.ivBack = ivBack;
    this.ivDownloadGif = ivDownloadGif;
    this.tvClickStart = tvClickStart;
    this.tvDownProcess = tvDownProcess;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBookDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBookDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout params. Attachment is done by
    // hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_book_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBookDownloadBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // Checks run in field order: if iv_back and tv_click_start were both absent, the message would
    // name iv_back.
    missingId: {
      id = R.id.download_seekbar;
      SeekBar downloadSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (downloadSeekbar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_download_gif;
      ImageView ivDownloadGif = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadGif == null) {
        break missingId;
      }

      id = R.id.tv_click_start;
      TextView tvClickStart = ViewBindings.findChildViewById(rootView, id);
      if (tvClickStart == null) {
        break missingId;
      }

      id = R.id.tv_down_process;
      TextView tvDownProcess = ViewBindings.findChildViewById(rootView, id);
      if (tvDownProcess == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a top element other than LinearLayout throws
      // ClassCastException here.
      return new DialogBookDownloadBinding((LinearLayout) rootView, downloadSeekbar, ivBack,
          ivDownloadGif, tvClickStart, tvDownProcess);
    }
    // Reached only via break; id still holds the failed lookup, which getResourceName turns into a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
