/*
 * Holds a width-by-height raster of 32-bit pixel values and moves rectangular regions into and out
 * of it. Storage is either supplied as an int array or picked once in allocatePixels, and takes
 * one of three forms: an int array, a byte array with four big-endian bytes per pixel, or a stream
 * from StreamAllocator reached through getBuffer. decodePixels writes a region into that storage.
 * The nested CachedPixelRenderer, installed as delegate by both constructors, reads a region back,
 * remaps it through the owner's palette when one is set, and hands it to a row filter. Both
 * directions branch the same way on which form is present, so a layout change in one must be
 * mirrored in the other.
 */
package com.belvovio.signature.internal.c.a.s.i.raster2;

import com.belvovio.signature.internal.animation.exceptions.InsufficientMemoryException;
import com.belvovio.signature.internal.animation.exceptions.NotImplementedException;
import com.belvovio.signature.internal.c.a.s.i.exceptions.ProcessingException;
import com.belvovio.signature.internal.c.a.s.i.imaging2.ArgbColors;
import com.belvovio.signature.internal.c.a.s.i.imaging2.ArrayUtils;
import com.belvovio.signature.internal.c.a.s.i.imaging2.BigEndianConverter;
import com.belvovio.signature.internal.c.a.s.i.imaging2.CachedPalette;
import com.belvovio.signature.internal.c.a.s.i.imaging2.ImageBase;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Point2;
import com.belvovio.signature.internal.c.a.s.i.imaging2.RasterLoader;
import com.belvovio.signature.internal.c.a.s.i.imaging2.RawDataSettings;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;
import com.belvovio.signature.internal.c.a.s.i.imaging2.StreamAllocator;
import com.belvovio.signature.internal.c.a.s.i.contracts.ByteRowFilter;
import com.belvovio.signature.internal.c.a.s.i.contracts.ImageRenderer;
import com.belvovio.signature.internal.c.a.s.i.contracts.PaletteReader;
import com.belvovio.signature.internal.c.a.s.i.contracts.PixelRowFilter;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.c.a.s.ms.System.MathUtils;

public final class IndexedBitmap extends RasterLoader
{
    /**
     * Static, so one setting governs allocation for every instance. 0 permits the int-array
     * attempt in allocatePixels and 1 permits the byte-array attempt; where the value does not
     * permit an attempt, that attempt throws InsufficientMemoryException instead of allocating.
     */
    private static int allocationMode;
    private final int width;
    private final int height;
    /**
     * Four big-endian bytes per pixel in row-major order, at byte offset (y*width+x)*4. It is
     * consulted only when pixelInts is null.
     */
    private byte[] pixelBytes;
    /**
     * One int per pixel in row-major order at index y*width+x; when set, it takes precedence over
     * the other two forms. When neither array is set, the pixels live in getBuffer() with the same
     * byte layout as pixelBytes.
     */
    private int[] pixelInts;
    
    /**
     * Storage starts as whatever allocatePixels obtains; the renderer installed here reads from
     * this same instance, so pixels stored by decodePixels are what later render calls return.
     */
    public IndexedBitmap(final int width, final int height) {
        this.width = width;
        this.height = height;
        this.allocatePixels();
        this.setDelegate(new CachedPixelRenderer(this));
    }
    
    /**
     * Keeps the caller's array itself as the storage, without copying, so later changes made by
     * either side are visible to the other. The array must hold width*height values in row-major
     * order, because both the read and write paths index it that way.
     */
    public IndexedBitmap(final int width, final int height, final int[] pixels) {
        this.width = width;
        this.height = height;
        this.pixelInts = pixels;
        this.setDelegate(new CachedPixelRenderer(this));
    }
    
    @Override
    public int getWidth() {
        return this.width;
    }
    
    @Override
    public int getHeight() {
        return this.height;
    }
    
    @Override
    public boolean isReadOnly() {
        throw new NotImplementedException();
    }
    
    @Override
    public void flush() {
        throw new NotImplementedException();
    }
    
    @Override
    protected void loadFrom(final RandomAccessStream stream) {
        throw new NotImplementedException();
    }
    
