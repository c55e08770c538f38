/*
 * Turns one metadata buffer into a Metadata object holding a single EventMessage. decode wraps the
 * buffer's bytes, and readEventMessage reads them in a fixed order: two null-terminated strings,
 * two longs, then the rest as the payload.
 */
package app.emsg;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.emsg.EventMessage;

import java.nio.ByteBuffer;
import java.util.Arrays;

import com.google.android.exoplayer2.metadata.MetadataInputBuffer;
import com.google.android.exoplayer2.metadata.SimpleMetadataDecoder;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.ParsableByteArray;

/**
 * Decodes event messages ("emsg") from a metadata buffer.
 */
public final class EventMessageDecoder extends SimpleMetadataDecoder {

  @Override
  public Metadata decode(MetadataInputBuffer inputBuffer, ByteBuffer buffer) {
    // Wraps the backing array from index 0 up to limit, so the buffer must be array-backed, or
    // array() throws.
    ParsableByteArray emsgData = new ParsableByteArray(buffer.array(), buffer.limit());
    return new Metadata(readEventMessage(emsgData));
  }

  public EventMessage readEventMessage(ParsableByteArray emsgData) {
    // checkNotNull throws when readNullTerminatedString returns null, so a missing string stops
    // decoding instead of producing a null field.
    String schemeIdUri = Assertions.checkNotNull(emsgData.readNullTerminatedString());
    String value = Assertions.checkNotNull(emsgData.readNullTerminatedString());
    // Each readLong consumes eight big-endian bytes, so the two longs take 16 bytes after the
    // strings.
    long timescale = emsgData.readLong();
    long presentationTimeUs = emsgData.readLong();
    // Everything from the current position to the limit becomes data, copied into a new array;
    // with no bytes left, data is empty.
    byte[] data =
        Arrays.copyOfRange(emsgData.getData(), emsgData.getPosition(), emsgData.limit());
    return new EventMessage(schemeIdUri, value, timescale, presentationTimeUs, data);
  }

}
