/*
 * Reads two groups of bits from a located symbol and turns them into a Transform.Triple.
 * decodeSymbol estimates a size level from the measured symbol and samples image modules through
 * decodeSecondPass, which filters 9 by 9 and 11 by 11 regions separately. When that yields no
 * candidate or an inexact one, it also samples through decodeFirstPass, which uses one warp of the
 * whole symbol. Each pass fills four byte segments at the relative positions in the static tables.
 * extractCandidate matches the two 15-sample segments against FloatHelper.formatTable and, at
 * levels 7 and above, the two 18-sample segments against FloatHelper.versionCodes, both through
 * findBestMatch, and the smallest distances across candidates pick the returned values.
 */
package com.belvovio.signature.internal.c.a.b.i.layout;

import com.belvovio.signature.internal.core.engine.barcode.impl.imaging.BitPacker;
import com.belvovio.signature.internal.c.a.b.i.imaging.DistanceUtil;
import com.belvovio.signature.internal.c.a.b.i.imaging.WarpOps;
import com.belvovio.signature.internal.arrays.MathHelper;
import com.belvovio.signature.internal.core.engine.barcode.impl.detection.FloatHelper;

/// <summary>
/// Samples the format and version bit segments of a symbol and matches them against the known codes.
/// </summary>
class LayoutDecoder {
    /**
     * Relative sample positions as (x, y) pairs, since shiftTable adds dx to X and dy to Y. The
     * static initializer fills them once and every call shares them; the methods here only read
     * them, and a table's order sets the order of the samples in its segment.
     */
    protected static com.belvovio.signature.internal.core.engine.barcode.impl.collections.ObjectList<com.belvovio.signature.internal.core.engine.barcode.impl.geometry.Point2> mainTable = new com.belvovio.signature.internal.core.engine.barcode.impl.collections.ObjectList<com.belvovio.signature.internal.core.engine.barcode.impl.geometry.Point2>();
    protected static com.belvovio.signature.internal.core.engine.barcode.impl.collections.ObjectList<com.belvovio.signature.internal.core.engine.barcode.impl.geometry.Point2> altTable = new com.belvovio.signature.internal.core.engine.barcode.impl.collections.ObjectList<com.belvovio.signature.internal.core.engine.barcode.impl.geometry.Point2>();
    protected static com.belvovio.signature.internal.core.engine.barcode.impl.collections.ObjectList<com.belvovio.signature.internal.core.engine.barcode.impl.geometry.Point2> extraTable = new com.belvovio.signature.internal.core.engine.barcode.impl.collections.ObjectList<com.belvovio.signature.internal.core.engine.barcode.impl.geometry.Point2>();
    protected static com.belvovio.signature.internal.core.engine.barcode.impl.collections.ObjectList<com.belvovio.signature.internal.core.engine.barcode.impl.geometry.Point2> dataTable = new com.belvovio.signature.internal.core.engine.barcode.impl.collections.ObjectList<com.belvovio.signature.internal.core.engine.barcode.impl.geometry.Point2>();
    protected static com.belvovio.signature.internal.core.engine.barcode.impl.collections.ObjectList<com.belvovio.signature.internal.core.engine.barcode.impl.geometry.Point2> lookupTable = new com.belvovio.signature.internal.core.engine.barcode.impl.collections.ObjectList<com.belvovio.signature.internal.core.engine.barcode.impl.geometry.Point2>();
    protected static byte[] pattern;

