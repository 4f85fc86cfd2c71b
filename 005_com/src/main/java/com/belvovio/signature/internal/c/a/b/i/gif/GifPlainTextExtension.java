/*
 * Parses a GIF plain text extension. canRead tests the introducer and plain-text label in the next
 * two bytes. readBlock re-reads the fixed header from the introducer and checks the introducer,
 * the label and block size 12. It then unpacks the text-grid geometry, the character cell size and
 * the foreground and background color indexes, and collects the following data sub-blocks as raw
 * bytes for a GifPlainTextBlock.
 */
package com.belvovio.signature.internal.c.a.b.i.gif;

import com.belvovio.signature.internal.thirdparty.imaging.engine.core.Numbers.ArgumentNullException2;
import com.belvovio.signature.internal.thirdparty.imaging.engine.core.conversion.IntBits;
import com.belvovio.signature.internal.thirdparty.imaging.engine.core.exceptions.GifFormatException;
import com.belvovio.signature.internal.thirdparty.imaging.engine.core.gifblocks.GifPlainTextBlock;
import com.belvovio.signature.internal.thirdparty.imaging.engine.core.gifformat.AssignmentList;
import com.belvovio.signature.internal.thirdparty.imaging.engine.core.gifformat.NodeContainer;
import com.belvovio.signature.internal.thirdparty.imaging.engine.core.palettes.ColorPalette;
import com.belvovio.signature.internal.thirdparty.imaging.engine.core.streams.PointCollection;
import com.belvovio.signature.internal.arrays.BitConverter;

public class GifPlainTextExtension extends GifBlockParser
{

    @Override
    public boolean canRead(PointCollection streamContainer)
    {
        if (streamContainer == null)
        {
            throw new ArgumentNullException2("streamContainer");
        }
        boolean result = false;
        byte[] header = new byte[2];
        // If fewer than two bytes are left, the result is false instead of an exception.
        if (streamContainer.read(header) == header.length)
        {
            result = (IntBits.toInt(Byte.valueOf(header[0]), 6) == IntBits.toInt(Byte.valueOf((byte)33), 6)) && (IntBits.toInt(Byte.valueOf(header[1]), 6) == IntBits.toInt(Byte.valueOf((byte)1), 6));
        }
        return result;
    }

    @Override
    public AssignmentList readBlock(PointCollection streamContainer, ColorPalette loadOptions)
    {
        // The header length comes from GifPlainTextBlock. The reads below touch offsets up to 14,
        // so the header must cover at least 15 bytes.
        byte[] block = NodeContainer.readBytes(streamContainer, IntBits.toInt(GifPlainTextBlock.HEADER_LENGTH, 6));
        if (IntBits.toInt(Byte.valueOf(block[0]), 6) != IntBits.toInt(Byte.valueOf((byte)33), 6))
        {
            throw new GifFormatException("Extension introducer is unexpected for plain text extension block.");
        }
        if (IntBits.toInt(Byte.valueOf(block[1]), 6) != IntBits.toInt(Byte.valueOf((byte)1), 6))
        {
            throw new GifFormatException("Extension label is unexpected for plain text extension block.");
        }
        // 12 is the number of header bytes after the size byte, at offsets 3 to 14.
        if (IntBits.toInt(Byte.valueOf(block[2]), 6) != IntBits.toInt(Byte.valueOf((byte)12), 6))
        {
            throw new GifFormatException("Extension block size is unexpected for plain text extension block.");
        }
        // The four 16-bit grid values sit at offsets 3, 5, 7 and 9.
        int textGridLeftPosition = BitConverter.readUInt16(block, 3);
        int textGridTopPosition = BitConverter.readUInt16(block, 5);
        int textGridWidth = BitConverter.readUInt16(block, 7);
        int textGridHeight = BitConverter.readUInt16(block, 9);
        // Cell sizes and color indexes are single bytes kept as Java bytes, so values above 127
        // appear negative here.
        byte characterCellWidth = block[11];
        byte characterCellHeight = block[12];
        byte textForegroundColorIndex = block[13];
        byte textBackgroundColorIndex = block[14];
        // Unlike the comment parser, this one does not decode the text payload; the raw sub-block
        // bytes are passed on.
        byte[] plainTextData = NodeContainer.readSubBlocks(streamContainer);
        return new GifPlainTextBlock(textGridLeftPosition, textGridTopPosition, textGridWidth, textGridHeight, characterCellWidth, characterCellHeight, textForegroundColorIndex, textBackgroundColorIndex, plainTextData);
    }
}
