/*
 * Decodes a bounding rectangle from two consecutive 32-bit integers, the first stored as the
 * upper-left value and the second as the lower-right, and leaves the reader eight bytes further
 * on.
 */
package com.belvovio.signature.internal.emf.readers;

import com.belvovio.signature.internal.bundled.graphics.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.fileformats.emf.objects.BoundingRectangle;

public class BoundingRectangleReader {
    public static BoundingRectangle readBoundingRectangle(BinaryReader binaryReader) {
        BoundingRectangle rect = new BoundingRectangle();
        rect.setUpperLeft(binaryReader.readInt32());
        rect.setLowerRight(binaryReader.readInt32());
        return rect;
    }
}
