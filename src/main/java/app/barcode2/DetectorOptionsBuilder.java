package app.barcode2;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.q_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z_2;

import protobuf.MessageLiteOrBuilder;

/**
 * Fluent builder seeded with the DetectorOptions default instance. Each setter calls m() and then
 * applies the matching DetectorOptions static setter to b. setScaleList first builds the nested
 * ScaleListBuilder with F0.
 */
public final class DetectorOptionsBuilder extends z_2
        implements MessageLiteOrBuilder
{

    public DetectorOptionsBuilder() {
        super(DetectorOptions.getDefaultInstance());
    }

    public final DetectorOptionsBuilder setScaleList(ScaleListBuilder builder) {
        m();

        DetectorOptions.setScaleList((DetectorOptions) b, (ScaleList) builder.F0());

        return this;
    }

    public final DetectorOptionsBuilder setModelBytes(
            q_2 value) {
        m();
        // A null value throws from the static setter's null check after m() has already run.
        DetectorOptions.setModelBytes((DetectorOptions) b, value);
        return this;
    }
}
