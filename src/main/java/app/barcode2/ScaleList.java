/*
 * Holds one repeated field of ScaleSettings messages, which starts as the list returned by
 * a0_2.s(). addScale appends to that list. Before appending, it replaces the list with
 * a0_2.t(list) whenever the current list reports it is not modifiable, so writes only reach a list
 * that accepts them. ScaleListBuilder is the caller.
 */
package app.barcode2;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.a0_2;

import protobuf.MessageLiteOrBuilder;
import protobuf.ProtobufList;

public final class ScaleList extends a0_2
        implements MessageLiteOrBuilder
{
    // Field name is looked up reflectively through the message info.
    private ProtobufList zzd;

    public ScaleList() {
        this.zzd = a0_2.s();
    }

    /**
     * Returns the default instance.
     */
    public static ScaleList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final ScaleList DEFAULT_INSTANCE;

    static {
        ScaleList defaultInstance = new ScaleList();
        DEFAULT_INSTANCE = defaultInstance;

        a0_2.y(ScaleList.class, defaultInstance);

    }

    /**
     * Appends without deduplicating: two calls with equal settings leave two elements, in call
     * order.
     */
    public static void addScale( ScaleList screen, ScaleSettings value) {
        value.getClass();

        ProtobufList scales = screen.zzd;

        // When isModifiable is false, add must not be called on that list, so it is swapped for
        // the result of t first; later calls reuse the replacement while it stays modifiable.
        if (!scales.isModifiable()) {
            screen.zzd = a0_2.t(scales);
        }

        screen.zzd.add(value);
    }

    /**
     * Dispatches on the requested operation: initialization state, message info, a new
     * instance, a new builder or the default instance.
     */
    @Override
    public final Object E(int methodToInvoke, Object arg0, Object arg1)
    {
        switch (methodToInvoke)
        {
            case 1:
            {
                return (byte) 1;

            }
            case 3: {
                // ScaleSettings.class is the element type that addScale stores in zzd.
                Object[] objects = {
                        "",
                        ScaleSettings.class
                };

                return a0_2.v(DEFAULT_INSTANCE, "", objects);

            }
            case 4:
            {
                return new ScaleList();
            }
            case 5: {
                return new ScaleListBuilder();
            }
            case 6: {
                return DEFAULT_INSTANCE;

            }

            default:
            {
                return null;
            }
        }

    }

    public static ScaleListBuilder newBuilder() {
        return (ScaleListBuilder)DEFAULT_INSTANCE.j();
    }
}
