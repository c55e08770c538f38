/*
 * Binds the dialog_parent_guide layout, a RelativeLayout root holding a FrameLayout, two
 * ImageViews and a plain View, to typed fields. inflate delegates to bind, which fails fast with a
 * NullPointerException naming the first id not found under the root.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrilix.htsoundpaint.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogParentGuideBinding implements ViewBinding {
	@NonNull
	private final RelativeLayout rootView;

	@NonNull
	public final FrameLayout guideLayout;

	@NonNull
	public final ImageView ivGuide1;

	@NonNull
	public final ImageView ivTab;

	/**
	 * Typed as a plain View, so any view type given the id view_click1 in the layout can be
	 * assigned here without a cast failure.
	 */
	@NonNull
	public final View viewClick1;

	private DialogParentGuideBinding(@NonNull RelativeLayout rootView,
		@NonNull FrameLayout guideLayout, @NonNull ImageView ivGuide1, @NonNull ImageView ivTab,
		@NonNull View viewClick1) {
		this.rootView = rootView;
		this.guideLayout = guideLayout;
		this.ivGuide1 = ivGuide1;
		this.ivTab = ivTab;
		this.viewClick1 = viewClick1;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static DialogParentGuideBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static DialogParentGuideBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// attach is fixed to false so that the inflater returns the root for bind; a true
		// attachToParent with a null parent fails at addView.
		View root = inflater.inflate(R.layout.dialog_parent_guide, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * rootView must be a RelativeLayout, or the cast at the constructor call throws
	 * ClassCastException once all four lookups succeed.
	 */
	@NonNull
	public static DialogParentGuideBinding bind(@NonNull View rootView) {
		// id is set before each lookup so a missing view can be reported by its resource name.
		int id;
		// Lookups run in the order guide_layout, iv_guide1, iv_tab, view_click1, and the first one
		// that returns null decides the id in the message.
		missingId: {
			id = R.id.guide_layout;
			FrameLayout guideLayout = ViewBindings.findChildViewById(rootView, id);
			if (guideLayout == null) {
				break missingId;
			}

			id = R.id.iv_guide1;
			ImageView ivGuide1 = ViewBindings.findChildViewById(rootView, id);
			if (ivGuide1 == null) {
				break missingId;
			}

			id = R.id.iv_tab;
			ImageView ivTab = ViewBindings.findChildViewById(rootView, id);
			if (ivTab == null) {
				break missingId;
			}

			id = R.id.view_click1;
			View viewClick1 = ViewBindings.findChildViewById(rootView, id);
			if (viewClick1 == null) {
				break missingId;
			}

			return new DialogParentGuideBinding((RelativeLayout) rootView, guideLayout, ivGuide1,
					ivTab, viewClick1);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
