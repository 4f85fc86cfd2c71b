/*
 * Reads every byte from the current position to the end of the stream into a CompressedImageData,
 * so anything after it in the same stream is consumed as well.
 */
package com.belvovio.signature.internal.c.a.s.i.segments;

import com.belvovio.signature.internal.c.a.s.i.brush.CompressedImageData;
import com.belvovio.signature.internal.c.a.s.i.brush.GraphicsElement;
import com.belvovio.signature.internal.io.file.BinaryReader;

public class TrailingBytesReader extends RecordParser {

  /**
   * Read all bytes remaining in the stream as image data
   *
   * @param reader file reader
   *
   * @return new GraphicsElement
   */
  @Override
  public GraphicsElement read(final BinaryReader reader) {
      final CompressedImageData imageRecord = new CompressedImageData();

      // Read object record data
      long position = reader.getBaseStream().getPosition();
      // At the end of the stream the requested length is zero.
      imageRecord.setData(reader.readBytes((int) (reader.getBaseStream().getLength() - position)));
      return imageRecord;
  }
}
