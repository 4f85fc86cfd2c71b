/*
 * Recognises a GIF comment extension and decodes its sub-block data into a CommentExtension.
 * canRead consumes two bytes to test the introducer and label. read expects to start again at the
 * introducer, checks both bytes and turns the whole sub-block payload into one string.
 */
package com.belvovio.signature.internal.shaded.lib.ms.core.io.buffer.image.codec.gif.format.readers;

import com.belvovio.signature.internal.shaded.lib.ms.util.TypeConverter;
import com.belvovio.signature.internal.c.a.ms.convert.ArgumentNullException2;
import com.belvovio.signature.internal.shaded.lib.ms.convert.text.Encodings;
import com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.d.exceptions.nested.CodecStateException;
import com.belvovio.signature.internal.ms.core.io.buffer.SubStream;
import com.belvovio.signature.internal.shaded.lib.ms.core.io.buffer.image.codec.gif.format.AssignmentList;
import com.belvovio.signature.internal.shaded.lib.ms.core.io.buffer.image.codec.gif.format.NodeContainer;
import com.belvovio.signature.internal.vendor.lib.ms.core.drawing.engine.imaging.base.formats.gif.blocks.CommentExtension;
import com.belvovio.signature.internal.shaded.lib.ms.core.io.buffer.image.codec.palette.ColorTable;

/**
 * The comment reader class.
 */
public class CommentExtensionReader extends BlockReader {
    @Override
    public boolean canRead(SubStream streamContainer) {
        if (streamContainer == null) {
            throw new ArgumentNullException2("streamContainer");
        }

        boolean result = false;
        byte[] header = new byte[2];
        // The result stays false when fewer than two bytes can be read.
        if (streamContainer.read(header) == header.length) {
            // The label is compared with 0xFE as an int; no other label counts as a comment.
            result = TypeConverter.castToInt32(Byte.valueOf(header[0]), 6) == TypeConverter.castToInt32(Byte.valueOf((byte) 33), 6)
                    && TypeConverter.castToInt32(Byte.valueOf(header[1]), 6) == 0xFE;
        }
        return result;
    }

    @Override
    public AssignmentList read(SubStream streamContainer, ColorTable globalColorTable) {
        // Only two header bytes are fixed here, because a comment has no block-size byte before
        // its sub-blocks.
        byte[] introducer = NodeContainer.readBytes(streamContainer, 2);
        if (TypeConverter.castToInt32(Byte.valueOf(introducer[0]), 6) != TypeConverter.castToInt32(Byte.valueOf((byte) 33), 6)) {
            throw new CodecStateException("Extension introducer is unexpected for gif comment block.");
        }
        if (TypeConverter.castToInt32(Byte.valueOf(introducer[1]), 6) != 0xFE) {
            throw new CodecStateException("Extension label is unexpected for gif comment block.");
        }

        // All sub-blocks are joined into one array, so a comment split across several blocks
        // becomes one string.
        byte[] data = NodeContainer.readSubBlocks(streamContainer);
        // Decoding uses the default encoding over the whole array; an empty payload gives an empty
        // string.
        String comment = Encodings.getDefault().getString(data, 0, data.length);
        return new CommentExtension(comment);
    }
}
