/*
 * Caches pixels written for a SourceProvider's current data-source rectangle, either as 32-bit
 * ints or as packed bytes of a pixel format, and tracks which parts have been written. The
 * constructor sets candidate layer rectangles from the root image's tag when the source is a
 * RasterImage with valid raster info, and otherwise from three pattern objects. getSourceBounds
 * picks the first layer lying inside the data source, and every access finds or creates a surface
 * whose bounds equal that rectangle. The externally set dirty flag blocks writes into areas that
 * already hold cached pixels.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.d.pixelcache;

import com.belvovio.signature.internal.external.engine.cad.internal.imaging.core.runtime.MathUtil;
import com.belvovio.signature.internal.external.engine.cad.internal.imaging.core.runtime.StateBase;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.d.rasterparams.RasterInfo;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.d.rasterparams.TagReader;
import com.belvovio.signature.internal.external.engine.cad.internal.imaging.framework.collections.generic.Dictionary;
import com.belvovio.signature.internal.external.engine.cad.internal.imaging.framework.collections.generic.ObjectList;
import com.belvovio.signature.internal.cad.internal.imaging.ImageData;
import com.belvovio.signature.internal.cad.internal.imaging.PixelFormat;
import com.belvovio.signature.internal.cad.internal.imaging.RasterImage;
import com.belvovio.signature.internal.cad.internal.imaging.RawDataSettings;
import com.belvovio.signature.internal.cad.internal.imaging.SourceProvider;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.NotImplementedException;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.Disposable;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.MathUtils;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.ObjectHelper;

import java.util.Arrays;
import java.util.Iterator;

public class LayerCache {
    private final SourceProvider source;
    /**
     * Surfaces are never removed; a new data-source rectangle or pixel format adds a new entry
     * beside the old ones.
     */
    private final ObjectList<Surface> surfaces;
    /**
     * Candidate rectangles in priority order, tried in turn by getSourceBounds.
     */
    private ImageData[] layers;
    /**
     * When set, writePixelsIfDirty and writeRaw skip any write whose bounds already overlap cached
     * pixels.
     */
    private boolean dirty;

    public LayerCache(SourceProvider source) {
        this.source = source;
        this.surfaces = new ObjectList<Surface>();

        boolean initialized = false;
        // Sources that do not yield a RasterImage here fall back to the pattern defaults.
        RasterImage rasterImage = MathUtil.tryCast(source, RasterImage.class);
        if (rasterImage != null) {
            initialized = this.initFromImage(rasterImage);
        }

        // Used when the tag gives no valid raster info; the three rectangles are the bounds of new
        // dot, line and solid pattern objects.
        if (!initialized) {
            this.layers = new ImageData[] {
                    (new DotPattern()).createBounds(),
                    (new LinePattern()).createBounds(),
                    (new SolidPattern()).createBounds()
            };
        }
    }

    private boolean initFromImage(RasterImage rasterImage) {
        boolean result = false;

        // Only the width and height of the decoded raster info are used; a missing or failing tag
        // leaves layers unset and returns false.
        Object tagValue = TagReader.getRootValue(rasterImage);
        RasterInfo info = TagReader.readRasterInfo(tagValue);
        if (info != null) {
            int width = info.width;
            int height = info.height;
            if (width > 0 && height > 0) {
                this.layers = new ImageData[] {
                        new ImageData(0, 0, width, height)
                };
                result = true;
            }
        }

        return result;
    }

    public boolean isDirty() {
        return this.dirty;
    }

    public void setDirty(boolean value) {
        this.dirty = value;
    }

    /**
     * Copies cached pixels from the int surface into pixelData, touching only the parts recorded
     * as written. It never creates a surface, so it does nothing when no int surface exists yet
     * for the current rectangle.
     */
    public void writePixels(ImageData bounds, int[] pixelData) {
        // The surface is chosen by the current source rectangle, not by bounds; bounds only
        // selects which pixels are copied.
        IntSurface surface = this.findIntSurface(this.getSourceBounds(), false);

        if (surface != null) {
            surface.readInto(bounds.copy(), pixelData);
        }
    }

    public void writePixelsIfDirty(ImageData bounds, int[] pixelData) {
        IntSurface surface = this.findIntSurface(this.getSourceBounds(), true);

        // The write is skipped only when the cache is dirty and some pixel in bounds is already
        // cached; when the cache is not dirty, the write always goes through.
        if (surface != null && !(surface.hasPixelsIn(bounds.copy()) && this.isDirty())) {
            surface.writeFrom(bounds.copy(), pixelData);
        }
    }

    public void writeRaw(byte[] pixelData, ImageData bounds, RawDataSettings settings) {
        // Raw surfaces are matched on pixel format as well as bounds, so one rectangle can hold a
        // separate surface per format.
        RawSurface surface = this.findRawSurface(this.getSourceBounds().copy(), settings, true);

        if (surface != null && !(surface.hasPixelsIn(bounds.copy()) && this.isDirty())) {
            // Source rows are settings.getLineSize() bytes apart, independent of the surface's own
            // stride.
            surface.writeBytes(pixelData, settings.getLineSize(), bounds);
        }
    }

    /**
     * Starts from the provider's data-source rectangle and copies into it the first layer that
     * lies wholly inside it, meaning the intersection equals the layer; if no layer fits, the
     * data-source rectangle is returned unchanged. Example: with a data source of (0,0,200,100), a
     * layer of (0,0,150,80) is chosen, while a layer of (0,0,300,80) is skipped because its
     * intersection is (0,0,200,80).
     */
    private ImageData getSourceBounds() {
        ImageData sourceBounds = this.source.getDataSource();
        for (ImageData data : this.layers) {
            if (ImageData.equals(ImageData.intersect(this.source.getDataSource(), data), data)) {
                data.copyTo(sourceBounds);
                break;
            }
        }

        return sourceBounds;
    }

    private IntSurface findIntSurface(ImageData bounds, boolean createIfNotExists) {
        IntSurface surface = null;

        // Linear scan; the first int surface with equal bounds wins.
        Iterator<Surface> iterator = this.surfaces.iterator();
        try {
            while (iterator.hasNext()) {
                Surface s = iterator.next();
                if (MathUtil.isInstance(s, IntSurface.class)) {
                    IntSurface intSurface = (IntSurface)s;
                    if (ImageData.equals(intSurface.getBounds(), bounds)) {
                        surface = intSurface;
                        break;
                    }
                }
            }
        } finally {
            // The iterator is disposed only when it implements Disposable.
            if (MathUtil.isInstance(iterator, Disposable.class)) {
                ((Disposable)iterator).dispose();
            }
        }

        // With createIfNotExists false, a missing surface yields null, which callers treat as
        // nothing to do.
        if (surface == null && createIfNotExists) {
            IntSurface newSurface = new IntSurface(bounds);
            this.surfaces.addItem(newSurface);
            surface = newSurface;
        }

        return surface;
    }

    private RawSurface findRawSurface(ImageData bounds, RawDataSettings settings, boolean createIfNotExists) {
        RawSurface surface = null;

        Iterator<Surface> iterator = this.surfaces.iterator();
        try {
            while (iterator.hasNext()) {
                Surface s = iterator.next();
                if (MathUtil.isInstance(s, RawSurface.class)) {
                    RawSurface rawSurface = (RawSurface)s;
                    if (PixelFormat.areEquivalent(rawSurface.getFormat(), settings.getPixelFormat()) &&
                            ImageData.equals(rawSurface.getBounds(), bounds)) {
                        surface = rawSurface;
                        break;
                    }
                }
            }
        } finally {
            if (MathUtil.isInstance(iterator, Disposable.class)) {
                ((Disposable)iterator).dispose();
            }
        }

        if (surface == null && createIfNotExists) {
            RawSurface newSurface = new RawSurface(bounds, settings.getPixelFormat());
            this.surfaces.addItem(newSurface);
            surface = newSurface;
        }

        return surface;
    }

    /**
     * Base class for one cached rectangle: subclasses hold the pixel storage and copy data in or
     * out, while this class clips each request to bounds and tracks written areas. dirtyBounds
     * stays empty until a single write covers the whole surface; after that it equals bounds and
     * per-row tracking stops. Until then, rows maps a row index to a record of the written parts
     * of that row.
     */
    private abstract static class Surface {
        private final ImageData bounds;
        private final Dictionary<Integer, RowState> rows;
        private ImageData dirtyBounds;

        protected Surface(ImageData bounds) {
            // The bounds are copied into a new object, so later changes to the caller's rectangle
            // do not move the surface.
            this.bounds = new ImageData();
            this.rows = new Dictionary<Integer, RowState>();
            this.dirtyBounds = ImageData.empty();
            bounds.copyTo(this.bounds);
        }

        public ImageData getBounds() {
            return this.bounds;
        }

        /**
         * True when any written pixel, from a fully written surface or from the row records, falls
         * inside bounds.
         */
        public boolean hasPixelsIn(ImageData bounds) {
            return this.collectRegions(bounds).size() > 0;
        }

        /**
         * Copies each written region clipped to targetBounds; pixels of targetPixelData that lie
         * in unwritten parts are left untouched.
         */
        public void readInto(ImageData targetBounds, int[] targetPixelData) {
            Iterator<ImageData> iterator = this.collectRegions(targetBounds).iterator();
            try {
                while (iterator.hasNext()) {
                    ImageData region = iterator.next();
                    this.readRegion(targetBounds, targetPixelData, region);
                }
            } finally {
                if (MathUtil.isInstance(iterator, Disposable.class)) {
                    ((Disposable)iterator).dispose();
                }
            }
        }

        public void writeFrom(ImageData sourceBounds, int[] sourceData) {
            // Only the overlap of the surface and the source rectangle is copied and recorded, and
            // a disjoint source is ignored.
            ImageData region = ImageData.intersect(this.bounds, sourceBounds);

            if (region.getWidth() > 0 && region.getHeight() > 0) {
                this.writeIntRegion(sourceBounds, sourceData, region);
                this.updateRows(region.copy());
            }
        }

        public void writeBytes(byte[] sourceData, int lineSize, ImageData sourceBounds) {
            ImageData region = ImageData.intersect(this.bounds, sourceBounds);

            if (region.getWidth() > 0 && region.getHeight() > 0) {
                this.writeRegion(sourceData, lineSize, sourceBounds, region);
                this.updateRows(region);
            }
        }

        protected abstract void readRegion(ImageData targetBounds, int[] targetPixelData, ImageData region);
        protected abstract void writeRegion(byte[] sourceData, int lineSize, ImageData sourceBounds, ImageData region);
        protected abstract void writeIntRegion(ImageData sourceBounds, int[] sourceData, ImageData region);

        // records which parts of each row were written; spans holds left/right pairs of written parts
        private void updateRows(ImageData region) {
            // Once the surface is marked fully written, nothing more needs recording.
            if (!ImageData.equals(this.dirtyBounds, this.bounds)) {
                // Only a single write covering exactly the whole surface marks it fully written;
                // covering it in pieces marks each row separately instead.
                if (ImageData.equals(region, this.bounds)) {
                    this.bounds.copyTo(this.dirtyBounds);
                } else {
                    boolean fullWidth = region.getLeft() == this.bounds.getLeft() && region.getRight() == this.bounds.getRight();
                    int left = region.getLeft(), right = region.getRight();

                    for (int row = region.getTop(), bottom = region.getBottom(); row < bottom; row++) {
                        // Working copy of the row's record, stored back into rows at the end of
                        // each iteration.
                        RowState previous = new RowState();

                        if (this.rows.containsKey(row)) {
                            this.rows.get_Item(row).copyTo(previous);
                        }

                        int[] newSpans;
                        // spansDirty means the whole row is written; once it is set, later partial
                        // writes to that row skip the span merge below.
                        if (fullWidth) {
                            previous.spansDirty = true;
                            previous.spans = null;
                        } else if (!previous.spansDirty) {
                            int[] spans = previous.spans;
                            if (spans == null) {
                                newSpans = new int[] { left, right };
                            } else {
                                // The span array is sorted and holds edges in pairs, with a left
                                // edge at each even index and a right edge at each odd index.
                                // Binary search finds where each new edge falls, and negative
                                // results are turned into insertion points.
                                int leftIndex = Arrays.binarySearch(spans, left);
                                int rightIndex = Arrays.binarySearch(spans, right);
                                if (leftIndex < 0) {
                                    leftIndex = ~leftIndex;
                                }

                                if (rightIndex < 0) {
                                    rightIndex = ~rightIndex;
                                }

                                // endIndex and startIndex are moved onto the span pairs touching
                                // the new edges, so overlapping or adjacent pairs merge into one.
                                int endIndex = rightIndex;
                                if (endIndex < spans.length && rightIndex % 2 == 0) {
                                    if (spans[endIndex] == right) {
                                        ++endIndex;
                                    } else if (endIndex > 0) {
                                        --endIndex;
                                    }
                                }

                                int startIndex = leftIndex;
                                if (leftIndex < spans.length && leftIndex % 2 != 0 && leftIndex > 0) {
                                    --startIndex;
                                }

                                int rightSide = right;
                                if (endIndex > 0 && endIndex < spans.length) {
                                    rightSide = MathUtils.max(spans[endIndex], rightSide);
                                }

                                int leftSide = left;
                                if (startIndex < spans.length) {
                                    leftSide = MathUtils.min(spans[startIndex], leftSide);
                                }

                                // Example: spans {10, 20} and a write from 15 to 30 give leftIndex
                                // 1 and rightIndex 2; startIndex drops to 0, leftSide becomes 10,
                                // rightSide stays 30, both lengths are 0, and the result is {10,
                                // 30}. A write from 30 to 40 instead gives indexes 2 and 2 and
                                // startLen 2, for a result of {10, 20, 30, 40}.
                                int startLen = startIndex > 0 ? startIndex : 0;
                                // Pairs lying wholly right of the new span are kept from the end
                                // of the old array. endIndex 0 means the new span lies left of
                                // every pair, so all old values are kept; for example, {10, 20}
                                // plus a write from 1 to 5 gives {1, 5, 10, 20}.
                                int endLen = endIndex == 0 ? spans.length : (endIndex < spans.length - 2 ? spans.length - endIndex - 1 : 0);
                                newSpans = new int[startLen + endLen + 2];
                                if (startLen > 0) {
                                    System.arraycopy(spans, 0, newSpans, 0, startLen);
                                }

                                if (endLen > 0) {
                                    System.arraycopy(spans, spans.length - endLen, newSpans, newSpans.length - endLen, endLen);
                                }

                                newSpans[startLen] = leftSide;
                                newSpans[startLen + 1] = rightSide;
                                // A single span reaching from the surface's left edge to its right
                                // edge is stored as a complete row instead.
                                if (newSpans.length == 2 && newSpans[0] == this.bounds.getLeft() && newSpans[1] == this.bounds.getRight()) {
                                    newSpans = null;
                                    previous.spansDirty = true;
                                }
                            }

                            previous.spans = newSpans;
                        }

                        this.rows.set_Item(row, previous.snapshot());
                    }
                }
            }
        }

        /**
         * Builds the list of written rectangles inside bounds. A fully written surface returns the
         * whole overlap; otherwise each recorded row adds one strip, either the overlap's full
         * width for a complete row or each of its spans clipped to bounds. Rows without a record
         * add nothing, so a surface with nothing written returns an empty list.
         */
        private ObjectList<ImageData> collectRegions(ImageData bounds) {
            ObjectList<ImageData> regions = new ObjectList<ImageData>();
            ImageData b = ImageData.intersect(bounds, this.bounds);
            if (b.getWidth() > 0 && b.getHeight() > 0) {
                if (ImageData.equals(this.dirtyBounds, this.bounds)) {
                    regions.addItem(b.copy());
                } else {
                    int left = b.getLeft(), right = b.getRight();
                    int top = b.getTop(), bottom = b.getBottom();
                    int defaultWidth = right - left;

                    for (int row = top; row < bottom; row++) {
                        if (this.rows.containsKey(row)) {
                            RowState state = this.rows.get_Item(row).snapshot();

                            if (state.spansDirty) {
                                ImageData region = ImageData.intersect(new ImageData(left, row, defaultWidth, 1), bounds);
                                if (region.getWidth() > 0 && region.getHeight() > 0) {
                                    regions.addItem(region.copy());
                                }
                            } else {
                                int[] spans = state.spans;

                                // Each pair spans[2i], spans[2i+1] holds a left and a right edge,
                                // which fromCorners turns into a one-row rectangle.
                                for (int i = 0; i < spans.length / 2; ++i) {
                                    ImageData region = ImageData.intersect(ImageData.fromCorners(spans[i * 2], row, spans[i * 2 + 1], row + 1), bounds);
                                    if (region.getWidth() > 0 && region.getHeight() > 0) {
                                        regions.addItem(region.copy());
                                    }
                                }
                            }
                        }
                    }
                }
            }

            return regions;
        }

        /**
         * Record for one row: spansDirty set means the row is wholly written; otherwise spans
         * holds sorted left/right edge pairs. updateRows always stores one or the other, and
         * collectRegions relies on this when it reads spans.length.
         */
        private static class RowState extends StateBase {
            public boolean spansDirty;
            public int[] spans;

            public RowState() { }

            /**
             * Copies the spans reference, not the array contents; updateRows builds a new array
             * rather than editing an existing one.
             */
            public void copyTo(RowState tg) {
                tg.spansDirty = this.spansDirty;
                tg.spans = this.spans;
            }

            private boolean sameSpansAs(RowState other) {
                return other.spansDirty == this.spansDirty &&
                        ObjectHelper.arraysEqual(other.spans, this.spans);
            }

            public RowState snapshot() {
                RowState snapshot = new RowState();
                this.copyTo(snapshot);
                return snapshot;
            }

            /**
             * Falls back to a field copy if the superclass refuses to clone.
             */
            @Override
            public Object clone() {
                try {
                    return (RowState)super.clone();
                } catch (CloneNotSupportedException ex) {
                    return this.snapshot();
                }
            }

            @Override
            public boolean equals(Object obj) {
                if (ObjectHelper.referenceEquals(null, obj)) {
                    return false;
                } else if (ObjectHelper.referenceEquals(this, obj)) {
                    return true;
                }

                return obj instanceof RowState && this.sameSpansAs((RowState)obj);
            }

            @Override
            public int hashCode() {
                return super.hashCode();
            }

            /**
             * Both this override and CloneTo below delegate to the field copy done by snapshot and
             * copyTo.
             */
            @Override
            public Object Clone() {
                return this.snapshot();
            }

            @Override
            public void CloneTo(Object obj) {
                this.copyTo((RowState)obj);
            }
        }
    }

    /**
     * Stores pixels as row-major ints, width times height, at index (y - top) * width + (x -
     * left). It can be filled only from int data and read back as ints; byte writes throw.
     */
    private static class IntSurface extends Surface {
        private final int[] pixels;

        public IntSurface(ImageData bounds) {
            super(bounds);
            this.pixels = new int[bounds.getWidth() * bounds.getHeight()];
        }

        /**
         * Copies the rectangle region row by row between two row-major int buffers, each addressed
         * relative to its own bounds, and the region must lie inside both. Example: with source
         * bounds at (0,0) and 100 pixels wide, a region at left 10, top 5 starts at source index 5
         * * 100 + 10 = 510 and advances 100 per row.
         */
        private static void copyPixels(int[] pixelSource, ImageData pixelSourceBounds, int[] pixelTarget, ImageData pixelTargetBounds, ImageData region) {
            int pixelSourceStride = pixelSourceBounds.getWidth();
            int pixelTargetStride = pixelTargetBounds.getWidth();
            int pixelCopyLength = region.getWidth();
            int top = region.getTop();
            int sourceOffset = (top - pixelSourceBounds.getTop()) * pixelSourceBounds.getWidth() + region.getLeft() - pixelSourceBounds.getLeft();
            int targetOffset = (top - pixelTargetBounds.getTop()) * pixelTargetBounds.getWidth() + region.getLeft() - pixelTargetBounds.getLeft();

            if (pixelCopyLength > 0) {
                for (int row = top, bottom = region.getBottom(); row < bottom; ++row) {
                    System.arraycopy(pixelSource, sourceOffset, pixelTarget, targetOffset, pixelCopyLength);
                    sourceOffset += pixelSourceStride;
                    targetOffset += pixelTargetStride;
                }
            }
        }

        @Override
        protected void readRegion(ImageData targetBounds, int[] targetPixelData, ImageData region) {
            copyPixels(this.pixels, this.getBounds(), targetPixelData, targetBounds, region);
        }

        @Override
        protected void writeRegion(byte[] sourceData, int lineSize, ImageData sourceBounds, ImageData region) {
            // LayerCache sends byte data only to raw surfaces, so this path is not reached through
            // its public methods.
            throw new NotImplementedException();
        }

        @Override
        protected void writeIntRegion(ImageData sourceBounds, int[] sourceData, ImageData region) {
            copyPixels(sourceData, sourceBounds, this.pixels, this.getBounds(), region);
        }
    }

    /**
     * Stores pixels packed at the format's bits per pixel, with each row padded to whole bytes. It
     * accepts only byte writes; reading back as ints throws.
     */
    private static class RawSurface extends Surface {
        private final byte[] bytes;
        private final PixelFormat format;
        private final int stride;

        public RawSurface(ImageData bounds, PixelFormat format) {
            super(bounds);
            this.format = format;
            // Row length in bytes is rounded up; for example, 1 bit per pixel and width 10 give
            // (10 + 7) / 8 = 2 bytes.
            int s = (format.getBitsPerPixel() * bounds.getWidth() + 7) / 8;
            this.stride = s;
            this.bytes = new byte[bounds.getHeight() * s];
        }

        // copies packed pixel bits row by row, keeping the bits outside the region in the buffer
        private static void copyBits(byte[] buffer, int bufferStride, ImageData bufferBounds, byte[] pixels, int pixelsStride, ImageData pixelsBounds, ImageData region, PixelFormat format) {
            // Bytes pass through MathUtil.readBits before they are merged. Output bytes are taken
            // from bits 24 to 31 of dataBuffer, source bytes are shifted in below the pending
            // bits, and currentMask counts the pending bits.
            int bitsPerSample = format.getBitsPerPixel();
            // The source bit offset uses the region's absolute left edge, while both byte offsets
            // are taken relative to each buffer's own bounds.
            int srcBitOffset = region.getLeft() * bitsPerSample;
            int srcBitWidth = region.getWidth() * bitsPerSample;
            int destBitOffset = (region.getLeft() - bufferBounds.getLeft()) * bitsPerSample / 8;
            int destOffset = (region.getTop() - bufferBounds.getTop()) * bufferStride + destBitOffset;
            int sourceBitOffset = (region.getLeft() - pixelsBounds.getLeft()) * bitsPerSample / 8;
            int sourceOffset = (region.getTop() - pixelsBounds.getTop()) * pixelsStride + sourceBitOffset;

            for (int top = region.getTop(), bottom = region.getBottom(); top < bottom; ++top) {
                int currentBitsLeft = srcBitWidth;
                int startBit = srcBitOffset % 8;
                int startOffset = sourceOffset;
                int destinationStartOffset = destOffset;
                int currentMask = 0;
                long dataBuffer = 0L;
                // When the region starts mid-byte, the first output byte keeps the top startBit
                // bits of the destination value and takes the rest from the first source value.
                // For example, startBit 3 gives originalLeftMask 0x1F, so 3 bits are kept and 5
                // are taken, and those 5 bits are subtracted from the row's remaining width.
                if (startBit != 0) {
                    int originalLeftMask = (1 << 8 - startBit) - 1;
                    int leftMask = ~originalLeftMask;
                    int originalData = MathUtil.readBits(buffer[destOffset], 6);
                    int newData = MathUtil.readBits(pixels[sourceOffset++], 6);
                    dataBuffer = (long)(originalData & leftMask | newData & originalLeftMask) << 24;
                    currentMask = 8;
                    currentBitsLeft -= 8 - startBit;
                }

                while (currentBitsLeft > 0) {
                    // Each source byte is placed just below the pending bits; with currentMask 8
                    // it lands at bits 16 to 23.
                    dataBuffer |= (long)(MathUtil.readBits(pixels[sourceOffset++], 6) << 24 - currentMask);
                    currentBitsLeft -= 8;
                    currentMask += 8;
                    // Past the row's last pixel, the surplus bits of the final source byte are not
                    // counted as pending.
                    if (currentBitsLeft < 0) {
                        currentMask += currentBitsLeft;
                    }

                    // Whole bytes are flushed once more than 24 bits are pending or the row is
                    // finished; any fewer than 8 leftover bits stay in dataBuffer.
                    if (currentMask > 24 || currentBitsLeft <= 0) {
                        for (; currentMask >= 8; currentMask -= 8) {
                            buffer[destOffset++] = (byte)(dataBuffer >> 24);
                            dataBuffer <<= 8;
                        }
                    }
                }

                // Leftover bits go into the top of the last destination byte, and its low 8 -
                // currentMask bits are kept; for example, 3 leftover bits keep mask 0x1F of the
                // original byte.
                if (currentMask > 0) {
                    int mask = (1 << 8 - currentMask) - 1;
                    int leftMask = ~mask;
                    int originalData = MathUtil.readBits(buffer[destOffset], 6);
                    buffer[destOffset] = (byte)(dataBuffer >> 24 & (long)leftMask | MathUtil.packBits((byte)(originalData & mask), 6));
                }

                // Both offsets restart from the row start plus a stride, because the loop above
                // moved them by the number of bytes consumed.
                destOffset = destinationStartOffset + bufferStride;
                sourceOffset = startOffset + pixelsStride;
            }
        }

        public PixelFormat getFormat() {
            return this.format;
        }

        @Override
        protected void readRegion(ImageData targetBounds, int[] targetPixelData, ImageData region) {
            throw new NotImplementedException();
        }

        @Override
        protected void writeRegion(byte[] sourceData, int lineSize, ImageData sourceBounds, ImageData region) {
            copyBits(this.bytes, this.stride, this.getBounds().copy(), sourceData, lineSize, sourceBounds.copy(), region.copy(), this.format);
        }

        @Override
        protected void writeIntRegion(ImageData sourceBounds, int[] sourceData, ImageData region) {
            throw new NotImplementedException();
        }
    }
}
