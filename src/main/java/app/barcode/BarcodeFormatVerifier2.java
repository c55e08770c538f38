/*
 * Accepts an int exactly when ResultKind.toValidNumber maps it to something other than 0, and
 * shares one instance through INSTANCE.
 */
package app.barcode;

import proto.NumberVerifier;

public final class BarcodeFormatVerifier2 implements NumberVerifier {
    public static final NumberVerifier INSTANCE;

    static {
        BarcodeFormatVerifier2 barcodeFormatVerifier2 = new BarcodeFormatVerifier2();
        INSTANCE = barcodeFormatVerifier2;
    }

    @Override
    public final boolean isInRange(int i) {
        return ResultKind.toValidNumber(i) != 0;
    }
}
