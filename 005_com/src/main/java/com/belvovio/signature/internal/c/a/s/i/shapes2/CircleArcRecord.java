/*
 * Handles record 41, a circular arc given by a center point, an integer radius and float start and
 * sweep angles. It is read and written as a fixed 20-byte body and stroked as an open arc.
 */
package com.belvovio.signature.internal.c.a.s.i.shapes2;

import java.awt.Point;
import java.awt.geom.Arc2D;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.io.BinaryIO;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import com.belvovio.signature.internal.c.a.s.i.fq.Record;
import com.belvovio.signature.internal.c.a.s.i.graphics.EmfRenderer;

public final class CircleArcRecord extends Record {
    Point center;

    int radius;

    float startAngle;

    float sweepAngle;

    @Override
    public void readBody(byte[] data, int offset, int size) throws MetafileException, IOException {
        center = BinaryIO.readPoint(data, offset);
        offset += 2 * 4;

        radius = BinaryIO.readInt(data, offset);
        offset += 4;

        // Both angles are read as little-endian floats through an 8-byte ByteBuffer window.
        final ByteBuffer buffer = ByteBuffer.wrap(data, offset, 8).order(ByteOrder.LITTLE_ENDIAN);
        startAngle = buffer.getFloat();
        sweepAngle = buffer.getFloat();
    }

    @Override
    public int getRecordNumber() {
        return 41;
    }

    @Override
    public int getBodySize() {
        // 8 bytes of point, 4 of radius and 8 of angles; this must match the bytes that readBody
        // and write use.
        return 2 * 4 + 4 + 2 * 4;
    }

    @Override
    public int write(byte[] target, int offset) {
        BinaryIO.writePoint(target, offset, center);
        offset += 2 * 4;

        BinaryIO.writeInt(target, offset, radius);
        offset += 4;

        final ByteBuffer buffer = ByteBuffer.wrap(target, offset, 8).order(ByteOrder.LITTLE_ENDIAN);
        buffer.putFloat(startAngle);
        buffer.putFloat(sweepAngle);
        offset += 2 * 4;

        return offset;
    }

    @Override
    public void processRecord(EmfRenderer renderer, Metafile metafile, int size) throws MetafileException {
        // The bounding square comes from the center and radius. Center (10, 20) with radius 5
        // gives x 5, y 15, width and height 10. Arc2D takes the angles in degrees, and OPEN adds
        // no chord.
        final Arc2D.Float arc = new Arc2D.Float(center.x - radius, center.y - radius, radius * 2, radius * 2, startAngle, sweepAngle, Arc2D.OPEN);

        renderer.drawShape(arc);
    }
}
