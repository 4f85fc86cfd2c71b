/*
 * Reads a 32-bit index followed by a path object parsed by ListRecordParser, and returns both in a
 * PathIndexData.
 */
package com.belvovio.signature.internal.c.a.s.i.segments;

import com.belvovio.signature.internal.c.a.s.i.brush.GraphicsElement;
import com.belvovio.signature.internal.c.a.s.i.brush.PathData;
import com.belvovio.signature.internal.c.a.s.i.brush.PathIndexData;
import com.belvovio.signature.internal.io.file.BinaryReader;

public class PathReader extends RecordParser {

  /**
   * Read path object record data
   *
   * @param reader file reader
   *
   * @return new GraphicsElement
   */
  @Override
  public GraphicsElement read(final BinaryReader reader) {
    final PathIndexData pathRecord = new PathIndexData();

    // Extract object data
    pathRecord.setIndex(reader.readInt32());
    // The index must be consumed first, because ListRecordParser starts reading where the index
    // ends.
    pathRecord.setPath((PathData) new ListRecordParser().read(reader));
    return pathRecord;
  }
}
