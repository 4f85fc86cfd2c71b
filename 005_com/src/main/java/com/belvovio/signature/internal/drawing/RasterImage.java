/*
 * Abstract base for raster images that also holds the static entry points for creating, probing
 * and loading them. Creation looks up a loader in ImageLoaderRegistry from the options, while
 * loading detects the format by probing the stream through ImageFormatRegistry. Each binds the
 * source stream to the new image with setDataStream, disposing or releasing it only when no image
 * results. Saving goes the other way: saveToFile and saveToStream funnel into saveToSource, which
 * coordinates with other operations through the base class's locks and events, picks an exporter
 * from ImageExporterRegistry and writes through a ref-counted stream. Subclasses supply size, bit
 * depth, resizing and rotation.
 */
package com.belvovio.signature.internal.drawing;

import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreBaseException;
import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreFormatException;
import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreIoException;
import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreOperationException;
import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreStreamException;
import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreWrappedException;
import com.belvovio.signature.internal.common.imaging.drawing.internal.Exceptions.ArgumentException;
import com.belvovio.signature.internal.common.imaging.drawing.internal.Exceptions.ArgumentNullException;
import com.belvovio.signature.internal.common.imaging.drawing.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.common.imaging.drawing.internal.actions.StreamAction;
import com.belvovio.signature.internal.common.imaging.drawing.internal.actions.StreamActionRunner;
import com.belvovio.signature.internal.environment.MathUtils;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.common.imaging.drawing.internal.files.FileUtil;
import com.belvovio.signature.internal.c.a.i.internal.bytes.BlockWriter;
import com.belvovio.signature.internal.c.a.i.internal.bytes.RefCountedStream;
import com.belvovio.signature.internal.c.a.i.internal.bytes.SyncStreamRegistry;
import com.belvovio.signature.internal.common.imaging.drawing.internal.types.TypeHelper;
import com.belvovio.signature.internal.common.imaging.drawing.internal.wrappers.WrappedStream;
import com.belvovio.signature.internal.streams.sources.StreamSource;
import com.belvovio.signature.internal.runtime.system.DelegateList;
import com.belvovio.signature.internal.system.io.ByteStream;
import com.belvovio.signature.internal.system.io.FileStream;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Represents a raster image.
 * 
 */
public abstract class RasterImage extends CachedStreamBase implements Bounded {
    /**
     * Parent image, if any; while set, save() refuses to run and needsPaletteAdjust also consults
     * it.
     */
    private RasterImage container;
    static BlockWriter sourceHandler;
    /**
     * The instance initializer of this anonymous list runs during class initialisation and stores
     * a MulticastHandler built on the list in sourceHandler, which notifyStreamHandler then writes
     * through.
     */
    public static final DelegateList<BlockWriter> handlerFactory = new DelegateList<BlockWriter>() 
    {
    	{
    	sourceHandler = new MulticastHandler(this);
    	}
    };
    /**
     * Palette reference; setOwner changes it so the change hooks fire, and releaseManagedResources
     * clears it.
     */
    private ColorPalette owner;
    private boolean loaded = false;
    private Object tag;
    private boolean autoAdjustPalette;

    
    protected RasterImage() {
    }
    protected RasterImage(ColorPalette palette) {
        owner = palette;
    }
    /**
     * Creates an image instance using given options.
    @param options The image options.
    @param initialWidth The width, in pixels.
    @param initialHeight The height, in pixels.
    @return RasterImage
     */
    public static RasterImage create(ImageOptionsBase options, int initialWidth, int initialHeight)
    {
        // validate parameters
        if (options == null) {
            throw new ArgumentNullException("imageOptions");
        }
        if (options.getResources() == null) {
            throw new ArgumentNullException("imageOptions",
                "Please specify source for the image creation.");
        }
        // Width and height must be at least 1; e.g. create(options, 0, 10) throws before any
        // stream is touched.
        if (initialWidth <= 0) {
            throw new ArgumentException("width",
                "Expected positive width value.");
        }
        if (initialHeight <= 0) {
            throw new ArgumentException("height",
                "Expected positive height value.");
        }

        return createInternal(options, initialWidth, initialHeight);
    }

    /**
     * Gets format of an image file stored in the given stream.
     * 
     * @param stream
     *            Image file stream.
     * @return long Enum value that corresponds to the format of the image in
     *         the specified stream.
     */
    public static long getFileFormat(InputStream stream) {
        return detectFormat(ByteStream.wrap(stream));
    }

