/*
 * Parses a GIF image descriptor and its image data into a GifFrame. readBlock reads the 10-byte
 * descriptor, an optional local colour table and the LZW minimum code size. It then walks the data
 * sub-blocks to find where they end. Last, it builds the frame around an ImageDataReader that
 * points back at the start of the data.
 */
package com.belvovio.signature.internal.c.a.i.internal.gifblocks;

import com.belvovio.signature.internal.drawing.ColorPalette;
import com.belvovio.signature.internal.drawing.IndexedPalette;
import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageWriteException;
import com.belvovio.signature.internal.imaging.engine.core.fileformats.gif.GifBlock;
import com.belvovio.signature.internal.drawing.fileformats.gif.blocks.GifFrame;
import com.belvovio.signature.internal.external.imaging.core.internal.Exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.environment.ByteConverter;
import com.belvovio.signature.internal.environment.MathUtils;
import com.belvovio.signature.internal.external.imaging.core.internal.gifio.ByteStreams;
import com.belvovio.signature.internal.external.imaging.core.internal.gifio.ImageDataReader;

public class ImageDescriptorReader extends BaseBlockReader {
    @Override
    public boolean matches(OffsetStream streamContainer) {
        if (streamContainer == null) {
            throw new ArgumentNullException2("streamContainer");
        }
        // A single byte, the image separator 0x2C (44), marks this block.
        int value = streamContainer.readByte();
        return value == 44;
    }

    @Override
    public GifBlock readBlock(OffsetStream stream, ColorPalette globalColorTable) {
        byte[] blockBytes = ByteStreams.readBytes(stream, 10);

        if ((blockBytes[0] & 0xFF) != 44) {
            throw new ImageWriteException("Extension label is unexpected for image descriptor block.");
        }

        int frameLeft = ByteConverter.readUInt16(blockBytes, 1);
        int frameTop = ByteConverter.readUInt16(blockBytes, 3);
        int imageWidth = ByteConverter.readUInt16(blockBytes, 5);
        int imageHeight = ByteConverter.readUInt16(blockBytes, 7);
        byte packedFields = blockBytes[9];
        ColorPalette localColorTable = null;

        if ((packedFields & 0xFF & 0x80) != 0) {
            // Table size is 2 << N for the low three bits N: N=0 gives 2 colours, N=7 gives 256.
            int numberOfColors = (2 << (packedFields & 0xFF & 0x07));

            localColorTable = ByteStreams.readColorTable(stream, numberOfColors);
        }

        byte lzwCodeSize = (byte) stream.readByte();
        long streamLength = stream.getLength();
        long dataPosition = stream.getPosition();
        // offset follows the position of the next length byte, so block bounds are computed
        // without asking the stream.
        long offset = dataPosition;
        byte c = 1;
        int b = 0;

        // Skip the image data sub-blocks up to the terminator or the end of the stream.
        for (; (c & 0xFF) != 0; ) {
            b = stream.readByte();
            if (b < 0) {
                break;
            }

            long blockStart = offset + 1L;
            c = (byte) b;
            // Clamps the sub-block to the stream end: with offset 100, size 10 and stream length
            // 105, blockStart is 101 and length is 4, not 10.
            long length = MathUtils.min(blockStart + (c & 0xFFL), streamLength) - blockStart;

            // A cut-off last sub-block is skipped only as far as the stream allows, and this ends
            // the walk.
            if ((c & 0xFF) != length) {
                stream.seek(length, 1);
                break;
            }
            stream.seek(c & 0xFFL, 1);
            offset = blockStart + (c & 0xFFL);
        }

        // Bit 0x40 (interlace) goes to both the data reader and the frame, and bit 0x20 (sort)
        // goes to the frame; pickPalette chooses between the local and the global table.
        GifFrame result = GifFrame.create(
                new ImageDataReader(stream, dataPosition, ((packedFields & 0xFF & 0x40) != 0),
                        new IndexedPalette(GifFrame.pickPalette(localColorTable, globalColorTable)
                                .getArgb32Entries()), imageWidth, imageHeight, lzwCodeSize & 0xFF),
                frameLeft, frameTop, imageWidth, imageHeight,
                localColorTable, ((packedFields & 0xFF & 0x20) > 0), ((packedFields & 0xFF & 0x40) > 0),
                lzwCodeSize);
        result.read(stream);

        return result;
    }
}
