/*
 * Reads a hatch style word and then two colors, each through RectangleReader.
 */
package com.belvovio.signature.internal.c.a.s.i.segments;

import com.belvovio.signature.internal.c.a.s.i.brush.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.brush.GraphicsElement;
import com.belvovio.signature.internal.c.a.s.i.brush.HatchBrushData;
import com.belvovio.signature.internal.io.file.BinaryReader;

// Read hatch brush data
public class PairRecordParser extends RecordParser {

    public GraphicsElement parse(BinaryReader reader) {
        HatchBrushData hatch = new HatchBrushData();
        // The style is masked to an unsigned 32-bit value held in a long.
        hatch.setHatchStyle(reader.readUInt32() & 0xffffffffL);
        // The foreground color comes first in the stream, so swapping these two lines would swap
        // the colors.
        hatch.setForeColor((ArgbColor) new RectangleReader().read(reader));
        hatch.setBackColor((ArgbColor) new RectangleReader().read(reader));

        return hatch;
    }
}
