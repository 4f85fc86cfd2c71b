/*
 * Configures the base codec with mode 3 and bit depth 8 and gives each writer a new
 * Channel8Extractor, ignoring the palette; Format8Codec uses the same packer under mode 4.
 */
package com.belvovio.signature.internal.c.a.i.internal.codecs3;

import com.belvovio.signature.internal.drawing.ColorPalette;
import com.belvovio.signature.internal.c.a.i.internal.packers.Channel8Extractor;
import com.belvovio.signature.internal.c.a.i.internal.raster.ChannelPacker;
import com.belvovio.signature.internal.c.a.i.internal.raster.WriterFactory;

public class Format8Bit3Codec extends BaseCodecFactory {

    public Format8Bit3Codec(WriterFactory factory) {
        super((short) (3), 8, factory);
    }

    @Override
    protected ChannelPacker createTarget(final ColorPalette palette) {
        return new Channel8Extractor();
    }
}
