/*
 * Holds typed references to the child views of the dialog_new_guide layout under its
 * RelativeLayout root, so callers can reach each one without doing their own id lookups. Callers
 * either inflate the layout through one of the two inflate methods, both of which end in bind, or
 * pass an already-inflated root straight to bind. bind checks each id in a fixed order and hands
 * the found views to the private constructor, so a built instance never holds a null view. If any
 * lookup fails, bind throws instead of returning a partial binding.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrilix.htsoundpaint.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class DialogNewGuideBinding implements ViewBinding {
	/**
	 * Layout root returned by getRoot; it is typed as RelativeLayout because bind casts the given
	 * root to that type.
	 */
	@NonNull
	private final RelativeLayout rootView;

	/**
	 * Each public field is final and set once from bind's lookup of the matching id, for example
	 * ivAutoPage from R.id.iv_auto_page.
	 */
	@NonNull
	public final ImageView ivAutoPage;

	@NonNull
	public final ImageView ivBack;

	@NonNull
	public final ImageView ivChapter;

	@NonNull
	public final ImageView ivCollect;

	@NonNull
	public final ImageView ivEyes;

	@NonNull
	public final ImageView ivPlay;

	@NonNull
	public final ImageView ivPoint;

	@NonNull
	public final ImageView ivQuiz;

	@NonNull
	public final ImageView ivQuizPort;

	@NonNull
	public final ImageView ivVoice;

	@NonNull
	public final RelativeLayout rlOperation;

	@NonNull
	public final RelativeLayout rlOperationPort;

	@NonNull
	public final SeekBar seekbarProcess;

	@NonNull
	public final TextView tvNext;

	@NonNull
	public final TextView tvPageProcess;

	@NonNull
	public final TextView tvPageProcessPort;

	@NonNull
	public final TextView tvToast;

	private DialogNewGuideBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAutoPage,
		@NonNull ImageView ivBack, @NonNull ImageView ivChapter, @NonNull ImageView ivCollect,
		@NonNull ImageView ivEyes, @NonNull ImageView ivPlay, @NonNull ImageView ivPoint,
		@NonNull ImageView ivQuiz, @NonNull ImageView ivQuizPort, @NonNull ImageView ivVoice,
		@NonNull RelativeLayout rlOperation, @NonNull RelativeLayout rlOperationPort,
		@NonNull SeekBar seekbarProcess, @NonNull TextView tvNext, @NonNull TextView tvPageProcess,
		@NonNull TextView tvPageProcessPort, @NonNull TextView tvToast) {
		this.rootView = rootView;
		this.ivAutoPage = ivAutoPage;
		this.ivBack = ivBack;
		this.ivChapter = ivChapter;
		this.ivCollect = ivCollect;
		this.ivEyes = ivEyes;
		this.ivPlay = ivPlay;
		this.ivPoint = ivPoint;
		this.ivQuiz = ivQuiz;
		this.ivQuizPort = ivQuizPort;
		this.ivVoice = ivVoice;
		this.rlOperation = rlOperation;
		this.rlOperationPort = rlOperationPort;
		this.seekbarProcess = seekbarProcess;
		this.tvNext = tvNext;
		this.tvPageProcess = tvPageProcess;
		this.tvPageProcessPort = tvPageProcessPort;
		this.tvToast = tvToast;
	}

	/**
	 * Returns the same view that bind received, so for a binding built by inflate it is the
	 * inflated layout, not the parent passed in.
	 */
	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return rootView;
	}

	/**
	 * Inflates with no parent and no attaching, so the root gets no layout params from a container
	 * until the caller adds it somewhere.
	 */
	@NonNull
	public static DialogNewGuideBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	/**
	 * When attachToParent is true, parent must be non-null, because parent.addView is called on it
	 * directly.
	 */
	@NonNull
	public static DialogNewGuideBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The inflater always gets false here so that it returns the layout root rather than the
		// parent; parent only supplies layout params, and attaching is done by hand below so bind
		// still receives the root.
		View root = inflater.inflate(R.layout.dialog_new_guide, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * rootView must be a RelativeLayout inflated from dialog_new_guide, or the cast at the
	 * constructor call throws ClassCastException.
	 */
	@NonNull
	public static DialogNewGuideBinding bind(@NonNull View rootView) {
		// id is set before each lookup so a missing view can be reported by its resource name.
		int id;
		// Breaking out of this labeled block skips the return and falls through to the exception,
		// so the first id whose lookup gives null is the one reported; if both iv_back and
		// tv_toast are absent, the message names iv_back.
		missingId: {
			// findChildViewById searches the views beneath rootView, not rootView itself, so an id
			// carried only by the root would be treated as missing.
			id = R.id.iv_auto_page;
			ImageView ivAutoPage = ViewBindings.findChildViewById(rootView, id);
			if (ivAutoPage == null) {
				break missingId;
			}

			id = R.id.iv_back;
			ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
			if (ivBack == null) {
				break missingId;
			}

			id = R.id.iv_chapter;
			ImageView ivChapter = ViewBindings.findChildViewById(rootView, id);
			if (ivChapter == null) {
				break missingId;
			}

			id = R.id.iv_collect;
			ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
			if (ivCollect == null) {
				break missingId;
			}

			id = R.id.iv_eyes;
			ImageView ivEyes = ViewBindings.findChildViewById(rootView, id);
			if (ivEyes == null) {
				break missingId;
			}

			id = R.id.iv_play;
			ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
			if (ivPlay == null) {
				break missingId;
			}

			id = R.id.iv_point;
			ImageView ivPoint = ViewBindings.findChildViewById(rootView, id);
			if (ivPoint == null) {
				break missingId;
			}

			id = R.id.iv_quiz;
			ImageView ivQuiz = ViewBindings.findChildViewById(rootView, id);
			if (ivQuiz == null) {
				break missingId;
			}

			id = R.id.iv_quiz_port;
			ImageView ivQuizPort = ViewBindings.findChildViewById(rootView, id);
			if (ivQuizPort == null) {
				break missingId;
			}

			id = R.id.iv_voice;
			ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
			if (ivVoice == null) {
				break missingId;
			}

			id = R.id.rl_operation;
			RelativeLayout rlOperation = ViewBindings.findChildViewById(rootView, id);
			if (rlOperation == null) {
				break missingId;
			}

			id = R.id.rl_operation_port;
			RelativeLayout rlOperationPort = ViewBindings.findChildViewById(rootView, id);
			if (rlOperationPort == null) {
				break missingId;
			}

			id = R.id.seekbar_process;
			SeekBar seekbarProcess = ViewBindings.findChildViewById(rootView, id);
			if (seekbarProcess == null) {
				break missingId;
			}

			id = R.id.tv_next;
			TextView tvNext = ViewBindings.findChildViewById(rootView, id);
			if (tvNext == null) {
				break missingId;
			}

			id = R.id.tv_page_process;
			TextView tvPageProcess = ViewBindings.findChildViewById(rootView, id);
			if (tvPageProcess == null) {
				break missingId;
			}

			id = R.id.tv_page_process_port;
			TextView tvPageProcessPort = ViewBindings.findChildViewById(rootView, id);
			if (tvPageProcessPort == null) {
				break missingId;
			}

			id = R.id.tv_toast;
			TextView tvToast = ViewBindings.findChildViewById(rootView, id);
			if (tvToast == null) {
				break missingId;
			}

			// Reached only when every lookup above returned a view.
			return new DialogNewGuideBinding((RelativeLayout) rootView, ivAutoPage, ivBack,
					ivChapter, ivCollect, ivEyes, ivPlay, ivPoint, ivQuiz, ivQuizPort, ivVoice,
					rlOperation, rlOperationPort, seekbarProcess, tvNext, tvPageProcess,
					tvPageProcessPort, tvToast);
		}
		// getResourceName turns the int id into its full package:type/name form for the message.
		String missingId = rootView.getResources().getResourceName(id);
		// Throwing here, rather than returning null, means callers never receive a binding with
		// missing views.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
