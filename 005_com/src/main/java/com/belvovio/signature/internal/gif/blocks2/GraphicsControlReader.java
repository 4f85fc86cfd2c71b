/*
 * Recognizes and parses a GIF graphic control extension, which is a fixed 8-byte block with no
 * variable data. canRead checks the introducer 0x21 and the label 0xF9. read expects the stream to
 * be back at the introducer and checks the introducer, the label, a block size of 4 and a zero
 * terminator. It then returns the packed flags, the delay time and the transparent color index as
 * a GraphicControlExtension.
 */
package com.belvovio.signature.internal.gif.blocks2;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.c.a.s.i.imaging2.OffsetStream;
import com.belvovio.signature.internal.c.a.s.i.errors.CodecException;
import com.belvovio.signature.internal.lib.imaging.core.impl.gif.GifBlock;
import com.belvovio.signature.internal.c.a.s.i.decoder.GifIO;
import com.belvovio.signature.internal.gif.blocks.GraphicControlExtension;
import com.belvovio.signature.internal.lib.imaging.core.impl.palettes.ColorPalette;
import com.belvovio.signature.internal.lib.imaging.core.ms.System.BitConverter;

import static com.belvovio.signature.internal.lib.imaging.core.impl.conversion.TypeHelper.castToInt;

public class GraphicsControlReader extends BlockReader
{
    @Override
    public boolean canRead(OffsetStream stream)
    {
        if (stream == null)
        {
            throw new ArgumentNullException2("streamContainer");
        }

        boolean result = false;
        byte[] buffer = new byte[2];

        // A short read, such as at the end of the stream, leaves the result false.
        if (stream.readBuffer(buffer) == buffer.length)
        {
            result = (castToInt(Byte.valueOf(buffer[0]), 6) == 0x21) && (castToInt(Byte.valueOf(buffer[1]), 6) == 0xf9);
        }

        return result;
    }

    @Override
    public GifBlock read(OffsetStream stream, ColorPalette palette)
    {
        // The layout is introducer, label and size, then the packed fields at index 3, the delay
        // at 4 and 5, the transparent index at 6 and the terminator at 7; because the terminator
        // is read here, no sub-block reading is needed afterward.
        byte[] buffer = GifIO.readBytes(stream, 8);

        if (castToInt(Byte.valueOf(buffer[0]), 6) != castToInt(Byte.valueOf((byte) 0x21), 6))
            throw new CodecException("Extension introducer is unexpected for graphics control block.");

        if (castToInt(Byte.valueOf(buffer[1]), 6) != castToInt(Byte.valueOf((byte) 0xf9), 6))
            throw new CodecException("Extension label is unexpected for graphics control block.");

        if (castToInt(Byte.valueOf(buffer[2]), 6) != castToInt(Byte.valueOf((byte) 0x4), 6))
            throw new CodecException("Extension block size is unexpected for graphics control block.");

        if (castToInt(Byte.valueOf(buffer[7]), 6) != 0)
            throw new CodecException("Extension block terminator value is unexpected for graphics control block.");

        byte packedFields = buffer[3];
        // The two delay bytes form one unsigned 16-bit value, so the delay can range from 0 to
        // 65535.
        int delayTime = BitConverter.toUInt16(buffer, 4);
        // The packed fields and the transparent index are passed on as raw bytes and are not
        // decoded here.
        byte transparentColorIndex = buffer[6];

        return new GraphicControlExtension(packedFields, delayTime, transparentColorIndex);
    }
}
