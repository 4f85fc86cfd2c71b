/*
 * Reads an extended pen as a 32-bit style, then a point decoded by PointReader, then a color from
 * ColorReader, consuming them in that order from the reader's current position.
 */
package com.belvovio.signature.internal.emf.readers;

import com.belvovio.signature.internal.bundled.graphics.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.ColorReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.PointReader;
import com.belvovio.signature.internal.fileformats.emf.objects.ExtPenObject;

public class ExtPenReader {
    public static ExtPenObject readExtPen(BinaryReader binaryReader) {
        ExtPenObject extPenObject = new ExtPenObject();
        extPenObject.setPenStyle(binaryReader.readInt32());
        // The point's value is handed to copyStyleInfoTo rather than stored through a setter.
        extPenObject.copyStyleInfoTo(PointReader.readPoint(binaryReader).getPoint());
        extPenObject.setArgb32ColorRef(ColorReader.readArgbColor(binaryReader));
        return extPenObject;
    }
}
