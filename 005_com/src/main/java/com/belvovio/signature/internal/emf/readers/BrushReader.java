/*
 * Builds a brush from the reader's current position as a 32-bit style, then a color decoded by
 * ColorReader, then a 32-bit hatch, so the setter order mirrors the stream layout and cannot be
 * rearranged.
 */
package com.belvovio.signature.internal.emf.readers;

import com.belvovio.signature.internal.bundled.graphics.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.ColorReader;
import com.belvovio.signature.internal.fileformats.emf.objects.BrushObject;

public class BrushReader {
    public static BrushObject readBrush(BinaryReader binaryReader) {
        BrushObject br = new BrushObject();
        br.setBrushStyle(binaryReader.readInt32());
        br.setArgb32ColorRef(ColorReader.readArgbColor(binaryReader));
        br.setBrushHatch(binaryReader.readInt32());
        return br;
    }
}
