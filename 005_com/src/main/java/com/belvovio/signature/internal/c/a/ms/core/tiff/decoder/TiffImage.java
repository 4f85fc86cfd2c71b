package com.belvovio.signature.internal.c.a.ms.core.tiff.decoder;

import com.belvovio.signature.internal.components.framework.ms.system.ArgumentException;
import com.belvovio.signature.internal.components.framework.ms.system.ArgumentNullException;
import com.belvovio.signature.internal.c.a.ms.convert.ArrayConverter;
import com.belvovio.signature.internal.components.framework.ms.system.InvalidOperationException;
import com.belvovio.signature.internal.components.framework.ms.system.collections.generic.ArrayList2;
import com.belvovio.signature.internal.components.framework.ms.system.io.DataStream;
import com.belvovio.signature.internal.components.framework.ms.core.graphics.imaging.codecs.raster.ArrayHelper;
import com.belvovio.signature.internal.components.framework.ms.core.graphics.imaging.codecs.raster.RawDataSettings;
import com.belvovio.signature.internal.ms.core.io.buffer.TiffMetadataOptions;
import com.belvovio.signature.internal.components.framework.ms.core.graphics.imaging.codecs.raster.drawing.Bitmap;
import com.belvovio.signature.internal.components.framework.ms.core.graphics.imaging.codecs.raster.formats.tiff.streams.TiffStream;
import com.belvovio.signature.internal.components.framework.ms.core.graphics.imaging.codecs.raster.formats.tiff.streams.TiffStreamFactory;
import com.belvovio.signature.internal.components.framework.ms.core.graphics.imaging.codecs.raster.processing.BufferConsumer;
import com.belvovio.signature.internal.components.framework.ms.core.graphics.imaging.codecs.raster.processing.ImageSource;
import com.belvovio.signature.internal.components.framework.ms.core.graphics.imaging.codecs.raster.processing.RawDataLoader;

/**
 * Represents single image of Tiff file.
 */
