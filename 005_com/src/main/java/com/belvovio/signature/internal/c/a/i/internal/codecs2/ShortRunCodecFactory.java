/*
 * Gives CodecFactoryBase a new ShortRunColorPacker for every raster and ignores the palette.
 */
package com.belvovio.signature.internal.c.a.i.internal.codecs2;

import com.belvovio.signature.internal.drawing.ColorPalette;

public class ShortRunCodecFactory extends CodecFactoryBase
{
    public ShortRunCodecFactory(com.belvovio.signature.internal.c.a.i.internal.raster.RasterFactory innerFactory)
    {
        // PackBitsCodecFactory and RunLengthCodecFactory also use method code 1; only the mask
        // differs, and it is 8 here.
        super((short)1, (int)8, innerFactory);
    }

    @Override
    protected com.belvovio.signature.internal.c.a.i.internal.raster.ColorPacker createCodec(ColorPalette palette)
    {
        return new com.belvovio.signature.internal.c.a.i.internal.colorpackers.ShortRunColorPacker();
    }
}
