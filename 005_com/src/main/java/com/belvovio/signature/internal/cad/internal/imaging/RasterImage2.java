/*
 * Abstract raster image that reads pixels and raw bytes through a replaceable PaletteProcessor
 * data source and writes pixels through the subclass's storePixels. The default source sends reads
 * back into this object, which splits the area into tiles with ImageTiler and gives each tile a
 * freshly allocated buffer. TagReader's root value and the license mode decide how each read or
 * write goes. A read may go straight to the data source, or it may be wrapped in a callback that
 * checks the region and runs RasterParamsProcessor with the layer cache before handing the data
 * on. Every data source that is replaced is kept and disposed together with the current one when
 * the image is released.
 */
package com.belvovio.signature.internal.cad.internal.imaging;

import com.belvovio.signature.internal.vendor.engine.cad.internal.imaging.collections.generic.list.ObjectList;
import com.belvovio.signature.internal.vendor.engine.cad.internal.imaging.exceptions.ImageTooLargeException;
import com.belvovio.signature.internal.vendor.engine.cad.internal.imaging.system.caching.PixelDataCache;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.d.diagnostics.Debug;
import com.belvovio.signature.internal.vendor.engine.cad.internal.imaging.system.exceptions.ArgumentException;
import com.belvovio.signature.internal.vendor.engine.cad.internal.imaging.system.exceptions.ArgumentNullException;
import com.belvovio.signature.internal.vendor.engine.cad.internal.imaging.system.exceptions.ArgumentOutOfRangeException;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.NotImplementedException;
import com.belvovio.signature.internal.vendor.engine.cad.internal.imaging.system.exceptions.OverflowException;
import com.belvovio.signature.internal.vendor.engine.cad.internal.imaging.system.processing.RasterParamsProcessor;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.d.rasterparams.TagReader;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.tiling.AlphaPremultiplier;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.tiling.CallerChecker;
import com.belvovio.signature.internal.vendor.engine.cad.internal.imaging.system.rendering.EvaluationColors;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.tiling.ImageSink;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.tiling.ImageTiler;
import com.belvovio.signature.internal.vendor.engine.cad.internal.imaging.system.rendering.LicenseManager;
import com.belvovio.signature.internal.vendor.engine.cad.internal.imaging.system.rendering.LicenseMode;
import com.belvovio.signature.internal.vendor.engine.cad.internal.imaging.system.rendering.PixelCacheHelper;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.tiling.PixelRegionCache;
import com.belvovio.signature.internal.vendor.engine.cad.internal.imaging.system.runtime.AssemblyInfo;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.Disposable;
import com.belvovio.signature.internal.vendor.engine.cad.internal.imaging.system.runtime.Guid;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.IntConverter;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.StringUtil;
import com.belvovio.signature.internal.vendor.engine.cad.internal.imaging.system.types.MathUtil;
import com.belvovio.signature.internal.vendor.engine.cad.internal.imaging.xmp.XmpData;
import com.belvovio.signature.internal.vendor.engine.cad.internal.imaging.xmp.XmpNode;
import com.belvovio.signature.internal.vendor.engine.cad.internal.imaging.xmp.XmpPacketId;
import com.belvovio.signature.internal.vendor.engine.cad.internal.imaging.xmp.XmpPacketWrapper;
import com.belvovio.signature.internal.vendor.engine.cad.internal.imaging.xmp.XmpSchemaRegistry;
import com.belvovio.signature.internal.vendor.engine.cad.internal.imaging.xmp.schemas.basic.XmpBasicPackage;

import java.util.Iterator;

/**
 * Raster image that loads pixels and raw data through a replaceable data source.
 */
public abstract class RasterImage2 extends RasterImage implements PaletteProcessor {
    private BufferTransform xmpProfile;
    private PixelConverter colorProfile;
    private int rawFallbackIndex;

    /// <inheritdoc/>
    @Override
    public boolean isRawDataAvailable() {
        // Checked first because disposeSources sets dataSource to null, so a call after disposal
        // would otherwise fail with a NullPointerException instead of the disposal error.
        verifyNotDisposed();
        // The default SelfRasterSource answers true here; any other source answers for itself.
        return dataSource.isRawDataAvailable();
    }

    /**
     * Default answers of no transparent color, no alpha and an empty background; these public
     * methods are not final, so a subclass can override them.
     */
    public boolean hasTransparentColor() {
        return false;
    }

    public boolean hasAlpha() {
        return false;
    }

    public int getRawFallbackIndex() {
        return rawFallbackIndex;
    }