    /// <summary>
    /// A static constructor, which initializes tables of relative data-points.
    /// </summary>
    static {
        // mainTable holds 15 points, matching the 15-byte segment A: (0, 8) to (5, 8), then (7,
        // 8), (8, 8), (8, 7), then (8, 5) down to (8, 0); (6, 8) and (8, 6) are not in it.
        mainTable.add(new com.belvovio.signature.internal.core.engine.barcode.impl.geometry.Point2(0, 8));
        mainTable.add(new com.belvovio.signature.internal.core.engine.barcode.impl.geometry.Point2(1, 8));
        mainTable.add(new com.belvovio.signature.internal.core.engine.barcode.impl.geometry.Point2(2, 8));
        mainTable.add(new com.belvovio.signature.internal.core.engine.barcode.impl.geometry.Point2(3, 8));
        mainTable.add(new com.belvovio.signature.internal.core.engine.barcode.impl.geometry.Point2(4, 8));
        mainTable.add(new com.belvovio.signature.internal.core.engine.barcode.impl.geometry.Point2(5, 8));
        mainTable.add(new com.belvovio.signature.internal.core.engine.barcode.impl.geometry.Point2(7, 8));
        mainTable.add(new com.belvovio.signature.internal.core.engine.barcode.impl.geometry.Point2(8, 8));
        mainTable.add(new com.belvovio.signature.internal.core.engine.barcode.impl.geometry.Point2(8, 7));
        mainTable.add(new com.belvovio.signature.internal.core.engine.barcode.impl.geometry.Point2(8, 5));
        mainTable.add(new com.belvovio.signature.internal.core.engine.barcode.impl.geometry.Point2(8, 4));
        mainTable.add(new com.belvovio.signature.internal.core.engine.barcode.impl.geometry.Point2(8, 3));
        mainTable.add(new com.belvovio.signature.internal.core.engine.barcode.impl.geometry.Point2(8, 2));
        mainTable.add(new com.belvovio.signature.internal.core.engine.barcode.impl.geometry.Point2(8, 1));
        mainTable.add(new com.belvovio.signature.internal.core.engine.barcode.impl.geometry.Point2(8, 0));
        // altTable (7 points, X 8 with Y from 10 down to 4) and extraTable (8 points, Y 8 with X
        // from 3 to 10) together fill the 15 bytes of segment B, alt first and extra from index 7.
        altTable.add(new com.belvovio.signature.internal.core.engine.barcode.impl.geometry.Point2(8, 10));
        altTable.add(new com.belvovio.signature.internal.core.engine.barcode.impl.geometry.Point2(8, 9));
        altTable.add(new com.belvovio.signature.internal.core.engine.barcode.impl.geometry.Point2(8, 8));
        altTable.add(new com.belvovio.signature.internal.core.engine.barcode.impl.geometry.Point2(8, 7));
        altTable.add(new com.belvovio.signature.internal.core.engine.barcode.impl.geometry.Point2(8, 6));
        altTable.add(new com.belvovio.signature.internal.core.engine.barcode.impl.geometry.Point2(8, 5));
        altTable.add(new com.belvovio.signature.internal.core.engine.barcode.impl.geometry.Point2(8, 4));
        extraTable.add(new com.belvovio.signature.internal.core.engine.barcode.impl.geometry.Point2(3, 8));
        extraTable.add(new com.belvovio.signature.internal.core.engine.barcode.impl.geometry.Point2(4, 8));
        extraTable.add(new com.belvovio.signature.internal.core.engine.barcode.impl.geometry.Point2(5, 8));
        extraTable.add(new com.belvovio.signature.internal.core.engine.barcode.impl.geometry.Point2(6, 8));
        extraTable.add(new com.belvovio.signature.internal.core.engine.barcode.impl.geometry.Point2(7, 8));
        extraTable.add(new com.belvovio.signature.internal.core.engine.barcode.impl.geometry.Point2(8, 8));
        extraTable.add(new com.belvovio.signature.internal.core.engine.barcode.impl.geometry.Point2(9, 8));
        extraTable.add(new com.belvovio.signature.internal.core.engine.barcode.impl.geometry.Point2(10, 8));
        // dataTable and lookupTable hold the same 18 points of a 3 by 6 block with X and Y
        // swapped, entry for entry: dataTable (2, 5) pairs with lookupTable (5, 2), down to (0, 0)
        // in both; each feeds an 18-byte segment.
        dataTable.add(new com.belvovio.signature.internal.core.engine.barcode.impl.geometry.Point2(2, 5));
        dataTable.add(new com.belvovio.signature.internal.core.engine.barcode.impl.geometry.Point2(1, 5));
        dataTable.add(new com.belvovio.signature.internal.core.engine.barcode.impl.geometry.Point2(0, 5));
        dataTable.add(new com.belvovio.signature.internal.core.engine.barcode.impl.geometry.Point2(2, 4));
        dataTable.add(new com.belvovio.signature.internal.core.engine.barcode.impl.geometry.Point2(1, 4));
        dataTable.add(new com.belvovio.signature.internal.core.engine.barcode.impl.geometry.Point2(0, 4));
        dataTable.add(new com.belvovio.signature.internal.core.engine.barcode.impl.geometry.Point2(2, 3));
        dataTable.add(new com.belvovio.signature.internal.core.engine.barcode.impl.geometry.Point2(1, 3));
        dataTable.add(new com.belvovio.signature.internal.core.engine.barcode.impl.geometry.Point2(0, 3));
        dataTable.add(new com.belvovio.signature.internal.core.engine.barcode.impl.geometry.Point2(2, 2));
        dataTable.add(new com.belvovio.signature.internal.core.engine.barcode.impl.geometry.Point2(1, 2));
        dataTable.add(new com.belvovio.signature.internal.core.engine.barcode.impl.geometry.Point2(0, 2));
        dataTable.add(new com.belvovio.signature.internal.core.engine.barcode.impl.geometry.Point2(2, 1));
        dataTable.add(new com.belvovio.signature.internal.core.engine.barcode.impl.geometry.Point2(1, 1));
        dataTable.add(new com.belvovio.signature.internal.core.engine.barcode.impl.geometry.Point2(0, 1));
        dataTable.add(new com.belvovio.signature.internal.core.engine.barcode.impl.geometry.Point2(2, 0));
        dataTable.add(new com.belvovio.signature.internal.core.engine.barcode.impl.geometry.Point2(1, 0));
        dataTable.add(new com.belvovio.signature.internal.core.engine.barcode.impl.geometry.Point2(0, 0));
        lookupTable.add(new com.belvovio.signature.internal.core.engine.barcode.impl.geometry.Point2(5, 2));
        lookupTable.add(new com.belvovio.signature.internal.core.engine.barcode.impl.geometry.Point2(5, 1));
        lookupTable.add(new com.belvovio.signature.internal.core.engine.barcode.impl.geometry.Point2(5, 0));
        lookupTable.add(new com.belvovio.signature.internal.core.engine.barcode.impl.geometry.Point2(4, 2));
        lookupTable.add(new com.belvovio.signature.internal.core.engine.barcode.impl.geometry.Point2(4, 1));
        lookupTable.add(new com.belvovio.signature.internal.core.engine.barcode.impl.geometry.Point2(4, 0));
        lookupTable.add(new com.belvovio.signature.internal.core.engine.barcode.impl.geometry.Point2(3, 2));
        lookupTable.add(new com.belvovio.signature.internal.core.engine.barcode.impl.geometry.Point2(3, 1));
        lookupTable.add(new com.belvovio.signature.internal.core.engine.barcode.impl.geometry.Point2(3, 0));
        lookupTable.add(new com.belvovio.signature.internal.core.engine.barcode.impl.geometry.Point2(2, 2));
        lookupTable.add(new com.belvovio.signature.internal.core.engine.barcode.impl.geometry.Point2(2, 1));
        lookupTable.add(new com.belvovio.signature.internal.core.engine.barcode.impl.geometry.Point2(2, 0));
        lookupTable.add(new com.belvovio.signature.internal.core.engine.barcode.impl.geometry.Point2(1, 2));
        lookupTable.add(new com.belvovio.signature.internal.core.engine.barcode.impl.geometry.Point2(1, 1));
        lookupTable.add(new com.belvovio.signature.internal.core.engine.barcode.impl.geometry.Point2(1, 0));
        lookupTable.add(new com.belvovio.signature.internal.core.engine.barcode.impl.geometry.Point2(0, 2));
        lookupTable.add(new com.belvovio.signature.internal.core.engine.barcode.impl.geometry.Point2(0, 1));
        lookupTable.add(new com.belvovio.signature.internal.core.engine.barcode.impl.geometry.Point2(0, 0));
        pattern = new byte[]{
                1, 0, 1, 0,
                1, 0, 0, 0,
                0,
                0, 1, 0,
                0, 1, 0
        };
    }

