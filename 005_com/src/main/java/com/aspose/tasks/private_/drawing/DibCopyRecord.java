/*
 * Decodes, re-encodes and draws a bitmap copy record made of a 4-byte raster-operation code,
 * source and destination rectangles, and bitmap data parsed through ImageData.readBitmap. readBody
 * sets every field, so it must run before bodySize, write or render. render passes the image with
 * both rectangles to the target.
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

public final class DibCopyRecord extends Record {
    int ropCode;
    Rectangle srcBounds;
    Rectangle destBounds;
    ImageData imageData;

    public DibCopyRecord() {
    }

    @Override
    public void readBody(byte[] data, int offset, int length) throws ParsingException, IOException {
        this.ropCode = BinaryIO.readInt(data, offset);
        offset += 4;
        // Each rectangle is read as height, width, y, x from its 8 bytes, so x sits at offset+6.
        this.srcBounds = new Rectangle(BinaryIO.readShort(data, offset + 6), BinaryIO.readShort(data, offset + 4), BinaryIO.readShort(data, offset + 2), BinaryIO.readShort(data, offset));
        offset += 8;
        this.destBounds = new Rectangle(BinaryIO.readShort(data, offset + 6), BinaryIO.readShort(data, offset + 4), BinaryIO.readShort(data, offset + 2), BinaryIO.readShort(data, offset));
        offset += 8;
        this.imageData = new ImageData();
        this.imageData.readBitmap(data, offset, length);
    }

    @Override
    public int getType() {
        return 2851;
    }

    @Override
    public int bodySize() {
        // 20 is the 4-byte code plus two 8-byte rectangles.
        return 20 + this.imageData.bitmapSize();
    }

    @Override
    public int write(byte[] buffer, int offset) {
        BinaryIO.writeInt(buffer, offset, this.ropCode);
        offset += 4;
        // BinaryIO.writeRectangle decides the byte order of each written rectangle; the offset
        // advances by 8 bytes per rectangle.
        BinaryIO.writeRectangle(buffer, offset, this.srcBounds);
        offset += 8;
        BinaryIO.writeRectangle(buffer, offset, this.destBounds);
        offset += 8;
        return this.imageData.writeBitmap(buffer, offset);
    }

    @Override
    public void render(RenderTarget target, ProcessOptions options, int index) throws ParsingException {
        target.drawImage(this.ropCode, this.imageData.getImage(), this.destBounds, this.srcBounds);
        super.render(target, options, index);
    }
}
