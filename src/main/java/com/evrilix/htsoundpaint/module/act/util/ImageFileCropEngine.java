/*
 * Starts a UCrop screen for the picture selector with fixed options and a Glide-based image
 * loader, and returns the result to the calling fragment under the given request code.
 * buildOptions sets the crop frame, the grid and the output folder, and getSandboxPath creates
 * that folder under the app's external files directory.
 */
package com.evrilix.htsoundpaint.module.act.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evrilix.htsoundpaint.api.AppContext;
import com.luck.picture.lib.engine.CropFileEngine;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropImageEngine;

import java.io.File;
import java.util.ArrayList;

public class ImageFileCropEngine implements CropFileEngine {

    @Override
    public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
        UCrop.Options options = buildOptions();
        UCrop uCrop = UCrop.of(srcUri, destinationUri, dataSource);
        uCrop.withOptions(options);
        uCrop.setImageEngine(new UCropImageEngine() {
            @Override
            public void loadImage(Context context, String url, ImageView imageView) {
                // Thumbnails are loaded at a fixed 180 by 180 pixels.
                Glide.with(context).load(url).override(180, 180).into(imageView);
            }

            @Override
            public void loadImage(Context context, Uri url, int maxWidth, int maxHeight, OnCallbackListener<Bitmap> call) {
                // Full images are decoded as bitmaps no larger than the bounds UCrop passes in.
                Glide.with(context).asBitmap().load(url).override(maxWidth, maxHeight).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        if (call != null) {
                            call.onCall(resource);
                        }
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                        // If the target is cleared, the callback receives null instead of a
                        // bitmap.
                        if (call != null) {
                            call.onCall(null);
                        }
                    }
                });
            }
        });
        // Starting through the fragment delivers the result to that fragment rather than only to
        // its activity.
        uCrop.start(fragment.requireActivity(), fragment, requestCode);
    }

    /**
     * 配制UCrop，可根据需求自我扩展
     *
     */
    private UCrop.Options buildOptions() {
        UCrop.Options options = new UCrop.Options();
        options.setHideBottomControls(false);
        // Free-style cropping is off, so the frame can't be dragged to arbitrary proportions.
        options.setFreeStyleCropEnabled(false);
        options.setShowCropFrame(true);
        options.setShowCropGrid(true);
        options.setCircleDimmedLayer(false);
        options.withAspectRatio(-1,-1);

        options.setCropOutputPathDir(getSandboxPath());
        options.isCropDragSmoothToCenter(false);
        options.isForbidSkipMultipleCrop(true);
        // Allows zooming up to 100 times the base scale.
        options.setMaxScaleMultiplier(100);

        return options;
    }

    private String getSandboxPath() {
        File externalFilesDir = AppContext.getContext().getExternalFilesDir("");
        File customFile = new File(externalFilesDir.getAbsolutePath(), "Sandbox");
        if (!customFile.exists()) {
            customFile.mkdirs();
        }
        // The trailing separator lets callers append a file name directly.
        return customFile.getAbsolutePath() + File.separator;
    }

    /**
     * Builds a path in a temp folder under the external files directory with the source file's
     * name, creating the folder if needed; for /x/clip.mp4 the result ends in temp/clip.mp4.
     */
    private String getVideoPath(String videoPath) {
        File file = new File(videoPath);
        File externalFilesDir = AppContext.getContext().getExternalFilesDir("");
        File customFile = new File(externalFilesDir, "/temp/" + file.getName());
        if (!customFile.getParentFile().exists()) {
            customFile.getParentFile().mkdirs();
        }
        return customFile.getPath();
    }

}
