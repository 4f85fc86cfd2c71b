/*
 * Reads, sizes and writes a type-49 record made of a 4-byte object id followed by a Palette, whose
 * own readFrom and writeTo handle the remaining bytes. Parse ignores length and relies on the
 * palette to report how many bytes it consumed.
 */
package com.aspose.tasks.private_.records;

import java.io.IOException;

/**
 * This class holds a palette for an object id.
 */

public final class BrushRecord extends com.aspose.tasks.private_.payloads.Payload {
    int objectId;
    com.aspose.tasks.private_.metafile.Palette brushInfo;
    
    @Override
    public void parse(byte[] data, int offset, int length) throws com.aspose.tasks.private_.exceptions.ParsingException, IOException {
        objectId = com.aspose.tasks.private_.io.BinaryIO.readInt(data, offset);
        offset += 4;
        brushInfo = new com.aspose.tasks.private_.metafile.Palette();
        offset += brushInfo.readFrom(data, offset);
    }
    
    @Override
    public int getType() {
        return 49;
    }
    
    @Override
    public int payloadSize() {
        // Four bytes for the id plus the palette's size, which counts as zero while no palette has
        // been parsed.
        return 4 + (brushInfo == null ? 0 : brushInfo.getSize());
    }
    
    @Override
    public int write(byte[] data, int offset) {
        com.aspose.tasks.private_.io.BinaryIO.writeInt(data, offset, objectId);
        offset += 4;
        offset = brushInfo.writeTo(data, offset);
        
        return offset;
    }
}
