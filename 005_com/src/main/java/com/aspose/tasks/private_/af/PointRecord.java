/*
 * Base for records whose 4-byte body is one point, stored as two 16-bit values with y first and x
 * second; reading and writing use the same order, so a record that is read and then written keeps
 * its point.
 */
package com.aspose.tasks.private_.af;

import com.aspose.tasks.private_.Z.ParsingException;
import com.aspose.tasks.private_.ab.BinaryIO;

import java.awt.Point;
import java.io.IOException;

public abstract class PointRecord extends Record {
    protected Point point;

    protected PointRecord() {
    }

    public PointRecord(int x, int y) {
        this.point = new Point(x, y);
    }

    @Override
    public void readBody(byte[] data, int offset, int length) throws ParsingException, IOException {
        // stored as y followed by x
        this.point = new Point(BinaryIO.readShort(data, offset + 2), BinaryIO.readShort(data, offset));
    }

    @Override
    public int bodySize() {
        return 4;
    }

    @Override
    public int write(byte[] buffer, int offset) {
        // Coordinates are cast to short, so values outside -32768..32767 wrap when written.
        BinaryIO.writeShort(buffer, offset, (short) this.point.y);
        offset += 2;
        BinaryIO.writeShort(buffer, offset, (short) this.point.x);
        offset += 2;
        return offset;
    }
}
