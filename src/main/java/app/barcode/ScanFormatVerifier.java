/*
 * Accepts an int exactly when ScanFormat.toValidNumber returns nonzero; ScanResult passes the
 * shared INSTANCE in its table to a0_2.v.
 */
package app.barcode;

import proto.NumberVerifier;

public final class ScanFormatVerifier implements NumberVerifier {
    public static final NumberVerifier INSTANCE;

    @Override
    public final boolean isInRange(int i) {
        return ScanFormat.toValidNumber(i) != 0;
    }

    static {
        ScanFormatVerifier barcodeFormatVerifier = new ScanFormatVerifier();
        INSTANCE = barcodeFormatVerifier;
    }
}
