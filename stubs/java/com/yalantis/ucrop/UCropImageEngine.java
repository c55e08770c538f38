// Stand-in for com.yalantis.ucrop.UCropImageEngine (the picture selector's uCrop fork, not served): how the crop screen
// would load its pictures. The stand-in crop screen (android-crop's) loads the picture itself.
package com.yalantis.ucrop;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

public interface UCropImageEngine {
    void loadImage(Context context, String url, ImageView imageView);

    void loadImage(Context context, Uri url, int maxWidth, int maxHeight, OnCallbackListener<Bitmap> call);

    interface OnCallbackListener<T> {
        void onCall(T data);
    }
}
