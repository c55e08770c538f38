/*
 * Carries two strings, an int mode and an enabled flag, and registers one shared default object in
 * the static block. E returns fresh instances, that default and a BarcodeMetadataBuilder2 built on
 * the same default. It also reads or writes the pendingFlags byte, and ResultKindVerifier sits in
 * the table passed to a0_2.v.
 */
package app.barcode;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.a0_2;

import proto.MessageAccess;

public final class ScanSettings extends a0_2 implements MessageAccess {
    private static final ScanSettings DEFAULT_INSTANCE;
    private int presenceBits;
    private int mode;
    private boolean enabled;
    /**
     * Starts at 2, and E with operation 1 returns it until some other call to E stores 0 or 1.
     */
    private byte pendingFlags = 2;
    private String secondaryText = "";
    private String primaryText = "";

    static {
        ScanSettings resultSettings = new ScanSettings();
        DEFAULT_INSTANCE = resultSettings;
        a0_2.y(ScanSettings.class, resultSettings);
    }

    // Answers the message runtime's requests, selected by operation number.
    @Override
    public final Object E(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return this.pendingFlags;
            case 2:
                return a0_2.v(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ResultKindVerifier.INSTANCE, "", ""});
            case 3:
                return new ScanSettings();
            case 4:
                return new BarcodeMetadataBuilder2(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // Operation 2 and any number not listed land here: a null arg0 stores 0 and
                // anything else stores 1.
                this.pendingFlags = (byte) (arg0 == null ? 0 : 1);
                return null;
        }
    }

    public final String getSecondaryText() {
        return this.secondaryText;
    }

    public final String getPrimaryText() {
        return this.primaryText;
    }

    /**
     * A mode that ScanMode.toValidNumber maps to 0 reads as 1; a recognized mode passes through
     * unchanged.
     */
    public final int getModeNumber() {
        int i = ScanMode.toValidNumber(this.mode);
        if (i == 0) {
            return 1;
        }
        return i;
    }

    public static ScanSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Hands back the same shared object as getDefaultInstance.
     */
    public static ScanSettings getDefaultInstanceCopy() {
        return DEFAULT_INSTANCE;
    }
}
