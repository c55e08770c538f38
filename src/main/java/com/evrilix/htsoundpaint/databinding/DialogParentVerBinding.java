/*
 * Binds the dialog_parent_ver layout to typed fields for its image, layout and text views. Unlike
 * the other fields, rlItem is not looked up: it is the root RelativeLayout itself, so rlItem and
 * the private rootView refer to the same object. Callers go through inflate or bind. bind either
 * returns a binding with every field set or throws, naming the first id it could not find.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrilix.htsoundpaint.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogParentVerBinding implements ViewBinding {
	@NonNull
	private final RelativeLayout rootView;

	@NonNull
	public final ImageView ivClose;

	@NonNull
	public final ImageView ivDialogBg;

	@NonNull
	public final LinearLayout llDialogBg;

	/**
	 * Same object as rootView, set from the cast root in bind, so changes made through rlItem are
	 * visible on getRoot().
	 */
	@NonNull
	public final RelativeLayout rlItem;

	@NonNull
	public final TextView tvChange;

	@NonNull
	public final TextView tvSel1;

	@NonNull
	public final TextView tvSel2;

	@NonNull
	public final TextView tvSel3;

	@NonNull
	public final TextView tvWordFirst;

	@NonNull
	public final TextView tvWordFour;

	@NonNull
	public final TextView tvWordSecond;

	@NonNull
	public final TextView tvWordThrid;

	/**
	 * Receives the root twice, once as rootView and once as rlItem, from the same value in bind.
	 */
	private DialogParentVerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
		@NonNull ImageView ivDialogBg, @NonNull LinearLayout llDialogBg,
		@NonNull RelativeLayout rlItem, @NonNull TextView tvChange, @NonNull TextView tvSel1,
		@NonNull TextView tvSel2, @NonNull TextView tvSel3, @NonNull TextView tvWordFirst,
		@NonNull TextView tvWordFour, @NonNull TextView tvWordSecond,
		@NonNull TextView tvWordThrid) {
		this.rootView = rootView;
		this.ivClose = ivClose;
		this.ivDialogBg = ivDialogBg;
		this.llDialogBg = llDialogBg;
		this.rlItem = rlItem;
		this.tvChange = tvChange;
		this.tvSel1 = tvSel1;
		this.tvSel2 = tvSel2;
		this.tvSel3 = tvSel3;
		this.tvWordFirst = tvWordFirst;
		this.tvWordFour = tvWordFour;
		this.tvWordSecond = tvWordSecond;
		this.tvWordThrid = tvWordThrid;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return rootView;
	}

	/**
	 * Inflates without a parent, so the caller must attach the returned root itself.
	 */
	@NonNull
	public static DialogParentVerBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static DialogParentVerBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Inflating with attach set to false makes the inflater return the layout root; a true
		// attachToParent then requires a non-null parent for addView.
		View root = inflater.inflate(R.layout.dialog_parent_ver, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * rootView must be a RelativeLayout; the cast runs after the first three lookups, so a root of
	 * another type throws ClassCastException once iv_close, iv_dialog_bg and ll_dialog_bg are
	 * found.
	 */
	@NonNull
	public static DialogParentVerBinding bind(@NonNull View rootView) {
		// id is set before each lookup so a missing view can be reported by its resource name.
		int id;
		// The first null lookup breaks out and is the only id reported; if tv_sel2 and
		// tv_word_four are both absent, the message names tv_sel2.
		missingId: {
			id = R.id.iv_close;
			ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
			if (ivClose == null) {
				break missingId;
			}

			id = R.id.iv_dialog_bg;
			ImageView ivDialogBg = ViewBindings.findChildViewById(rootView, id);
			if (ivDialogBg == null) {
				break missingId;
			}

			id = R.id.ll_dialog_bg;
			LinearLayout llDialogBg = ViewBindings.findChildViewById(rootView, id);
			if (llDialogBg == null) {
				break missingId;
			}

			// rlItem is the root itself, obtained by cast rather than lookup, so it needs no
			// missing-id check and leaves id holding iv_dialog_bg's predecessor lookup value
			// untouched until tv_change.
			RelativeLayout rlItem = (RelativeLayout) rootView;

			id = R.id.tv_change;
			TextView tvChange = ViewBindings.findChildViewById(rootView, id);
			if (tvChange == null) {
				break missingId;
			}

			id = R.id.tv_sel1;
			TextView tvSel1 = ViewBindings.findChildViewById(rootView, id);
			if (tvSel1 == null) {
				break missingId;
			}

			id = R.id.tv_sel2;
			TextView tvSel2 = ViewBindings.findChildViewById(rootView, id);
			if (tvSel2 == null) {
				break missingId;
			}

			id = R.id.tv_sel3;
			TextView tvSel3 = ViewBindings.findChildViewById(rootView, id);
			if (tvSel3 == null) {
				break missingId;
			}

			id = R.id.tv_word_first;
			TextView tvWordFirst = ViewBindings.findChildViewById(rootView, id);
			if (tvWordFirst == null) {
				break missingId;
			}

			id = R.id.tv_word_four;
			TextView tvWordFour = ViewBindings.findChildViewById(rootView, id);
			if (tvWordFour == null) {
				break missingId;
			}

			id = R.id.tv_word_second;
			TextView tvWordSecond = ViewBindings.findChildViewById(rootView, id);
			if (tvWordSecond == null) {
				break missingId;
			}

			id = R.id.tv_word_thrid;
			TextView tvWordThrid = ViewBindings.findChildViewById(rootView, id);
			if (tvWordThrid == null) {
				break missingId;
			}

			// rlItem fills both the root parameter and the rlItem parameter, which makes the two
			// fields identical.
			return new DialogParentVerBinding(rlItem, ivClose, ivDialogBg, llDialogBg, rlItem,
					tvChange, tvSel1, tvSel2, tvSel3, tvWordFirst, tvWordFour, tvWordSecond,
					tvWordThrid);
		}
		// id holds the last lookup attempted, which is the one that returned null.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
