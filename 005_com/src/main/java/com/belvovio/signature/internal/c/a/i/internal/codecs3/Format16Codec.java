/*
 * Configures the base codec with mode 4 and bit depth 16 and gives each writer a new
 * Channel16Extractor, ignoring the palette; only the mode separates it from Format16Bit3Codec.
 */
package com.belvovio.signature.internal.c.a.i.internal.codecs3;

import com.belvovio.signature.internal.drawing.ColorPalette;
import com.belvovio.signature.internal.c.a.i.internal.packers.Channel16Extractor;
import com.belvovio.signature.internal.c.a.i.internal.raster.ChannelPacker;
import com.belvovio.signature.internal.c.a.i.internal.raster.WriterFactory;

public class Format16Codec extends BaseCodecFactory {

    public Format16Codec(WriterFactory factory) {
        super((short) (4), 16, factory);
    }

    @Override
    protected ChannelPacker createTarget(final ColorPalette palette) {
        return new Channel16Extractor();
    }
}
