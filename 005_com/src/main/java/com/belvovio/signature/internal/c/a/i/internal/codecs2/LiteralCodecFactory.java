/*
 * Gives CodecFactoryBase a new LiteralColorPacker for every raster and ignores the palette.
 */
package com.belvovio.signature.internal.c.a.i.internal.codecs2;

import com.belvovio.signature.internal.drawing.ColorPalette;

public class LiteralCodecFactory extends CodecFactoryBase
{
    public LiteralCodecFactory(com.belvovio.signature.internal.c.a.i.internal.raster.RasterFactory innerFactory)
    {
        // Method code 0 and mask 1 go into the StreamDescriptor that getDecoder returns.
        super((short)0, (int)1, innerFactory);
    }

    @Override
    protected com.belvovio.signature.internal.c.a.i.internal.raster.ColorPacker createCodec(ColorPalette palette)
    {
        return new com.belvovio.signature.internal.c.a.i.internal.colorpackers.LiteralColorPacker();
    }
}