    @Override
    protected void decodePixels(final Rectangle2 rectangle, final int[] pixels) {
        // The region returned by ImageBase.validateRegion is copied back into rectangle, so every
        // coordinate read below comes from the validated region.
        ImageBase.validateRegion(rectangle.copy(), pixels, this.width, this.height).copyTo(rectangle);
        final int rx = rectangle.getX();
        final int ex = rectangle.getRight();
        final int ry = rectangle.getY();
        final int rw = rectangle.getWidth();
        final int rh = rectangle.getHeight();
        // A region spanning whole rows is one contiguous run in every storage form, so it is
        // written in one pass instead of row by row.
        if (rx == 0 && ex == this.width) {
            if (this.pixelInts != null) {
                // For width 100, ry 10 and rh 5, this copies 500 values into pixelInts starting at
                // index 1000.
                System.arraycopy(pixels, 0, this.pixelInts, ry * ex, ex * rh);
            }
            else if (this.pixelBytes != null) {
                final int pixelIndex = ex * rh;
                // The same region starts at byte 4000 here, and each of the 500 values takes four
                // bytes.
                int byteIndex = ry * ex * 4;
                for (int i = 0; i < pixelIndex; ++i) {
                    BigEndianConverter.writeInt(pixels[i], this.pixelBytes, byteIndex);
                    byteIndex += 4;
                }
            }
            else {
                // pixels are kept in a stream; write them in buffer-sized pieces
                int loopLen = ex * rh * 4;
                // The returned buffer may be shorter than loopLen; the loop below handles that by
                // writing in pieces.
                final byte[] data = ArrayUtils.allocateBytes(loopLen);
                // Rounding down to a multiple of 4 keeps a pixel from being split across two
                // writes; a 10-byte buffer gives bufferLen 8, which is two pixels per piece.
                int bufferLen = data.length / 4 * 4;
                // A buffer shorter than 4 bytes cannot hold even one pixel, so the write would
                // make no progress.
                if (bufferLen == 0) {
                    throw new InsufficientMemoryException("The buffer allocated is too small to continue partial saving.");
                }
                int position = ry * ex * 4;
                int pixelIndex = 0;
                // With loopLen 2000 and bufferLen 800, the pieces are 800, 800 and 400 bytes, each
                // written at the position where the previous piece ended.
                while (loopLen > 0) {
                    final int nextBufferLen = MathUtils.minInt(bufferLen, loopLen);
                    for (int j = 0; j < nextBufferLen; j += 4) {
                        BigEndianConverter.writeInt(pixels[pixelIndex++], data, j);
                    }
                    this.getBuffer().seekTo(position, 0);
                    this.getBuffer().writeSegment(data, 0, nextBufferLen);
                    position += nextBufferLen;
                    loopLen -= nextBufferLen;
                }
            }
        }
        else if (this.pixelInts != null) {
            // Rows are not contiguous here, so each row is copied on its own; for width 100 and a
            // region at x 10, y 2 with rw 5 and rh 3, the rows land at indices 210, 310 and 410.
            int index = ry * this.width + rx;
            for (int k = 0; k < rh; ++k) {
                System.arraycopy(pixels, k * rw, this.pixelInts, index, rw);
                index += this.width;
            }
        }
        else if (this.pixelBytes != null) {
            int k = 0;
            for (int pixelIndex2 = 0; pixelIndex2 < rh; ++pixelIndex2) {
                // Each row's start is recomputed from its y, so the gap between rows in storage is
                // skipped; the example above gives byte offsets 840, 1240 and 1640.
                int index = ((ry + pixelIndex2) * this.width + rx) * 4;
                for (int j = 0; j < rw; ++j) {
                    BigEndianConverter.writeInt(pixels[k++], this.pixelBytes, index);
                    index += 4;
                }
            }
        }
        else {
            // Only one row's worth of bytes, rw*4, is requested, because each row is written
            // separately at its own offset.
            int loopLen = rw * 4;
            final byte[] data = ArrayUtils.allocateBytes(loopLen);
            int bufferLen = data.length / 4 * 4;
            if (bufferLen == 0) {
                throw new InsufficientMemoryException("The buffer allocated is too small to continue partial saving.");
            }
            // pixelIndex2 is not reset per row, because the input array packs the rows back to
            // back with rw values each.
            int pixelIndex2 = 0;
            for (int l = 0; l < rh; ++l) {
                int byteIndex2 = ((ry + l) * this.width + rx) * 4;
                int n = loopLen;
                while (n > 0) {
                    final int nextBufferLen = MathUtils.minInt(n, bufferLen);
                    for (int m = 0; m < nextBufferLen; m += 4) {
                        BigEndianConverter.writeInt(pixels[pixelIndex2++], data, m);
                    }
                    this.getBuffer().seekTo(byteIndex2, 0);
                    this.getBuffer().writeSegment(data, 0, nextBufferLen);
                    byteIndex2 += nextBufferLen;
                    n -= nextBufferLen;
                }
            }
        }
    }
    
