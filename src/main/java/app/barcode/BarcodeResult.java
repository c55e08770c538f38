/*
 * Holds a k_2 metadata reference, three strings and four ProtobufList fields. The strings start
 * empty and the lists come from a0_2.s(). The list getters return the fields' own list objects, so
 * callers see the stored lists directly. getMetadata falls back to k_2.G() when no metadata is
 * stored. E dispatches runtime requests and keeps a memoized byte: its default branch sets the
 * byte from o, and case 0 reports it.
 */
package app.barcode;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.a0_2;

import java.util.List;

import protobuf.MessageOrBuilder;
import protobuf.ProtobufList;

public final class BarcodeResult extends a0_2 implements MessageOrBuilder {
  private int presenceBits;
  private com.google.android.gms.internal.mlkit_vision_barcode_bundled.k_2 metadata;
  private String displayValue;
  private String rawValue;
  private ProtobufList lines;
  private ProtobufList labels;
  private ProtobufList symbols;
  private ProtobufList cornerPoints;
  private String title;
  private static final BarcodeResult DEFAULT_INSTANCE;
  private byte memoizedIsInitialized;

  public BarcodeResult() {
    // Starts at 2, which E's default branch never writes, so reading 2 means no value has been
    // recorded yet.
    this.memoizedIsInitialized = 2;
    this.displayValue = "";
    this.rawValue = "";
    this.lines = a0_2.s();
    this.labels = a0_2.s();
    this.symbols = a0_2.s();
    this.cornerPoints = a0_2.s();
    this.title = "";
  }

  public final com.google.android.gms.internal.mlkit_vision_barcode_bundled.k_2 getMetadata() {
    com.google.android.gms.internal.mlkit_vision_barcode_bundled.k_2 value = this.metadata;
    if (value == null) {
      value = com.google.android.gms.internal.mlkit_vision_barcode_bundled.k_2.G();
    }
    return value;
  }

  public static BarcodeResult getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Returns the identical shared DEFAULT_INSTANCE that getDefaultInstance returns, not a new
   * object.
   */
  public static BarcodeResult getDefaultInstanceCopy() {
    return DEFAULT_INSTANCE;
  }


  public final String getDisplayValue() {
    return this.displayValue;
  }

  public final String getRawValue() {
    return this.rawValue;
  }

  public final List getCornerPoints() {
    return this.cornerPoints;
  }

  public final List getLabels() {
    return this.labels;
  }

  public final List getLines() {
    return this.lines;
  }

  public final List getSymbols() {
    return this.symbols;
  }


  // Runtime hook: memoized state, message schema, new instance, new builder or default instance.
  @Override
  public final Object E(final int n, final Object o, final Object o2) {
    // Subtracts one from n, so E(5, …) reaches case 4 and returns a new BarcodeResultBuilder. For
    // example, E(2, null, x) falls to default, stores 0 and returns null.
    switch (n - 1) {
      default: {
        this.memoizedIsInitialized = ((o == null) ? (byte) 0 : 1);
        return null;
      }
      case 4: {
        return new BarcodeResultBuilder(null);
      }
      case 3: {
        return new BarcodeResult();
      }
      case 0: {
        return this.memoizedIsInitialized;
      }
      case 2: {
        // Passes the default instance and an array that holds strings and the class objects l_2,
        // BarcodeOutline and j_2 to a0_2.v, in that slot order.
        return a0_2.v(BarcodeResult.DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", com.google.android.gms.internal.mlkit_vision_barcode_bundled.l_2.class, "", BarcodeOutline.class, "", "", com.google.android.gms.internal.mlkit_vision_barcode_bundled.j_2.class, ""});
      }
      case 5: {
        return BarcodeResult.DEFAULT_INSTANCE;
      }
    }
  }

  static {
    // DEFAULT_INSTANCE is assigned during argument evaluation, before a0_2.y runs.
    a0_2.y(BarcodeResult.class, DEFAULT_INSTANCE = new BarcodeResult());
  }
}
