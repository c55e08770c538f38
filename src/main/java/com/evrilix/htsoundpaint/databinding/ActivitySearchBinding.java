/*
 * Binds the activity_search layout, whose root is a LinearLayout, to typed fields for 32 child
 * views. The 15 fields marked @NonNull are required: bind checks each in turn and throws as soon
 * as one is missing. The 17 fields marked @Nullable are looked up without a check and stay null
 * when the inflated layout lacks them, so callers must null-check them before use. Both inflate
 * overloads end in bind, and bind also works on a hierarchy inflated elsewhere.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.weight.FlowLayout;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  /**
   * The lookup result is cast to FlowLayout, so the view under flow_search must be that class or a
   * subclass.
   */
  @NonNull
  public final FlowLayout flowSearch;

  @NonNull
  public final Guideline guideline1;

  /**
   * Optional even though guideline1 is required, so any code positioning against guideline2 has to
   * handle null.
   */
  @Nullable
  public final Guideline guideline2;

  @Nullable
  public final ImageView ivAudioBg;

  @Nullable
  public final ImageView ivBookBg;

  @NonNull
  public final ImageView ivClearSearch;

  @Nullable
  public final ImageView ivCourseBg;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivSearch;

  @Nullable
  public final Layer layerAlbum;

  @Nullable
  public final Layer layerAudio;

  @Nullable
  public final Layer layerCourse;

  @Nullable
  public final LinearLayout layoutContainer;

  @NonNull
  public final ConstraintLayout layoutRank;

  @NonNull
  public final LinearLayout llToolbar;

  @Nullable
  public final RelativeLayout rlRcv1;

  @Nullable
  public final RelativeLayout rlRcv2;

  @Nullable
  public final RelativeLayout rlRcv3;

  @NonNull
  public final RelativeLayout rlSearch;

  /**
   * tab1 to tab3 are typed plain View, so any view class under those ids passes bind without a
   * cast failure.
   */
  @NonNull
  public final View tab1;

  @NonNull
  public final View tab2;

  @NonNull
  public final View tab3;

  @NonNull
  public final RecyclerView topicRecyclerview;

  @Nullable
  public final RecyclerView topicRecyclerview2;

  @Nullable
  public final RecyclerView topicRecyclerview3;

  @Nullable
  public final TextView tvLabel;

  @NonNull
  public final TextView tvSearchCancel;

  @Nullable
  public final View viewSpace1;

  @Nullable
  public final View viewSpace2;

  @Nullable
  public final View viewSpace3;

  /**
   * bind passes arguments by position, and many neighbours share a type (ImageView,
   * RelativeLayout, View), so swapping two of them still compiles but wires the wrong view to a
   * field. Keep the parameter, field and call orders aligned when adding a view.
   */
  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull FlowLayout flowSearch, @NonNull Guideline guideline1, @Nullable Guideline guideline2,
      @Nullable ImageView ivAudioBg, @Nullable ImageView ivBookBg, @NonNull ImageView ivClearSearch,
      @Nullable ImageView ivCourseBg, @NonNull ImageView ivDelete, @NonNull ImageView ivScan,
      @NonNull ImageView ivSearch, @Nullable Layer layerAlbum, @Nullable Layer layerAudio,
      @Nullable Layer layerCourse, @Nullable LinearLayout layoutContainer,
      @NonNull ConstraintLayout layoutRank, @NonNull LinearLayout llToolbar,
      @Nullable RelativeLayout rlRcv1, @Nullable RelativeLayout rlRcv2, @Nullable RelativeLayout rlRcv3,
      @NonNull RelativeLayout rlSearch, @NonNull View tab1, @NonNull View tab2, @NonNull View tab3,
      @NonNull RecyclerView topicRecyclerview, @Nullable RecyclerView topicRecyclerview2,
      @Nullable RecyclerView topicRecyclerview3, @Nullable TextView tvLabel,
      @NonNull TextView tvSearchCancel, @Nullable View viewSpace1, @Nullable View viewSpace2,
      @Nullable View viewSpace3) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.flowSearch = flowSearch;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.ivAudioBg = ivAudioBg;
    this.ivBookBg = ivBookBg;
    this.ivClearSearch = ivClearSearch;
    this.ivCourseBg = ivCourseBg;
    this.ivDelete = ivDelete;
    this.ivScan = ivScan;
    this.ivSearch = ivSearch;
    this.layerAlbum = layerAlbum;
    this.layerAudio = layerAudio;
    this.layerCourse = layerCourse;
    this.layoutContainer = layoutContainer;
    this.layoutRank = layoutRank;
    this.llToolbar = llToolbar;
    this.rlRcv1 = rlRcv1;
    this.rlRcv2 = rlRcv2;
    this.rlRcv3 = rlRcv3;
    this.rlSearch = rlSearch;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab3 = tab3;
    this.topicRecyclerview = topicRecyclerview;
    this.topicRecyclerview2 = topicRecyclerview2;
    this.topicRecyclerview3 = topicRecyclerview3;
    this.tvLabel = tvLabel;
    this.tvSearchCancel = tvSearchCancel;
    this.viewSpace1 = viewSpace1;
    this.viewSpace2 = viewSpace2;
    this.viewSpace3 = viewSpace3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes are not turned into LayoutParams until a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing true here would make inflate return the parent instead of the new root, so attaching
    // is done manually. The parent is still given so that it can generate LayoutParams.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    // attachToParent true with a null parent fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported below.
    // Optional views may be absent in some layout variants and stay null.
    int id;
    // A failed required lookup breaks out of this labeled block, skipping the return and leaving
    // id set to the id that was missing.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.flow_search;
      FlowLayout flowSearch = ViewBindings.findChildViewById(rootView, id);
      if (flowSearch == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      // Optional lookups pass the id directly and never assign id, so a missing optional view
      // cannot change which id the error names. It simply leaves the field null.
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, R.id.guideline2);

      ImageView ivAudioBg = ViewBindings.findChildViewById(rootView, R.id.iv_audio_bg);

      ImageView ivBookBg = ViewBindings.findChildViewById(rootView, R.id.iv_book_bg);

      id = R.id.iv_clear_search;
      ImageView ivClearSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivClearSearch == null) {
        break missingId;
      }

      // Lookups run in id-name order, with optional and required ones mixed. If both iv_delete and
      // tab1 are missing, the error names iv_delete because it is checked first.
      ImageView ivCourseBg = ViewBindings.findChildViewById(rootView, R.id.iv_course_bg);

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      // All three Layer helpers are optional, and a layout variant may have none, some or all of
      // them.
      Layer layerAlbum = ViewBindings.findChildViewById(rootView, R.id.layer_album);

      Layer layerAudio = ViewBindings.findChildViewById(rootView, R.id.layer_audio);

      Layer layerCourse = ViewBindings.findChildViewById(rootView, R.id.layer_course);

      LinearLayout layoutContainer = ViewBindings.findChildViewById(rootView, R.id.layout_container);

      id = R.id.layout_rank;
      ConstraintLayout layoutRank = ViewBindings.findChildViewById(rootView, id);
      if (layoutRank == null) {
        break missingId;
      }

      id = R.id.ll_toolbar;
      LinearLayout llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }

      RelativeLayout rlRcv1 = ViewBindings.findChildViewById(rootView, R.id.rl_rcv1);

      RelativeLayout rlRcv2 = ViewBindings.findChildViewById(rootView, R.id.rl_rcv2);

      RelativeLayout rlRcv3 = ViewBindings.findChildViewById(rootView, R.id.rl_rcv3);

      id = R.id.rl_search;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      // Required, but with no narrower type, so only the presence of the id is checked.
      id = R.id.tab1;
      View tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab2;
      View tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.tab3;
      View tab3 = ViewBindings.findChildViewById(rootView, id);
      if (tab3 == null) {
        break missingId;
      }

      id = R.id.topic_recyclerview;
      RecyclerView topicRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (topicRecyclerview == null) {
        break missingId;
      }

      // Only the first recycler is guaranteed. topic_recyclerview2 and topic_recyclerview3 may be
      // null even when binding succeeds.
      RecyclerView topicRecyclerview2 = ViewBindings.findChildViewById(rootView, R.id.topic_recyclerview2);

      RecyclerView topicRecyclerview3 = ViewBindings.findChildViewById(rootView, R.id.topic_recyclerview3);

      TextView tvLabel = ViewBindings.findChildViewById(rootView, R.id.tv_label);

      id = R.id.tv_search_cancel;
      TextView tvSearchCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchCancel == null) {
        break missingId;
      }

      View viewSpace1 = ViewBindings.findChildViewById(rootView, R.id.view_space1);

      View viewSpace2 = ViewBindings.findChildViewById(rootView, R.id.view_space2);

      View viewSpace3 = ViewBindings.findChildViewById(rootView, R.id.view_space3);

      // The root cast to LinearLayout happens after all lookups, so a wrongly typed root throws
      // ClassCastException rather than the missing-view error.
      return new ActivitySearchBinding((LinearLayout) rootView, etSearch, flowSearch, guideline1,
          guideline2, ivAudioBg, ivBookBg, ivClearSearch, ivCourseBg, ivDelete, ivScan, ivSearch,
          layerAlbum, layerAudio, layerCourse, layoutContainer, layoutRank, llToolbar, rlRcv1,
          rlRcv2, rlRcv3, rlSearch, tab1, tab2, tab3, topicRecyclerview, topicRecyclerview2,
          topicRecyclerview3, tvLabel, tvSearchCancel, viewSpace1, viewSpace2, viewSpace3);
    }
    // The id is turned into its resource name in package:id/entry form for the message;
    // getResourceName itself throws if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
