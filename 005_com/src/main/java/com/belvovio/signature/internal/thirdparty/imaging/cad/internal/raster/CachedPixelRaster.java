/*
 * Raster of fixed width and height whose 32-bit ARGB pixels live in one store picked at
 * construction: an int array, a byte array with four bytes per pixel, or a cache stream with the
 * same byte layout. All three stores are row-major, so pixel (x, y) sits at index y * width + x,
 * or at byte offset four times that. writePixels copies a region into whichever store exists. The
 * nested RegionLoader, installed as the data source, reads regions back for a handler, splitting
 * very large requests into strips and mapping colors to the palette when one is set.
 */
package com.belvovio.signature.internal.thirdparty.imaging.cad.internal.raster;

import com.belvovio.signature.internal.cad.ArgbRegionHandler;
import com.belvovio.signature.internal.cad.ByteRegionHandler;
import com.belvovio.signature.internal.thirdparty.imaging.cad.CacheSettings;
import com.belvovio.signature.internal.cad.CadImage;
import com.belvovio.signature.internal.cad.CadImage2;
import com.belvovio.signature.internal.cad.ColorPalette;
import com.belvovio.signature.internal.cad.Point2;
import com.belvovio.signature.internal.cad.RawDataSettings;
import com.belvovio.signature.internal.cad.RawRegionProcessor;
import com.belvovio.signature.internal.cad.Rectangle2;
import com.belvovio.signature.internal.cad.exceptions.CadBaseException;
import com.belvovio.signature.internal.cad.internal.colors.ArrayAllocator;
import com.belvovio.signature.internal.cad.internal.colors.ByteUtils;
import com.belvovio.signature.internal.cad.internal.colors.DefaultSettings;
import com.belvovio.signature.internal.cad.internal.colors.PaletteIndexer;
import com.belvovio.signature.internal.thirdparty.imaging.cad.internal.common.IntMath;
import com.belvovio.signature.internal.thirdparty.imaging.cad.internal.common.PointCollection;
import com.belvovio.signature.internal.shaded.lib.cad.internal.exceptions.NotImplementedException;
import com.belvovio.signature.internal.shaded.lib.cad.internal.exceptions.OutOfMemoryException;
import com.belvovio.signature.internal.shaded.lib.cad.internal.exceptions.OverflowException2;
import com.belvovio.signature.internal.thirdparty.imaging.cad.internal.typing.NumberConverter;
import com.belvovio.signature.internal.thirdparty.imaging.cad.runtime.collections.generic.CadList;
import com.belvovio.signature.internal.thirdparty.imaging.cad.runtime.io.RandomAccessStream;

import java.util.Iterator;

public final class CachedPixelRaster extends CadImage {
    private int imageWidth;
    private int imageHeight;
    /**
     * Used only when the int array could not be allocated; each pixel takes four bytes through
     * ByteUtils.
     */
    private byte[] pixelBytes;
    /**
     * Preferred store: when non-null, both reading and writing use it and ignore the other two.
     */
    private int[] pixels;

    /**
     * The store is chosen once here from width and height, and no shown code resizes it; a null
     * tag leaves the tag unset.
     */
    public CachedPixelRaster(CadImage2 tag, int width, int height) {
        this.imageWidth = width;
        this.imageHeight = height;
        allocateStorage();
        setDataSource(new RegionLoader(this));
        if (tag != null) {
            loadTag(tag);
        }
    }

    private void loadTag(CadImage2 tag) {
        setTag(tag.getTag());
    }

