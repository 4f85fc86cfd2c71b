/*
 * Parses a GIF comment extension. matches checks for introducer 0x21 and label 0xFE, written as
 * signed -2. readBlock checks those two bytes again, reads the data that follows with the kind-0
 * sub-block codec and decodes it as ASCII text. Because readBlock checks the introducer again, the
 * stream must be at the block's first byte when it is called.
 */
package com.belvovio.signature.internal.c.a.i.internal.gifblocks;

import com.belvovio.signature.internal.drawing.ColorPalette;
import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageWriteException;
import com.belvovio.signature.internal.imaging.engine.core.fileformats.gif.GifBlock;
import com.belvovio.signature.internal.drawing.fileformats.gif.blocks.CommentExtension;
import com.belvovio.signature.internal.external.imaging.core.internal.Exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.external.imaging.core.internal.encoding.AsciiEncoding;
import com.belvovio.signature.internal.external.imaging.core.internal.gifio.ByteStreams;
import com.belvovio.signature.internal.external.imaging.core.internal.gifio.SubBlockCodecs;
import com.belvovio.signature.internal.c.a.i.internal.subblocks.SubBlockCodec;

public class CommentExtensionReader extends BaseBlockReader {
    @Override
    public boolean matches(OffsetStream streamContainer) {
        if (streamContainer == null) {
            throw new ArgumentNullException2("streamContainer");
        }
        boolean result = false;
        byte[] buffer = new byte[2];
        // A short read of under two bytes yields false rather than an error.
        int length = streamContainer.read(buffer);
        if (length == buffer.length) {
            result = buffer[0] == 33 &&
                    buffer[1] == -2;
        }

        return result;
    }

    @Override
    public GifBlock readBlock(OffsetStream stream, ColorPalette globalColorTable) {
        // Only the introducer and label are fixed; unlike the other extension readers, there is no
        // size byte to check.
        byte[] blockBytes = ByteStreams.readBytes(stream, 2);

        if (blockBytes[0] != 33) {
            throw new ImageWriteException("Extension introducer is unexpected for gif comment block.");
        }
        if (blockBytes[1] != -2) {
            throw new ImageWriteException("Extension label is unexpected for gif comment block.");
        }

        SubBlockCodec codec = SubBlockCodecs.forKind(0);
        byte[] data = codec.readBlock(stream);

        // Decodes the whole array returned by the codec, from offset 0 through data.length.
        String primitive = AsciiEncoding.getInstance().getString(data, 0, data.length);
        return new CommentExtension(primitive);
    }
}
