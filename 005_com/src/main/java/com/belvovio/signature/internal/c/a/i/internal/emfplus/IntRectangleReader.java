/*
 * Reads rectangles stored as four 32-bit floats, sixteen bytes each, either one at a time or as an
 * array of known length.
 */
package com.belvovio.signature.internal.c.a.i.internal.emfplus;

import com.belvovio.signature.internal.drawing.RectangleF;
import com.belvovio.signature.internal.environment.ArrayFactory;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.types.TypeHelper;

public class IntRectangleReader {
    /**
     * Each of the four values is read with readSingle and passed to the RectangleF constructor in
     * stream order.
     */
    public static RectangleF ReadIntRectangle(BinaryReader reader) {
        return new RectangleF(reader.readSingle(), reader.readSingle(), reader.readSingle(), reader.readSingle());
    }

    /**
     * Allocates an array of the given length, then reads one rectangle per slot. A length of 0
     * consumes no bytes and returns an empty array.
     */
    public static RectangleF[] ReadIntRectangles(int length, BinaryReader reader) {
        RectangleF[] rectangles = (RectangleF[]) ArrayFactory.ensure(ArrayFactory.create(TypeHelper.arrayTypeOf(RectangleF.class), length));
        for (int i = 0; i < rectangles.length; i++) {
            rectangles[i] = new RectangleF(reader.readSingle(), reader.readSingle(), reader.readSingle(), reader.readSingle());
        }
        return rectangles;
    }
}
