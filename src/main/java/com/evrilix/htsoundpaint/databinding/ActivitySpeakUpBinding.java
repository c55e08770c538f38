/*
 * Wraps the activity_speak_up view tree in an object holding typed references to its root
 * ConstraintLayout and twenty-three child views. Among them are two Groups, two Guidelines, a
 * SpeakUpJzvdStd, a RecyclerView and a nested ConstraintLayout. The inflate methods create the
 * tree and hand its root to bind. bind looks every id up in a fixed order and builds the binding
 * only when none is null; otherwise it throws a NullPointerException that names the first missing
 * id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.weight.player.SpeakUpJzvdStd;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is a final reference set once in the private constructor, so a binding never changes
 * which views it points to.
 */
public final class ActivitySpeakUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Groups and Guidelines are looked up like ordinary views and are just as required; removing one
   * from the layout makes bind throw.
   */
  @NonNull
  public final Group groupUpload;

  @NonNull
  public final Group groupWriter;

  @NonNull
  public final Guideline guideLeft;

  @NonNull
  public final Guideline guideRight;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivMedal;

  @NonNull
  public final ImageView ivUpload;

  @NonNull
  public final ImageView ivUploadAgain;

  @NonNull
  public final ImageView ivUploadBg;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ImageView ivWriterWall;

  @NonNull
  public final SpeakUpJzvdStd jzvdStd;

  @NonNull
  public final FrameLayout layoutJzvd;

  @NonNull
  public final RelativeLayout layoutRcv;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTitle;

  /**
   * A separate field from rootView, found by its own id, even though both have the
   * ConstraintLayout type.
   */
  @NonNull
  public final ConstraintLayout viewBg;

  /**
   * Declared only as View, so bind checks that the view exists but not its class, and callers must
   * cast to reach widget-specific methods.
   */
  @NonNull
  public final View viewWriterBg;

  /**
   * Called only from bind after every argument has been checked for null, so no checks are
   * repeated here.
   */
  private ActivitySpeakUpBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupUpload,
      @NonNull Group groupWriter, @NonNull Guideline guideLeft, @NonNull Guideline guideRight,
      @NonNull ImageView icBack, @NonNull ImageView ivBg, @NonNull ImageView ivHead,
      @NonNull ImageView ivMedal, @NonNull ImageView ivUpload, @NonNull ImageView ivUploadAgain,
      @NonNull ImageView ivUploadBg, @NonNull ImageView ivVip, @NonNull ImageView ivWriterWall,
      @NonNull SpeakUpJzvdStd jzvdStd, @NonNull FrameLayout layoutJzvd,
      @NonNull RelativeLayout layoutRcv, @NonNull RecyclerView recyclerview,
      @NonNull TextView tvDate, @NonNull TextView tvNickname, @NonNull TextView tvState,
      @NonNull TextView tvTitle, @NonNull ConstraintLayout viewBg, @NonNull View viewWriterBg) {
    this.rootView = rootView;
    this.groupUpload = groupUpload;
    this.groupWriter = groupWriter;
    this.guideLeft = guideLeft;
    this.guideRight = guideRight;
    this.icBack = icBack;
    this.ivBg = ivBg;
    this.ivHead = ivHead;
    this.ivMedal = ivMedal;
    this.ivUpload = ivUpload;
    this.ivUploadAgain = ivUploadAgain;
    this.ivUploadBg = ivUploadBg;
    this.ivVip = ivVip;
    this.ivWriterWall = ivWriterWall;
    this.jzvdStd = jzvdStd;
    this.layoutJzvd = layoutJzvd;
    this.layoutRcv = layoutRcv;
    this.recyclerview = recyclerview;
    this.tvDate = tvDate;
    this.tvNickname = tvNickname;
    this.tvState = tvState;
    this.tvTitle = tvTitle;
    this.viewBg = viewBg;
    this.viewWriterBg = viewWriterBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpeakUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root's layout_* attributes have no container
    // to build params from; the caller adds the root where it needs it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpeakUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false even when attaching; the parent only supplies layout params
    // here, and the branch below does the single addView.
    View root = inflater.inflate(R.layout.activity_speak_up, parent, false);
    // parent may be null only while attachToParent is false; a true flag with a null parent throws
    // from addView before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The caller must pass the root of this layout; any other tree either misses an id and throws
   * with its name, or fails the ConstraintLayout cast at the end.
   */
  @NonNull
  public static ActivitySpeakUpBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block to the throw below, so only a run in which every
    // lookup succeeds reaches the return.
    missingId: {
      // Assigning id before each lookup keeps it pointing at the view that failed; for example, if
      // both groups are found but guide_left is not, id stays R.id.guide_left and the error names
      // it.
      id = R.id.group_upload;
      Group groupUpload = ViewBindings.findChildViewById(rootView, id);
      if (groupUpload == null) {
        break missingId;
      }

      id = R.id.group_writer;
      Group groupWriter = ViewBindings.findChildViewById(rootView, id);
      if (groupWriter == null) {
        break missingId;
      }

      id = R.id.guide_left;
      Guideline guideLeft = ViewBindings.findChildViewById(rootView, id);
      if (guideLeft == null) {
        break missingId;
      }

      id = R.id.guide_right;
      Guideline guideRight = ViewBindings.findChildViewById(rootView, id);
      if (guideRight == null) {
        break missingId;
      }

      id = R.id.ic_back;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_medal;
      ImageView ivMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivMedal == null) {
        break missingId;
      }

      id = R.id.iv_upload;
      ImageView ivUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivUpload == null) {
        break missingId;
      }

      id = R.id.iv_upload_again;
      ImageView ivUploadAgain = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadAgain == null) {
        break missingId;
      }

      id = R.id.iv_upload_bg;
      ImageView ivUploadBg = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadBg == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.iv_writer_wall;
      ImageView ivWriterWall = ViewBindings.findChildViewById(rootView, id);
      if (ivWriterWall == null) {
        break missingId;
      }

      id = R.id.jzvdStd;
      SpeakUpJzvdStd jzvdStd = ViewBindings.findChildViewById(rootView, id);
      if (jzvdStd == null) {
        break missingId;
      }

      id = R.id.layout_jzvd;
      FrameLayout layoutJzvd = ViewBindings.findChildViewById(rootView, id);
      if (layoutJzvd == null) {
        break missingId;
      }

      id = R.id.layout_rcv;
      RelativeLayout layoutRcv = ViewBindings.findChildViewById(rootView, id);
      if (layoutRcv == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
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
      ConstraintLayout viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_writer_bg;
      View viewWriterBg = ViewBindings.findChildViewById(rootView, id);
      if (viewWriterBg == null) {
        break missingId;
      }

      // The root cast happens only after all twenty-three children are found, so a missing child
      // is reported before a wrong root type would be.
      return new ActivitySpeakUpBinding((ConstraintLayout) rootView, groupUpload, groupWriter,
          guideLeft, guideRight, icBack, ivBg, ivHead, ivMedal, ivUpload, ivUploadAgain, ivUploadBg,
          ivVip, ivWriterWall, jzvdStd, layoutJzvd, layoutRcv, recyclerview, tvDate, tvNickname,
          tvState, tvTitle, viewBg, viewWriterBg);
    }
    // Converts the failing id into its package:id/entry resource name for the message below; only
    // the first missing view is reported because lookups stop there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
