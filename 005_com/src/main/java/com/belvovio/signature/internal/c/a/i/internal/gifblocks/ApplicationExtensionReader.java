/*
 * Parses a GIF application extension block. matches checks the two-byte introducer and label, and
 * readBlock checks the 14-byte fixed header and takes out the 8-character identifier and the
 * 3-byte code. It then reads the data that follows with a sub-block codec, chosen by whether the
 * block is an XMP packet. readBlock reads and checks the introducer again, so the stream must be
 * at the block's first byte when it is called.
 */
package com.belvovio.signature.internal.c.a.i.internal.gifblocks;

import com.belvovio.signature.internal.drawing.ColorPalette;
import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageWriteException;
import com.belvovio.signature.internal.imaging.engine.core.fileformats.gif.GifBlock;
import com.belvovio.signature.internal.drawing.fileformats.gif.blocks.ApplicationExtension;
import com.belvovio.signature.internal.external.imaging.core.internal.Exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.external.imaging.core.internal.encoding.AsciiBytes;
import com.belvovio.signature.internal.external.imaging.core.internal.encoding.AsciiEncoding;
import com.belvovio.signature.internal.external.imaging.core.internal.gifio.ByteStreams;
import com.belvovio.signature.internal.external.imaging.core.internal.gifio.SubBlockCodecs;
import com.belvovio.signature.internal.c.a.i.internal.subblocks.SubBlockCodec;

public class ApplicationExtensionReader extends BaseBlockReader {
    @Override
    public boolean matches(OffsetStream streamContainer) {
        if (streamContainer == null) {
            throw new ArgumentNullException2("streamContainer");
        }
        boolean result = false;
        byte[] buffer = new byte[2];
        // Fewer than two bytes available leaves result false instead of throwing.
        int length = streamContainer.read(buffer);
        if (length == buffer.length) {
            // Bytes are compared signed here, so -1 is the label byte 0xFF and 33 is the
            // introducer 0x21.
            result = buffer[0] == 33 &&
                    buffer[1] == -1;
        }

        return result;
    }

    @Override
    public GifBlock readBlock(OffsetStream stream, ColorPalette globalColorTable) {
        // Fixed layout: introducer, label, size byte 11, identifier at offsets 3..10 and code at
        // offsets 11..13.
        byte[] blockBytes = ByteStreams.readBytes(stream, 14);

        if (blockBytes[0] != 33) {
            throw new ImageWriteException("Extension introducer is unexpected for gif application extension block.");
        }
        if (blockBytes[1] != -1) {
            throw new ImageWriteException("Extension label is unexpected for gif application extension block.");
        }
        if (blockBytes[2] != 11) {
            throw new ImageWriteException("Block size is incorrect for gif application extension block.");
        }
        String identifier = AsciiEncoding.getInstance().getString(blockBytes, 3, 8);
        byte[] xmpMark = AsciiBytes.getInstance().getBytes("XMP");
        byte[] blockXmpMark = new byte[]{blockBytes[11], blockBytes[12], blockBytes[13]};
        boolean isXmpBlock = false;
        // Only the exact identifier "XMP Data" together with code bytes equal to ASCII "XMP"
        // selects codec kind 1; any other block uses kind 0.
        if ("XMP Data".equals(identifier) && (blockXmpMark.length == "XMP".length())
                && (xmpMark[0] == blockXmpMark[0]) && (xmpMark[1] == blockXmpMark[1])
                && (xmpMark[2] == blockXmpMark[2])) {

            isXmpBlock = true;
        }

        SubBlockCodec codec = SubBlockCodecs.forKind((isXmpBlock) ? 1 : 0);
        byte[] data = codec.readBlock(stream);

        return new ApplicationExtension(identifier, blockXmpMark, data);
    }
}
