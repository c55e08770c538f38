/*
 * Holds a two-dimensional point as two doubles. Both are 0.0 until set through the a0_2 base,
 * since nothing in this class writes them. E serves runtime requests with the n minus one mapping
 * and memoizes an initialization byte. A shared default instance is registered at class load.
 */
package app.barcode;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.a0_2;

import protobuf.MessageOrBuilder;

public final class Point2 extends a0_2 implements MessageOrBuilder {
    private int presenceBits;
    private double x;
    private double y;
    private static final Point2 DEFAULT_INSTANCE;
    private byte memoizedIsInitialized;

    public Point2() {
        // Starts at 2 so that a read through E(1, …) can tell "not yet recorded" apart from the 0
        // or 1 that the default branch stores.
        this.memoizedIsInitialized = 2;
    }

    public static Point2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the same shared object as getDefaultInstance; no copy is made.
     */
    public static Point2 getDefaultInstanceCopy() {
        return DEFAULT_INSTANCE;
    }

    public final double getX() {
        return this.x;
    }

    public final double getY() {
        return this.y;
    }


    // Runtime hook: memoized state, message schema, new instance, new builder or default instance.
    @Override
    public final Object E(final int n, final Object o, final Object o2) {
        switch (n - 1) {
            default: {
                // Any n without a case, such as 2, stores 0 when o is null and 1 otherwise.
                this.memoizedIsInitialized = ((o == null) ? (byte)0 : 1);
                return null;
            }
            case 4: {
                // The paired builder is PointBuilder, constructed with a null marker that its
                // constructor ignores.
                return new PointBuilder(null);
            }
            case 3: {
                return new Point2();
            }
            case 0: {
                return this.memoizedIsInitialized;
            }
            case 2: {
                return a0_2.v(Point2.DEFAULT_INSTANCE, "", new Object[] { "", "", "" });
            }
            case 5: {
                return Point2.DEFAULT_INSTANCE;
            }
        }
    }

    static {
        a0_2.y(Point2.class, DEFAULT_INSTANCE = new Point2());
    }
}
