/*
 * Reads a hatch brush: a hatch style, then a foreground colour and a background colour as 32-bit
 * ARGB values, in that order.
 */
package com.belvovio.signature.internal.c.a.i.internal.emfplus;

import com.belvovio.signature.internal.common.drawing.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.common.drawing.imaging.fileformats.emf.emfplus.objects.HatchBrushObject;

/**
 * Parser of hatch brush object.
 */
public class HatchBrushParser {
    public static HatchBrushObject readHatchBrush(BinaryReader reader) {
        HatchBrushObject brush = new HatchBrushObject();
        brush.setHatchStyle(reader.readInt());
        // The colours are read through PrimitiveReader rather than directly from the reader. The
        // foreground colour has to come before the background colour.
        brush.setForeArgb32Color(PrimitiveReader.readInt(reader));
        brush.setBackArgb32Color(PrimitiveReader.readInt(reader));
        return brush;
    }
}
