/*
 * Gives CodecFactoryBase a new PredictorColorPacker for every raster and passes it the palette
 * that createRaster received.
 */
package com.belvovio.signature.internal.c.a.i.internal.codecs2;

import com.belvovio.signature.internal.drawing.ColorPalette;

public class PredictorCodecFactory extends CodecFactoryBase
{
    public PredictorCodecFactory(com.belvovio.signature.internal.c.a.i.internal.raster.RasterFactory innerFactory)
    {
        // Method code 2 and mask 8 go into the StreamDescriptor that getDecoder returns.
        super((short)2, (int)8, innerFactory);
    }

    @Override
    protected com.belvovio.signature.internal.c.a.i.internal.raster.ColorPacker createCodec(ColorPalette palette)
    {
        return new com.belvovio.signature.internal.c.a.i.internal.colorpackers.PredictorColorPacker(palette);
    }
}
