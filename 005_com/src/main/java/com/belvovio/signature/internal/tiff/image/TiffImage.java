/*
 * Holds an ordered list of TiffFrame objects with one active frame, and delegates size, pixel
 * decoding and rendering to that active frame. Frames join the image through addFrames, which
 * makes the image their parent; setActiveFrame accepts only frames with that parent. The byte
 * order is taken from the first frame's options when the image is constructed. Saving seeks to the
 * start of the stream, writes the file header, and then calls TiffFrame.writeFrame once for each
 * frame in list order, marking only the final frame as last.
 */
package com.belvovio.signature.internal.tiff.image;

import com.belvovio.signature.internal.lib.ported.core.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.c.a.s.i.imaging2.ImageBase;
import com.belvovio.signature.internal.c.a.s.i.imaging2.RasterLoader;
import com.belvovio.signature.internal.c.a.s.i.imaging2.RawDataSettings;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.c.a.s.i.contracts.ByteRowFilter;
import com.belvovio.signature.internal.c.a.s.i.contracts.ImageRenderer;
import com.belvovio.signature.internal.c.a.s.i.contracts.PixelRowFilter;
import com.belvovio.signature.internal.c.a.s.i.tiff.LittleEndianReader;
import com.belvovio.signature.internal.c.a.s.i.tiff.ReaderFactory;
import com.belvovio.signature.internal.lib.ported.core.ms.System.SystemArray;

///
/// The TIFF image.
///
public final class TiffImage extends RasterLoader {

    private final GenericList<TiffFrame> frames;
    private int byteOrder;
    private TiffFrame activeFrame;

    ///
    /// Initializes a new instance of the <see cref="TiffImage"/> class.
    ///
    /// <param name="frames">TIFF frames.</param>
    public TiffImage(TiffFrame[] frames) {
        // The list is created before the null check so the field is always assigned.
        this.frames = new GenericList<TiffFrame>();
        // 0x4949 ("II")
        this.byteOrder = 18761;
        if (frames == null) {
            throw new ArgumentNullException2("frames");
        }

        // An empty array leaves no active frame and the default byte order, so getActiveFrame,
        // getWidth and getHeight then throw InvalidOperationException2.
        if (frames.length > 0) {
            // Frames must be added first, because setActiveFrame rejects a frame whose parent is
            // not this image.
            this.addFrames(frames);
            this.setActiveFrame(frames[0]);

            this.byteOrder = (getActiveFrame()).getOptions().getByteOrder();
        }

        // The renderer delegate always forwards to whichever frame is active at call time.
        this.setDelegate(new FrameSource(this));
    }

    /**
     * TiffFrame.processStream reads this value when the frame's parent is this image.
     */
    public int getByteOrder() {
        throwIfDisposed();
        return byteOrder;
    }

    /// <summary>
    /// Gets or sets the active frame
    /// </summary>
    public TiffFrame getActiveFrame() {
        throwIfDisposed();
        if (activeFrame == null) {
            throw new InvalidOperationException2("TiffImageException: There is no active frame selected.");
        }

        return activeFrame;
    }

    public void setActiveFrame(TiffFrame value) {
        throwIfDisposed();
        // Only parentage is checked, so null clears the active frame.
        if ((value != null) && (value.getParent() != this)) {
            throw new InvalidOperationException2("TiffImageException: The active frame cannot be set as it belongs to another image.");
        }

        this.activeFrame = value;
    }

    /// <summary>
    /// Gets the frames.
    /// </summary>
    public TiffFrame[] getFrames() {
        throwIfDisposed();
        // A new array is returned, so changes to it do not alter the frame list.
        TiffFrame[] result = new TiffFrame[frames.size()];
        frames.copyToTArray(result, 0);
        return result;
    }

    @Override
    public int getHeight() {
        throwIfDisposed();
        return getActiveFrame().getHeight();
    }

    @Override
    public int getWidth() {
        throwIfDisposed();
        return getActiveFrame().getWidth();
    }

    @Override
    public final boolean isLayerInUse() {
        TiffFrame[] children = getFrames();
        boolean result = true;

        // The result is true only if every frame reports true; it stops at the first false, and
        // with no frames it stays true.
        for (int i = 0; i < children.length; i++) {
            result = children[i].isLayerInUse();

            if (!result) {
                break;
            }
        }

        return result;
    }

    @Override
    public final void applyDefaultState() {
        TiffFrame[] children = getFrames();

        for (int i = 0; i < children.length; i++) {
            children[i].applyDefaultState();
        }
    }

    /// <summary>
    /// Adds existing TIFF frames to the image.
    /// </summary>
    ///
    /// <param name="frames">Array of TIFF frames.</param>
    public void addFrames(TiffFrame[] frames) {
        throwIfDisposed();
        if (frames == null) {
            throw new ArgumentNullException2("TiffImageException: Frames parameter is null");
        }

        // All frames are validated before any is re-parented, so a failing element leaves every
        // frame and the list unchanged.
        for (int i1 = 0; i1 < frames.length; i1++) {
            if (frames[i1] == null) {
                throw new ArgumentNullException2("TiffImageException: Frame is null or not TiffFrame type");
            }

            // A frame already parented to this image passes and is appended again.
            if ((frames[i1].getParent() != this) && (frames[i1].getParent() != null)) {
                throw new ArgumentException2("TiffImageException: Frame belongs to other image");
            }
        }

        for (TiffFrame frame : frames) {
            frame.setParent((ImageBase) this);
        }

        this.frames.addRange(SystemArray.<TiffFrame>asGenericList(frames));
    }

    @Override
    protected void processStream(RandomAccessStream stream) {
        throwIfDisposed();
        writeFrames(ReaderFactory.create(stream, byteOrder));
    }

    @Override
    protected void disposeManaged() {
        // Disposing an already disposed image throws here, before the frames are touched.
        throwIfDisposed();
        for (TiffFrame item : frames) {
            item.dispose();
        }

        frames.clear();
        activeFrame = null;
        super.disposeManaged();
    }

    @Override
    protected void decodePixels(Rectangle2 bounds, int[] values) {
        throwIfDisposed();
        getActiveFrame().loadPixelsInto(bounds.copy(), values);
    }

    private void writeFrames(LittleEndianReader writer) {
        throwIfDisposed();
        writer.getBaseStream().seek(0L, 0);
        ImageFileDirectory.writeHeader(writer);

        // Each writeFrame starts at the writer's current position, so frames follow one another in
        // list order, and only the final index is passed as last.
        for (int i = 0; i < frames.size(); i++) {
            TiffFrame frame = frames.get_Item(i);

            TiffFrame.writeFrame(frame, writer, i == (frames.size() - 1), frame.getOptions(), frame.getTagSet());
        }
    }

    private static class FrameSource implements ImageRenderer {
        private final TiffImage owner;

        public FrameSource(TiffImage owner) {
            this.owner = owner;
        }

        /**
         * isDone, getPalette and decode read the field directly, skipping the no-active-frame
         * check that render gets through getActiveFrame.
         */
        @Override
        public boolean isDone() {
            return owner.activeFrame.isDone();
        }

        @Override
        public RawDataSettings getPalette() {
            return owner.activeFrame.getPalette();
        }

        @Override
        public void render(Rectangle2 bounds, PixelRowFilter rowFilter) {
            owner.throwIfDisposed();
            owner.getActiveFrame().render(bounds.copy(), rowFilter);
        }

        @Override
        public void decode(Rectangle2 bounds, RawDataSettings settings, ByteRowFilter filter) {
            owner.throwIfDisposed();
            owner.activeFrame.decode(bounds.copy(), settings, filter);
        }
    }

}