    @Override
    protected void writePixels(Rectangle2 rectangle2, int[] colors) {
        CadImage2.validateRegion(rectangle2.toRectangle(), colors, this.imageWidth, this.imageHeight).clipTo(rectangle2);
        int left = rectangle2.getLeft();
        int right = rectangle2.getRight();
        int top = rectangle2.getTop();
        int width = rectangle2.getWidth();
        int height = rectangle2.getHeight();
        // A full-width region is one contiguous block in every store, starting at row top. With
        // width 100, top 10 and height 5, it covers pixels 1000 to 1499.
        if (left == 0 && right == this.imageWidth) {
            if (this.pixels != null) {
                System.arraycopy(colors, 0, this.pixels, top * right, right * height);
            } else if (this.pixelBytes != null) {
                int length = right * height;
                byte[] bytes = this.pixelBytes;
                // The byte offset is the pixel offset times four; right equals the image width in
                // this branch.
                int offset = top * right * 4;
                for (int i = 0; i < length; i++) {
                    ByteUtils.writeInt(colors[i], bytes, offset);
                    offset += 4;
                }
            } else {
                // The buffer length is cut down to whole pixels. A buffer shorter than requested
                // is handled by writing several chunks, and one too small for a single pixel stops
                // with OutOfMemoryException.
                int remaining = right * height * 4;
                byte[] buffer = ArrayAllocator.newByteArray(remaining);
                int bufferLength = (buffer.length / 4) * 4;
                if (bufferLength == 0) {
                    throw new OutOfMemoryException("The buffer allocated is too small to continue partial saving.");
                }
                // The cast to long happens before the multiplication, so offsets past the int
                // range do not overflow.
                long position = (long) top * right * 4L;
                int colorIndex = 0;
                while (remaining > 0) {
                    int chunk = IntMath.min(bufferLength, remaining);
                    for (int i = 0; i < chunk; i += 4) {
                        ByteUtils.writeInt(colors[colorIndex], buffer, i);
                        colorIndex++;
                    }
                    // Each chunk seeks to its computed byte offset before writing, so the stream's
                    // current position does not matter.
                    getStream().seek(position, 0);
                    getStream().write(buffer, 0, chunk);
                    position += chunk;
                    remaining -= chunk;
                }
            }
        } else if (this.pixels != null) {
            // For a narrower region each row is copied separately: the store offset steps by a
            // full image row while the source steps by the region width.
            int offset = (top * this.imageWidth) + left;
            for (int row = 0; row < height; row++) {
                System.arraycopy(colors, row * width, this.pixels, offset, width);
                offset += this.imageWidth;
            }
        } else if (this.pixelBytes != null) {
            int colorIndex = 0;
            for (int row = 0; row < height; row++) {
                int offset = ((this.imageWidth * (top + row)) + left) * 4;
                for (int column = 0; column < width; column++) {
                    ByteUtils.writeInt(colors[colorIndex], this.pixelBytes, offset);
                    colorIndex++;
                    offset += 4;
                }
            }
        } else {
            // Writes one row at a time, so the buffer only needs width * 4 bytes, and each row's
            // offset is computed in long arithmetic.
            int rowBytes = width * 4;
            byte[] buffer = ArrayAllocator.newByteArray(rowBytes);
            int bufferLength = (buffer.length / 4) * 4;
            if (bufferLength == 0) {
                throw new OutOfMemoryException("The buffer allocated is too small to continue partial saving.");
            }
            int colorIndex = 0;
            for (int row = 0; row < height; row++) {
                long position = ((((long) this.imageWidth) * ((long) (top + row))) + ((long) left)) * 4;
                int remaining = rowBytes;
                while (remaining > 0) {
                    int chunk = IntMath.min(remaining, bufferLength);
                    for (int i = 0; i < chunk; i += 4) {
                        ByteUtils.writeInt(colors[colorIndex], buffer, i);
                        colorIndex++;
                    }
                    getStream().seek(position, 0);
                    getStream().write(buffer, 0, chunk);
                    position += chunk;
                    remaining -= chunk;
                }
            }
        }
    }

    @Override
    public int getWidth() {
        return this.imageWidth;
    }

    @Override
    public int getHeight() {
        return this.imageHeight;
    }

    @Override
    public boolean isCached() {
        throw new NotImplementedException();
    }

    @Override
    public void cacheData() {
        throw new NotImplementedException();
    }

    @Override
    protected void loadFromStream(RandomAccessStream randomAccessStream) {
        throw new NotImplementedException();
    }

    // Keeps pixels in an int array, else in a byte array, else in a cache stream
    private void allocateStorage() {
        // The int product wraps for very large images while longCount keeps the true count. For
        // example, 50000 x 50000 gives a negative count here, which sends the image straight to
        // the cache stream.
        int count = this.imageWidth * this.imageHeight;
        long longCount = ((long) this.imageWidth) * ((long) this.imageHeight);
        // A cache type of 1 in CacheSettings forces the stream store whatever the size.
        if (CacheSettings.getCacheType() == 1 || count < 0) {
            setStream(CacheSettings.createCacheStream(longCount * 4));
            return;
        }
        try {
            // A failure here, as OutOfMemoryError or OverflowException2, leaves pixels null and
            // moves on to the byte array.
            this.pixels = ArrayAllocator.newIntArray(count);
        } catch (OutOfMemoryError | OverflowException2 e) {
            // fall back to byte storage
        }
        if (this.pixels == null) {
            long byteCount = longCount * 4;
            try {
                // The byte array is tried only when four bytes per pixel fit an int length. For
                // example, 30000 x 30000 pixels need 3,600,000,000 bytes, so if the int array
                // fails they go to the stream.
                if (byteCount <= Integer.MAX_VALUE) {
                    this.pixelBytes = ArrayAllocator.newByteArray((int) byteCount);
                }
            } catch (OutOfMemoryError | OverflowException2 e2) {
                // fall back to the cache stream
            }
            if (this.pixelBytes == null) {
                // The stream is sized in bytes, four per pixel.
                setStream(CacheSettings.createCacheStream(byteCount));
            }
        }
    }

