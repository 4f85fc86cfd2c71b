/*
 * Decodes, re-encodes and draws a stretched bitmap record made of a 4-byte raster-operation code,
 * a source rectangle split around an optional pad, a destination point and DIB data. A body with
 * no image data is 18 bytes long and carries two padding bytes after the rectangle origin.
 * readBody detects this case by length, and bodySize and write reproduce it when dibSize is 0.
 * render builds the destination from the point and the source size, and flips negative extents
 * before drawing.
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

public final class DibStretchRecord extends Record {
    int ropCode;
    Rectangle bounds;
    Point point;
    ImageData imageData;

    public DibStretchRecord() {
    }

    @Override
    public void readBody(byte[] data, int offset, int length) throws ParsingException, IOException {
        this.ropCode = BinaryIO.readInt(data, offset);
        offset += 4;
        short y = BinaryIO.readShort(data, offset);
        offset += 2;
        short x = BinaryIO.readShort(data, offset);
        offset += 2;
        // a record without image data carries two padding bytes here
        if (length == 18) {
            offset += 2;
        }

        short height = BinaryIO.readShort(data, offset);
        offset += 2;
        short width = BinaryIO.readShort(data, offset);
        offset += 2;
        short pointY = BinaryIO.readShort(data, offset);
        offset += 2;
        short pointX = BinaryIO.readShort(data, offset);
        offset += 2;
        // The fields were read as y, x, height, width, so they are reordered here into Rectangle's
        // x, y, width, height.
        this.bounds = new Rectangle(x, y, width, height);
        this.point = new Point(pointX, pointY);
        this.imageData = new ImageData();
        this.imageData.readDib(data, offset, length - offset, false);
    }

    @Override
    public int getType() {
        return 2368;
    }

    @Override
    public int bodySize() {
        int size = this.imageData.dibSize();
        // With no image data this matches the 18-byte padded layout; otherwise 16 counts the code,
        // the rectangle and the point.
        return size == 0 ? 18 : 16 + size;
    }

    @Override
    public int write(byte[] buffer, int offset) {
        int size = this.imageData.dibSize();
        BinaryIO.writeInt(buffer, offset, this.ropCode);
        offset += 4;
        BinaryIO.writeShort(buffer, offset, (short) this.bounds.y);
        offset += 2;
        BinaryIO.writeShort(buffer, offset, (short) this.bounds.x);
        offset += 2;
        if (size == 0) {
            BinaryIO.writeShort(buffer, offset, (short) 0);
            offset += 2;
        }

        BinaryIO.writeShort(buffer, offset, (short) this.bounds.height);
        offset += 2;
        BinaryIO.writeShort(buffer, offset, (short) this.bounds.width);
        offset += 2;
        BinaryIO.writeShort(buffer, offset, (short) this.point.y);
        offset += 2;
        BinaryIO.writeShort(buffer, offset, (short) this.point.x);
        offset += 2;
        return this.imageData.writeDib(buffer, offset);
    }

    @Override
    public void render(RenderTarget target, ProcessOptions options, int index) throws ParsingException {
        Rectangle destination = new Rectangle(this.point, this.bounds.getSize());
        // Example: point y 100 with height -40 becomes y 60 and height 40, so the rectangle covers
        // the same rows with a positive size.
        if (destination.height < 0) {
            destination.height = -destination.height;
            destination.y -= destination.height;
        }

        if (destination.width < 0) {
            destination.width = -destination.width;
            destination.x -= destination.width;
        }

        target.drawImage(this.ropCode, this.imageData.getImage(), destination, this.bounds);
        super.render(target, options, index);
    }
}
