/*
 * Recognizes and parses a GIF comment extension, which is the introducer 0x21 and the label 0xFE
 * followed by data sub-blocks. canRead checks the two leading bytes. read expects the stream to be
 * back at the introducer, validates both bytes again, gathers the sub-block data, and decodes it
 * as ASCII into a CommentExtension.
 */
package com.belvovio.signature.internal.gif.blocks2;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.c.a.s.i.imaging2.OffsetStream;
import com.belvovio.signature.internal.c.a.s.i.errors.CodecException;
import com.belvovio.signature.internal.lib.imaging.core.impl.gif.GifBlock;
import com.belvovio.signature.internal.c.a.s.i.decoder.GifIO;
import com.belvovio.signature.internal.gif.blocks.CommentExtension;
import com.belvovio.signature.internal.lib.imaging.core.impl.palettes.ColorPalette;
import com.belvovio.signature.internal.encoding.Encoding;

import static com.belvovio.signature.internal.lib.imaging.core.impl.conversion.TypeHelper.castToInt;

public class CommentExtensionReader extends BlockReader
{
    @Override
    public boolean canRead(OffsetStream stream)
    {
        if (stream == null)
            throw new ArgumentNullException2("streamContainer");

        boolean result = false;
        final byte[] buffer = new byte[2];

        // A short read, such as at the end of the stream, returns false instead of throwing an
        // exception.
        if (stream.readBuffer(buffer) == buffer.length)
        {
            result = (castToInt(Byte.valueOf(buffer[0]), 6) == castToInt(Byte.valueOf((byte) 0x21), 6))
                && (castToInt(Byte.valueOf(buffer[1]), 6) == castToInt(Byte.valueOf((byte) 0xfe), 6));
        }

        return result;
    }

    @Override
    public GifBlock read(OffsetStream stream, ColorPalette palette)
    {
        // Only these two fixed bytes come before the sub-blocks, because a comment block has no
        // block-size byte of its own.
        byte[] buffer = GifIO.readBytes(stream, 2);
        if (castToInt(Byte.valueOf(buffer[0]), 6) != castToInt(Byte.valueOf((byte) 0x21), 6))
            throw new CodecException("Extension introducer is unexpected for gif comment block.");

        if (castToInt(Byte.valueOf(buffer[1]), 6) != castToInt(Byte.valueOf((byte) 0xfe), 6))
            throw new CodecException("Extension label is unexpected for gif comment block.");

        byte[] data = GifIO.readSubBlocksFromStream(stream);
        // The whole payload gathered from the sub-blocks is decoded as ASCII in a single call.
        String text = Encoding.getASCII().getString(data, 0, data.length);

        return new CommentExtension(text);
    }
}
