/*
 * Holds one gray background level and encodes it as a bKGD body for PngChunk.writeTo.
 */
package com.aspose.tasks.private_.pngmodel;

import com.aspose.tasks.private_.imaging2.BigEndianConverter;

public class BackgroundGrayChunk extends BackgroundChunkBase {
    private int gray;

    public void setGray(int value) {
        gray = value;
    }

    @Override
    protected byte[] encodeBody() {
        // The type tag fills bytes 0–3 and the gray value bytes 4–5.
        byte[] body = new byte[6];
        // "bKGD"
        BigEndianConverter.writeLong(1649100612L, body, 0);
        BigEndianConverter.writeUShort(gray, body, 4);
        return body;
    }
}
