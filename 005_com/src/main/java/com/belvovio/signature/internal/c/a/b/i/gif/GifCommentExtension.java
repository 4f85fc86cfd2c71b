/*
 * Parses a GIF comment extension. canRead tests the introducer and the comment label in the next
 * two bytes. readBlock re-checks both, collects the following data sub-blocks and decodes all
 * their bytes as one string with the shared text encoding. Because canRead consumes its two bytes
 * and readBlock checks the introducer itself, readBlock expects the stream to be positioned at the
 * introducer.
 */
package com.belvovio.signature.internal.c.a.b.i.gif;

import com.belvovio.signature.internal.thirdparty.imaging.engine.core.Numbers.ArgumentNullException2;
import com.belvovio.signature.internal.thirdparty.imaging.engine.core.conversion.IntBits;
import com.belvovio.signature.internal.thirdparty.imaging.engine.core.exceptions.GifFormatException;
import com.belvovio.signature.internal.thirdparty.imaging.engine.core.gifblocks.GifCommentBlock;
import com.belvovio.signature.internal.thirdparty.imaging.engine.core.gifformat.AssignmentList;
import com.belvovio.signature.internal.thirdparty.imaging.engine.core.gifformat.NodeContainer;
import com.belvovio.signature.internal.thirdparty.imaging.engine.core.palettes.ColorPalette;
import com.belvovio.signature.internal.thirdparty.imaging.engine.core.streams.PointCollection;
import com.belvovio.signature.internal.thirdparty.imaging.engine.core.text.Encodings;

public class GifCommentExtension extends GifBlockParser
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
        // If fewer than two bytes are available, the result is false rather than an exception.
        if (streamContainer.read(buffer) == buffer.length)
        {
            result = (IntBits.toInt(Byte.valueOf(buffer[0]), 6) == IntBits.toInt(Byte.valueOf((byte)33), 6)) && (IntBits.toInt(Byte.valueOf(buffer[1]), 6) == IntBits.toInt(Byte.valueOf((byte)-2), 6));
        }
        return result;
    }

    @Override
    public AssignmentList readBlock(PointCollection streamContainer, ColorPalette loadOptions)
    {
        // Only the introducer and label are fixed. Unlike the other extensions, no size byte is
        // read here, because the comment text is carried entirely in sub-blocks.
        byte[] block = NodeContainer.readBytes(streamContainer, 2);
        if (IntBits.toInt(Byte.valueOf(block[0]), 6) != IntBits.toInt(Byte.valueOf((byte)33), 6))
        {
            throw new GifFormatException("Extension introducer is unexpected for gif comment block.");
        }
        if (IntBits.toInt(Byte.valueOf(block[1]), 6) != IntBits.toInt(Byte.valueOf((byte)-2), 6))
        {
            throw new GifFormatException("Extension label is unexpected for gif comment block.");
        }
        byte[] blockData = NodeContainer.readSubBlocks(streamContainer);
        // The single array returned by readSubBlocks is decoded in one call, from offset 0 for its
        // full length.
        String comment = Encodings.getTextEncoding().getString(blockData, 0, blockData.length);
        return new GifCommentBlock(comment);
    }
}
