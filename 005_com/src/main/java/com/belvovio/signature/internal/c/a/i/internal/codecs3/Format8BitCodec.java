/*
 * Configures the base codec with mode 1 and bit depth 8, giving each writer a new Gray8Converter
 * and ignoring the palette. Bits per sample come from whichever WriterFactory is passed in.
 */
package com.belvovio.signature.internal.c.a.i.internal.codecs3;

import com.belvovio.signature.internal.drawing.ColorPalette;
import com.belvovio.signature.internal.c.a.i.internal.packers.Gray8Converter;
import com.belvovio.signature.internal.c.a.i.internal.raster.ChannelPacker;
import com.belvovio.signature.internal.c.a.i.internal.raster.WriterFactory;

public class Format8BitCodec extends BaseCodecFactory {
    public Format8BitCodec(WriterFactory factory) {
        super((short) (1), 8, factory);
    }

    @Override
    protected ChannelPacker createTarget(ColorPalette palette) {
        return new Gray8Converter();
    }
}
