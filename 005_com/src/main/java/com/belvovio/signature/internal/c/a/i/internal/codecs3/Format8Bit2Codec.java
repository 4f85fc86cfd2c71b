/*
 * Configures the base codec with mode 2 and bit depth 8 and wraps the caller's palette in a new
 * PaletteConverter per writer; it is the only codec here whose packer uses the palette.
 */
package com.belvovio.signature.internal.c.a.i.internal.codecs3;

import com.belvovio.signature.internal.drawing.ColorPalette;
import com.belvovio.signature.internal.c.a.i.internal.packers.PaletteConverter;
import com.belvovio.signature.internal.c.a.i.internal.raster.ChannelPacker;
import com.belvovio.signature.internal.c.a.i.internal.raster.WriterFactory;

public class Format8Bit2Codec extends BaseCodecFactory {
    public Format8Bit2Codec(WriterFactory factory) {
        super((short) (2), 8, factory);
    }

    @Override
    protected ChannelPacker createTarget(ColorPalette palette) {
        return new PaletteConverter(palette);
    }
}
