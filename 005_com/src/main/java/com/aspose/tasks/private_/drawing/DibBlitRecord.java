/*
 * Decodes, re-encodes and draws a record that places bitmap data on the target. The record holds a
 * 16-bit raster-operation code, a source rectangle, a destination point and the bitmap. The fields
 * are set only by readBody, which must run before bodySize, write or render. When the record is
 * rendered, the destination is a rectangle at the point with the source rectangle's size.
 */
package com.aspose.tasks.private_.drawing;

import com.aspose.tasks.private_.E.ProcessOptions;
import com.aspose.tasks.private_.I.ImageData;
import com.aspose.tasks.private_.Z.ParsingException;
import com.aspose.tasks.private_.aa.RenderTarget;
import com.aspose.tasks.private_.ab.BinaryIO;
import com.aspose.tasks.private_.af.Record;

import java.awt.Point;
import java.awt.Rectangle;
import java.io.IOException;

public final class DibBlitRecord extends Record {
    int ropCode;
    Rectangle bounds;
    Point point;
    ImageData imageData;

    public DibBlitRecord() {
    }

    @Override
    public void readBody(byte[] data, int offset, int length) throws ParsingException, IOException {
        this.ropCode = BinaryIO.readShort(data, offset);
        offset += 2;
        // The rectangle is stored as y, x, height, width, so x comes from offset+2 and width from
        // offset+6.
        this.bounds = new Rectangle(BinaryIO.readShort(data, offset + 2), BinaryIO.readShort(data, offset), BinaryIO.readShort(data, offset + 6), BinaryIO.readShort(data, offset + 4));
        offset += 8;
        this.point = new Point(BinaryIO.readShort(data, offset + 2), BinaryIO.readShort(data, offset));
        offset += 4;
        this.imageData = new ImageData();
        this.imageData.readBitmap(data, offset, length);
    }

    @Override
    public int getType() {
        return 2338;
    }

    @Override
    public int bodySize() {
        // 14 counts the 2-byte code, the 8-byte rectangle and the 4-byte point.
        return 14 + this.imageData.bitmapSize();
    }

    @Override
    public int write(byte[] buffer, int offset) {
        BinaryIO.writeShort(buffer, offset, (short) this.ropCode);
        offset += 2;
        BinaryIO.writePoint(buffer, offset, this.bounds.getLocation());
        offset += 4;
        BinaryIO.writeSize(buffer, offset, this.bounds.getSize());
        offset += 4;
        BinaryIO.writePoint(buffer, offset, this.point);
        offset += 4;
        return this.imageData.writeBitmap(buffer, offset);
    }

    @Override
    public void render(RenderTarget target, ProcessOptions options, int index) throws ParsingException {
        // Example: bounds (0,0,30,20) and point (100,50) draw into the rectangle (100,50,30,20).
        target.drawImage(this.ropCode, this.imageData.getImage(), new Rectangle(this.point.x, this.point.y, this.bounds.width, this.bounds.height), this.bounds);
        super.render(target, options, index);
    }
}
