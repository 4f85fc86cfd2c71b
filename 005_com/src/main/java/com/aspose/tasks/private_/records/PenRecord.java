/*
 * Reads and writes a fixed 20-byte type-38 pen record: object id, width, dash style, one unused
 * int and a colour. Rendering turns width and dash style into a java.awt.Stroke, pairs it with the
 * colour in a StrokedPath, and registers that under the object id.
 */
package com.aspose.tasks.private_.records;

import java.io.IOException;

/**
 * The implementation of the class to read and write info about pen and its values.
 */
public final class PenRecord extends com.aspose.tasks.private_.payloads.Payload {
    int objectId;
    int penWidth;
    int dashStyle;
    java.awt.Color color;
    
    @Override
    public void parse(byte[] data, int offset, int length) throws com.aspose.tasks.private_.exceptions.ParsingException, IOException {
        // Parse ignores length and always consumes exactly five ints, matching payloadSize.
        this.objectId = com.aspose.tasks.private_.io.BinaryIO.readInt(data, offset);
        offset += 4;
        this.penWidth = com.aspose.tasks.private_.io.BinaryIO.readInt(data, offset);
        offset += 4;
        this.dashStyle = com.aspose.tasks.private_.io.BinaryIO.readInt(data, offset);
        offset += 4;
        offset += 4; // skipped, written back as 0.
        // The colour is taken from a single 4-byte field through BinaryIO.readColor.
        this.color = com.aspose.tasks.private_.io.BinaryIO.readColor(data, offset);
        offset += 4;
    }
    
    @Override
    public int getType() {
        return 38;
    }
    
    @Override
    public int payloadSize() {
        // The size is five 4-byte fields regardless of content, so write always advances offset by
        // exactly 20.
        return 5 * 4;
    }
    
    @Override
    public int write(byte[] data, int offset) {
        com.aspose.tasks.private_.io.BinaryIO.writeInt(data, offset, this.objectId);
        offset += 4;
        com.aspose.tasks.private_.io.BinaryIO.writeInt(data, offset, this.penWidth);
        offset += 4;
        com.aspose.tasks.private_.io.BinaryIO.writeInt(data, offset, this.dashStyle);
        offset += 4;
        com.aspose.tasks.private_.io.BinaryIO.writeInt(data, offset, 0); // skipped on read.
        offset += 4;
        // writeColor has to use the same 4-byte layout as readColor for a parse-then-write round
        // trip to return the same colour.
        com.aspose.tasks.private_.io.BinaryIO.writeColor(data, offset, this.color);
        offset += 4;
        
        return offset;
    }
    
    @Override
    public void renderTo(com.aspose.tasks.private_.rendering.RenderContext context, com.aspose.tasks.private_.options.ProcessOptions options, int level)
            throws com.aspose.tasks.private_.exceptions.ParsingException {
        java.awt.Stroke stroke = com.aspose.tasks.private_.graphics.StrokedPath.createStroke(this.penWidth, this.dashStyle);
        com.aspose.tasks.private_.graphics.StrokedPath strokedPath = new com.aspose.tasks.private_.graphics.StrokedPath(
                stroke, this.color);
        
        context.setObject(this.objectId, strokedPath);
    }
}
