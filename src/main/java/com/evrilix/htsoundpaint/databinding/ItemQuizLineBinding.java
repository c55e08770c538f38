package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.weight.practice.LineConnectView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * item_quiz_line.xml 的 ViewBinding 类
 */
@SuppressWarnings("unused")
public final class ItemQuizLineBinding implements ViewBinding {

    /**
     * Root of item_quiz_line. bind requires a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * answer_view
     */
    @NonNull
    public final LineConnectView answerView;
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
     * view_space1, not present in every layout variant
     */
    @Nullable
    public final View viewSpace1;

    /**
     * viewSpace1 may be null. Every other argument passed a null check or is the root.
     */
    private ItemQuizLineBinding(@NonNull ConstraintLayout rootView,
                                @NonNull LineConnectView answerView,
                                @NonNull ImageView ivTop,
                                @NonNull ImageView ivVoiceTop,
                                @Nullable View viewSpace1) {
        this.rootView = rootView;
        this.answerView = answerView;
        this.ivTop = ivTop;
        this.ivVoiceTop = ivVoiceTop;
        this.viewSpace1 = viewSpace1;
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
     * @return a new instance of {@link ItemQuizLineBinding}
     */
    @NonNull
    public static ItemQuizLineBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so root layout params are ignored and the view is left unattached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of the layout, adds it to the optional parent, and binds its child views.
     *
     * @param inflater The inflater to use to inflate the layout. This is usually
     *                 the inflater obtained from an activity, fragment, dialog, or custom view.
     * @param parent   Optional view to be the parent of the new instance's root view.
     * @return a new instance of {@link ItemQuizLineBinding}
     */
    @NonNull
    public static ItemQuizLineBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                              boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout root rather than parent.
        View root = inflater.inflate(R.layout.item_quiz_line, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * answer_view, iv_top and iv_voice_top are required. view_space1 is optional.
     */
    @NonNull
    public static ItemQuizLineBinding bind(@NonNull View rootView) {
        // Tracks the required id under check, so the exception names the first one missing.
        int id;
        missingId:
        {
            id = R.id.answer_view;
            LineConnectView answerView = (LineConnectView) ViewBindings.findChildViewById(rootView, id);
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

            // Optional: a null result is kept as is and id is not updated, so a missing
            // view_space1 never causes the exception. Callers must null-check viewSpace1.
            View viewSpace1 = ViewBindings.findChildViewById(rootView, R.id.view_space1);

            return new ItemQuizLineBinding((ConstraintLayout) rootView, answerView, ivTop, ivVoiceTop, viewSpace1);
        }
        // Reached only when a required view is missing.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

}
