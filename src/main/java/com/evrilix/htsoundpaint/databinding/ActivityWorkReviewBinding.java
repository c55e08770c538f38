/*
 * Builds a typed holder for the activity_work_review layout, whose root is a ConstraintLayout. The
 * layout holds text and image views, an edit field, a switch, a recycler, a NineGridView,
 * guidelines, layers and two included sub-layouts. inflate creates the view tree and delegates to
 * bind. bind looks up each id in a fixed order, wraps the two included layouts in their own
 * binding classes, and constructs the instance only once all lookups succeed. Any absent id stops
 * binding with a NullPointerException that names the first absent id.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.weight.NineGridView;

public final class ActivityWorkReviewBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to ConstraintLayout, so binding a tree with a
   * different root class throws ClassCastException when the instance is constructed.
   */
  private final ConstraintLayout rootView;

  public final View auditingViewBg;

  public final View commentViewBg;

  public final EditText etContent;

  public final RecyclerView gridRecyclerview;

  /**
   * Guidelines are found and checked like any other view, so removing one from the layout makes
   * bind throw even if no code reads the field.
   */
  public final Guideline guideLeft;

  public final Guideline guideLeft1;

  public final Guideline guideRight;

  public final Guideline guideRight2;

  public final Guideline guideSwitch;

  /**
   * Holds a nested binding, not a View. bind finds the include's root by the include id and hands
   * it to IncludeRecordSbBinding.bind, so that layout's inner views are reached through this
   * field.
   */
  public final IncludeRecordSbBinding includeAudioRecord;

  public final ImageView ivHead;

  public final ImageView ivJiajing;

  public final ImageView ivLike;

  public final ImageView ivMedal;

  public final ImageView ivRecord;

  public final ImageView ivUploadVideo;

  public final ImageView ivVip;

  public final ImageView ivVoice;

  public final ImageView ivVoiceClose;

  /**
   * Layer fields are ConstraintLayout helpers looked up by id like plain views; a null lookup for
   * any of the four aborts bind.
   */
  public final Layer layerAudioRecord;

  public final Layer layerJiajing;

  public final Layer layerRecord;

  public final Layer layerRecordPop;

  /**
   * Unlike the same-named RelativeLayout field in the detail and wall bindings, this is an
   * included toolbar layout wrapped in IncludeToolbarLoginBinding.
   */
  public final IncludeToolbarLoginBinding layoutTitle;

  public final RelativeLayout layoutUpload;

  public final NineGridView nineGrid;

  public final Switch switchAuditing;

  public final TextView tvAdd;

  public final TextView tvAuditingPass;

  public final TextView tvDate;

  public final TextView tvInfo;

  public final TextView tvJiajing;

  public final TextView tvLabel;

  public final TextView tvLabelAuditing;

  public final TextView tvLabelComment;

  public final TextView tvNickname;

  public final TextView tvRecordCancel;

  public final TextView tvRecordLength;

  public final TextView tvState;

  public final TextView tvTitle;

  public final View viewBg;

  public final View viewRecordBg;

  public final View viewSpace;

  public final View viewSpace2;

  public final View viewSpace3;

  /**
   * Private, so instances come only from bind, which supplies every argument non-null in this
   * parameter order. Adding a view means extending this list, the fields and the call in bind
   * together.
   */
  private ActivityWorkReviewBinding(ConstraintLayout rootView,
      View auditingViewBg, View commentViewBg, EditText etContent,
      RecyclerView gridRecyclerview, Guideline guideLeft,
      Guideline guideLeft1, Guideline guideRight, Guideline guideRight2,
      Guideline guideSwitch, IncludeRecordSbBinding includeAudioRecord,
      ImageView ivHead, ImageView ivJiajing, ImageView ivLike,
      ImageView ivMedal, ImageView ivRecord, ImageView ivUploadVideo,
      ImageView ivVip, ImageView ivVoice, ImageView ivVoiceClose,
      Layer layerAudioRecord, Layer layerJiajing, Layer layerRecord,
      Layer layerRecordPop, IncludeToolbarLoginBinding layoutTitle,
      RelativeLayout layoutUpload, NineGridView nineGrid,
      Switch switchAuditing, TextView tvAdd, TextView tvAuditingPass,
      TextView tvDate, TextView tvInfo, TextView tvJiajing,
      TextView tvLabel, TextView tvLabelAuditing, TextView tvLabelComment,
      TextView tvNickname, TextView tvRecordCancel,
      TextView tvRecordLength, TextView tvState, TextView tvTitle,
      View viewBg, View viewRecordBg, View viewSpace,
      View viewSpace2, View viewSpace3) {
    this.rootView = rootView;
    this.auditingViewBg = auditingViewBg;
    this.commentViewBg = commentViewBg;
    this.etContent = etContent;
    this.gridRecyclerview = gridRecyclerview;
    this.guideLeft = guideLeft;
    this.guideLeft1 = guideLeft1;
    this.guideRight = guideRight;
    this.guideRight2 = guideRight2;
    this.guideSwitch = guideSwitch;
    this.includeAudioRecord = includeAudioRecord;
    this.ivHead = ivHead;
    this.ivJiajing = ivJiajing;
    this.ivLike = ivLike;
    this.ivMedal = ivMedal;
    this.ivRecord = ivRecord;
    this.ivUploadVideo = ivUploadVideo;
    this.ivVip = ivVip;
    this.ivVoice = ivVoice;
    this.ivVoiceClose = ivVoiceClose;
    this.layerAudioRecord = layerAudioRecord;
    this.layerJiajing = layerJiajing;
    this.layerRecord = layerRecord;
    this.layerRecordPop = layerRecordPop;
    this.layoutTitle = layoutTitle;
    this.layoutUpload = layoutUpload;
    this.nineGrid = nineGrid;
    this.switchAuditing = switchAuditing;
    this.tvAdd = tvAdd;
    this.tvAuditingPass = tvAuditingPass;
    this.tvDate = tvDate;
    this.tvInfo = tvInfo;
    this.tvJiajing = tvJiajing;
    this.tvLabel = tvLabel;
    this.tvLabelAuditing = tvLabelAuditing;
    this.tvLabelComment = tvLabelComment;
    this.tvNickname = tvNickname;
    this.tvRecordCancel = tvRecordCancel;
    this.tvRecordLength = tvRecordLength;
    this.tvState = tvState;
    this.tvTitle = tvTitle;
    this.viewBg = viewBg;
    this.viewRecordBg = viewRecordBg;
    this.viewSpace = viewSpace;
    this.viewSpace2 = viewSpace2;
    this.viewSpace3 = viewSpace3;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityWorkReviewBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-generated layout params, and leaves it
    // unattached.
    return inflate(inflater, null, false);
  }

  public static ActivityWorkReviewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent here, even with attachToRoot false, lets the inflater create layout params
    // for the root from that parent; the root itself is returned rather than the parent.
    View root = inflater.inflate(R.layout.activity_work_review, parent, false);
    // parent is dereferenced only on this branch, so a null parent is accepted when attachToParent
    // is false but throws NullPointerException when it is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityWorkReviewBinding bind(View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out of it, past the return, into the error path
    // below; the block cannot fall through because it ends in a return.
    missingId: {
      id = R.id.auditing_view_bg;
      View auditingViewBg = ViewBindings.findChildViewById(rootView, id);
      if (auditingViewBg == null) {
        break missingId;
      }

      id = R.id.comment_view_bg;
      View commentViewBg = ViewBindings.findChildViewById(rootView, id);
      if (commentViewBg == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.grid_recyclerview;
      RecyclerView gridRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (gridRecyclerview == null) {
        break missingId;
      }

      id = R.id.guide_left;
      Guideline guideLeft = ViewBindings.findChildViewById(rootView, id);
      if (guideLeft == null) {
        break missingId;
      }

      id = R.id.guide_left1;
      Guideline guideLeft1 = ViewBindings.findChildViewById(rootView, id);
      if (guideLeft1 == null) {
        break missingId;
      }

      id = R.id.guide_right;
      Guideline guideRight = ViewBindings.findChildViewById(rootView, id);
      if (guideRight == null) {
        break missingId;
      }

      id = R.id.guide_right2;
      Guideline guideRight2 = ViewBindings.findChildViewById(rootView, id);
      if (guideRight2 == null) {
        break missingId;
      }

      id = R.id.guide_switch;
      Guideline guideSwitch = ViewBindings.findChildViewById(rootView, id);
      if (guideSwitch == null) {
        break missingId;
      }

      // The include is resolved as a plain View first and checked for null before the nested bind
      // runs, so a missing include is reported under include_audio_record.
      id = R.id.include_audio_record;
      View includeAudioRecord = ViewBindings.findChildViewById(rootView, id);
      if (includeAudioRecord == null) {
        break missingId;
      }
      IncludeRecordSbBinding binding_includeAudioRecord = IncludeRecordSbBinding.bind(includeAudioRecord);

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_jiajing;
      ImageView ivJiajing = ViewBindings.findChildViewById(rootView, id);
      if (ivJiajing == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_medal;
      ImageView ivMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivMedal == null) {
        break missingId;
      }

      id = R.id.iv_record;
      ImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.iv_upload_video;
      ImageView ivUploadVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadVideo == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.iv_voice_close;
      ImageView ivVoiceClose = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceClose == null) {
        break missingId;
      }

      id = R.id.layer_audio_record;
      Layer layerAudioRecord = ViewBindings.findChildViewById(rootView, id);
      if (layerAudioRecord == null) {
        break missingId;
      }

      id = R.id.layer_jiajing;
      Layer layerJiajing = ViewBindings.findChildViewById(rootView, id);
      if (layerJiajing == null) {
        break missingId;
      }

      id = R.id.layer_record;
      Layer layerRecord = ViewBindings.findChildViewById(rootView, id);
      if (layerRecord == null) {
        break missingId;
      }

      id = R.id.layer_record_pop;
      Layer layerRecordPop = ViewBindings.findChildViewById(rootView, id);
      if (layerRecordPop == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Same two steps as the audio-record include: a null check against layout_title, then
      // IncludeToolbarLoginBinding.bind on the view found.
      IncludeToolbarLoginBinding binding_layoutTitle = IncludeToolbarLoginBinding.bind(layoutTitle);

      id = R.id.layout_upload;
      RelativeLayout layoutUpload = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpload == null) {
        break missingId;
      }

      id = R.id.nine_grid;
      NineGridView nineGrid = ViewBindings.findChildViewById(rootView, id);
      if (nineGrid == null) {
        break missingId;
      }

      id = R.id.switch_auditing;
      Switch switchAuditing = ViewBindings.findChildViewById(rootView, id);
      if (switchAuditing == null) {
        break missingId;
      }

      // This id is written tvAdd, unlike the snake_case ids around it, and the lookup needs that
      // exact resource name in the layout.
      id = R.id.tvAdd;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_auditing_pass;
      TextView tvAuditingPass = ViewBindings.findChildViewById(rootView, id);
      if (tvAuditingPass == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_jiajing;
      TextView tvJiajing = ViewBindings.findChildViewById(rootView, id);
      if (tvJiajing == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_label_auditing;
      TextView tvLabelAuditing = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelAuditing == null) {
        break missingId;
      }

      id = R.id.tv_label_comment;
      TextView tvLabelComment = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelComment == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_record_cancel;
      TextView tvRecordCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordCancel == null) {
        break missingId;
      }

      id = R.id.tv_record_length;
      TextView tvRecordLength = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordLength == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_record_bg;
      View viewRecordBg = ViewBindings.findChildViewById(rootView, id);
      if (viewRecordBg == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      id = R.id.view_space2;
      View viewSpace2 = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace2 == null) {
        break missingId;
      }

      id = R.id.view_space3;
      View viewSpace3 = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace3 == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds; the two include fields receive the nested
      // bindings built above, not the raw include views.
      return new ActivityWorkReviewBinding((ConstraintLayout) rootView, auditingViewBg,
          commentViewBg, etContent, gridRecyclerview, guideLeft, guideLeft1, guideRight, guideRight2,
          guideSwitch, binding_includeAudioRecord, ivHead, ivJiajing, ivLike, ivMedal, ivRecord,
          ivUploadVideo, ivVip, ivVoice, ivVoiceClose, layerAudioRecord, layerJiajing, layerRecord,
          layerRecordPop, binding_layoutTitle, layoutUpload, nineGrid, switchAuditing, tvAdd,
          tvAuditingPass, tvDate, tvInfo, tvJiajing, tvLabel, tvLabelAuditing, tvLabelComment,
          tvNickname, tvRecordCancel, tvRecordLength, tvState, tvTitle, viewBg, viewRecordBg,
          viewSpace, viewSpace2, viewSpace3);
    }
    // Example: if tv_state is absent, the lookups stop there with id still equal to R.id.tv_state,
    // and getResourceName yields a package:type/entry name ending in id/tv_state for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