    /**
     * Returns the 1-based position of the FloatHelper.symbolSizes entry, after IntBits.toFloat
     * conversion, that is nearest to len. Starting with f = 1 and the delta of entry 0 means the
     * loop's i = 0 step changes nothing, and the strict < keeps the earliest entry on a tie.
     * Example: with converted sizes 21, 25, 29 and len 24, the deltas are 3, 1, 5, so the result
     * is 2; callers index symbolSizes with the result minus 1.
     */
    protected static int findClosestLevel(float len) {
        int f = 1;
        float maxDelta = MathHelper.abs(len - com.belvovio.signature.internal.core.engine.barcode.impl.conversion.IntBits.toFloat(FloatHelper.symbolSizes[0], 9));
        for (int i = 0; i < FloatHelper.symbolSizes.length; i++) {
            float delta = MathHelper.abs(len - com.belvovio.signature.internal.core.engine.barcode.impl.conversion.IntBits.toFloat(FloatHelper.symbolSizes[i], 9));
            if (delta < maxDelta) {
                maxDelta = delta;
                f = i + 1;
            }
        }
        return f;
    }

    /**
     * Returns a new list of new points offset by (dx, dy) and leaves the shared static table
     * untouched, so a pass can place a table relative to another corner of the grid. Example:
     * altTable (8, 10) with dy = 10 becomes (8, 20).
     */
    protected static com.belvovio.signature.internal.core.engine.barcode.impl.collections.ObjectList<com.belvovio.signature.internal.core.engine.barcode.impl.geometry.Point2> shiftTable(com.belvovio.signature.internal.core.engine.barcode.impl.collections.ObjectList<com.belvovio.signature.internal.core.engine.barcode.impl.geometry.Point2> t, int dx, int dy) {
        com.belvovio.signature.internal.core.engine.barcode.impl.collections.ObjectList<com.belvovio.signature.internal.core.engine.barcode.impl.geometry.Point2> result = new com.belvovio.signature.internal.core.engine.barcode.impl.collections.ObjectList<com.belvovio.signature.internal.core.engine.barcode.impl.geometry.Point2>(t.size());
        for (int i = 0; i < t.size(); i++) {
            com.belvovio.signature.internal.core.engine.barcode.impl.geometry.Point2 pt = t.getItem(i).copy();
            result.addItem(new com.belvovio.signature.internal.core.engine.barcode.impl.geometry.Point2(pt.getX() + dx, pt.getY() + dy));
        }

        return result;
    }

