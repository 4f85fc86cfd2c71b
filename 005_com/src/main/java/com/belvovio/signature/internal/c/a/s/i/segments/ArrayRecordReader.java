/*
 * Builds a TabStopRanges element from counts held by the StringFormat given at construction. It
 * reads the tab stop floats first, then one CharacterRange per declared range through
 * PaletteSegmentFactory. Nothing in this record carries the counts, so they must already be set on
 * the format before read is called.
 */
package com.belvovio.signature.internal.c.a.s.i.segments;

import com.belvovio.signature.internal.c.a.s.i.brush.CharacterRange;
import com.belvovio.signature.internal.c.a.s.i.brush.GraphicsElement;
import com.belvovio.signature.internal.c.a.s.i.brush.StringFormat;
import com.belvovio.signature.internal.c.a.s.i.brush.TabStopRanges;
import com.belvovio.signature.internal.c.a.s.i.records.PrimitiveArrays;
import com.belvovio.signature.internal.io.file.BinaryReader;

public class ArrayRecordReader extends RecordParser {
  /**
   * Supplies both counts; read here but never changed.
   */
  private final StringFormat source;

  public ArrayRecordReader(final StringFormat strFormat) {
    this.source = strFormat;
  }

  @Override
  public GraphicsElement read(final BinaryReader reader) {
    final TabStopRanges tabstopsRecord = new TabStopRanges();

    // Read Tab Stops
    if (this.source.getTabstopCount() > 0) {
      // A zero count skips the read, so the tab stops stay unset rather than becoming an empty
      // array.
      tabstopsRecord.setTabStops(PrimitiveArrays.readFloats(this.source.getTabstopCount(), reader));
    }

    // Read Char Ranges
    if (this.source.getRangeCount() > 0) {
      CharacterRange[] ranges = new CharacterRange[this.source.getRangeCount()];
      for (int i = 0; i < ranges.length; i++) {
        ranges[i] = (CharacterRange) new PaletteSegmentFactory().read(reader);
      }
      tabstopsRecord.setCharRanges(ranges);
    }

    return tabstopsRecord;
  }
}
