/*
 * Binds the dialog_science_download layout, a RelativeLayout root with an image view and a
 * SeekBar, both required. inflate creates the tree and hands it to bind. bind looks up the two
 * children and either returns a binding or throws, naming the first one not found.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

public final class DialogScienceDownloadBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final SeekBar seekbar;

    /**
     * Reached only from bind, with both views already checked for null.
     */
    private DialogScienceDownloadBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBg,
            @NonNull SeekBar seekbar) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.seekbar = seekbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogScienceDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogScienceDownloadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false. With attachToParent true, the root is added to parent
        // by hand, so parent must not be null then.
        @NonNull View root = inflater.inflate(R.layout.dialog_science_download, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogScienceDownloadBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        int id;
        // If iv_bg is missing, the block is left at once and the message names iv_bg even when
        // seekbar is also absent. seekbar is reported only when iv_bg was found.
        missingId: {
            id = R.id.iv_bg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.seekbar;
            SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
            if (seekbar == null) {
                break missingId;
            }

            return new DialogScienceDownloadBinding((RelativeLayout) rootView, ivBg, seekbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