    public Color getBackgroundColor() {
        return Color.getEmpty();
    }

    /// <summary>
    /// Gets XMP profile.
    /// </summary>
    public BufferTransform getXmpProfile() {
        return xmpProfile;
    }

    /// <summary>
    /// Gets raw data color profile.
    /// </summary>
    public PixelConverter getColorProfile() {
        return colorProfile;
    }

    /// <summary>
    /// Gets a value indicating whether the XMP metadata should be updated.
    /// </summary>
    public boolean getUpdateXmpData() {
        return updateXmpData;
    }

    /// <summary>
    /// Not supported by this class; always throws.
    /// </summary>
    public XmpData getXmpData() {
        throw new NotImplementedException();
    }

    public void setXmpData(XmpData value) {
        throw new NotImplementedException();
    }

    private boolean inOperation = false;
    private boolean updateXmpData = false;

    public void setInOperation(boolean value) {
        inOperation = value;
    }

    public boolean getPremultiplyComponents() {
        return premultiplyComponents;
    }

    /**
     * Holds every data source replaced through setDataSource, including the initial
     * SelfRasterSource, until disposeSources disposes them together with the current one;
     * disposeSources locks on this list.
     */
    private final ObjectList<PaletteProcessor> disposables = new ObjectList<PaletteProcessor>();
    /**
     * Set to a SelfRasterSource by the constructor, replaced only through a non-null
     * setDataSource, and set to null by disposeSources.
     */
    private PaletteProcessor dataSource;
    /**
     * When true, process and readPixels wrap the consumer in an AlphaPremultiplier before
     * rendering.
     */
    private boolean premultiplyComponents = false;
    private boolean enabled = true;

    /// <summary>
    /// Replaces the data source; the previous one is kept for disposal.
    /// </summary>
    protected void setDataSource(PaletteProcessor value) {
        // Rejecting null keeps dataSource non-null until disposal, which every read path relies
        // on.
        if (value == null) {
            throw new ArgumentNullException("value");
        }

        replaceDataSource(value);
    }

    private void replaceDataSource(PaletteProcessor source) {
        // Passing the current instance again does nothing, so it is not queued twice; otherwise
        // the outgoing source is queued for disposal later and is not disposed at once.
        if (source != dataSource) {
            disposables.addItem(dataSource);
            dataSource = source;
        }
    }

    /**
     * Default data source that routes back into the owner's processRegion and
     * processRowsWithSettings. Those tile the area and fill each tile with a buffer from
     * createPixelArray or createRawBuffer, so each tile yields default-filled or zeroed data.
     */
    private static class SelfRasterSource implements PaletteProcessor {
        private final RasterImage2 owner;

        public SelfRasterSource(RasterImage2 selfRasterSource) {
            owner = selfRasterSource;
        }

        @Override
        public boolean isRawDataAvailable() {
            return true;
        }

        @Override
        public void process(ImageData rectangle, ColorIndexer callback) {
            owner.processRegion(rectangle.getBounds(), callback);
        }

        @Override
        public void processRaw(ImageData bounds, RawDataSettings rawDataSettings, RowProcessor callback) {
            owner.processRowsWithSettings(bounds.getBounds(), callback, rawDataSettings);
        }
    }

    /**
     * Tile sink used by renderRegion: each flushed tile is forwarded to the source's process with
     * the same indexer. It is protected and built by the overridable createRegionRenderer, so a
     * subclass can supply its own.
     */
    protected static class RegionRenderer implements ImageSink {
        protected final PaletteProcessor source;
        protected final ColorIndexer indexer;

        public RegionRenderer(PaletteProcessor source, ColorIndexer indexer) {
            this.source = source;
            this.indexer = indexer;
        }

        @Override
        public void flush(ImageData bounds) {
            source.process(bounds, indexer);
        }
    }

    /**
     * Tile sink for SelfRasterSource pixel reads. Each tile gets a new array from
     * createPixelArray, and the start and end points passed are the tile's top-left and its
     * (right, bottom) corner, which is the only pair validatePixelRegion accepts.
     */
    private static class PixelDataLoader implements ImageSink {
        private final ColorIndexer callback;
        private final RasterImage2 owner;

        public PixelDataLoader(RasterImage2 owner, ColorIndexer callback) {
            this.owner = owner;
            this.callback = callback;
        }

        @Override
        public void flush(ImageData rectangle) {
            int[] pixels = owner.createPixelArray(rectangle.getBounds());
            callback.indexRows(rectangle.getBounds(), pixels, rectangle.getTopLeft().copy(),
                    new ImagePoint(rectangle.getRight(), rectangle.getBottom()));
        }
    }

