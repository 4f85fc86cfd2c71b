/*
 * Builds a FillRecord from a flag mask. Bit 2 adds a color, and bits 4, 8 and 16 together choose
 * which of two sample slots get a block or pen record.
 */
package com.belvovio.signature.internal.c.a.s.i.readers;

import com.belvovio.signature.internal.c.a.s.i.drawing.FillRecord;
import com.belvovio.signature.internal.c.a.s.i.drawing.Samples;
import com.belvovio.signature.internal.io.file.BinaryReader;

class FillRecordReader {
    private final int flags;

    public FillRecordReader(int flags) {
        this.flags = flags;
    }

    public final FillRecord read(BinaryReader reader) {
        FillRecord fill = new FillRecord();

        if ((this.flags & 2) > 0) {
            fill.setMatrix(ColorReader.readColor(reader));
        }

        // Both slots always exist, and unread slots stay null. With 4 clear, setting 8 and 16
        // gives two pens and 8 alone gives a pen in slot 1. With 4 set and 8 clear, slot 0 gets a
        // block, or a pen if 16 is set. For flags 26 (16+8+2), the color and two pens are read.
        Samples[] fills = new Samples[2];

        if ((this.flags & 4) == 0) {
            if ((this.flags & 8) == 0) {
                if ((this.flags & 16) == 0) {
                }

            } else if ((this.flags & 16) == 0) {
                fills[1] = EmfPlusPenReader.readPenRecord(reader);
            } else {
                fills[0] = EmfPlusPenReader.readPenRecord(reader);
                fills[1] = EmfPlusPenReader.readPenRecord(reader);
            }

        } else if ((this.flags & 8) == 0) {
            if ((this.flags & 16) == 0) {
                fills[0] = BlockFactory.readBlock(reader);
            } else {
                fills[0] = EmfPlusPenReader.readPenRecord(reader);
            }

        }

        fill.setFills(fills);

        return fill;
    }
}
