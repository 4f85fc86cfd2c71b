/*
 * Holds a raster's 32-bit ARGB pixels in one of three stores chosen at construction: an int array,
 * a byte array of four bytes per pixel, or a stream. They are tried in that order, except that
 * cache type setting 1 goes straight to a large stream. saveArgb32Pixels writes a clipped
 * rectangle into whichever store exists. The nested TileLoader reads rectangles back, splitting
 * them into horizontal strips when an area is too big for one array, maps them to the palette if
 * one is set, and hands them to a ColorIndexer. Both directions use the same row-major layout,
 * with rows imageWidth pixels long.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.core.caching;

import com.belvovio.signature.internal.cad.internal.imaging.CacheSettings;
import com.belvovio.signature.internal.cad.internal.imaging.ColorIndexer;
import com.belvovio.signature.internal.cad.internal.imaging.ImageData;
import com.belvovio.signature.internal.cad.internal.imaging.ImagePoint;
import com.belvovio.signature.internal.cad.internal.imaging.OffsetStream;
import com.belvovio.signature.internal.cad.internal.imaging.Palette;
import com.belvovio.signature.internal.cad.internal.imaging.PaletteProcessor;
import com.belvovio.signature.internal.cad.internal.imaging.RasterImage;
import com.belvovio.signature.internal.cad.internal.imaging.RasterImage2;
import com.belvovio.signature.internal.cad.internal.imaging.RawDataSettings;
import com.belvovio.signature.internal.cad.internal.imaging.RowProcessor;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.Disposable;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.MathUtils;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.NotImplementedException;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.OutOfMemoryException;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.core.helpers.Operations;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.core.rasterstreams.RasterStreams;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.core.utils.BufferAllocator;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.core.utils.ByteConverter;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.core.utils.NearestColorFinder;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.tiling.StreamFactory;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.exceptions.ImageException;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.runtime.collections.generic.ObjectList;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.runtime.io.StreamContainer;

import java.util.Iterator;

/**
 * Represents a pixel data caching object representation.
 */
public final class CachedRasterImage extends RasterImage2 {
    /**
     * Dimensions fixed at construction; they size the store and are the row length in every offset
     * computed when saving and loading.
     */
    private final int imageWidth;
    private final int imageHeight;
    /**
     * disposeSources sets up at most one of byteData, intData and the stream; every save and load
     * path checks intData first, then byteData, then falls back to the stream.
     */
    private byte[] byteData;
    private int[] intData;

    /**
     * Initializes a new instance of the class.
     *
     * @param source The source raster.
     * @param width  The width.
     * @param height The height.
     */
    public CachedRasterImage(RasterImage source, int width, int height) {
        // Width and height must be stored before disposeSources runs, because it sizes the storage
        // from them.
        this.imageWidth = width;
        this.imageHeight = height;
        disposeSources();
        // Registers a TileLoader bound to this image as the processor; it reads pixel rectangles
        // back from this image's storage.
        setProcessor(new TileLoader(this));
        // A null source leaves the newly allocated storage as it is.
        if (source != null) {
            loadSource(source);
        }
    }

    /**
     * Gets the width of the image in pixel units.
     *
     * @return The width of the image in pixels.
     */
    @Override
    public int getWidth() {
        return imageWidth;
    }

    /**
     * Gets the height of the image in pixel units.
     *
     * @return The height of the image in pixels.
     */
    @Override
    public int getHeight() {
        return imageHeight;
    }

    /**
     * Not supported by this image; always throws.
     *
     * @return never returns normally.
     */
    @Override
    public boolean isCached() {
        throw new NotImplementedException();
    }

    /**
     * Not supported by this image; always throws.
     */
    @Override
    public void cacheData() {
        throw new NotImplementedException();
    }

    /**
     * Not supported by this image; always throws.
     *
     * @param container The container.
     */
    @Override
    protected void processStream(StreamContainer container) {
        throw new NotImplementedException();
    }

