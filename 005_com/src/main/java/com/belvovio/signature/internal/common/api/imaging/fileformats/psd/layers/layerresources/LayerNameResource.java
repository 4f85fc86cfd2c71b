/*
 * Tagged block holding a layer name as encoded bytes. getName decodes them through
 * StreamUtils.readUnicodeString on every call, getLength counts the bytes (0 when none are set),
 * and writeData writes the header and then the bytes as stored.
 */
package com.belvovio.signature.internal.common.api.imaging.fileformats.psd.layers.layerresources;

import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.fileformats.psd.layers.TaggedBlock;
import com.belvovio.signature.internal.c.a.i.internal.raster.StreamUtils;

/**
 * Unicode string.
 */
public class LayerNameResource extends TaggedBlock
{
    /**
     * Stored as given by setNameBytes, with no length or encoding check.
     */
    private byte[] nameBytes;

    public String getName()
    {
        return StreamUtils.readUnicodeString(this.nameBytes);
    }

    @Override
    public int getSignature()
    {
        return 943868237;
    }

    @Override
    public int getKey()
    {
        return 0x6C756E69;
    }

    @Override
    public int getLength()
    {
        int length = 0;
        if (nameBytes != null)
        {
            length = length + nameBytes.length;
        }
        return length;
    }

    public void setNameBytes(byte[] nameBytes)
    {
        this.nameBytes = nameBytes;
    }

    @Override
    public void writeData(OffsetStream writer, int psdVersion)
    {
        writeHeader(writer);
        writer.write(nameBytes);
    }
}
