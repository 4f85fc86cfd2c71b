/*
 * Reads a GIF image descriptor and locates, without decoding it, the compressed image data that
 * follows. readBlock parses the 10-byte descriptor and reads a local color table when the packed
 * flags mark one. It then reads the minimum code size and walks the data sub-blocks by seeking
 * past them until it reaches the zero-length terminator or the end of the stream. The data start
 * offset, the selected palette entries and the stream are handed to GifImageData, and the stream
 * is also attached to the returned GifImageBlock.
 */
package com.belvovio.signature.internal.c.a.b.i.gif;

import com.belvovio.signature.internal.thirdparty.imaging.engine.core.Numbers.ArgumentNullException2;
import com.belvovio.signature.internal.thirdparty.imaging.engine.core.conversion.IntBits;
import com.belvovio.signature.internal.thirdparty.imaging.engine.core.exceptions.GifFormatException;
import com.belvovio.signature.internal.thirdparty.imaging.engine.core.gifblocks.GifImageBlock;
import com.belvovio.signature.internal.thirdparty.imaging.engine.core.gifformat.AssignmentList;
import com.belvovio.signature.internal.thirdparty.imaging.engine.core.gifformat.GifImageData;
import com.belvovio.signature.internal.thirdparty.imaging.engine.core.gifformat.NodeContainer;
import com.belvovio.signature.internal.thirdparty.imaging.engine.core.palettes.ColorPalette;
import com.belvovio.signature.internal.thirdparty.imaging.engine.core.streams.Log;
import com.belvovio.signature.internal.thirdparty.imaging.engine.core.streams.PointCollection;
import com.belvovio.signature.internal.arrays.BitConverter;
import com.belvovio.signature.internal.arrays.MathHelper;

public class GifImageDescriptor extends GifBlockParser
{

    @Override
    public boolean canRead(PointCollection streamContainer)
    {
        if (streamContainer == null)
        {
            throw new ArgumentNullException2("streamContainer");
        }
        // Only one byte is tested here, unlike the extension parsers: 44 is the image separator. A
        // negative end-of-stream result simply fails the comparison.
        return streamContainer.readByte() == 44;
    }

    @Override
    public AssignmentList readBlock(PointCollection streamContainer, ColorPalette loadOptions)
    {
        // The descriptor holds the separator byte, four 16-bit values (left, top, width, height)
        // at offsets 1, 3, 5 and 7, and the packed-fields byte at offset 9.
        byte[] block = NodeContainer.readBytes(streamContainer, 10);
        if (IntBits.toInt(Byte.valueOf(block[0]), 6) != 44)
        {
            throw new GifFormatException("Extension label is unexpected for image descriptor block.");
        }
        int imageLeft = BitConverter.readUInt16(block, 1);
        int imageTop = BitConverter.readUInt16(block, 3);
        int imageWidth = BitConverter.readUInt16(block, 5);
        int imageHeight = BitConverter.readUInt16(block, 7);
        byte packedFields = block[9];
        ColorPalette localColorTable = null;
        if ((IntBits.toInt(Byte.valueOf(packedFields), 6) & 0x80) != 0)
        {
            // Bit 0x80 marks a local table, whose entry count is 2 << (packed & 7). For example,
            // low bits of 3 give 16 entries, and the maximum of 7 gives 256.
            localColorTable = NodeContainer.readColorPalette(streamContainer, (2 << (IntBits.toInt(Byte.valueOf(packedFields), 6) & 7)));
        }
        byte minCodeSize = IntBits.toByte(Integer.valueOf(streamContainer.readByte()), 9);
        long loadedLength = streamContainer.getLength();
        // imageDataStart points just past the min code size byte.
        // imageDataStartNotIncludingMinCodeSize starts at the same value and then serves as a
        // running position counter across every size byte and sub-block that is skipped.
        long imageDataStart = streamContainer.getPosition();
        long imageDataStartNotIncludingMinCodeSize = imageDataStart;
        // The starting value of 1 only makes the loop run at least once; the first real size byte
        // replaces it.
        byte subBlockSize = 1;
        // Skip the image data sub-blocks, stopping early when the stream ends before a sub-block does
        while (IntBits.toInt(Byte.valueOf(subBlockSize), 6) != 0)
        {
            int blockSizeRead = streamContainer.readByte();
            // A negative result means the stream ended before a terminator, so the walk stops
            // without an error.
            if (blockSizeRead < 0)
            {
                break;
            }
            ++imageDataStartNotIncludingMinCodeSize;
            subBlockSize = IntBits.toByte(Integer.valueOf(blockSizeRead), 9);
            // The skip is capped at the loaded length. For example, a counter of 100 after the
            // size byte, a sub-block size of 50 and a length of 120 give freeSpace 120 and toSkip
            // 20.
            long freeSpace = MathHelper.minLong(imageDataStartNotIncludingMinCodeSize + IntBits.toLong(Byte.valueOf(subBlockSize), 6), loadedLength);
            long toSkip = freeSpace - imageDataStartNotIncludingMinCodeSize;
            // If the cap shortened the skip (toSkip 20 against size 50), the sub-block is
            // truncated, so the remaining bytes are skipped and the walk stops. A zero size byte
            // gives toSkip 0, which matches, so the loop ends after a zero-length seek.
            if (IntBits.toInt(Byte.valueOf(subBlockSize), 6) != toSkip)
            {
                streamContainer.seek(toSkip, 1);
                break;
            }
            else
            {
                streamContainer.seek(IntBits.toLong(Byte.valueOf(subBlockSize), 6), 1);
                imageDataStartNotIncludingMinCodeSize += IntBits.toLong(subBlockSize, 6);
            }
        }
        // Bit 0x40 is passed to GifImageData. The palette entries come from selectPalette, given
        // the local table (null when none was read) and loadOptions.
        GifImageData imageData = new GifImageData(streamContainer, imageDataStart, (IntBits.toInt(Byte.valueOf(packedFields), 6) & 0x40) != 0, new Log(GifImageBlock.selectPalette(localColorTable, loadOptions).getEntries()), imageWidth, imageHeight, IntBits.toInt(minCodeSize, 6));
        // The flags for bit 0x20 and bit 0x40 are passed as the two booleans, along with the raw
        // min code size byte.
        GifImageBlock gifImageBlock = new GifImageBlock(imageData, imageLeft, imageTop, imageWidth, imageHeight, localColorTable, (IntBits.toInt(Byte.valueOf(packedFields), 6) & 0x20) > 0, (IntBits.toInt(Byte.valueOf(packedFields), 6) & 0x40) > 0, minCodeSize);
        // The stream is attached to the block as well, separately from imageData, which received
        // imageDataStart.
        gifImageBlock.attachStream(streamContainer);
        return gifImageBlock;
    }
}
