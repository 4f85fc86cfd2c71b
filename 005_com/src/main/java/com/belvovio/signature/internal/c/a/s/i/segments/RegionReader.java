/*
 * Reads two consecutive 32-bit integers, stored as first and second, into an IntPairData,
 * consuming 8 bytes with no range checks.
 */
package com.belvovio.signature.internal.c.a.s.i.segments;

import com.belvovio.signature.internal.c.a.s.i.brush.GraphicsElement;
import com.belvovio.signature.internal.c.a.s.i.brush.IntPairData;
import com.belvovio.signature.internal.io.file.BinaryReader;

public class RegionReader extends RecordParser {
  @Override
  public GraphicsElement read(final BinaryReader reader) {
    final IntPairData erd = new IntPairData();
    erd.setFirst(reader.readInt32());
    erd.setSecond(reader.readInt32());
    return erd;
  }
}
