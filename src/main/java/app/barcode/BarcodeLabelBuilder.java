/*
 * Builder whose constructor starts the z_2 base from BarcodeMetadata2's shared default instance;
 * the marker is ignored.
 */
package app.barcode;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z_2;

import protobuf.MessageOrBuilder;

public final class BarcodeLabelBuilder extends z_2 implements MessageOrBuilder {
  public BarcodeLabelBuilder(BuilderMarker marker) {
    super(BarcodeMetadata2.getDefaultInstance());
  }
}