    /**
     * Raw-data counterpart of PixelDataLoader. Each tile gets a zeroed buffer sized by
     * createRawBuffer for the given settings, and the same start and end point pair is passed.
     */
    private static class RawDataLoader implements ImageSink {
        private final RowProcessor callback;
        private final RasterImage2 owner;
        private final RawDataSettings settings;

        public RawDataLoader(RasterImage2 owner, RowProcessor callback, RawDataSettings settings) {
            this.owner = owner;
            this.callback = callback;
            this.settings = settings;
        }

        @Override
        public void flush(ImageData rectangle) {
            byte[] data = owner.createRawBuffer(rectangle.getBounds(), settings);
            callback.processRows(rectangle.getBounds(), data, rectangle.getTopLeft().copy(),
                    new ImagePoint(rectangle.getRight(), rectangle.getBottom()));
        }
    }

    /**
     * Wraps a consumer so that each delivered block is validated and passed through
     * RasterParamsProcessor with the owner's palette and layer cache before the consumer sees it.
     * The bounds are copied into this object's own ImageData when it is built.
     */
    private static class PixelDataCallback implements ColorIndexer {
        private final ColorIndexer callback;
        private final ImageData bounds = new ImageData();
        private final RasterImage2 owner;

        public PixelDataCallback(RasterImage2 owner, ColorIndexer callback, ImageData bounds) {
            this.owner = owner;
            this.callback = callback;
            bounds.copyTo(this.bounds);
        }

        @Override
        public void indexRows(ImageData args, int[] pixels, ImagePoint accumulatedLocation, ImagePoint dimension) {
            // Throws before any processing if the array is null, if the start or end point does
            // not match the rectangle, or if the array is too short.
            validatePixelRegion(args, pixels, accumulatedLocation, dimension);
            // The same array is then handed to the wrapped callback, so the consumer receives
            // whatever processRaster left in it.
            RasterParamsProcessor.processRaster(owner, args, bounds, pixels, owner.getPalette(), PixelCacheHelper.getLayerCache(owner));
            callback.indexRows(args, pixels, accumulatedLocation, dimension);
        }
    }


    /**
     * Raw-byte counterpart of PixelDataCallback. It validates against its settings and runs
     * processRaster with the settings and the layer cache, using the copied bounds, before
     * forwarding.
     */
    private static class RawDataCallback implements RowProcessor {
        private final RowProcessor callback;
        private final RasterImage2 owner;
        private final ImageData bounds = new ImageData();
        private final RawDataSettings settings;

        public RawDataCallback(RasterImage2 owner, RawDataSettings settings, RowProcessor callback, ImageData bounds) {
            this.callback = callback;
            this.owner = owner;
            this.settings = settings;
            bounds.copyTo(this.bounds);
        }

        @Override
        public void processRows(ImageData args, byte[] data, ImagePoint accumulatedLocation, ImagePoint dimension) {
            validateRawRegion(args, data, accumulatedLocation, dimension, settings);

            RasterParamsProcessor.processRaster(owner, args, bounds, data, settings, PixelCacheHelper.getLayerCache(owner));

            callback.processRows(args, data, accumulatedLocation, dimension);
        }
    }

    public PixelFormat getNativePixelFormat() {
        return PixelFormat.createRgbIndexed1Bpp();
    }

    /**
     * The image starts as its own data source; a subclass switches to another through
     * setDataSource.
     */
    protected RasterImage2() {
        dataSource = new SelfRasterSource(RasterImage2.this);
        enabled = true;
    }

    /**
     * Accepts only whole-rectangle blocks: the start must equal the rectangle's top-left and the
     * end must equal (getRight(), getBottom()). The array must hold at least width times height
     * ints, for example 12 for a 4 by 3 rectangle.
     */
    private static void validatePixelRegion(ImageData args, final int[] pixels, ImagePoint accumulatedLocation, ImagePoint dimension) {
        if (pixels == null) {
            throw new ArgumentNullException("pixels");
        }

        // only the full rectangle range is supported
        if (ImagePoint.areNotEqual(accumulatedLocation, args.getTopLeft())) {
            throw new ArgumentOutOfRangeException("start", "Start point should correspond to" +
                    " rectangle location. Other values currently not supported.");
        }

        if (ImagePoint.areNotEqual(dimension, new ImagePoint(args.getRight(), args.getBottom()))) {
            throw new ArgumentOutOfRangeException("end",
                    "End point should correspond to rectangle right bottom point. Other values currently not supported.");
        }

        final int requiredSize = args.getWidth() * args.getHeight();
        if (pixels.length < requiredSize) {
            throw new ArgumentOutOfRangeException("pixels",
                    StringUtil.concat("The pixels array cannot have less values than specified rectangle."
                            + " Expected at least ", IntConverter.toString(requiredSize), " integer values."));
        }
    }

