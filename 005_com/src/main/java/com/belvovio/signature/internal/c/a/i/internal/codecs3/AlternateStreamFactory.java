/*
 * Supplies the writer factory whose getBitsPerSample reports 1 and whose writers are
 * AlternateRasterWriter instances built over the given stream, image offset, header and channel
 * packer. BaseCodecFactory stores the bits-per-sample value in its StreamDescriptor and later asks
 * this factory for each writer.
 */
package com.belvovio.signature.internal.c.a.i.internal.codecs3;

import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.c.a.i.internal.psdlayerio.PsdHeader;
import com.belvovio.signature.internal.common.api.imaging.internal.raster.AlternateRasterWriter;
import com.belvovio.signature.internal.c.a.i.internal.raster.ChannelPacker;
import com.belvovio.signature.internal.c.a.i.internal.raster.RasterWriter;
import com.belvovio.signature.internal.c.a.i.internal.raster.WriterFactory;

public class AlternateStreamFactory implements WriterFactory {
    @Override
    public short getBitsPerSample() {
        return 1;
    }

    @Override
    public RasterWriter createWriter(OffsetStream stream, long imageOffset, PsdHeader container,
                                     ChannelPacker target) {
        return new AlternateRasterWriter(stream, imageOffset, container, target);
    }
}
