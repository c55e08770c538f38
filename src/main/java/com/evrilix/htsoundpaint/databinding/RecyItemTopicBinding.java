/*
 * Binds recy_item_topic, a LinearLayout root with one image view reached by iv_item_topic. inflate
 * builds the tree and calls bind. bind looks up that image, casts the root and builds the binding,
 * or throws a NullPointerException naming the id when the image is absent.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrilix.htsoundpaint.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyItemTopicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemTopic;

  private RecyItemTopicBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivItemTopic) {
    this.rootView = rootView;
    this.ivItemTopic = ivItemTopic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recy_item_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemTopicBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_item_topic;
      // The lookup searches beneath the root only, so an iv_item_topic id on the root itself would
      // not be found.
      ImageView ivItemTopic = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivItemTopic == null) {
        break missingId;
      }

      return new RecyItemTopicBinding((LinearLayout) rootView, ivItemTopic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With iv_item_topic the only lookup, this message can only name that id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
