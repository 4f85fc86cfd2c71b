/*
 * Reads a count-prefixed float array into a CompoundLineData element and rejects counts that the
 * rest of the stream cannot hold.
 */
package com.belvovio.signature.internal.c.a.s.i.segments;

import com.belvovio.signature.internal.c.a.s.i.brush.CompoundLineData;
import com.belvovio.signature.internal.c.a.s.i.brush.GraphicsElement;
import com.belvovio.signature.internal.c.a.s.i.metafile.exception.RecordSizeException;
import com.belvovio.signature.internal.c.a.s.i.records.PrimitiveArrays;
import com.belvovio.signature.internal.io.file.BinaryReader;

public class MatrixReader extends RecordParser {

  /**
   * Read a sized float array record
   *
   * @param reader file reader
   *
   * @return new GraphicsElement
   */
  @Override
  public GraphicsElement read(final BinaryReader reader) {
    final CompoundLineData matrixRecord = new CompoundLineData();

    // Read the value count, then the values
    matrixRecord.setSize(reader.readInt32());
    long remaining = reader.getBaseStream().getLength() - reader.getBaseStream().getPosition();
    // Each float takes 4 bytes, and the product is computed as a long so a huge count cannot
    // overflow. For example, a count of 3 needs 12 bytes; a negative count is rejected outright.
    if (matrixRecord.getSize() < 0 || (long) matrixRecord.getSize() * 4L > remaining) {
      throw new RecordSizeException("Value count exceeds the remaining stream length.");
    }
    matrixRecord.setValues(PrimitiveArrays.readFloats(matrixRecord.getSize(), reader));

    return matrixRecord;
  }
}
