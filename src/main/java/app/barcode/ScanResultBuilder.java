/*
 * Builds a BarcodeList, starting from BarcodeList's default object; the marker argument goes
 * unused.
 */
package app.barcode;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z_2;

import proto.MessageAccess;

public final class ScanResultBuilder extends z_2<BarcodeList, ScanResultBuilder> implements MessageAccess {
    public ScanResultBuilder(BuilderMarker defaultConstructorMarker) {
        super(BarcodeList.getDefaultInstance());
    }
}
