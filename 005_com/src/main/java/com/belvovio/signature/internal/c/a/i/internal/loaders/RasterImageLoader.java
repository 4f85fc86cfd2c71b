/*
 * Loads an SVG document, either parsed from an ASCII-decoded byte stream or supplied ready-made,
 * through a SizedDocumentLoader, and exposes the loaded image data as an ImageDataSource by
 * forwarding raw-data and save calls to it. Both constructors run initLoader, which sets the
 * loader, the data source and the load context before any other method can use them. applyOptions
 * later renders that context onto the raster image and keeps the memory stream the loader returns
 * for the next call. Width and height come from the raster image, so they need the data source to
 * be a RasterImage3.
 */
package com.belvovio.signature.internal.c.a.i.internal.loaders;

import com.belvovio.signature.internal.drawing.Composer;
import com.belvovio.signature.internal.drawing.ImageDataSource;
import com.belvovio.signature.internal.drawing.PixelWriter;
import com.belvovio.signature.internal.drawing.RasterImage3;
import com.belvovio.signature.internal.drawing.RawDataSettings;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.drawing.RenderState;
import com.belvovio.signature.internal.drawing.Size;
import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageLimitException;
import com.belvovio.signature.internal.imageloadoptions.DefaultSizeLoadOptions;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.PageSettings;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.ScaleOptions;
import com.belvovio.signature.internal.drawing2.PointElement;
import com.belvovio.signature.internal.common.api.imaging.internal.rendering.BasicDocumentLoader;
import com.belvovio.signature.internal.common.api.imaging.internal.rendering.DocumentLoader;
import com.belvovio.signature.internal.common.api.imaging.internal.rendering.SizedDocumentLoader;
import com.belvovio.signature.internal.common.api.imaging.internal.svg.SvgDocument;
import com.belvovio.signature.internal.c.a.i.internal.svgparse.SvgReader;
import com.belvovio.signature.internal.common.api.imaging.internal.text.AsciiEncoding;
import com.belvovio.signature.internal.common.api.imaging.internal.util.TypeHelper;
import com.belvovio.signature.internal.system.io.ByteStream;
import com.belvovio.signature.internal.system.io.LineReader;
import com.belvovio.signature.internal.system.io.MemoryStream;

public class RasterImageLoader implements ImageDataSource {
    private DocumentLoader loaderFactory;
    private RenderState loadOptions;
    private ImageDataSource dataLoader;
    private PointElement loadContext;
    private MemoryStream saveStream;

    /**
     * The whole stream is read as ASCII text and parsed before the loader is set up; the reader is
     * closed in the finally block even when parsing or loader creation throws.
     */
    public RasterImageLoader(final ByteStream source, final RenderState loadOptions) {
        this.loadOptions = loadOptions;
        final LineReader reader = new LineReader(source, AsciiEncoding.getInstance());
        try {
            final SvgDocument document = SvgReader.parseSvg(reader.readToEnd());
            this.initLoader(document);
        } finally {
            reader.close();
        }
    }

    public RasterImageLoader(final SvgDocument document, final RenderState loadOptions) {
        this.loadOptions = loadOptions;
        this.initLoader(document);
    }

    /**
     * Each call goes through getRasterImage, so it throws ImageLimitException when the data source
     * is not a RasterImage3.
     */
    public int getWidth3() {
        return this.getRasterImage().getWidth();
    }

    public int getHeight3() {
        return this.getRasterImage().getHeight();
    }

    public RasterImage3 getRasterImage() {
        final RasterImage3 rasterImage = TypeHelper.tryCast(this.dataLoader, RasterImage3.class);
        if (rasterImage == null) {
            throw new ImageLimitException("Failed to cast data loader to rasterImage");
        }
        return rasterImage;
    }

    public PointElement getLoadContext() {
        return this.loadContext;
    }

  @Override
    public boolean isRawDataAvailable() {
        return this.dataLoader.isRawDataAvailable();
    }

  @Override
    public RawDataSettings getRawDataBuffer() {
        return this.dataLoader.getRawDataBuffer();
    }

  @Override
    public void save(final Rectangle2 rect, final Composer composer) {
        this.dataLoader.save(rect.copy(), composer);
    }

  @Override
    public void save(final Rectangle2 rect, final RawDataSettings settings, final PixelWriter writer) {
        this.dataLoader.save(rect.copy(), settings, writer);
    }

    public void applyOptions(final PageSettings pageSettings) {
        final ScaleOptions scaleOptions = TypeHelper.tryCast(pageSettings, ScaleOptions.class);
        // the loader passes the stream back through the single-element array
        MemoryStream[] s = new MemoryStream[] {saveStream};
        this.loaderFactory.render(this.loadContext, this.getRasterImage(), scaleOptions, s);
        // The array is seeded with the stream from the previous call, null the first time, and
        // whatever the loader leaves in its slot replaces it.
        this.saveStream = s[0];
    }

    private void initLoader(final SvgDocument document) {
        // Type 1 is always requested, so a SizedDocumentLoader is built; a default size is applied
        // only when the load options cast to DefaultSizeLoadOptions, and the null check guards
        // createLoader's unknown-type result.
        this.loaderFactory = createLoader(1, TypeHelper.tryCast(this.loadOptions, DefaultSizeLoadOptions.class));
        if (this.loaderFactory == null) {
            throw new ImageLimitException("Failed to create an appropriate loader.");
        }
        // the loader passes the context back through the single-element array
        PointElement[] pointElements = new PointElement[] {loadContext};
        this.dataLoader = this.loaderFactory.load(document, pointElements);
        // Both constructors reach this point with loadContext still null, so the context is
        // whatever the loader writes into the slot; applyOptions later renders with it.
        loadContext = pointElements[0];
    }

    /**
     * Type 0 yields a BasicDocumentLoader with no default size, type 1 a SizedDocumentLoader given
     * the options' default width and height when options are present, and any other type yields
     * null.
     */
    private static DocumentLoader createLoader(final int type,
                                               final DefaultSizeLoadOptions defaultOptions) {
        DocumentLoader loader = null;
        switch (type) {
            case 0:
                loader = new BasicDocumentLoader();
                break;
            case 1:
                loader = new SizedDocumentLoader();
                if (defaultOptions != null) {
                    ((SizedDocumentLoader) loader).setDefaultSize(new Size(defaultOptions.getDefaultWidth(),
                            defaultOptions.getDefaultHeight()));
                }
                break;
        }
        return loader;
    }
}
