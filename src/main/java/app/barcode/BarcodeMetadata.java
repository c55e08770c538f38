/*
 * Holds a version string and a ProtobufList field, both set in the constructor, and declares no
 * getters for them. E reports a constant initialization value of 1 instead of a memoized one. The
 * schema array E passes to a0_2.v names BarcodeDetail.class. A shared default instance is created
 * and handed to a0_2.y at class load.
 */
package app.barcode;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.a0_2;

import protobuf.MessageOrBuilder;
import protobuf.ProtobufList;

public final class BarcodeMetadata extends a0_2 implements MessageOrBuilder {
    private int presenceBits;
    private String version;
    private ProtobufList details;
    private static final BarcodeMetadata DEFAULT_INSTANCE;

    public BarcodeMetadata() {
        this.version = "";
        this.details = a0_2.s();
    }

    public static BarcodeMetadata getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Runtime hook: initialized state, message schema, new instance, new builder or default instance.
    @Override
    public final Object E(final int n, final Object o, final Object o2) {
        // Uses the same n minus one mapping as the sibling types: n values 1 and 3 to 6 are
        // handled, and anything else returns null.
        switch (n - 1) {
            default: {
                return null;
            }
            case 4: {
                return new BarcodeMetadataBuilder(null);
            }
            case 3: {
                return new BarcodeMetadata();
            }
            case 0: {
                return (byte) 1;
            }
            case 2: {
                return a0_2.v(BarcodeMetadata.DEFAULT_INSTANCE, "", new Object[] { "", "", "", BarcodeDetail.class });
            }
            case 5: {
                return BarcodeMetadata.DEFAULT_INSTANCE;
            }
        }
    }

    static {
        a0_2.y(BarcodeMetadata.class, DEFAULT_INSTANCE = new BarcodeMetadata());
    }


}
