/*
 * Parses a GIF graphic control extension, a fixed 8-byte block with no variable data. matches
 * tests the first two bytes for 0x21 and 0xF9. readBlock checks the introducer, the label, size
 * byte 4 and a zero terminator, then takes out the packed flags, the delay and the transparent
 * colour index.
 */
package com.belvovio.signature.internal.c.a.i.internal.gifblocks;

import com.belvovio.signature.internal.drawing.ColorPalette;
import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageWriteException;
import com.belvovio.signature.internal.imaging.engine.core.fileformats.gif.GifBlock;
import com.belvovio.signature.internal.external.imaging.core.fileformats.gif.blocks.GraphicsControl;
import com.belvovio.signature.internal.external.imaging.core.internal.Exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.environment.ByteConverter;
import com.belvovio.signature.internal.external.imaging.core.internal.gifio.ByteStreams;

public class GraphicsControlReader extends BaseBlockReader {
    @Override
    public boolean matches(OffsetStream streamContainer) {
        if (streamContainer == null) {
            throw new ArgumentNullException2("streamContainer");
        }
        boolean result = false;
        byte[] buffer = new byte[2];
        int length = streamContainer.read(buffer);
        if (length == buffer.length) {
            // Masking with 0xFF compares the bytes as unsigned 0..255, so label 249 can be written
            // directly rather than as a negative number.
            result = (buffer[0] & 0xFF) == 33 &&
                    (buffer[1] & 0xFF) == 249;
        }

        return result;
    }

    @Override
    public GifBlock readBlock(OffsetStream stream, ColorPalette globalColorTable) {
        // Layout: 0 introducer, 1 label, 2 size, 3 packed fields, 4-5 delay, 6 transparent index,
        // 7 terminator.
        byte[] blockBytes = ByteStreams.readBytes(stream, 8);

        if ((blockBytes[0] & 0xFF) != 33) {
            throw new ImageWriteException("Extension introducer is unexpected for graphics control block.");
        }
        if ((blockBytes[1] & 0xFF) != 249) {
            throw new ImageWriteException("Extension label is unexpected for graphics control block.");
        }
        if ((blockBytes[2] & 0xFF) !=
                4) {
            throw new ImageWriteException("Extension block size is unexpected for graphics control block.");
        }
        // The terminator is part of the fixed 8 bytes, so after a successful read the stream is
        // past the whole block.
        if ((blockBytes[7] & 0xFF) != 0) {
            throw new ImageWriteException(
                    "Extension block terminator value is unexpected for graphics control block.");
        }
        // The packed fields and transparent index are passed on as raw bytes; their bits are not
        // unpacked here.
        byte packedFields = blockBytes[3];
        int delayTime = ByteConverter.readUInt16(blockBytes, 4);
        byte transparentColorIndex = blockBytes[6];
        return new GraphicsControl(packedFields, delayTime, transparentColorIndex);
    }
}
