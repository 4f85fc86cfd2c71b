/*
 * Reads the optional parts of a linear gradient brush, chosen by that brush's data flags. Bit 0x02
 * adds a rectangle first. Bits 0x04, 0x08 and 0x10 together decide whether to read a blend or
 * blend factors, and which of two slots they fill. The result is a two-element array, or null when
 * nothing was read.
 */
package com.belvovio.signature.internal.c.a.i.internal.emfplus;

import com.belvovio.signature.internal.common.drawing.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.common.drawing.imaging.fileformats.emf.emfplus.objects.BlendBase;
import com.belvovio.signature.internal.common.drawing.imaging.fileformats.emf.emfplus.objects.GradientOptionsObject;

/**
 * Gradient options parser.
 */
public class GradientOptionsParser {
    /**
     * The brush data flags, taken from LinearGradientBrushParser; they decide which blocks are
     * present and in what order.
     */
    private final int flags;

    public GradientOptionsParser(int flags) {
        this.flags = flags;
    }

    public GradientOptionsObject readGradientOptions(BinaryReader reader) {
        GradientOptionsObject options = new GradientOptionsObject();
        // The rectangle always comes before any blend data in the stream.
        if ((flags & 0x02) > 0) options.setRectangle(RectangleReader.readRectangle(reader));
        // Slot 0 and slot 1 hold up to two blend blocks, filled in stream order.
        BlendBase[] groupedFactors = new BlendBase[2];
        // With 0x04 clear: flags 0x10 give factors in slot 1 only, flags 0x08 give factors in slot
        // 1, and flags 0x18 give factors in slots 0 and then 1. With 0x04 clear and neither 0x08
        // nor 0x10 set, nothing is read.
        if ((flags & 0x04) == 0) {
            if ((flags & 0x08) == 0) {
                if ((flags & 0x10) != 0) {
                    groupedFactors[1] = BlendFactorsReader.readBlendFactors(reader);
                }
            } else {
                if ((flags & 0x10) == 0) {
                    groupedFactors[1] = BlendFactorsReader.readBlendFactors(reader);
                } else {
                    groupedFactors[0] = BlendFactorsReader.readBlendFactors(reader);
                    groupedFactors[1] = BlendFactorsReader.readBlendFactors(reader);
                }
            }
        } else {
            if ((flags & 0x08) == 0) {
                if ((flags & 0x10) == 0) {
                    groupedFactors[0] = BlendReader.readBlend(reader);
                } else {
                    groupedFactors[0] = BlendFactorsReader.readBlendFactors(reader);
                }
            }
        }
        // A pair of empty slots becomes null, so callers never see an array that holds only nulls.
        options.setBlends((groupedFactors[0] == null) && (groupedFactors[1] == null) ? null : groupedFactors);
        return options;
    }
}
