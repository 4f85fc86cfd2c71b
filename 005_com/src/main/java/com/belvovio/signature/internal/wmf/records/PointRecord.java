/*
 * Base for records whose only data is one point, stored as two little-endian 16-bit words, y first
 * and then x. Read and write use the same order, so a point round-trips.
 */
package com.belvovio.signature.internal.wmf.records;

import com.belvovio.signature.internal.binaryio.LittleEndianUtil;
import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;

import java.awt.Point;
import java.io.IOException;

public abstract class PointRecord extends BaseRecord {
    protected Point point;

    protected PointRecord() {
        super();
    }

    public PointRecord(int x, int y) {
        super();
        this.point = new Point(x, y);
    }

    @Override
    public void read(byte[] data, int offset, int size) throws MetafileException, IOException {
        // The y word sits at offset and the x word at offset + 2, which is why the arguments
        // appear swapped.
        this.point = new Point(LittleEndianUtil.readShort(data, offset + 2),
                LittleEndianUtil.readShort(data, offset));
    }

    @Override
    public int getDataSize() {
        return 4;
    }

    @Override
    public int write(byte[] data, int offset) {
        // Coordinates are narrowed to 16 bits, so a value such as 40000 is written as -25536.
        LittleEndianUtil.writeShort(data, offset, (short) this.point.y);
        offset += 2;
        LittleEndianUtil.writeShort(data, offset, (short) this.point.x);
        offset += 2;
        return offset;
    }

}
