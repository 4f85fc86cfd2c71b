/*
 * Parses a GIF image descriptor into a GifFrame whose pixels are loaded from the stream by an
 * IndexedPixelsLoader. read takes the fixed descriptor and an optional local colour table, then
 * the LZW code-size byte. It records where the image data starts and skips over its sub-blocks
 * without decoding them. The loader gets that start position, so the pixel data can be read from
 * it when needed. The frame then continues reading from the stream just past the skipped data.
 */
package com.belvovio.signature.internal.shaded.lib.ms.core.io.buffer.image.codec.gif.format.readers;

import com.belvovio.signature.internal.shaded.lib.ms.util.TypeConverter;
import com.belvovio.signature.internal.c.a.ms.convert.ArgumentNullException2;
import com.belvovio.signature.internal.c.a.ms.convert.BitConverter;
import com.belvovio.signature.internal.c.a.ms.convert.MathHelper;
import com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.d.exceptions.nested.CodecStateException;
import com.belvovio.signature.internal.ms.core.io.buffer.SubStream;
import com.belvovio.signature.internal.shaded.lib.ms.core.io.buffer.image.codec.gif.format.AssignmentList;
import com.belvovio.signature.internal.libs.base.ms.core.graphics.imaging.impl.raster.formats.gif.IndexedPixelsLoader;
import com.belvovio.signature.internal.shaded.lib.ms.core.io.buffer.image.codec.gif.format.NodeContainer;
import com.belvovio.signature.internal.vendor.lib.ms.core.drawing.engine.imaging.base.formats.gif.blocks.GifFrame;
import com.belvovio.signature.internal.shaded.lib.ms.core.io.buffer.image.codec.ColorPalette;
import com.belvovio.signature.internal.shaded.lib.ms.core.io.buffer.image.codec.palette.ColorTable;

/**
 * The image descriptor reader class.
 */
public class ImageDescriptorReader extends BlockReader {

    /**
     * Determines whether the current reader instance able to read the current stream block.
     *
     * @param streamContainer The stream container.
     * @return true if this instance can read the stream block, false otherwise.
     */
    @Override
    public boolean canRead(SubStream streamContainer) {
        if (streamContainer == null) {
            throw new ArgumentNullException2("streamContainer");
        }

        // Unlike the extension readers, only one byte is consumed, because a descriptor has no
        // label byte.
        return streamContainer.readByte() == 44;
    }

    /**
     * Reads the block and returns assigned object.
     *
     * @param streamContainer The stream container.
     * @param globalColorTable The global color table.
     * @return the object assigned to the stream block.
     */
    @Override
    public AssignmentList read(SubStream streamContainer, ColorTable globalColorTable) {
        // The ten bytes hold the separator at 0, x, y, width and height as two-byte values at 1,
        // 3, 5 and 7, and the flags at 9.
        byte[] data = NodeContainer.readBytes(streamContainer, 10);

        if (TypeConverter.castToInt32(Byte.valueOf(data[0]), 6) != 44) {
            throw new CodecStateException("Extension label is unexpected for image descriptor block.");
        }

        int x = BitConverter.toUInt16(data, 1);
        int y = BitConverter.toUInt16(data, 3);
        int width = BitConverter.toUInt16(data, 5);
        int height = BitConverter.toUInt16(data, 7);
        byte flags = data[9];
        ColorTable localColorTable = null;

        // Interpret flags
        if ((TypeConverter.castToInt32(Byte.valueOf(flags), 6) & 0x80) != 0) {
            // The top flag bit says a local table follows. Its size argument is 2 shifted left by
            // the low three bits, so low bits 3 give 2 << 3 = 16 and 7 gives 256.
            localColorTable =
                    NodeContainer.readColorTable(streamContainer, 2 << (TypeConverter.castToInt32(Byte.valueOf(flags), 6) & 7));
        }

        // Data stream
        byte lzwMinimumCodeSize = TypeConverter.castToByte(streamContainer.readByte(), 9);
        // The start is taken after the code-size byte, so it points at the first sub-block length
        // byte; the loader depends on this offset.
        long startPosition = streamContainer.getPosition();

        // skip the image data sub-blocks up to the block terminator
        {
            // Each pass reads a length byte and jumps over that many data bytes. A zero length
            // ends the loop, and so does end of stream, when readByte gives a negative value.
            long endPosition = streamContainer.getLength();
            long position = startPosition;
            byte count = 1;
            while (TypeConverter.castToInt32(Byte.valueOf(count), 6) != 0) {
                int current = streamContainer.readByte();
                if (current < 0) {
                    break;
                }

                count = TypeConverter.castToByte(current, 9);
                // position follows the stream alongside the seeks: one for the length byte, then
                // count for the data.
                position++;
                // The jump is clipped to the stream length. For example, a length of 10 with only
                // 4 bytes left gives 4, so the code skips those 4 and stops instead of seeking
                // past the end.
                long tempLength = MathHelper.min(position + TypeConverter.castToInt64(Byte.valueOf(count), 6), endPosition) - position;
                if (TypeConverter.castToInt32(Byte.valueOf(count), 6) != tempLength) {
                    streamContainer.seek(tempLength, 1);
                    break;
                }

                streamContainer.seek(TypeConverter.castToInt64(count, 6), 1);
                position += TypeConverter.castToInt64(count, 6);
            }
        }

        // The frame's palette is built from whichever table chooseColorPalette picks from the
        // local and global tables.
        ColorPalette colorTable =
                new ColorPalette(
                        GifFrame.chooseColorPalette(localColorTable, globalColorTable).getArgb32Entries());
        // The loader gets the recorded start rather than the current position, because the stream
        // already sits past the data. Flag bit 0x40 is passed to it as the boolean argument.
        IndexedPixelsLoader pixels =
                new IndexedPixelsLoader(
                        streamContainer, startPosition, (TypeConverter.castToInt32(Byte.valueOf(flags), 6) & 0x40) != 0,
                        colorTable, width, height, TypeConverter.castToInt32(lzwMinimumCodeSize, 6));
        // Flag bits 0x20 and 0x40 are passed as the two booleans, and the local table, possibly
        // null, is kept on the frame.
        GifFrame frame =
                new GifFrame(
                        pixels, x, y, width, height, localColorTable,
                        (TypeConverter.castToInt32(Byte.valueOf(flags), 6) & 0x20) > 0, (TypeConverter.castToInt32(Byte.valueOf(flags), 6) & 0x40) > 0,
                        lzwMinimumCodeSize);
        // The frame continues from the position after the skipped sub-blocks.
        frame.readFrom(streamContainer);
        return frame;
    }
}
