/*
 * Binds the dialog_open_vip layout, whose root is a LinearLayout, to typed fields for its child
 * views. Both inflate methods end in bind, which looks up each id in a fixed order. It either
 * builds the binding with every view present or throws a NullPointerException naming the first
 * missing id.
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

public final class DialogOpenVipBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final RelativeLayout framelayout;

	@NonNull
	public final ImageView ivBg;

	@NonNull
	public final ImageView ivClose;

	@NonNull
	public final LinearLayout llContent;

	@NonNull
	public final TextView tvContent;

	@NonNull
	public final TextView tvTitle;

	@NonNull
	public final TextView tvUpgrade;

	private DialogOpenVipBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout framelayout,
		@NonNull ImageView ivBg, @NonNull ImageView ivClose, @NonNull LinearLayout llContent,
		@NonNull TextView tvContent, @NonNull TextView tvTitle, @NonNull TextView tvUpgrade) {
		this.rootView = rootView;
		this.framelayout = framelayout;
		this.ivBg = ivBg;
		this.ivClose = ivClose;
		this.llContent = llContent;
		this.tvContent = tvContent;
		this.tvTitle = tvTitle;
		this.tvUpgrade = tvUpgrade;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	/**
	 * No parent is given, so the root has no container layout params until the caller attaches it.
	 */
	@NonNull
	public static DialogOpenVipBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static DialogOpenVipBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Inflating with attach set to false keeps the returned view as the layout root for bind;
		// attaching happens on the next lines, which need a non-null parent when attachToParent is
		// true.
		View root = inflater.inflate(R.layout.dialog_open_vip, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * rootView must be a LinearLayout inflated from dialog_open_vip, or the cast at the
	 * constructor call throws ClassCastException.
	 */
	@NonNull
	public static DialogOpenVipBinding bind(@NonNull View rootView) {
		// id is set before each lookup so a missing view can be reported by its resource name.
		int id;
		// Any null lookup breaks out of this block and skips the return; a layout lacking both
		// iv_close and tv_upgrade reports iv_close, the earlier of the two.
		missingId: {
			id = R.id.framelayout;
			RelativeLayout framelayout = ViewBindings.findChildViewById(rootView, id);
			if (framelayout == null) {
				break missingId;
			}

			id = R.id.iv_bg;
			ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
			if (ivBg == null) {
				break missingId;
			}

			id = R.id.iv_close;
			ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
			if (ivClose == null) {
				break missingId;
			}

			id = R.id.ll_content;
			LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
			if (llContent == null) {
				break missingId;
			}

			id = R.id.tv_content;
			TextView tvContent = ViewBindings.findChildViewById(rootView, id);
			if (tvContent == null) {
				break missingId;
			}

			id = R.id.tv_title;
			TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
			if (tvTitle == null) {
				break missingId;
			}

			id = R.id.tv_upgrade;
			TextView tvUpgrade = ViewBindings.findChildViewById(rootView, id);
			if (tvUpgrade == null) {
				break missingId;
			}

			// Every view was found; the cast matches the root type that getRoot declares.
			return new DialogOpenVipBinding((LinearLayout) rootView, framelayout, ivBg, ivClose,
					llContent, tvContent, tvTitle, tvUpgrade);
		}
		// The int id still holds the lookup that failed, and it is turned into its resource name
		// for the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
