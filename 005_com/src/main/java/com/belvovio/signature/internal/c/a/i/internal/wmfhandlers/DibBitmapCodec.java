/*
 * Reads and writes the bitmap header and pixel bytes that the blit handlers embed in their
 * records. readBitmap reads type, width, height, width in bytes, planes and bits per pixel, and
 * rejects a plane count other than 1. It then reads pixel rows sized from the header, or a fixed 4
 * bytes when emf is true. writeBitmap writes the same fields back, always with a plane count of 1,
 * followed by the stored bits.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfhandlers;

import com.belvovio.signature.internal.common.library.imaging.internal.typeutils.TypeHelper;
import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreFormatException;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfWriter;
import com.belvovio.signature.internal.fileformats.wmf.objects.BitmapRecord;

public class DibBitmapCodec
{
    public static void readBitmap(BitmapRecord header, WmfReader reader, boolean emf)
    {
        header.setType(reader.readInt16());
        header.setWidth(reader.readInt16());
        header.setHeight(reader.readInt16());
        header.setWidthBytes(reader.readInt16());
        header.setPlanes(reader.readByte());
        if (TypeHelper.unboxToInt(header.getPlanes(), 6) != 1)
        {
            throw new CoreFormatException("WmfBitmap16.Planes must be 0x01");
        }
        header.setBitsPixel(reader.readByte());
        if (!emf)
        {
            // Each scan line is padded to a 16-bit boundary.
            long width = header.getWidth();
            long height = header.getHeight();
            long bitsPixel = TypeHelper.unboxToInt(header.getBitsPixel(), 6);
            // Negative values would give a negative or meaningless byte count, so they are refused
            // before any pixel bytes are read.
            if (width < 0L || height < 0L || bitsPixel < 0L)
            {
                throw new CoreFormatException("WmfBitmap16 dimensions must not be negative");
            }
            // Rows are rounded up to whole 16-bit words: width 17 at 8 bits per pixel gives 136 +
            // 15 = 151, shifted right by 4 to 9 words, or 18 bytes per row, then multiplied by the
            // height. The stored widthBytes value plays no part.
            long size = (((width * bitsPixel) + 15L) >> 4 << 1) * height;
            // Long arithmetic keeps a large product from wrapping; a result past Integer.MAX_VALUE
            // is refused because readBytes takes an int.
            if (size > Integer.MAX_VALUE)
            {
                throw new CoreFormatException("WmfBitmap16 bitmap size is too large");
            }
            header.setBits(reader.readBytes((int)size));
        }
        else
        {
            header.setBits(reader.readBytes(4));
        }
    }

    public static void writeBitmap(BitmapRecord header, WmfWriter writer)
    {
        writer.writeInt16(header.getType());
        writer.writeInt16(header.getWidth());
        writer.writeInt16(header.getHeight());
        writer.writeInt16(header.getWidthBytes());
        writer.writeByte((byte)1);
        writer.writeByte(header.getBitsPixel());
        // With no bits stored, four zero bytes are written in their place, the same length the emf
        // path reads.
        if (header.getBits() != null)
        {
            writer.writeBytes(header.getBits());
        }
        else
        {
            writer.writeBytes(new byte[4]);
        }
    }
}
