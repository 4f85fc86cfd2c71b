/*
 * Reads a palette as a 16-bit version, a 16-bit entry count, then that many 32-bit entries
 * converted to ARGB.
 */
package com.belvovio.signature.internal.emf.readers;

import com.belvovio.signature.internal.bundled.graphics.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.fileformats.emf.objects.PaletteObject;

public class PaletteReader {
    public static PaletteObject readPalette(BinaryReader binaryReader) {
        PaletteObject p = new PaletteObject();
        p.setVersion(binaryReader.readUInt16());
        // The count is read while the argument is evaluated, so it is consumed after the version
        // and before any entry.
        p.setPaletteArgb32Entries(readArgbEntries(binaryReader, binaryReader.readUInt16()));
        return p;
    }

    public static int[] readArgbEntries(BinaryReader binaryReader, int count) {
        int[] entries = new int[count];
        int entry;
        for (int i = 0; i < count; i++) {
            entry = binaryReader.readInt32();
            // swap the low and high color bytes and set full alpha
            entries[i] = 0xFF000000 | ((entry & 0xFF) << 16) | entry & 0xFF00 | ((entry >> 16) & 0xFF);
        }
        return entries;
    }
}
