/*
 * Binds the dialog_update_nick layout, whose root is a RelativeLayout holding an EditText, two
 * image views, an inner RelativeLayout and two text views. bind resolves six children by id in a
 * fixed order, exposes the root itself as rlContainer, and throws a NullPointerException naming
 * the first id it cannot find. Both inflate overloads inflate the layout and hand its root to
 * bind.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

public final class DialogUpdateNickBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Only the view reference is held; reading or checking its text is left to callers.
   */
  @NonNull
  public final EditText etNickname;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RelativeLayout layoutEt;

  /**
   * Assigned the root view itself, so it is the same object getRoot() returns.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private DialogUpdateNickBinding(@NonNull RelativeLayout rootView, @NonNull EditText etNickname,
      @NonNull ImageView ivClose, @NonNull ImageView ivDelete, @NonNull RelativeLayout layoutEt,
      @NonNull RelativeLayout rlContainer, @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etNickname = etNickname;
    this.ivClose = ivClose;
    this.ivDelete = ivDelete;
    this.layoutEt = layoutEt;
    this.rlContainer = rlContainer;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateNickBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateNickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the returned view; when attaching, the root is added
    // to the parent afterwards.
    View root = inflater.inflate(R.layout.dialog_update_nick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateNickBinding bind(@NonNull View rootView) {
    int id;
    // On any null lookup the break skips the constructor and lands on the throw with id still
    // naming that view.
    missingId: {
      id = R.id.et_nickname;
      EditText etNickname = ViewBindings.findChildViewById(rootView, id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.layout_et;
      RelativeLayout layoutEt = ViewBindings.findChildViewById(rootView, id);
      if (layoutEt == null) {
        break missingId;
      }

      // Cast rather than looked up; a root that is not a RelativeLayout throws ClassCastException
      // here after four lookups succeed.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogUpdateNickBinding((RelativeLayout) rootView, etNickname, ivClose, ivDelete,
          layoutEt, rlContainer, tvConfirm, tvTitle);
    }
    // For example, with tv_title absent, id is R.id.tv_title and the message ends with its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
