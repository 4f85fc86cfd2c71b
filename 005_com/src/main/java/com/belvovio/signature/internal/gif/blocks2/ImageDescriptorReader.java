/*
 * Reads a GIF image descriptor, recognized by the image separator byte 0x2C, and builds a frame
 * from it. read parses the position, the size and the packed flags, and loads a local color table
 * when one is flagged. It then steps through the LZW data sub-blocks without decoding them, so the
 * stream ends up past the frame's data. The start offset of that data and the chosen palette go to
 * a GifImageReader, and the GifFrame wraps that reader.
 */
package com.belvovio.signature.internal.gif.blocks2;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.c.a.s.i.imaging2.IndexedPalette;
import com.belvovio.signature.internal.c.a.s.i.imaging2.OffsetStream;
import com.belvovio.signature.internal.c.a.s.i.errors.CodecException;
import com.belvovio.signature.internal.lib.imaging.core.impl.gif.GifBlock;
import com.belvovio.signature.internal.c.a.s.i.decoder.GifIO;
import com.belvovio.signature.internal.lib.imaging.core.impl.gif.GifImageReader;
import com.belvovio.signature.internal.gif.blocks.GifFrame;
import com.belvovio.signature.internal.lib.imaging.core.impl.palettes.ColorPalette;
import com.belvovio.signature.internal.lib.imaging.core.ms.System.BitConverter;
import com.belvovio.signature.internal.lib.imaging.core.ms.System.MathUtils;

import static com.belvovio.signature.internal.lib.imaging.core.impl.conversion.TypeHelper.castToInt;
import static com.belvovio.signature.internal.lib.imaging.core.impl.conversion.TypeHelper.toByte;
import static com.belvovio.signature.internal.lib.imaging.core.impl.conversion.TypeHelper.toInt;
import static com.belvovio.signature.internal.lib.imaging.core.impl.conversion.TypeHelper.toLong;

public class ImageDescriptorReader extends BlockReader
{
    @Override
    public boolean canRead(OffsetStream stream)
    {
        if (stream == null)
        {
            throw new ArgumentNullException2("streamContainer");
        }

        // Only one byte is checked, because an image descriptor has no label byte after its
        // separator.
        return stream.readByte() == 0x2c;
    }

    @Override
    public GifBlock read(OffsetStream stream, ColorPalette palette)
    {
        // The ten bytes are the separator, then left, top, width and height as unsigned 16-bit
        // values at offsets 1, 3, 5 and 7, then the packed field at offset 9.
        byte[] buffer = GifIO.readBytes(stream, 10);

        if (castToInt(Byte.valueOf(buffer[0]), 6) != 0x2c)
            throw new CodecException("Extension label is unexpected for image descriptor block.");

        int left = BitConverter.toUInt16(buffer, 0x01);
        int top = BitConverter.toUInt16(buffer, 0x03);
        int width = BitConverter.toUInt16(buffer, 0x05);
        int height = BitConverter.toUInt16(buffer, 0x07);

        byte packedFields = buffer[0x09];

        ColorPalette localPalette = null;
        // Bit 0x80 flags a local color table, which follows directly after the descriptor.
        if ((castToInt(Byte.valueOf(packedFields), 6) & 0x80) != 0)
        {
            // The low three bits give the table size as 2 raised to (bits + 1): bits of 0 give 2
            // entries and bits of 7 give 256.
            int localSize = 2 << (toInt(packedFields, 6) & 0x07);
            localPalette = GifIO.readPalette(stream, localSize);
        }

        byte lzwMinCodeSize = toByte(stream.readByte(), 9);
        long length = stream.getLength();
        // startPosition is taken after the LZW minimum code size byte, so it marks the first data
        // sub-block that GifImageReader is given.
        long startPosition = stream.getPosition();
        long position = startPosition;

        // Skip the image data sub-blocks up to the terminator, never past the end of the stream
        byte blockSize = 1;
        while (castToInt(Byte.valueOf(blockSize), 6) != 0)
        {
            int i = stream.readByte();
            // A negative read means the stream ended before any terminator, so the walk stops
            // where it is.
            if (i < 0)
            {
                break;
            }

            blockSize = toByte(i, 9);
            position++;
            long p = MathUtils.minLong(position + toLong(blockSize, 6), length);

            long offset;
            // If less stream remains than the block declares, only what is left is skipped and the
            // walk stops. For example, with a length of 100, a position of 95 and a block size of
            // 10, p is 100 and offset is 5, so only 5 bytes are skipped.
            if (castToInt(Byte.valueOf(blockSize), 6) != (offset = p - position))
            {
                stream.seekTo(offset, 1);
                break;
            }

            stream.seekTo(toLong(blockSize, 6), 1);
            position += toLong(blockSize, 6);
        }

        // Bit 0x40 is passed as the interlace flag. The palette is whatever GifFrame.selectPalette
        // returns for the local table and the palette passed in; the local table is null when it
        // is not flagged.
        GifImageReader imageReader = new GifImageReader(stream,
            startPosition,
            (castToInt(Byte.valueOf(packedFields), 6) & 0x40) != 0,
            new IndexedPalette(GifFrame.selectPalette(localPalette, palette).getEntries()),
            width,
            height,
            toInt(lzwMinCodeSize, 6));

        // Bit 0x20 is the sort flag in the GIF format.
        GifFrame frame = new GifFrame(imageReader,
            left,
            top,
            width,
            height,
            localPalette,
            (castToInt(Byte.valueOf(packedFields), 6) & 0x20) > 0,
            (castToInt(Byte.valueOf(packedFields), 6) & 0x40) > 0,
            lzwMinCodeSize);

        // initialize is called once the stream has already moved past the image data.
        frame.initialize(stream);

        return frame;
    }
}
