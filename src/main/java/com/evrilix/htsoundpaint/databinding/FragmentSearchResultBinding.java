/*
 * Gives typed access to the views of the fragment_search_result layout, whose root is a
 * RelativeLayout. One member is itself a binding, ActivityNotOpenBinding, built over an included
 * layout. inflate builds the tree and passes its root to bind. bind finds each required id in
 * order and wraps the include as soon as it is found. It then returns an immutable instance, or
 * throws naming the first missing id.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

public final class FragmentSearchResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivRocket;

  /**
   * Holds a binding object for an included layout, not a view; bind builds it from the view found
   * under layout_not_data.
   */
  @NonNull
  public final ActivityNotOpenBinding layoutNotData;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final ScrollView scrollView;

  private FragmentSearchResultBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivRocket, @NonNull ActivityNotOpenBinding layoutNotData,
      @NonNull LinearLayout llContainer, @NonNull RecyclerView recyclerview,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.ivRocket = ivRocket;
    this.layoutNotData = layoutNotData;
    this.llContainer = llContainer;
    this.recyclerview = recyclerview;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout root is returned for bind; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_search_result, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchResultBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that returns null leaves id naming that view and skips to the exception
    // after the block.
    missingId: {
      id = R.id.iv_rocket;
      ImageView ivRocket = ViewBindings.findChildViewById(rootView, id);
      if (ivRocket == null) {
        break missingId;
      }

      id = R.id.layout_not_data;
      // Found as a plain View because only the include's root is needed here; it is handed to
      // ActivityNotOpenBinding.bind next.
      View layoutNotData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotData == null) {
        break missingId;
      }
      // Built as soon as the include is found and before the later lookups, so it is created even
      // when a later id turns out to be missing and this method throws.
      ActivityNotOpenBinding binding_layoutNotData = ActivityNotOpenBinding.bind(layoutNotData);

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast requires the root to be a
      // RelativeLayout.
      return new FragmentSearchResultBinding((RelativeLayout) rootView, ivRocket,
          binding_layoutNotData, llContainer, recyclerview, scrollView);
    }
    // Converts the int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
