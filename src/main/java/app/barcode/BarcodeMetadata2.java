/*
 * Holds a label and a value string, both empty by default, and keeps one shared default object
 * that the static block registers with a0_2.y when the class loads. E hands out that default,
 * fresh instances and a BarcodeLabelBuilder, and it reads or writes the pendingFlags byte.
 */
package app.barcode;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.a0_2;

import proto.MessageAccess;

public final class BarcodeMetadata2 extends a0_2 implements MessageAccess {
    private static final BarcodeMetadata2 DEFAULT_INSTANCE;
    private int presenceBits;
    /**
     * Starts at 2, and E with operation 1 returns it until some other call to E stores 0 or 1.
     */
    private byte pendingFlags = 2;
    private String label = "";
    private String value = "";

    static {
        BarcodeMetadata2 barcodeMetadata2 = new BarcodeMetadata2();
        DEFAULT_INSTANCE = barcodeMetadata2;
        a0_2.y(BarcodeMetadata2.class, barcodeMetadata2);
    }

    // Answers the message runtime's requests, selected by operation number.
    @Override
    public final Object E(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return this.pendingFlags;
            case 2:
                return a0_2.v(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new BarcodeMetadata2();
            case 4:
                return new BarcodeLabelBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // Operation 2 and any number not listed land here: a null arg0 stores 0 and
                // anything else stores 1.
                this.pendingFlags = (byte) (arg0 == null ? 0 : 1);
                return null;
        }
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getValue() {
        return this.value;
    }

    public static BarcodeMetadata2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Hands back the same shared object as getDefaultInstance.
     */
    public static BarcodeMetadata2 getDefaultInstanceCopy() {
        return DEFAULT_INSTANCE;
    }
}
