/*
 * Configures the base codec with mode 4 and bit depth 8 and gives each writer a new
 * Channel8Extractor, ignoring the palette; it differs from Format8Bit3Codec only in its mode.
 */
package com.belvovio.signature.internal.c.a.i.internal.codecs3;

import com.belvovio.signature.internal.drawing.ColorPalette;
import com.belvovio.signature.internal.c.a.i.internal.packers.Channel8Extractor;
import com.belvovio.signature.internal.c.a.i.internal.raster.ChannelPacker;
import com.belvovio.signature.internal.c.a.i.internal.raster.WriterFactory;

public class Format8Codec extends BaseCodecFactory {

    public Format8Codec(WriterFactory factory) {
        super((short) (4), 8, factory);
    }

    @Override
    protected ChannelPacker createTarget(final ColorPalette palette) {
        return new Channel8Extractor();
    }
}
