/*
 * Reads bit fields from an OffsetStream one byte at a time, taking the least significant bits of
 * each byte first. bitBuffer holds the current byte shifted right past the bits already used, and
 * bitPos counts those bits, with -1 meaning no byte is loaded. readBytes and reset drop any unread
 * bits, so the next readBits starts on a fresh byte.
 */
package com.belvovio.signature.internal.core.imaging.drawing.internal.deflate;

import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.core.imaging.drawing.internal.Exceptions.IO.EndOfStreamException;
import com.belvovio.signature.internal.core.imaging.drawing.internal.runtime.Conversions;

public class BitReader
{
    private final OffsetStream stream;
    private int bitBuffer;
    private int bitPos;

    public static final byte[] masks = new byte[]
            {
                    (byte) 0x01, (byte) 0x03, (byte) 0x07, (byte) 0x0f,
                    (byte) 0x1f, (byte) 0x3f, (byte) 0x7f, (byte) 0xff
            };

    public BitReader(OffsetStream stream)
    {
        this.stream = stream;
        // -1 makes the first readBits load a byte.
        bitPos = -1;
    }

    public int readBytes(byte[] buffer, int offset, int count)
    {
        reset();
        return this.stream.read(buffer, offset, count);
    }

    // Reads count bits, least significant bit first
    public int readBits(int count)
    {
        int res = 0;

        int shift = 0;
        while (count > 0)
        {
            if (bitPos < 0 || 8 <= bitPos)
            {
                bitBuffer = stream.readByte();
                bitPos = 0;

                // A -1 from readByte is treated as end of stream.
                if (bitBuffer == -1)
                {
                    throw new EndOfStreamException();
                }
            }

            int local;
            // If the request runs past this byte, only its remaining bits are taken now; for
            // example, bitPos 5 and count 6 take 3 bits here and 3 from the next byte.
            if (bitPos + count - 8 > 0)
            {
                local = 8 - bitPos;
            }
            else
            {
                local = count;
            }

            // Keeps the low local bits of the byte and places them above the bits already
            // gathered.
            res |= ((bitBuffer) & Conversions.convertTo(masks[local - 1], 6)) << shift;
            shift += local;
            bitPos += local;
            // A used-up byte is replaced on the next pass, so it needs no shift.
            if (bitPos < 8)
            {
                bitBuffer >>= local;
            }
            count -= local;
        }
        return res;
    }

    public void reset()
    {
        this.bitPos = -1;
    }
}
