/*
 * Gives CodecFactoryBase a new RunLengthColorPacker for every raster and ignores the palette.
 */
package com.belvovio.signature.internal.c.a.i.internal.codecs2;

import com.belvovio.signature.internal.drawing.ColorPalette;

public class RunLengthCodecFactory extends CodecFactoryBase
{
    public RunLengthCodecFactory(com.belvovio.signature.internal.c.a.i.internal.raster.RasterFactory innerFactory)
    {
        // PackBitsCodecFactory and ShortRunCodecFactory also use method code 1; only the mask
        // differs, and it is 16 here.
        super((short)1, (int)16, innerFactory);
    }

    @Override
    protected com.belvovio.signature.internal.c.a.i.internal.raster.ColorPacker createCodec(ColorPalette palette)
    {
        return new com.belvovio.signature.internal.c.a.i.internal.colorpackers.RunLengthColorPacker();
    }
}