    /**
     * Same start and end rule as validatePixelRegion, and the settings must be non-null, because
     * they give the line size and the pixel format.
     */
    private static void validateRawRegion(ImageData args, byte[] data, ImagePoint accumulatedLocation,
                                          ImagePoint dimension, RawDataSettings rawDataSettings) {
        if (data == null) {
            throw new ArgumentNullException("data");
        }

        if (rawDataSettings == null) {
            throw new ArgumentNullException("rawDataSettings");
        }

        // only the full rectangle range is supported
        if (ImagePoint.areNotEqual(accumulatedLocation, args.getTopLeft())) {
            throw new ArgumentOutOfRangeException("start", "Start point should correspond to" +
                    " rectangle location. Other values currently not supported.");
        }

        if (ImagePoint.areNotEqual(dimension, new ImagePoint(args.getRight(), args.getBottom()))) {
            throw new ArgumentOutOfRangeException("end",
                    "End point should correspond to rectangle right bottom point. Other values currently not supported.");
        }

        // The minimum line size is the pixel bits of one row, divided by 8 with truncation. For
        // example, width 10 at 24 bpp gives 30 bytes, and width 9 at 4 bpp gives 36 / 8 = 4.
        int minLineSize = args.getWidth() * rawDataSettings.getPixelFormat().getBitsPerPixel() / 8;
        if (rawDataSettings.getLineSize() < minLineSize) {
            throw new ArgumentOutOfRangeException("rawDataSettings",
                    StringUtil.concat("The line size for raw data settings is incorrect. Expected ",
                            IntConverter.toString(minLineSize), " bytes at least."));
        }

        // The required total uses the minimum line size, not the configured one. With 30-byte rows
        // and height 4, 120 bytes are enough even if getLineSize is 32.
        final int requiredSize = minLineSize * args.getHeight();
        if (data.length < requiredSize) {
            throw new ArgumentOutOfRangeException("data",
                    StringUtil.concat("The raw data array cannot have less values than specified rectangle."
                                    + " Expected at least ",
                            IntConverter.toString(requiredSize), " raw data values."));
        }
    }

    /**
     * Writes into the layer cache only if the image has one. The dirty flag is cleared around the
     * write and set back to true in finally, so the cache is left marked dirty even if the write
     * throws. The cache, possibly null, is returned for processRaster.
     */
    private static PixelDataCache writeCachedPixels(RasterImage2 owner, ImageData args, int[] pixels) {
        PixelDataCache cache = PixelCacheHelper.getLayerCache(owner);
        if (cache != null) {
            cache.setDirty(false);
            try {
                cache.writePixelsIfDirty(args, pixels);
            } finally {
                cache.setDirty(true);
            }
        }
        return cache;
    }

    // in evaluation mode the first pixels of the buffer are overwritten with marker colors
    private static void applyEvaluationTint(ImageObject image, ImageData rect, int[] pixels, Palette palette) {
        // Changes pixels only in evaluation mode; in any other mode the array is left as it is.
        if (LicenseManager.getLicenseMode() == LicenseMode.Evaluation) {
            // Indices 0 to 9 get the primary tint, index 10 is skipped and indices 11 to 20 get
            // the secondary tint. The length check means a short array is changed only in part,
            // and an empty one not at all.
            for (int i = 0; i < 10; i++) {
                if (i < pixels.length) {
                    int original = pixels[i];
                    int color = EvaluationColors.getPrimaryTint();
                    // With a palette, the pixel is instead replaced by the palette's ARGB value
                    // for the entry nearest its current color, and the tint is not used.
                    if (palette != null) {
                        color = palette.getArgb32Color(palette.getNearestColorIndex(pixels[i]));
                    }
                    pixels[i] = color;
                }
            }
            for (int i = 11; i < 21; i++) {
                if (i < pixels.length) {
                    int original = pixels[i];
                    int color = EvaluationColors.getSecondaryTint();
                    if (palette != null) {
                        color = palette.getArgb32Color(palette.getNearestColorIndex(pixels[i]));
                    }
                    pixels[i] = color;
                }
            }
        }
    }

    /**
     * Returns null once the image has been disposed.
     */
    protected PaletteProcessor getDataSource() {
        return dataSource;
    }

