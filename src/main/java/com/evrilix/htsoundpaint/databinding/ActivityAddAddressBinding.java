/*
 * Binds the activity_add_address layout to typed fields. inflate builds the view tree and hands
 * its root to bind. bind finds the three EditTexts, the LinearLayout container and the two
 * TextViews by id, and only when all six exist does the constructor store them with the root.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

/**
 * Use the {@link #getRoot()}
 * getter to reference the root android.widget.LinearLayout for this layout.
 */
public final class ActivityAddAddressBinding
implements ViewBinding {
  /**
   * Kept private and returned by getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  private final LinearLayout rootView;

  public final EditText etAddress;

  public final EditText etPhone;

  public final EditText etReceiver;

  public final LinearLayout llContainer;

  public final TextView tvArea;

  public final TextView tvEdit;

  private ActivityAddAddressBinding(LinearLayout rootView,
      EditText etAddress, EditText etPhone,
      EditText etReceiver, LinearLayout llContainer,
      TextView tvArea, TextView tvEdit) {
    this.rootView = rootView;
    this.etAddress = etAddress;
    this.etPhone = etPhone;
    this.etReceiver = etReceiver;
    this.llContainer = llContainer;
    this.tvArea = tvArea;
    this.tvEdit = tvEdit;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached.
   */
  public static ActivityAddAddressBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAddAddressBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so inflate returns the layout's own root rather than the
    // parent; the parent still supplies layout params and the addView below does the attaching. A
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAddAddressBinding bind(View rootView) {
    int id;
    // Each step writes id before its lookup, so a break leaves id naming the first missing view,
    // and the views after it are never looked up.
    missingId: {
      id = R.id.et_address;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }
      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }
      id = R.id.et_receiver;
      EditText etReceiver = ViewBindings.findChildViewById(rootView, id);
      if (etReceiver == null) {
        break missingId;
      }
      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }
      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }
      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }
      // The cast means bind throws ClassCastException when handed a root that is not a
      // LinearLayout.
      return new ActivityAddAddressBinding((LinearLayout) rootView, etAddress, etPhone,
          etReceiver, llContainer, tvArea, tvEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
