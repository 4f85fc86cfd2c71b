/*
 * Forms the shared base of the format codecs. A subclass fixes a mode and a bit depth, the wrapped
 * WriterFactory supplies bits per sample, and the three values form one StreamDescriptor that
 * every getDecoder call returns. createWriter asks the wrapped factory for a writer over a packer
 * from the subclass's createTarget, then initializes it before handing it out.
 */
package com.belvovio.signature.internal.c.a.i.internal.codecs3;

import com.belvovio.signature.internal.drawing.ColorPalette;
import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.environment.Disposable;
import com.belvovio.signature.internal.c.a.i.internal.psdlayerio.PsdHeader;
import com.belvovio.signature.internal.c.a.i.internal.raster.ChannelPacker;
import com.belvovio.signature.internal.c.a.i.internal.raster.ColorWriterFactory;
import com.belvovio.signature.internal.c.a.i.internal.raster.RasterWriter;
import com.belvovio.signature.internal.c.a.i.internal.raster.StreamDescriptor;
import com.belvovio.signature.internal.c.a.i.internal.raster.WriterFactory;
import com.belvovio.signature.internal.common.api.imaging.internal.util.TypeHelper;

abstract class BaseCodecFactory implements ColorWriterFactory {
    private final StreamDescriptor descriptor;
    private final WriterFactory factory;

    protected BaseCodecFactory(final short mode, int bitDepth, final WriterFactory factory) {
        descriptor = new StreamDescriptor(mode, factory.getBitsPerSample(), bitDepth);
        this.factory = factory;
    }

    @Override
    public StreamDescriptor getDecoder() {
        return descriptor;
    }

    @Override
    public RasterWriter createWriter(OffsetStream stream, long imageOffset, PsdHeader header, ColorPalette palette) {
        // A new packer is built from the palette for every writer, so writers never share one.
        RasterWriter writer = this.factory.createWriter(stream, imageOffset, header, this.createTarget(palette));
        try {
            writer.initialize();
            return writer;
        } catch (RuntimeException ex) {
            // release the writer when its initialization fails
            Disposable disposable = TypeHelper.tryCast(writer, Disposable.class);
            if (disposable != null) {
                disposable.dispose();
            }
            // The same exception is rethrown after cleanup; a writer that is not Disposable is
            // simply dropped.
            throw ex;
        }
    }

    protected abstract ChannelPacker createTarget(final ColorPalette palette);
}
