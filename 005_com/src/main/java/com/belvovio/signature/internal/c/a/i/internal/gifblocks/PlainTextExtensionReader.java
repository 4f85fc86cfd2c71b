/*
 * Parses a GIF plain text extension. matches checks for introducer 0x21 and label 0x01. readBlock
 * checks the 15-byte fixed header and takes out the text grid position and size, the character
 * cell size and the foreground and background colour indexes. It then reads the text data that
 * follows with the kind-0 sub-block codec. The stream must be at the block's first byte when
 * readBlock is called, since it checks the introducer again.
 */
package com.belvovio.signature.internal.c.a.i.internal.gifblocks;

import com.belvovio.signature.internal.drawing.ColorPalette;
import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageWriteException;
import com.belvovio.signature.internal.imaging.engine.core.fileformats.gif.GifBlock;
import com.belvovio.signature.internal.external.imaging.core.fileformats.gif.blocks.PlainTextExtension;
import com.belvovio.signature.internal.external.imaging.core.internal.Exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.environment.ByteConverter;
import com.belvovio.signature.internal.external.imaging.core.internal.gifio.ByteStreams;
import com.belvovio.signature.internal.external.imaging.core.internal.gifio.SubBlockCodecs;
import com.belvovio.signature.internal.c.a.i.internal.subblocks.SubBlockCodec;

public class PlainTextExtensionReader extends BaseBlockReader {
    @Override
    public boolean matches(OffsetStream streamContainer) {
        if (streamContainer == null) {
            throw new ArgumentNullException2("streamContainer");
        }
        boolean result = false;
        byte[] buffer = new byte[2];
        int length = streamContainer.read(buffer);
        if (length == buffer.length) {
            // Masked comparisons treat both bytes as unsigned values 0..255.
            result = (buffer[0] & 0xFF) == 33
                    && (buffer[1] & 0xFF) == 1;
        }
        return result;
    }

    @Override
    public GifBlock readBlock(OffsetStream stream, ColorPalette globalColorTable) {
        // Layout: 0 introducer, 1 label, 2 size, 3-10 four 16-bit grid values, 11-12 cell size,
        // 13-14 colour indexes.
        byte[] blockBytes = ByteStreams.readBytes(stream, 15);
        if ((blockBytes[0] & 0xFF) != 33) {
            throw new ImageWriteException("Extension introducer is unexpected for plain text extension block.");
        }
        if ((blockBytes[1] & 0xFF) != 1) {
            throw new ImageWriteException("Extension label is unexpected for plain text extension block.");
        }
        // The size byte counts the 12 header bytes after it, so 3 + 12 = 15 bytes are read at the
        // start.
        if ((blockBytes[2] & 0xFF) != 12) {
            throw new ImageWriteException("Extension block size is unexpected for plain text extension block.");
        }
        int textGridLeft = ByteConverter.readUInt16(blockBytes, 3);
        int textGridTop = ByteConverter.readUInt16(blockBytes, 5);
        int textGridWidth = ByteConverter.readUInt16(blockBytes, 7);
        int textGridHeight = ByteConverter.readUInt16(blockBytes, 9);
        // Cell sizes and colour indexes stay raw signed bytes; callers that need 0..255 must mask
        // them with 0xFF.
        byte characterCellWidth = blockBytes[11];
        byte characterCellHeight = blockBytes[12];
        byte textForegroundColorIndex = blockBytes[13];
        byte textBackgroundColorIndex = blockBytes[14];
        SubBlockCodec codec = SubBlockCodecs.forKind(0);
        byte[] data = codec.readBlock(stream);
        return new PlainTextExtension(textGridLeft, textGridTop,
                textGridWidth, textGridHeight, characterCellWidth, characterCellHeight, textForegroundColorIndex,
                textBackgroundColorIndex, data);
    }
}