public final class TiffImage
        extends TiffMetadataOptions
{
    private final ArrayList2<TiffFrame> frames = new ArrayList2<TiffFrame>();
    // 0x4949, the little-endian ("II") byte order mark
    private int byteOrder = 18761;

    private TiffFrame activeFrame;

    /**
     * Initializes a new instance of the TiffImage class with the specified
     * frames.
     *
     * @param frames Frames to write to.
     */
    public TiffImage(TiffFrame[] frames)
    {
        // An empty array is allowed. The image then has no frames and no active frame, and keeps
        // the little-endian byte order.
        if (frames == null)
            throw new ArgumentNullException("frames");

        if (frames.length > 0)
        {
            addFrames(frames);
            setActiveFrame(frames[0]);
            // The whole image is saved with the first frame's byte order.
            byteOrder = getActiveFrame().getOptions().getByteOrder();
        }

        // Pixel reads go through the adapter, so they follow whichever frame is active at the time
        // of the call.
        setSource(new ActiveFrameAdapter(this));
    }

    public int getByteOrder()
    {
        verifyNotDisposed();
        return byteOrder;
    }

    /**
     * Returns Bitmap of the active frame.
     *
     * @return Bitmap representation of the active frame.
     */
    @Override
    public Bitmap toBitmap()
    {
        return activeFrame.toBitmap();
    }

    /**
     * Gets TiffFrame object that contains value in its properties and can be
     * changed by user to change the image.
     *
     * @return TiffFrame object.
     */
    public TiffFrame getActiveFrame()
    {
        verifyNotDisposed();

        // Thrown when the image was built from an empty array or the active frame was set to null.
        if( activeFrame == null )
            throw new InvalidOperationException("TiffImageException: There is no active frame selected.");

        return activeFrame;
    }

    /**
     * Sets TiffFrame that will be shown. Active frame must be already added to
     * list of frames. To add frame use addFrames method.
     *
     * @param value TiffFrame.
     */
    public void setActiveFrame(TiffFrame value)
    {
        verifyNotDisposed();

        // Null clears the active frame. A non-null frame must already belong to this image, so it
        // has to be added with addFrames first.
        if( value != null && value.getContainer() != this )
            throw new InvalidOperationException( "TiffImageException: The active frame cannot be set as it belongs to another image." );

        activeFrame = value;
    }

    /**
     * Returns array of frames.
     *
     * @return TiffFrame array.
     */
    public TiffFrame[] getFrames()
    {
        verifyNotDisposed();

        // Returns a new array, so changing it does not alter the frame list.
        TiffFrame[] resultFrames = new TiffFrame[frames.size()];
        frames.copyToTArray(resultFrames, 0);
        return resultFrames;
    }

    /**
     * Gets Image height in pixels.
     */
    @Override
    public int getHeight()
    {
        verifyNotDisposed();

        // Throws when no frame is active, like getWidth.
        return getActiveFrame().getHeight();
    }

    /**
     * Gets Image width in pixels.
     */
    @Override
    public int getWidth()
    {
        verifyNotDisposed();

        return getActiveFrame().getWidth();
    }

    @Override
    public final boolean isCached()
    {
        TiffFrame[] allFrames = getFrames();
        // An image without frames counts as cached. The loop stops at the first frame that is not
        // cached.
        boolean res = true;
        for (int i = 0; i < allFrames.length; i++)
        {
            res = allFrames[i].isCached();
            if (!res)
                break;
        }
        return res;
    }

    @Override
    public final void cacheData()
    {
        TiffFrame[] allFrames = getFrames();
        for (int i = 0; i < allFrames.length; i++)
        {
            allFrames[i].cacheData();
        }
    }

    /**
     * Adds array of frames to current image
     *
     * @param frames Array of frames to add
     */
    public void addFrames(TiffFrame[] frames) {

        verifyNotDisposed();
        if (frames == null) {
            throw new ArgumentNullException("TiffImageException: Frames parameter is null");
        }
        // Every frame is checked before any is changed, so a rejected array leaves all frames and
        // the list as they were.
        for (int i = 0; i < frames.length; i++) {

            if (frames[i] == null) {

                throw new ArgumentNullException("TiffImageException: Frame is null or not TiffFrame type");
            }

            // A frame already in this image passes this check and is appended to the list again.
            if (frames[i].getContainer() != this && frames[i].getContainer() != null) {
                throw new ArgumentException("TiffImageException: Frame belongs to other image");
            }
        }

        for (TiffFrame frame : frames) {
            frame.setContainer(this);
        }
        this.frames.addRange(ArrayConverter.toEnumerable(frames));
    }

    /**
     * Saves all frames to the specified stream.
     */
    @Override
    protected void saveData( DataStream stream )
    {
        verifyNotDisposed();

        writeFrames(TiffStreamFactory.create(stream, byteOrder));
    }

    /**
     * Releases managed resources.
     */
    @Override
    protected void releaseManagedResources()
    {
        verifyNotDisposed();

        for (TiffFrame info : frames)
            info.dispose();
        frames.clear();

        activeFrame = null;

        super.releaseManagedResources();
    }

    /**
     * Saves the pixels into the active frame.
     */
    @Override
    protected void savePixelsInternal(ArrayHelper buffer, int[] indexes)
    {
        verifyNotDisposed();

        // Pixels are saved into the active frame only; the other frames are unchanged.
        getActiveFrame().savePixels(buffer.copy(), indexes);
    }

    /**
     * Saves current image to the specified stream.
     *
     * @param stream The stream to write.
     */
    private void writeFrames(TiffStream stream)
    {
        verifyNotDisposed();

        // The header always goes at the start of the base stream, ahead of all frames.
        stream.getBaseStream().seek(0L, 0);
        TiffTagWriter.writeHeader(stream);

        // Frames are written in list order, whichever frame is active, and only the final one is
        // flagged as last.
        for (int i = 0; i < frames.size(); i++)
        {
            TiffFrame frame = frames.get_Item(i);
            TiffFrame.writeImage(frame, stream, i == frames.size() - 1, frame.getOptions(), frame.getColorMap());
        }
    }

    /**
     * Provides access to active frame without TiffImage exposed.
     */
    private static class ActiveFrameAdapter implements ImageSource
    {
        private final TiffImage tiffImage;

        /**
         * Exposes the active frame as an ImageSource without handing out the TiffImage itself.
         */
        public ActiveFrameAdapter(TiffImage tiffImage)
        {
            this.tiffImage = tiffImage;
        }

        /**
         * Gets a value indicating whether raw data of the active frame is available.
         */
        @Override
        public boolean isRawDataAvailable()
        {
            return tiffImage.activeFrame.isRawDataAvailable();
        }

        /**
         * Gets the raw data settings of the active frame.
         */
        @Override
        public RawDataSettings getRawDataSettings()
        {
            return tiffImage.activeFrame.getRawDataSettings();
        }

        /**
         * Draws source image into specified buffer using specified buffer
         * consumer.
         *
         * @param buffer Aligned buffer to draw into.
         * @param bufferConsumer Buffer consumer to take filled lines from
         * buffer.
         */
        @Override
        public void loadPixels(ArrayHelper buffer, BufferConsumer bufferConsumer)
        {
            tiffImage.verifyNotDisposed();
            tiffImage.getActiveFrame().loadPixels(buffer.copy(), bufferConsumer);
        }

        @Override
        public void loadRawData(final ArrayHelper buffer, final RawDataSettings rectangle,
                      final RawDataLoader progress) {

            tiffImage.verifyNotDisposed();
            tiffImage.activeFrame.loadRawData(buffer.copy(), rectangle, progress);
        }
    }
}
