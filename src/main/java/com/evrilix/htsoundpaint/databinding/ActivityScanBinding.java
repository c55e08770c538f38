/*
 * Binds the scan layout, with a CameraX PreviewView, a ViewfinderView and several image and text
 * views, to typed final fields. inflate inflates the layout unattached, optionally adds it to a
 * parent, and passes the root to bind. bind takes the root itself as framelayout, then requires
 * ten children by id in a fixed order. It throws a NullPointerException that names the first one
 * missing. getRoot and framelayout return the same FrameLayout.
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
import androidx.camera.view.PreviewView;

import com.evrilix.htsoundpaint.R;
import com.king.view.viewfinderview.ViewfinderView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Constructed only by bind after all ten lookups succeed, so every public field is non-null;
 * framelayout refers to the same view as rootView.
 */
public final class ActivityScanBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout framelayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFlash;

  @NonNull
  public final ImageView ivFlashlight;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvPhotoAlbum;

  @NonNull
  public final TextView tvToast;

  @NonNull
  public final ViewfinderView viewfinderView;

  private ActivityScanBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout framelayout,
      @NonNull ImageView ivClose, @NonNull ImageView ivFlash, @NonNull ImageView ivFlashlight,
      @NonNull ImageView ivResult, @NonNull PreviewView previewView,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvCancel, @NonNull TextView tvPhotoAlbum,
      @NonNull TextView tvToast, @NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.framelayout = framelayout;
    this.ivClose = ivClose;
    this.ivFlash = ivFlash;
    this.ivFlashlight = ivFlashlight;
    this.ivResult = ivResult;
    this.previewView = previewView;
    this.rlTitle = rlTitle;
    this.tvCancel = tvCancel;
    this.tvPhotoAlbum = tvPhotoAlbum;
    this.tvToast = tvToast;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root comes back detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the FrameLayout root, not the parent, and that
    // root is what bind casts.
    View root = inflater.inflate(R.layout.activity_scan, parent, false);
    // A true flag needs a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // framelayout is the root itself, cast before any id is assigned; a root that is not a
      // FrameLayout throws ClassCastException here rather than reaching the missing-view message.
      FrameLayout framelayout = (FrameLayout) rootView;

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Ids here mix camelCase and snake_case names; each lookup must use the id exactly as it is
      // declared in the layout.
      id = R.id.ivFlash;
      ImageView ivFlash = ViewBindings.findChildViewById(rootView, id);
      if (ivFlash == null) {
        break missingId;
      }

      id = R.id.ivFlashlight;
      ImageView ivFlashlight = ViewBindings.findChildViewById(rootView, id);
      if (ivFlashlight == null) {
        break missingId;
      }

      id = R.id.ivResult;
      ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      // previewView is read as the CameraX PreviewView type, so a view of a different class at
      // this id makes the assignment throw ClassCastException.
      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_photo_album;
      TextView tvPhotoAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoAlbum == null) {
        break missingId;
      }

      id = R.id.tv_toast;
      TextView tvToast = ViewBindings.findChildViewById(rootView, id);
      if (tvToast == null) {
        break missingId;
      }

      id = R.id.viewfinderView;
      ViewfinderView viewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (viewfinderView == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout a second time; the first cast already proved the type, so
      // this cast cannot fail.
      return new ActivityScanBinding((FrameLayout) rootView, framelayout, ivClose, ivFlash,
          ivFlashlight, ivResult, previewView, rlTitle, tvCancel, tvPhotoAlbum, tvToast,
          viewfinderView);
    }
    // Example: if tv_toast is missing, the eight lookups before it succeed, id holds
    // R.id.tv_toast, viewfinderView is never checked, and the message ends with tv_toast's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
