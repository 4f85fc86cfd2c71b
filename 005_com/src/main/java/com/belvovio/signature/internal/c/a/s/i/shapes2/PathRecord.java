/*
 * Reads and writes record 0x005C, a path stored as a bounding rectangle, a point count, that many
 * 16-bit point pairs, then one type byte per point. PathRecordBase turns the two parallel arrays
 * into a shape.
 */
package com.belvovio.signature.internal.c.a.s.i.shapes2;

import java.awt.Point;
import java.io.IOException;

import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.io.BinaryIO;

public final class PathRecord extends PathRecordBase {
    @Override
    public void readBody(byte[] data, int offset, int size) throws MetafileException, IOException {
        bounds = BinaryIO.readRectangle(data, offset);
        offset += 4 * 4;

        final int count = BinaryIO.readInt(data, offset);
        offset += 4;

        // Each point costs 5 bytes after the 20-byte header: 4 for the short pair and 1 for its
        // type. With size 30, count 2 fits in the 10 remaining bytes and count 3 throws. The long
        // cast stops a huge count from overflowing the product.
        if (count < 0 || (long) count * 5 > size - 20) {
            throw new IOException("Error reading points");
        }

        types = new byte[count];
        points = new Point[count];

        for (int i = 0; i < count; i++) {
            points[i] = BinaryIO.readPointShort(data, offset);
            offset += 2 * 2;
        }

        // All type bytes come after all the points, so this second pass continues from where the
        // point loop stopped.
        for (int i = 0; i < count; i++) {
            types[i] = data[offset++];
        }
    }

    @Override
    public int getRecordNumber() {
        return 0x005C;
    }


    @Override
    public int getBodySize() {
        return 5 * 4 + (points == null ? 0 : points.length) * 2 * 2 + (points == null ? 0 : points.length);
    }

    @Override
    public int write(final byte[] target, int offset) {
        BinaryIO.writeRectangle(target, offset, bounds);
        offset += 4 * 4;

        final int count = points == null ? 0 : points.length;
        BinaryIO.writeInt(target, offset, count);
        offset += 4;

        for (int i = 0; i < count; i++) {
            BinaryIO.writePointShort(target, offset, points[i]);
            offset += 2 * 2;
        }

        for (int i = 0; i < count; i++) {
            target[offset++] = types[i];
        }

        return offset;
    }
}