    /**
     * Serves pixel reads for the raster; it reports no raw data, so callers receive ARGB ints
     * through processRegion.
     */
    private static class RegionLoader implements RawRegionProcessor {
        private final CachedPixelRaster raster;

        public RegionLoader(CachedPixelRaster image) {
            this.raster = image;
        }

        @Override
        public boolean isRawDataAvailable() {
            return false;
        }

        @Override
        public void processRegion(Rectangle2 rectangle2, ArgbRegionHandler regionHandler) {
            // pixelCount can wrap like the count in allocateStorage, so both it and the long byte
            // count are tested.
            int pixelCount = rectangle2.getWidth() * rectangle2.getHeight();
            long byteCount = ((long) rectangle2.getWidth()) * ((long) rectangle2.getHeight()) * 4;
            // Four is only a starting point; the loop doubles it, capped at the height, before any
            // strip is made.
            int partCount = IntMath.min(4, rectangle2.getHeight());
            int height = rectangle2.getHeight();
            int width = rectangle2.getWidth();
            int partHeight = height;
            boolean split = false;
            CadList<Rectangle2> regions = new CadList<>();
            // Cut the region into more horizontal strips until one strip's buffer fits into an array
            for (; pixelCount < 0 || byteCount > 2147483647L; pixelCount = width * partHeight, byteCount = ((long) width) * ((long) partHeight) * 4) {
                split = true;
                // Example: a 40000 x 20000 region needs 3,200,000,000 bytes. One pass gives 8
                // strips of 2500 rows at 400,000,000 bytes each, and the loop stops.
                partCount = IntMath.min(partCount * 2, height);
                partHeight = height / partCount;
            }
            if (split) {
                for (int i = 0; i < partCount; i++) {
                    regions.addItem(new Rectangle2(rectangle2.getX(), rectangle2.getY() + (i * partHeight), width, partHeight).toRectangle());
                }
                // Rows left over by the integer division form one last, shorter strip. With height
                // 20001 and 8 strips of 2500 rows, one row remains.
                int restHeight = height - (partHeight * partCount);
                if (restHeight > 0) {
                    regions.addItem(new Rectangle2(rectangle2.getX(), rectangle2.getY() + (partHeight * partCount), width, restHeight).toRectangle());
                }
            } else {
                regions.addItem(rectangle2.toRectangle());
            }
            Iterator<Rectangle2> it = regions.getEnumerator();
            try {
                while (it.hasNext()) {
                    // Strips are loaded top to bottom, and each reaches the handler through its
                    // own processArgb call.
                    loadRegion(it.next().toRectangle(), regionHandler);
                }
            } finally {
                if (NumberConverter.isInstance(it, PointCollection.class)) {
                    ((PointCollection) it).dispose();
                }
            }
        }

        @Override
        public void processRawData(Rectangle2 rectangle2, RawDataSettings rawDataSettings, ByteRegionHandler byteRegionHandler) {
            throw new NotImplementedException();
        }

