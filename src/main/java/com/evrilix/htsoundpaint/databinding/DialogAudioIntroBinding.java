/*
 * Binds the dialog_audio_intro layout, which has two Guidelines, two ImageViews and three
 * TextViews, all required, under a ConstraintLayout root. The inflate overloads lead into bind.
 * bind resolves the children in a fixed order and throws a NullPointerException carrying the
 * resource name of the first missing one, so a returned instance always has every field set.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

public final class DialogAudioIntroBinding implements ViewBinding {
    /**
     * Private, and exposed through getRoot, which narrows the return type to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline guideLeft;

    @NonNull
    public final Guideline guideRight;

    @NonNull
    public final ImageView ivBuy;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final TextView tvAuthor;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvName;

    /**
     * Private, so the only route to an instance is bind, after all seven lookups succeed.
     */
    private DialogAudioIntroBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline guideLeft, @NonNull Guideline guideRight, @NonNull ImageView ivBuy,
            @NonNull ImageView ivCover, @NonNull TextView tvAuthor, @NonNull TextView tvDesc,
            @NonNull TextView tvName) {
        this.rootView = rootView;
        this.guideLeft = guideLeft;
        this.guideRight = guideRight;
        this.ivBuy = ivBuy;
        this.ivCover = ivCover;
        this.tvAuthor = tvAuthor;
        this.tvDesc = tvDesc;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAudioIntroBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached, so placing it in a container is left to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAudioIntroBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the return value the root itself; when
        // attachToParent is set, the root is added explicitly, so parent must be non-null in that
        // case.
        View root = inflater.inflate(R.layout.dialog_audio_intro, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAudioIntroBinding bind(@NonNull View rootView) {
        // A missing required view breaks out to the exception below.
        int id;
        // id tracks the current lookup, and the checks run guide_left, guide_right, iv_buy,
        // iv_cover, tv_author, tv_desc, tv_name; if both iv_cover and tv_name are missing,
        // iv_cover is reported.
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

            id = R.id.iv_buy;
            ImageView ivBuy = ViewBindings.findChildViewById(rootView, id);
            if (ivBuy == null) {
                break missingId;
            }

            id = R.id.iv_cover;
            ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.tv_author;
            TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
            if (tvAuthor == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root; any other root type throws
            // ClassCastException after all the lookups have passed.
            return new DialogAudioIntroBinding((ConstraintLayout) rootView, guideLeft, guideRight,
                    ivBuy, ivCover, tvAuthor, tvDesc, tvName);
        }
        // Turns the id of the failed lookup into its package:id/name form for the message text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
