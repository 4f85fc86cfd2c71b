package com.aspose.tasks.private_.tiff;

import com.aspose.tasks.private_.binary.ByteWriter;
import com.aspose.tasks.private_.binary.ByteWriters;
import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.decimal.SystemArray;
import com.aspose.tasks.private_.errors2.ArgumentException2;
import com.aspose.tasks.private_.errors2.ArgumentNullException2;
import com.aspose.tasks.private_.errors2.InvalidOperationException2;
import com.aspose.tasks.private_.imaging2.ColorModel2;
import com.aspose.tasks.private_.imaging2.ImageData;
import com.aspose.tasks.private_.imaging2.ImageLayer;
import com.aspose.tasks.private_.imaging2.Rectangle2;
import com.aspose.tasks.private_.io.Stream;
import com.aspose.tasks.private_.codec.FrameComposer;
import com.aspose.tasks.private_.codec.FrameEncoder;
import com.aspose.tasks.private_.codec.FrameLoader;

/**
 * Represents the TIFF image with multi (sub) frames.
 */
public final class TiffImage extends ImageData {
    private final ObjectList<TiffFrame> frames = new ObjectList<TiffFrame>();
    /**
     * Default byte order, replaced by the first frame's options when a frame is given.
     */
    private int byteOrder = 18761;
    private TiffFrame activeFrame;

    /**
     * Creates an instance of the TiffImage class using the TiffFrame which is passed in the only parameter.
     *
     * @param frame A Tiff frame instance.
     * @throws ArgumentNullException2 Argument frame cannot be null
     */
    public TiffImage(TiffFrame frame) {
        if (frame == null) {
            throw new ArgumentNullException2("frame");
        }

        // The frame must be added first, because setActiveFrame rejects frames whose parent is not
        // this image.
        addFrame(frame);
        byteOrder = frame.getOptions().getByteOrder();
        setActiveFrame(frame);
        setLoader(new FrameDelegate(this));
    }

    /**
     * Creates an instance of the TiffImage class using the TiffFrames which are passed in the only parameter.
     *
     * @param tiffFrames Array of TiffFrame.
     * @throws ArgumentNullException2 Argument frames cannot be null
     */
    public TiffImage(TiffFrame[] tiffFrames) {
        if (tiffFrames == null) {
            throw new ArgumentNullException2("frames");
        }

        // An empty array leaves no active frame, so getActiveFrame, getWidth and getHeight throw
        // until one is set. The byte order keeps its default.
        if (tiffFrames.length > 0) {
            addFrames(tiffFrames);
            setActiveFrame(tiffFrames[0]);
            byteOrder = getActiveFrame().getOptions().getByteOrder();
        }

        // Loading from the image is forwarded to whichever frame is active at call time.
        setLoader(new FrameDelegate(this));
    }

    /**
     * The byte order.
     *
     * @return Byte order of TIFF file
     */
    public int getByteOrder() {
        checkNotDisposed();
        return byteOrder;
    }

    /**
     * Gets the active frame.
     *
     * @return The active frame.
     * @throws InvalidOperationException2 The active frame is not set.
     */
    public TiffFrame getActiveFrame() {
        checkNotDisposed();
        if (activeFrame == null) {
            throw new InvalidOperationException2("TiffImageException: There is no active frame selected.");
        }

        return activeFrame;
    }

    /**
     * Sets the active frame.
     *
     * @param frame The active frame
     */
    public void setActiveFrame(TiffFrame frame) {
        checkNotDisposed();
        // Null clears the active frame; any other frame must already belong to this image.
        if (frame != null && frame.getParent() != this) {
            throw new InvalidOperationException2("TiffImageException: The active frame cannot be set as it belongs to another image.");
        }

        activeFrame = frame;
    }

    /**
     * Gets available frames.
     *
     * @return Array of frames
     */
    public TiffFrame[] getFrames() {
        checkNotDisposed();
        // Returns a copy, so callers cannot change the frame list through it.
        TiffFrame[] result = new TiffFrame[frames.size()];
        frames.copyTo(result, 0);
        return result;
    }

    /**
     * Height of image
     *
     * @return The height.
     */
    @Override
    public int getHeight() {
        checkNotDisposed();
        return getActiveFrame().getHeight();
    }

    /**
     * Width of image
     *
     * @return The width.
     */
    @Override
    public int getWidth() {
        checkNotDisposed();
        return getActiveFrame().getWidth();
    }

