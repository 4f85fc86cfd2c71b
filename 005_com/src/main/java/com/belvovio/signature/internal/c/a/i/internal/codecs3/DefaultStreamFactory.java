/*
 * Supplies the writer factory whose getBitsPerSample reports 0 and whose writers are
 * StreamedRasterWriter instances over the given stream, image offset, header and channel packer.
 * It can stand in for AlternateStreamFactory wherever a codec takes a WriterFactory, and differs
 * only in those two results.
 */
package com.belvovio.signature.internal.c.a.i.internal.codecs3;

import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.c.a.i.internal.psdlayerio.PsdHeader;
import com.belvovio.signature.internal.c.a.i.internal.raster.ChannelPacker;
import com.belvovio.signature.internal.c.a.i.internal.raster.RasterWriter;
import com.belvovio.signature.internal.c.a.i.internal.raster.StreamedRasterWriter;
import com.belvovio.signature.internal.c.a.i.internal.raster.WriterFactory;

public class DefaultStreamFactory implements WriterFactory {
    @Override
    public short getBitsPerSample() {
        return 0;
    }

    @Override
    public RasterWriter createWriter(OffsetStream stream, long imageOffset, PsdHeader header,
                                     ChannelPacker target) {
        return new StreamedRasterWriter(stream, imageOffset, header, target);
    }
}