    /**
     * Saves the 32-bit pixel array into the given pixel area.
     *
     * @param area       The pixel area.
     * @param argbPixels The pixel array to save. Must be equal to the area dimensions, i.e. Width*Height.
     */
    @Override
    protected void saveArgb32Pixels(ImageData area, int[] argbPixels) {
        // The clipped rectangle decides what is written; argbPixels is consumed in row-major
        // order, width by height pixels of that rectangle.
        ImageData clipped = RasterImage.checkPixelRectangle(area, argbPixels, imageWidth, imageHeight);
        int left = clipped.getLeft();
        int right = clipped.getRight();
        int top = clipped.getTop();
        int width = clipped.getWidth();
        int height = clipped.getHeight();
        // A rectangle spanning full rows is contiguous in storage, so it is written as one block
        // starting at pixel right*top; with width 100, top 5 and height 3 that is 300 pixels from
        // index 500.
        if ((left == 0) && (right == imageWidth)) {
            // per row save
            if (intData != null) {
                System.arraycopy(argbPixels, 0, intData, right * top, right * height);
            } else if (byteData != null) {
                int pcount = right * height;
                // Four bytes per pixel, so the example above starts at byte 2000.
                int offset = right * top * 4;
                for (int i = 0; i < pcount; i++) {
                    ByteConverter.writeInt32(argbPixels[i], byteData, offset);
                    offset += 4;
                }
            } else {
                // Stream fallback: pixels are packed into a scratch buffer and written in chunks,
                // each at its absolute byte position.
                int bneeded = right * height * 4;
                byte[] bapixels = BufferAllocator.allocate(bneeded);
                // The buffer length is rounded down to whole 4-byte pixels so no pixel is split
                // across chunks; a buffer too small for one pixel could never make progress, hence
                // the exception.
                int rowsof = bapixels.length / 4;
                int bytesof = rowsof * 4;
                if (bytesof == 0) {
                    throw new OutOfMemoryException("The buffer allocated is too small to continue partial saving.");
                }
                int pix = 0;
                // Computed in long so the byte offset of a large image does not overflow int
                // before the seek.
                long seekto = ((long) right * top) * 4L;
                while (bneeded > 0) {
                    int bcopy = MathUtils.min(bytesof, bneeded);
                    int fo = 0;
                    while (fo < bcopy) {
                        ByteConverter.writeInt32(argbPixels[pix++], bapixels, fo);
                        fo += 4;
                    }
                    getStream().seek(seekto, 0);
                    getStream().write(bapixels, 0, bcopy);
                    seekto += bcopy;
                    bneeded -= bcopy;
                }
            }
        } else {
            if (intData != null) {
                // Partial-width rectangle: each row is copied on its own, the destination
                // advancing by a full image row and the source by the rectangle width; with
                // imageWidth 10, left 2 and top 3 the first row starts at index 32.
                int off = top * imageWidth + left;
                for (int i = 0; i < height; i++) {
                    System.arraycopy(argbPixels, i * width, intData, off, width);
                    off += imageWidth;
                }
            } else if (byteData != null) {
                int pcount = 0;
                for (int i = 0; i < height; i++) {
                    // Byte offset of the first pixel of row top+i, at four bytes per pixel.
                    int offset = ((top + i) * imageWidth + left) * 4;
                    for (int j = 0; j < width; j++) {
                        ByteConverter.writeInt32(argbPixels[pcount++], byteData, offset);
                        offset += 4;
                    }
                }
            } else {
                // The scratch buffer is sized for one rectangle row, and each row gets its own
                // seek because rows are not contiguous in the stream.
                int bneeded = width * 4;
                byte[] bapixels = BufferAllocator.allocate(bneeded);
                int rowsof = bapixels.length / 4;
                int bytesof = rowsof * 4;
                if (bytesof == 0) {
                    throw new OutOfMemoryException("The buffer allocated is too small to continue partial saving.");
                }
                int pix = 0;
                for (int i = 0; i < height; i++) {
                    int rb = bneeded;
                    long seekto = ((long) (top + i) * imageWidth + left) * 4L;
                    while (rb > 0) {
                        int bcopy = MathUtils.min(rb, bytesof);
                        int fo = 0;
                        while (fo < bcopy) {
                            ByteConverter.writeInt32(argbPixels[pix++], bapixels, fo);
                            fo += 4;
                        }
                        getStream().seek(seekto, 0);
                        getStream().write(bapixels, 0, bcopy);
                        seekto += bcopy;
                        rb -= bcopy;
                    }
                }
            }
        }
    }

