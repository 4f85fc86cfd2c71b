/*
 * Reads and writes rectangles of 32-bit ARGB pixels in one of three storages supplied by its
 * owner, checked in order: an int array, a byte array holding four bytes per pixel written through
 * BigEndianConverter, or an OffsetStream laid out the same way. Every layout is row-major with
 * totalWidth pixels per row; areas covering whole rows take one contiguous copy, and others are
 * copied row by row. loadTiles cuts large areas into strips, and loadRegion reads each one, maps
 * colors to the palette and hands them to the Composer, while saveRegion writes caller pixels
 * back. Faults are CacheFault objects that either throw at once (readOnly) or are returned for the
 * caller to raise.
 */
package com.belvovio.signature.internal.c.a.i.internal.cache;

import com.belvovio.signature.internal.drawing.ColorPalette;
import com.belvovio.signature.internal.drawing.Composer;
import com.belvovio.signature.internal.drawing.ImageDataSource;
import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.drawing.PixelWriter;
import com.belvovio.signature.internal.drawing.Point2;
import com.belvovio.signature.internal.drawing.RasterImage;
import com.belvovio.signature.internal.drawing.RawDataSettings;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreIoException;
import com.belvovio.signature.internal.core.graphics.imaging.internal.Exceptions.CacheException;
import com.belvovio.signature.internal.core.graphics.imaging.internal.Exceptions.NotSupportedException;
import com.belvovio.signature.internal.c.a.i.internal.bytes.ArrayAllocator;
import com.belvovio.signature.internal.c.a.i.internal.bytes.BigEndianConverter;
import com.belvovio.signature.internal.c.a.i.internal.bytes.CachedPalette;
import com.belvovio.signature.internal.environment.Disposable;
import com.belvovio.signature.internal.environment.MathUtils;
import com.belvovio.signature.internal.core.graphics.imaging.internal.types.TypeHelper;
import com.belvovio.signature.internal.core.graphics.imaging.system.collections.Generic.ObjectList;

import java.util.Iterator;

public final class PixelStreamCache {
    private final OffsetStream stream;
    private final int[] pixels;
    private final byte[] bytes;
    private final int rowStride;
    /**
     * Only used to make each CacheFault throw when it is created; it does not block saveRegion.
     */
    private final boolean readOnly;
    private final int totalWidth;
    private final ColorPalette palette;

    public PixelStreamCache(boolean readOnly, int totalWidth, int rowStride, byte[] bytes, int[] pixels, OffsetStream stream, ColorPalette palette) {
        this.readOnly = readOnly;
        // Callers in this document pass the image height here, and it is used only for the bounds
        // check in saveRegion.
        this.rowStride = rowStride;
        this.totalWidth = totalWidth;
        this.bytes = bytes;
        this.pixels = pixels;
        this.stream = stream;
        this.palette = palette;
    }

    /**
     * The view routes renderToStream through loadTiles and raises any returned fault.
     */
    public ImageDataSource newView() {
        return new PixelStreamCache.CacheView(this);
    }

