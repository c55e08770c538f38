package app.barcode2;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z_2;

import protobuf.MessageLiteOrBuilder;

/**
 * Fluent builder seeded with the ScaleSettings default instance. Each setter calls m(), forwards
 * to the ScaleSettings static of the same name on b, and returns this. The two scale setters
 * append on every call, so calling one twice adds two values instead of overwriting.
 */
public final class ScaleSettingsBuilder
        extends z_2
        implements MessageLiteOrBuilder
{

    public final ScaleSettingsBuilder setFirstScale(float i) {
        m();

        ScaleSettings.setFirstScale((ScaleSettings) b, i);

        return this;
    }

    public ScaleSettingsBuilder() {
        super(ScaleSettings.getDefaultInstance());
    }

    public final ScaleSettingsBuilder setSecondScale(float i) {
        m();

        ScaleSettings.setSecondScale((ScaleSettings) b, i);

        return this;
    }

    public final ScaleSettingsBuilder setWidth(int value) {
        m();

        ScaleSettings.setWidth((ScaleSettings) b, value);

        return this;
    }

    public final ScaleSettingsBuilder setHeight(int value) {
        m();

        ScaleSettings.setHeight((ScaleSettings) b, value);

        return this;
    }


}
