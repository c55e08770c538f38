/*
 * Holds one barcode record: two BarcodeBounds references and five strings, with every string
 * starting empty. The getters read the fields directly, but the two bounds getters return
 * BarcodeBounds.getDefaultInstanceCopy() in place of a null field. The a0_2 base reaches the type
 * through E. A shared default instance is built when the class loads.
 */
package app.barcode;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.a0_2;

import protobuf.MessageOrBuilder;

public final class BarcodeInfo extends a0_2 implements MessageOrBuilder {
    private int presenceBits;
    private BarcodeBounds bounds;
    private BarcodeBounds cornerPoints;
    private String title;
    private String rawValue;
    private String displayValue;
    private String format;
    private String type;
    private static final BarcodeInfo DEFAULT_INSTANCE;

    public BarcodeInfo() {
        this.title = "";
        this.rawValue = "";
        this.displayValue = "";
        this.format = "";
        this.type = "";
    }

    public final BarcodeBounds getBounds() {
        BarcodeBounds value = this.bounds;
        if (value == null) {
            value = BarcodeBounds.getDefaultInstanceCopy();
        }
        return value;
    }

    public static BarcodeInfo getDefaultInstance() {
        return BarcodeInfo.DEFAULT_INSTANCE;
    }

    /**
     * Returns the same shared DEFAULT_INSTANCE object that getDefaultInstance returns; no copy is
     * made.
     */
    public static BarcodeInfo getDefaultInstanceCopy() {
        return BarcodeInfo.DEFAULT_INSTANCE;
    }

    public final BarcodeBounds getCornerPoints() {
        BarcodeBounds value = this.cornerPoints;
        if (value == null) {
            value = BarcodeBounds.getDefaultInstanceCopy();
        }
        return value;
    }


    public final String getRawValue() {
        return this.rawValue;
    }

    public final String getDisplayValue() {
        return this.displayValue;
    }

    public final String getFormat() {
        return this.format;
    }

    public final String getType() {
        return this.type;
    }


    public final String getTitle() {
        return this.title;
    }


    // Runtime hook: initialized state, message schema, new instance, new builder or default instance.
    @Override
    public final Object E(final int n, final Object o, final Object o2) {
        // Shifts n down by one, so case 0 answers n = 1. For example, E(4, …) lands on case 3 and
        // returns a fresh BarcodeInfo, and E(6, …) returns the shared default. Any other n, such
        // as 2, returns null and changes nothing.
        switch (n - 1) {
            default: {
                return null;
            }
            case 4: {
                return new BarcodeInfoBuilder(null);
            }
            case 3: {
                return new BarcodeInfo();
            }
            case 0: {
                // This type keeps no memoized flag, so this case reports the constant 1 on every
                // call.
                return (byte) 1;
            }
            case 2: {
                return a0_2.v(BarcodeInfo.DEFAULT_INSTANCE, "", new Object[] { "", "", "", "", "", "", "", "" });
            }
            case 5: {
                return BarcodeInfo.DEFAULT_INSTANCE;
            }
        }
    }

    static {
        // The assignment runs while the argument is evaluated, so DEFAULT_INSTANCE is already set
        // when a0_2.y receives it.
        a0_2.y(BarcodeInfo.class, DEFAULT_INSTANCE = new BarcodeInfo());
    }

}
