/*
 * Binds the dialog_add_plan_toast layout. Two Guidelines and three TextViews are required, while
 * three spacer views are looked up but may be null. bind resolves the required views first, in
 * field order, and throws a NullPointerException named after the first missing id. Only when all
 * five are found does it look up the spacers and build the instance.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

public final class DialogAddPlanToastBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Guidelines are ordinary views to this lookup and are required just like the TextViews.
     */
    @NonNull
    public final Guideline guideLeft;

    @NonNull
    public final Guideline guideRight;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    /**
     * Nullable, unlike the other fields: code that uses viewSpace1 through viewSpace3 must check
     * for null, since bind stores whatever the lookup returned.
     */
    @Nullable
    public final View viewSpace1;

    @Nullable
    public final View viewSpace2;

    @Nullable
    public final View viewSpace3;

    /**
     * Private; the three spacer arguments are the only ones allowed to be null.
     */
    private DialogAddPlanToastBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline guideLeft, @NonNull Guideline guideRight,
            @NonNull TextView tvConfirm, @NonNull TextView tvContent, @NonNull TextView tvTitle,
            @Nullable View viewSpace1, @Nullable View viewSpace2, @Nullable View viewSpace3) {
        this.rootView = rootView;
        this.guideLeft = guideLeft;
        this.guideRight = guideRight;
        this.tvConfirm = tvConfirm;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
        this.viewSpace1 = viewSpace1;
        this.viewSpace2 = viewSpace2;
        this.viewSpace3 = viewSpace3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAddPlanToastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAddPlanToastBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches by itself; when attachToParent is true the root is added to
        // parent afterwards, so parent must not be null.
        View root = inflater.inflate(R.layout.dialog_add_plan_toast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAddPlanToastBinding bind(@NonNull View rootView) {
        // A missing required view breaks out to the exception below.
        int id;
        // Checks run in the order guide_left, guide_right, tv_confirm, tv_content, tv_title; if
        // tv_content and tv_title are both missing, the error names tv_content.
        missingId: {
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

            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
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

            // These spacer views are optional and may be absent.
            View viewSpace1 = ViewBindings.findChildViewById(rootView, R.id.view_space1);
            View viewSpace2 = ViewBindings.findChildViewById(rootView, R.id.view_space2);
            View viewSpace3 = ViewBindings.findChildViewById(rootView, R.id.view_space3);

            // The spacer lookups do not set id, so an absent spacer never reaches the exception;
            // the root is cast here and must be a ConstraintLayout.
            return new DialogAddPlanToastBinding((ConstraintLayout) rootView, guideLeft, guideRight,
                    tvConfirm, tvContent, tvTitle, viewSpace1, viewSpace2, viewSpace3);
        }
        // getResourceName turns the last required id into its package:id/name form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
