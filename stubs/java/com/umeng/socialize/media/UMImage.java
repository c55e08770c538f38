// Stand-in for the Umeng share SDK (com.umeng.socialize), which no registry serves: an image to share, with its
// thumbnail.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {
    private final Bitmap bitmap;
    private UMImage thumb;

    public UMImage(Context context, Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    public Bitmap asBitmap() {
        return bitmap;
    }

    public UMImage getThumbImage() {
        return thumb;
    }
}
