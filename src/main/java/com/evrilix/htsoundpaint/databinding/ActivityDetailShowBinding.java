/*
 * Binds the activity_detail_show layout to one immutable object holding its views. inflate creates
 * the tree and hands the root to bind, which walks a fixed list of IDs, resolves each one to a
 * typed view and passes them all to the private constructor. Two entries are included sub-layouts
 * and get their own binding objects. Three entries, two guidelines and a background view, may be
 * absent and stay null. Every other entry is required, and the first one not found aborts binding
 * with a NullPointerException naming its resource.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.weight.NineGridView;

/**
 * Instances come only from bind, so every non-null field refers to a view inside the tree returned
 * by getRoot.
 */
public final class ActivityDetailShowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout commentLayout;

  @NonNull
  public final RecyclerView commentRecyclerview;

  @NonNull
  public final Layer groupComment;

  @NonNull
  public final Group groupCommentTeacher;

  @NonNull
  public final Guideline guideLeft;

  /**
   * Nullable because bind looks it up without a null check, so code using this guideline must test
   * it first.
   */
  @Nullable
  public final Guideline guideLeft1;

  @NonNull
  public final Guideline guideRight;

  /**
   * Like guideLeft1, this is filled from an unchecked lookup and may therefore be null.
   */
  @Nullable
  public final Guideline guideRight2;

  /**
   * Holds a nested binding, not a view. bind finds the include's root by ID and wraps it through
   * IncludeRecordSbBinding.bind, so the inner views are reached through this object.
   */
  @NonNull
  public final IncludeRecordSbBinding includeAudioRecord;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivMedal;

  @NonNull
  public final ImageView ivTeacher;

  @NonNull
  public final ImageView ivUpdateReject;

  @NonNull
  public final ImageView ivVip;

  /**
   * Nested binding for the toolbar include, built the same way as includeAudioRecord.
   */
  @NonNull
  public final IncludeToolbarLoginBinding layoutTitle;

  @NonNull
  public final NineGridView nineGrid;

  /**
   * Third optional entry; a null here means the inflated layout has no view with this ID.
   */
  @Nullable
  public final View titleBg;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCommentDate;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvRejectLabel;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTeacherName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewBg;

  /**
   * Typed as ImageView, so the view that bind finds under view_divider must be an ImageView.
   */
  @NonNull
  public final ImageView viewDivider;

  @NonNull
  public final View viewSpace;

  @NonNull
  public final View viewSpace2;

  @NonNull
  public final View viewSpace3;

  @NonNull
  public final View viewSpace4;

  @NonNull
  public final View viewSpace5;

  @NonNull
  public final View viewSpaceIndent;

  @NonNull
  public final View viewTeacherBg;

  /**
   * Only bind calls this, passing arguments in the same order as the fields. The parameter list
   * must stay aligned with the call at the end of bind, because many neighbouring parameters share
   * a type and a swap would still compile.
   */
  private ActivityDetailShowBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout commentLayout, @NonNull RecyclerView commentRecyclerview,
      @NonNull Layer groupComment, @NonNull Group groupCommentTeacher,
      @NonNull Guideline guideLeft, @Nullable Guideline guideLeft1, @NonNull Guideline guideRight,
      @Nullable Guideline guideRight2, @NonNull IncludeRecordSbBinding includeAudioRecord,
      @NonNull ImageView ivHead, @NonNull ImageView ivLike, @NonNull ImageView ivMedal,
      @NonNull ImageView ivTeacher, @NonNull ImageView ivUpdateReject, @NonNull ImageView ivVip,
      @NonNull IncludeToolbarLoginBinding layoutTitle, @NonNull NineGridView nineGrid,
      @Nullable View titleBg, @NonNull TextView tvComment, @NonNull TextView tvCommentDate,
      @NonNull TextView tvDate, @NonNull TextView tvInfo, @NonNull TextView tvLabel,
      @NonNull TextView tvNickname, @NonNull TextView tvRejectLabel, @NonNull TextView tvState,
      @NonNull TextView tvTeacherName, @NonNull TextView tvTitle, @NonNull View viewBg,
      @NonNull ImageView viewDivider, @NonNull View viewSpace, @NonNull View viewSpace2,
      @NonNull View viewSpace3, @NonNull View viewSpace4, @NonNull View viewSpace5,
      @NonNull View viewSpaceIndent, @NonNull View viewTeacherBg) {
    this.rootView = rootView;
    this.commentLayout = commentLayout;
    this.commentRecyclerview = commentRecyclerview;
    this.groupComment = groupComment;
    this.groupCommentTeacher = groupCommentTeacher;
    this.guideLeft = guideLeft;
    this.guideLeft1 = guideLeft1;
    this.guideRight = guideRight;
    this.guideRight2 = guideRight2;
    this.includeAudioRecord = includeAudioRecord;
    this.ivHead = ivHead;
    this.ivLike = ivLike;
    this.ivMedal = ivMedal;
    this.ivTeacher = ivTeacher;
    this.ivUpdateReject = ivUpdateReject;
    this.ivVip = ivVip;
    this.layoutTitle = layoutTitle;
    this.nineGrid = nineGrid;
    this.titleBg = titleBg;
    this.tvComment = tvComment;
    this.tvCommentDate = tvCommentDate;
    this.tvDate = tvDate;
    this.tvInfo = tvInfo;
    this.tvLabel = tvLabel;
    this.tvNickname = tvNickname;
    this.tvRejectLabel = tvRejectLabel;
    this.tvState = tvState;
    this.tvTeacherName = tvTeacherName;
    this.tvTitle = tvTitle;
    this.viewBg = viewBg;
    this.viewDivider = viewDivider;
    this.viewSpace = viewSpace;
    this.viewSpace2 = viewSpace2;
    this.viewSpace3 = viewSpace3;
    this.viewSpace4 = viewSpace4;
    this.viewSpace5 = viewSpace5;
    this.viewSpaceIndent = viewSpaceIndent;
    this.viewTeacherBg = viewTeacherBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching. Without a parent, the root's layout attributes
    // from the XML are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of the parent, which is
    // what bind needs. The parent, when given, still supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_detail_show, parent, false);
    // Attaching is done here by hand, so a true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailShowBinding bind(@NonNull View rootView) {
    // Holds the ID of the view currently being looked up. When a lookup fails, the break leaves it
    // set to that ID for the error message.
    int id;
    // Any required view that is not found breaks out of this block, skipping construction and
    // falling through to the exception below. The return inside runs only when every check passes.
    missingId: {
      id = R.id.comment_layout;
      // The lookup searches rootView's descendants and its result is assigned to the declared
      // type. A view of another class under this ID therefore fails with a ClassCastException
      // rather than yielding null.
      RelativeLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.comment_recyclerview;
      RecyclerView commentRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (commentRecyclerview == null) {
        break missingId;
      }

      id = R.id.group_comment;
      Layer groupComment = ViewBindings.findChildViewById(rootView, id);
      if (groupComment == null) {
        break missingId;
      }

      id = R.id.group_comment_teacher;
      Group groupCommentTeacher = ViewBindings.findChildViewById(rootView, id);
      if (groupCommentTeacher == null) {
        break missingId;
      }

      id = R.id.guide_left;
      Guideline guideLeft = ViewBindings.findChildViewById(rootView, id);
      if (guideLeft == null) {
        break missingId;
      }

      // No null check follows, so a missing guide_left1 does not stop binding; the null is stored
      // as is.
      id = R.id.guide_left1;
      Guideline guideLeft1 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.guide_right;
      Guideline guideRight = ViewBindings.findChildViewById(rootView, id);
      if (guideRight == null) {
        break missingId;
      }

      id = R.id.guide_right2;
      Guideline guideRight2 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.include_audio_record;
      // Found as a plain View because it is the root of an included layout; the typed inner views
      // come from the nested bind call below.
      View includeAudioRecord = ViewBindings.findChildViewById(rootView, id);
      if (includeAudioRecord == null) {
        break missingId;
      }
      // Converts the include root into its own binding object, which is what the
      // includeAudioRecord field stores.
      IncludeRecordSbBinding binding_includeAudioRecord = IncludeRecordSbBinding.bind(includeAudioRecord);

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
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

      id = R.id.iv_teacher;
      ImageView ivTeacher = ViewBindings.findChildViewById(rootView, id);
      if (ivTeacher == null) {
        break missingId;
      }

      id = R.id.iv_update_reject;
      ImageView ivUpdateReject = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdateReject == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Same pattern for the toolbar include: the root is located here and then typed by its own
      // binding class.
      IncludeToolbarLoginBinding binding_layoutTitle = IncludeToolbarLoginBinding.bind(layoutTitle);

      id = R.id.nine_grid;
      // A custom view type from the app's weight package. The lookup result is cast to it, so the
      // layout must declare this class or a subclass under nine_grid.
      NineGridView nineGrid = ViewBindings.findChildViewById(rootView, id);
      if (nineGrid == null) {
        break missingId;
      }

      id = R.id.title_bg;
      // Optional lookup: the result goes straight to the constructor, null included.
      View titleBg = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_comment_date;
      TextView tvCommentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentDate == null) {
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

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_reject_label;
      TextView tvRejectLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectLabel == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_teacher_name;
      TextView tvTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The remaining lookups, down to view_teacher_bg, are all required and checked in this
      // order. Because the exception reports only the first missing view, several missing views
      // surface one at a time.
      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_divider;
      ImageView viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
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

      id = R.id.view_space4;
      View viewSpace4 = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace4 == null) {
        break missingId;
      }

      id = R.id.view_space5;
      View viewSpace5 = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace5 == null) {
        break missingId;
      }

      id = R.id.view_space_indent;
      View viewSpaceIndent = ViewBindings.findChildViewById(rootView, id);
      if (viewSpaceIndent == null) {
        break missingId;
      }

      id = R.id.view_teacher_bg;
      View viewTeacherBg = ViewBindings.findChildViewById(rootView, id);
      if (viewTeacherBg == null) {
        break missingId;
      }

      // Reached only after every required lookup has succeeded. The root is cast to
      // ConstraintLayout, so a layout whose root has another class fails here with a
      // ClassCastException.
      return new ActivityDetailShowBinding((ConstraintLayout) rootView, commentLayout,
          commentRecyclerview, groupComment, groupCommentTeacher, guideLeft, guideLeft1,
          guideRight, guideRight2, binding_includeAudioRecord, ivHead, ivLike, ivMedal, ivTeacher,
          ivUpdateReject, ivVip, binding_layoutTitle, nineGrid, titleBg, tvComment, tvCommentDate,
          tvDate, tvInfo, tvLabel, tvNickname, tvRejectLabel, tvState, tvTeacherName, tvTitle,
          viewBg, viewDivider, viewSpace, viewSpace2, viewSpace3, viewSpace4, viewSpace5,
          viewSpaceIndent, viewTeacherBg);
    }
    // Turns the numeric ID left by the failed lookup into its full package-qualified resource
    // name, of the form package:id/tv_title, so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