    // Chooses between an int array, a byte array and a stream for the pixel storage.
    private void allocatePixels() {
        final int pixelCount = this.width * this.height;
        // StreamAllocator mode 1 skips both arrays and goes straight to a stream of four bytes per
        // pixel.
        if (StreamAllocator.getMode() == 1) {
            this.setBuffer(StreamAllocator.allocate(pixelCount * 4L));
        }
        else {
            // An OutOfMemoryError from the int-array allocation is caught and leaves pixelInts
            // null, which sends control to the byte-array attempt.
            try {
                if (IndexedBitmap.allocationMode != 0) {
                    throw new InsufficientMemoryException();
                }
                this.pixelInts = new int[pixelCount];
            }
            catch (OutOfMemoryError ex) {}
            if (this.pixelInts == null) {
                // Multiplying by 4L makes the product a long, so the byte size is computed without
                // int overflow and can be compared with Integer.MAX_VALUE.
                final long byteCount = pixelCount * 4L;
                try {
                    // A byte array cannot be longer than Integer.MAX_VALUE; 30000 by 30000 pixels
                    // need 3,600,000,000 bytes, so a raster that large never gets a byte array.
                    if (IndexedBitmap.allocationMode != 1 || byteCount > Integer.MAX_VALUE) {
                        throw new InsufficientMemoryException();
                    }
                    this.pixelBytes = new byte[(int) byteCount];
                }
                catch (OutOfMemoryError ex2) {}
                // Reached when no byte array was obtained; the stream then holds the same byte
                // layout.
                if (this.pixelBytes == null) {
                    this.setBuffer(StreamAllocator.allocate(byteCount));
                }
            }
        }
    }
    
    /**
     * Reads regions back out of its owner; as a nested class, it reaches the owner's private
     * storage fields directly.
     */
    private static class CachedPixelRenderer implements ImageRenderer
    {
        private final IndexedBitmap owner;
        
        public CachedPixelRenderer(final IndexedBitmap owner) {
            this.owner = owner;
        }
        
        @Override
        public boolean isDone() {
            return false;
        }
        
        @Override
        public RawDataSettings getPalette() {
            throw new NotImplementedException();
        }
        
