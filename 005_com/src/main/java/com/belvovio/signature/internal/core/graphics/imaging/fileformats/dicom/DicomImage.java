/*
 * Reads a DICOM image from a stream. It loads the header once, then creates one DicomFrame per
 * frame, with at least one frame. Most pixel work goes to the first frame: rendering, raw data
 * access through the nested FrameSource, saving and rotation. Resizing and caching act on every
 * frame. The width and height fields hold the image size and are updated after resize and
 * rotateFlip. Every public accessor checks that the image is not disposed. Writing raw content is
 * not supported.
 */
package com.belvovio.signature.internal.core.graphics.imaging.fileformats.dicom;

import com.belvovio.signature.internal.drawing.Composer;
import com.belvovio.signature.internal.drawing.ImageDataSource;
import com.belvovio.signature.internal.drawing.ImageOptionsBase;
import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.drawing.PixelWriter;
import com.belvovio.signature.internal.drawing.RasterImage3;
import com.belvovio.signature.internal.drawing.RawDataSettings;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.drawing.RenderState;
import com.belvovio.signature.internal.core.graphics.imaging.internal.Exceptions.ArgumentNullException;
import com.belvovio.signature.internal.core.graphics.imaging.internal.Exceptions.NotSupportedException;
import com.belvovio.signature.internal.c.a.i.internal.bytes.CallerChecker;
import com.belvovio.signature.internal.environment.Disposable;
import com.belvovio.signature.internal.core.graphics.imaging.internal.types.TypeHelper;
import com.belvovio.signature.internal.system.io.ByteStream;

import java.io.InputStream;

/**
 * The class represents a DICOM format image.
 */

public final class DicomImage extends RasterImage3 {
    /**
     * The frames data of the DICOM image.
     */
    private DicomFrame[] frames;
    /**
     * The DICOM header.
     */
    private DicomHeader header;
    /**
     * The width of the image.
     */
    private int width;
    /**
     * The height of the image.
     */
    private int height;
    /**
     * The first frame of the image.
     */
    private DicomFrame firstFrame;

    /**
     * The class represents image data source.
     */
    private static class FrameSource implements ImageDataSource {
        /**
         * The owning image, whose first frame serves all raw-data requests. Each request checks
         * disposal first, so a disposed owner is rejected.
         */
        private final DicomImage owner;

        public FrameSource(DicomImage owner) {
            this.owner = owner;
        }

        @Override
        public boolean isRawDataAvailable() {
            return owner.getFirstFrame().isRawDataAvailable();
        }

        @Override
        public RawDataSettings createRawDataSettings() {
            return owner.getFirstFrame().createRawDataSettings();
        }

        @Override
        public void renderPixels(Rectangle2 rectangle, Composer composer) {
            // The rectangle is copied before it is passed on, so the frame never works on the
            // caller's object.
            owner.verifyNotDisposed();
            owner.getFirstFrame().renderPixels(rectangle.copy(), composer);
        }

        @Override
        public void renderToWriter(Rectangle2 rectangle, RawDataSettings rawDataSettings, PixelWriter pixelWriter) {
            owner.verifyNotDisposed();
            owner.getFirstFrame().renderToWriter(rectangle.copy(), rawDataSettings, pixelWriter);
        }
    }

    /**
     * Initializes a new instance of the DicomImage class.
     *
     * @param stream The data input stream to read.
     */
    public DicomImage(InputStream stream, RenderState renderState) {
        this(ByteStream.fromInputStream(stream), renderState);
    }

    /**
     * A null render state is replaced by a default one but is not stored as the tag; only a
     * caller-supplied state becomes the tag. The data source and data stream must be set before
     * initialize, which reads the base stream from getDataStream().
     */
    DicomImage(ByteStream stream, RenderState renderState) {
        if (renderState == null) {
            renderState = new RenderState();
        } else {
            setTag(renderState);
        }
        setRawDataSource(new FrameSource(this));
        setDataStream(new OffsetStream(stream));
        initialize(renderState);

        // The stream handler is notified only for external callers. The one-element array acts as
        // an in/out parameter, so the handler can update cachedPosition.
        if (!CallerChecker.isCalledFromInternal()) {
            long[] offset;
            notifyStreamHandler(offset = new long[]{cachedPosition}, stream);
            cachedPosition = offset[0];
        }
    }

    @Override
    public final boolean isCached() {
        // Starts as true and stops at the first uncached frame, so the result is true only when
        // every frame is cached.
        boolean isCached = true;
        DicomFrame[] frames = getFrames();
        for (int i = 0; i < frames.length; i++) {
            DicomFrame frame = frames[i];
            isCached = frame.isCached();
            if (!isCached) {
                break;
            }
        }
        return isCached;
    }

    /**
     * Gets the DICOM header.
     *
     * @return The DICOM header.
     */
    public DicomHeader getHeader() {
        return header;
    }

    /**
     * Gets the frames of the DICOM image.
     *
     * @return The frames of the DICOM image.
     */
    public DicomFrame[] getFrames() {
        verifyNotDisposed();
        // The array is cloned so callers cannot replace entries in the internal frames array, but
        // the frame objects themselves are shared.
        return frames.clone();
    }

