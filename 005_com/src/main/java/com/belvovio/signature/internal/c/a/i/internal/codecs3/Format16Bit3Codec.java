/*
 * Configures the base codec with mode 3 and bit depth 16 and gives each writer a fresh
 * Channel16Extractor, ignoring the palette. It matches Format16Codec except for the mode passed to
 * the descriptor.
 */
package com.belvovio.signature.internal.c.a.i.internal.codecs3;

import com.belvovio.signature.internal.drawing.ColorPalette;
import com.belvovio.signature.internal.c.a.i.internal.packers.Channel16Extractor;
import com.belvovio.signature.internal.c.a.i.internal.raster.ChannelPacker;
import com.belvovio.signature.internal.c.a.i.internal.raster.WriterFactory;

public class Format16Bit3Codec extends BaseCodecFactory {
    public Format16Bit3Codec(WriterFactory factory) {
        super((short) (3), 16, factory);
    }

    @Override
    protected ChannelPacker createTarget(final ColorPalette palette) {
        return new Channel16Extractor();
    }
}