    /**
     * Used by SelfRasterSource: ImageTiler splits the bounds and flushes each tile to a
     * PixelDataLoader, which hands the consumer one new array per tile.
     */
    public void processRegion(ImageData args, ColorIndexer indexer) {
        PixelDataLoader imageSink = new PixelDataLoader(this, indexer);
        ImageTiler.processArea(args.getBounds(), imageSink);
    }

    public void processRowsWithSettings(ImageData args, RowProcessor rowProcessor, RawDataSettings rawDataSettings) {
        RawDataLoader imageSink = new RawDataLoader(this, rowProcessor, rawDataSettings);
        ImageTiler.processArea(args.getBounds(), imageSink);
    }

    /**
     * Allocates one int per pixel of the rectangle, filled with the image's default color.
     */
    public int[] createPixelArray(ImageData args) {
        int defaultColor = Color.getEmpty().toArgb();

        // the first palette color is the fill value when a palette is present
        if (getPalette() != null) {
            // Palette entry 0 is the fill value when there is a palette; otherwise the ARGB value
            // of the empty color is used.
            defaultColor = getPalette().getArgb32Color(0);
        }

        int[] pixels;
        try {
            // The product is taken in long and then cast. An area above the int range wraps, for
            // example 50000 by 50000 = 2,500,000,000 becomes -1,794,967,296. The resulting
            // NegativeArraySizeException is reported as an OutOfMemoryError.
            pixels = new int[(int) ((long) args.getWidth() * args.getHeight())];
        } catch (OverflowException e) {
            throw new OutOfMemoryError();
        } catch (ArithmeticException e) {
            throw new OutOfMemoryError();
        } catch (NegativeArraySizeException e) {
            throw new OutOfMemoryError();
        }

        // New Java arrays already hold zeros, so the fill loop is skipped when the default color
        // is 0.
        if (defaultColor != 0) {
            for (int i = 0; i < pixels.length; i++) {
                pixels[i] = defaultColor;
            }
        }

        return pixels;
    }

    /**
     * Sizes a byte buffer for the rectangle in the format given by the settings.
     */
    public byte[] createRawBuffer(ImageData args, RawDataSettings rawDataSettings) {
        if (rawDataSettings == null) {
            throw new ArgumentNullException("rawDataSettings");
        }

        long lineSize;
        // A rectangle spanning the full image width uses the configured line size, with any row
        // padding it includes. A partial width uses only the bytes its columns touch.
        if (args.getLeft() == 0 && args.getRight() == getWidth()) {
            lineSize = rawDataSettings.getLineSize();
        } else {
            int bitsPerPixel = rawDataSettings.getPixelFormat().getBitsPerPixel();
            // For example, at 4 bpp with left 3 and right 8, lineStart = 12 / 8 = 1 and lineEnd =
            // (32 + 7) / 8 = 4, giving 3 bytes per row.
            int lineStart = bitsPerPixel * args.getLeft() / 8;
            int lineEnd = (bitsPerPixel * args.getRight() + 7) / 8;
            lineSize = (long) lineEnd - lineStart;
        }

        // Computed in long so the row count times line size cannot overflow before the cast below.
        long bufferSize = lineSize * args.getHeight();

        try {
            return new byte[(int) bufferSize];
        } catch (OverflowException e) {
            throw new OutOfMemoryError();
        } catch (ArithmeticException e) {
            throw new OutOfMemoryError();
        }
    }

    /// <inheritdoc/>
    @Override
    public void process(ImageData args, ColorIndexer indexer) {
        verifyNotDisposed();
        ColorIndexer proceedPointsCallback = indexer;
        // Premultiplication is done by a wrapper around the consumer, so the data source and the
        // cache path still see the unwrapped values.
        if (getPremultiplyComponents()) {
            proceedPointsCallback = new AlphaPremultiplier(indexer);
        }
        // Whether the caller comes from a blocked package becomes the isCachableCall flag that
        // steers caching and storing further down.
        renderRegionWithCache(args.getBounds(), CallerChecker.isCalledFromBlockedPackage(), proceedPointsCallback);
    }

    /**
     * Collects the rendered pixels of the rectangle into a PixelRegionCache and returns its array.
     */
    public int[] readPixels(ImageData args) {
        verifyNotDisposed();

        // Checked before rendering so that an area too large for a Java array fails with
        // ImageTooLargeException. For example, 50000 by 50000 = 2.5e9 is above Integer.MAX_VALUE.
        checkRectangleSize(args);

        PixelRegionCache pixelsCache = new PixelRegionCache(args);
        ColorIndexer proceedPointsCallback = pixelsCache;
        if (getPremultiplyComponents()) {
            proceedPointsCallback = new AlphaPremultiplier(pixelsCache);
        }
        renderRegionWithCache(args, CallerChecker.isCalledFromBlockedPackage(), proceedPointsCallback);
        return pixelsCache.getPixels();
    }

