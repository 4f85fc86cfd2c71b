/*
 * Reads one record into a FontInfo in fixed stream order: a header through
 * EmfPlusTransformReader.readHeader, a float size, four ints (weight, stretch, align, style), and
 * then a name string.
 */
package com.belvovio.signature.internal.c.a.s.i.readers;

import com.belvovio.signature.internal.c.a.s.i.readers3.ArrayReader;
import com.belvovio.signature.internal.c.a.s.i.drawing.FontInfo;
import com.belvovio.signature.internal.io.file.BinaryReader;

public class EmfPlusBrushReader {
    public static FontInfo readBrushRecord(BinaryReader reader) {
        FontInfo brush = new FontInfo();
        
        brush.setHeader(EmfPlusTransformReader.readHeader(reader));
        
        brush.setSize(reader.readFloat());
        
        brush.setWeight(reader.readInt());
        
        brush.setStretch(reader.readInt());
        
        brush.setAlign(reader.readInt());
        
        brush.setStyle(reader.readInt());
        
        // The style int read just before is passed as the first argument of
        // ArrayReader.readString, so it must be set before this line.
        brush.setName(ArrayReader.readString(brush.getStyle(), reader));
        
        return brush;
    }
}
