/*
 * Reads a geometric pen's fixed fields in stream order, then a 32-bit count of style entries
 * followed by that many 32-bit entries.
 */
package com.belvovio.signature.internal.emf.readers;

import java.util.Arrays;

import com.belvovio.signature.internal.bundled.graphics.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.ColorReader;
import com.belvovio.signature.internal.fileformats.emf.objects.GeometricPenObject;

public class PenReader {
    public static GeometricPenObject readPen(BinaryReader binaryReader) {
        GeometricPenObject pen = new GeometricPenObject();
        pen.setPenStyle(binaryReader.readInt32());
        pen.setWidth(binaryReader.readInt32());
        pen.setBrushStyle(binaryReader.readInt32());
        pen.setArgb32ColorRef(ColorReader.readArgbColor(binaryReader));
        pen.setBrushHatch(binaryReader.readInt32());
        int styleEntryCount = binaryReader.readInt32();
        // With a count of zero or less, no entries are read and setStyleEntry is never called.
        if (styleEntryCount > 0) {
            // Capacity starts at no more than 1024 and doubles, capped at the count, so a large
            // declared count is not allocated before its entries are read; for 3000 the array
            // grows from 1024 to 2048 to 3000.
            int[] styleEntries = new int[Math.min(styleEntryCount, 1024)];
            for (int n = 0; n < styleEntryCount; n++) {
                if (n == styleEntries.length) {
                    styleEntries = Arrays.copyOf(styleEntries, (int) Math.min((long) styleEntryCount, (long) n * 2));
                }
                styleEntries[n] = binaryReader.readInt32();
            }
            pen.setStyleEntry(styleEntries);
        }
        return pen;
    }
}
