/*
 * Wraps a parsed SVG document and a loader-backed raster image so the SVG can be cached, exported
 * or rasterized. Instances made by createFromLoader hold a RasterImageLoader, and the loader's
 * inner raster image does the pixel work. Instances made by the public constructor keep only
 * options and size, with no loader. prepareFor decides whether an export uses this vector image or
 * the inner raster image, and pushes the export's compression options into the loader.
 * loadSvgImage and getStreamName turn a stream into an SvgDocument tagged with its file name.
 */
package com.belvovio.signature.internal.core.api.imaging.fileformats.svg;

import com.belvovio.signature.internal.drawing.ImageDataSource;
import com.belvovio.signature.internal.drawing.ImageOptionsBase;
import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.drawing.RasterImage;
import com.belvovio.signature.internal.drawing.RasterImage3;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageLimitException;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.PageSettings;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.PdfOptions;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.ScaleOptions;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.SvgOptions;
import com.belvovio.signature.internal.core.api.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.core.api.imaging.internal.Exceptions.NotSupportedException;
import com.belvovio.signature.internal.drawing2.PointElement;
import com.belvovio.signature.internal.environment.Disposable;
import com.belvovio.signature.internal.core.api.imaging.internal.environment.StringHelper;
import com.belvovio.signature.internal.c.a.i.internal.imageexport.ImageRasterizer;
import com.belvovio.signature.internal.c.a.i.internal.loaders.RasterImageLoader;
import com.belvovio.signature.internal.c.a.i.internal.render.SvgPageWriter;
import com.belvovio.signature.internal.core.api.imaging.internal.streams.StreamContainer;
import com.belvovio.signature.internal.core.api.imaging.internal.svgmodel.SvgDocument;
import com.belvovio.signature.internal.c.a.i.internal.svgparse.SvgReader;
import com.belvovio.signature.internal.c.a.i.internal.svgparse.SvgRenderer;
import com.belvovio.signature.internal.core.api.imaging.internal.text.AsciiEncoding;
import com.belvovio.signature.internal.core.api.imaging.internal.types.TypeHelper;
import com.belvovio.signature.internal.system.io.ByteStream;
import com.belvovio.signature.internal.system.io.FileStream;
import com.belvovio.signature.internal.system.io.LineReader;
import com.belvovio.signature.internal.system.io.MemoryStream;

/**
 * Represents an SVG image.
 */
public final class SvgImage extends RasterImage {
    private int height;
    private int width;
    /**
     * Set only by initialize; it is null for instances made by the public constructor, so the
     * methods that dereference it need a loader-backed instance.
     */
    private RasterImageLoader dataLoader;
    private SvgOptions loadOptions;

    /**
     * Ensures cacheData resets the loader options and caches the inner image only once.
     */
    private boolean cached = false;

    /**
     * Initializes a new instance with the given options and size.
     *
     * @param options Image create options
     * @param width   Image width
     * @param height  Image height
     */
    public SvgImage(SvgOptions options, int width, int height) {
        loadOptions = options;
        this.width = width;
        this.height = height;
    }

    private SvgImage(int width, int height, ImageDataSource loader) {
        initialize(loader, width, height);
    }

    public static SvgImage createFromLoader(int width, int height, ImageDataSource loader) {
        return new SvgImage(width, height, loader);
    }

    public static void renderToImage(ByteStream outputStream, SvgImage image, SvgOptions options, Rectangle2 someRect) {
        // Resets the renderer's shared id counter before the page is written.
        SvgRenderer.resetIdCounter();
        SvgPageWriter svgWriter =
                new SvgPageWriter(outputStream,
                        options.getFontSettings());

        // This is null when the image has no data loader.
        PointElement svgData = image.getDocumentData();
        svgWriter.writePage(svgData, options.getTextAsShapes(), image);
    }

    public static void saveAsSvg(ByteStream outputStream, RasterImage3 image, SvgOptions options, Rectangle2 someRect) {
        // A null result means the compression options are missing or are not ScaleOptions.
        ScaleOptions rasterizationOptions = TypeHelper.as(options.getCompressionOptions(), ScaleOptions.class);
        if (rasterizationOptions == null) {
            throw new InvalidValueException("VectorRasterizationOptions is not SvgRasterizationOptions");
        }

        // Both sides must be positive; a 0 x 300 page is rejected before any rasterizing starts.
        if (rasterizationOptions.getPageWidth() <= 0 || rasterizationOptions.getPageHeight() <= 0) {
            throw new InvalidValueException("Page size incorrect.");
        }

        ImageRasterizer nr = new ImageRasterizer(image, 1);
        String svgData = SvgRenderer.render(nr.draw(rasterizationOptions), false, options.getFontSettings(), options.getTextAsShapes());
        // The rendered markup is encoded as ASCII and written in a single call.
        byte[] buffer = AsciiEncoding.getEncoding().getBytes(svgData);
        outputStream.write(buffer, 0, buffer.length);
    }

