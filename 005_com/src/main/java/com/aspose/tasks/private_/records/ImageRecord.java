/*
 * Holds a type-82 image object: a 4-byte object id, an ImageInfo block, then raw image bytes that
 * fill the rest of the payload. Rendering registers an ImageWriter2, built from the context and
 * the info, under the object id.
 */
package com.aspose.tasks.private_.records;

import java.io.IOException;

/**
 * This class represents an image object.
 */
public final class ImageRecord extends com.aspose.tasks.private_.payloads.Payload {
    int objectId;
    com.aspose.tasks.private_.metafile.ImageInfo imageInfo;
    byte[] imageData;
    
    @Override
    public void parse(byte[] data, int offset, int length) throws com.aspose.tasks.private_.exceptions.ParsingException, IOException {
        int end = offset + length;
        objectId = com.aspose.tasks.private_.io.BinaryIO.readInt(data, offset);
        offset += 4;
        imageInfo = new com.aspose.tasks.private_.metafile.ImageInfo();
        offset += imageInfo.read(data, offset);
        // Whatever the id and info block leave of length is taken as image bytes; for length 100
        // and a 20-byte info block, that is 100 - 4 - 20 = 76 bytes.
        imageData = new byte[end - offset];
        System.arraycopy(data, offset, imageData, 0, end - offset);
    }
    
    @Override
    public int getType() {
        return 82;
    }
    
    @Override
    public int payloadSize() {
        return imageInfo.getSize() + 4 + imageData.length;
    }
    
    @Override
    public void renderTo(com.aspose.tasks.private_.rendering.RenderContext context, com.aspose.tasks.private_.options.ProcessOptions options, int level)
            throws com.aspose.tasks.private_.exceptions.ParsingException {
        com.aspose.tasks.private_.metafile.ImageWriter2 writer = new com.aspose.tasks.private_.metafile.ImageWriter2(context, imageInfo);
        
        context.setObject(objectId, writer);
    }
    
    @Override
    public int write(byte[] data, int offset) {
        com.aspose.tasks.private_.io.BinaryIO.writeInt(data, offset, objectId);
        offset += 4;
        offset = imageInfo.write(data, offset);
        // Image bytes are copied back unchanged after the info block, which matches the total that
        // payloadSize reports.
        System.arraycopy(imageData, 0, data, offset, imageData.length);
        offset += imageData.length;
        return offset;
    }
}
