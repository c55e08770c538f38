// Stand-in for the MLKit camera-scan library (com.king.mlkit.vision), served by no registry: a camera scan, set up
// with chained calls; results go to the OnScanResultCallback.
package com.king.mlkit.vision.camera;

import android.view.View;

import com.king.mlkit.vision.camera.analyze.Analyzer;

public abstract class CameraScan<T> {

    public interface OnScanResultCallback<T> {
        void onScanResultCallback(AnalyzeResult<T> result);

        default void onScanResultFailure() {
        }
    }

    public abstract CameraScan<T> setOnScanResultCallback(OnScanResultCallback<T> callback);

    public abstract CameraScan<T> setAnalyzer(Analyzer<T> analyzer);

    public abstract CameraScan<T> setAnalyzeImage(boolean analyze);

    public abstract CameraScan<T> setVibrate(boolean vibrate);

    public abstract CameraScan<T> setPlayBeep(boolean playBeep);

    public abstract CameraScan<T> setDarkLightLux(float lux);

    public abstract CameraScan<T> setBrightLightLux(float lux);

    public abstract CameraScan<T> bindFlashlightView(View flashlightView);

    public abstract void startCamera();

    public abstract void stopCamera();

    public abstract void enableTorch(boolean torch);

    public abstract void release();
}
