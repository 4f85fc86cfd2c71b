/*
 * Recognizes and parses a GIF application extension block, which is a fixed 14-byte header
 * followed by data sub-blocks. canRead checks the first two bytes, which must be the extension
 * introducer 0x21 and the label 0xFF. read checks those same two bytes again, so the stream must
 * be at the block's first byte before each call. read then validates the header, splits it into an
 * 8-byte identifier and a 3-byte authentication code, and returns both with the sub-block data as
 * an ApplicationExtension.
 */
package com.belvovio.signature.internal.gif.blocks2;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.c.a.s.i.imaging2.OffsetStream;
import com.belvovio.signature.internal.c.a.s.i.errors.CodecException;
import com.belvovio.signature.internal.lib.imaging.core.impl.gif.GifBlock;
import com.belvovio.signature.internal.c.a.s.i.decoder.GifIO;
import com.belvovio.signature.internal.gif.blocks.ApplicationExtension;
import com.belvovio.signature.internal.lib.imaging.core.impl.palettes.ColorPalette;
import com.belvovio.signature.internal.encoding.Encoding;
import com.belvovio.signature.internal.lib.imaging.core.ms.System.Array;

import static com.belvovio.signature.internal.lib.imaging.core.impl.conversion.TypeHelper.castToInt;
import static com.belvovio.signature.internal.lib.imaging.core.impl.conversion.TypeHelper.toInt;

public class ApplicationExtensionReader extends BlockReader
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

        // If fewer than two bytes can be read, such as at the end of the stream, the result stays
        // false and nothing is thrown.
        if (stream.readBuffer(buffer) == buffer.length)
        {
            result = (castToInt(Byte.valueOf(buffer[0]), 6) == castToInt(Byte.valueOf((byte) 0x21), 6))
                && (castToInt(Byte.valueOf(buffer[1]), 6) == castToInt(Byte.valueOf((byte) 0xff), 6));
        }

        return result;
    }

    @Override
    public GifBlock read(OffsetStream stream, ColorPalette palette)
    {
        // The 14 bytes are the introducer, the label and the block size, then the 11 bytes the
        // block size normally covers: the identifier at indices 3 to 10 and the authentication
        // code at 11 to 13.
        byte[] buffer = GifIO.readBytes(stream, 14);

        if (castToInt(Byte.valueOf(buffer[0]), 6) != castToInt(Byte.valueOf((byte) 0x21), 6))
            throw new CodecException("Extension introducer is unexpected for gif application extension block.");

        if (castToInt(Byte.valueOf(buffer[1]), 6) != castToInt(Byte.valueOf((byte) 0xff), 6))
            throw new CodecException("Extension label is unexpected for gif application extension block.");

        int blockSize = toInt(buffer[2], 6);
        // Any size other than 11 is rejected unless the identifier exception below applies, so a
        // size below 11 always throws; for example, a size of 14 with that identifier moves past 3
        // extra bytes.
        if (blockSize != castToInt(Byte.valueOf((byte) 0x0b), 6))
        {
            // A larger block is accepted only for the ICC profile identifier; the extra bytes are skipped
            if (Encoding.getASCII().getString(buffer, 3, 11).equals("ICCRGBG1012")
                && blockSize > 11)
                stream.seekTo(blockSize - 11, 1);
            else throw new CodecException("Block size is incorrect for gif application extension block.");
        }

        String identifier = Encoding.getASCII().getString(buffer, 3, 8);
        byte[] authCode = new byte[3];
        Array.copy(Array.wrap(buffer), 11, Array.wrap(authCode), 0, 3);
        // This runs only after any extra header bytes have been passed over, so the sub-blocks are
        // read from just after the full header.
        byte[] data = GifIO.readSubBlocksFromStream(stream);

        return new ApplicationExtension(identifier, authCode, data);
    }
}
