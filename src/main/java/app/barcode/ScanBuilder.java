/*
 * Wraps ScanResult's default object and edits its item list in place, returning itself so that
 * calls chain.
 */
package app.barcode;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z_2;

import proto.MessageAccess;

public final class ScanBuilder extends z_2 implements MessageAccess {
    public ScanBuilder(BuilderMarker defaultConstructorMarker) {
        this();
    }

    public ScanBuilder() {
        super(ScanResult.getDefaultInstance());
    }

    /**
     * Calls m() before the write, then writes through ScanResult.setItem, which replaces the
     * element at index rather than appending one.
     */
    public final ScanBuilder addItem(int index, Size size) {
        m();
        ScanResult.setItem((ScanResult) this.b, index, size);
        return this;
    }
}