    /// <inheritdoc/>
    @Override
    public void processRaw(ImageData args, RawDataSettings rawDataSettings, RowProcessor rowProcessor) {
        verifyNotDisposed();
        processRawWith(args.getBounds(), CallerChecker.isCalledFromBlockedPackage(), rawDataSettings, rowProcessor);
    }

    /**
     * Like processRaw, except the rectangle is intersected with the caller's bounds instead of the
     * whole image.
     */
    public void processRawRegion(ImageData args, ImageData bounds, RawDataSettings rawDataSettings, RowProcessor rowProcessor) {
        verifyNotDisposed();
        processRawRegionInternal(args.getBounds(), bounds.getBounds(), CallerChecker.isCalledFromBlockedPackage(), rawDataSettings, rowProcessor);
    }

    public void writePixels(ImageData args, int[] pixels) {
        writePixelsInternal(args.getBounds(), pixels, CallerChecker.isCalledFromBlockedPackage());
    }

    private void checkRectangleSize(ImageData rectangle) {
        long rsize = (long) rectangle.getWidth() * rectangle.getHeight();
        if (rsize > Integer.MAX_VALUE) {
            throw new ImageTooLargeException("Too large rectangle! So large array does not support by Java!");
        }
    }

    @Override
    protected boolean doUseRecursion(int methodId) {
        if (methodId == 3) {
            return true;
        }

        return super.doUseRecursion(methodId);
    }

    /**
     * Does nothing unless getUpdateXmpData is true. A RuntimeException raised while building or
     * storing the packet is printed through Debug.print and does not reach the caller.
     */
    protected void updateMetadata() {
        if (this.getUpdateXmpData()) {
            try {
                XmpData xmp = this.getXmpData();
                if (xmp == null) {
                    // With no existing metadata, a new packet is built with a random GUID as its
                    // packet id, a packet wrapper and an empty schema registry.
                    XmpPacketId packetId = new XmpPacketId(Guid.newGuid().toString());
                    XmpPacketWrapper packetWrapper = new XmpPacketWrapper(true);
                    XmpSchemaRegistry schemaRegistry = new XmpSchemaRegistry();
                    xmp = new XmpData(packetId, packetWrapper, schemaRegistry);
                }

                XmpBasicPackage basicPackage = null;
                // Takes the first node that is an XmpBasicPackage and stops there, so any later
                // basic packages are left untouched.
                for (XmpNode node : xmp.getNodes()) {
                    basicPackage = MathUtil.<XmpBasicPackage>as(node, XmpBasicPackage.class);
                    if (basicPackage != null) {
                        break;
                    }
                }

                // A basic package is added only when none was found, so repeated updates reuse one
                // package instead of adding another.
                if (basicPackage == null) {
                    basicPackage = new XmpBasicPackage();
                    xmp.addPackage(basicPackage);
                }
                // The creator tool is overwritten with the file version from AssemblyInfo on every
                // update.
                basicPackage.setCreatorTool(AssemblyInfo.getCurrent().getFileVersion());
                this.setXmpData(xmp);
            } catch (RuntimeException e) {
                Debug.print(StringUtil.concat("Exception on RasterImage.UpdateMetadata: ", e.toString()));
            }
        }
    }

    /**
     * Overridable factory, so a subclass can change how each tile is forwarded to the data source.
     */
    protected RegionRenderer createRegionRenderer(PaletteProcessor source, ColorIndexer indexer) {
        return new RegionRenderer(source, indexer);
    }

    protected void renderRegion(ImageData args, ColorIndexer callback) {
        // Reads the current dataSource at call time, so a source set through setDataSource applies
        // to the next render.
        RegionRenderer renderCallback = createRegionRenderer(dataSource, callback);
        ImageTiler.processArea(args.getBounds(), renderCallback);
    }

    /**
     * Final write target for pixels: processPixels calls it directly or after caching, depending
     * on the caching mode.
     */
    protected abstract void storePixels(ImageData args, int[] pixels);

    @Override
    protected void releaseManagedResources() {
        // The layer cache is released before the data sources are disposed.
        PixelCacheHelper.releaseLayerCache(this);
        disposeSources();
    }