    /**
     * Gets the first frame of the DICOM image.
     *
     * @return The first frame of the DICOM image.
     */
    public DicomFrame getFirstFrame() {
        verifyNotDisposed();
        return firstFrame;
    }

    /**
     * Gets the width of the DICOM image.
     *
     * @return The width of the DICOM image.
     */
    @Override
    public int getWidth() {
        verifyNotDisposed();
        return width;
    }

    /**
     * Gets the height of the DICOM image.
     *
     * @return The height of the DICOM image.
     */
    @Override
    public int getHeight() {
        verifyNotDisposed();
        return height;
    }

    /**
     * Gets the bpp of the DICOM image.
     *
     * @return The bpp of the DICOM image.
     */
    @Override
    public int getBitsPerPixel() {
        verifyNotDisposed();
        // All frames share the bit depth worked out from the header, so the first frame's value
        // stands for the image.
        return getFirstFrame().getBitsPerPixel();
    }

    /**
     * Gets the file format of the DICOM image.
     *
     * @return The file format of the DICOM image.
     */
    @Override
    public long getFileFormat() {
        return 8192L;
    }

    /**
     * The method saves a DICOM image to a stream.
     *
     * @param stream       The stream instance the image saved to.
     * @param options      The image options instance.
     * @param engineBounds The bounds of the created image.
     */
    @Override
    public void saveToSource(ByteStream stream, ImageOptionsBase options, Rectangle2 engineBounds) {
        verifyNotDisposed();
        // Only the first frame is saved. The base stream position is then recorded through
        // trackPosition.
        firstFrame.saveToSource(stream, options, engineBounds);
        trackPosition(getDataStream().getBaseStream());
    }

    @Override
    public final void cacheData() {
        for (DicomFrame frame : getFrames()) {
            frame.cacheData();
        }
    }

    @Override
    public void rotateFlip(int rotateFlipType) {
        verifyNotDisposed();
        // Only the first frame is rotated. The image size is then read back from it, since a 90 or
        // 270 degree rotation swaps width and height.
        getFirstFrame().rotateFlip(rotateFlipType);
        width = getFirstFrame().getWidth();
        height = getFirstFrame().getHeight();
    }

    @Override
    public void resize(int width, int height, int resizeType) {
        verifyNotDisposed();
        // Every frame is resized before the image fields are updated, so all frames and the image
        // report the same size.
        for (DicomFrame frame : getFrames()) {
            frame.resize(width, height, resizeType);
        }
        this.width = width;
        this.height = height;
    }

    /**
     * The method renders a part of the image to the array of pixels.
     *
     * @param sourceRectangle The bounds of the part of the image.
     * @param pixels          The buffer to render.
     */
    @Override
    protected void renderWithLock(Rectangle2 sourceRectangle, int[] pixels) {
        verifyNotDisposed();
        // Pixels always come from the first frame, through a copy of the source rectangle.
        getFirstFrame().loadPixels(sourceRectangle.copy(), pixels);

    }

    /**
     * Writing the DICOM image content to a stream is not supported.
     *
     * @param stream The stream instance the image saved to.
     */
    @Override
    protected void writeContent(ByteStream stream) {
        throw new NotSupportedException("The method is not implemented");
    }

    @Override
    protected void releaseManagedResources() {
        // The frames array can still be null if initialize failed before building it. Each frame
        // is disposed only when it can be cast to Disposable, and super runs last, after the
        // frames and header are released.
        if (frames != null) {
            for (DicomFrame frame : frames) {
                Disposable frameDisposable = TypeHelper.tryCast(frame, Disposable.class);
                if (frameDisposable != null) {
                    frameDisposable.dispose();
                }
            }
        }
        header.dispose();
        super.releaseManagedResources();
    }

    /**
     * The method initializes the image.
     *
     * @param renderState RenderState object with settings for reading image.
     */
    private void initialize(RenderState renderState) {
        // A missing base stream is rejected before any header parsing is attempted.
        if (getDataStream().getBaseStream() == null) {
            throw new ArgumentNullException("The stream is null.");
        }
        // The header is loaded only once, so a header that is already set is reused and is not
        // read again.
        if (header == null) {
            header = new DicomHeader(getDataStream().getBaseStream());
            header.setRenderState(renderState);
            header.load();
        }
        // Width and height must be set before the frames are created, because the DicomFrame
        // constructor reads them through getWidth and getHeight.
        height = getHeader().getHeight();
        width = getHeader().getWidth();
        int frameCount = 1;
        // A frame count of zero or less in the header means a single-frame image. For example, 0
        // gives 1 frame and 5 gives 5 frames.
        if (header.getNumberOfFrames() > 0) {
            frameCount = header.getNumberOfFrames();
        }
        frames = new DicomFrame[frameCount];
        for (int i = 0; i < frameCount; i++) {
            frames[i] = new DicomFrame(this, i, renderState);
        }
        // The frames array always has at least one entry, so frames[0] exists.
        firstFrame = frames[0];
    }
}
