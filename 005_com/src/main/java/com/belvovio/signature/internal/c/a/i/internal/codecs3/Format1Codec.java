/*
 * Configures the base codec with mode 0 and bit depth 1, the lowest depth among these codecs, and
 * gives each writer a new AlphaBitPacker while ignoring the palette.
 */
package com.belvovio.signature.internal.c.a.i.internal.codecs3;

import com.belvovio.signature.internal.drawing.ColorPalette;
import com.belvovio.signature.internal.c.a.i.internal.packers.AlphaBitPacker;
import com.belvovio.signature.internal.c.a.i.internal.raster.ChannelPacker;
import com.belvovio.signature.internal.c.a.i.internal.raster.WriterFactory;

public class Format1Codec extends BaseCodecFactory {

    public Format1Codec(WriterFactory factory) {
        super((short) (0), 1, factory);
    }

    @Override
    protected ChannelPacker createTarget(final ColorPalette palette) {
        return new AlphaBitPacker();
    }
}