    /**
     * Warps the whole symbol once, through the quad built from the four Transform corners, into a
     * symbolSize by symbolSize bitmap and samples every table from it. The bitmap covers the full
     * grid, so tables placed near other corners are shifted by symbolSize - 11: alt and lookup
     * down in Y, extra and data right in X. Example: symbolSize 21 gives a shift of 10, so
     * extraTable (3, 8) is read at (13, 8).
     */
    protected static Codewords decodeFirstPass(Transform t, com.belvovio.signature.internal.core.engine.barcode.impl.drawing.Bitmap image, int symbolSize) {
        WarpOps.Quad grid = new WarpOps.Quad(t.minCorner.copy(), t.maxCorner.copy(), t.topRight.copy(), t.topLeft.copy());
        com.belvovio.signature.internal.core.engine.barcode.impl.drawing.Bitmap bmp16x16 = ImageBinarizer.binarizeByBlur(grid, image, symbolSize, symbolSize);
        byte[] mainSegment = new byte[15];
        byte[] altSegment = new byte[15];
        byte[] lookupSegment = new byte[18];
        byte[] dataSegment = new byte[18];
        ImageBinarizer.fillSamples(bmp16x16, mainTable, 0, mainSegment);
        ImageBinarizer.fillSamples(bmp16x16, shiftTable(altTable, 0, symbolSize - 11), 0, altSegment);
        ImageBinarizer.fillSamples(bmp16x16, shiftTable(lookupTable, 0, symbolSize - 11), 0, lookupSegment);
        // Writes indexes 7 to 14 of altSegment, after the 7 alt samples, so segment B holds the
        // alt samples and then the extra samples; the start index has to stay altTable.size().
        ImageBinarizer.fillSamples(bmp16x16, shiftTable(extraTable, symbolSize - 11, 0), altTable.size(), altSegment);
        ImageBinarizer.fillSamples(bmp16x16, shiftTable(dataTable, symbolSize - 11, 0), 0, dataSegment);
        Codewords res = new Codewords();
        res.segmentA = mainSegment;
        res.segmentB = altSegment;
        res.segmentC = lookupSegment;
        res.segmentD = dataSegment;
        return res;
    }

