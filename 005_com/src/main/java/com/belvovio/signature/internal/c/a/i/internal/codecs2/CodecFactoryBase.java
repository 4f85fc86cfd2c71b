/*
 * Wraps an inner RasterFactory so that each raster it builds decodes through a ColorPacker that a
 * subclass chooses. The constructor fixes one StreamDescriptor from the subclass's method code and
 * mask plus the inner factory's bits per sample. createRaster asks the subclass for a fresh
 * packer, lets the inner factory build the raster around it, then initializes that raster.
 */
package com.belvovio.signature.internal.c.a.i.internal.codecs2;

import com.belvovio.signature.internal.drawing.ColorPalette;
import com.belvovio.signature.internal.drawing.RenderState;
import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.c.a.i.internal.psdlayerio.PsdHeader;
import com.belvovio.signature.internal.c.a.i.internal.raster.ColorPacker;
import com.belvovio.signature.internal.c.a.i.internal.raster.ColorRasterFactory;
import com.belvovio.signature.internal.c.a.i.internal.raster.DecodedRaster;
import com.belvovio.signature.internal.c.a.i.internal.raster.RasterFactory;
import com.belvovio.signature.internal.c.a.i.internal.raster.StreamDescriptor;
import com.belvovio.signature.internal.streams.sources.StreamSource;

public abstract class CodecFactoryBase implements ColorRasterFactory
{
    private final StreamDescriptor codecInfo;
    private final RasterFactory baseFactory;

    protected CodecFactoryBase(short methodcode, int literalMask, RasterFactory innerFactory)
    {
        // Bits per sample is read only once, here, so getDecoder keeps reporting the inner
        // factory's value from construction time.
        this.codecInfo = new StreamDescriptor(methodcode, innerFactory.getBitsPerSample(), literalMask);
        this.baseFactory = innerFactory;
    }

    @Override
    public StreamDescriptor getDecoder()
    {
        return this.codecInfo;
    }

    @Override
    public DecodedRaster createRaster(OffsetStream sourceStream, long dataStart, PsdHeader psdHeader, ColorPalette colorPalette, StreamSource sourceSource, StreamSource maskSource, RenderState state)
    {
        // The palette is used only to create the packer; the inner factory receives the packer in
        // its place.
        DecodedRaster raster = this.baseFactory.createRaster(sourceStream, dataStart, psdHeader, this.createCodec(colorPalette), sourceSource, maskSource, state);
        // Initialization runs before the raster is returned, so callers receive it ready.
        raster.initialize();
        return raster;
    }

    protected abstract ColorPacker createCodec(ColorPalette paramColorPalette);
}
