/*
 * Holds an options message with two nested messages, a DetectorOptions in zze and a ModelOptions
 * in zzf, plus the int zzd, which records which of them has been assigned. One shared default
 * instance is built in the static initializer and passed to y. Both newBuilder and the
 * BarcodeOptionsBuilder constructor start from that instance. The static setters take the target
 * message as an argument, and BarcodeOptionsBuilder calls them on its field b.
 */
package app.barcode2;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.a0_2;

import protobuf.MessageLiteOrBuilder;

public final class BarcodeOptions extends
        a0_2<BarcodeOptions, BarcodeOptionsBuilder>
        implements MessageLiteOrBuilder
{
    public BarcodeOptions() {
    }

    // Field names are looked up reflectively through the message info.
    private DetectorOptions zze;

    private ModelOptions zzf;

    /**
     * Bit set of assigned fields: 0x1 after setDetectorOptions and 0x2 after setModelOptions, so
     * setting both leaves 0x3; a fresh instance has zero.
     */
    private int zzd;

    /**
     * Dispatches on the requested operation: initialization state, message info, a new
     * instance, a new builder or the default instance.
     */
    @Override
    public final Object E(int methodToInvoke,
                          Object arg0, Object arg1)
    {
        switch (methodToInvoke)
        {
            case 1:
            {
                return (byte) 1;
            }
            case 3:
            {
                // Three entries, the same count as the instance fields declared above.
                Object[] objects = {"", "", ""};

                return v(DEFAULT_INSTANCE, "", objects);

            }
            case 4:
            {
                return new BarcodeOptions();

            }
            case 5:
            {
                return new BarcodeOptionsBuilder();

            }
            case 6:
            {
                return DEFAULT_INSTANCE;

            }

            // Any code other than 1, 3, 4, 5 or 6 yields null, so callers cannot count on a
            // non-null result.
            default: {
                return null;
            }
        }

    }

    /**
     * Returns the default instance.
     */
    public static BarcodeOptions getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final BarcodeOptions DEFAULT_INSTANCE;

    static {
        // The instance is stored in DEFAULT_INSTANCE before y is called, so the field is already
        // set when y receives it.
        BarcodeOptions defaultInstance = new BarcodeOptions();
        DEFAULT_INSTANCE = defaultInstance;

        y(BarcodeOptions.class, defaultInstance);

    }

    public static void setDetectorOptions(
            BarcodeOptions barcodeOptions,
            DetectorOptions value
    )
    {
        // getClass() throws NullPointerException on a null argument before any field or bit is
        // changed.
        value.getClass();
        barcodeOptions.zze = value;
        // OR keeps any other bits; a second call keeps the bit and replaces the message.
        barcodeOptions.zzd |= 0x00000001;


    }


    public static void setModelOptions(
            BarcodeOptions barcodeOptions,
            ModelOptions modelOptions) {
        modelOptions.getClass();
        barcodeOptions.zzf = modelOptions;
        barcodeOptions.zzd |= 0x00000002;

    }

    public static BarcodeOptionsBuilder newBuilder() {
        // The cast throws ClassCastException if j returns anything other than a
        // BarcodeOptionsBuilder.
        return (BarcodeOptionsBuilder) DEFAULT_INSTANCE.j();
    }

}
