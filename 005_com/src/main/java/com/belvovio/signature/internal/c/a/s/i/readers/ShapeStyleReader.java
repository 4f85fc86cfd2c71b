/*
 * Reads a ShapeStyle whose optional color, samples and transform are each present only when the
 * matching bit of the caller's flags is set.
 */
package com.belvovio.signature.internal.c.a.s.i.readers;

import com.belvovio.signature.internal.c.a.s.i.drawing.Samples;
import com.belvovio.signature.internal.c.a.s.i.drawing.ShapeStyle;
import com.belvovio.signature.internal.io.file.BinaryReader;

class ShapeStyleReader {
    private final int flags;

    public ShapeStyleReader(int flags) {
        this.flags = flags;
    }

    public final ShapeStyle read(BinaryReader reader) {
        ShapeStyle style = new ShapeStyle();

        if ((this.flags & 2) == 2) {
            style.setMatrix(ColorReader.readColor(reader));
        }

        Samples samples = null;

        // Bits 4 and 8 are exclusive: 4 alone reads a block, 8 alone reads a pen, and both or
        // neither give null samples. Flags 70 (64+4+2) read a color, a block and a transform.
        if ((this.flags & 4) != 0 && (this.flags & 8) == 0) {
            samples = BlockFactory.readBlock(reader);
        } else if ((this.flags & 4) == 0 && (this.flags & 8) != 0) {
            samples = EmfPlusPenReader.readPenRecord(reader);
        }

        style.setSamples(samples);
        if ((this.flags & 64) == 64) {
            style.setTransform(MetaFactory.readTransform(reader));
        }

        return style;
    }
}
