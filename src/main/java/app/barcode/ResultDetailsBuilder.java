/*
 * Builds on the default object of ResultDetailsDefault; the marker argument passed to the
 * constructor goes unused.
 */
package app.barcode;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z_2;

import proto.MessageAccess;

public final class ResultDetailsBuilder extends z_2 implements MessageAccess {
    public ResultDetailsBuilder(BuilderMarker defaultConstructorMarker) {
        super(ResultDetailsDefault.getDefaultInstance());
    }

}
