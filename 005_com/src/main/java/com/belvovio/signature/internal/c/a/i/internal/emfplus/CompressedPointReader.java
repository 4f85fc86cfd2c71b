/*
 * Decodes a run of delta-encoded path points in which each coordinate takes one or two bytes, so a
 * point occupies two to four bytes of the stream. X and y are decoded the same way. Each is added
 * to the matching coordinate of the point decoded just before it, so the list also serves as the
 * running position.
 */
package com.belvovio.signature.internal.c.a.i.internal.emfplus;

import com.belvovio.signature.internal.drawing.PointF;
import com.belvovio.signature.internal.environment.ArrayFactory;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.types.TypeHelper;

import java.util.ArrayList;
import java.util.List;

public class CompressedPointReader {
    /**
     * Throws on a negative count, while a count of zero reads nothing and returns an empty array.
     * The first point gets no offset, so it is measured from the origin.
     */
    public static PointF[] readCompressedPoints(int pathPointCount, BinaryReader reader) {
        if (pathPointCount < 0) {
            throw new IllegalArgumentException("pathPointCount");
        }
        List<PointF> points = new ArrayList<PointF>();
        for (int i = 0; i < pathPointCount; i++) {
            // high bit clear: one-byte value, added to the previous point's coordinate;
            // high bit set: signed 15-bit value spread over two bytes, added the same way
            float x;
            int temp = TypeHelper.decodeUnsigned(reader.readByte(), 6);
            if ((temp & 128) == 0) {
                x = TypeHelper.decodeSigned((byte) temp, 6);
            } else {
                int highByte = TypeHelper.decodeUnsigned(reader.readByte(), 6);
                // Joins the low seven bits of the first byte with the second byte into 15 bits. It
                // then shifts left by 17 and arithmetically right by 17 to sign-extend bit 14. For
                // bytes 0xFF, 0xFE this gives 0x7FFE, which becomes -2.
                x = ((((temp & 127) << 8) | highByte) << 17) >> 17;
            }
            if (i > 0) {
                // Index i - 1 is always the previous point, because exactly one point is added per
                // iteration.
                x += points.get(i - 1).getX();
            }
            float xf = x;

            temp = TypeHelper.decodeUnsigned(reader.readByte(), 6);
            float yf;
            if ((temp & 128) == 0) {
                yf = TypeHelper.decodeSigned((byte) temp, 6);
            } else {
                int highByte = TypeHelper.decodeUnsigned(reader.readByte(), 6);
                yf = ((((temp & 127) << 8) | highByte) << 17) >> 17;
            }
            if (i > 0) {
                yf += points.get(i - 1).getY();
            }
            points.add(new PointF(xf, yf));
        }
        return points.toArray(new PointF[points.size()]);
    }
}
