/*
 * Reads a header through EmfPlusTransformReader.readHeader, then five values into a Viewport in
 * order: left, top, width, height and reserved.
 */
package com.belvovio.signature.internal.c.a.s.i.readers;

import com.belvovio.signature.internal.c.a.s.i.drawing.Viewport;
import com.belvovio.signature.internal.io.file.BinaryReader;

public class EmfPlusDrawImageReader {
    public static Viewport readDrawImageRecord(BinaryReader reader) {
        Viewport draw = new Viewport();

        draw.setHeader(EmfPlusTransformReader.readHeader(reader));

        draw.setLeft(reader.readInt());

        draw.setTop(reader.readInt());

        // Only the width goes through Cell.readInt, on the same reader, and the next value read
        // after it is the height.
        draw.setWidth(Cell.readInt(reader));

        draw.setHeight(reader.readInt());

        draw.setReserved(reader.readInt());

        return draw;
    }
}
