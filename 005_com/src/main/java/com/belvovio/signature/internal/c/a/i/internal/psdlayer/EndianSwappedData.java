/*
 * Wraps another ChannelData and converts 16-bit samples as they pass through. readInto rewrites
 * what the inner channel produced, and writeFrom rewrites the caller's bytes before handing them
 * to the inner channel with setPixelData. getPixelData returns the inner data unconverted. Other
 * bit depths raise InvalidFormatException once there are samples to convert.
 */
package com.belvovio.signature.internal.c.a.i.internal.psdlayer;

import com.belvovio.signature.internal.environment.ByteConverter;
import com.belvovio.signature.internal.support.foundation.ByteWriter;
import com.belvovio.signature.internal.support.foundation.ByteReader;
import com.belvovio.signature.internal.system.io.MemoryStream;
import com.belvovio.signature.internal.c.a.i.internal.Exceptions.InvalidFormatException;

public class EndianSwappedData extends ChannelData
{
    private final ChannelData inner;

    public EndianSwappedData(ChannelData inner)
    {
        super(inner.getImage().getContainer(), inner.getBitDepth());
        this.inner = inner;
    }

    @Override
    protected boolean needsCopy()
    {
        return true;
    }

    @Override
    public byte[] getPixelData()
    {
        return inner.getPixelData();
    }

    @Override
    public void readInto(byte[] data)
    {
        inner.readInto(data);

        // ret starts zeroed and is copied over all of data at the end, so bytes past width *
        // height * 2 come back as zero.
        byte[] ret = new byte[data.length];
        int numPixels = getImage().getWidth() * getImage().getHeight();

        if (numPixels == 0)
        {
            // An empty image leaves data exactly as the inner channel wrote it.
            return;
        }

        int idx = 0;
        int pixelSize = (inner.getBitDepth() >> 3);
        MemoryStream mem = new MemoryStream(data);
        try
        {
            ByteReader br = new ByteReader(mem);
            while (idx < numPixels * pixelSize)
            {
                switch (inner.getBitDepth())
                {
                    case 16:
                        // Each two-byte sample is read with ByteReader.readShort and its bytes
                        // regenerated by ByteConverter.getBytes. The byte order of the result
                        // follows from how those two encode a short; for 16-bit data pixelSize is
                        // 2.
                        System.arraycopy(
                            ByteConverter.getBytes(br.readShort()),
                            0, ret, idx, pixelSize);
                        idx += pixelSize;
                        break;
                    default:
                        throw new InvalidFormatException(
                            "Zip endian reverser supported only for 16-bit data");
                }
            }
        }
        finally
        {
            mem.dispose();
        }
        System.arraycopy(ret, 0, data, 0, ret.length);
    }

    @Override
    public void writeFrom(byte[] data)
    {
        // Empty input skips conversion and goes straight to setPixelData.
        if (data.length > 0)
        {
            byte[] ret = new byte[data.length];
            MemoryStream mem = new MemoryStream(ret);
            try
            {
                ByteWriter bw = new ByteWriter(mem);
                switch (inner.getBitDepth())
                {
                    case 16:
                        byte[] swap = new byte[2];
                        // Walks data two bytes at a time, so its length must be even; otherwise
                        // the last pair would read past the end.
                        for (int i = 0; i < data.length; i += 2)
                        {
                            swap[0] = data[i];
                            swap[1] = data[i + 1];
                            bw.writeShort(ByteConverter.toInt16(swap, 0));
                        }
                        bw.flush();
                        data = ret;
                        break;
                    default:
                        throw new InvalidFormatException(
                            "Zip endian reverser supported only for 16-bit data");
                }
            }
            finally
            {
                mem.dispose();
            }
        }
        inner.setPixelData(data);
    }
}
