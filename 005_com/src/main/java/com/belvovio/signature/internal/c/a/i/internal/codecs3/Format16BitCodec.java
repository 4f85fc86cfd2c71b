/*
 * Configures the base codec with mode 1 and bit depth 16, pairing it with a new Gray16Converter
 * per writer; the palette argument is unused. Bits per sample still come from the wrapped factory.
 */
package com.belvovio.signature.internal.c.a.i.internal.codecs3;

import com.belvovio.signature.internal.drawing.ColorPalette;
import com.belvovio.signature.internal.c.a.i.internal.packers.Gray16Converter;
import com.belvovio.signature.internal.c.a.i.internal.raster.ChannelPacker;
import com.belvovio.signature.internal.c.a.i.internal.raster.WriterFactory;

public class Format16BitCodec extends BaseCodecFactory {

    public Format16BitCodec(final WriterFactory factory) {
        super((short) (1), 16, factory);
    }

    @Override
    protected ChannelPacker createTarget(final ColorPalette palette) {
        return new Gray16Converter();
    }
}
