/*
 * Reads the optional part of a pen, where a bit mask chosen by the caller decides which fields are
 * present in the stream. The mask is fixed at construction, and each set bit consumes its field in
 * ascending bit order, so a single wrong bit shifts every later read.
 */
package com.belvovio.signature.internal.c.a.i.internal.emfplus;

import com.belvovio.signature.internal.vendor.graphics.imaging.fileformats.emf.emfplus.objects.PenOptions;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.io.BinaryReader;

public class PenOptionsReader {
    /**
     * Pen data flags from the enclosing pen, and bits above 0x1000 are never tested.
     */
    private final int flags;

    public PenOptionsReader(int flags) {
        this.flags = flags;
    }

    /**
     * Fields whose bit is clear are neither read nor set, and a mask of zero consumes nothing.
     * Example: mask 0x6 reads two 32-bit integers, the start cap and then the end cap.
     */
    public PenOptions ReadPenOptions(BinaryReader reader) {
        PenOptions options = new PenOptions();
        // each set bit of the pen data flags announces one optional field, read in bit order
        if ((flags & 1) > 0) {
            options.setBounds(RectangleReader.ReadRectangle(reader));
        }
        if ((flags & 2) > 0) {
            options.setStartCap(reader.readInt32());
        }
        if ((flags & 4) > 0) {
            options.setEndCap(reader.readInt32());
        }
        if ((flags & 8) > 0) {
            options.setJoin(reader.readInt32());
        }
        if ((flags & 0x10) > 0) {
            // The miter limit is read as a 32-bit integer, while the dash offset below is read as
            // a 32-bit float.
            options.setMiterLimit(reader.readInt32());
        }
        if ((flags & 0x20) > 0) {
            options.setLineStyle(reader.readInt32());
        }
        if ((flags & 0x40) > 0) {
            options.setDashedLineCapType(reader.readInt32());
        }
        if ((flags & 0x80) > 0) {
            options.setDashOffset(reader.readSingle());
        }
        if ((flags & 0x100) > 0) {
            // The dashed line, compound line, cap path and sized object have variable length. Each
            // is handed to its own parser, which decides how many bytes it takes.
            options.setDashedLine(DashedLineParser.ReadDashedLine(reader));
        }
        if ((flags & 0x200) > 0) {
            options.setPenAlignment(reader.readInt32());
        }
        if ((flags & 0x400) > 0) {
            options.setCompoundLine(CompoundLineReader.ReadCompoundLine(reader));
        }
        if ((flags & 0x800) > 0) {
            options.setCapPath(CapPathParser.ReadCapPath(reader));
        }
        if ((flags & 0x1000) > 0) {
            options.setSizedObject(SizedObjectParser.readSizedObject(reader));
        }
        return options;
    }
}
