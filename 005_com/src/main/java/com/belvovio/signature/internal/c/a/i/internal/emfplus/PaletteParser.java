/*
 * Reads a palette: a 32-bit style flags value, then an entry count followed by that many 32-bit
 * ARGB entries.
 */
package com.belvovio.signature.internal.c.a.i.internal.emfplus;

import com.belvovio.signature.internal.common.drawing.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.common.drawing.imaging.fileformats.emf.emfplus.objects.PaletteObject;

/**
 * Parser of palette object.
 */
public class PaletteParser {
    public static PaletteObject readPalette(BinaryReader reader) {
        PaletteObject palette = new PaletteObject();
        palette.setPaletteStyleFlags(reader.readInt());
        // The count is read before readIntArray runs, because arguments are evaluated left to
        // right. A count of 0 reads no entries.
        palette.setArgb32Entries(PrimitiveReader.readIntArray(reader.readInt(), reader));
        return palette;
    }
}
