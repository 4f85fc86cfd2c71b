/*
 * Marks the end of the image; its body is just the type tag, so writeTo declares a data length of
 * 0.
 */
package com.aspose.tasks.private_.pngmodel;

import com.aspose.tasks.private_.imaging2.BigEndianConverter;

public class ImageEndChunk extends PngChunk {

    @Override
    protected byte[] encodeBody() {
        byte[] body = new byte[4];
        // "IEND"
        BigEndianConverter.writeLong(1229278788L, body, 0);
        return body;
    }

}
