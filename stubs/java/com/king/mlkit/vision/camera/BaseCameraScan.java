// Stand-in for the MLKit camera-scan library (com.king.mlkit.vision), served by no registry. A camera is a device,
// and this host has none: the scan starts and waits, with no frame to analyze, so neither the analyzer nor the
// result callback is ever called and the screen shows its own "not found" when its timer runs out. There is no
// torch, light sensor, vibrator or beep to drive either, so those settings change nothing.
package com.king.mlkit.vision.camera;

import android.view.View;

import androidx.camera.view.PreviewView;
import androidx.fragment.app.FragmentActivity;

import com.king.mlkit.vision.camera.analyze.Analyzer;

public class BaseCameraScan<T> extends CameraScan<T> {
    public BaseCameraScan(FragmentActivity activity, PreviewView previewView) {
    }

    @Override
    public CameraScan<T> setOnScanResultCallback(OnScanResultCallback<T> callback) {
        return this;
    }

    @Override
    public CameraScan<T> setAnalyzer(Analyzer<T> analyzer) {
        return this;
    }

    @Override
    public CameraScan<T> setAnalyzeImage(boolean analyze) {
        return this;
    }

    @Override
    public CameraScan<T> setVibrate(boolean vibrate) {
        return this;
    }

    @Override
    public CameraScan<T> setPlayBeep(boolean playBeep) {
        return this;
    }

    @Override
    public CameraScan<T> setDarkLightLux(float lux) {
        return this;
    }

    @Override
    public CameraScan<T> setBrightLightLux(float lux) {
        return this;
    }

    @Override
    public CameraScan<T> bindFlashlightView(View flashlightView) {
        return this;
    }

    @Override
    public void startCamera() {
    }

    @Override
    public void stopCamera() {
    }

    @Override
    public void enableTorch(boolean torch) {
    }

    @Override
    public void release() {
    }
}
