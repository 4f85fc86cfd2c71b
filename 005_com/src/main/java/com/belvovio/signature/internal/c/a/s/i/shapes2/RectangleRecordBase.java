/*
 * Shared body for records made of a single rectangle, read and written as 16 bytes. write returns
 * the offset just past the rectangle so the caller can continue from there.
 */
package com.belvovio.signature.internal.c.a.s.i.shapes2;

import java.awt.Rectangle;
import java.io.IOException;

import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.io.BinaryIO;
import com.belvovio.signature.internal.c.a.s.i.fq.Record;

public abstract class RectangleRecordBase extends Record {

    protected Rectangle bounds;

    @Override
    public void readBody(byte[] data, int offset, int size) throws MetafileException, IOException {
        bounds = BinaryIO.readRectangle(data, offset);
        offset += 4 * 4;
    }

    @Override
    public int getBodySize() {
        // Must stay equal to the 16 bytes that readBody and write use, or the sizes computed for
        // output will not match what is written.
        return 4 * 4;
    }

    @Override
    public int write(final byte[] target, int offset) {
        BinaryIO.writeRectangle(target, offset, bounds);
        offset += 4 * 4;

        return offset;
    }
}
