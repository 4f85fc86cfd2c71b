/*
 * Binds an object id to a ReferenceInfo in a type-39 record. parse reads the 4-byte id and then
 * lets ReferenceInfo read its own bytes; write emits them in the same order; payloadSize is 4 plus
 * the info's size. Rendering asks the reference to create its object and registers the result in
 * the context under the id.
 */
package com.aspose.tasks.private_.records;

import java.io.IOException;

/**
 * This class binds an object id to a referenced object.
 */

public final class ReferenceRecord extends com.aspose.tasks.private_.payloads.Payload {
    int objectId;
    com.aspose.tasks.private_.metafile.ReferenceInfo reference;
    
    @Override
    public void parse(byte[] data, int offset, int length) throws com.aspose.tasks.private_.exceptions.ParsingException, IOException {
        objectId = com.aspose.tasks.private_.io.BinaryIO.readInt(data, offset);
        offset += 4;
        reference = new com.aspose.tasks.private_.metafile.ReferenceInfo();
        // Parse ignores length, so the number of bytes the reference takes is decided by
        // ReferenceInfo.read.
        offset += reference.read(data, offset);
    }
    
    @Override
    public int getType() {
        return 39;
    }
    
    @Override
    public int payloadSize() {
        return 4 + reference.getSize();
    }
    
    @Override
    public int write(byte[] data, int offset) {
        com.aspose.tasks.private_.io.BinaryIO.writeInt(data, offset, objectId);
        offset += 4;
        offset = reference.write(data, offset);
        
        return offset;
    }

    @Override
    public void renderTo(com.aspose.tasks.private_.rendering.RenderContext context, com.aspose.tasks.private_.options.ProcessOptions options, int level)
            throws com.aspose.tasks.private_.exceptions.ParsingException {
        context.setObject(this.objectId, this.reference.createObject());
    }
}