    /**
     * Samples the same four segments from three separately filtered regions instead of one warp.
     * With limitFootprint, ContourUtils.quadAround builds the regions around origin, axisY and
     * axisX; otherwise quadFromCorners builds them from the corners and the symbol length len of
     * the measured level. The main region is 9 and the alt and lookup regions are 11, matching the
     * table ranges. ds = 5, ss = 1 and the invertContrast flag from ContourUtils.isInverted go
     * unchanged into every filter call.
     */
    protected static Codewords decodeSecondPass(Transform t, com.belvovio.signature.internal.core.engine.barcode.impl.drawing.Bitmap image, boolean limitFootprint) {
        int ss = 1;
        int ds = 5;
        int density = findClosestLevel(ContourUtils.measureSymbol(t.origin, t.axisX, t.axisY).size);
        float len = FloatHelper.symbolSizes[density - 1];
        WarpOps.Quad main, alt, lookup;
        if (limitFootprint) {
            main = ContourUtils.quadAround(t.origin, t.minCorner.copy(), t.maxCorner.copy(), t.topLeft.copy(), t.topRight.copy(), 9, 9);
            alt = ContourUtils.quadAround(t.axisY, t.topLeft.copy(), t.minCorner.copy(), t.topRight.copy(), t.maxCorner.copy(), 11, 11);
            lookup = ContourUtils.quadAround(t.axisX, t.maxCorner.copy(), t.topRight.copy(), t.minCorner.copy(), t.topLeft.copy(), 11, 11);
        } else {
            main = ContourUtils.quadFromCorners(t.minCorner.copy(), t.maxCorner.copy(), t.topLeft.copy(), t.topRight.copy(), len, 9);
            alt = ContourUtils.quadFromCorners(t.topLeft.copy(), t.minCorner.copy(), t.topRight.copy(), t.maxCorner.copy(), len, 11);
            lookup = ContourUtils.quadFromCorners(t.maxCorner.copy(), t.topRight.copy(), t.minCorner.copy(), t.topLeft.copy(), len, 11);
        }
        byte[] mainSegment = new byte[15];
        byte[] altSegment = new byte[15];
        byte[] lookupSegment = new byte[18];
        byte[] dataSegment = new byte[18];
        boolean invertContrast = ContourUtils.isInverted(t);
        ImageBinarizer.fillSamplesFiltered(main, image, 9, 9, ds, mainTable, 0, ss, mainSegment, invertContrast);
        // Unlike decodeFirstPass, alt and lookup are sampled from an 11 by 11 bitmap of only their
        // region, so their tables are used unshifted; extra and data are read the same way from
        // the lookup region below, with extra again starting at index 7 of altSegment.
        WarpOps.Quad quarter = ContourUtils.subQuad(alt, 1, true);
        com.belvovio.signature.internal.core.engine.barcode.impl.drawing.Bitmap bmp16x16 = ImageBinarizer.applyOrientedFilter(quarter, image, 11, 11, ds, ss, invertContrast);
        ImageBinarizer.fillSamples(bmp16x16, altTable, 0, altSegment);
        ImageBinarizer.fillSamples(bmp16x16, lookupTable, 0, lookupSegment);
        quarter = ContourUtils.subQuad(lookup, 1, false);
        bmp16x16 = ImageBinarizer.applyOrientedFilter(quarter, image, 11, 11, ds, ss, invertContrast);
        ImageBinarizer.fillSamples(bmp16x16, extraTable, altTable.size(), altSegment);
        ImageBinarizer.fillSamples(bmp16x16, dataTable, 0, dataSegment);
        Codewords res = new Codewords();
        res.segmentA = mainSegment;
        res.segmentB = altSegment;
        res.segmentC = lookupSegment;
        res.segmentD = dataSegment;
        return res;
    }

    /**
     * Result of findBestMatch: the matched code taken from l2, or -1, and its distance, which is 0
     * for an exact match and width when nothing matched.
     */
    protected static class Match {
        public int value;
        public int distance;

        public Match(int value, int distance) {
            this.value = value;
            this.distance = distance;
        }
    }

