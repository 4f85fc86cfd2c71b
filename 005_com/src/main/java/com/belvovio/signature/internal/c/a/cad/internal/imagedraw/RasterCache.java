/*
 * Keeps off-screen copies of pixels drawn for an image, one buffer per area and data kind, and
 * records for each row which columns have been written. drawPixelsMasked and drawBytes pass
 * incoming int pixels or bit-packed bytes to a buffer found or created for the resolved area. With
 * clipping on, they drop any request whose rectangle touches columns written earlier. drawPixels
 * only reads back: it fills the caller's array from the written spans of an existing int buffer
 * and creates nothing. resolveBounds picks the area from the image rectangle and the regions
 * chosen in the constructor.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imagedraw;

import com.belvovio.signature.internal.cad.B;
import com.belvovio.signature.internal.cad.F;
import com.belvovio.signature.internal.cad.G;
import com.belvovio.signature.internal.c.a.cad.e.b.a.i;
import com.belvovio.signature.internal.c.a.cad.internal.a.P;
import com.belvovio.signature.internal.c.a.cad.internal.a.y;
import com.belvovio.signature.internal.shaded.lib.cad.internal.exceptions.n;
import com.belvovio.signature.internal.cad.p;
import com.belvovio.signature.internal.cad.u;

import java.util.Arrays;
import java.util.Iterator;

public class RasterCache {

    /**
     * Base for both buffer kinds: holds the buffer rectangle, the per-row record of written
     * columns and the clip marker. It routes reads and writes through the abstract copy hooks,
     * limiting writes to the bounds and recording them afterwards.
     */
    private static abstract class PixelBuffer {

        /**
         * Written parts of one row: either the whole row, or sorted left/right pairs.
         */
        private static class RowSpans extends com.belvovio.signature.internal.c.a.cad.internal.ba.d {
            /**
             * When set, the whole row counts as written and spans is left null.
             */
            public boolean full;
            /**
             * Flat array of left/right pairs kept in ascending order so Arrays.binarySearch can
             * locate edges in it.
             */
            public int[] spans;

            public RowSpans() {
            }

            /**
             * Shares the spans array rather than duplicating it; updateRowSpans only ever assigns
             * new arrays and never writes into an existing one.
             */
            public void copyTo(RowSpans target) {
                target.full = full;
                target.spans = spans;
            }

            public RowSpans copy() {
                RowSpans copy = new RowSpans();
                copyTo(copy);
                return copy;
            }

            @Override
            public Object clone() {
                return copy();
            }

            private boolean equalsSpans(RowSpans target) {
                return target.full == full
                        && com.belvovio.signature.internal.c.a.cad.internal.a.i.a(target.spans, spans);
            }

            @Override
            public int hashCode() {
                return super.hashCode();
            }

            @Override
            public boolean equals(Object target) {
                if (com.belvovio.signature.internal.c.a.cad.internal.a.i.b(null, target))
                    return false;

                if (com.belvovio.signature.internal.c.a.cad.internal.a.i.b(this, target))
                    return true;

                if (!(target instanceof RowSpans))
                    return false;

                // Equality compares the full flag and the span contents through i.a.
                return equalsSpans((RowSpans) target);
            }

            /**
             * Clone and CloneTo override members of the base type d and route to copy and copyTo.
             */
            @Override
            public Object Clone() {
                return copy();
            }

            @Override
            public void CloneTo(Object target) {
                copyTo((RowSpans) target);
            }
        }

        /**
         * Fixed at construction; span coordinates and row keys are absolute, not relative to this
         * rectangle.
         */
        private final G bounds = new G();
        /**
         * Keyed by absolute row; a missing key means nothing recorded for that row.
         */
        private final com.belvovio.signature.internal.c.a.cad.e.b.a.a<Integer, RowSpans> rowSpans = new com.belvovio.signature.internal.c.a.cad.e.b.a.a<>();
        /**
         * Starts as G.dTp(); updateRowSpans fills it from the bounds after a write that G.b
         * matches to the bounds, and collectSpans then reports the whole buffer as written without
         * looking at rows.
         */
        private G clip = G.dTp();

        protected PixelBuffer(G bounds) {
            bounds.e(this.bounds);
        }

        public G getBounds() {
            return this.bounds;
        }

        /**
         * The masked draw calls use this to skip requests over written columns.
         */
        public boolean hasSpansIn(G rect) {
            return collectSpans(rect.dTr()).size() > 0;
        }

        public void drawSpans(G rect, int[] pixels) {
            // Each written span inside rect goes to blendInts with rect as the source bounds, so
            // only written columns reach the caller's array; with no spans, pixels stays
            // untouched.
            i<G> list = collectSpans(rect.dTr());
            Iterator<G> it = list.enY();
            try {
                while (it.hasNext()) {
                    G span = it.next();
                    blendInts(rect.dTr(), pixels, span.dTr());
                }
            } finally {
                // The iterator is disposed in finally when it is a y, even if blending throws.
                if (com.belvovio.signature.internal.c.a.cad.internal.ba.a.b(it, y.class))
                    ((y) it).dispose();
            }
        }

        public void drawSpansClipped(G rect, int[] pixels) {
            // rect is combined with the buffer bounds through G.a; a result with zero width or
            // height does nothing and records nothing.
            G clipRect = G.a(bounds.dTr(), rect.dTr()).dTr();
            if (clipRect.getWidth() > 0 && clipRect.getHeight() > 0) {
                // Pixels move first and the row record follows, so collectSpans never lists a span
                // whose pixels were not yet stored.
                readInts(rect.dTr(), pixels, clipRect.dTr());
                updateRowSpans(clipRect.dTr());
            }
        }

        public void blendBytesIn(byte[] buffer, int rawDataLineSize, G bounds) {
            // Same order as drawSpansClipped; bounds is the rectangle that buffer and
            // rawDataLineSize describe.
            G clipRect = G.a(this.bounds.dTr(), bounds.dTr()).dTr();
            if (clipRect.getWidth() > 0 && clipRect.getHeight() > 0) {
                blendBytes(buffer, rawDataLineSize, bounds.dTr(), clipRect.dTr());
                updateRowSpans(clipRect.dTr());
            }
        }

        /**
         * Each subclass implements only the hooks for its own data kind and throws n from the
         * others; RasterCache sends int calls only to RowBuffer and byte calls only to
         * BytePixelBuffer.
         */
        protected abstract void blendInts(G srcBounds, int[] pixels, G clipRect);

        protected abstract void blendBytes(byte[] buffer, int rawDataLineSize, G srcBounds, G clipRect);

        protected abstract void readInts(G rect, int[] pixels, G clipRect);

        // Merges rect into the per-row record of written parts.
        private void updateRowSpans(G rect) {
            // Rows are tracked only while G.c holds for clip and bounds; a write G.b matches to
            // the whole bounds fills clip instead of recording rows.
            if (G.c(clip, bounds)) {
                if (G.b(rect, bounds)) {
                    bounds.e(clip);
                } else {
                    // A write from the buffer's left edge to its right edge marks each row whole
                    // without merging.
                    boolean full = rect.getLeft() == bounds.getLeft() && rect.getRight() == bounds.getRight();
                    int left = rect.getLeft();
                    int right = rect.getRight();
                    for (int y = rect.getTop(); y < rect.getBottom(); y++) {
                        // The stored entry is copied into a fresh object and stored back as
                        // another copy, so map entries are never changed in place.
                        RowSpans rowSpans = new RowSpans();
                        if (this.rowSpans.containsKey(y))
                            this.rowSpans.get_Item(y).copyTo(rowSpans);
                        if (full) {
                            rowSpans.full = true;
                            rowSpans.spans = null;
                        } else if (!rowSpans.full) {
                            int[] spans = rowSpans.spans;
                            if (spans == null) {
                                rowSpans.spans = new int[]{left, right};
                            } else {
                                // A miss becomes its insertion point, so an even index falls
                                // outside every pair and an odd one inside a pair.
                                int lR = Arrays.binarySearch(spans, left);
                                int rR = Arrays.binarySearch(spans, right);
                                if (lR < 0)
                                    lR = ~lR;
                                if (rR < 0)
                                    rR = ~rR;
                                int from = rR;
                                // from picks the pair edge bounding the right side: a hit on a
                                // left edge equal to right steps onto that pair's right value, and
                                // any other even index steps back to the previous pair's right.
                                if (from < spans.length && from % 2 == 0) {
                                    if (spans[from] == right)
                                        from++;
                                    else if (from > 0)
                                        from--;
                                }
                                int to = lR;
                                // An index inside a pair moves back to that pair's left edge, so
                                // the merged span can start there.
                                if (to < spans.length && to % 2 != 0 && to > 0)
                                    to--;
                                int newRight = rect.getRight();
                                if (from > 0 && from < spans.length)
                                    newRight = com.belvovio.signature.internal.c.a.cad.internal.a.G.b(spans[from], newRight);
                                int newLeft = rect.getLeft();
                                if (to < spans.length)
                                    newLeft = com.belvovio.signature.internal.c.a.cad.internal.a.G.d(spans[to], newLeft);
                                // lC counts old entries kept before the merged pair and rC those
                                // kept after it; from 0 keeps every old entry after it.
                                int lC = 0;
                                if (to > 0)
                                    lC = to;
                                int rC = 0;
                                if (from == 0)
                                    rC = spans.length;
                                else if (from < spans.length - 2)
                                    rC = spans.length - from - 1;
                                // Example: spans [2,5,10,15] with new 4..8: lR 1, rR 2; from
                                // becomes 1 since spans[2] is 10, to becomes 0; lC 0, rC 4-1-1 =
                                // 2; four entries: the pair from G.d(2,4) and G.b(5,8), then 10
                                // and 15 placed at the end through P.a.
                                int[] newSpans = new int[lC + rC + 2];
                                if (lC > 0)
                                    P.a(P.cP(spans), 0, P.cP(newSpans), 0, lC);
                                if (rC > 0)
                                    P.a(P.cP(spans), spans.length - rC, P.cP(newSpans), newSpans.length - rC, rC);
                                newSpans[lC] = newLeft;
                                newSpans[lC + 1] = newRight;
                                rowSpans.spans = newSpans;
                                // A single pair equal to the buffer's left and right edges
                                // collapses back to a full row.
                                if (rowSpans.spans.length == 2 && rowSpans.spans[0] == bounds.getLeft() && rowSpans.spans[1] == bounds.getRight()) {
                                    rowSpans.full = true;
                                    rowSpans.spans = null;
                                }
                            }
                        }
                        this.rowSpans.set_Item(y, rowSpans.copy());
                    }
                }
            }
        }

        // Returns the parts of rect that have already been written, one rectangle per row span.
        private i<G> collectSpans(G rect) {
            i<G> spans = new i<G>();
            // Only the part of rect that G.a gives with the bounds is examined; an empty result
            // yields an empty list.
            G clipRegion = G.a(rect.dTr(), bounds.dTr()).dTr();
            if (clipRegion.getWidth() > 0 && clipRegion.getHeight() > 0) {
                // With clip matching the bounds through G.b, the whole clipped region is returned
                // as one span.
                if (G.b(clip, bounds)) {
                    spans.addItem(clipRegion.dTr());
                } else {
                    int left = clipRegion.getLeft();
                    int right = clipRegion.getRight();
                    int top = clipRegion.getTop();
                    int bottom = clipRegion.getBottom();
                    int width = right - left;
                    // Rows without a map entry contribute nothing; each listed rectangle is one
                    // row high.
                    for (int y = top; y < bottom; y++) {
                        if (rowSpans.containsKey(y)) {
                            RowSpans foundRowSpans = rowSpans.get_Item(y).copy();
                            if (foundRowSpans.full) {
                                // A full row yields the clipped region's width on that row,
                                // further limited by rect.
                                G intersectedRect = G.a(new G(left, y, width, 1).dTr(), rect.dTr()).dTr();
                                if (intersectedRect.getWidth() > 0 && intersectedRect.getHeight() > 0)
                                    spans.addItem(intersectedRect.dTr());
                            } else {
                                int[] spanData = foundRowSpans.spans;
                                for (int i = 0; i < spanData.length / 2; i++) {
                                    // Each pair becomes a one-row rectangle from G.af with the
                                    // pair's edges and rows y to y+1, limited by rect; empty
                                    // results are dropped.
                                    G intersectedRect = G.a(G.af(spanData[i * 2], y, spanData[i * 2 + 1], y + 1).dTr().dTr(), rect.dTr()).dTr();
                                    if (intersectedRect.getWidth() > 0 && intersectedRect.getHeight() > 0)
                                        spans.addItem(intersectedRect.dTr());
                                }
                            }
                        }
                    }
                }
            }
            return spans;
        }

    }

    /**
     * Supplies the drawing rectangle through dSI() in resolveBounds and, when it is a u, the
     * container size read in the constructor.
     */
    private final p image;
    /**
     * Buffers created so far, searched in order by kind, bounds and, for bytes, pixel format; this
     * class adds buffers but never removes them.
     */
    private final i<PixelBuffer> buffers;
    private final G[] regions;
    /**
     * Off by default; when on, masked draws touching written spans are skipped instead of
     * overwriting.
     */
    private boolean clipEnabled;

    public RasterCache(p image) {
        this.image = image;
        this.buffers = new i<PixelBuffer>();
        u cImage = com.belvovio.signature.internal.c.a.cad.internal.ba.a.a(image, u.class);
        int width = -1;
        int height = -1;

        if (cImage != null) {
            com.belvovio.signature.internal.c.a.cad.internal.bX.e container = com.belvovio.signature.internal.c.a.cad.internal.bX.d.cV(com.belvovio.signature.internal.c.a.cad.internal.bX.d.b(cImage));

            if (container != null) {
                width = container.c;
                height = container.d;
            }
        }

        // Width and height stay -1 unless the image is a u with a container entry; a positive size
        // gives one region at the origin, otherwise the bounds of new NodeContainer, Field and
        // Assignment objects are tried in that order.
        if (width > 0 && height > 0) {
            this.regions = new G[]{
                    new G(0, 0, width, height)
            };
        } else {
            this.regions = new G[]{
                    new NodeContainer().getBounds(),
                    new Field().getBounds(),
                    new Assignment().getBounds()
            };
        }
    }

    public boolean getClipEnabled() {
        return this.clipEnabled;
    }

    public void setClipEnabled(boolean value) {
        this.clipEnabled = value;
    }

    public void drawPixels(G rect, int[] pixels) {
        G bounds = resolveBounds();
        // Passes false, so with no matching buffer nothing is created and pixels stays unchanged.
        RowBuffer rowBuffer = findRowBuffer(bounds.dTr(), false);
        if (rowBuffer != null)
            rowBuffer.drawSpans(rect.dTr(), pixels);
    }

    public void drawPixelsMasked(G rect, int[] pixels) {
        G bounds = resolveBounds();
        RowBuffer rowBuffer = findRowBuffer(bounds.dTr(), true);
        // The whole rect is skipped when clipping is on and any column in it was written;
        // otherwise the caller's pixels are stored over the clipped area and recorded. Asking for
        // creation means rowBuffer is never null here.
        if (rowBuffer != null && (!rowBuffer.hasSpansIn(rect.dTr()) || !getClipEnabled()))
            rowBuffer.drawSpansClipped(rect.dTr(), pixels);
    }

    public void drawBytes(byte[] buffer, G rect, F settings) {
        G bounds = resolveBounds();
        BytePixelBuffer byteBuffer = findByteBuffer(bounds.dTr(), settings, true);
        // Same rule as drawPixelsMasked for bit-packed rows whose byte length per row comes from
        // settings.getLineSize().
        if (byteBuffer != null && (!byteBuffer.hasSpansIn(rect.dTr()) || !getClipEnabled()))
            byteBuffer.blendBytesIn(buffer, settings.getLineSize(), rect.dTr());
    }

    private G resolveBounds() {
        // The image rectangle is the result when no region matches.
        G bounds = image.dSI().dTr();
        for (G region : regions) {
            G intersectedRect = G.a(image.dSI().dTr(), region.dTr());
            // The first region that G.b matches to its G.a result with the image rectangle is
            // written into bounds through e, as the PixelBuffer constructor fills its own bounds.
            if (G.b(intersectedRect, region)) {
                region.e(bounds);
                break;
            }
        }
        return bounds;
    }

    /**
     * Returns the first RowBuffer whose bounds G.b matches rect; with isClipEnabled set, a missing
     * one is created with rect and added, otherwise null is returned.
     */
    private RowBuffer findRowBuffer(G rect, boolean isClipEnabled) {
        RowBuffer rowBuffer = null;
        Iterator<PixelBuffer> it = buffers.enY();
        try {
            while (it.hasNext()) {
                PixelBuffer buffer = it.next();
                if (com.belvovio.signature.internal.c.a.cad.internal.ba.a.b(buffer, RowBuffer.class)) {
                    RowBuffer foundRowBuffer = (RowBuffer) buffer;
                    if (G.b(foundRowBuffer.getBounds(), rect)) {
                        rowBuffer = foundRowBuffer;
                        break;
                    }
                }
            }
        } finally {
            if (com.belvovio.signature.internal.c.a.cad.internal.ba.a.b(it, y.class))
                ((y) it).dispose();
        }
        if (rowBuffer == null && isClipEnabled) {
            rowBuffer = new RowBuffer(rect.dTr());
            buffers.addItem(rowBuffer);
        }
        return rowBuffer;
    }

    /**
     * Like findRowBuffer, but a match also needs B.a to accept the buffer's pixel format against
     * settings.dTl(), and a new buffer takes that format.
     */
    private BytePixelBuffer findByteBuffer(G rect, F settings, boolean isClipEnabled) {
        BytePixelBuffer byteBuffer = null;
        Iterator<PixelBuffer> it = buffers.enY();
        try {
            while (it.hasNext()) {
                PixelBuffer buffer = it.next();
                if (com.belvovio.signature.internal.c.a.cad.internal.ba.a.b(buffer, BytePixelBuffer.class)) {
                    BytePixelBuffer foundByteBuffer = (BytePixelBuffer) buffer;
                    if (B.a(foundByteBuffer.getPixelFormat(), settings.dTl())
                            && G.b(foundByteBuffer.getBounds(), rect)) {
                        byteBuffer = foundByteBuffer;
                        break;
                    }
                }
            }
        } finally {
            if (com.belvovio.signature.internal.c.a.cad.internal.ba.a.b(it, y.class))
                ((y) it).dispose();
        }
        if (byteBuffer == null && isClipEnabled) {
            byteBuffer = new BytePixelBuffer(rect.dTr(), settings.dTl());
            buffers.addItem(byteBuffer);
        }
        return byteBuffer;
    }

    /**
     * Int-pixel buffer laid out row by row with the bounds width as row length.
     */
    private static class RowBuffer extends PixelBuffer {

        private final int[] pixels;

        public RowBuffer(G bounds) {
            super(bounds.dTr());
            pixels = new int[bounds.getWidth() * bounds.getHeight()];
        }

        @Override
        protected void blendInts(G srcBounds, int[] pixels, G clipRect) {
            // The buffer's array is the source and the caller's array the destination, so this
            // reads the cache out.
            copyRows(this.pixels, this.getBounds().dTr(), pixels, srcBounds.dTr(), clipRect.dTr());
        }

        @Override
        protected void blendBytes(byte[] buffer, int rawDataLineSize, G srcBounds, G clipRect) {
            throw new n();
        }

        @Override
        protected void readInts(G rect, int[] pixels, G clipRect) {
            // Reversed roles: the caller's array is the source and the buffer's array the
            // destination.
            copyRows(pixels, rect.dTr(), this.pixels, this.getBounds().dTr(), clipRect.dTr());
        }

        private static void copyRows(int[] src, G srcBounds, int[] dst, G dstBounds, G region) {
            int srcWidth = srcBounds.getWidth();
            int dstWidth = dstBounds.getWidth();
            int regionWidth = region.getWidth();
            // Start offsets are the region's corner relative to each side's own bounds; example:
            // srcBounds at 0,0 with width 100 and region at left 10, top 5 give sI 5 * 100 + 10 =
            // 510.
            int sI = (region.getTop() - srcBounds.getTop()) * srcBounds.getWidth()
                    + (region.getLeft() - srcBounds.getLeft());
            int dI = (region.getTop() - dstBounds.getTop()) * dstBounds.getWidth()
                    + (region.getLeft() - dstBounds.getLeft());
            if (regionWidth > 0) {
                for (int y = region.getTop(); y < region.getBottom(); y++) {
                    P.a(P.cP(src), sI, P.cP(dst), dI, regionWidth);
                    // Each side advances by its own row width, so the two arrays can differ in
                    // width.
                    sI += srcWidth;
                    dI += dstWidth;
                }
            }
        }

    }

    /**
     * Bit-packed buffer whose rows are padded to whole bytes, matched by pixel format as well as
     * bounds.
     */
    private static class BytePixelBuffer extends PixelBuffer {

        private final byte[] pixelData;
        private final B pixelFormat;
        private final int stride;

        public BytePixelBuffer(G bounds, B pixelFormat) {
            super(bounds.dTr());
            this.pixelFormat = pixelFormat;
            // Rounds the row's bit count up to bytes: 1 bit per pixel and width 10 give (10 + 7) /
            // 8 = 2.
            this.stride = (pixelFormat.getBitsPerPixel() * bounds.getWidth() + 7) / 8;
            this.pixelData = new byte[bounds.getHeight() * stride];
        }

        public B getPixelFormat() {
            return this.pixelFormat;
        }

        @Override
        protected void blendInts(G srcBounds, int[] pixels, G clipRect) {
            throw new n();
        }

        @Override
        protected void blendBytes(byte[] buffer, int rawDataLineSize, G srcBounds, G clipRect) {
            copyBitRows(pixelData, stride, getBounds().dTr(), buffer, rawDataLineSize, srcBounds.dTr(), clipRect.dTr(), pixelFormat);
        }

        @Override
        protected void readInts(G rect, int[] pixels, G clipRect) {
            throw new n();
        }

        // Copies bit-packed rows of region from src into dst, keeping the destination bits outside the region.
        private static void copyBitRows(byte[] dst, int dstStride, G dstRect, byte[] src, int srcStride, G srcRect, G region, B pixelFormat) {
            int bitsPerPixel = pixelFormat.getBitsPerPixel();
            // sI is the region's left edge in bits counted from column 0, not from either
            // rectangle; its remainder mod 8 decides whether rows start mid-byte.
            int sI = region.getLeft() * bitsPerPixel;
            int length = region.getWidth() * bitsPerPixel;
            int dlcd = ((region.getLeft() - dstRect.getLeft()) * bitsPerPixel) / 8;
            // dI and srcS are byte offsets of the region's first row, each using its own side's
            // stride.
            int dI = ((region.getTop() - dstRect.getTop()) * dstStride)
                    + dlcd;
            int slcd = ((region.getLeft() - srcRect.getLeft()) * bitsPerPixel) / 8;
            int srcS = ((region.getTop() - srcRect.getTop()) * srcStride)
                    + slcd;
            for (int i = region.getTop(); i < region.getBottom(); i++) {
                int lS = srcS;
                int lI = dI;
                int bC = 0;
                long lSD = 0;
                int srcSRem = sI % 8;
                int srcRem = length;
                // A mid-byte start keeps the high srcSRem bits of the destination byte and fills
                // the rest from the first source byte; srcSRem 3 gives a mask whose low byte is
                // 0xE0, keeping 3 old bits beside 5 new ones.
                if (srcSRem != 0) {
                    byte orig = dst[lI];
                    int mask = ~((1 << (8 - srcSRem)) - 1);
                    lSD = com.belvovio.signature.internal.c.a.cad.internal.ba.a.e(orig, 6) & mask
                            | com.belvovio.signature.internal.c.a.cad.internal.ba.a.g(com.belvovio.signature.internal.c.a.cad.internal.ba.a.f(src[lS++], 6)
                            & com.belvovio.signature.internal.c.a.cad.internal.ba.a.f(com.belvovio.signature.internal.c.a.cad.internal.ba.a.f(~mask, 9), 10), 10);
                    // The next output byte sits in bits 24 to 31; bC counts valid bits held and
                    // srcRem the bits still to take.
                    lSD <<= 24;
                    bC = 8;
                    srcRem -= 8 - srcSRem;
                }
                while (srcRem > 0) {
                    // Each source byte goes just below the bits already held; when the last byte
                    // overshoots the region, bC drops by the overshoot so only region bits count.
                    lSD |= com.belvovio.signature.internal.c.a.cad.internal.ba.a.g(com.belvovio.signature.internal.c.a.cad.internal.ba.a.f(com.belvovio.signature.internal.c.a.cad.internal.ba.a.e(src[lS], 6) << (24 - bC), 9), 10);
                    srcRem -= 8;
                    lS++;
                    bC += 8;
                    if (srcRem < 0)
                        bC += srcRem;
                    // Whole bytes are written from the top once more than 24 bits are held or the
                    // source is used up.
                    if (bC > 24 || srcRem <= 0) {
                        while (bC >= 8) {
                            dst[lI] = (byte) (lSD >> 24);
                            lSD <<= 8;
                            lI++;
                            bC -= 8;
                        }
                    }
                }
                // A partial last byte takes its high bC bits from the accumulator and keeps the
                // destination's low bits. Example: 1 bit per pixel, left 3, width 10: the mixed
                // first byte is written once bC reaches 13, and the last 5 bits land here with
                // mask 7.
                if (bC > 0) {
                    int mask = (1 << (8 - bC)) - 1;
                    dst[lI] = (byte) ((lSD >> 24) & ~mask | com.belvovio.signature.internal.c.a.cad.internal.ba.a.g((byte) (com.belvovio.signature.internal.c.a.cad.internal.ba.a.e(dst[lI], 6) & mask), 6));
                }
                // Each row advances by its side's stride.
                dI += dstStride;
                srcS += srcStride;
            }
        }

    }

}
