/*
 * Picks a stream reader by probing each registered reader against one OffsetStream wrapper of the
 * input. The registry is filled once in a static block. findDecoder asks the readers in reverse
 * registration order and returns the first one that accepts the stream.
 */
package com.belvovio.signature.internal.c.a.s.i.decoder;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.i.imaging2.OffsetStream;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.gif.blocks2.ImageDescriptorReader;
import com.belvovio.signature.internal.gif.blocks2.ApplicationExtensionReader;
import com.belvovio.signature.internal.gif.blocks2.CommentExtensionReader;
import com.belvovio.signature.internal.gif.blocks2.GraphicsControlReader;
import com.belvovio.signature.internal.gif.blocks2.PlainTextExtensionReader;

public class DecoderRegistry {
    /**
     * Gets list of registered decoders
     */
    private static final GenericList<PngDecoder> decoders = new GenericList<PngDecoder>();

    static {
        decoders.addItem(new ImageDescriptorReader());
        decoders.addItem(new ApplicationExtensionReader());
        decoders.addItem(new CommentExtensionReader());
        decoders.addItem(new GraphicsControlReader());
        decoders.addItem(new PlainTextExtensionReader());
    }

    public static PngDecoder findDecoder(RandomAccessStream stream) {
        PngDecoder decoder = null;
        OffsetStream reader = new OffsetStream(stream);

        try {
            // Walks from the last registered reader down, so a reader added later wins over an
            // earlier one that would also accept the stream.
            for (int i = decoders.size() - 1; i >= 0; i--) {
                PngDecoder item = decoders.get_Item(i);
                // Each probe starts from the stream's beginning, since an earlier canRead may have
                // consumed bytes.
                reader.rewind();
                if (item.canRead(reader)) {
                    decoder = item;
                    break;
                }
            }
            reader.rewind();
        } finally {
            if (reader != null) {
                reader.dispose();
            }
        }
        // Null when no reader accepts the stream.
        return decoder;
    }
}
