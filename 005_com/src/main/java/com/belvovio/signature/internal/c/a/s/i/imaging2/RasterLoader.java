/*
 * Abstract base for pixel sources that serves rectangular areas of an image either as int pixels
 * through a PixelRowFilter or as raw bytes through a ByteRowFilter. render and write clip a copy
 * of the area to the image and hand the work to the current delegate. The default DelegatingLoader
 * routes back into loadPixels and writePixels, which pass the area to
 * RectangleProcessor.processAreaWhole with a finisher that allocates a buffer and invokes the
 * caller's callback. Subclasses supply decodePixels, which is reached through loadPixelsInto.
 * Replacing the delegate or disposing the loader disposes the previous delegate when it is
 * Disposable.
 */
package com.belvovio.signature.internal.c.a.s.i.imaging2;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.animation.exceptions.InsufficientMemoryException;
import com.belvovio.signature.internal.animation.exceptions.OverflowException2;
import com.belvovio.signature.internal.c.a.s.i.exceptions.SignatureException;
import com.belvovio.signature.internal.c.a.s.i.helpers.TypeHelper;
import com.belvovio.signature.internal.c.a.s.i.contracts.ByteRowFilter;
import com.belvovio.signature.internal.c.a.s.i.contracts.ChannelConverter;
import com.belvovio.signature.internal.c.a.s.i.contracts.ImageFinisher;
import com.belvovio.signature.internal.c.a.s.i.contracts.ImageRenderer;
import com.belvovio.signature.internal.c.a.s.i.contracts.PaletteReader;
import com.belvovio.signature.internal.c.a.s.i.contracts.PixelRowFilter;
import com.belvovio.signature.internal.c.a.s.i.contracts.RowEncoder;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;

public abstract class RasterLoader extends ImageBase implements ImageRenderer {

    /**
     * Starts as a DelegatingLoader bound to this instance, so render and write loop back into
     * loadPixels and writePixels until setDelegate installs another strategy.
     */
    private ImageRenderer delegate = new DelegatingLoader(this);

    private ChannelConverter sourceDescriptor;
    private RowEncoder targetDescriptor;
    private int pixelBits;

    protected RasterLoader() {
    }

    protected RasterLoader(PaletteReader palette) {
        super(palette);
    }

    public ChannelConverter getSourceDescriptor() {
        return sourceDescriptor;
    }

    public RowEncoder getTargetDescriptor() {
        return targetDescriptor;
    }

    public int getPixelBits() {
        return pixelBits;
    }

    @Override
    public RawDataSettings getSettings() {
        // Starts from the delegate's settings and overwrites three of them; pixelBits is stored as
        // the settings' width.
        RawDataSettings result = delegate.getSettings();
        result.setSourceDescriptor(sourceDescriptor);
        result.setWidth(pixelBits);
        result.setTargetDescriptor(targetDescriptor);
        return result;
    }

    public PixelFormat getDefaultFormat() {
        return PixelFormat.createRgbIndexed1Bpp();
    }

    /**
     * Indicates that current load operation is finished.
     *
     * @return True if current load operation is finished; otherwise false.
     */
    @Override
    public boolean isDone() {
        throwIfDisposed();
        return delegate.isDone();
    }

    public boolean supportsPartialLoad() {
        return false;
    }

    public void setPartialLoad(boolean value) {}

    public int getHeaderSize() {
        return 0;
    }

    /**
     * Gets the delegating loader that performs actual loading operations.
     *
     */
    public ImageRenderer getDelegate() {
        return delegate;
    }

    public void setDelegate(ImageRenderer value) {
        if (value == null) {
            throw new ArgumentNullException2("value");
        }

        // Setting the same instance again does nothing, so the active delegate is not disposed
        // while still in use. A replaced delegate is disposed only if it can be cast to
        // Disposable.
        if (value != this.delegate) {
            Disposable disposable = TypeHelper.<Disposable>tryCast(this.delegate, Disposable.class);
            if (disposable != null) {
                disposable.dispose();
            }

            this.delegate = value;
        }
    }

    /**
     * Loads area of pixels directly from the decoded source.
     *
     * @param area  Area of pixels to load.
     * @param callback The callback that should be executed to apply/store the loaded pixels.
     * @see #loadPixelsCopy(Rectangle2,int[])
     */
    public void loadPixels(Rectangle2 area, PixelRowFilter callback) {
        // PixelReadCallback allocates a buffer filled with the empty colour for each area it is
        // given and passes it to the callback; a PixelsLoadAdapter callback is where that buffer
        // gets decoded into via loadPixelsInto.
        PixelReadCallback readCallback = new PixelReadCallback(this, callback);
        RectangleProcessor.processAreaWhole(area.copy(), readCallback);
    }

