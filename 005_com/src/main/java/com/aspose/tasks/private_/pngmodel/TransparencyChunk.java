/*
 * Holds raw transparency bytes and writes them unchanged after the type tag, so the declared data
 * length equals the array length.
 */
package com.aspose.tasks.private_.pngmodel;

import com.aspose.tasks.private_.imaging2.BigEndianConverter;

public class TransparencyChunk extends PngChunk {
    private byte[] transparency;

    public byte[] getTransparency() {
        return transparency;
    }

    public void setTransparency(byte[] value) {
        transparency = value;
    }

    @Override
    protected byte[] encodeBody() {
        // A null array fails here, and an empty one yields only the type tag.
        byte[] body = new byte[4 + transparency.length];
        // "tRNS"
        BigEndianConverter.writeLong(1951551059L, body, 0);
        System.arraycopy(transparency, 0, body, 4, transparency.length);
        return body;
    }
}
