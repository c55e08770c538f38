// Stand-in for com.yalantis.ucrop.UCrop (the picture selector's uCrop fork, not served): starts a crop of one picture
// for a fragment's result. The cropping is handed on to the served android-crop (com.soundcloud.android.crop), whose
// CropImageActivity returns the cropped file's Uri under "output", which is where the picture selector reads it.
// Options that shape uCrop's own screen (controls, grid, gestures ...) have no counterpart there.
package com.yalantis.ucrop;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.soundcloud.android.crop.Crop;

import java.io.File;
import java.util.ArrayList;

public class UCrop {
    private final Uri source;
    private final Uri destination;
    private Options options = new Options();

    private UCrop(Uri source, Uri destination) {
        this.source = source;
        this.destination = destination;
    }

    public static UCrop of(Uri source, Uri destination, ArrayList<String> dataSource) {
        return new UCrop(source, destination);
    }

    public UCrop withOptions(Options options) {
        this.options = options;
        return this;
    }

    /** android-crop's screen loads the picture itself, so the engine is not needed. */
    public void setImageEngine(UCropImageEngine engine) {
    }

    public void start(Context context, Fragment fragment, int requestCode) {
        Uri output = destination;
        if (options.outputDir != null && destination != null && destination.getLastPathSegment() != null) {
            output = Uri.fromFile(new File(options.outputDir, destination.getLastPathSegment()));
        }
        Crop crop = Crop.of(source, output);
        if (!options.freeStyle && options.aspectX > 0 && options.aspectY > 0) {
            crop = options.aspectX == options.aspectY ? crop.asSquare()
                    : crop.withAspect(Math.round(options.aspectX * 100), Math.round(options.aspectY * 100));
        }
        Intent intent = crop.getIntent(context);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static class Options {
        float aspectX;
        float aspectY;
        boolean freeStyle;
        String outputDir;

        public void withAspectRatio(float x, float y) {
            aspectX = x;
            aspectY = y;
        }

        public void setFreeStyleCropEnabled(boolean enabled) {
            freeStyle = enabled;
        }

        public void setCropOutputPathDir(String dir) {
            outputDir = dir;
        }

        // uCrop screen options without a counterpart in android-crop's screen.
        public void setHideBottomControls(boolean hide) {
        }

        public void setShowCropFrame(boolean show) {
        }

        public void setShowCropGrid(boolean show) {
        }

        public void setCircleDimmedLayer(boolean circle) {
        }

        public void isCropDragSmoothToCenter(boolean smooth) {
        }

        public void setAllowedGestures(int tabScale, int tabRotate, int tabAspectRatio) {
        }

        public void isForbidSkipMultipleCrop(boolean forbid) {
        }

        public void setMaxScaleMultiplier(float multiplier) {
        }
    }
}
