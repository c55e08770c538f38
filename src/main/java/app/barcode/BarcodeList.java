/*
 * Holds a ProtobufList of results, an int format code, a source name string and a q_2 payload. The
 * a0_2 base reaches these through E and a default instance built at class load. E keeps a memoized
 * initialization byte: its default branch writes the byte and case 0 reads it back. parseFrom
 * turns bytes into an instance by handing the default instance and a registry to a0_2.o.
 */
package app.barcode;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.a0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.q_2;

import java.util.List;

import protobuf.ExtensionRegistry;
import protobuf.InvalidProtocolBufferException;
import protobuf.MessageOrBuilder;
import protobuf.ProtobufList;

public final class BarcodeList extends a0_2<BarcodeList, ScanResultBuilder> implements MessageOrBuilder {
    private int presenceBits;
    private ProtobufList scanResults;
    private int format;
    private String sourceName;
    private q_2 payload;
    private static final BarcodeList DEFAULT_INSTANCE;
    private byte memoizedIsInitialized;

    public BarcodeList() {
        // Starts at 2, a value the default branch of E never writes. So case 0 returning 2 means
        // that branch has not yet run on this instance.
        this.memoizedIsInitialized = 2;
        this.scanResults = a0_2.s();
        this.sourceName = "";
        this.payload = q_2.zzb;
    }

    public static BarcodeList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Delegates to a0_2.o with the shared default instance and casts the result. It may throw
     * InvalidProtocolBufferException, as its signature declares.
     */
    public static BarcodeList parseFrom(final byte[] array, final ExtensionRegistry extensionRegistry) throws InvalidProtocolBufferException {
        return (BarcodeList)a0_2.o(BarcodeList.DEFAULT_INSTANCE, array, extensionRegistry);
    }


    /**
     * Returns the field's own list object rather than a copy.
     */
    public final List getScanResults() {
        return this.scanResults;
    }

    // Runtime hook: memoized state, message schema, new instance, new builder or default instance.
    @Override
    public final Object E(final int n, final Object o, final Object o2) {
        switch (n - 1) {
            default: {
                // Handles any n without a case, such as 2, by recording whether o is null. For
                // example, E(2, null, x) stores 0 and E(2, obj, x) stores 1, and a later E(1, …)
                // returns that byte.
                this.memoizedIsInitialized = ((o == null) ? (byte)0 : 1);
                return null;
            }
            case 4: {
                return new ScanResultBuilder(null);
            }
            case 3: {
                return new BarcodeList();
            }
            case 0: {
                return this.memoizedIsInitialized;
            }
            case 2: {
                // Places ScanResult.class and BarcodeFormatVerifier.INSTANCE, which accepts only
                // 0, 1 and 2, among the strings passed with the default instance to a0_2.v.
                return a0_2.v(BarcodeList.DEFAULT_INSTANCE, "", new Object[] { "", "", ScanResult.class, "", BarcodeFormatVerifier.INSTANCE, "", "" });
            }
            case 5: {
                return BarcodeList.DEFAULT_INSTANCE;
            }
        }
    }

    static {
        a0_2.y(BarcodeList.class, DEFAULT_INSTANCE = new BarcodeList());
    }
}
