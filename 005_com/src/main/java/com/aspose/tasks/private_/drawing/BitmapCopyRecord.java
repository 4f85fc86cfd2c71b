/*
 * Decodes, re-encodes and draws a bitmap copy record made of a 4-byte raster-operation code, a
 * source rectangle, a destination rectangle and DIB image data. readBody fills all four fields,
 * and bodySize, write and render read them back, so readBody must run before any of those because
 * imageData is set only there. render passes the decoded image with both rectangles to the render
 * target.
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

public class BitmapCopyRecord extends Record {
    int ropCode;
    Rectangle srcBounds;
    Rectangle destBounds;
    ImageData imageData;

    public BitmapCopyRecord() {
    }

    @Override
    public void readBody(byte[] data, int offset, int length) throws ParsingException, IOException {
        this.ropCode = BinaryIO.readInt(data, offset);
        offset += 4;
        // Each rectangle is stored as height, width, y, x, which is why x is read from offset+6
        // and height from offset.
        this.srcBounds = new Rectangle(BinaryIO.readShort(data, offset + 6), BinaryIO.readShort(data, offset + 4), BinaryIO.readShort(data, offset + 2), BinaryIO.readShort(data, offset));
        offset += 8;
        this.destBounds = new Rectangle(BinaryIO.readShort(data, offset + 6), BinaryIO.readShort(data, offset + 4), BinaryIO.readShort(data, offset + 2), BinaryIO.readShort(data, offset));
        offset += 8;
        this.imageData = new ImageData();
        // ImageData parses the remaining bytes of the body as DIB data.
        this.imageData.readDib(data, offset, length - offset, false);
    }

    @Override
    public int getType() {
        return 2881;
    }

    @Override
    public int bodySize() {
        // 20 counts the 4-byte code plus two 8-byte rectangles; the bitmap adds whatever ImageData
        // reports.
        return 20 + this.imageData.dibSize();
    }

    @Override
    public int write(byte[] buffer, int offset) {
        BinaryIO.writeInt(buffer, offset, this.ropCode);
        offset += 4;
        // Fields go out in the same height, width, y, x order that readBody expects.
        BinaryIO.writeShort(buffer, offset, (short) this.srcBounds.height);
        offset += 2;
        BinaryIO.writeShort(buffer, offset, (short) this.srcBounds.width);
        offset += 2;
        BinaryIO.writeShort(buffer, offset, (short) this.srcBounds.y);
        offset += 2;
        BinaryIO.writeShort(buffer, offset, (short) this.srcBounds.x);
        offset += 2;
        BinaryIO.writeShort(buffer, offset, (short) this.destBounds.height);
        offset += 2;
        BinaryIO.writeShort(buffer, offset, (short) this.destBounds.width);
        offset += 2;
        BinaryIO.writeShort(buffer, offset, (short) this.destBounds.y);
        offset += 2;
        BinaryIO.writeShort(buffer, offset, (short) this.destBounds.x);
        offset += 2;
        // The returned end offset is the one writeDib reports after it appends the bitmap.
        return this.imageData.writeDib(buffer, offset);
    }

    @Override
    public void render(RenderTarget target, ProcessOptions options, int index) throws ParsingException {
        target.drawImage(this.ropCode, this.imageData.getImage(), this.destBounds, this.srcBounds);
        super.render(target, options, index);
    }
}
