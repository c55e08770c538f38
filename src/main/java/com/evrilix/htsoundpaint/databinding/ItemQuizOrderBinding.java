package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.weight.practice.LinkOrderView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * item_quiz_order.xml 的 ViewBinding 类
 */
@SuppressWarnings("unused")
public final class ItemQuizOrderBinding implements ViewBinding {

    /**
     * Root of item_quiz_order. bind requires a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * answer_view
     */
    @NonNull
    public final LinkOrderView answerView;
    /**
     * iv_top
     */
    @NonNull
    public final ImageView ivTop;
    /**
     * iv_voice_top
     */
    @NonNull
    public final ImageView ivVoiceTop;
    /**
     * view_space2, not present in every layout variant
     */
    @Nullable
    public final View viewSpace2;

    /**
     * viewSpace2 may be null. The other views come from checked results or the root.
     */
    private ItemQuizOrderBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull LinkOrderView answerView,
                                 @NonNull ImageView ivTop,
                                 @NonNull ImageView ivVoiceTop,
                                 @Nullable View viewSpace2) {
        this.rootView = rootView;
        this.answerView = answerView;
        this.ivTop = ivTop;
        this.ivVoiceTop = ivVoiceTop;
        this.viewSpace2 = viewSpace2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a new instance of the layout and binds its child views.
     *
     * @param inflater The inflater to use to inflate the layout. This is usually
     *                 the inflater obtained from an activity, fragment, dialog, or custom view.
     * @return a new instance of {@link ItemQuizOrderBinding}
     */
    @NonNull
    public static ItemQuizOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout params are not applied and it is not attached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of the layout, adds it to the optional parent, and binds its child views.
     *
     * @param inflater The inflater to use to inflate the layout. This is usually
     *                 the inflater obtained from an activity, fragment, dialog, or custom view.
     * @param parent   Optional view to be the parent of the new instance's root view.
     * @return a new instance of {@link ItemQuizOrderBinding}
     */
    @NonNull
    public static ItemQuizOrderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                               boolean attachToParent) {
        // false makes the inflater return this layout's root instead of parent. parent only
        // supplies layout params.
        View root = inflater.inflate(R.layout.item_quiz_order, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * answer_view must be a LinkOrderView. answer_view, iv_top and iv_voice_top must all exist,
     * and view_space2 may be absent.
     */
    @NonNull
    public static ItemQuizOrderBinding bind(@NonNull View rootView) {
        // Holds the required id under check, so the exception names the first missing one.
        int id;
        missingId:
        {
            id = R.id.answer_view;
            LinkOrderView answerView = (LinkOrderView) ViewBindings.findChildViewById(rootView, id);
            if (answerView == null) {
                break missingId;
            }

            id = R.id.iv_top;
            ImageView ivTop = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivTop == null) {
                break missingId;
            }

            id = R.id.iv_voice_top;
            ImageView ivVoiceTop = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivVoiceTop == null) {
                break missingId;
            }

            // Optional: there is no null check and id is untouched, so a missing view_space2 never
            // throws. viewSpace2 must be null-checked before use.
            View viewSpace2 = ViewBindings.findChildViewById(rootView, R.id.view_space2);

            return new ItemQuizOrderBinding((ConstraintLayout) rootView, answerView, ivTop, ivVoiceTop, viewSpace2);
        }
        // Reached only when one of the three required views is missing.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

}
