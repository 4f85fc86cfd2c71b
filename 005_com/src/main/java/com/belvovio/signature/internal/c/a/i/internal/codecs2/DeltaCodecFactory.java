/*
 * Gives CodecFactoryBase a new DeltaColorPacker for every raster and ignores the palette.
 */
package com.belvovio.signature.internal.c.a.i.internal.codecs2;

import com.belvovio.signature.internal.drawing.ColorPalette;

public class DeltaCodecFactory extends CodecFactoryBase
{
    public DeltaCodecFactory(com.belvovio.signature.internal.c.a.i.internal.raster.RasterFactory innerFactory)
    {
        // Uses the same method code 4 as HuffmanCodecFactory; the only difference between the two
        // is the mask, which is 8 here.
        super((short)4, (int)8, innerFactory);
    }

    @Override
    protected com.belvovio.signature.internal.c.a.i.internal.raster.ColorPacker createCodec(ColorPalette palette)
    {
        return new com.belvovio.signature.internal.c.a.i.internal.colorpackers.DeltaColorPacker();
    }
}
