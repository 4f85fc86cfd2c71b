/*
 * An abstract raster image that sends pixel reads, raw byte reads and pixel writes through
 * pluggable helpers. Reads go from render or readPixelsCopy through renderPixels, which clips the
 * area to the image and hands it to the RawDataRenderer held by the RenderContext. That renderer
 * is bound lazily: when none is present, getRenderer binds a DefaultRawDataSource. That source
 * calls back into renderToStream and renderToWriter, which tile the area and supply
 * background-filled int buffers or zeroed byte buffers. Writes go from fillPixels or renderColors
 * through renderWithLock into the current PixelOperation, and that operation ends in the
 * subclass's renderInto. initialize and setTag choose the PixelOperation, and
 * releaseManagedResources evicts cached transforms, releases it and unbinds the data source.
 */
package com.belvovio.signature.internal.drawing;

import com.belvovio.signature.internal.c.a.i.internal.bytes.AlphaPremultiplier;
import com.belvovio.signature.internal.c.a.i.internal.bytes.CallerChecker;
import com.belvovio.signature.internal.c.a.i.internal.bytes.ColorConverter;
import com.belvovio.signature.internal.c.a.i.internal.bytes.LicenseGuard;
import com.belvovio.signature.internal.c.a.i.internal.bytes.Painter;
import com.belvovio.signature.internal.c.a.i.internal.bytes.PixelFiller;
import com.belvovio.signature.internal.c.a.i.internal.bytes.PixelOperation;
import com.belvovio.signature.internal.c.a.i.internal.bytes.RawDataRenderer;
import com.belvovio.signature.internal.c.a.i.internal.bytes.RegionTiler;
import com.belvovio.signature.internal.c.a.i.internal.bytes.RenderContext;
import com.belvovio.signature.internal.c.a.i.internal.bytes.ResourceBindings;
import com.belvovio.signature.internal.c.a.i.internal.bytes.RowBuffer;
import com.belvovio.signature.internal.c.a.i.internal.bytes.SinkFactory;
import com.belvovio.signature.internal.c.a.i.internal.bytes.TransformCache;
import com.belvovio.signature.internal.drawing.internal.Exceptions.ArgumentNullException;
import com.belvovio.signature.internal.drawing.internal.Exceptions.ArrayAllocationException;
import com.belvovio.signature.internal.drawing.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.drawing.internal.Exceptions.NotSupportedException;
import com.belvovio.signature.internal.drawing.internal.Exceptions.OutOfMemoryException;
import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreIoException;
import com.belvovio.signature.internal.drawing.internal.lang.TypeHelper;
import com.belvovio.signature.internal.drawing.internal.acceleration.RasterOps;
import com.belvovio.signature.internal.drawing.internal.acceleration.TypeInfo;
import com.belvovio.signature.internal.drawing.internal.transforms.TransformResult;
import com.belvovio.signature.internal.drawing.internal.logging.Check;
import com.belvovio.signature.internal.drawing.internal.environment.CultureInfo;
import com.belvovio.signature.internal.drawing.internal.environment.Guid;
import com.belvovio.signature.internal.drawing.internal.environment.StringHelper;
import com.belvovio.signature.internal.xmp.PacketTrailer;
import com.belvovio.signature.internal.xmp.XmpHeader;
import com.belvovio.signature.internal.xmp.XmpMeta;
import com.belvovio.signature.internal.xmp.XmpMetadata;
import com.belvovio.signature.internal.xmp.XmpPackage;
import com.belvovio.signature.internal.common.api.impl.xmp.schemas.xmpbaseschema.XmpBaseSchema;

/**
 * Raster image with raw data rendering support.
 */
