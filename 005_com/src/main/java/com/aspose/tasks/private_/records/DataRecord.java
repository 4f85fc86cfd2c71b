/*
 * Base for geometry records that store a left value, a top value, two offset/size pairs locating
 * the two parts of an ImageData block, and that block itself. parse reads the six ints and hands
 * the pairs to ImageData.read. write recomputes the pairs so the block sits right after the fixed
 * fields. On both read and write, stored offsets count from 8 bytes before the payload start.
 * Subclasses only supply the type number.
 */
package com.aspose.tasks.private_.records;

import java.io.IOException;
import java.util.Arrays;

/**
 * This class is a base class for geometry records.
 */
public abstract class DataRecord extends com.aspose.tasks.private_.payloads.Payload {
    
    int left;
    int top;
    com.aspose.tasks.private_.graphics.ImageData geometry;
    
    @Override
    public void parse(byte[] data, int offset, int length) throws com.aspose.tasks.private_.exceptions.ParsingException, IOException {
        // Stored offsets are relative to a point 8 bytes before the payload, so both geometry
        // parts are located by adding them to this base.
        int offsetStart = offset - 8;
        left = com.aspose.tasks.private_.io.BinaryIO.readInt(data, offset);
        offset += 4;
        top = com.aspose.tasks.private_.io.BinaryIO.readInt(data, offset);
        offset += 4;
        int pathFlag1Offset = com.aspose.tasks.private_.io.BinaryIO.readInt(data, offset);
        offset += 4;
        int pathFlag1Size = com.aspose.tasks.private_.io.BinaryIO.readInt(data, offset);
        offset += 4;
        int pathFlag2Offset = com.aspose.tasks.private_.io.BinaryIO.readInt(data, offset);
        offset += 4;
        int pathFlag2Size = com.aspose.tasks.private_.io.BinaryIO.readInt(data, offset);
        offset += 4;
        
        geometry = new com.aspose.tasks.private_.graphics.ImageData();
        geometry.read(data, offsetStart + pathFlag1Offset, pathFlag1Size, offsetStart + pathFlag2Offset,
                pathFlag2Size);
    }
    
    @Override
    public int payloadSize() {
        return 6 * 4 + geometry.getSize();
    }
    
    @Override
    public int write(byte[] data, int offset) {
        int offsetStart = offset - 8;
        com.aspose.tasks.private_.io.BinaryIO.writeInt(data, offset, left);
        offset += 4;
        com.aspose.tasks.private_.io.BinaryIO.writeInt(data, offset, top);
        offset += 4;
        // Without geometry, the four offset/size ints are written as zeros and nothing follows
        // them.
        if (geometry == null) {
            Arrays.fill(data, offset, offset + 16, (byte) 0);
            offset += 16;
        } else {
            // The 8 bytes before the payload plus the six fixed ints give 32, so the first part
            // starts right after these fields. The second part follows it: for example, a 40-byte
            // first part puts the second part at 72.
            int pathFlag1Offset = 8 + 6 * 4;
            int pathFlag1Size = geometry.getFirstPartSize();
            int pathFlag2Offset = pathFlag1Offset + pathFlag1Size;
            int pathFlag2Size = geometry.getSecondPartSize();
            com.aspose.tasks.private_.io.BinaryIO.writeInt(data, offset, pathFlag1Offset);
            offset += 4;
            com.aspose.tasks.private_.io.BinaryIO.writeInt(data, offset, pathFlag1Size);
            offset += 4;
            com.aspose.tasks.private_.io.BinaryIO.writeInt(data, offset, pathFlag2Offset);
            offset += 4;
            com.aspose.tasks.private_.io.BinaryIO.writeInt(data, offset, pathFlag2Size);
            offset += 4;
            offset = geometry.write(data, offset);
        }
        
        return offset;
    }
    
    @Override
    public void renderTo(com.aspose.tasks.private_.rendering.RenderContext context, com.aspose.tasks.private_.options.ProcessOptions options, int level)
            throws com.aspose.tasks.private_.exceptions.ParsingException {
        com.aspose.tasks.private_.graphics.PathData path = new com.aspose.tasks.private_.graphics.PathData(geometry.getPath());
        // The path is registered in the context under the value held in left.
        context.setObject(left, path);
    }
}