    /// <summary>
    /// Disposes the sources.
    /// </summary>
    private void disposeSources() {
        synchronized(disposables) {
            // The current source is added to the list of replaced ones so that all of them are
            // disposed in one pass under the same lock.
            disposables.addItem(dataSource);
            
            Iterator<PaletteProcessor> disposableEnumerator = disposables.getIterator();
            try {
                while (disposableEnumerator.hasNext()) {
                    // Only entries that implement Disposable are disposed; the others, including
                    // SelfRasterSource as shown here, are skipped.
                    Disposable disposable = MathUtil.<Disposable>as(disposableEnumerator.next(), Disposable.class);
                    if (disposable != null) {
                        disposable.dispose();
                    }
                }
            } finally {
                {
                    // The iterator itself is disposed if it implements Disposable, and this runs
                    // in finally so it happens even if disposing a source throws.
                    if (MathUtil.isInstanceOf(disposableEnumerator, Disposable.class))
                        ((Disposable) disposableEnumerator).dispose();
                }
                ;
            }
            // Set to null after disposal; later public reads fail at verifyNotDisposed instead of
            // reaching a disposed source.
            dataSource = null;
        }
        // The base class releases its own resources only after every source has been handled.
        super.releaseManagedResources();
    }

    private void renderRegionWithCache(ImageData args, boolean isCachableCall, ColorIndexer callback) {
        verifyNotDisposed();

        // The requested area is clipped to the image before any mode checks, so the branches below
        // work only on the visible part.
        ImageData rect = clipToBounds(args);

        Object marker = null;
        int[] untintedPixels = new int[0];

        // blocked types with root tag 0 are tinted before rendering, all others after
        if (CallerChecker.isBlockedType(this) && TagReader.readRootInt(this) == 0) {
            applyEvaluationTint(this, rect, untintedPixels, getPalette());

            renderPixelRegion(rect, untintedPixels, isCachableCall, callback);
        } else {
            renderPixelRegion(rect, untintedPixels, isCachableCall, callback);

            applyEvaluationTint(this, rect, untintedPixels, getPalette());
            int[] processedPixels = untintedPixels;
        }
    }

    /**
     * Write path for writePixels. It runs under syncRoot between enterOperation and exitOperation,
     * with the recursion flag taken from doUseRecursion(5).
     */
    private void processPixels(ImageData rect, int[] pixels, boolean isCachableCall) {
        synchronized(syncRoot) {
            boolean use_Recursion = doUseRecursion(5);
            try {
                enterOperation(use_Recursion);
                verifyNotDisposed();

                this.setInOperation(true);

                // A blocked type with a non-cacheable call goes through tryStorePixels, and
                // probePixelCount is tried if that returns false.
                if (CallerChecker.isBlockedType(this) && !isCachableCall) {
                    if (!tryStorePixels(rect, pixels)) {
                        probePixelCount(rect, pixels);
                    }
                } else {
                    int caching = TagReader.readRootInt(this);
                    // A root value of 0 under a Licensed license, or a value of 2, stores the
                    // pixels directly and skips the layer cache and processRaster.
                    if ((caching == 0 && LicenseManager.getLicenseMode() == LicenseMode.Licensed) || caching == 2) {
                        storePixels(rect, pixels);
                        return;
                    }

                    // Otherwise the pixels are written to the layer cache and processed over the
                    // whole image bounds. They are stored only for a cacheable call or a root
                    // value of 1. For example, a value of 0 in evaluation mode with a
                    // non-cacheable call from a non-blocked type processes the pixels but does not
                    // store them.
                    PixelDataCache cache = writeCachedPixels(this, rect, pixels);

                    RasterParamsProcessor.processRaster(this, rect, getBounds(), pixels, getPalette(), cache);

                    if (isCachableCall || caching == 1) {
                        storePixels(rect, pixels);
                    }
                }
            } finally {
                // Runs in finally, so the early return above and any exception still balance
                // enterOperation.
                exitOperation(use_Recursion);
            }
        }
    }

    /**
     * Uses the same three-way choice as processPixels. Direct mode renders straight to the
     * callback. A non-cacheable call with a value other than 1 only allocates a zeroed area-sized
     * array and never calls the callback. Otherwise the callback is wrapped in a
     * PixelDataCallback.
     */
    private int[] renderPixelRegion(ImageData rect, int[] untintedPixels, boolean isCachableCall, ColorIndexer callback) {
        int[] result = null;
        int caching = TagReader.readRootInt(this);
        if ((caching == 0 && LicenseManager.getLicenseMode() == LicenseMode.Licensed) || caching == 2) {
            renderRegion(rect, callback);
        } else if (!isCachableCall && caching != 1) {
            result = new int[rect.getWidth() * rect.getHeight()];
        } else {
            renderRegion(rect, new PixelDataCallback(this, callback, rect));
        }
        return result;
    }