public abstract class RasterImage3 extends RasterImage
        implements ImageDataSource, PixelFiller {
    /**
     * The update xmp data
     */
    private boolean updateXmpData = false;
    /**
     * The premultiply components
     */
    private boolean premultiplyComponents = false;
    /**
     * The use raw data
     */
    private boolean useRawData = true;
    /**
     * The XMP image
     */
    protected XmpMetadata xmpImage;
    /**
     * Holds the renderer for the bound raw data source; getRenderer fills it on first use and
     * releaseResources unbinds it during disposal.
     */
    private RenderContext dataHolder;
    /**
     * Write strategy used by renderWithLock; chosen in initialize, replaced by setTag and released
     * in releaseManagedResources.
     */
    private PixelOperation renderer;
    /**
     * This field, colorProfile and fallbackIndex are copied into every RawDataSettings returned by
     * createRawDataSettings.
     */
    private DitherMatrix palette;
    private ColorMatcher colorProfile;
    private int fallbackIndex;

    /**
     * Both constructors run initialize, so dataHolder and renderer exist before any other member
     * can be called.
     */
    protected RasterImage3() {
        this.initialize();
    }

    protected RasterImage3(ColorPalette owner) {
        super(owner);
        this.initialize();
    }

    /**
     * Returns a value indicating whether the values of pixel components should be premultiplied by alpha or not. True if
     * the premultiply components should be used together with alpha value; otherwise, false .
     */
    public boolean getPremultiplyComponents() {
        return this.premultiplyComponents;
    }

    /**
     * Get value that indicates whether to use raw data for rendering or not.
     */
    public boolean getUseRawData() {
        return this.useRawData;
    }

    /**
     * Set value that indicates whether to use raw data for rendering or not.
     */
    public void setUseRawData(boolean value) {
        this.useRawData = value;
    }

    /**
     * Gets a value indicating whether the XMP metadata should be updated.
     */
    public boolean getUpdateXmpData() {
        return this.updateXmpData;
    }

    /**
     * Get XMP data.
     */
    public XmpMetadata getXmpData() {
        // Throws unless a subclass overrides it; updateMetadata calls this getter and setXmpData,
        // so XMP updating needs both overridden.
        throw new NotSupportedException();
    }

    /**
     * Set XMP data.
     *
     * @param value
     */
    public void setXmpData(XmpMetadata value) {
        throw new NotSupportedException();
    }

    /**
     * Gets the dithering matrix.
     *
     * @value The dithering matrix.
     */
    public DitherMatrix getPalette() {
        return this.palette;
    }

    /**
     * Gets the color profile.
     */
    public ColorMatcher getColorProfile() {
        return this.colorProfile;
    }

    /**
     * Gets the raw fallback color index.
     */
    public int getRawFallbackIndex() {
        return this.fallbackIndex;
    }

    /**
     * Create raw data settings for the current raw data rendering mode.
     */
    @Override
    public RawDataSettings createRawDataSettings() {
        RawDataSettings settings;
        // The settings come from the bound renderer, which may be bound here first by getRenderer.
        // The palette, fallback index and color profile it reported are then replaced by this
        // image's own values.
        settings = this.getRenderer()
                .getImageData();
        settings.setPalette(this.palette);
        settings.setFallbackIndex(this.fallbackIndex);
        settings.setColorProfile(this.colorProfile);
        return settings;
    }

    /**
     * Gets pixel format of the original image pixels data.
     */
    public PixelFormat getPixelFormat() {
        // Fixed to Indexed1 at this level; subclasses with other formats override it.
        return PixelFormat.getIndexed1();
    }

    /**
     * Returns true if has RawData instance.
     */
    @Override
    public boolean isRawDataAvailable() {
        // Goes through getRenderer, so asking the question binds the default source if nothing was
        // bound yet.
        this.verifyNotDisposed();
        return this.getRenderer()
                .hasRawData();
    }

    public boolean hasTransparentColor() {
        return false;
    }

    public boolean hasAlpha() {
        return false;
    }

    public Color2 getDefaultColor() {
        return Color2.getEmpty();
    }

    protected ImageDataSource getRawDataSource() {
        // Also goes through getRenderer, so the result is the default source's value when no
        // source was set before.
        return this.getRenderer()
                .getRawSource();
    }

    /**
     * Sets the raw data source.
     *
     * @param value
     */
    protected void setRawDataSource(ImageDataSource value) {
        // Null is rejected here; the binding is cleared only by clearDataHolder during release.
        if (value == null) {
            throw new ArgumentNullException("value");
        }
        this.assignRawDataSource(value);
    }

    /**
     * Sets user data.
     *
     * @param value
     */
    @Override
    public void setTag(Object value) {
        // A RenderState is unwrapped, so both the stored tag and the kind check below use its
        // inner tag.
        if (TypeHelper.isInstance(value, RenderState.class)) {
            value = ((RenderState) value).getTag();
        }
        super.setTag(value);
        // Kind stays 0 for a null tag, so a null never swaps the renderer; only kinds 1 and 2
        // replace it.
        int kind = 0;
        if (value != null) {
            kind = TypeInfo.kindOf(value);
        }
        if (kind == 2) {
            // The old renderer is released before it is replaced; only the accelerated one is
            // attached to this image afterwards, as in initialize.
            RasterOps.release(this.renderer);
            this.renderer = new PlainRenderer();
        } else if (kind == 1) {
            RasterOps.release(this.renderer);
            this.renderer = new AcceleratedRenderer();
            RasterOps.attach(this.renderer, this);
        }
    }

    /**
     * @return Renderer for all types of raw data.
     */
    private RawDataRenderer getRenderer() {
        // Lazy binding: the first caller binds a DefaultRawDataSource wrapping this image, and
        // later calls reuse whatever the holder then reports.
        if (this.dataHolder.getRenderer() == null) {
            this.assignRawDataSource(new DefaultRawDataSource(this));
        }
        return this.dataHolder.getRenderer();
    }

    private void assignRawDataSource(ImageDataSource value) {
        ResourceBindings.bind(this.dataHolder, value);
    }

    /**
     * Renders the pixels of the given bounds to the supplied composer.
     *
     * @param desiredImageBounds
     * @param composer
     */
    public void renderToStream(Rectangle2 desiredImageBounds, Composer composer) {
        // The bounds are copied before tiling so the tiler cannot change the caller's rectangle;
        // each tile reaches IntPixelWriter.draw, which fills it through readPixels.
        IntPixelWriter writer = new IntPixelWriter(this, composer);
        RegionTiler.processArea(desiredImageBounds.copy(), writer);
    }

    /**
     * Renders to the writer supplied with raw encoding data using current data settings.
     *
     * @param desiredImageBounds
     * @param writer
     * @param rawDataSettings
     */
    public void renderToWriter(
            Rectangle2 desiredImageBounds, PixelWriter writer,
            RawDataSettings rawDataSettings) {
        // Same tiling as renderToStream, but each tile becomes a zeroed byte buffer from
        // readRawBytes that is passed to the writer.
        BytePixelWriter pixelWriter = new BytePixelWriter(this, writer, rawDataSettings);
        RegionTiler.processArea(desiredImageBounds.copy(), pixelWriter);
    }

    /**
     * Returns a pixel buffer for the area filled with the background color.
     *
     * @param inputRect
     */
    public int[] readPixels(Rectangle2 inputRect) {
        // The fill value starts as the empty color's ARGB and becomes palette entry 0 of the owner
        // when an owner exists.
        int določ = Color2.getEmpty()
                .toArgb();
        if (this.getOwner() != null) {
            določ = this.getOwner()
                    .getArgb32Color(0);
        }
        int[] outPixels;

        try {
            // Width times height is multiplied as a long and then cast to int for the length; an
            // ArrayAllocationException is rethrown as OutOfMemoryException.
            outPixels = new int[(int) ((long) inputRect.getWidth() * inputRect.getHeight())];
        } catch (ArrayAllocationException ex) {
            throw new OutOfMemoryException();
        }

        // Every entry gets the same fill value; for example, a 3 by 2 area gives six identical
        // entries. No pixel data is read.
        for (int i = 0; i < outPixels.length; i++) {
            outPixels[i] = določ;
        }
        return outPixels;
    }

    /**
     * Allocates a raw data buffer for the area using supplied settings.
     *
     * @param inputRect
     * @param rawDataSettings
     */
    public byte[] readRawBytes(Rectangle2 inputRect, RawDataSettings rawDataSettings) {
        // Only the settings are null-checked; inputRect is dereferenced directly.
        if (rawDataSettings == null) {
            throw new ArgumentNullException("rawDataSettings");
        }
        long rowSize;

        int left = inputRect.getLeft();
        int right = inputRect.getRight();
        // A row spanning the full image width uses the settings' line size, which can include row
        // padding. Narrower rows compute the byte span from bit positions instead.
        if (left == 0 && right == this.getWidth()) {
            rowSize = rawDataSettings.getLineSize();
        } else {
            int bpp = rawDataSettings.getPixelFormat()
                    .getBitsPerPixel();
            // The first byte is rounded down and the end byte rounded up. For example, at 1 bit
            // per pixel with left 3 and right 20, s1 is 0 and s2 is 27/8 = 3, giving 3 bytes. At 4
            // bits per pixel with left 5 and right 10, s1 is 2 and s2 is 5, also giving 3 bytes.
            int s1 = bpp * left / 8;
            int s2 = (bpp * right + 7) / 8;
            rowSize = s2 - s1;
        }
        // The returned array holds rowSize times the height in bytes, all zero; the caller fills
        // it or writes it out.
        long totalLength = rowSize * inputRect.getHeight();
        byte[] outData;

        try {
            outData = new byte[(int) totalLength];
        } catch (ArrayAllocationException ex) {
            throw new OutOfMemoryException();
        }

        return outData;
    }

    @Override
    public void render(Rectangle2 inputRect, Composer composer) {
        this.verifyNotDisposed();
        // With premultiplication on, the composer is wrapped so pixels are premultiplied by alpha
        // before they reach the caller's composer.
        if (this.getPremultiplyComponents()) {
            composer = new AlphaPremultiplier(composer);
        }
        this.renderPixels(inputRect.copy(), composer);
    }

    /**
     * Reads the pixels.
     *
     * @param inputRect
     */
    public int[] readPixelsCopy(Rectangle2 inputRect) {
        this.verifyNotDisposed();
        // The area is checked to fit one int array before the RowBuffer is sized to it. Rendering
        // then writes into that buffer, possibly through the premultiplier, and the buffer's
        // pixels are returned.
        this.validateRectangle(inputRect);
        RowBuffer buffer = new RowBuffer(inputRect.copy());
        Composer composer;

        composer = buffer;
        if (this.getPremultiplyComponents()) {
            composer = new AlphaPremultiplier(buffer);
        }
        this.renderPixels(inputRect.copy(), composer);
        return buffer.getPixels();
    }

    /**
     * Reads the colors.
     *
     * @param inputRect
     */
    public Color2[] readColors(Rectangle2 inputRect) {
        this.validateRectangle(inputRect);
        // readPixelsCopy validates the rectangle a second time, then the ARGB ints are converted
        // one to one into Color2 values.
        int[] pixels = this.readPixelsCopy(inputRect);
        return ColorConverter.toColors(pixels);
    }

    /**
     * Renders to the rectangular region of raw image data using current data settings.
     *
     * @param area
     */
    @Override
    public void renderRaw(Rectangle2 area, RawDataSettings rawDataSettings, PixelWriter writer) {
        this.verifyNotDisposed();
        // Rejects zero or negative sizes; unlike renderPixels, the area is not clipped to the
        // image before it reaches the renderer.
        boolean isEmpty = area.getWidth() <= 0 || area.getHeight() <= 0;
        if (isEmpty) {
            throw new InvalidValueException("The rectangle is empty or width and height is negative. Cannot proceed.");
        }
        this.getRenderer()
                .renderRegionWithData(area.copy(), rawDataSettings, writer);
    }

    /**
     * Renders the intersection of the two rectangles as raw image data using current data settings.
     *
     * @param intersectRect
     * @param imageBounds
     */
    public void renderIntersection(
            Rectangle2 intersectRect, Rectangle2 imageBounds,
            RawDataSettings rawDataSettings, PixelWriter writer) {
        this.verifyNotDisposed();
        // For example, (0,0,10,10) and (5,5,10,10) give (5,5,5,5). Disjoint or edge-touching
        // rectangles give a zero width or height, so the exception below is thrown.
        Rectangle2 resultRect = Rectangle2.intersect(intersectRect, imageBounds);
        boolean isEmpty = resultRect.getWidth() <= 0 || resultRect.getHeight() <= 0;
        if (isEmpty) {
            throw new InvalidValueException("The rectangle has no common processing area. Cannot proceed.");
        }
        this.getRenderer()
                .renderRegionWithData(resultRect, rawDataSettings, writer);
    }

    /**
     * Updates the pixels data.
     *
     * @param inputRect
     * @param InData
     */
    @Override
    public void fillPixels(Rectangle2 inputRect, int[] InData) {
        // The rectangle is copied so the write path cannot change the caller's instance.
        this.renderWithLock(inputRect.copy(), InData);
    }

    /**
     * Updates the pixels data.
     *
     * @param inputRect
     * @param InData
     */
    public void renderColors(Rectangle2 inputRect, Color2[] InData) {
        // Colors are converted to ARGB ints first, then follow the same locked write path as
        // fillPixels.
        this.renderWithLock(inputRect.copy(), ColorConverter.toArgbArray(InData));
    }

    /**
     * Resizing is not supported here; always throws.
     *
     * @param width
     * @param height
     * @param settings
     */
    @Override
    public void resize(int width, int height, final int settings) {
        throw new NotSupportedException();
    }

    public void setRawDataSourceIfCompatible(ImageDataSource value) {
        // A SinkFactory is not bound itself; the sink it creates for this image is bound instead.
        if (TypeHelper.isInstance(value, SinkFactory.class)) {
            value = TypeHelper.tryCast(value, SinkFactory.class)
                    .createSink(this);
        }
        this.assignRawDataSource(value);
    }

    @Override
    protected boolean doUseRecursion(int flags) {
        // Flag 3 is answered true here; every other flag is left to the base class.
        if (flags == 3) {
            return true;
        }
        return super.doUseRecursion(flags);
    }

    /**
     * Update metadata.
     */
    protected void updateMetadata() {
        // When enabled, this takes the existing XMP, or builds one from a header carrying a fresh
        // GUID string, a trailer and an empty meta. It then ensures a base schema package exists,
        // sets its alternate value to the current culture name and stores the result. Any
        // RuntimeException is logged as a warning instead of being propagated.
        if (this.getUpdateXmpData()) {
            try {
                XmpMetadata xmpData = this.getXmpData();
                if (xmpData == null) {
                    XmpHeader header = new XmpHeader(Guid.newGuid()
                            .toString());
                    PacketTrailer trailer = new PacketTrailer(true);
                    XmpMeta meta = new XmpMeta();
                    xmpData = new XmpMetadata(header, trailer, meta);
                }
                XmpBaseSchema baseSchema = null;
                XmpPackage[] packages = xmpData.getPackages();
                // Stops at the first package that casts to XmpBaseSchema; if none does, baseSchema
                // stays null and a new schema is added below.
                for (XmpPackage elem : packages) {
                    baseSchema = TypeHelper.tryCast(elem, XmpBaseSchema.class);
                    if (baseSchema != null) {
                        break;
                    }
                }
                if (baseSchema == null) {
                    baseSchema = new XmpBaseSchema();
                    xmpData.addPackage(baseSchema);
                }
                baseSchema.setAlternateValue(CultureInfo.getCurrent()
                        .getName());
                this.setXmpData(xmpData);
            } catch (RuntimeException ex) {
                Check.logWarning(StringHelper.concat("Exception on RasterImage.UpdateMetadata: ", ex.toString()));
            }
        }
    }

    /**
     * Renders image and fills pixels buffer.
     *
     * @param area
     * @param pixels
     */
    protected abstract void renderInto(Rectangle2 area, int[] pixels);

    @Override
    protected void releaseManagedResources() {
        // The order matters: cached transforms for this image are evicted and the renderer
        // released before the data source is unbound and the base class releases its resources.
        TransformCache.evict(this);
        RasterOps.release(this.renderer);
        this.releaseResources();
    }

    private void initialize() {
        // The holder must exist before anything calls getRenderer; useRawData is set to true again
        // here regardless of the field initializer.
        this.dataHolder = new RenderContext(this);
        this.useRawData = true;

        // LicenseGuard decides the write path: accelerated, and attached to this image, or plain.
        boolean useAccel = LicenseGuard.allowsRendering(this);
        if (useAccel) {
            this.renderer = new AcceleratedRenderer();
            RasterOps.attach(this.renderer, this);
        } else {
            this.renderer = new PlainRenderer();
        }
    }

    /**
     * Unbinds the raw data source and releases the base managed resources.
     */
    private void releaseResources() {
        /* dispose the use of a dataHolder*/
        if (this.dataHolder.getRenderer() != null) {
            // Unbinds only when a renderer is bound, so disposing an image that never rendered
            // skips the unbind.
            this.clearDataHolder();
        }
        super.releaseManagedResources();
    }

    /**
     * Validate rectangle to confirm whether it can be used or not for particular operation.
     *
     * @param bounds
     */
    private void validateRectangle(Rectangle2 bounds) {
        // The product is computed as a long. For example, 50000 by 50000 is 2,500,000,000, which
        // exceeds Integer.MAX_VALUE and is rejected before any array is allocated.
        if ((long) bounds.getWidth() * bounds.getHeight() > Integer.MAX_VALUE) {
            throw new CoreIoException("Too large rectangle! So large array does not support by Java!");
        }
    }

    private void clearDataHolder() {
        ResourceBindings.bind(this.dataHolder, null);
    }

    private void renderPixels(Rectangle2 inputRect, Composer composer) {
        this.verifyNotDisposed();
        // Clipping to the image limits the renderer to existing pixels; getRenderer may bind the
        // default source at this point.
        inputRect = this.clipToImage(inputRect);
        RawDataRenderer renderer = this.getRenderer();
        renderer.renderRegion(inputRect, composer);
    }

    private void renderWithLock(Rectangle2 inputRect, int[] inputPixels) {
        // Writes are serialized on operationLock. The doUseRecursion(5) result is passed to both
        // beginOperation and endOperation, and the finally block keeps them paired even when a
        // step throws. Pending data is flushed before new pixels are applied.
        synchronized (this.operationLock) {
            boolean locked = this.doUseRecursion(5);
            try {
                this.beginOperation(locked);
                this.verifyNotDisposed();
                this.flushToDataStream(true);
                this.renderer.applyPixels(this, inputRect, inputPixels);
            } finally {
                this.endOperation(locked);
            }
        }
    }

    /**
     * BytePixelWriter (inner class)
     */
    private static class BytePixelWriter implements Painter {
        /**
         * Draws one tile: it asks readRawBytes for a zeroed buffer sized by the settings, then
         * passes the tile, its top-left point and its exclusive bottom-right point to the writer.
         */
        private final PixelWriter pixelWriter;
        private final RasterImage3 owner;
        private final RawDataSettings settings;

        public BytePixelWriter(
                RasterImage3 owner, PixelWriter pixelWriter,
                RawDataSettings rawDataSettings) {
            this.owner = owner;
            this.pixelWriter = pixelWriter;
            this.settings = rawDataSettings;
        }

        @Override
        public void draw(Rectangle2 imageRect) {
            byte[] pixels = this.owner.readRawBytes(imageRect.copy(), this.settings);
            this.pixelWriter.writeBytes(
                    imageRect.copy(), pixels,
                    imageRect.getLocation()
                            .copy(),
                    new Point2(imageRect.getRight(), imageRect.getBottom()));
        }
    }

    /**
     * IntPixelWriter (inner class)
     */
    private static class IntPixelWriter implements Painter {
        /**
         * Draws one tile: it asks readPixels for a background-filled buffer, then hands it to the
         * composer with the tile's top-left and exclusive bottom-right points.
         */
        private final Composer composer;
        private final RasterImage3 owner;

        public IntPixelWriter(RasterImage3 owner, Composer composer) {
            this.owner = owner;
            this.composer = composer;
        }

        @Override
        public void draw(Rectangle2 imageRect) {
            int[] pixels = this.owner.readPixels(imageRect.copy());
            this.composer.compose(
                    imageRect.copy(), pixels,
                    imageRect.getLocation()
                            .copy(),
                    new Point2(imageRect.getRight(), imageRect.getBottom()));
        }
    }

    /**
     * DefaultRawDataSource (inner class)
     */
    private static class DefaultRawDataSource implements ImageDataSource {
        /**
         * Default source bound by getRenderer. It always reports raw data as available and
         * describes it as Rgb32 with 4 bytes per pixel, so a width of 100 gives a line size of
         * 400. Its rendering calls go back to the owner's renderToStream and renderToWriter.
         */
        private final RasterImage3 owner;

        public DefaultRawDataSource(RasterImage3 owner) {
            this.owner = owner;
        }

        @Override
        public boolean isRawDataAvailable() {
            return true;
        }

        @Override
        public RawDataSettings createRawDataSettings() {
            RawDataSettings settings = new RawDataSettings();
            settings.setPixelFormat(PixelFormat.getRgb32());
            settings.setLineSize(this.owner.getWidth() * 4);
            return settings;
        }

        @Override
        public void render(Rectangle2 area, Composer composer) {
            this.owner.renderToStream(area.copy(), composer);
        }

        @Override
        public void renderRaw(Rectangle2 area, RawDataSettings settings, PixelWriter writer) {
            this.owner.renderToWriter(area.copy(), writer, settings);
        }
    }

    /**
     * AcceleratedRenderer (inner class)
     */
    private static class AcceleratedRenderer extends PixelOperation {
        @Override
        public void applyPixels(RasterImage3 owner, Rectangle2 inputRect, int[] inputPixels) {
            // Pixels are applied only when CallerChecker reports an internal caller; otherwise
            // this method returns without writing anything. When it proceeds, the cached transform
            // result and the owner's palette go to the accelerator, and then the subclass's
            // renderInto runs.
            boolean relevant = CallerChecker.isCalledFromInternal();
            if (relevant) {
                TransformResult result = TransformCache.applyTransform(owner, inputRect.copy(), inputPixels);
                RasterOps.acceleratorFor(this)
                        .render(owner, inputRect.copy(), inputPixels, owner.getOwner(), result);
                owner.renderInto(inputRect, inputPixels);
            }
        }
    }

    /**
     * PlainRenderer (inner class)
     */
    private static class PlainRenderer extends PixelOperation {
        @Override
        public void applyPixels(RasterImage3 owner, Rectangle2 inputRect, int[] inputPixels) {
            // Hands the write straight to the subclass, with a copied rectangle.
            owner.renderInto(inputRect.copy(), inputPixels);
        }
    }
}