    public static long detectFormat(ByteStream stream){
        // Stays 0 when no detector recognises the stream; otherwise it is the detector's supported
        // format code. Detection runs in read-only mode with null options.
        long fileFormat = 0;
        BreakType fileFormatDetector = ImageFormatRegistry.detectFormat(stream, null);
        if (fileFormatDetector != null)
        {
            fileFormat = fileFormatDetector.getSupportedFormat();
        }
        return fileFormat;
    }

    public static Rectangle2 intersectRect(Rectangle2 rect, int width, int height) {
        // Clips rect to the area from the origin to the normalized width and height; e.g. with a
        // 30 by 20 area, a rectangle at (-10,-10) sized 50 by 50 becomes (0,0,30,20).
        Rectangle2 intersection = Rectangle2.intersect(
            rect, new Rectangle2(new Point2(), new Size(
                                    MathUtils.normalize(width),
                                    MathUtils.normalize(height))));
        // An empty overlap, such as a rectangle starting at x 40 in that 30-wide area, throws
        // instead of returning a zero-size rectangle.
        if (!(intersection.getWidth() > 0) || !(intersection.getHeight() > 0))
            throw new InvalidValueException(
                    "The rectangle has no common processing area. Cannot proceed.");

        return intersection;
    }

    public static Rectangle2 checkPixelsRect(Rectangle2 rect, int[] pixels, int width, int height) {
        if (pixels == null) {
            throw new ArgumentNullException("pixels");
        }
        Rectangle2 validRect = intersectRect(rect, width, height);
        // The array may be larger than needed but not smaller: a clipped 10 by 4 rectangle needs
        // at least 40 entries, so 39 throws.
        if (pixels.length < validRect.getWidth() * validRect.getHeight())
            throw new CoreIoException(StringHelper.format(
                    "The passed rectangle does not correspond to pixels array size. Expected: {0} pixels, passed: {1} pixels.",
                    new Object[]{TypeHelper.toText(validRect.getWidth() * validRect.getHeight()), TypeHelper.toText(pixels.length)}));
        return validRect;
    }
    /**
    Loads a RasterImage image from the file.
    @param fileName The file name.
    @return Loaded image.
     */
    public static RasterImage openFile(String fileName)
    {
        // The opened file stream goes straight to loadInternal, which keeps it as the image's data
        // stream on success and releases it on failure.
        return loadInternal(TempFileStream.openFile(fileName, true), null);
    }
    /**
    Loads an image from the input stream.
    @param stream An input stream.
    @param options The image load options to use.
    @return Loaded image.
     */
    public static RasterImage load(ByteStream stream, RenderState options)
    {
        // load and loadAtOffset differ only in the offset given to the OffsetStream; loadSource
        // and loadDefault both end up here with offset 0 and null options.
        OffsetStream inputStream = new OffsetStream(stream, 0, false);
        return loadInternal(inputStream, options);
    }

    public static RasterImage fromStream(InputStream stream) {
        return loadSource(ByteStream.wrap(stream));
    }

    public static RasterImage loadSource(ByteStream fileStream) {
        return load(fileStream, null);
    }

    /**
    Loads an image from the input stream at the specified offset.
    @param stream An input stream.
    @param offset The offset.
    @param options The image load options to use.
    @return Loaded image.
     */
    public static RasterImage loadAtOffset(ByteStream stream, long offset, RenderState options)
    {
        OffsetStream inputStream = new OffsetStream(stream, offset, false);
        return loadInternal(inputStream, options);
    }

    public static RasterImage loadDefault(ByteStream stream) {
        return loadAtOffset(stream, 0, null);
    }

    public static void notifyStreamHandler(long[] position, ByteStream stream) {
        // sourceHandler is set while handlerFactory is initialised. The position array is passed
        // in and may come back changed, and loadInternal copies that value into cachedPosition.
        if (sourceHandler != null)
        {
            sourceHandler.writeBlock(position, stream);
        }
    }

