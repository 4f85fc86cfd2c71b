/*
 * Holds an encoded image's bytes and decodes them on demand into an ImageSaver, which is kept
 * through a WeakReferenceHolder and reopened from the byte stream whenever the holder yields null.
 * Each decode through loadImage also calls updateBounds, which fills the bounds and DPI, so the
 * position and size getters decode on their first use. A local version, bumped when the owner or
 * bounds change, is added to the versions of the data and property holders to give a combined
 * version. The two fitToScreen overloads derive a crop transform for pictures that are wider than
 * the screen.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.exceptions.ArgumentException;
import com.belvovio.signature.internal.imaging.codec.ImageFormat;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;
import com.belvovio.signature.internal.c.a.s.i.codec.ImageSaver;
import com.belvovio.signature.internal.c.a.s.i.codec.IntRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.RasterBitmap;
import com.belvovio.signature.internal.bitmap.transform.AffineMatrix;
import com.belvovio.signature.internal.bitmap.transform.ImageHeaderReader;
import com.belvovio.signature.internal.bitmap.transform.ScaledRectangle;
import com.belvovio.signature.internal.chart.layout.imaging.hashing.ArrayHolder;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.metafile.model.MetafileImage;
import com.belvovio.signature.internal.chart.layout.imaging.util.Operators;
import com.belvovio.signature.internal.chart.layout.ms.System.ClassIdentifier;
import com.belvovio.signature.internal.chart.layout.ms.System.Disposable;

import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

public class ImageData implements ImageEntry, Disposable {

    private final ImageFormatHolder dataBuffer = new ImageFormatHolder();
    private final ImageDataBuffer propertyCache = new ImageDataBuffer();
    /**
     * Lock object handed out through getLock; nothing in this class synchronizes on it.
     */
    private final ClassIdentifier syncLock = ClassIdentifier.create().copy();
    private MemoryStream stream;
    /**
     * Null when built from bytes alone; getSystemImage also sets it to null to force a reload from
     * the stream.
     */
    private WeakReferenceHolder<ImageSaver> cachedImage;
    private Presentation owner;
    private float dpiX;
    private float dpiY;
    private IntRectangle bounds = new IntRectangle();
    /**
     * Set only by updateBounds; until then each position or size getter decodes the stream to fill
     * bounds.
     */
    private boolean initialized = false;
    /**
     * A value with zero in its low 32 bits counts as not yet computed, and getContentHash then
     * fills it from the raw bytes.
     */
    private long contentHash;
    /**
     * Bumped by setOwner and updateBounds, and added into getCombinedVersion.
     */
    private long version;

    /**
     * Builds the stream over the passed array without decoding it; the hash stays zero until it is
     * requested.
     */
    ImageData(byte[] bytes) {
        getDataBuffer().setData(bytes);
        stream = new MemoryStream(bytes);
    }

    /**
     * Seeds the cache with an already decoded image and its bounds but leaves initialized false,
     * so the first size getter still decodes the stream.
     */
    ImageData(ImageSaver image, IntRectangle rect, byte[] bytes, long contentHash) {
        getDataBuffer().setData(bytes);
        stream = new MemoryStream(bytes);
        this.contentHash = contentHash;
        cachedImage = new WeakReferenceHolder<>(image);
        rect.copyTo(bounds);
    }

    @Override
    public final byte[] getBinaryData() {
        // Hands out a clone, so a caller's changes don't reach the array returned by getRawBytes.
        return getRawBytes().clone();
    }

    @Override
    public final BufferedImage getSystemImage() {
        // Encodes a deep copy of the decoded image as PNG into memory, then decodes that PNG as a
        // raster bitmap for conversion, leaving the cached image unchanged.
        final MemoryStream stream = new MemoryStream();
        try {
            ((ImageSaver) getCachedImage().deepClone()).save(stream, ImageFormat.png());
        } catch (ArgumentException ignored) {
            // Drop the cached image and retry with one reloaded from the stream
            cachedImage = null;
            ((ImageSaver) getCachedImage().deepClone()).save(stream, ImageFormat.png());
        }
        // Rewinds so open reads the PNG from its first byte.
        stream.seek(0L, 0);
        return RasterBitmap.toBufferedImage((RasterBitmap) ImageSaver.open(stream));
    }

    /**
     * A deep copy, so callers may change it without touching the cached image.
     */
    ImageSaver getImageCopy() {
        return (ImageSaver) getCachedImage().deepClone();
    }

    @Override
    public final String getContentType() {
        return getDataBuffer().getCodec().getContentType();
    }

    @Override
    public final int getWidth() {
        // The first call decodes the stream; that decode calls updateBounds, which sets
        // initialized.
        if (!this.initialized)
            this.loadImage();
        return this.bounds.getWidth();
    }

    @Override
    public final int getHeight() {
        if (!this.initialized)
            this.loadImage();
        return this.bounds.getHeight();
    }

    @Override
    public final int getX() {
        if (!this.initialized)
            this.loadImage();
        return this.bounds.getX();
    }

    @Override
    public final int getY() {
        if (!this.initialized)
            this.loadImage();
        return this.bounds.getY();
    }

    final ImageFormatHolder getDataBuffer() {
        return this.dataBuffer;
    }

    final ImageDataBuffer getPropertyCache() {
        return this.propertyCache;
    }

    final long getContentHash() {
        // A hash passed to the constructor is kept; a computed hash whose low word is zero is
        // computed again on each call.
        if ((this.contentHash & 0xffffffffL) == 0)
            this.contentHash = ArrayHolder.computeHash(this.getRawBytes());
        return this.contentHash;
    }

    final byte[] getRawBytes() {
        return getDataBuffer().getData();
    }

    final ImageSaver getCachedImage() {
        // The holder may give null, or be null itself; the stream is then decoded again, which
        // also refreshes the bounds and bumps the version.
        ImageSaver image = this.cachedImage != null ? this.cachedImage.get() : null;
        if (image == null)
            image = this.loadImage();
        return image;
    }

    final Presentation getOwner() {
        return this.owner;
    }

    final void setOwner(Presentation value) {
        this.owner = value;
        // A change of owner counts as a change to this image in getCombinedVersion.
        incrementVersion();
    }

    final ClassIdentifier getLock() {
        return syncLock;
    }

    final long getCombinedVersion() {
        // Adds the three versions as unsigned 32-bit values and masks after each add, so the sum
        // wraps modulo 2^32; for example 0xFFFFFFFF plus 1 plus 0 gives 0.
        return ((version & 0xffffffffL) + (dataBuffer.getVersion() & 0xffffffffL) & 0xffffffffL)
                + (propertyCache.getVersion() & 0xffffffffL)
                & 0xffffffffL;
    }

    /**
     * Returns transform unchanged for EMF content, when the scaled width fits the screen, when
     * transform is identity, or when the screen is at least 98% of the picture width; otherwise it
     * builds a matrix from the fill's crop percentages scaled by the screen-to-picture ratio.
     */
    final AffineMatrix fitToScreen(PictureFillFormat format, AffineMatrix transform) {
        GraphicsEnvironment localGraphicsEnvironment = GraphicsEnvironment.getLocalGraphicsEnvironment();
        Rectangle screenSize;
        // With no display, an 800x600 screen is assumed.
        if (localGraphicsEnvironment.isHeadless())
            screenSize = new Rectangle(0, 0, 800, 600);
        else
            screenSize = localGraphicsEnvironment.getDefaultScreenDevice().getDefaultConfiguration().getBounds();

        MetafileImage metafile = new MetafileImage(getBinaryData());
        if ("image/x-emf".equals(getContentType()))
            return transform;

        // Rescales the pixel width from 96 DPI to the decoded image's horizontal DPI, then rounds
        // it; for example 1000 px at 192 DPI gives 2000.
        double doubleX = Operators.round(metafile.getSizePixels().getWidth() * getImageCopy().getDpiX() / 96F, 13);
        if (doubleX > screenSize.getWidth()) {
            int screenWidth = (int) screenSize.getWidth();
            int screenHeight = (int) screenSize.getHeight();
            format.getPicture().getSize();
            if (!transform.isIdentity()) {
                double yMargin = 0.98, xMargin = 0.98;

                double a = 0, b = 0;
                double d = 0, c = 0;

                // From here doubleX holds the ratio of screen width to picture width.
                doubleX = (float) screenSize.getWidth() / format.getPicture().getSize().getWidth();
                double yMultiplier = (float) screenSize.getHeight() / format.getPicture().getSize().getHeight();

                // Shrink the crop only when the image exceeds the screen
                if (doubleX < xMargin) {
                    a = format.getCropLeft() * doubleX;
                    // Example: cropLeft 10, cropRight 10 and a ratio of 0.5 give a = 5 and b = 100
                    // - 5 - 80 * 0.5 = 55, so the matrix gets 0.05 and 0.55.
                    b = 100D - a - (100D - format.getCropLeft() - format.getCropRight()) * doubleX;
                    if (yMultiplier < yMargin) {
                        // The vertical ratio is scaled by a further 0.98, so a ratio of 0.5 gives
                        // 0.49; when the height fits, c and d stay 0.
                        double yScale = yMultiplier * xMargin;
                        c = format.getCropTop() * yScale;
                        d = 100D - c - (100D - format.getCropTop() - format.getCropBottom()) * yScale;
                    }
                    transform = new AffineMatrix(a / 100D, b / 100D, c / 100D, d / 100D);
                }
            }
        }
        return transform;
    }

    /**
     * Same steps as the PictureFillFormat overload, with the picture size and crop values read
     * from the frame.
     */
    final AffineMatrix fitToScreen(PictureFrame format, AffineMatrix transform) {
        GraphicsEnvironment localGraphicsEnvironment = GraphicsEnvironment.getLocalGraphicsEnvironment();
        java.awt.Rectangle screenSize;
        if (localGraphicsEnvironment.isHeadless())
            screenSize = new java.awt.Rectangle(0, 0, 800, 600);
        else
            screenSize = localGraphicsEnvironment.getDefaultScreenDevice().getDefaultConfiguration().getBounds();

        MetafileImage metafile = new MetafileImage(getBinaryData());
        if ("image/x-emf".equals(getContentType()))
            return transform;

        double doubleX = Operators.round(metafile.getSizePixels().getWidth() * getImageCopy().getDpiX() / 96F, 13);
        if (doubleX > screenSize.getWidth()) {
            int screenWidth = (int) screenSize.getWidth();
            int screenHeight = (int) screenSize.getHeight();
            format.getPicture().getSize();
            if (!transform.isIdentity()) {
                double yMargin = 0.98, xMargin = 0.98;

                double a = 0, b = 0;
                double d = 0, c = 0;

                doubleX = (float) screenSize.getWidth() / format.getPicture().getSize().getWidth();
                double yMultiplier = (float) screenSize.getHeight() / format.getPicture().getSize().getHeight();

                // Shrink the crop only when the image exceeds the screen
                if (doubleX < xMargin) {
                    a = format.getCropLeft() * doubleX;
                    b = 100D - a - (100D - format.getCropLeft() - format.getCropRight()) * doubleX;
                    if (yMultiplier < yMargin) {
                        double yScale = yMultiplier * xMargin;
                        c = format.getCropTop() * yScale;
                        d = 100D - c - (100D - format.getCropTop() - format.getCropBottom()) * yScale;
                    }
                    transform = new AffineMatrix(a / 100D, b / 100D, c / 100D, d / 100D);
                }
            }
        }
        return transform;
    }

    private void incrementVersion() {
        ++this.version;
    }

    final void updateBounds(int width, int height, float dpiX, float dpiY) {
        // Marks the bounds as known before filling them; the passed DPI values are stored as
        // given.
        this.initialized = true;
        this.dpiX = dpiX;
        this.dpiY = dpiY;
        // For EMF, the bounds come from the header and keep its left and top; if reading the
        // header throws, the passed size at origin 0,0 is used.
        if ("image/x-emf".equals(getContentType())) {
            try {
                ScaledRectangle emfInfo = ImageHeaderReader.readEmfInfo(getRawBytes());
                this.bounds = new IntRectangle(emfInfo.getLeft(), emfInfo.getTop(), emfInfo.getWidth(), emfInfo.getHeight());
            } catch (RuntimeException ex) {
                ArrayHelper.ignoreException(ex);
                this.bounds = new IntRectangle(0, 0, width, height);
            }
        } else
            this.bounds = new IntRectangle(0, 0, width, height);
        incrementVersion();
    }

    private ImageSaver loadImage() {
        // Rewinds because an earlier decode may have left the stream at its end.
        if (this.stream.canSeek())
            this.stream.seek(0L, 0);
        ImageSaver image = ImageSaver.open(this.stream);
        this.updateBounds(image.getWidth8(), image.getHeight8(), image.getDpiX(), image.getDpiY());
        return image;
    }

    @Override
    public int hashCode() {
        // Truncates the content hash to an int, computing it first if needed, so images with the
        // same bytes get the same hash.
        return (int) getContentHash();
    }

    @Override
    public final void dispose() {
        // A second call finds the stream null and does nothing.
        if (stream != null) {
            stream.dispose();
            stream = null;
        }
    }
}
