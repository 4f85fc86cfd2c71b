/*
 * Reads a palette: a 32-bit flag word, an entry count, then that many colors through
 * OperandFactory.readColors.
 */
package com.belvovio.signature.internal.c.a.s.i.segments;

import com.belvovio.signature.internal.c.a.s.i.brush.GraphicsElement;
import com.belvovio.signature.internal.c.a.s.i.brush.PaletteData;
import com.belvovio.signature.internal.shaded.vendor.imaging.impl.parsing.OperandFactory;
import com.belvovio.signature.internal.io.file.BinaryReader;

public class BitmapRecordParser extends RecordParser {

    public GraphicsElement parse(BinaryReader reader) {
        PaletteData palette = new PaletteData();
        palette.setFlags(reader.readUInt32() & 0xffffffffL);
        // The count must be stored before the entries, because readColors is told how many colors
        // to consume.
        palette.setCount(reader.readUInt32());
        palette.setEntries(OperandFactory.readColors(palette.getCount(), reader));
        return palette;
    }
}
