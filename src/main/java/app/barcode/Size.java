/*
 * Holds an integer width and height, each guarded by its own presence bit. The static setters
 * write directly into a given instance, and SizeBuilder calls them on the message it holds. E
 * answers runtime requests and memoizes an initialization byte that starts at 2. A shared default
 * instance is built at class load.
 */
package app.barcode;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.a0_2;

import protobuf.MessageOrBuilder;

public final class Size extends a0_2 implements MessageOrBuilder {
    private int presenceBits;
    private int width;
    private int height;
    private static final Size DEFAULT_INSTANCE;
    private byte memoizedIsInitialized;

    public Size() {
        this.memoizedIsInitialized = 2;
    }

    public static SizeBuilder newBuilder() {
        // Casts the result of the default instance's j() to SizeBuilder. The cast throws
        // ClassCastException if that call returns any other type.
        return (SizeBuilder) DEFAULT_INSTANCE.j();
    }

    public static Size getDefaultInstance() {
        return Size.DEFAULT_INSTANCE;
    }


    public final int getWidth() {
        return this.width;
    }

    public final int getHeight() {
        return this.height;
    }


    // Runtime hook: memoized state, message schema, new instance, new builder or default instance.
    @Override
    public final Object E(final int n, final Object o, final Object o2) {
        switch (n - 1) {
            default: {
                // Any n without a case, such as 2, sets the byte to 0 for a null o and to 1
                // otherwise.
                this.memoizedIsInitialized = ((o == null) ? (byte)0 : 1);
                return null;
            }
            case 4: {
                return new SizeBuilder(null);
            }
            case 3: {
                return new Size();
            }
            case 0: {
                return this.memoizedIsInitialized;
            }
            case 2: {
                return a0_2.v(Size.DEFAULT_INSTANCE, "", new Object[] { "", "", "" });
            }
            case 5: {
                return Size.DEFAULT_INSTANCE;
            }
        }
    }

    public static void setWidth(final Size size, final int width) {
        // Sets bit 0x1 before storing the width. Calling setWidth and then setHeight leaves
        // presenceBits at 0x3, and repeating a call keeps the bit set and overwrites the value.
        size.presenceBits |= 0x1;
        size.width = width;
    }

    public static void setHeight(final Size size, final int height) {
        // Uses bit 0x2, so height presence is independent of width presence.
        size.presenceBits |= 0x2;
        size.height = height;
    }

    static {
        a0_2.y(Size.class, DEFAULT_INSTANCE = new Size());
    }

}
