/*
 * Recognizes and parses a GIF plain text extension, which is the introducer 0x21 and the label
 * 0x01, then a fixed header, then text data sub-blocks. canRead checks the two leading bytes. read
 * expects the stream to be back at the introducer and validates the introducer, the label and a
 * header block size of 12. It then unpacks the text grid position and size, the character cell
 * size and the color indexes into a PlainTextExtension, together with the raw text bytes.
 */
package com.belvovio.signature.internal.gif.blocks2;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.c.a.s.i.imaging2.OffsetStream;
import com.belvovio.signature.internal.c.a.s.i.errors.CodecException;
import com.belvovio.signature.internal.lib.imaging.core.impl.gif.GifBlock;
import com.belvovio.signature.internal.c.a.s.i.decoder.GifIO;
import com.belvovio.signature.internal.gif.blocks.PlainTextExtension;
import com.belvovio.signature.internal.lib.imaging.core.impl.palettes.ColorPalette;
import com.belvovio.signature.internal.lib.imaging.core.ms.System.BitConverter;

import static com.belvovio.signature.internal.lib.imaging.core.impl.conversion.TypeHelper.castToInt;

public class PlainTextExtensionReader extends BlockReader
{
    @Override
    public boolean canRead(OffsetStream stream)
    {
        if (stream == null)
        {
            throw new ArgumentNullException2("streamContainer");
        }

        boolean result = false;
        final byte[] buffer = new byte[2];

        // A short read, such as at the end of the stream, leaves the result false.
        if (stream.readBuffer(buffer) == buffer.length)
        {
            result = (castToInt(Byte.valueOf(buffer[0]), 6) == castToInt(Byte.valueOf((byte) 0x21), 6))
                && (castToInt(Byte.valueOf(buffer[1]), 6) == castToInt(Byte.valueOf((byte) 0x01), 6));
        }

        return result;
    }


    @Override
    public GifBlock read(OffsetStream stream, ColorPalette palette)
    {
        // The buffer length comes from PlainTextExtension.BLOCK_SIZE and must be at least 15,
        // because the fields read below reach index 0x0e.
        byte[] buffer = GifIO.readBytes(stream, castToInt(Byte.valueOf(PlainTextExtension.BLOCK_SIZE), 6));

        if (castToInt(Byte.valueOf(buffer[0]), 6) != castToInt(Byte.valueOf((byte) 0x21), 6))
            throw new CodecException("Extension introducer is unexpected for plain text extension block.");

        if (castToInt(Byte.valueOf(buffer[1]), 6) != castToInt(Byte.valueOf((byte) 0x01), 6))
            throw new CodecException("Extension label is unexpected for plain text extension block.");

        // The value 12 covers the bytes after the size byte: four 16-bit values plus four single
        // bytes.
        if (castToInt(Byte.valueOf(buffer[2]), 6) != castToInt(Byte.valueOf((byte) 0x0c), 6))
            throw new CodecException("Extension block size is unexpected for plain text extension block.");

        // The grid's left, top, width and height are unsigned 16-bit values at offsets 3, 5, 7 and
        // 9.
        int left = BitConverter.toUInt16(buffer, 0x03);
        int top = BitConverter.toUInt16(buffer, 0x05);
        int width = BitConverter.toUInt16(buffer, 0x07);
        int height = BitConverter.toUInt16(buffer, 0x09);
        byte cellWidth = buffer[0x0b];
        byte cellHeight = buffer[0x0c];
        // The foreground and background are color indexes kept as raw bytes; they are not resolved
        // against a palette, and this method never uses the palette argument.
        byte foregroundColor = buffer[0x0d];
        byte backgroundColor = buffer[0x0e];

        // The text stays as undecoded bytes, unlike the comment reader, which turns its data into
        // an ASCII string.
        byte[] text = GifIO.readSubBlocksFromStream(stream);

        return new PlainTextExtension(left, top, width, height, cellWidth, cellHeight, foregroundColor, backgroundColor, text);
    }
}
