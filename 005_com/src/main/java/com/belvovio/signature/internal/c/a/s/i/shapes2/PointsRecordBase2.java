/*
 * Shared body for records made of a bounding rectangle, a point count and that many points stored
 * as pairs of 32-bit values. Subclasses add the record number and the drawing call, and readBody
 * must run before they use points.
 */
package com.belvovio.signature.internal.c.a.s.i.shapes2;

import java.awt.Point;
import java.awt.Rectangle;
import java.io.IOException;

import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.io.BinaryIO;
import com.belvovio.signature.internal.c.a.s.i.fq.Record;

public abstract class PointsRecordBase2 extends Record {
    Rectangle bounds;

    Point[] points;

    @Override
    public void readBody(byte[] data, int offset, int size) throws MetafileException, IOException {
        bounds = BinaryIO.readRectangle(data, offset);
        offset += 4 * 4;

        final int count = BinaryIO.readInt(data, offset);
        offset += 4;

        // Each point needs 8 bytes after the 20-byte header. With size 36, the 16 remaining bytes
        // admit up to 2 points, and count 3 throws. The long cast stops the product from
        // overflowing.
        if (count < 0 || (long) count * 8 > size - 20) {
            throw new IOException("Error reading points");
        }

        points = new Point[count];

        for (int i = 0; i < count; i++) {
            points[i] = BinaryIO.readPoint(data, offset);
            offset += 2 * 4;
        }
    }

    @Override
    public int getBodySize() {
        // A null points array counts as zero points, matching what write emits.
        return 4 * 4 + 4 + (points == null ? 0 : points.length) * 2 * 4;
    }

    @Override
    public int write(byte[] target, int offset) {
        // A null points array is written as count 0 with no point data, so the output still
        // matches getBodySize.
        final int count = points == null ? 0 : points.length;
        BinaryIO.writeRectangle(target, offset, bounds);
        offset += 4 * 4;

        BinaryIO.writeInt(target, offset, count);
        offset += 4;

        for (int i = 0; i < count; i++) {
            BinaryIO.writePoint(target, offset, points[i]);
            offset += 2 * 4;
        }

        return offset;
    }
}
