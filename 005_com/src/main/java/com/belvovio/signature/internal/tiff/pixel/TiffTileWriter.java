/*
 * Hands the samples of each call, with a copy of their rectangle, to a single RowEncoder built on
 * the first call from the frame's size, its options and that call's controller.
 */
package com.belvovio.signature.internal.tiff.pixel;

import com.belvovio.signature.internal.c.a.s.i.contracts.StreamController;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;
import com.belvovio.signature.internal.tiff.image.FrameDecoder;
import com.belvovio.signature.internal.tiff.tags.TiffOptions;

public class TiffTileWriter extends FrameDecoder
{

    private final int width4;
    private final int height4;
    private RowEncoder chunkWriter;
    public TiffTileWriter(TiffOptions options, int width, int height)
    {
        super(options, width, height);
        this.width4 = width;
        this.height4 = height;
    }
    @Override
    public void decodeStrips(int[] samples, Rectangle2 rectangle, StreamController controller)
    {
        // Later calls reuse the same RowEncoder, and the controller they pass is not used.
        if (this.chunkWriter == null)
        {
            this.chunkWriter = new RowEncoder(this.width4, this.height4, controller, this.getOptions());
        }

        this.chunkWriter.writeRows(samples, rectangle.copy());
    }
}
