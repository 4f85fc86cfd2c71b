/*
 * Creates a DecodedRaster from a stream, header, palette, two profile sources and render state. It
 * also inherits getDecoder from ValueProvider.
 */
package com.belvovio.signature.internal.c.a.i.internal.raster;

import com.belvovio.signature.internal.drawing.ColorPalette;
import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.drawing.RenderState;
import com.belvovio.signature.internal.c.a.i.internal.psdlayerio.PsdHeader;
import com.belvovio.signature.internal.streams.sources.StreamSource;

public abstract interface ColorRasterFactory extends ValueProvider
{
    public abstract DecodedRaster createRaster(OffsetStream streamContainer, long baseOffset, PsdHeader psdHeader, ColorPalette palette, StreamSource primarySource, StreamSource fallbackSource, RenderState context);
}
