/*
 * Gives CodecFactoryBase a new ZipPredictedColorPacker for every raster and ignores the palette.
 */
package com.belvovio.signature.internal.c.a.i.internal.codecs2;

import com.belvovio.signature.internal.drawing.ColorPalette;

public class ZipPredictedCodecFactory extends CodecFactoryBase
{
    public ZipPredictedCodecFactory(com.belvovio.signature.internal.c.a.i.internal.raster.RasterFactory innerFactory)
    {
        // ZipCodecFactory and ZipShortCodecFactory also use method code 3; only the mask differs,
        // and it is 32 here.
        super((short)3, (int)32, innerFactory);
    }

    @Override
    protected com.belvovio.signature.internal.c.a.i.internal.raster.ColorPacker createCodec(ColorPalette palette)
    {
        return new com.belvovio.signature.internal.c.a.i.internal.colorpackers.ZipPredictedColorPacker();
    }
}