        @Override
        public void render(final Rectangle2 rectangle, final PixelRowFilter filter) {
            final int count = rectangle.getWidth() * rectangle.getHeight();
            // When getDefaultArgb returns a positive value, it caps the pixels per call, and a
            // larger request fails before the int array below is allocated; zero or a negative
            // value means no cap.
            if (ArgbColors.getDefaultArgb() > 0 && count > ArgbColors.getDefaultArgb()) {
                throw new InsufficientMemoryException();
            }
            final int rx = rectangle.getX();
            final int ex = rectangle.getRight();
            final int ry = rectangle.getY();
            final int ey = rectangle.getBottom();
            final int rw = rectangle.getWidth();
            final int rh = rectangle.getHeight();
            // One int per pixel, packed row by row with rw values per row, which is the same order
            // decodePixels expects for its input.
            final int[] pixels = new int[count];
            // Whole-row regions are contiguous, so each form is read in one pass, mirroring the
            // write path in decodePixels.
            if (rx == 0 && ex == this.owner.width) {
                if (this.owner.pixelInts != null) {
                    System.arraycopy(this.owner.pixelInts, ry * ex, pixels, 0, ex * rh);
                }
                else if (this.owner.pixelBytes != null) {
                    final int pixelIndex = ex * rh;
                    int byteIndex = ry * ex * 4;
                    for (int i = 0; i < pixelIndex; ++i) {
                        pixels[i] = BigEndianConverter.readInt(this.owner.pixelBytes, byteIndex);
                        byteIndex += 4;
                    }
                }
                else {
                    // pixels are kept in a stream; read them in buffer-sized pieces
                    int loopLen = ex * rh * 4;
                    final byte[] data = ArrayUtils.allocateBytes(loopLen);
                    int bufferLen = data.length / 4 * 4;
                    if (bufferLen == 0) {
                        throw new InsufficientMemoryException("The buffer allocated is too small to continue partial loading.");
                    }
                    int position = ry * ex * 4;
                    int pixelIndex = 0;
                    while (loopLen > 0) {
                        final int nextBufferLen = MathUtils.minInt(loopLen, bufferLen);
                        // bufferLen only shrinks on the last piece, since loopLen drops to zero
                        // right after it, so later reads never use the shorter length.
                        bufferLen = nextBufferLen;
                        this.owner.getBuffer().seekTo(position, 0);
                        // A short read means the stream lacks the bytes for this region, so
                        // rendering stops instead of returning partly filled pixels.
                        if (this.owner.getBuffer().readSegment(data, 0, bufferLen) != bufferLen) {
                            throw new ProcessingException("Cannot read the cached color data. Cannot continue execution.");
                        }
                        position += bufferLen;
                        loopLen -= bufferLen;
                        for (int j = 0; j < bufferLen; j += 4) {
                            final int value = BigEndianConverter.readInt(data, j);
                            pixels[pixelIndex++] = value;
                        }
                    }
                }
            }
            else if (this.owner.pixelInts != null) {
                // Partial-width regions are gathered one row at a time from index (ry+k)*width+rx,
                // with rw values per row.
                int index = ry * this.owner.width + rx;
                for (int k = 0; k < rh; ++k) {
                    System.arraycopy(this.owner.pixelInts, index, pixels, k * rw, rw);
                    index += this.owner.width;
                }
            }
            else if (this.owner.pixelBytes != null) {
                int k = 0;
                for (int pixelIndex2 = 0; pixelIndex2 < rh; ++pixelIndex2) {
                    int index = ((ry + pixelIndex2) * this.owner.width + rx) * 4;
                    for (int j = 0; j < rw; ++j) {
                        pixels[k++] = BigEndianConverter.readInt(this.owner.pixelBytes, index);
                        index += 4;
                    }
                }
            }
            else {
                int loopLen = rw * 4;
                final byte[] data = ArrayUtils.allocateBytes(loopLen);
                int bufferLen = data.length / 4 * 4;
                if (bufferLen == 0) {
                    throw new InsufficientMemoryException("The buffer allocated is too small to continue partial loading.");
                }
                int pixelIndex2 = 0;
                for (int l = 0; l < rh; ++l) {
                    // Restoring the full piece size for each row matters because the last piece of
                    // the previous row may have shrunk it; without this reset, every later row
                    // would be read in those smaller pieces.
                    int nextBufferLen = bufferLen;
                    int byteIndex2 = ((ry + l) * this.owner.width + rx) * 4;
                    int n = loopLen;
                    while (n > 0) {
                        final int thisBufferLen = MathUtils.minInt(n, nextBufferLen);
                        nextBufferLen = thisBufferLen;
                        this.owner.getBuffer().seekTo(byteIndex2, 0);
                        if (this.owner.getBuffer().readSegment(data, 0, nextBufferLen) != nextBufferLen) {
                            throw new ProcessingException("Cannot read the cached color data. Cannot continue execution.");
                        }
                        byteIndex2 += nextBufferLen;
                        n -= nextBufferLen;
                        for (int m = 0; m < nextBufferLen; m += 4) {
                            final int value2 = BigEndianConverter.readInt(data, m);
                            pixels[pixelIndex2++] = value2;
                        }
                    }
                }
            }
            // Remapping happens after all reads and before the filter, so the filter sees
            // palette-mapped values whenever the owner has a palette.
            if (this.owner.getPalette5() != null) {
                this.applyPalette(pixels);
            }
            // The filter receives copies of the rectangle and its location, plus a point holding
            // the region's right and bottom edges.
            filter.filterRow(rectangle.copy(), pixels, rectangle.getLocation().copy(), new Point2(ex, ey));
        }
        
        @Override
        public void decode(final Rectangle2 rectangle, final RawDataSettings settings, final ByteRowFilter filter) {
            throw new NotImplementedException();
        }
        
        private void applyPalette(final int[] pixels) {
            final PaletteReader palette5 = this.owner.getPalette5();
            // A new CachedPalette is built on every call, and the pixels array is rewritten in
            // place, so render passes the mapped values on to the filter.
            final CachedPalette palette6 = new CachedPalette(palette5);
            for (int i = 0; i < pixels.length; ++i) {
                pixels[i] = palette5.getIndex(palette6.getValue(pixels[i]));
            }
        }
    }
}
