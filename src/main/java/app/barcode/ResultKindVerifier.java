/*
 * Accepts an int exactly when ScanMode.toValidNumber returns nonzero; ScanSettings passes the
 * shared INSTANCE in its table to a0_2.v.
 */
package app.barcode;

import proto.NumberVerifier;

public final class ResultKindVerifier implements NumberVerifier {
    public static final NumberVerifier INSTANCE;

    @Override
    public final boolean isInRange(int i) {
        return ScanMode.toValidNumber(i) != 0;
    }

    static {
        ResultKindVerifier barcodeKindVerifier = new ResultKindVerifier();
        INSTANCE = barcodeKindVerifier;
    }
}
