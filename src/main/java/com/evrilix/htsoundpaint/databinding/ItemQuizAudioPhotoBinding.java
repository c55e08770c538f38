package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.weight.practice.AudioPhotoConnectView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * item_quiz_audio_photo.xml 的 ViewBinding 类
 */
@SuppressWarnings("unused")
public final class ItemQuizAudioPhotoBinding implements ViewBinding {

    /**
     * Root of item_quiz_audio_photo. bind casts rootView to ConstraintLayout, so any other type
     * throws ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * answer_view
     */
    @NonNull
    public final AudioPhotoConnectView answerView;

    private ItemQuizAudioPhotoBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull AudioPhotoConnectView answerView) {
        this.rootView = rootView;
        this.answerView = answerView;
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
     * @return a new instance of {@link ItemQuizAudioPhotoBinding}
     */
    @NonNull
    public static ItemQuizAudioPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout params are not applied and it stays detached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of the layout, adds it to the optional parent, and binds its child views.
     *
     * @param inflater The inflater to use to inflate the layout. This is usually
     *                 the inflater obtained from an activity, fragment, dialog, or custom view.
     * @param parent   Optional view to be the parent of the new instance's root view.
     * @return a new instance of {@link ItemQuizAudioPhotoBinding}
     */
    @NonNull
    public static ItemQuizAudioPhotoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                                    boolean attachToParent) {
        // attachToRoot is false so the result is the layout root, not parent. parent only shapes
        // layout params.
        View root = inflater.inflate(R.layout.item_quiz_audio_photo, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * answer_view is the only required view. It must be an AudioPhotoConnectView, or the cast
     * throws ClassCastException.
     */
    @NonNull
    public static ItemQuizAudioPhotoBinding bind(@NonNull View rootView) {
        // Stores the id checked, so the exception can name it.
        int id;
        missingId:
        {
            id = R.id.answer_view;
            AudioPhotoConnectView answerView = (AudioPhotoConnectView) ViewBindings.findChildViewById(rootView, id);
            if (answerView == null) {
                break missingId;
            }

            return new ItemQuizAudioPhotoBinding((ConstraintLayout) rootView, answerView);
        }
        // Reached only when answer_view is missing.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

}
