// Stand-in for the MLKit camera-scan library (com.king.mlkit.vision), served by no registry: what an analyzer
// found in a camera frame of the given size.
package com.king.mlkit.vision.camera;

public class AnalyzeResult<T> {
    private final int imageWidth;
    private final int imageHeight;
    private final T result;

    public AnalyzeResult(int imageWidth, int imageHeight, T result) {
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        this.result = result;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public T getResult() {
        return result;
    }
}
