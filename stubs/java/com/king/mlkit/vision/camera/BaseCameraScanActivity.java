// Stand-in for the MLKit camera-scan library (com.king.mlkit.vision), served by no registry: the base of a scan
// screen, which receives the scan's results. The app's subclass sets up its own content and scan.
package com.king.mlkit.vision.camera;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseCameraScanActivity<T> extends AppCompatActivity implements CameraScan.OnScanResultCallback<T> {
}
