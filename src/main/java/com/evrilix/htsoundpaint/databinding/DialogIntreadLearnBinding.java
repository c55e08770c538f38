/*
 * Holds direct references to the views of the dialog_intread_learn layout, so callers reach its 22
 * child views without repeated lookups. Both inflate overloads inflate the layout and pass its
 * root to bind. bind resolves every child id in a fixed order and then either builds the binding
 * through the private constructor or throws at the first id it cannot find. The binding keeps no
 * state beyond these final view references, all set once at construction, and getRoot returns the
 * RelativeLayout root.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.weight.progress.CircularProgressView;

public final class DialogIntreadLearnBinding implements ViewBinding {
  /**
   * The root is private and reachable only through getRoot, unlike the child views, which are
   * public final fields that callers read directly.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDubbBg;

  @NonNull
  public final ImageView ivEvaluator;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final FrameLayout layoutBrand;

  @NonNull
  public final RelativeLayout layoutDrag;

  @NonNull
  public final RelativeLayout layoutDragBottom;

  @NonNull
  public final FrameLayout layoutDragLeft;

  @NonNull
  public final RelativeLayout layoutDragTop;

  @NonNull
  public final LinearLayout layoutDubb;

  @NonNull
  public final RelativeLayout layoutProgress;

  @NonNull
  public final LinearLayout layoutSort1;

  @NonNull
  public final LinearLayout layoutSort2;

  @NonNull
  public final RecyclerView quizRecyclerview;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * bind assigns this from a lookup, so if the view at time_progress is not a CircularProgressView
   * the assignment fails with a ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final CircularProgressView timeProgress;

  @NonNull
  public final AppCompatTextView tvQuestionBg;

  @NonNull
  public final TextView tvSort1;

  @NonNull
  public final TextView tvSort2;

  @NonNull
  public final TextView tvTitle;

  /**
   * The binding only holds the reference to this ExoPlayer PlayerView; nothing here attaches or
   * releases a player.
   */
  @NonNull
  public final PlayerView videoView;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * each public field can therefore be relied on as non-null.
   */
  private DialogIntreadLearnBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDubbBg,
      @NonNull ImageView ivEvaluator, @NonNull ImageView ivState, @NonNull ImageView ivVoice,
      @NonNull RelativeLayout layoutBottom, @NonNull FrameLayout layoutBrand,
      @NonNull RelativeLayout layoutDrag, @NonNull RelativeLayout layoutDragBottom,
      @NonNull FrameLayout layoutDragLeft, @NonNull RelativeLayout layoutDragTop,
      @NonNull LinearLayout layoutDubb, @NonNull RelativeLayout layoutProgress,
      @NonNull LinearLayout layoutSort1, @NonNull LinearLayout layoutSort2,
      @NonNull RecyclerView quizRecyclerview, @NonNull RelativeLayout rlTitle,
      @NonNull CircularProgressView timeProgress, @NonNull AppCompatTextView tvQuestionBg,
      @NonNull TextView tvSort1, @NonNull TextView tvSort2, @NonNull TextView tvTitle,
      @NonNull PlayerView videoView) {
    this.rootView = rootView;
    this.ivDubbBg = ivDubbBg;
    this.ivEvaluator = ivEvaluator;
    this.ivState = ivState;
    this.ivVoice = ivVoice;
    this.layoutBottom = layoutBottom;
    this.layoutBrand = layoutBrand;
    this.layoutDrag = layoutDrag;
    this.layoutDragBottom = layoutDragBottom;
    this.layoutDragLeft = layoutDragLeft;
    this.layoutDragTop = layoutDragTop;
    this.layoutDubb = layoutDubb;
    this.layoutProgress = layoutProgress;
    this.layoutSort1 = layoutSort1;
    this.layoutSort2 = layoutSort2;
    this.quizRecyclerview = quizRecyclerview;
    this.rlTitle = rlTitle;
    this.timeProgress = timeProgress;
    this.tvQuestionBg = tvQuestionBg;
    this.tvSort1 = tvSort1;
    this.tvSort2 = tvSort2;
    this.tvTitle = tvTitle;
    this.videoView = videoView;
  }

  /**
   * Returns the same view that bind received and cast to RelativeLayout, which is the view to
   * place in a window or parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes get no LayoutParams from a container, and the
   * caller must add the returned root somewhere itself.
   */
  @NonNull
  public static DialogIntreadLearnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIntreadLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout root and not the
    // parent; a given parent only supplies LayoutParams for the root's layout_ attributes.
    View root = inflater.inflate(R.layout.dialog_intread_learn, parent, false);
    // Attaching is done here by hand instead, so attachToParent true needs a non-null parent,
    // because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so an inflated layout gets the same checks as a view bound
    // directly.
    return bind(root);
  }

  /**
   * Each lookup uses ViewBindings.findChildViewById, which searches only beneath rootView, through
   * its direct children in child order. Lookups follow the field order and stop at the first null.
   * For example, if the layout lacks iv_voice, the first three lookups succeed, id is left as
   * R.id.iv_voice, and the exception names that resource even when later ids are missing too.
   */
  @NonNull
  public static DialogIntreadLearnBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; its id is reported below.
    int id;
    missingId: {
      // id is reassigned before every lookup, so at any break it holds exactly the id that failed.
      id = R.id.iv_dubb_bg;
      ImageView ivDubbBg = ViewBindings.findChildViewById(rootView, id);
      if (ivDubbBg == null) {
        break missingId;
      }

      id = R.id.iv_evaluator;
      ImageView ivEvaluator = ViewBindings.findChildViewById(rootView, id);
      if (ivEvaluator == null) {
        break missingId;
      }

      id = R.id.iv_state;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      RelativeLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_brand;
      FrameLayout layoutBrand = ViewBindings.findChildViewById(rootView, id);
      if (layoutBrand == null) {
        break missingId;
      }

      id = R.id.layout_drag;
      RelativeLayout layoutDrag = ViewBindings.findChildViewById(rootView, id);
      if (layoutDrag == null) {
        break missingId;
      }

      id = R.id.layout_drag_bottom;
      RelativeLayout layoutDragBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutDragBottom == null) {
        break missingId;
      }

      id = R.id.layout_drag_left;
      FrameLayout layoutDragLeft = ViewBindings.findChildViewById(rootView, id);
      if (layoutDragLeft == null) {
        break missingId;
      }

      id = R.id.layout_drag_top;
      RelativeLayout layoutDragTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutDragTop == null) {
        break missingId;
      }

      id = R.id.layout_dubb;
      LinearLayout layoutDubb = ViewBindings.findChildViewById(rootView, id);
      if (layoutDubb == null) {
        break missingId;
      }

      id = R.id.layout_progress;
      RelativeLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.layout_sort1;
      LinearLayout layoutSort1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutSort1 == null) {
        break missingId;
      }

      id = R.id.layout_sort2;
      LinearLayout layoutSort2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutSort2 == null) {
        break missingId;
      }

      id = R.id.quiz_recyclerview;
      RecyclerView quizRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (quizRecyclerview == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.time_progress;
      CircularProgressView timeProgress = ViewBindings.findChildViewById(rootView, id);
      if (timeProgress == null) {
        break missingId;
      }

      id = R.id.tv_question_bg;
      AppCompatTextView tvQuestionBg = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionBg == null) {
        break missingId;
      }

      id = R.id.tv_sort1;
      TextView tvSort1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSort1 == null) {
        break missingId;
      }

      id = R.id.tv_sort2;
      TextView tvSort2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSort2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.video_view;
      PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only when all 22 lookups succeeded; the cast requires the inflated root to be a
      // RelativeLayout, else it throws ClassCastException.
      return new DialogIntreadLearnBinding((RelativeLayout) rootView, ivDubbBg, ivEvaluator, ivState,
          ivVoice, layoutBottom, layoutBrand, layoutDrag, layoutDragBottom, layoutDragLeft,
          layoutDragTop, layoutDubb, layoutProgress, layoutSort1, layoutSort2, quizRecyclerview,
          rlTitle, timeProgress, tvQuestionBg, tvSort1, tvSort2, tvTitle, videoView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
