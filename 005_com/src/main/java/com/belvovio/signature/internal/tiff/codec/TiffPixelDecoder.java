package com.belvovio.signature.internal.tiff.codec;

import com.belvovio.signature.internal.common.graphics.drawing.PixelContext;
import com.belvovio.signature.internal.drawing.RawDataSettings;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.TiffOptions;

/**
 * Base class for pixel based TIFF decoders.
 */
public abstract class TiffPixelDecoder extends TiffColorConverter
{
    /**
     * Initializes a new instance of the {@link TiffPixelDecoder} class.
     *
     * @param options The options.
     * @param width The width.
     * @param height The height.
     */
    protected TiffPixelDecoder(TiffOptions options, int width, int height)
    {
        super(options, width, height);
    }

    /**
     * Decodes int sample values covering bounds into context.
     */
    public abstract void decodeSamples(int[] samples, Rectangle2 bounds, PixelContext context);

    /**
     * Byte-input counterpart of decodeSamples, which also receives the raw data settings.
     */
    public abstract void decodeBytes(byte[] bytes, Rectangle2 bounds, PixelContext context, RawDataSettings settings);
}
