/*
 * Parses the fixed-size GIF graphics control extension. canRead tests the introducer and label in
 * the next two bytes. readBlock re-reads all eight bytes from the introducer, checks the
 * introducer, the label, block size 4 and the zero terminator, then builds a
 * GifGraphicsControlBlock from the packed flags, the 16-bit delay and the transparent color index.
 */
package com.belvovio.signature.internal.c.a.b.i.gif;

import com.belvovio.signature.internal.thirdparty.imaging.engine.core.Numbers.ArgumentNullException2;
import com.belvovio.signature.internal.thirdparty.imaging.engine.core.conversion.IntBits;
import com.belvovio.signature.internal.thirdparty.imaging.engine.core.exceptions.GifFormatException;
import com.belvovio.signature.internal.thirdparty.imaging.engine.core.gifblocks.GifGraphicsControlBlock;
import com.belvovio.signature.internal.thirdparty.imaging.engine.core.gifformat.AssignmentList;
import com.belvovio.signature.internal.thirdparty.imaging.engine.core.gifformat.NodeContainer;
import com.belvovio.signature.internal.thirdparty.imaging.engine.core.palettes.ColorPalette;
import com.belvovio.signature.internal.thirdparty.imaging.engine.core.streams.PointCollection;
import com.belvovio.signature.internal.arrays.BitConverter;

public class GifGraphicsControlExtension extends GifBlockParser
{

    @Override
    public boolean canRead(PointCollection streamContainer)
    {
        if (streamContainer == null)
        {
            throw new ArgumentNullException2("streamContainer");
        }
        boolean result = false;
        byte[] buffer = new byte[2];
        // If fewer than two bytes are left, the result is false. The expected values are written
        // here as plain ints, while readBlock uses byte literals.
        if (streamContainer.read(buffer) == buffer.length)
        {
            result = (IntBits.toInt(Byte.valueOf(buffer[0]), 6) == 33) && (IntBits.toInt(Byte.valueOf(buffer[1]), 6) == 249);
        }
        return result;
    }

    @Override
    public AssignmentList readBlock(PointCollection streamContainer, ColorPalette loadOptions)
    {
        // The layout is introducer, label, size byte, packed fields, two delay bytes, transparent
        // index and terminator. No sub-blocks follow, so nothing more is read.
        byte[] block = NodeContainer.readBytes(streamContainer, 8);
        if (IntBits.toInt(Byte.valueOf(block[0]), 6) != IntBits.toInt(Byte.valueOf((byte)33), 6))
        {
            throw new GifFormatException("Extension introducer is unexpected for graphics control block.");
        }
        if (IntBits.toInt(Byte.valueOf(block[1]), 6) != IntBits.toInt(Byte.valueOf((byte)-7), 6))
        {
            throw new GifFormatException("Extension label is unexpected for graphics control block.");
        }
        if (IntBits.toInt(Byte.valueOf(block[2]), 6) != IntBits.toInt(Byte.valueOf((byte)4), 6))
        {
            throw new GifFormatException("Extension block size is unexpected for graphics control block.");
        }
        // The terminator is checked by hand here because the whole block is read as one fixed
        // chunk instead of through readSubBlocks.
        if (IntBits.toInt(Byte.valueOf(block[7]), 6) != 0)
        {
            throw new GifFormatException("Extension block terminator value is unexpected for graphics control block.");
        }
        byte packedFields = block[3];
        // The delay occupies bytes 4 and 5 and is read as an unsigned 16-bit value.
        int delayTime = BitConverter.readUInt16(block, 4);
        // The packed-fields and transparent-index bytes are passed on as they are; neither is
        // interpreted here.
        byte transparentColorIndex = block[6];
        return new GifGraphicsControlBlock(packedFields, delayTime, transparentColorIndex);
    }
}
