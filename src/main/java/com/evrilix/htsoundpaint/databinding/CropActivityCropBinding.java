/*
 * Binds the crop__activity_crop layout and exposes the CropImageView and the done and cancel bar
 * as fields once bind has found both by id. Inflation always goes through bind, which throws a
 * NullPointerException naming the first id it could not find.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;
import com.soundcloud.android.crop.CropImageView;

public final class CropActivityCropBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CropImageView cropImage;

    /**
     * Held as a plain View, so whatever widget type the layout uses for this bar binds without a
     * narrower cast.
     */
    @NonNull
    public final View doneCancelBar;

    private CropActivityCropBinding(@NonNull RelativeLayout rootView,
            @NonNull CropImageView cropImage, @NonNull View doneCancelBar) {
        this.rootView = rootView;
        this.cropImage = cropImage;
        this.doneCancelBar = doneCancelBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CropActivityCropBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CropActivityCropBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's LayoutParams here; the adding happens below and needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.crop__activity_crop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CropActivityCropBinding bind(@NonNull View rootView) {
        // A missing required view breaks out to the exception below.
        int id;
        // The lookup order is crop_image then done_cancel_bar, so if both are missing only
        // crop_image is reported.
        missingId: {
            id = R.id.crop_image;
            CropImageView cropImage = ViewBindings.findChildViewById(rootView, id);
            if (cropImage == null) {
                break missingId;
            }

            id = R.id.done_cancel_bar;
            View doneCancelBar = ViewBindings.findChildViewById(rootView, id);
            if (doneCancelBar == null) {
                break missingId;
            }

            // The cast assumes a RelativeLayout root; any other root type fails with
            // ClassCastException.
            return new CropActivityCropBinding((RelativeLayout) rootView, cropImage,
                    doneCancelBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
