/*
 * Builds a RasterWriter for a stream at a base offset, using a palette.
 */
package com.belvovio.signature.internal.c.a.i.internal.raster;

import com.belvovio.signature.internal.drawing.ColorPalette;
import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.c.a.i.internal.psdlayerio.PsdHeader;

/**
 * Also exposes getDecoder through ValueProvider.
 */
public interface ColorWriterFactory
        extends ValueProvider
{
    public abstract RasterWriter createWriter(OffsetStream streamContainer, long baseOffset, PsdHeader psdHeader, ColorPalette palette);
}
