/*
 * Binds the include_record_sb layout, a ConstraintLayout holding a play image, a SeekBar, a length
 * text view and a background view. inflate creates the hierarchy and passes its root to bind. bind
 * resolves the four children in order and throws, naming the first one it cannot find.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

/**
 * ViewBinding implementation for {@code R.layout.include_record_sb}.
 */
public final class IncludeRecordSbBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind casts the root rather than searching for a child.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView ivAudioPlay;

  @NonNull
  public final SeekBar sbAudio;

  @NonNull
  public final TextView tvLength;

  /**
   * Declared as plain View, so bind accepts any view type under this id, and callers get only View
   * methods without a cast.
   */
  @NonNull
  public final View viewAudioBg;

  private IncludeRecordSbBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView ivAudioPlay,
      @NonNull SeekBar sbAudio, @NonNull TextView tvLength, @NonNull View viewAudioBg) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ivAudioPlay = ivAudioPlay;
    this.sbAudio = sbAudio;
    this.tvLength = tvLength;
    this.viewAudioBg = viewAudioBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeRecordSbBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the view detached, and the root's XML layout parameters are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeRecordSbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_record_sb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeRecordSbBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so the exception after the block can name the missing
    // view.
    int id;
    missingId: {
      // Runs before any lookup and throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.iv_audio_play;
      ImageView ivAudioPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioPlay == null) {
        break missingId;
      }

      id = R.id.sb_audio;
      SeekBar sbAudio = ViewBindings.findChildViewById(rootView, id);
      if (sbAudio == null) {
        break missingId;
      }

      id = R.id.tv_length;
      TextView tvLength = ViewBindings.findChildViewById(rootView, id);
      if (tvLength == null) {
        break missingId;
      }

      id = R.id.view_audio_bg;
      View viewAudioBg = ViewBindings.findChildViewById(rootView, id);
      if (viewAudioBg == null) {
        break missingId;
      }

      return new IncludeRecordSbBinding((ConstraintLayout) rootView, contentLayout, ivAudioPlay,
          sbAudio, tvLength, viewAudioBg);
    }
    // For example, "com.evrilix.htsoundpaint:id/sb_audio" when the SeekBar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