    /**
     * Allocates the pixel storage: an int array, else a byte array, else a stream.
     */
    private void disposeSources() {
        // pcount may overflow int and turn negative, which the pcount >= 0 test catches; bcount is
        // computed in long so the stream size stays correct.
        int pcount = imageWidth * imageHeight;
        long bcount = ((long) imageWidth) * imageHeight * 4;
        // Unless the cache type is 1, in-memory storage is tried first: an int array, then a byte
        // array, each attempt dropped on OutOfMemoryError or, for the byte array, an overflowing
        // multiplyExact.
        if ((CacheSettings.getCacheType() != 1) && (pcount >= 0)) {
            try {
                intData = new int[pcount];
            } catch (OutOfMemoryError | ArithmeticException e) {
                /* skip */
            }
            if (intData == null) {
                try {
                    byteData = new byte[Math.multiplyExact(pcount, 4)];
                } catch (OutOfMemoryError | ArithmeticException e) {
                    /* skip */
                }
                if (byteData == null) {
                    // When neither array could be allocated, pixels go to a stream of bcount bytes
                    // wrapped in an OffsetStream.
                    setStream(new OffsetStream(StreamFactory.createStream(bcount), true));
                }
            }
        } else {
            // Cache type 1 or an overflowed pixel count goes straight to a large stream of bcount
            // bytes.
            setStream(StreamFactory.createLargeStream(bcount));
        }
    }

    /**
     * Loads the source data.
     *
     * @param source The source.
     */
    private void loadSource(RasterImage source) {
        // The stream is set to one that RasterStreams builds from the source raster.
        setStream(RasterStreams.fromRaster(source));
    }

    /**
     * Helper class for tile-based drawing algorithm.
     */
    private static class TileLoader implements PaletteProcessor {
        /**
         * The image whose dimensions, storage and palette each tile read uses.
         */
        private final CachedRasterImage owner;

        /**
         * Initializes a new instance of the TileLoader class.
         *
         * @param owner The image that holds the pixel data.
         */
        public TileLoader(CachedRasterImage owner) {
            this.owner = owner;
        }

        /**
         * Returns false; processRaw is not supported and throws.
         */
        @Override
        public boolean isRawDataAvailable() {
            return false;

        }

