/*
 * Configures the base codec with mode 1 and bit depth 32, giving each writer a new Gray32Converter
 * and ignoring the palette, alongside the 8-bit and 16-bit mode 1 codecs.
 */
package com.belvovio.signature.internal.c.a.i.internal.codecs3;

import com.belvovio.signature.internal.drawing.ColorPalette;
import com.belvovio.signature.internal.c.a.i.internal.packers.Gray32Converter;
import com.belvovio.signature.internal.c.a.i.internal.raster.ChannelPacker;
import com.belvovio.signature.internal.c.a.i.internal.raster.WriterFactory;

public class Format32Codec extends BaseCodecFactory {
    public Format32Codec(WriterFactory factory) {
        super((short) (1), 32, factory);
    }

    @Override
    protected ChannelPacker createTarget(final ColorPalette palette) {
        return new Gray32Converter();
    }
}
