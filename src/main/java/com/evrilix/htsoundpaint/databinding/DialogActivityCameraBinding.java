/*
 * Binds the dialog_activity_camera layout, which has four required TextViews and two required
 * plain Views, and exposes its ConstraintLayout root both through getRoot and as llContainer.
 * Callers get an instance from inflate or bind. bind checks the children in a fixed order and
 * stops at the first absent one, throwing a NullPointerException that carries that id's resource
 * name.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

public final class DialogActivityCameraBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This is the same object as rootView, because bind assigns the cast root to both.
     */
    @NonNull
    public final ConstraintLayout llContainer;

    @NonNull
    public final TextView tvCamera;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvPhoto;

    @NonNull
    public final TextView tvVideo;

    /**
     * viewCamera and viewVideo are typed only as View, so their layout elements may be any View
     * subclass.
     */
    @NonNull
    public final View viewCamera;

    @NonNull
    public final View viewVideo;

    private DialogActivityCameraBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout llContainer, @NonNull TextView tvCamera,
            @NonNull TextView tvCancel, @NonNull TextView tvPhoto, @NonNull TextView tvVideo,
            @NonNull View viewCamera, @NonNull View viewVideo) {
        this.rootView = rootView;
        this.llContainer = llContainer;
        this.tvCamera = tvCamera;
        this.tvCancel = tvCancel;
        this.tvPhoto = tvPhoto;
        this.tvVideo = tvVideo;
        this.viewCamera = viewCamera;
        this.viewVideo = viewVideo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for an unattached instance; the root keeps no parent and no LayoutParams
        // derived from one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, then adds the root by hand, so the
        // returned binding always wraps the inflated root and never the parent.
        View root = inflater.inflate(R.layout.dialog_activity_camera, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogActivityCameraBinding bind(@NonNull View rootView) {
        // A missing required view breaks out to the exception below.
        int id;
        missingId: {
            // The cast happens before any lookup, so a root that is not a ConstraintLayout fails
            // here with ClassCastException and none of the ids are checked.
            ConstraintLayout llContainer = (ConstraintLayout) rootView;

            // From here on, id is updated before each lookup, and it is the value the exception at
            // the end turns into a name.
            id = R.id.tv_camera;
            TextView tvCamera = ViewBindings.findChildViewById(rootView, id);
            if (tvCamera == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_photo;
            TextView tvPhoto = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoto == null) {
                break missingId;
            }

            id = R.id.tv_video;
            TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
            if (tvVideo == null) {
                break missingId;
            }

            id = R.id.view_camera;
            View viewCamera = ViewBindings.findChildViewById(rootView, id);
            if (viewCamera == null) {
                break missingId;
            }

            id = R.id.view_video;
            View viewVideo = ViewBindings.findChildViewById(rootView, id);
            if (viewVideo == null) {
                break missingId;
            }

            return new DialogActivityCameraBinding((ConstraintLayout) rootView, llContainer, tvCamera,
                    tvCancel, tvPhoto, tvVideo, viewCamera, viewVideo);
        }
        // Reached only after a break, with id still set to the view that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
