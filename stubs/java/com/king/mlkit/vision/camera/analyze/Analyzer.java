// Stand-in for the MLKit camera-scan library (com.king.mlkit.vision), served by no registry: an analyzer of camera
// frames. There is no camera on this host, so no frame ever reaches one.
package com.king.mlkit.vision.camera.analyze;

public interface Analyzer<T> {

    interface OnAnalyzeListener<T> {
        void onSuccess(T result);

        void onFailure(Exception e);
    }
}
