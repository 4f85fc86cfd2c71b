/*
 * Tagged block that keeps its body as opaque bytes. getLength is their count (0 when null), and
 * writeData emits the header followed by those bytes unchanged.
 */
package com.belvovio.signature.internal.common.api.imaging.fileformats.psd.layers.layerresources;

import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.fileformats.psd.layers.TaggedBlock;

public class RawBlobResource extends TaggedBlock
{
    private byte[] data;

    @Override
    public int getSignature()
    {
        return 943868237;
    }

    @Override
    public int getKey()
    {
        return 0x54787432;
    }

    @Override
    public int getLength()
    {
        int length = 0;
        if (data != null)
        {
            length = length + data.length;
        }
        return length;
    }

    public void setData(byte[] data)
    {
        this.data = data;
    }

    @Override
    public void writeData(OffsetStream writer, int psdVersion)
    {
        writeHeader(writer);
        writer.write(data);
    }
}
