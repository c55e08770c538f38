/*
 * Binds the dialog_pay layout, a LinearLayout root, to typed fields. The fields are a close image,
 * two RadioButtons each paired with a RelativeLayout and a TextView, and the pay and price text
 * views. inflate delegates to bind, which looks up the ids in a fixed order and throws a
 * NullPointerException naming the first one absent, so a returned binding holds no null views.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrilix.htsoundpaint.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogPayBinding implements ViewBinding {
	/**
	 * Layout root returned by getRoot; it is typed as LinearLayout because bind casts the given
	 * root to that type.
	 */
	@NonNull
	private final LinearLayout rootView;

	/**
	 * Each public field is final and set once in the constructor from bind's lookup of the
	 * matching id, for example tvPrice from R.id.tv_price.
	 */
	@NonNull
	public final ImageView ivClose;

	@NonNull
	public final RadioButton radioAliPay;

	@NonNull
	public final RadioButton radioWeixinPay;

	@NonNull
	public final RelativeLayout rlAliPay;

	@NonNull
	public final RelativeLayout rlWeixinPay;

	@NonNull
	public final TextView tvAliPay;

	@NonNull
	public final TextView tvPay;

	@NonNull
	public final TextView tvPrice;

	@NonNull
	public final TextView tvWeixinPay;

	private DialogPayBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
		@NonNull RadioButton radioAliPay, @NonNull RadioButton radioWeixinPay,
		@NonNull RelativeLayout rlAliPay, @NonNull RelativeLayout rlWeixinPay,
		@NonNull TextView tvAliPay, @NonNull TextView tvPay, @NonNull TextView tvPrice,
		@NonNull TextView tvWeixinPay) {
		this.rootView = rootView;
		this.ivClose = ivClose;
		this.radioAliPay = radioAliPay;
		this.radioWeixinPay = radioWeixinPay;
		this.rlAliPay = rlAliPay;
		this.rlWeixinPay = rlWeixinPay;
		this.tvAliPay = tvAliPay;
		this.tvPay = tvPay;
		this.tvPrice = tvPrice;
		this.tvWeixinPay = tvWeixinPay;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static DialogPayBinding inflate(@NonNull LayoutInflater inflater) {
		// Passes a null parent and no attaching, so the root gets no container layout params until
		// the caller attaches it.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static DialogPayBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The inflater always gets false so that it returns the layout root; with attachToParent
		// true, parent must be non-null for the addView below.
		View root = inflater.inflate(R.layout.dialog_pay, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * rootView must be a LinearLayout inflated from dialog_pay, or the cast at the constructor
	 * call throws ClassCastException.
	 */
	@NonNull
	public static DialogPayBinding bind(@NonNull View rootView) {
		// id is set before each lookup so a missing view can be reported by its resource name.
		int id;
		// A null lookup breaks out of this block before later ids are tried; a layout missing both
		// radio_weixin_pay and tv_price reports radio_weixin_pay.
		missingId: {
			// findChildViewById searches only the views beneath rootView, so the root's own id is
			// never a match.
			id = R.id.iv_close;
			ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
			if (ivClose == null) {
				break missingId;
			}

			id = R.id.radio_ali_pay;
			RadioButton radioAliPay = ViewBindings.findChildViewById(rootView, id);
			if (radioAliPay == null) {
				break missingId;
			}

			id = R.id.radio_weixin_pay;
			RadioButton radioWeixinPay = ViewBindings.findChildViewById(rootView, id);
			if (radioWeixinPay == null) {
				break missingId;
			}

			id = R.id.rl_ali_pay;
			RelativeLayout rlAliPay = ViewBindings.findChildViewById(rootView, id);
			if (rlAliPay == null) {
				break missingId;
			}

			id = R.id.rl_weixin_pay;
			RelativeLayout rlWeixinPay = ViewBindings.findChildViewById(rootView, id);
			if (rlWeixinPay == null) {
				break missingId;
			}

			id = R.id.tv_ali_pay;
			TextView tvAliPay = ViewBindings.findChildViewById(rootView, id);
			if (tvAliPay == null) {
				break missingId;
			}

			id = R.id.tv_pay;
			TextView tvPay = ViewBindings.findChildViewById(rootView, id);
			if (tvPay == null) {
				break missingId;
			}

			id = R.id.tv_price;
			TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
			if (tvPrice == null) {
				break missingId;
			}

			id = R.id.tv_weixin_pay;
			TextView tvWeixinPay = ViewBindings.findChildViewById(rootView, id);
			if (tvWeixinPay == null) {
				break missingId;
			}

			// Reached only after all nine lookups return views.
			return new DialogPayBinding((LinearLayout) rootView, ivClose, radioAliPay, radioWeixinPay,
					rlAliPay, rlWeixinPay, tvAliPay, tvPay, tvPrice, tvWeixinPay);
		}
		// Converts the failing int id into its package:type/name resource name, so the exception
		// message identifies the missing view.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
