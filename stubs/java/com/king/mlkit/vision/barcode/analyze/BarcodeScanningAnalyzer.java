// Stand-in for the MLKit camera-scan library (com.king.mlkit.vision), served by no registry: the barcode analyzer
// of camera frames, for the given ML Kit formats (256 = QR code). There is no camera here, so it gets no frame.
package com.king.mlkit.vision.barcode.analyze;

import com.google.mlkit.vision.barcode.common.Barcode;
import com.king.mlkit.vision.camera.analyze.Analyzer;

import java.util.List;

public class BarcodeScanningAnalyzer implements Analyzer<List<Barcode>> {

    public BarcodeScanningAnalyzer(int format, int... formats) {
    }
}
