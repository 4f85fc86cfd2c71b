/*
 * Reads, sizes, writes and renders a record made of a bounding rectangle, a style value, two float
 * offsets and a counted list of ExtTextOutWRecord subpaths. Subclasses supply only the record
 * number and the closed flag. readBody and write walk the same layout: 16 bytes of rectangle, 4 of
 * style, 8 of floats, 4 of count, then each subpath in turn. A layout change must therefore be
 * made in readBody, getBodySize and write together. Rendering passes every subpath to drawGlyphs
 * along with the style and offsets.
 */
package com.belvovio.signature.internal.c.a.s.i.shapes2;

import java.awt.Rectangle;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.io.BinaryIO;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import com.belvovio.signature.internal.c.a.s.i.fq.Record;
import com.belvovio.signature.internal.c.a.s.i.graphics.EmfRenderer;
import com.belvovio.signature.internal.c.a.s.i.emfrecords.ExtTextOutWRecord;

public abstract class BezierGroupBase extends Record {

    Rectangle bounds;

    int style;

    float offsetX;

    float offsetY;

    ExtTextOutWRecord[] subpaths;

    @Override
    public void readBody(byte[] data, int offset, int size) throws MetafileException, IOException {
        bounds = BinaryIO.readRectangle(data, offset);
        offset += 4 * 4;

        style = BinaryIO.readInt(data, offset);
        offset += 4;

        // The two floats are read little-endian through a ByteBuffer window of exactly 8 bytes at
        // the current offset.
        final ByteBuffer buffer = ByteBuffer.wrap(data, offset, 8).order(ByteOrder.LITTLE_ENDIAN);
        offsetX = buffer.getFloat();
        offsetY = buffer.getFloat();
        offset += 2 * 4;

        final int subpathsCount = BinaryIO.readInt(data, offset);
        offset += 4;

        // A negative count makes this allocation throw NegativeArraySizeException; no other bound
        // on the count is checked here.
        subpaths = new ExtTextOutWRecord[subpathsCount];

        for (int i = 0; i < subpaths.length; i++) {
            subpaths[i] = new ExtTextOutWRecord();

            // Each subpath returns the number of bytes it consumed, and that moves the offset on
            // to the next subpath.
            offset += subpaths[i].readData(data, offset, -8, isClosed());
        }
    }

    @Override
    public int getBodySize() {
        int subpathsSize = 0;

        if (subpaths != null) {
            for (int i = 0; i < subpaths.length; i++) {
                // Each subpath's size is computed from the closed flag and the running total so
                // far.
                subpathsSize += subpaths[i].computeSize(isClosed(), subpathsSize);
            }
        }

        return 4 * 4 + 4 + 2 * 4 + 4 + subpathsSize;
    }

    @Override
    public int write(byte[] target, int offset) {
        // startOffset lies 8 bytes before the body start, so offset - startOffset gives each
        // subpath its position measured from that point.
        final int startOffset = offset - 8;
        BinaryIO.writeRectangle(target, offset, bounds);
        offset += 4 * 4;

        BinaryIO.writeInt(target, offset, style);
        offset += 4;

        final ByteBuffer buffer = ByteBuffer.wrap(target, offset, 8).order(ByteOrder.LITTLE_ENDIAN);
        buffer.putFloat(offsetX);
        buffer.putFloat(offsetY);
        offset += 2 * 4;

        BinaryIO.writeInt(target, offset, subpaths.length);
        offset += 4;

        for (int i = 0; i < subpaths.length; i++) {
            offset = subpaths[i].writeData(target, offset, offset - startOffset, isClosed());
        }

        return offset;
    }

    protected abstract boolean isClosed();

    @Override
    protected void processRecord(EmfRenderer renderer, Metafile metafile, int size) throws MetafileException {
        renderer.drawGlyphs(metafile, subpaths, style, offsetX, offsetY);
    }
}