    /**
     * Finds the code in l2 nearest to any of the segments, in three stages that stop at the first
     * success. First, each segment is packed with BitPacker.pack, and the first code in l2 order
     * that equals any packed segment returns with distance 0. Next, the smallest
     * DistanceUtil.bitDistance over all code and segment pairs is accepted when it is at most
     * tol1. Last, a comparison of raw arrays is accepted at tol2; otherwise the result is
     * Match(-1, width).
     */
    protected static Match findBestMatch(com.belvovio.signature.internal.core.engine.barcode.impl.collections.ObjectList<byte[]> segments, int width, int[] l2, int tol1, int tol2) {
        int i, j, rot = -1;
        int[] l1 = new int[segments.size()];
        for (i = 0; i < l1.length; i++) {
            l1[i] = BitPacker.pack(segments.getItem(i), width, -1);
        }
        for (i = 0; i < l2.length; i++) {
            for (j = 0; j < l1.length; j++) {
                if (l1[j] != l2[i]) {
                    continue;
                }
                rot = i;
                break;
            }
            if (0 <= rot) {
                break;
            }
        }
        if (0 <= rot) {
            return new Match(l2[rot], 0);
        }

        // j starts at width, so any pair closer than width is recorded. The >= skip keeps the
        // earliest code on a tie, and once j is 1 or less after a code is checked, later codes are
        // not tried.
        for (i = 0, j = width, rot = 0; i < l2.length; i++) {
            for (int k = 0; k < l1.length; k++) {
                int dist = DistanceUtil.bitDistance(l2[i], l1[k]);
                if (dist >= j) {
                    continue;
                }
                rot = i;
                j = dist;
            }
            if (j <= 1) {
                break;
            }
        }
        if (j <= tol1) {
            return new Match(l2[rot], j);
        }

        // Third stage: each code is unpacked to width bits and compared with each raw byte segment
        // through DistanceUtil.arrayDistance; the callers here pass a tol2 one above tol1.
        for (i = 0, j = width, rot = 0; i < l2.length; i++) {
            byte[] l2bits = BitPacker.unpack(l2[i], width);
            for (int k = 0; k < l1.length; k++) {
                int dist = DistanceUtil.arrayDistance(segments.getItem(k), l2bits);
                if (dist >= j) {
                    continue;
                }
                rot = i;
                j = dist;
            }
            if (j <= 1) {
                break;
            }
        }
        if (j <= tol2) {
            return new Match(l2[rot], j);
        }
        return new Match(-1, width);
    }

    /**
     * Result of extractCandidate. index is the formatTable column-1 value and lowerBound its match
     * distance; offset and upperBound come from the versionCodes match, and only when overzoomed.
     * The defaults 15 and 18 equal the segment widths, the largest possible distances, and -1
     * marks an unset offset or index.
     */
    protected static class Candidate {
        public int offset = -1;
        public int index = -1;
        public int upperBound = 18;
        public int lowerBound = 15;
    }

    /**
     * Matches the first two segments against column 0 of formatTable and keeps the paired column 1
     * value as index, with its distance. When overzoomed it also matches segments C and D against
     * versionCodes. Returns null if either required match fails.
     */
    protected static Candidate extractCandidate(Codewords data, boolean overzoomed) {
        Candidate res = new Candidate();
        int i;

        // Column 0 of formatTable holds the 15-sample codes searched, and column 1 holds the value
        // handed back as index.
        int[] l2 = new int[FloatHelper.formatTable.length];
        for (i = 0; i < FloatHelper.formatTable.length; i++) {
            l2[i] = FloatHelper.formatTable[i][0];
        }
        com.belvovio.signature.internal.core.engine.barcode.impl.collections.ObjectList<byte[]> segments = new com.belvovio.signature.internal.core.engine.barcode.impl.collections.ObjectList<byte[]>();
        segments.add(data.segmentA);
        segments.add(data.segmentB);
        Match mLookup = findBestMatch(segments, 15, l2, 2, 3);
        if (mLookup.value < 0) {
            return null;
        }
        int rot = 0;
        // Maps the matched code back to its row. rot stays 0 only if no row holds the value, which
        // cannot happen because the value came from column 0.
        for (i = 0; i < FloatHelper.formatTable.length; i++) {
            if (FloatHelper.formatTable[i][0] != mLookup.value) {
                continue;
            }
            rot = FloatHelper.formatTable[i][1];
            break;
        }
        res.index = rot;
        res.lowerBound = mLookup.distance;
        if (overzoomed) {
            segments = new com.belvovio.signature.internal.core.engine.barcode.impl.collections.ObjectList<byte[]>();
            segments.add(data.segmentC);
            segments.add(data.segmentD);
            mLookup = findBestMatch(segments, 18, FloatHelper.versionCodes, 3, 4);
            if (mLookup.value < 0) {
                return null;
            }
            // Keeps bits 12 to 17 of the 18-sample code. Example: 0x1A123 shifted right by 12 is
            // 0x1A, and masking with 63 leaves 26.
            res.offset = (mLookup.value >> 12) & 63;
            res.upperBound = mLookup.distance;
        }
        return res;
    }

