package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.weight.practice.AudioSortConnectView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * item_quiz_audio_sort.xml 的 ViewBinding 类
 */
@SuppressWarnings("unused")
public final class ItemQuizAudioSortBinding implements ViewBinding {

    /**
     * Root of item_quiz_audio_sort. It must be a ConstraintLayout, or the cast in bind throws
     * ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * answer_view
     */
    @NonNull
    public final AudioSortConnectView answerView;
    /**
     * iv_guide
     */
    @NonNull
    public final ImageView ivGuide;

    private ItemQuizAudioSortBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull AudioSortConnectView answerView,
                                     @NonNull ImageView ivGuide) {
        this.rootView = rootView;
        this.answerView = answerView;
        this.ivGuide = ivGuide;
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
     * @return a new instance of {@link ItemQuizAudioSortBinding}
     */
    @NonNull
    public static ItemQuizAudioSortBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means root layout params are dropped and nothing is attached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of the layout, adds it to the optional parent, and binds its child views.
     *
     * @param inflater The inflater to use to inflate the layout. This is usually
     *                 the inflater obtained from an activity, fragment, dialog, or custom view.
     * @param parent   Optional view to be the parent of the new instance's root view.
     * @return a new instance of {@link ItemQuizAudioSortBinding}
     */
    @NonNull
    public static ItemQuizAudioSortBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                                   boolean attachToParent) {
        // false keeps the return value as the inflated root instead of parent. Attaching is done
        // by hand below.
        View root = inflater.inflate(R.layout.item_quiz_audio_sort, parent, false);
        // attachToParent true with a null parent throws a NullPointerException in addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Both views are required, and answer_view must be an AudioSortConnectView. The first null
     * stops binding.
     */
    @NonNull
    public static ItemQuizAudioSortBinding bind(@NonNull View rootView) {
        // Holds the id under check, so the message names the missing view.
        int id;
        missingId:
        {
            // answer_view is checked first, so when both views are missing only answer_view is
            // reported.
            id = R.id.answer_view;
            AudioSortConnectView answerView = (AudioSortConnectView) ViewBindings.findChildViewById(rootView, id);
            if (answerView == null) {
                break missingId;
            }

            id = R.id.iv_guide;
            ImageView ivGuide = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivGuide == null) {
                break missingId;
            }

            return new ItemQuizAudioSortBinding((ConstraintLayout) rootView, answerView, ivGuide);
        }
        // Only a failed check reaches here.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

}
