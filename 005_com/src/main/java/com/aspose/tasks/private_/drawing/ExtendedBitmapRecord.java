/*
 * Decodes, re-encodes and draws a bitmap record made of a 4-byte raster operation, a 16-bit usage
 * value, a destination rectangle, a source rectangle and DIB data. It is filled either by readBody
 * from a record body or directly from image data and two rectangles. In the second case rasterOp
 * gets a fixed value and usage stays 0. bodySize, write and render all read imageData, so one of
 * those two paths must set it first.
 */
package com.aspose.tasks.private_.drawing;

import com.aspose.tasks.private_.E.ProcessOptions;
import com.aspose.tasks.private_.I.ImageData;
import com.aspose.tasks.private_.Z.ParsingException;
import com.aspose.tasks.private_.aa.RenderTarget;
import com.aspose.tasks.private_.ab.BinaryIO;
import com.aspose.tasks.private_.af.Record;

import java.awt.Rectangle;
import java.io.IOException;

public final class ExtendedBitmapRecord extends Record {
    int rasterOp;
    short usage;
    Rectangle destBounds;
    Rectangle srcBounds;
    ImageData imageData;

    public ExtendedBitmapRecord() {
    }

    public ExtendedBitmapRecord(ImageData imageData, Rectangle destBounds, Rectangle srcBounds) {
        // The constant is used as it stands; callers of this constructor cannot choose another
        // raster operation.
        this.rasterOp = 13369376;
        this.imageData = imageData;
        this.destBounds = destBounds;
        this.srcBounds = srcBounds;
    }

    @Override
    public void readBody(byte[] data, int offset, int length) throws ParsingException, IOException {
        this.rasterOp = BinaryIO.readInt(data, offset);
        offset += 4;
        this.usage = BinaryIO.readShort(data, offset);
        offset += 2;
        // Each rectangle is stored as height, width, y, x, the same order that write emits.
        this.destBounds = new Rectangle(BinaryIO.readShort(data, offset + 6), BinaryIO.readShort(data, offset + 4), BinaryIO.readShort(data, offset + 2), BinaryIO.readShort(data, offset));
        offset += 8;
        this.srcBounds = new Rectangle(BinaryIO.readShort(data, offset + 6), BinaryIO.readShort(data, offset + 4), BinaryIO.readShort(data, offset + 2), BinaryIO.readShort(data, offset));
        offset += 8;
        this.imageData = new ImageData();
        this.imageData.readDib(data, offset, length - offset, false);
    }

    @Override
    public int getType() {
        return 3907;
    }

    @Override
    public int bodySize() {
        // 22 is 4 for the raster operation, 2 for usage and 8 for each rectangle.
        return 22 + this.imageData.dibSize();
    }

    @Override
    public int write(byte[] buffer, int offset) {
        BinaryIO.writeInt(buffer, offset, this.rasterOp);
        offset += 4;
        BinaryIO.writeShort(buffer, offset, this.usage);
        offset += 2;
        BinaryIO.writeShort(buffer, offset, (short) this.destBounds.height);
        offset += 2;
        BinaryIO.writeShort(buffer, offset, (short) this.destBounds.width);
        offset += 2;
        BinaryIO.writeShort(buffer, offset, (short) this.destBounds.y);
        offset += 2;
        BinaryIO.writeShort(buffer, offset, (short) this.destBounds.x);
        offset += 2;
        BinaryIO.writeShort(buffer, offset, (short) this.srcBounds.height);
        offset += 2;
        BinaryIO.writeShort(buffer, offset, (short) this.srcBounds.width);
        offset += 2;
        BinaryIO.writeShort(buffer, offset, (short) this.srcBounds.y);
        offset += 2;
        BinaryIO.writeShort(buffer, offset, (short) this.srcBounds.x);
        offset += 2;
        // writeDib appends the bitmap, and the offset it returns becomes the end of this record's
        // body.
        return this.imageData.writeDib(buffer, offset);
    }

    @Override
    public void render(RenderTarget target, ProcessOptions options, int index) throws ParsingException {
        target.drawImage(this.rasterOp, this.imageData.getImage(), this.srcBounds, this.destBounds);
        super.render(target, options, index);
    }
}
