/*
 * Fluent builder for Size: each setter prepares the builder, writes into the Size held in the
 * inherited field b, and returns this for chaining. Both constructors start from the shared Size
 * default instance.
 */
package app.barcode;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z_2;

import protobuf.MessageOrBuilder;

public final class SizeBuilder extends z_2 implements MessageOrBuilder {
    public SizeBuilder() {
        super(Size.getDefaultInstance());
    }

    public final SizeBuilder setWidth(final int n) {
        // m() runs before the write, and the field b is cast to Size; setHeight follows the same
        // order.
        this.m();
        Size.setWidth((Size)super.b, n);
        return this;
    }

    /**
     * For example, new SizeBuilder().setWidth(640).setHeight(480) leaves the held Size with width
     * 640, height 480 and presence bits 0x3.
     */
    public final SizeBuilder setHeight(final int n) {
        this.m();
        Size.setHeight((Size)super.b, n);
        return this;
    }

    public SizeBuilder(BuilderMarker marker) {
        super(Size.getDefaultInstance());
    }
}