    /**
     * Reads and parses the SVG document from the stream.
     *
     * @param stream A managed input stream
     * @return A parsed SVG document, or null if it cannot be parsed
     */
    public static SvgDocument loadSvgImage(OffsetStream stream) {
        // Both the offset view and its base stream are rewound, because the full base stream is
        // read from position 0, not only the offset range.
        stream.seekBegin();
        stream.getBaseStream().setPosition(0);

        // The buffer is sized from the whole base stream, and the stream is read into it with a
        // single read call.
        byte[] buffer = new byte[(int) stream.getBaseStream().getLength()];
        stream.getBaseStream().read(buffer, 0, buffer.length);

        MemoryStream tempStream = new MemoryStream(buffer);
        try {
            LineReader streamReader = new LineReader(tempStream, AsciiEncoding.getEncoding());

            try {
                String svgData = streamReader.readToEnd();

                SvgDocument doc;

                // A parse failure returns null instead of throwing, and the enclosing finally
                // blocks still close the reader and dispose the memory stream.
                try {
                    doc = SvgReader.parseSvg(svgData);
                } catch (RuntimeException ex) {
                    return null;
                }

                // Store filename
                doc.fileName = getStreamName(stream.getBaseStream());
                return doc;
            } finally {
                streamReader.close();
            }
        } finally {
            tempStream.dispose();
        }
    }

    /**
     * Returns a FileStream's name, or unwraps StreamContainer sources recursively until a
     * FileStream is found; any other stream gives an empty string.
     */
    private static String getStreamName(ByteStream s) {
        FileStream fileStream = TypeHelper.as(s, FileStream.class);

        if (fileStream != null) {
            return fileStream.getName();
        }

        StreamContainer sWrapper = TypeHelper.as(s, StreamContainer.class);
        if (sWrapper != null) {
            return getStreamName(sWrapper.getSourceStream());
        }

        return StringHelper.EMPTY;
    }

    @Override
    public boolean isCached() {
        return cached;
    }

    @Override
    public int getBitsPerPixel() {
        throw new NotSupportedException();
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public long getFileFormat() {
        return 16384L;
    }

    /**
     * Needs a data loader; on an image built by the public constructor, dataLoader is null and
     * this call throws.
     */
    public RasterImage getInnerImage() {
        return dataLoader.getRasterImage();
    }

    /**
     * Returns the document data of the data loader.
     *
     * @return The document data, or null when there is no data loader.
     */
    public PointElement getDocumentData() {
        PointElement element = null;
        if (dataLoader != null) {
            element = dataLoader.getLoadContext();
        }
        return element;
    }

    @Override
    public void cacheData() {
        this.verifyNotDisposed();

        if (!cached) {
            // Loader options are cleared before the inner image is cached, so it is cached without
            // the settings from any earlier export.
            dataLoader.applyOptions(null);
            getInnerImage().cacheData();
            cached = true;
        }
    }

    @Override
    protected void writeContent(ByteStream stream) {
        SvgOptions options = new SvgOptions();
        // Clears any loader options left by a previous prepareFor call before rasterizing.
        setOptions(null);

        // The inner image must be a RasterImage3, otherwise the cast throws.
        RasterImage3 img = (RasterImage3) getInnerImage();
        ScaleOptions rasterizationOptions = new ScaleOptions();
        options.setCompressionOptions(rasterizationOptions);

        // The page matches the inner image, so a 200 x 100 image gives a 200 x 100 page that
        // passes the size check in saveAsSvg.
        rasterizationOptions.setPageWidth(img.getWidth());
        rasterizationOptions.setPageHeight(img.getHeight());

        saveAsSvg(stream, img, options, getBounds());
    }

    @Override
    protected RasterImage prepareFor(ImageOptionsBase options) {
        RasterImage inner = null;

        // PdfOptions, and SvgOptions that carry font settings, keep this vector image as the
        // source; SvgOptions without font settings and every other option type use the rasterized
        // inner image.
        if (TypeHelper.is(options, PdfOptions.class)) {
            inner = this;
        } else if (TypeHelper.is(options, SvgOptions.class)) {
            if (((SvgOptions) options).getFontSettings() != null) {
                inner = this;
            } else {
                inner = getInnerImage();
            }
        } else {
            inner = getInnerImage();
        }

        // The loader receives the compression options whichever image is returned.
        setOptions(options.getCompressionOptions());
        return inner;
    }

    @Override
    public void resize(int width, int height, int flag) {
        throw new NotSupportedException();
    }

    @Override
    public void rotateFlip(int rotateFlipType) {
        throw new NotSupportedException();
    }

    private void initialize(ImageDataSource loader, int width, int height) {
        this.width = width;
        this.height = height;
        loadOptions = new SvgOptions();
        // Any loader that is not a RasterImageLoader, null included, is rejected here.
        dataLoader = TypeHelper.as(loader, RasterImageLoader.class);
        if (dataLoader == null) {
            throw new ImageLimitException("Can't initialize SVG image with data loader other than SvgDataLoader");
        }
    }

    public void setOptions(PageSettings options) {
        dataLoader.applyOptions(options);
    }

    @Override
    public void setTag(Object value) {
        // The tag is copied to the inner image as well, so both images carry the same tag.
        if (getInnerImage() != null) {
            getInnerImage().setTag(value);
        }

        super.setTag(value);
    }

    @Override
    protected void releaseManagedResources() {
        if (dataLoader != null) {
            // The inner raster image is disposed only if it implements Disposable, and this
            // happens before the base class releases its own resources.
            Disposable disposableLoader = TypeHelper.as(dataLoader.getRasterImage(), Disposable.class);
            if (disposableLoader != null) {
                disposableLoader.dispose();
            }
        }

        super.releaseManagedResources();
    }
}
