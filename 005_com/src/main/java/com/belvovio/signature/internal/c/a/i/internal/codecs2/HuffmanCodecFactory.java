/*
 * Gives CodecFactoryBase a new HuffmanColorPacker for every raster and ignores the palette.
 */
package com.belvovio.signature.internal.c.a.i.internal.codecs2;

import com.belvovio.signature.internal.drawing.ColorPalette;

public class HuffmanCodecFactory extends CodecFactoryBase
{
    public HuffmanCodecFactory(com.belvovio.signature.internal.c.a.i.internal.raster.RasterFactory innerFactory)
    {
        // Uses the same method code 4 as DeltaCodecFactory; the only difference between the two is
        // the mask, which is 16 here.
        super((short)4, (int)16, innerFactory);
    }

    @Override
    protected com.belvovio.signature.internal.c.a.i.internal.raster.ColorPacker createCodec(ColorPalette palette)
    {
        return new com.belvovio.signature.internal.c.a.i.internal.colorpackers.HuffmanColorPacker();
    }
}
