/*
 * Reads rectangles stored as four signed 16-bit integers, eight bytes each, widening every value
 * to float.
 */
package com.belvovio.signature.internal.c.a.i.internal.emfplus;

import com.belvovio.signature.internal.drawing.RectangleF;
import com.belvovio.signature.internal.environment.ArrayFactory;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.types.TypeHelper;

public class ShortRectangleReader {
    /**
     * The four values go to the RectangleF constructor in the order they appear in the stream.
     */
    public static RectangleF ReadShortRectangle(BinaryReader reader) {
        return new RectangleF(reader.readInt16(), reader.readInt16(), reader.readInt16(), reader.readInt16());
    }

    /**
     * The array is allocated with the requested length and filled in stream order, so a length of
     * 0 reads nothing and returns an empty array.
     */
    public static RectangleF[] ReadShortRectangles(int length, BinaryReader reader) {
        RectangleF[] rectangles = (RectangleF[]) ArrayFactory.ensure(ArrayFactory.create(TypeHelper.arrayTypeOf(RectangleF.class), length));
        for (int i = 0; i < rectangles.length; i++) {
            rectangles[i] = new RectangleF(reader.readInt16(), reader.readInt16(), reader.readInt16(), reader.readInt16());
        }
        return rectangles;
    }
}