    public void writePixels(Rectangle2 area, ByteRowFilter callback, RawDataSettings rawDataSettings) {
        RawWriteAction writeCallback = new RawWriteAction(this, callback, rawDataSettings);
        RectangleProcessor.processAreaWhole(area.copy(), writeCallback);
    }

    public int[] createPixelBuffer(Rectangle2 area) {
        int[] pixels = null;
        // Empty pixels take the palette's value for index 0 when a palette exists, else 0.
        int emptyColor = 0;
        if (getPalette5() != null) {
            emptyColor = getPalette5().getIndex(0);
        }

        try {
            // Width times height is computed in long before the int cast; an OverflowException2
            // here is rethrown as InsufficientMemoryException.
            pixels = new int[(int) ((long) area.getWidth() * area.getHeight())];
            for (int i = 0; i < pixels.length; i++) {
                pixels[i] = emptyColor;
            }
        } catch (OverflowException2 exception) {
            throw new InsufficientMemoryException();
        }
        return pixels;
    }

    public byte[] createRawBuffer(Rectangle2 area, RawDataSettings rawDataSettings) {
        if (rawDataSettings == null) {
            throw new ArgumentNullException2("rawDataSettings");
        }

        long bytesCount;
        // Full-width areas use the settings' height as the byte count of one row, which
        // DelegatingLoader sets to width * 4.
        if (area.getX() == 0 && area.getRight() == getWidth()) {
            bytesCount = rawDataSettings.getHeight(); // All values already in bytes. No need to calculate them.
        } else {
            int rawWidth = rawDataSettings.getPixelFormat().getBitsPerPixel();
            // Partial rows round the start down and the end up to whole bytes. Example: 1 bpp, x
            // 3, right 12 gives rawX 3 / 8 = 0 and rawRight (12 + 7) / 8 = 2, so 2 bytes per row.
            int rawX = rawWidth * area.getX() / 8;
            int rawRight = rawWidth * area.getRight();
            rawRight = (rawRight + 7) / 8; // Represent bits as whole number of bytes
            bytesCount = rawRight - rawX;
        }
        // Bytes per row times the area height give the buffer size; the new array is zero-filled.
        bytesCount *= area.getHeight();

        byte[] buffer;
        try {
            buffer = new byte[(int) bytesCount];
        } catch (OverflowException2 ex) {
            throw new InsufficientMemoryException();
        }
        return buffer;
    }

    @Override
    public void render(Rectangle2 area, PixelRowFilter callback) {
        throwIfDisposed();
        // runLoad writes the clipped bounds back into the rectangle it receives, which here is a
        // copy of area.
        runLoad(area.copy(), true, callback);
    }

    /**
     * Loads the area of pixels directly from the decoded source.
     *
     * @param area The area to load.
     * @return Loaded pixels.
     * @see #loadPixels(Rectangle2,PixelRowFilter)
     */
    public int[] collectPixels(Rectangle2 area) {
        throwIfDisposed();
        // The collector keeps its own copy of the requested bounds while runLoad may clip the
        // loaded area; collectPixels returns null if no delivered area overlaps the request.
        PixelCollector collector = new PixelCollector(area.copy());
        runLoad(area.copy(), true, collector);
        return collector.getPixels();
    }

    public int[] collectPixelsCopy(Rectangle2 area) {
        return collectPixels(area.copy());
    }

    @Override
    public void write(Rectangle2 area, RawDataSettings rawDataSettings, ByteRowFilter callback) {
        throwIfDisposed();
        runWrite(area.copy(), true, rawDataSettings, callback);
    }

    public void loadPixelsInto(Rectangle2 area, int[] pixels) {
        throwIfDisposed();
        // The flag passed is true, so decodePixels always fills the caller's array for the area.
        decodeIfRequested(area.copy(), pixels, true);
    }

    public void loadPixelsCopy(Rectangle2 area, int[] pixels) {
        loadPixelsInto(area.copy(), pixels);
    }

