/*
 * Holds one scan's data: raw and fallback payloads, text, item and warning lists, int tags, format
 * and status codes, and several nested messages. The getters for nested messages substitute each
 * type's default object when the field is unset. The has methods test bits of presenceBits, and
 * enum-like ints go through toValidNumber with 1 as the fallback. ScanBuilder edits items through
 * the static setItem.
 */
package app.barcode;

import java.util.List;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.a0_2;

import proto.IntValueList;
import proto.MessageAccess;
import proto.RepeatedList;

public final class ScanResult extends a0_2 implements MessageAccess {
    private static final ScanResult DEFAULT_INSTANCE;
    /**
     * Each has method tests one bit: 16 header, 32 geometry, 64 location, 128 metadata, 256
     * timing, 512 settings, 1024 details, 2048 summary, 4096 session. For example, a value of 48
     * (16 + 32) makes hasHeader and hasGeometry true and all the others false.
     */
    private int presenceBits;
    /**
     * Starts at 2 until E stores 0 or 1, and E with operation 1 reads it back.
     */
    private byte pendingFlags = 2;
    private com.google.android.gms.internal.mlkit_vision_barcode_bundled.q_2 rawPayload = com.google.android.gms.internal.mlkit_vision_barcode_bundled.q_2.zzb;
    private String payloadText = "";
    private RepeatedList items = a0_2.s();
    private BarcodeMetadata summary;
    private BarcodeResult header;
    private Point2 geometry;
    private BarcodeText location;
    private BarcodeMetadata2 metadata;
    private int format;
    private IntValueList tags = a0_2.r();
    private ScanSettings settings;
    private BarcodeInfo timing;
    private com.google.android.gms.internal.mlkit_vision_barcode_bundled.l_2 extras;
    private ScanSession session;
    private ResultDetails details;
    private String source = "";
    private RepeatedList warnings = a0_2.s();
    private boolean enabled = true;
    private double doubleValue;
    /**
     * Field initializers run top to bottom, so rawPayload already holds q_2.zzb here, and both
     * fields begin as the same object.
     */
    private com.google.android.gms.internal.mlkit_vision_barcode_bundled.q_2 fallbackPayload = this.rawPayload;
    private int statusCode;

    static {
        ScanResult barcodeNativeResult = new ScanResult();
        DEFAULT_INSTANCE = barcodeNativeResult;
        a0_2.y(ScanResult.class, barcodeNativeResult);
    }

    /**
     * ScanBuilder.addItem calls this on the message it wraps. It needs a non-null size and an
     * index that already exists in the list.
     */
    public static void setItem(ScanResult scanResult, int index, Size size) {
        // Calling getClass on null throws NullPointerException, so a null size fails here before
        // the list is touched.
        size.getClass();
        RepeatedList repeatedWords = scanResult.items;
        // A list that reports itself as not mutable is swapped for the result of a0_2.t, and the
        // write below goes to the field, not to the old list object.
        if (!repeatedWords.isMutable()) {
            scanResult.items = a0_2.t(repeatedWords);
        }
        // List.set replaces the element at index without growing the list, so an index outside 0
        // to size minus 1 is out of range.
        scanResult.items.set(index, size);
    }

    // Answers the message runtime's requests, selected by operation number.
    @Override
    public final Object E(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return this.pendingFlags;
            case 2:
                return a0_2.v(DEFAULT_INSTANCE, "", new Object[]{"", "", FormatNumberVerifier.INSTANCE, "", "", "", ScanFormatVerifier.INSTANCE, "", "", "", "", "", "", "", Size.class, "", "", Size.class, "", "", "", "", "", "", "", ""});
            case 3:
                return new ScanResult();
            case 4:
                return new ScanBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // Operation 2 and any number not listed land here: a null arg0 stores 0 and
                // anything else stores 1.
                this.pendingFlags = (byte) (arg0 == null ? 0 : 1);
                return null;
        }
    }

    public final int getItemCount() {
        return this.items.size();
    }

    /**
     * While extras is unset, this returns the result of l_2.G().
     */
    public final com.google.android.gms.internal.mlkit_vision_barcode_bundled.l_2 getExtras() {
        return this.extras == null ? com.google.android.gms.internal.mlkit_vision_barcode_bundled.l_2.G() : this.extras;
    }

    /**
     * Like the other nested getters, this checks the field for null rather than its presence bit,
     * and it falls back to the type's shared default.
     */
    public final BarcodeInfo getTiming() {
        return this.timing == null ? BarcodeInfo.getDefaultInstance() : this.timing;
    }

    public final BarcodeResult getHeader() {
        return this.header == null ? BarcodeResult.getDefaultInstance() : this.header;
    }

    public final ScanSession getSession() {
        return this.session == null ? ScanSession.getDefaultInstanceCopy() : this.session;
    }

    public final ResultDetails getDetails() {
        return this.details == null ? ResultDetails.getDefaultInstanceCopy() : this.details;
    }

    public final Point2 getGeometry() {
        return this.geometry == null ? Point2.getDefaultInstance() : this.geometry;
    }

    public final BarcodeText getLocation() {
        return this.location == null ? BarcodeText.getDefaultInstanceCopy() : this.location;
    }

    public final BarcodeMetadata2 getMetadata() {
        return this.metadata == null ? BarcodeMetadata2.getDefaultInstanceCopy() : this.metadata;
    }

    public final ScanSettings getSettings() {
        return this.settings == null ? ScanSettings.getDefaultInstanceCopy() : this.settings;
    }

    public static ScanResult getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * A stored format that ScanFormat.toValidNumber maps to 0 is reported as 1; a recognized
     * format passes through unchanged.
     */
    public final int getFormatNumber() {
        int i = ScanFormat.toValidNumber(this.format);
        if (i == 0) {
            return 1;
        }
        return i;
    }

    public final com.google.android.gms.internal.mlkit_vision_barcode_bundled.q_2 getRawPayload() {
        return this.rawPayload;
    }

    public final String getPayloadText() {
        return this.payloadText;
    }

    /**
     * Returns the items field itself, which setItem may already have swapped for a mutable list.
     */
    public final List getItemsList() {
        return this.items;
    }

    public final boolean hasSummary() {
        return (this.presenceBits & 2048) != 0;
    }

    public final boolean hasHeader() {
        return (this.presenceBits & 16) != 0;
    }

    public final boolean hasSession() {
        return (this.presenceBits & 4096) != 0;
    }

    public final boolean hasGeometry() {
        return (this.presenceBits & 32) != 0;
    }

    public final boolean hasDetails() {
        return (this.presenceBits & 1024) != 0;
    }

    public final boolean hasLocation() {
        return (this.presenceBits & 64) != 0;
    }

    public final boolean hasMetadata() {
        return (this.presenceBits & 128) != 0;
    }

    public final boolean hasSettings() {
        return (this.presenceBits & 512) != 0;
    }

    public final boolean hasTiming() {
        return (this.presenceBits & 256) != 0;
    }

    /**
     * Uses the same fallback as getFormatNumber but with ScanStatusCode: a 0 from toValidNumber
     * becomes 1.
     */
    public final int getStatusNumber() {
        int i = ScanStatusCode.toValidNumber(this.statusCode);
        if (i == 0) {
            return 1;
        }
        return i;
    }
}
