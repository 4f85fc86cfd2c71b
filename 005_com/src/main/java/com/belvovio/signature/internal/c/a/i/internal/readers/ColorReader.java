/*
 * Reads a four-byte colour as red, green and blue and then one ignored byte, and packs it into an
 * int with alpha fixed at 255.
 */
package com.belvovio.signature.internal.c.a.i.internal.readers;

import com.belvovio.signature.internal.shaded.vendor.imaging.internal.binary.BinaryReader;
import com.belvovio.signature.internal.shaded.vendor.imaging.internal.types.TypeHelper;

public class ColorReader {
    public static int readArgbColor(BinaryReader reader) {
        int red = TypeHelper.toInt(reader.readByte(), 6);
        int green = TypeHelper.toInt(reader.readByte(), 6);
        int blue = TypeHelper.toInt(reader.readByte(), 6);
        // The fourth byte is read only to advance the stream by one byte; its value is discarded.
        TypeHelper.toInt(reader.readByte(), 6);

        return (255 << 24) | (red << 16) | (green << 8) | blue;
    }
}
