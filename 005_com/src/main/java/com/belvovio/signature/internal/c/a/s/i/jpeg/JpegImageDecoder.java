/*
 * Adapts a JpegDecoder to ImageRenderer: each render call builds a Cell over the decoder and runs
 * finish on the given bounds. The int-pixel render asks for 24-bit RGB bytes and wraps its sink in
 * RgbToArgbSink, so pixels arrive packed as opaque ints. The JpegImage given to setConverter is
 * passed to Cell as its options, which the CMYK and YCCK paths read for their ICC and EXIF
 * profiles, so it must be set before rendering an image that takes those paths.
 */
package com.belvovio.signature.internal.c.a.s.i.jpeg;

import com.belvovio.signature.internal.c.a.s.i.imaging2.PixelFormat;
import com.belvovio.signature.internal.c.a.s.i.imaging2.RawDataSettings;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;
import com.belvovio.signature.internal.jpeg.decoder.JpegDecoder;
import com.belvovio.signature.internal.c.a.s.i.contracts.ByteRowFilter;
import com.belvovio.signature.internal.c.a.s.i.contracts.ImageRenderer;
import com.belvovio.signature.internal.c.a.s.i.contracts.PixelRowFilter;

public class JpegImageDecoder implements ImageRenderer {
    private final JpegDecoder imageSource;
    private JpegImage converter;

    public JpegImageDecoder(JpegDecoder source) {
        this.imageSource = source;
    }

    @Override
    public boolean isDone() {
        return this.getImageSource().getHeight() != 5;
    }

    @Override
    public RawDataSettings getPalette() {
        return this.getImageSource().getOutputMapper();
    }

    public JpegDecoder getImageSource() {
        return this.imageSource;
    }

    public JpegImage getConverter() {
        return this.converter;
    }

    public void setConverter(JpegImage value) {
        this.converter = value;
    }

    @Override
    public void render(Rectangle2 bounds, PixelRowFilter sink) {
        RgbToArgbSink sinkProxy = new RgbToArgbSink(sink);
        RawDataSettings settings = new RawDataSettings();
        settings.setPixelFormat(PixelFormat.getRgb24Bpp());

        this.render(bounds.copy(), settings, sinkProxy);
    }

    @Override
    public void render(Rectangle2 bounds, RawDataSettings settings, ByteRowFilter sink) {
        Cell finisher = new Cell(this.getImageSource(), sink, settings, this.getConverter());
        finisher.finish(bounds.copy());
    }
}
