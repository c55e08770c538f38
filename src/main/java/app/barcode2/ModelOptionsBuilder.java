/*
 * Fluent builder seeded with the ModelOptions default instance. Each setter calls m(), applies the
 * matching ModelOptions static setter to b, and returns this. A null value throws there.
 */
package app.barcode2;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.q_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z_2;

import protobuf.MessageLiteOrBuilder;

public final class ModelOptionsBuilder extends z_2
        implements MessageLiteOrBuilder
{
    public ModelOptionsBuilder() {
        super(ModelOptions.getDefaultInstance());
    }

    public final ModelOptionsBuilder setMask(q_2 value) {
        m();
        ModelOptions.setMask((ModelOptions) b, value);
        return this;
    }

    public final ModelOptionsBuilder setFallbackMask(q_2 fallbackMask) {
        m();
        ModelOptions.setFallbackMask((ModelOptions) b, fallbackMask);
        return this;
    }


}
