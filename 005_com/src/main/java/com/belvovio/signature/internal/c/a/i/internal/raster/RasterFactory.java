/*
 * Creates decoded rasters together with a short bits-per-sample value. createRaster takes the same
 * arguments as the StreamedRaster constructor.
 */
package com.belvovio.signature.internal.c.a.i.internal.raster;

import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.drawing.RenderState;
import com.belvovio.signature.internal.c.a.i.internal.psdlayerio.PsdHeader;
import com.belvovio.signature.internal.streams.sources.StreamSource;

public abstract interface RasterFactory
{
    public abstract short getBitsPerSample();

    public abstract DecodedRaster createRaster(OffsetStream streamContainer, long baseOffset, PsdHeader psdHeader, ColorPacker colorConverter, StreamSource primarySource, StreamSource fallbackSource, RenderState context);
}