    /**
     * Strips keep each loadRegion allocation, an int array of width times height, within int
     * range.
     */
    public CacheFault loadTiles(Rectangle2 area, Composer composer) {
        CacheFault fault = null;
        int initialParts = 4;
        boolean split = false;
        int pixelCount = area.getWidth() * area.getHeight();
        long byteCount = (long) area.getWidth() * area.getHeight() * 4L;
        // The loop doubles before it divides, so the first split already uses up to eight strips.
        int parts = MathUtils.min(initialParts, area.getHeight());
        int areaHeight = area.getHeight();
        int areaWidth = area.getWidth();
        int partHeight = areaHeight;
        ObjectList tiles = new ObjectList<>();

        // split the area into more horizontal strips until one strip fits into an int-indexed buffer
        while (pixelCount < 0 || byteCount > 2147483647L) {
            split = true;
            parts = MathUtils.min(parts * 2, areaHeight);
            partHeight = areaHeight / parts;
            pixelCount = areaWidth * partHeight;
            byteCount = (long) areaWidth * partHeight * 4L;
        }

        Iterator iterator;
        if (split) {
            for (int part = 0; part < parts; ++part) {
                tiles.addItem((new Rectangle2(area.getX(), area.getY() + part * partHeight, areaWidth, partHeight)).copy());
            }

            // Rows left over by the integer division become one extra strip; a height of 40003 in
            // 8 parts gives strips of 5000 rows and a last one of 3.
            int restHeight = areaHeight - partHeight * parts;
            if (restHeight > 0) {
                tiles.addItem((new Rectangle2(area.getX(), area.getY() + partHeight * parts, areaWidth, restHeight)).copy());
            }
        } else {
            tiles.addItem(area.copy());
        }

        iterator = tiles.getIterator();

        try {
            while (true) {
                if (!iterator.hasNext()) {
                    return fault;
                }

                Rectangle2 tile = (Rectangle2) iterator.next();
                // Tiles load top to bottom, and the first fault stops the rest and is returned.
                fault = this.loadRegion(tile.copy(), composer);
                if (fault != null) {
                    return fault;
                }
            }
        } finally {
            // The iterator is disposed if it is Disposable, whether the loop returned normally or
            // threw.
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }

        }
    }

    public CacheFault saveRegion(Rectangle2 area, int[] argb) {
        CacheFault fault = null;
        // The rows and columns written come from RasterImage.checkPixelsRect, checked against
        // totalWidth and rowStride, rather than from the area directly.
        Rectangle2 bounds = RasterImage.checkPixelsRect(area, argb, this.totalWidth, this.rowStride);
        int left = bounds.getLeft();
        int right = bounds.getRight();
        int top = bounds.getTop();
        int width = bounds.getWidth();
        int height = bounds.getHeight();
        int count = 0;
        int offset = 0;
        // Starting at column 0 and ending at totalWidth means the region is whole rows, stored
        // contiguously from pixel top * totalWidth.
        if (left == 0 && right == this.totalWidth) {
            if (this.pixels != null) {
                // One copy of right * height ints is enough, since right equals totalWidth on this
                // path.
                System.arraycopy(argb, 0, this.pixels, top * right, right * height);
            } else if (this.bytes != null) {
                count = right * height;
                offset = top * right * 4;

                for (int index = 0; index < count; ++index) {
                    BigEndianConverter.writeInt(argb[index], this.bytes, offset);
                    offset += 4;
                }
            } else {
                count = right * height * 4;
                byte[] buffer = ArrayAllocator.allocateBytes(count);
                // Rounding down to a multiple of 4 keeps each write to whole pixels; for example,
                // a 10-byte buffer gives chunks of 8 bytes, two pixels each. A buffer under 4
                // bytes yields a type 0 fault instead.
                int chunkSize = buffer.length / 4 * 4;
                if (chunkSize == 0) {
                    fault = new CacheFault("The buffer allocated is too small to continue partial saving.", 0, this.readOnly);
                } else {
                    // Stream offsets are long because top * width * 4 may pass int range.
                    long position = (long) top * right * 4L;
                    int sourceIndex = 0;

                    while (count > 0) {
                        int length = MathUtils.min(chunkSize, count);

                        for (int byteIndex = 0; byteIndex < length; byteIndex += 4) {
                            BigEndianConverter.writeInt(argb[sourceIndex++], buffer, byteIndex);
                        }

                        // Seeking before every chunk places each write at the locally tracked
                        // position, wherever the stream was left.
                        this.stream.seek(position, 0);
                        this.stream.write(buffer, 0, length);
                        count -= length;
                        position += length;
                    }
                }
            }
        } else if (this.pixels != null) {
            // Source rows are packed width apart while target rows sit totalWidth apart, so the
            // two indices advance separately.
            offset = top * this.totalWidth + left;

            for (int row = 0; row < height; ++row) {
                System.arraycopy(argb, row * width, this.pixels, offset, width);
                offset += this.totalWidth;
            }
        } else if (this.bytes != null) {
            int sourceIndex = 0;

            for (int row = 0; row < height; ++row) {
                offset = ((top + row) * this.totalWidth + left) * 4;

                for (int column = 0; column < width; ++column) {
                    BigEndianConverter.writeInt(argb[sourceIndex++], this.bytes, offset);
                    offset += 4;
                }
            }
        } else {
            // Only one row's worth of buffer is requested, so each row is written in one or more
            // chunks starting at its own offset.
            int rowBytes = width * 4;
            byte[] buffer = ArrayAllocator.allocateBytes(rowBytes);
            int chunkSize = buffer.length / 4 * 4;
            if (chunkSize == 0) {
                fault = new CacheFault("The buffer allocated is too small to continue partial saving.", 0, this.readOnly);
            } else {
                int sourceIndex = 0;

                for (int row = 0; row < height; ++row) {
                    // Example: row 2 of a region at top 5 and left 10 in a 100-wide image starts
                    // at byte (7 * 100 + 10) * 4 = 2840.
                    long position = ((long) (top + row) * this.totalWidth + left) * 4L;
                    int remaining = rowBytes;

                    while (remaining > 0) {
                        int length = MathUtils.min(remaining, chunkSize);

                        for (int byteIndex = 0; byteIndex < length; byteIndex += 4) {
                            BigEndianConverter.writeInt(argb[sourceIndex++], buffer, byteIndex);
                        }

                        this.stream.seek(position, 0);
                        this.stream.write(buffer, 0, length);
                        remaining -= length;
                        position += length;
                    }
                }
            }
        }

        return fault;
    }

    /**
     * CachedPalette finds the nearest index and the palette supplies its color; the array is
     * changed in place.
     */
    private static void applyPalette(int[] argb, ColorPalette palette) {
        CachedPalette lookup = new CachedPalette(palette);

        for (int index = 0; index < argb.length; ++index) {
            argb[index] = palette.getArgb32Color(lookup.getNearestColorIndex(argb[index]));
        }

    }

    private CacheFault loadRegion(Rectangle2 area, Composer composer) {
        CacheFault fault = null;
        int pixelCount = area.getWidth() * area.getHeight();
        int left = area.getLeft();
        int right = area.getRight();
        int top = area.getTop();
        int bottom = area.getBottom();
        int height = area.getHeight();
        int width = area.getWidth();
        // Sized by the int product of width and height, which loadTiles keeps in range.
        int[] argb = new int[pixelCount];
        int count = 0;
        int offset = 0;
        if (left == 0 && right == this.totalWidth) {
            if (this.pixels != null) {
                // Mirror of the whole-row save: one copy out of the int array, starting at pixel
                // top * right.
                System.arraycopy(this.pixels, top * right, argb, 0, right * height);
            } else if (this.bytes != null) {
                count = right * height;
                offset = top * right * 4;

                for (int index = 0; index < count; ++index) {
                    int color = BigEndianConverter.readInt(this.bytes, offset);
                    argb[index] = color;
                    offset += 4;
                }
            } else {
                count = right * height * 4;
                byte[] buffer = ArrayAllocator.allocateBytes(count);
                int chunkSize = buffer.length / 4 * 4;
                if (chunkSize == 0) {
                    fault = new CacheFault("The buffer allocated is too small to continue partial loading.", 0, this.readOnly);
                } else {
                    long position = (long) top * right * 4L;
                    int targetIndex = 0;

                    while (count > 0) {
                        int length = MathUtils.min(count, chunkSize);
                        this.stream.seek(position, 0);
                        // A short read ends this region with a type 1 fault, which raise turns
                        // into a CoreIoException.
                        if (this.stream.read(buffer, 0, length) != length) {
                            fault = new CacheFault("Cannot read the cached color data. Cannot continue execution.", 1, this.readOnly);
                            break;
                        }

                        position += length;

                        for (int byteIndex = 0; byteIndex < length; byteIndex += 4) {
                            int color = BigEndianConverter.readInt(buffer, byteIndex);
                            argb[targetIndex++] = color;
                        }

                        count -= length;
                    }
                }
            }
        } else if (this.pixels != null) {
            // Reads step totalWidth apart in the cache and width apart in argb, matching the
            // layout saveRegion writes.
            offset = top * this.totalWidth + left;

            for (int row = 0; row < height; ++row) {
                System.arraycopy(this.pixels, offset, argb, row * width, width);
                offset += this.totalWidth;
            }
        } else if (this.bytes != null) {
            int targetIndex = 0;

            for (int row = 0; row < height; ++row) {
                offset = ((top + row) * this.totalWidth + left) * 4;

                for (int column = 0; column < width; ++column) {
                    int color = BigEndianConverter.readInt(this.bytes, offset);
                    argb[targetIndex++] = color;
                    offset += 4;
                }
            }
        } else {
            int rowBytes = width * 4;
            byte[] buffer = ArrayAllocator.allocateBytes(rowBytes);
            int chunkSize = buffer.length / 4 * 4;
            if (chunkSize == 0) {
                fault = new CacheFault("The buffer allocated is too small to continue partial loading.", 0, this.readOnly);
            } else {
                int targetIndex = 0;

                for (int row = 0; row < height; ++row) {
                    int chunk = chunkSize;
                    long position = ((long) (top + row) * this.totalWidth + left) * 4L;
                    int remaining = rowBytes;

                    while (remaining > 0) {
                        int length = MathUtils.min(remaining, chunk);
                        chunk = length;
                        this.stream.seek(position, 0);
                        if (this.stream.read(buffer, 0, length) != length) {
                            fault = new CacheFault("Cannot read the cached color data. Cannot continue execution.", 1, this.readOnly);
                            break;
                        }

                        position += length;

                        for (int byteIndex = 0; byteIndex < length; byteIndex += 4) {
                            int color = BigEndianConverter.readInt(buffer, byteIndex);
                            argb[targetIndex++] = color;
                        }

                        remaining -= length;
                    }
                }
            }
        }

        // Pixels reach the composer only when every read succeeded, after palette mapping; the
        // last argument is the area's right and bottom edges.
        if (fault == null) {
            if (this.palette != null) {
                applyPalette(argb, this.palette);
            }

            composer.compose(area.copy(), argb, area.getLocation().copy(), new Point2(right, bottom));
        }

        return fault;
    }

    /**
     * Adapts the cache to ImageDataSource for painters such as ShapeWriter; renderToStream is its
     * only operation that does not throw NotSupportedException.
     */
    private static class CacheView implements ImageDataSource {
        private final PixelStreamCache owner;

        public CacheView(PixelStreamCache owner) {
            this.owner = owner;
        }

        @Override
        public boolean isRawDataAvailable() {
            throw new NotSupportedException();
        }

        @Override
        public RawDataSettings createRawDataSettings() {
            throw new NotSupportedException();
        }

        @Override
        public void renderToStream(Rectangle2 area, Composer composer) {
            PixelStreamCache.CacheFault fault = this.owner.loadTiles(area.copy(), composer);
            if (fault != null) {
                fault.raise();
            }

        }

        @Override
        public void renderToWriter(Rectangle2 area, RawDataSettings settings, PixelWriter writer) {
            throw new NotSupportedException();
        }
    }

    public static class CacheFault {
        private final String message;
        private final int errorType;

        /**
         * With raiseNow true the constructor throws, so readOnly callers never receive a fault
         * object.
         */
        public CacheFault(String message, int errorType, boolean raiseNow) {
            this.message = message;
            this.errorType = errorType;
            if (raiseNow) {
                this.raise();
            }

        }

        public void raise() {
            // Type 1 is used for failed stream reads; any other type, such as 0 for undersized
            // buffers, becomes a CacheException.
            if (this.errorType == 1) {
                throw new CoreIoException(this.message);
            }
            throw new CacheException(this.message);
        }
    }
}
