/*
 * Gives CodecFactoryBase a new ZipColorPacker for every raster and ignores the palette.
 */
package com.belvovio.signature.internal.c.a.i.internal.codecs2;

import com.belvovio.signature.internal.drawing.ColorPalette;

public class ZipCodecFactory extends CodecFactoryBase
{
    public ZipCodecFactory(com.belvovio.signature.internal.c.a.i.internal.raster.RasterFactory innerFactory)
    {
        // ZipPredictedCodecFactory and ZipShortCodecFactory also use method code 3; only the mask
        // differs, and it is 16 here.
        super((short)3, (int)16, innerFactory);
    }

    @Override
    protected com.belvovio.signature.internal.c.a.i.internal.raster.ColorPacker createCodec(ColorPalette palette)
    {
        return new com.belvovio.signature.internal.c.a.i.internal.colorpackers.ZipColorPacker();
    }
}
