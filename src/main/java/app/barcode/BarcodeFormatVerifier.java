/*
 * Accepts the int values 0, 1 and 2 and rejects every other value, including negatives. A single
 * stateless INSTANCE is created at class load and is passed in BarcodeList's schema array.
 */
package app.barcode;

import protobuf.EnumVerifier;

public final class BarcodeFormatVerifier implements EnumVerifier {
  public static final EnumVerifier INSTANCE;
  
  @Override
  public final boolean isValid(final int n) {
    final int barcodeFormat = n;
    // Each accepted value is tested on its own. For example, isValid(2) returns true, while
    // isValid(3) and isValid(-1) fall through to false.
    if (barcodeFormat == 0) {
      return true;
    }
    if (barcodeFormat == 1) {
      return true;
    }
    if (barcodeFormat == 2) {
      return true;
    }
    return false;
  }
  
  static {
    INSTANCE = new BarcodeFormatVerifier();
  }
}