    /**
     * Dispatches the load operation.
     *
     * @param area  Area of pixels to load.
     * @see #loadPixels
     */
    protected void dispatchLoad(Rectangle2 area, PixelRowFilter callback) {
        // LoadAction forwards each area from the processor to the delegate's render, which with
        // the default delegate reaches loadPixels.
        LoadAction loadAction = new LoadAction(delegate, callback);
        RectangleProcessor.processAreaWhole(area.copy(), loadAction);
    }

    /**
     * Decodes pixels in the specified area into the specified buffer.
     *
     * @param area  Decoded area.
     * @param decodedData Buffer to store decoded data into.
     */
    protected abstract void decodePixels(Rectangle2 area, int[] decodedData);

    @Override
    protected void disposeManaged() {
        // The delegate reference is dropped, so getDelegate returns null afterwards.
        Disposable disposable = TypeHelper.<Disposable>tryCast(delegate, Disposable.class);
        if (disposable != null) {
            disposable.dispose();
        }

        delegate = null;
        super.disposeManaged();
    }

    private int[] runLoad(Rectangle2 area, boolean result, PixelRowFilter callback) {
        throwIfDisposed();
        // Clips to the image via clipRectangle and stores the result back into area before
        // dispatch.
        clipRectangle(area.copy()).copyTo(area);

        final int[] decodedData = new int[1];
        return finishLoad(area.copy(), decodedData, result, callback);
    }

    private void decodeIfRequested(Rectangle2 area, int[] decodedData, boolean result) {
        throwIfDisposed();

        if (result) {
            decodePixels(area.copy(), decodedData);
        }
    }

    private int[] finishLoad(Rectangle2 area, int[] decodedData, boolean result, PixelRowFilter callback) {
        int[] loadResult = null;
        dispatchLoad(area.copy(), callback);
        return loadResult;
    }

    private byte[] runWrite(Rectangle2 area, boolean result, RawDataSettings rawDataSettings, ByteRowFilter callback) {
        throwIfDisposed();
        clipRectangle(area.copy()).copyTo(area);

        final byte[] rawData = new byte[4];
        final byte[] decodedData = new byte[8];
        finishWrite(area.copy(), rawData, result, rawDataSettings, callback);
        return rawData;
    }

    private byte[] finishWrite(Rectangle2 area, byte[] rawData, boolean result, RawDataSettings rawDataSettings, ByteRowFilter callback) {
        byte[] writeResult = null;
        // Raw writes go straight to the delegate; the default one reaches writePixels and
        // RawWriteAction.
        delegate.write(area.copy(), rawDataSettings, callback);
        return writeResult;
    }

    /**
     * Assembles pixels for one requested region from the areas delivered to it: it keeps the whole
     * array when an area equals the region exactly, and otherwise copies each overlap into a
     * region-sized buffer allocated on first use.
     */
    private static class PixelCollector implements PixelRowFilter {
        private int[] pixels;
        private Rectangle2 region;

        public PixelCollector(Rectangle2 bounds) {
            this.region = new Rectangle2();
            bounds.copyTo(this.region);
        }

        public int[] getPixels() {
            return this.pixels;
        }

        @Override
        public void filterRow(Rectangle2 rowBounds, int[] rowPixels, Point2 rowTopLeft, Point2 rowTopRight) {
            // On an exact match the delivered array is kept by reference, not copied, so later
            // changes the sender makes to it show through.
            if (rowBounds.equals(TypeHelper.<Rectangle2>cloneOf(this.region))) {
                this.pixels = rowPixels;
            } else {
                Rectangle2 intersection = Rectangle2.intersect(this.region.copy(), rowBounds.copy()).copy();
                if (intersection.getWidth() > 0 && intersection.getHeight() > 0) {
                    if (pixels == null) {
                        try {
                            pixels = new int[(int) ((long) this.region.getWidth() * this.region.getHeight())];
                        } catch (java.lang.OutOfMemoryError outOfMemoryErr) {
                            throw new SignatureException("Cannot allocate so many bytes. Use LoadPartialPixels instead.");
                        } catch (OverflowException2 e) {
                            throw new SignatureException("Cannot allocate so many bytes. Use LoadPartialPixels instead.");
                        }
                    }

                    // Full-width areas are copied as one block. Example: region y 10 width 100 and
                    // area y 8 give destination offset -200, so the first 200 source pixels, two
                    // rows, are skipped and copying starts at destination 0.
                    if (rowBounds.getX() == this.region.getX() && rowBounds.getRight() == this.region.getRight()) {
                        int offset = 0;
                        int destinationOffset = (rowBounds.getY() - this.region.getY()) * this.region.getWidth();
                        if (destinationOffset < 0) {
                            offset = destinationOffset * -1; // Because new destination offset is negative
                            destinationOffset = 0;
                        }

                        System.arraycopy(rowPixels, offset, pixels, destinationOffset, intersection.getWidth() * intersection.getHeight());
                    } else {
                        // Narrower areas are copied row by row: the source offset skips rows above
                        // the region and columns left of it, and the destination starts where the
                        // overlap sits inside the region.
                        int offset = 0;
                        int destinationY = rowBounds.getY() - this.region.getY();
                        if (destinationY < 0) {
                            offset = (this.region.getY() - rowBounds.getY()) * rowBounds.getWidth(); // Because new destinationY is negative
                            destinationY = 0;
                        }

                        int destinationX = rowBounds.getX() - this.region.getX();
                        if (destinationX < 0) {
                            offset += destinationX * -1;// Because new destination X offset is negative
                            destinationX = 0;
                        }

                        for (int y = 0; y < intersection.getHeight(); y++) {
                            int sourcePixelOffset = offset + y * rowBounds.getWidth();
                            // Destination rows are region width apart, source rows area width
                            // apart.
                            int destinationPixelOffset = destinationX + destinationY++ * this.region.getWidth();
                            System.arraycopy(rowPixels, sourcePixelOffset, pixels, destinationPixelOffset, intersection.getWidth());
                        }
                    }
                }
            }
        }
    }

