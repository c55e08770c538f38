/*
 * Fluent builder whose constructor seeds z_2 with the BarcodeOptions default instance. Each setter
 * calls m(), turns the nested builder into a message with F0, passes it with b (cast to
 * BarcodeOptions) to the matching static setter, and returns this so calls chain.
 */
package app.barcode2;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z_2;

import protobuf.MessageLiteOrBuilder;

public final class BarcodeOptionsBuilder
        extends z_2<BarcodeOptions, BarcodeOptionsBuilder>
        implements MessageLiteOrBuilder
{


    public BarcodeOptionsBuilder() {
        super(BarcodeOptions.getDefaultInstance());
    }

    public final BarcodeOptionsBuilder setDetectorOptions(DetectorOptionsBuilder options) {
        m();

        BarcodeOptions.setDetectorOptions((BarcodeOptions) b,
                (DetectorOptions) options.F0());

        return this;
    }


    public final BarcodeOptionsBuilder setModelOptions(
            ModelOptionsBuilder options) {
        m();

        BarcodeOptions.setModelOptions((BarcodeOptions) b,
                (ModelOptions) options.F0());

        return this;
    }

}
