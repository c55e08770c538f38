/*
 * Builds on ScanSettings' default object, which ScanSettings.E hands out with this builder; the
 * marker argument goes unused.
 */
package app.barcode;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z_2;

import proto.MessageAccess;

public final class BarcodeMetadataBuilder2 extends z_2 implements MessageAccess {
    public BarcodeMetadataBuilder2(BuilderMarker defaultConstructorMarker) {
        super(ScanSettings.getDefaultInstance());
    }

}
