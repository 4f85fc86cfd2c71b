package com.belvovio.signature.internal.tiff.image;

import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;
import com.belvovio.signature.internal.tiff.tags.TiffOptions;
import com.belvovio.signature.internal.c.a.s.i.contracts.StreamController;

/// <summary>
/// Base abstract class for TIFF frame codecs.
/// </summary>
public abstract class FrameDecoder extends ImageConverterFactory {
    /**
     * TiffFrame calls decodeStrips from each row callback, with its StripTracker as the controller
     * that receives the encoded bytes and row counts.
     */
    protected FrameDecoder(TiffOptions options, int width, int height) {
        super(options, width, height);
    }

    /// <summary>
    /// Converts the pixels of the given area and passes the resulting bytes to the controller.
    /// </summary>
    public abstract void decodeStrips(int[] pixels, Rectangle2 bounds, StreamController controller);
}
