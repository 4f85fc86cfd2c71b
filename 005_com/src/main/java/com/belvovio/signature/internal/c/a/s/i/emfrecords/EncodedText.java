/*
 * Holds one encoded text record: reads it from a little-endian byte array, builds it from a Java
 * string and charset, reports its serialized size and writes it back. The layout is y then x as
 * 16-bit values, then the byte length, then a flag word. An 8-byte rectangle follows when the
 * bounds or rectangle flag is set, then the text bytes padded to an even count, then optional
 * 16-bit character offsets. getByteSize follows the same layout as write, so callers can size the
 * buffer before writing.
 */
package com.belvovio.signature.internal.c.a.s.i.emfrecords;

import com.belvovio.signature.internal.binaryio.LittleEndianUtil;
import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.fn.RecordFlags;
import java.awt.Point;
import java.awt.Rectangle;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public final class EncodedText extends TextRecord
{
    public EncodedText()
    {
    }

    /**
     * Returns the number of bytes consumed, not the new offset; text is not set here, only the raw
     * bytes are kept in data.
     */
    public int read(byte[] data, int offset, int endOffset)
        throws MetafileException
    {
        int startOffset = offset;
        // The stored order is y first, then x.
        location = new Point(LittleEndianUtil.readShort(data, offset + 2), LittleEndianUtil.readShort(data, offset));
        offset += 4;
        short len = LittleEndianUtil.readShort(data, offset);
        offset += 2;
        encoding = LittleEndianUtil.readShort(data, offset);
        offset += 2;
        if ((encoding & (RecordFlags.boundsFlag | RecordFlags.rectangleFlag)) != 0)
        {
            bounds = LittleEndianUtil.readRectangleShort(data, offset);
            offset += 8;
        }

        // parse text
        this.data = copyBytes(data, offset, len);
        // Skips the padding byte after an odd length, so a len of 5 advances offset by 6.
        offset += (len + 1) / 2 * 2; // alignment;

        // Offsets are read only when at least two bytes remain before endOffset, and there are
        // never more of them than len or than fit in the remaining bytes; with 20 bytes left and
        // len 5 that is 5 entries.
        if (offset < endOffset - 1)
        {
            offsets = new int[Math.min(len, (endOffset - offset) / 2)];
            for (int i = 0; i < offsets.length; i++)
            {
                offsets[i] = LittleEndianUtil.readShort(data, offset);
                offset += 2;
            }
        }

        return offset - startOffset;
    }

    /**
     * The charset parameter hides the encoding field, which stays 0 here, so write emits no
     * rectangle for this record.
     */
    public EncodedText(String text, Charset encoding, Point location)
    {
        ByteBuffer bb = encoding.encode(text);
        data = new byte[bb.remaining()];
        bb.get(data);
        this.location = location;
        this.text = text;
    }

    public EncodedText(String text, Charset encoding, Rectangle bounds, int[] offsets)
    {
        ByteBuffer bb = encoding.encode(text);
        data = new byte[bb.remaining()];
        bb.get(data);

        this.location = bounds.getLocation();
        this.bounds = bounds;
        this.encoding = RecordFlags.boundsFlag;
        this.text = text;
        // Offsets are kept only when there is exactly one per char of text; otherwise none are
        // written.
        if (offsets != null && text.toCharArray().length == offsets.length)
        {
            this.offsets = offsets.clone();
        }
    }

    public EncodedText(String text, Charset encoding, Rectangle bounds)
    {
        this(text, encoding, bounds, null);
    }

    /**
     * Example: 5 text bytes, the bounds flag set and 5 offsets give 8 + 8 + 6 + 10 = 32.
     */
    public int getByteSize()
    {
        return 8 /* fixed part */ + ((encoding & (RecordFlags.boundsFlag | RecordFlags.rectangleFlag)) != 0 ? 8 : 0) /* bounds */
                + LittleEndianUtil.roundUpToEven(data.length) /* data */
                + (offsets != null ? offsets.length * 2 : 0); /* positions */
    }

    /**
     * Returns the offset just past the written record rather than its length; buffer must hold at
     * least getByteSize bytes from offset.
     */
    public int write(byte[] buffer, int offset)
    {
        int startOffset = offset;
        LittleEndianUtil.writeShort(buffer, offset, (short) location.y);
        offset += 2;
        LittleEndianUtil.writeShort(buffer, offset, (short) location.x);
        offset += 2;
        LittleEndianUtil.writeShort(buffer, offset, (short) data.length);
        offset += 2;
        LittleEndianUtil.writeShort(buffer, offset, (short) encoding);
        offset += 2;
        if ((encoding & (RecordFlags.boundsFlag | RecordFlags.rectangleFlag)) != 0)
        {
            LittleEndianUtil.writeRectangleShort(buffer, offset, bounds);
            offset += 8;
        }

        System.arraycopy(data, 0, buffer, offset, data.length);
        // The padding byte is skipped, not written, so it keeps whatever buffer already held.
        offset += LittleEndianUtil.roundUpToEven(data.length);

        if (offsets != null)
        {
            for (int i = 0; i < offsets.length; i++)
            {
                LittleEndianUtil.writeShort(buffer, offset, (short) offsets[i]);
                offset += 2;
            }
        }

        return offset;
    }
}