    /**
     * Determines whether image or all frames data is loaded.
     *
     * @return true if loaded; otherwise, false.
     */
    @Override
    public final boolean isLoaded() {
        // True for an image with no frames; stops at the first frame that is not loaded.
        TiffFrame[] framesCopy = getFrames();

        boolean allLoaded = true;
        for (int i = 0; i < framesCopy.length; i++) {
            allLoaded = framesCopy[i].isLoaded();

            if (!allLoaded) {
                break;
            }
        }

        return allLoaded;
    }

    /**
     * Flushes the data of all frames.
     */
    @Override
    public final void flush() {
        TiffFrame[] framesCopy = getFrames();

        for (int i = 0; i < framesCopy.length; i++) {
            framesCopy[i].flush();
        }
    }

    /**
     * Adds the frame.
     *
     * @param frame The frame.
     * @throws InvalidOperationException2 Frame belongs to other container
     */
    public void addFrame(TiffFrame frame) {
        checkNotDisposed();
        // A frame already owned by this image is accepted and appended again, so the same frame
        // can appear twice.
        if (frame.getParent() != null && frame.getParent() != this) {
            throw new InvalidOperationException2("TiffImageException: Frame belongs to other image");
        }

        frame.setParent((ImageLayer) this);
        frames.append(frame);
    }

    /**
     * Adds the frames.
     *
     * @param currentFrames Frames array to add.
     * @throws ArgumentNullException2 Frames array is null.
     * @throws ArgumentNullException2 Frame is null.
     * @throws ArgumentException2 Frame belongs to other container.
     */
    public void addFrames(TiffFrame[] currentFrames) {
        checkNotDisposed();
        if (currentFrames == null) {
            throw new ArgumentNullException2("TiffImageException: Frames parameter is null");
        }

        // All frames are checked before any is changed, so a rejected array leaves the image
        // untouched. A frame already in this image is appended again.
        for (int i = 0; i < currentFrames.length; i++) {
            if (currentFrames[i] == null) {
                throw new ArgumentNullException2("TiffImageException: Frame is null or not TiffFrame type");
            }

            if (currentFrames[i].getParent() != this && currentFrames[i].getParent() != null) {
                throw new ArgumentException2("TiffImageException: Frame belongs to other image");
            }
        }

        for (TiffFrame frame : currentFrames) {
            frame.setParent((ImageLayer) this);
        }

        frames.addRange(SystemArray.asList(currentFrames));
    }

    @Override
    protected void writeTo(Stream stream) {
        checkNotDisposed();
        writeFrames(ByteWriters.create(stream, byteOrder));
    }

    @Override
    protected void disposeManaged() {
        // Frames are owned by the image and disposed with it.
        checkNotDisposed();

        for (TiffFrame frame : frames) {
            frame.dispose();
        }

        frames.clear();
        activeFrame = null;

        super.disposeManaged();
    }

    @Override
    protected void writePixels(Rectangle2 rect, int[] bytes) {
        checkNotDisposed();
        getActiveFrame().savePixels(rect.getRect(), bytes);
    }

    private void writeFrames(ByteWriter dispose) {
        checkNotDisposed();
        // The header always goes at the start of the stream, whatever its current position.
        dispose.getBaseStream().seek(0L, 0);
        ImageFileDirectory.writeHeader(dispose);

        // Each frame's IFD is written where the previous one ended; only the last frame gets a
        // zero next-IFD offset.
        for (int i = 0; i < frames.size(); ++i) {
            TiffFrame frame = frames.getAt(i);
            TiffFrame.writeFrame(frame, dispose, i == frames.size() - 1, frame.getOptions(), frame.getMetadata());
        }
    }

    private static class FrameDelegate implements FrameLoader {
        private final TiffImage image;

        public FrameDelegate(TiffImage decoder) {
            image = decoder;
        }

        @Override
        public boolean hasNext() {
            return image.activeFrame.hasNext();
        }

        @Override
        public ColorModel2 getInfo() {
            return image.activeFrame.getInfo();
        }

        @Override
        public void loadFrame(Rectangle2 rect, FrameComposer composer) {
            image.checkNotDisposed();
            // getActiveFrame throws InvalidOperationException2 when no frame is active.
            image.getActiveFrame().applyComposer(rect.getRect(), composer);
        }

        @Override
        public void decodeInto(Rectangle2 rect, ColorModel2 colors, FrameEncoder decoderFactory) {
            image.checkNotDisposed();
            image.activeFrame.decodeInto(rect.getRect(), colors, decoderFactory);
        }
    }
}
