/*
 * Creates RasterWriters that pack samples through a ChannelPacker, and reports a short
 * bits-per-sample value.
 */
package com.belvovio.signature.internal.c.a.i.internal.raster;

import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.c.a.i.internal.psdlayerio.PsdHeader;

public interface WriterFactory
{

    public abstract short getBitsPerSample();

    public abstract RasterWriter createWriter(OffsetStream streamContainer, long baseOffset, PsdHeader psdHeader, ChannelPacker channelPacker);


}
