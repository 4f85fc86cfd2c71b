/*
 * Configures the base codec with mode 3 and bit depth 32 and gives each writer a new
 * Channel32Extractor, ignoring the palette. It shares its mode with the 8-bit and 16-bit mode 3
 * codecs.
 */
package com.belvovio.signature.internal.c.a.i.internal.codecs3;

import com.belvovio.signature.internal.drawing.ColorPalette;
import com.belvovio.signature.internal.c.a.i.internal.packers.Channel32Extractor;
import com.belvovio.signature.internal.c.a.i.internal.raster.ChannelPacker;
import com.belvovio.signature.internal.c.a.i.internal.raster.WriterFactory;

public class Format32Bit3Codec extends BaseCodecFactory {
    public Format32Bit3Codec(WriterFactory factory) {
        super((short) (3), 32, factory);
    }

    @Override
    protected ChannelPacker createTarget(final ColorPalette palette) {
        return new Channel32Extractor();
    }
}
