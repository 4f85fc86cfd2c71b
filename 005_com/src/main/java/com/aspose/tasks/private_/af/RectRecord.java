/*
 * Base for records whose 8-byte body is one rectangle, read as bottom, right, top, left and
 * rebuilt as an AWT Rectangle.
 */
package com.aspose.tasks.private_.af;

import com.aspose.tasks.private_.Z.ParsingException;
import com.aspose.tasks.private_.ab.BinaryIO;

import java.awt.Rectangle;
import java.io.IOException;

public abstract class RectRecord extends Record {
    protected Rectangle rect;

    protected RectRecord() {
    }

    public RectRecord(Rectangle rect) {
        this.rect = rect;
    }

    @Override
    public void readBody(byte[] data, int offset, int length) throws ParsingException, IOException {
        // Example: left 5, top 50, right 25, bottom 10 gives x 5, y 10, width 20, height 40; the
        // width is right minus left, with no reordering.
        short left = BinaryIO.readShort(data, offset + 6);
        short top = BinaryIO.readShort(data, offset + 4);
        short right = BinaryIO.readShort(data, offset + 2);
        short bottom = BinaryIO.readShort(data, offset);
        // the vertical edges may come in either order; keep the height non-negative
        this.rect = new Rectangle(left, top < bottom ? top : bottom, right - left, top < bottom ? bottom - top : top - bottom);
    }

    @Override
    public int bodySize() {
        return 8;
    }

    @Override
    public int write(byte[] buffer, int offset) {
        // BinaryIO.writeRectangle sets the byte layout; the returned offset counts 8 bytes for it.
        BinaryIO.writeRectangle(buffer, offset, this.rect);
        return offset + 8;
    }
}
