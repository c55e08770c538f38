package app.barcode2;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z_2;

import protobuf.MessageLiteOrBuilder;

/**
 * Builder seeded with the ScaleList default instance. addScaleSettings calls m(), builds the
 * nested ScaleSettingsBuilder with F0, and appends the result to b's list. Repeated calls add
 * further entries.
 */
public final class ScaleListBuilder
        extends z_2
        implements MessageLiteOrBuilder
{
    public ScaleListBuilder() {
        super(ScaleList.getDefaultInstance());
    }

    public final ScaleListBuilder addScaleSettings(ScaleSettingsBuilder builder) {
        m();

        ScaleList.addScale((ScaleList) b, (ScaleSettings)builder.F0());

        return this;
    }
}
