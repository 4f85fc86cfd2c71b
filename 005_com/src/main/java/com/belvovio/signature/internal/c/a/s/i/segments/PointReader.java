/*
 * Reads two consecutive single-precision floats, stored as first and second, into a FloatPairData,
 * consuming 8 bytes.
 */
package com.belvovio.signature.internal.c.a.s.i.segments;

import com.belvovio.signature.internal.c.a.s.i.brush.FloatPairData;
import com.belvovio.signature.internal.c.a.s.i.brush.GraphicsElement;
import com.belvovio.signature.internal.io.file.BinaryReader;

public class PointReader extends RecordParser {
  @Override
  public GraphicsElement read(final BinaryReader reader) {
    final FloatPairData fpd = new FloatPairData();
    fpd.setFirst(reader.readSingle());
    fpd.setSecond(reader.readSingle());
    return fpd;
  }
}