        @Override
        public void process(ImageData area, ColorIndexer indexer) {
            // pcount may overflow here; the loop below treats a negative value as too large.
            int pcount = area.getWidth() * area.getHeight();
            long bcount = ((long) area.getWidth()) * area.getHeight() * 4;
            boolean chunk = false;
            int nrows = MathUtils.min(4, area.getHeight());
            int rowheight = area.getHeight();
            ObjectList<ImageData> tlset = new ObjectList<ImageData>();
            // While the area needs more than int can index, the strip count doubles (first to up
            // to 8, capped at the area height) and the strip height is recomputed; a 1,000,000 by
            // 1000 area has bcount 4e9, so one pass gives 8 strips of 125 rows.
            while ((pcount < 0) || (bcount > 0x7FFFFFFF)) {
                chunk = true;
                nrows = MathUtils.min(nrows * 2, area.getHeight());
                rowheight = area.getHeight() / nrows;
                pcount = area.getWidth() * rowheight;
                bcount = ((long) area.getWidth()) * rowheight * 4;
            }
            if (chunk) {
                for (int i = 0; i < nrows; i++) {
                    ImageData nrect = new ImageData(area.getX(), area.getY() + i * rowheight,
                            area.getWidth(), rowheight);
                    tlset.addItem(nrect);
                }
                // Integer division can leave rows below the last full strip, and these form one
                // shorter strip; height 10 split into 8 one-row strips leaves a last strip of 2
                // rows.
                int lastheight = area.getHeight() - rowheight * nrows;
                if (lastheight > 0) {
                    ImageData nrect = new ImageData(area.getX(), area.getY() + rowheight * nrows,
                            area.getWidth(), lastheight);
                    tlset.addItem(nrect);
                }
            } else {
                // Areas small enough for one array are read as a single tile from a copy of the
                // area.
                tlset.addItem(area.copy());
            }
            Iterator<ImageData> iterator = tlset.iterator();
            try {
                while (iterator.hasNext()) {
                    loadTile(iterator.next(), indexer);
                }
            } finally {
                // The iterator is disposed if it implements Disposable, even when a tile load
                // throws.
                if (Operations.isInstanceOf(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }

        }

        @Override
        public void processRaw(ImageData area, RawDataSettings settings, RowProcessor processor) {
            throw new NotImplementedException();
        }

        /**
         * Reads one tile from the owner's storage with the same layout and branch order as
         * saveArgb32Pixels, maps the pixels to the palette if set, then passes them to the
         * indexer.
         */
        private void loadTile(ImageData area, ColorIndexer indexer) {
            int pcount = area.getWidth() * area.getHeight();
            int left = area.getLeft();
            int right = area.getRight();
            int top = area.getTop();
            int bottom = area.getBottom();
            int height = area.getHeight();
            int width = area.getWidth();
            // Sized to the tile; each branch below fills it in row-major order.
            int[] pixels = new int[pcount];
            int i;
            if (left == 0 && right == owner.imageWidth) {
                if (owner.intData != null) {
                    System.arraycopy(owner.intData, right * top, pixels, 0, right * height);
                } else if (owner.byteData != null) {
                    int pc = right * height;
                    int off = right * top * 4;
                    for (i = 0; i < pc; i++) {
                        pixels[i] = ByteConverter.readInt32(owner.byteData, off);
                        off += 4;
                    }
                } else {
                    int bneeded = right * height * 4;
                    byte[] bapixels = BufferAllocator.allocate(bneeded);
                    int rowsof = bapixels.length / 4;
                    int bytesof = rowsof * 4;
                    if (bytesof == 0) {
                        throw new OutOfMemoryError("The buffer allocated is too small to continue partial loading.");
                    }
                    int pix = 0;
                    long seekto = ((long) right * top) * 4L;
                    while (bneeded > 0) {
                        int bcopy = MathUtils.min(bneeded, bytesof);
                        owner.getStream().seek(seekto, 0);
                        // A short read means the cached data is incomplete, so loading stops with
                        // an ImageException.
                        if (owner.getStream().read(bapixels, 0, bcopy) != bcopy) {
                            throw new ImageException("Cannot read the cached color data. Cannot continue execution.");
                        }
                        seekto += bcopy;
                        bneeded -= bcopy;
                        // Chunks hold whole pixels, so decoding four bytes at a time stays
                        // aligned.
                        int fo = 0;
                        while (fo < bcopy) {
                            pixels[pix++] = ByteConverter.readInt32(bapixels, fo);
                            fo += 4;
                        }
                    }
                }
            } else {
                if (owner.intData != null) {
                    int off = top * owner.imageWidth + left;
                    for (i = 0; i < height; i++) {
                        System.arraycopy(owner.intData, off, pixels, i * width, width);
                        off += owner.imageWidth;
                    }
                } else if (owner.byteData != null) {
                    int pix = 0;
                    for (i = 0; i < height; i++) {
                        int offset = ((top + i) * owner.imageWidth + left) * 4;
                        for (int j = 0; j < width; j++) {
                            pixels[pix++] = ByteConverter.readInt32(owner.byteData, offset);
                            offset += 4;
                        }
                    }
                } else {
                    int bneeded = width * 4;
                    byte[] bapixels = BufferAllocator.allocate(bneeded);
                    int rowsof = bapixels.length / 4;
                    int bytesof = rowsof * 4;
                    if (bytesof == 0) {
                        throw new OutOfMemoryError("The buffer allocated is too small to continue partial loading.");
                    }
                    int pix = 0;
                    for (i = 0; i < height; i++) {
                        int rb = bneeded;
                        // bytesof is narrowed below to the chunk just read so the decode loop
                        // stops there; it is reset here so each row starts with the full buffer
                        // capacity.
                        bytesof = rowsof * 4;
                        long seekto = ((long) (top + i) * owner.imageWidth + left) * 4L;
                        while (rb > 0) {
                            int bcopy = MathUtils.min(rb, bytesof);
                            owner.getStream().seek(seekto, 0);
                            if (owner.getStream().read(bapixels, 0, bcopy) != bcopy) {
                                throw new ImageException("Cannot read the cached color data. Cannot continue execution.");
                            }
                            seekto += bcopy;
                            rb -= bcopy;
                            bytesof = bcopy;
                            int fo = 0;
                            while (fo < bytesof) {
                                pixels[pix++] = ByteConverter.readInt32(bapixels, fo);
                                fo += 4;
                            }
                        }
                    }
                }
            }
            // With a palette set, each pixel is replaced by its nearest palette colour before
            // indexing.
            if (owner.getPalette() != null) {
                applyPalette(pixels, owner.getPalette());
            }
            // The tile is passed with its top-left corner and the point at its right and bottom
            // edges.
            indexer.indexRows(area, pixels, area.getTopLeft(), new ImagePoint(right, bottom));
        }
        private static void applyPalette(int[] pixels, Palette palette) {
            // One finder is built per tile and reused for all of its pixels.
            NearestColorFinder finder = new NearestColorFinder(palette);
            for (int i = 0; i < pixels.length; i++) {
                pixels[i] = palette.getArgb32Color(finder.getNearestColorIndex(pixels[i]));
            }
        }

    }
}