    /**
     * Returns true and stores the pixels only under the direct-store condition used in
     * processPixels; in either case the tint is applied to a scratch array.
     */
    private boolean tryStorePixels(ImageData rect, int[] pixels) {
        int caching = TagReader.readRootInt(this);
        if ((caching == 0 && LicenseManager.getLicenseMode() == LicenseMode.Licensed) || caching == 2) {
            int[] untintedPixels = new int[10];

            applyEvaluationTint(this, rect.getBounds(), untintedPixels, getPalette());

            storePixels(rect.getBounds(), pixels);
            return true;
        } else {
            int[] untintedPixels = new int[20];

            applyEvaluationTint(this, rect.getBounds(), untintedPixels, getPalette());
            return false;
        }
    }

    /**
     * Applies the same condition as tryStorePixels and stores in the direct case. It returns the
     * scratch array length, 10 in the direct case and 20 otherwise.
     */
    private int probePixelCount(ImageData rect, int[] pixels) {
        int caching = TagReader.readRootInt(this);
        if ((caching == 0 && LicenseManager.getLicenseMode() == LicenseMode.Licensed) || caching == 2) {
            int[] untintedPixels = new int[10];

            applyEvaluationTint(this, rect.getBounds(), untintedPixels, getPalette());

            storePixels(rect.getBounds(), pixels);
            return untintedPixels.length;
        } else {
            int[] untintedPixels = new int[20];

            applyEvaluationTint(this, rect.getBounds(), untintedPixels, getPalette());
            return untintedPixels.length;
        }
    }

    /**
     * The disposal check comes before processPixels takes the lock.
     */
    private void writePixelsInternal(ImageData args, int[] pixels, boolean isCachableCall) {
        verifyNotDisposed();
        processPixels(args.getBounds(), pixels, isCachableCall);
    }

    /**
     * The whole image bounds serve as the region, so the request is limited only by the image
     * itself.
     */
    private void processRawWith(ImageData bounds, boolean tempCachableCall, RawDataSettings rawDataSettings, RowProcessor rowProcessor) {
        processRawRegionInternal(bounds.getBounds(), getBounds(), tempCachableCall, rawDataSettings, rowProcessor);
    }

    private void processRawRegionInternal(ImageData args, ImageData region, boolean isCachableCall, RawDataSettings rawDataSettings, RowProcessor rowProcessor) {
        verifyNotDisposed();

        // With no overlap between the request and the region, for example columns 100 to 150 on an
        // image 80 pixels wide, an ArgumentException is thrown instead of returning nothing.
        ImageData rect = ImageData.intersect(args, region);
        if (rect.getWidth() > 0 && rect.getHeight() > 0) {
            // The overlap is also clipped to the image, since processRawRegion accepts a region
            // that may extend past it.
            rect = clipToBounds(rect);

            byte[] rawData = null;

            if (!CallerChecker.isBlockedType(this)) {
                renderRawRegion(rect, region, rawData, isCachableCall, rawDataSettings, rowProcessor);
            } else {
                renderRawRegion(rect, region, rawData, isCachableCall, rawDataSettings, rowProcessor);
            }
        } else {
            throw new ArgumentException("The rectangle has no common processing area." +
                    " Cannot proceed.");
        }
    }

    /**
     * Raw-byte counterpart of renderPixelRegion. Direct mode sends the request straight to
     * dataSource.processRaw. A non-cacheable call with a value other than 1 allocates width times
     * height bytes whatever the pixel format, and rowProcessor is not called. Otherwise a
     * RawDataCallback wraps the processor, with the region as its processing bounds.
     */
    private byte[] renderRawRegion(ImageData rect, ImageData region, byte[] rawData, boolean isCachableCall, RawDataSettings rawDataSettings, RowProcessor rowProcessor) {
        byte[] result = null;
        int caching = TagReader.readRootInt(this);
        if ((caching == 0 && LicenseManager.getLicenseMode() == LicenseMode.Licensed) || caching == 2) {
            dataSource.processRaw(rect, rawDataSettings, rowProcessor);
        } else if (!isCachableCall && caching != 1) {
            result = new byte[rect.getWidth() * rect.getHeight()];
        } else {
            RawDataCallback policedCallback = new RawDataCallback(this, rawDataSettings, rowProcessor, region);
            dataSource.processRaw(rect, rawDataSettings, policedCallback);
        }
        return result;
    }
}
