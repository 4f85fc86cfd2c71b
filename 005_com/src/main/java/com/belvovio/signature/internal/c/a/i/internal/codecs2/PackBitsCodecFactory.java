/*
 * Gives CodecFactoryBase a new PackBitsColorPacker for every raster and ignores the palette.
 */
package com.belvovio.signature.internal.c.a.i.internal.codecs2;

import com.belvovio.signature.internal.drawing.ColorPalette;

public class PackBitsCodecFactory extends CodecFactoryBase
{
    public PackBitsCodecFactory(com.belvovio.signature.internal.c.a.i.internal.raster.RasterFactory innerFactory)
    {
        // RunLengthCodecFactory and ShortRunCodecFactory also use method code 1; only the mask
        // differs, and it is 32 here.
        super((short)1, (int)32, innerFactory);
    }

    @Override
    protected com.belvovio.signature.internal.c.a.i.internal.raster.ColorPacker createCodec(ColorPalette palette)
    {
        return new com.belvovio.signature.internal.c.a.i.internal.colorpackers.PackBitsColorPacker();
    }
}