    /// <summary>
    /// Samples the 15-bit and 18-bit segments and returns the best-matching decoded values.
    /// </summary>
    /// <param name="t">Corner and center points of the symbol.</param>
    /// <param name="image">Source image.</param>
    /// <returns>The matched values, or null when no segment matches.</returns>
    public static Transform.Triple decodeSymbol(Transform t, com.belvovio.signature.internal.core.engine.barcode.impl.drawing.Bitmap image) {
        // The level is 1-based into symbolSizes. Levels 7 and above count as overzoomed, which
        // adds the versionCodes match and takes the offset from it.
        int density = findClosestLevel(ContourUtils.measureSymbol(t.origin, t.axisX, t.axisY).size);
        int len = FloatHelper.symbolSizes[density - 1];
        boolean overzoomed = 7 <= density;
        Candidate triggered = null, rough = null;
        com.belvovio.signature.internal.core.engine.barcode.impl.collections.ObjectList<Candidate> candidates = new com.belvovio.signature.internal.core.engine.barcode.impl.collections.ObjectList<Candidate>();
        // The filtered second pass runs first. The single-warp first pass runs only when the
        // second pass found nothing or an inexact match (nonzero lowerBound, or nonzero upperBound
        // when overzoomed), so a perfect first result costs one pass.
        Codewords data = decodeSecondPass(t, image, true);
        triggered = extractCandidate(data, overzoomed);
        if (null != triggered) {
            candidates.addItem(triggered);
        }
        boolean repeat = false;
        if (candidates.size() <= 0) {
            repeat = true;
        }
        if (0 < candidates.size() && (candidates.getItem(0).lowerBound != 0 || (overzoomed && candidates.getItem(0).upperBound != 0))) {
            repeat = true;
        }
        if (repeat) {
            data = decodeFirstPass(t, image, len);
            rough = extractCandidate(data, overzoomed);
            if (null != rough) {
                candidates.addItem(rough);
            }
        }

        int q, i, j, rot, offset, lower, upper;
        if (candidates.size() <= 0) {
            return null;
        }
        // index and offset are chosen separately: index from the candidate with the smallest
        // lowerBound, offset from the candidate with the smallest upperBound. Each keeps the first
        // on ties, so the two can come from different passes. Below level 7, the offset is the
        // level itself and upper is forced to 0.
        q = candidates.getItem(0).index;
        lower = candidates.getItem(0).lowerBound;
        upper = candidates.getItem(0).upperBound;
        offset = candidates.getItem(0).offset;
        if (!overzoomed) {
            offset = density;
            upper = 0;
        }
        for (i = 0; i < candidates.size(); i++) {
            triggered = candidates.getItem(i);
            if (overzoomed && candidates.getItem(i).upperBound < upper) {
                offset = candidates.getItem(i).offset;
                upper = candidates.getItem(i).upperBound;
            }
            if (candidates.getItem(i).lowerBound >= lower) {
                continue;
            }
            q = candidates.getItem(i).index;
            lower = candidates.getItem(i).lowerBound;
        }
        j = -1;
        // Bits 3 and 4 of index select j, swapping 0 with 1 and 2 with 3; rot is always 0 to 3, so
        // j is always set. Example: index 22 (binary 10110) gives rot 2, j 3 and low bits 6, which
        // returns Triple(offset, 3, 6).
        rot = q >> 3 & 3;
        switch (rot) {
            case 0:
                j = 1;
                break;
            case 1:
                j = 0;
                break;
            case 2:
                j = 3;
                break;
            case 3:
                j = 2;
                break;
        }
        return new Transform.Triple(offset, j, q & 7);
    }

    /**
     * Four sample arrays filled by either pass: A and B hold 15 samples, C and D hold 18.
     */
    protected static class Codewords {
        public byte[] segmentA = null;
        public byte[] segmentB = null;
        public byte[] segmentC = null;
        public byte[] segmentD = null;
    }
}
