// Stand-in for the MLKit camera-scan library (com.king.mlkit.vision), served by no registry: maps a point of a
// camera frame to the view that shows the frame scaled to fill it, centred and cropped (the preview's default).
package com.king.mlkit.vision.camera.util;

import android.graphics.Point;

public class PointUtils {

    public static Point transform(int x, int y, int srcWidth, int srcHeight, int destWidth, int destHeight) {
        float scale = Math.max((float) destWidth / srcWidth, (float) destHeight / srcHeight);
        float offsetX = (destWidth - srcWidth * scale) / 2;
        float offsetY = (destHeight - srcHeight * scale) / 2;
        return new Point(Math.round(x * scale + offsetX), Math.round(y * scale + offsetY));
    }
}