    private static RasterImage createInternal(ImageOptionsBase imageOptions, int initialWidth, int initialHeight){
        // check thread safety of the resource source
        StreamSource streamSource = TypeHelper.tryCast(imageOptions.getResources(), StreamSource.class);

        // Locks on the sync root of the options' source stream when the resources are a
        // StreamSource; otherwise null is passed, with a new Object as the other argument.
        synchronized (RefCountedStream.syncRootOf(streamSource != null ? streamSource.getSource() : null, new Object()))
        {
            RasterImage image = null;

            // try to find corresponding format loader
            OffsetStream currentStream = imageOptions.getResources().getBounds();

            // Stays true unless a loader produced an image, so the resources stream is disposed on
            // every failure path, including when no loader is found.
            boolean dispose = true;
            try
            {
                FormatException2 loader = ImageLoaderRegistry.findLoader(imageOptions);
                if (loader != null)
                {
                    image = loader.createImage(currentStream, imageOptions, initialWidth, initialHeight);

                    // preserve source stream where newly created image is define
                    image.setDataStream(currentStream);
                    // Ownership of currentStream has passed to the image, so the finally block
                    // must leave it open.
                    dispose = false;
                }

                // throw exception if suitable image format is not found
                if (image == null)
                {
                    throw new CoreFormatException(
                        "Cannot create a new image. The image file format may be not supported at the moment.");
                }

                return image;
            }
            catch (RuntimeException ex)
            {
                // Any runtime failure during creation is rethrown as CoreWrappedException with the
                // original as its cause.
                throw new CoreWrappedException("Image creation failed.", ex);
            }
            finally
            {
                // dispose source stream if image loading is failed
                if (dispose)
                {
                    currentStream.dispose();
                }
            }
        }
    }

    private static RasterImage loadInternal(OffsetStream inputStream, RenderState options)
    {
        RasterImage image = null;

        boolean dispose = true;
        try
        {
            // Detection and loading run as one step under the input stream's sync root.
            synchronized (inputStream.getSyncRoot())
            {
                // try to find corresponding format loader
                ImageLoader loader = ImageFormatRegistry.detectLoader(inputStream.getBaseStream(), options, false);
                // Detection was called with readOnly false, so the probe does not release the
                // stream the loader reads next.
                if (loader != null)
                {
                    image = loader.loadImage(inputStream, options);

                    // preserve source stream where newly loaded image is define
                    image.setDataStream(inputStream);

                    // The stream handler is notified only when no options were given or they are
                    // not dirty. The one-element array carries cachedPosition in and any updated
                    // value back out.
                    if (options == null || !options.isDirty())
                    {
                        long[] offset = new long[1];
                        offset[0] = image.cachedPosition;
                        notifyStreamHandler(offset, inputStream.getBaseStream());
                        image.cachedPosition = offset[0];
                    }

                    // In this class flushToDataStream(false) just clears the loaded flag;
                    // subclasses may override it.
                    image.flushToDataStream(false);

                    dispose = false;
                }

                // throw exception if suitable image format is not found
                if (image == null)
                {
                    throw new CoreFormatException(
                        "Cannot open an image. The image file format may be not supported at the moment.");
                }

                return image;
            }
        }
        catch (CoreOperationException oex)
        {
            // get through one level
            throw oex;
        }
        catch (CoreIoException cbex)
        {
            // get through one level
            throw cbex;
        }
        catch (RuntimeException ex)
        {
            // CoreOperationException and CoreIoException pass through unchanged; every other
            // runtime failure is wrapped as CoreFormatException.
            throw new CoreFormatException("Image loading failed.", ex);
        }
        finally
        {
            // dispose source stream if image loading is failed
            if (dispose)
            {
                // On failure the stream is released from SyncStreamRegistry rather than disposed
                // directly, unlike in createInternal.
                SyncStreamRegistry.getInstance().releaseStream(inputStream);
            }
        }
    }
    /**
    * Gets the color depth, in number of bits per pixel.
    */
    public abstract int getBitsPerPixel();
    /**
    * Gets the boundaries of the Image object.
    */
    @Override
    public Rectangle2 getBounds()
    {
        verifyNotDisposed();
        // Always starts at Point2.getEmpty() and spans getSize(); a disposed image fails in
        // verifyNotDisposed first.
        return new Rectangle2(Point2.getEmpty(), getSize());
    }

    public RasterImage getContainer() {
        return container;
    }
    /**
    * Gets the height, in pixels, of this RasterImage.
    */
    @Override
    public abstract int getHeight();

    public ColorPalette getOwner() {
        return owner;
    }

