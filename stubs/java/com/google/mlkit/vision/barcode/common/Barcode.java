// Stand-in for ML Kit's Barcode (com.google.mlkit:barcode-scanning), which no registry serves: one barcode found
// in an image, its value and where it lies. The stand-in decoder (com.king.mlkit.vision.barcode.BarcodeDecoder)
// fills it from ZXing's result.
package com.google.mlkit.vision.barcode.common;

import android.graphics.Rect;

public class Barcode {
    private final String rawValue;
    private final Rect boundingBox;

    public Barcode(String rawValue, Rect boundingBox) {
        this.rawValue = rawValue;
        this.boundingBox = boundingBox;
    }

    public String getRawValue() {
        return rawValue;
    }

    public String getDisplayValue() {
        return rawValue;
    }

    public Rect getBoundingBox() {
        return boundingBox;
    }
}
