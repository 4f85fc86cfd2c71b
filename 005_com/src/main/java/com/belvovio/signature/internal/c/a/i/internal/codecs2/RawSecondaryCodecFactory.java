/*
 * Acts as an inner RasterFactory: it reports 1 bit per sample and builds a SecondaryStreamedRaster
 * from its arguments unchanged. It does not initialize the raster itself; when CodecFactoryBase
 * wraps it, that class calls initialize after this method returns.
 */
package com.belvovio.signature.internal.c.a.i.internal.codecs2;

import com.belvovio.signature.internal.drawing.RenderState;
import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.c.a.i.internal.psdlayerio.PsdHeader;
import com.belvovio.signature.internal.c.a.i.internal.raster.ColorPacker;
import com.belvovio.signature.internal.c.a.i.internal.raster.DecodedRaster;
import com.belvovio.signature.internal.c.a.i.internal.raster.RasterFactory;
import com.belvovio.signature.internal.c.a.i.internal.raster.SecondaryStreamedRaster;
import com.belvovio.signature.internal.streams.sources.StreamSource;

public class RawSecondaryCodecFactory implements RasterFactory
{
    @Override
    public short getBitsPerSample()
    {
        // A wrapping CodecFactoryBase copies this 1 into its StreamDescriptor when it is
        // constructed.
        return (short)1;
    }

    @Override
    public DecodedRaster createRaster(OffsetStream sourceStream, long dataStart, PsdHeader psdHeader, ColorPacker codec, StreamSource sourceSource, StreamSource maskSource, RenderState state)
    {
        return new SecondaryStreamedRaster(sourceStream, dataStart, psdHeader, codec, sourceSource, maskSource, state);
    }
}
