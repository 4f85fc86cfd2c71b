/*
 * Reads the fixed header at the start of a file: a two-byte type that must equal signature, then
 * the file size, four ignored bytes and the offset of pixel data, 14 bytes in all.
 */
package com.belvovio.signature.internal.c.a.s.i.bmp;

import java.io.IOException;

import javax.imageio.stream.ImageInputStream;

public class BmpFileHeader
{
    public static int signature = 19778;
    public int type;
    public long fileSize;
    public long dataOffset;

    public BmpFileHeader(ImageInputStream stream)
        throws IOException
    {
        type = stream.readUnsignedShort();
        if(type != signature)
            throw new IOException("Invalid Bmp header");
        fileSize = stream.readUnsignedInt();
        stream.skipBytes(4);
        dataOffset = stream.readUnsignedInt();
    }
}
