/*
 * Accepts an int exactly when ScanStatusCode.toValidNumber returns nonzero; ScanResult passes the
 * shared INSTANCE in its table to a0_2.v.
 */
package app.barcode;

import proto.NumberVerifier;

public final class FormatNumberVerifier implements NumberVerifier {
    public static final NumberVerifier INSTANCE;

    static {
        FormatNumberVerifier imageFormatVerifier = new FormatNumberVerifier();
        INSTANCE = imageFormatVerifier;
    }

    @Override
    public final boolean isInRange(int i) {
        return ScanStatusCode.toValidNumber(i) != 0;
    }
}