        private void loadRegion(Rectangle2 rectangle2, ArgbRegionHandler regionHandler) {
            int pixelCount = rectangle2.getWidth() * rectangle2.getHeight();
            int left = rectangle2.getLeft();
            int right = rectangle2.getRight();
            int top = rectangle2.getTop();
            int bottom = rectangle2.getBottom();
            int height = rectangle2.getHeight();
            int width = rectangle2.getWidth();
            // A positive DefaultSettings value caps the pixels per loaded region; zero or less
            // turns the cap off.
            if (DefaultSettings.getDefaultValue() > 0 && pixelCount > DefaultSettings.getDefaultValue()) {
                throw new OutOfMemoryException();
            }
            // Reading follows the same three stores, row-major layout and full-width fast path as
            // writePixels.
            int[] argb = new int[pixelCount];
            if (left == 0 && right == this.raster.imageWidth) {
                if (this.raster.pixels != null) {
                    System.arraycopy(this.raster.pixels, top * right, argb, 0, right * height);
                } else if (this.raster.pixelBytes != null) {
                    int length = right * height;
                    byte[] bytes = this.raster.pixelBytes;
                    int offset = top * right * 4;
                    for (int i = 0; i < length; i++) {
                        argb[i] = ByteUtils.readInt(bytes, offset);
                        offset += 4;
                    }
                } else {
                    int total = height * right * 4;
                    byte[] buffer = ArrayAllocator.newByteArray(total);
                    int bufferLength = (buffer.length / 4) * 4;
                    if (bufferLength == 0) {
                        throw new OutOfMemoryException("The buffer allocated is too small to continue partial loading.");
                    }
                    long position = (long) top * right * 4L;
                    int pixelIndex = 0;
                    int remaining = total;
                    while (remaining > 0) {
                        int chunk = IntMath.min(remaining, bufferLength);
                        this.raster.getStream().seek(position, 0);
                        // A short read means the cache stream holds less data than the image
                        // needs, so loading stops with CadBaseException.
                        if (this.raster.getStream().read(buffer, 0, chunk) != chunk) {
                            throw new CadBaseException("Cannot read the cached color data. Cannot continue execution.");
                        }
                        // After each read the limit becomes the chunk just read, so decoding
                        // covers only fresh bytes and no later chunk is larger.
                        bufferLength = chunk;
                        position += chunk;
                        remaining -= chunk;
                        for (int i = 0; i < bufferLength; i += 4) {
                            argb[pixelIndex] = ByteUtils.readInt(buffer, i);
                            pixelIndex++;
                        }
                    }
                }
            } else if (this.raster.pixels != null) {
                int offset = (top * this.raster.imageWidth) + left;
                for (int row = 0; row < height; row++) {
                    System.arraycopy(this.raster.pixels, offset, argb, row * width, width);
                    offset += this.raster.imageWidth;
                }
            } else if (this.raster.pixelBytes != null) {
                int pixelIndex = 0;
                for (int row = 0; row < height; row++) {
                    int offset = ((this.raster.imageWidth * (top + row)) + left) * 4;
                    for (int column = 0; column < width; column++) {
                        argb[pixelIndex] = ByteUtils.readInt(this.raster.pixelBytes, offset);
                        pixelIndex++;
                        offset += 4;
                    }
                }
            } else {
                int rowBytes = width * 4;
                byte[] buffer = ArrayAllocator.newByteArray(rowBytes);
                int bufferLength = (buffer.length / 4) * 4;
                if (bufferLength == 0) {
                    throw new OutOfMemoryException("The buffer allocated is too small to continue partial loading.");
                }
                int pixelIndex = 0;
                for (int row = 0; row < height; row++) {
                    // The limit is reset at every row because the inner loop shrinks it to the
                    // last chunk size.
                    int chunkLimit = bufferLength;
                    long position = ((((long) this.raster.imageWidth) * ((long) (top + row))) + ((long) left)) * 4;
                    int remaining = rowBytes;
                    while (remaining > 0) {
                        int chunk = IntMath.min(remaining, chunkLimit);
                        this.raster.getStream().seek(position, 0);
                        if (this.raster.getStream().read(buffer, 0, chunk) != chunk) {
                            throw new CadBaseException("Cannot read the cached color data. Cannot continue execution.");
                        }
                        position += chunk;
                        remaining -= chunk;
                        chunkLimit = chunk;
                        for (int i = 0; i < chunkLimit; i += 4) {
                            argb[pixelIndex] = ByteUtils.readInt(buffer, i);
                            pixelIndex++;
                        }
                    }
                }
            }
            // With a palette set, each loaded color is replaced by its nearest palette entry
            // before the handler sees it.
            if (this.raster.getPalette() != null) {
                applyPalette(argb);
            }
            // The handler gets the region, its pixels in row-major order, the top-left corner and
            // the point (right, bottom).
            regionHandler.processArgb(rectangle2.toRectangle(), argb, rectangle2.getCoordinates().getTopLeft(), new Point2(right, bottom));
        }

        /**
         * Replaces colors in place, building one PaletteIndexer per call and reusing it for every
         * pixel.
         */
        private void applyPalette(int[] colors) {
            ColorPalette palette = this.raster.getPalette();
            PaletteIndexer paletteIndexer = new PaletteIndexer(palette);
            for (int i = 0; i < colors.length; i++) {
                colors[i] = palette.getArgb32Color(paletteIndexer.getNearestColorIndex(colors[i]));
            }
        }
    }
}
