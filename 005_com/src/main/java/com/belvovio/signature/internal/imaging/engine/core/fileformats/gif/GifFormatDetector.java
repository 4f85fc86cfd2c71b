package com.belvovio.signature.internal.imaging.engine.core.fileformats.gif;

import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.c.a.i.internal.gifblocks.ImageDescriptorReader;
import com.belvovio.signature.internal.c.a.i.internal.gifblocks.ApplicationExtensionReader;
import com.belvovio.signature.internal.c.a.i.internal.gifblocks.CommentExtensionReader;
import com.belvovio.signature.internal.c.a.i.internal.gifblocks.GraphicsControlReader;
import com.belvovio.signature.internal.c.a.i.internal.gifblocks.PlainTextExtensionReader;
import com.belvovio.signature.internal.imaging.engine.core.system.collections.Generic.ObjectList;
import com.belvovio.signature.internal.system.io.ByteStream;

/**
 * Provides methods to search right decoder for specified data.
 */
public class GifFormatDetector {
    /**
     * Shared by all callers; filled once by the static block below and not changed afterwards.
     */
    private final static ObjectList<GifFormatHandler> decoders = new ObjectList<GifFormatHandler>();

    static {
        decoders.addItem(new ImageDescriptorReader());
        decoders.addItem(new ApplicationExtensionReader());
        decoders.addItem(new CommentExtensionReader());
        decoders.addItem(new GraphicsControlReader());
        decoders.addItem(new PlainTextExtensionReader());
    }

    /**
     * Detect the decoder for specified data.
     *
     * @param data the stream with GIF image block data.
     * @return the decoder whose matches method returned true, or null if none matched.
     */
    public static GifFormatHandler detect(ByteStream data) {
        GifFormatHandler retVal = null;
        OffsetStream work = new OffsetStream(data);
        try {
            // Probes from the last registered reader back to the first, so when two readers match,
            // the one added later wins.
            for (int i = decoders.size() - 1; i >= 0; i--) {
                GifFormatHandler div = decoders.get_Item(i);
                // Every probe starts at the block start, because a matches call may advance the
                // position.
                work.seekBegin();
                if (div.matches(work)) {
                    retVal = div;
                    break;
                }
            }
            // Leaves the wrapper at the block start before it is closed.
            work.seekBegin();
            return retVal;
        } finally {
            work.close();
        }
    }
}
