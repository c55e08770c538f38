/*
 * Holds a raw value string and a display value string, both starting empty, plus a memoized
 * initialization byte that starts at 2. E switches on n itself rather than n minus one, so its
 * case numbers are one higher than in the sibling types, while the meanings match.
 */
package app.barcode;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.a0_2;

import protobuf.MessageOrBuilder;

public final class BarcodeText extends a0_2 implements MessageOrBuilder {
  private int presenceBits;
  private String rawValue;
  private String displayValue;
  private static final BarcodeText DEFAULT_INSTANCE;
  private byte memoizedIsInitialized = 2;

  public BarcodeText() {
    this.rawValue = "";
    this.displayValue = "";
  }

  public static BarcodeText getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static BarcodeText getDefaultInstanceCopy() {
    return DEFAULT_INSTANCE;
  }

  public final String getRawValue() {
    return this.rawValue;
  }

  public final String getDisplayValue() {
    return this.displayValue;
  }


  // Runtime hook: memoized state, message schema, new instance, new builder or default instance.
  @Override
  public final Object E(final int n, final Object o, final Object o2) {
    // Handles n = 1, 3, 4, 5 and 6. Any other n, for example 2, records 0 when o is null and 1
    // otherwise, then returns null. A later E(1, …) returns that stored byte.
    switch (n) {
      case 1:
        return this.memoizedIsInitialized;
      case 3:
        return a0_2.v(BarcodeText.DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
      case 4:
        return new BarcodeText();
      case 5:
        // The builder type paired with this message is BarcodeRectBuilder, whose constructor
        // ignores the null marker.
        return new BarcodeRectBuilder(null);
      case 6:
        return BarcodeText.DEFAULT_INSTANCE;
      default:
        this.memoizedIsInitialized = (byte) ((o == null) ? 0 : 1);
        return null;
    }
  }

  static {
    a0_2.y(BarcodeText.class, DEFAULT_INSTANCE = new BarcodeText());
  }
}
