/*
 * Base for records holding one rectangle packed as four little-endian 16-bit edges. The edges are
 * stored bottom, right, top, left and are turned into a java.awt.Rectangle on read.
 */
package com.belvovio.signature.internal.wmf.records;

import com.belvovio.signature.internal.binaryio.LittleEndianUtil;
import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;

import java.awt.Rectangle;
import java.io.IOException;

public abstract class RectangleRecord extends BaseRecord {
    protected Rectangle bounds;

    protected RectangleRecord() {
        super();
    }

    public RectangleRecord(Rectangle bounds) {
        super();
        this.bounds = bounds;
    }

    @Override
    public void read(byte[] data, int offset, int size) throws MetafileException, IOException {
        short left = LittleEndianUtil.readShort(data, offset + 6);
        short top = LittleEndianUtil.readShort(data, offset + 4);
        short right = LittleEndianUtil.readShort(data, offset + 2);
        short bottom = LittleEndianUtil.readShort(data, offset);
        // The smaller of top and bottom becomes y and their distance becomes the height, so
        // swapped edges still give a positive height. For example, left 10, top 50, right 30,
        // bottom 20 gives x 10, y 20, width 20, height 30. Width is right minus left and can be
        // negative.
        this.bounds = new Rectangle(left, top < bottom ? top : bottom, right - left,
                top < bottom ? bottom - top : top - bottom);
    }

    @Override
    public int getDataSize() {
        return 8;
    }

    @Override
    public int write(byte[] data, int offset) {
        LittleEndianUtil.writeRectangleShortFlipped(data, offset, this.bounds);
        // The fixed advance assumes the helper writes exactly the 8 bytes that getDataSize
        // reports.
        offset += 8;
        return offset;
    }

}