    public void setOwner(ColorPalette value)
    {
        // Reference comparison: setting the same palette again fires no hooks. Otherwise
        // onOwnerChanging runs while the old value is still stored, and onOwnerChanged runs after
        // the swap.
        if (owner != value)
        {
            ColorPalette oldValue = owner;
            onOwnerChanging(oldValue, value);
            owner = value;
            onOwnerChanged(oldValue, value);
        }
    }
    /**
    * Gets the width and height of this RasterImage.
    */
    public Size getSize()
    {
        verifyNotDisposed();
        return new Size(getWidth(), getHeight());
    }
    /**
    * Gets the width, in pixels, of this RasterImage.
    */
    @Override
    public abstract int getWidth();

    public boolean isAutoAdjustPalette() {
        return autoAdjustPalette;
    }

    public boolean hasBackgroundColor(){
        return false;
    }

    public long getFileFormat(){
        return 0;
    }

    public Color2 getBackgroundColor(){
        return Color2.getTransparent();
    }

    public void flushToDataStream(boolean isSource) {
        loaded = isSource;
    }

    public void resize(int width, int height) {
        // The whole resize runs under operationLock between beginOperation(true) and
        // endOperation(true), and endOperation runs even if the subclass resize throws.
        synchronized (operationLock)
        {
            try
            {
                beginOperation(true);
                // Delegates to the subclass overload with the fixed direction value 7.
                resize(width, height, 7);
            }
            finally
            {
                endOperation(true);
            }
        }
    }
    public abstract void resize(int width, int height, int direction);
    public abstract void rotateFlip(int rotationDegrees);

    @Override
    public final void save(){
        // A child image cannot save itself; setContainer(null) is needed before this succeeds.
        if (container != null)
        {
            throw new CoreBaseException(
                "The result of this method is unpredictable since the current image has Container defined. Use the parent Container's Save() method instead.");
        }
        super.save();
    }

    public void saveToFile(String fileName, ImageOptionsBase options) {
        // An empty rectangle means no explicit bounds, so saveToSource skips its size check.
        saveToFile(fileName, options, Rectangle2.getEmpty());
    }

    public void saveToFile(String fileName, ImageOptionsBase options, Rectangle2 boundsRectangle) {
        verifyNotDisposed();

        if (options == null)
        {
            throw new ArgumentNullException("options");
        }

        try
        {
            FileStream outputStream = FileUtil.openForWrite(fileName);
            try
            {
                // The file is flushed before dispose, and dispose runs even if export fails.
                saveToSource(outputStream, options, boundsRectangle.copy());
                outputStream.flush();
            }
            finally
            {
                outputStream.dispose();
            }
        }
        catch (RuntimeException ex)
        {
            // Failure handling order: interruptions are rewrapped as CoreOperationException, an
            // OutOfMemoryError anywhere in the cause chain is rethrown as is, CoreStreamException
            // passes through, and anything else becomes CoreStreamException.
            if (ex instanceof CoreOperationException)
            {
                throw new CoreOperationException(
                    "The operation has been interrupted",
                    ex);
            }

            Throwable cause = ex.getCause();
            // Walks the whole cause chain, so an OutOfMemoryError nested two levels deep still
            // escapes unwrapped.
            while (cause != null) {
                if (cause instanceof OutOfMemoryError) {
                    throw (OutOfMemoryError)cause;
                }

                cause = cause.getCause();
            }

            if (ex instanceof CoreStreamException)
            {
                // get through one level
                throw ex;
            }

            throw new CoreStreamException("Image saving failed.", ex);
        }
    }

    public void saveToStream(OutputStream stream, final ImageOptionsBase options) {
        // A WrappedStream is unwrapped and saved to its base ByteStream directly; any other
        // OutputStream goes through StreamActionRunner, which hands execute a ByteStream target.
        if (stream instanceof WrappedStream) {
            saveToSource(((WrappedStream)stream).getBaseStream(), options, Rectangle2.getEmpty());
        }
        else {
            StreamActionRunner.run(
                new StreamAction(stream) {
                    @Override
                    public void execute(ByteStream target) {
                        saveToSource(target, options, Rectangle2.getEmpty());
                    }
                });
        }
    }