    private static class RawWriteAction implements ImageFinisher {
        private final ByteRowFilter writer;
        private final RasterLoader owner;
        private final RawDataSettings format;

        public RawWriteAction(RasterLoader owner, ByteRowFilter callback, RawDataSettings rawDataSettings) {
            this.owner = owner;
            this.writer = callback;
            this.format = rawDataSettings;
        }

        @Override
        public void finish(Rectangle2 area) {
            // Allocates a zero-filled raw buffer for the area and hands it to the writer with the
            // area's top-left and bottom-right corners.
            byte[] buffer = owner.createRawBuffer(area.copy(), format);
            this.writer.filterBytes(area.copy(), buffer, area.getLocation().copy(), new Point2(area.getRight(), area.getBottom()));
        }
    }

    /**
     * Passes a newly allocated pixel buffer for the area to the callback.
     */
    private static class PixelReadCallback implements ImageFinisher {
        private final PixelRowFilter callback;
        private final RasterLoader owner;

        public PixelReadCallback(RasterLoader owner, PixelRowFilter callback) {
            this.owner = owner;
            this.callback = callback;
        }

        @Override
        public void finish(Rectangle2 area) {
            int[] pixels = owner.createPixelBuffer(area.copy());
            callback.filterRow(area.copy(), pixels, area.getLocation().copy(), new Point2(area.getRight(), area.getBottom()));
        }
    }

    /**
     * Represents actual loading strategy which executes decoder's methods.
     */
    private static class DelegatingLoader implements ImageRenderer {
        private final RasterLoader owner;

        public DelegatingLoader(RasterLoader owner) {
            this.owner = owner;
        }

        /**
         * Always returns true.
         */
        @Override
        public boolean isDone() {
            // With the default delegate, isDone on the loader therefore always reports true.
            return true;
        }

        @Override
        public RawDataSettings getSettings() {
            RawDataSettings result = new RawDataSettings();
            result.setPixelFormat(PixelFormat.createRgb32Bpp());
            // Reports 32 bpp RGB with four bytes per pixel of row stride stored in the height
            // field, so width 100 gives 400.
            result.setHeight(owner.getWidth() * 4);
            return result;
        }

        @Override
        public void render(Rectangle2 area, PixelRowFilter callback) {
            owner.loadPixels(area.copy(), callback);
        }

        @Override
        public void write(Rectangle2 area, RawDataSettings rawDataSettings, ByteRowFilter callback) {
            owner.writePixels(area.copy(), callback, rawDataSettings);
        }
    }

    /**
     * Delivers loaded image area to the external recipient.
     */
    private static class LoadAction implements ImageFinisher {
        private final ImageRenderer delegate;
        private final PixelRowFilter callback;

        public LoadAction(ImageRenderer delegate, PixelRowFilter callback) {
            this.delegate = delegate;
            this.callback = callback;
        }

        @Override
        public void finish(Rectangle2 area) {
            delegate.render(area.copy(), callback);
        }
    }
}