    public void saveToSource(ByteStream outStream, ImageOptionsBase optionsBase, Rectangle2 targetRectangle) {
        verifyNotDisposed();

        if (optionsBase == null)
        {
            throw new ArgumentNullException("optionsBase");
        }

        // An empty rectangle is allowed; a non-empty one needs both sides positive, e.g. width 5
        // and height 0 throws.
        if (!targetRectangle.isEmpty() && (targetRectangle.getWidth() <= 0 || targetRectangle.getHeight() <= 0))
        {
            throw new ArgumentException("boundsRectangle",
                                               "Rectangle should have positive width and height");
        }

        boolean isExclusive = false;
        try
        {
            synchronized (operationLock)
            {
                // isSameStream decides whether this save is exclusive; exclusiveMode is set under
                // operationLock before waiting on exclusiveEvent.
                isExclusive = isSameStream(outStream);
                exclusiveMode = isExclusive;

                exclusiveEvent.waitOne();
                synchronized (syncLock)
                {
                    // Each save increments pendingOperations and resets nonExclusiveEvent while
                    // the count is positive. The finally block decrements it and sets the event
                    // again at zero or below, so the two stay paired even when export fails.
                    if (pendingOperations.incrementAndGet() > 0)
                    {
                        nonExclusiveEvent.reset();
                    }
                }
            }

            // The lookup runs after the count is raised, so an unsupported format still passes
            // through the finally block that lowers it.
            ObjectEquality exporterHandler = ImageExporterRegistry.findExporter(this, optionsBase);
            if (exporterHandler == null)
            {
                throw new InvalidValueException(getUnsupportedSaveMessage(optionsBase),
                                                       "optionsBase");
            }

            // prepareFor returns this in this class; subclasses may return a different image to
            // export.
            RasterImage dest = prepareFor(optionsBase);
            RefCountedStream refStream = null;

            try
            {
                refStream = SyncStreamRegistry.getInstance().acquireStream(outStream);
                synchronized (refStream.getSyncRoot())
                {
                    // reset stream pointer
                    refStream.setPosition(0L);
                    // Position was reset to 0 just before, so exported bytes start at the stream's
                    // beginning; trackPosition runs before the lock is released.
                    dest.cacheForStream(refStream);
                    exporterHandler.exportImage(dest, refStream.toOutputStream(), optionsBase, targetRectangle);
                    trackPosition(refStream);
                }
            }
            finally
            {
                // The acquired stream is released even when export throws.
                SyncStreamRegistry.getInstance().releaseStream(refStream);
            }
        }
        catch (RuntimeException ex)
        {
            // As in saveToFile, interruptions are rewrapped as CoreOperationException, and every
            // other runtime failure becomes CoreStreamException with the original as its cause.
            if (ex instanceof CoreOperationException)
            {
                throw new CoreOperationException(
                    "The operation has been interrupted",
                    ex);
            }
            else
            {
                throw new CoreStreamException("Image export failed.", ex);
            }
        }
        finally
        {
            synchronized (syncLock)
            {
                if (isExclusive)
                {
                    // Only a save that set exclusive mode clears it.
                    exclusiveMode = false;
                }

                if (pendingOperations.decrementAndGet() <= 0)
                {
                    nonExclusiveEvent.set();
                }
            }
        }
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object value) {
        tag = value;
    }

    public void setContainer(RasterImage value)
    {
        container = value;
    }

    protected boolean doUseRecursion(int step) {
        return false;
    }

    protected String getUnsupportedSaveMessage(ImageOptionsBase optionsBase) {
        return "Cannot save to the specified format as it is not supported at the moment";
    }

    protected void onOwnerChanged(ColorPalette oldValue, ColorPalette newValue){

    }

    protected void onOwnerChanging(ColorPalette oldValue, ColorPalette newValue){

    }

    public boolean needsPaletteAdjust()
    {
        // Recurses up the container chain; e.g. an image with the flag off inside a container
        // whose flag is on still needs adjustment.
        return isAutoAdjustPalette() || (container != null && container.needsPaletteAdjust());
    }

    protected Rectangle2 clipToImage(Rectangle2 sourceRectangle)
    {
        // Same clipping and no-overlap error as intersectRect, using this image's current width
        // and height.
        return intersectRect(sourceRectangle, getWidth(), getHeight());
    }

    protected RasterImage prepareFor(ImageOptionsBase optionsBase)
    {
        return this;
    }

    @Override
    protected void releaseManagedResources()
    {
        // Release subsets         
        if (container != null)
        {
            // Drops the references to the parent and the palette before the base class releases
            // its own resources; neither the parent nor the palette is disposed here.
            container = null;
        }
        if (owner != null)
        {
            owner = null;
        }
        super.releaseManagedResources();
    }
}
