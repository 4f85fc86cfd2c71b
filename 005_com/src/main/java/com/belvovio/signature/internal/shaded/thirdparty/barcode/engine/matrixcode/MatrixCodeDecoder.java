/*
 * Finds 30x33 matrix barcodes in a frame and decodes them to text. findRegions binarizes the image
 * and keeps finder patterns of plausible size and shape. It buckets them into 6-pixel grid cells,
 * and for each cell holding two or more finders it traces a center finder and measures edge
 * transitions around it to form candidate quads. Each quad is sampled into a module matrix, packed
 * into 144 six-bit codewords through PositionTable, error-corrected with Reed-Solomon in one
 * primary and two interleaved secondary blocks, and handed to ModeDecoder. Quads that fail
 * correction give no result; the rest become text runs tagged MATRIX_CODE with the quad bounds.
 */
package com.belvovio.signature.internal.shaded.thirdparty.barcode.engine.matrixcode;

import com.belvovio.signature.internal.shaded.thirdparty.barcode.api.DecodeType;
import com.belvovio.signature.internal.shaded.thirdparty.barcode.api.DecodeTypes;
import com.belvovio.signature.internal.shaded.thirdparty.barcode.engine.collections.ObjectList;
import com.belvovio.signature.internal.shaded.thirdparty.barcode.engine.drawing.Point2;
import com.belvovio.signature.internal.barcode.core.finder.Candidate;
import com.belvovio.signature.internal.barcode.core.finder.Finder;
import com.belvovio.signature.internal.barcode.core.finder.Sentinel;
import com.belvovio.signature.internal.shaded.thirdparty.barcode.engine.geometry.Quad;
import com.belvovio.signature.internal.shaded.thirdparty.barcode.engine.imaging.Bitmap;
import com.belvovio.signature.internal.shaded.thirdparty.barcode.engine.numbers.IntBits;
import com.belvovio.signature.internal.core.api.barcode.impl.points.ShortPoint;
import com.belvovio.signature.internal.c.a.b.i.imaging.ImageCropper;
import com.belvovio.signature.internal.c.a.b.i.imaging.ImageSmoother;
import com.belvovio.signature.internal.barcode.detection.BarFilter;
import com.belvovio.signature.internal.barcode.detection.BitMatrix;
import com.belvovio.signature.internal.barcode.detection.RenderContext;
import com.belvovio.signature.internal.barcode.detection.TextRun;
import com.belvovio.signature.internal.barcode.detection.TextRunList;
import com.belvovio.signature.internal.shaded.thirdparty.barcode.engine.reedsolomon.GaloisField;
import com.belvovio.signature.internal.shaded.thirdparty.barcode.engine.reedsolomon.ReedSolomonDecoder;
import com.belvovio.signature.internal.shaded.thirdparty.barcode.engine.spatial.Grid;
import com.belvovio.signature.internal.arrays.MathHelper;
import com.belvovio.signature.internal.shaded.thirdparty.barcode.engine.tables.PositionTable;
import com.belvovio.signature.internal.shaded.thirdparty.barcode.engine.values.IntList;
import com.belvovio.signature.internal.shaded.thirdparty.barcode.engine.values.IntValue;

/**
 * Filter that detects and decodes 30x33 matrix barcodes.
 */
public class MatrixCodeDecoder extends BarFilter {

    @Override
    public void onConfigure(RenderContext context) {
        // Skips all work when the context's requested decode types do not include MATRIX_CODE.
        if (!isSupported(context))
            return;

        TextRunList textRuns = decodeMatrix(context.getFrame());
        context.getPalette().addResults(textRuns);
    }

    /**
     * main function to decode Matrix barcode
     *
     * @param bitmap to read
     * @return textRuns
     */
    private TextRunList decodeMatrix(Bitmap bitmap) {
        // Running out of memory on a large frame is caught here and turned into an empty result
        // instead of an error.
        try {

            TextRunList textRuns = new TextRunList();

            ObjectList<Quad> quads = findRegions(bitmap);

            for (int i = 0; i < quads.size(); i++) {
                // Each quad goes through sampling, packing and correction on its own, so a damaged
                // candidate does not stop the others.
                byte[] bits = packBits(sampleGrid(bitmap, (Quad) quads.getItem(i)));
                String chars = decodeBytes(bits);
                // A null from decodeBytes means correction failed or the mode is not handled; such
                // quads are dropped silently.
                if (chars != null) {
                    // The quad's bounds are attached to the run as its location.
                    textRuns.addItem(new TextRun(chars, DecodeTypes.MATRIX_CODE, new IntValue(((Quad) quads.getItem(i)).getBounds())));
                }
            }
            return textRuns;
        } catch (OutOfMemoryError e) {
            return new TextRunList();
        }
    }

    /**
     * Packs the sampled modules into 144 codewords of 6 bits each.
     *
     * @param bitMatrix sampled modules
     * @return codewords
     */
    @SuppressWarnings("deprecation")
    private byte[] packBits(BitMatrix bitMatrix) {
        // 144 codewords of 6 bits give room for 864 module bits.
        byte[] result = new byte[(144)];
        int w = bitMatrix.getHeight();
        int h = bitMatrix.getWidth();


        // Looks up each module's bit number in PositionTable, indexed by the first matrix
        // coordinate and then the second.
        for (int x = 0; x < w; x++) {
            int[] nrs = PositionTable.POSITIONS[x];

            for (int y = 0; y < h; y++) {
                // Table entries are 1-based; an entry of 0 becomes -1 and marks a module that
                // carries no codeword bit.
                int nr = nrs[y] - 1;
                if (nr >= 0) {
                    if (bitMatrix.get(x, y)) {
                        // Bit number nr sets bit 5 - nr % 6 of codeword nr / 6, so the first bit
                        // of each codeword is its most significant; for nr = 13 that is codeword
                        // 2, value 16. Codewords start at zero, so only dark modules need writing.
                        result[nr / 6] |= (byte) (1 << 5 - (nr % 6));
                    }
                }
            }
        }
        return result;
    }


    /**
     * function to decode bytes read from barcode
     *
     * @param result codewords
     * @return string with decoded data
     */
    private String decodeBytes(byte[] result) {

        // The primary block is codewords 0 to 19: 10 data plus 10 error-correction codewords,
        // corrected as one uninterleaved block before the mode is read from it.
        if (!correctErrors(result, 0, 10, 10, 0))
            return null;
        // Mode is the low four bits of the corrected first codeword.
        int mode = result[0] & 0xFF & 0x0F;
        byte[] countBytes;
        // Modes 2, 3, 4 and 6 split the remaining 124 codewords into 84 data and 40
        // error-correction codewords, mode 5 into 68 and 56; any other mode is rejected.
        switch (mode) {
            case 2:
            case 3:
            case 4:
            case 6:
                // The secondary block is interleaved, so it is corrected twice, once for its
                // even-indexed and once for its odd-indexed codewords; both halves must succeed.
                if (!correctErrors(result, 20, 84, 40, 1))
                    return null;
                if (!correctErrors(result, 20, 84, 40, 2))
                    return null;
                // 94 is the 10 primary data codewords plus the 84 secondary data codewords.
                countBytes = new byte[94];
                break;
            case 5:
                if (!correctErrors(result, 20, 68, 56, 1))
                    return null;
                if (!correctErrors(result, 20, 68, 56, 2))
                    return null;
                // 78 is the 10 primary data codewords plus the 68 secondary data codewords of mode
                // 5.
                countBytes = new byte[78];
                break;
            default:
                return null;
        }
        // Error-correction codewords 10 to 19 are left out, so the output is the primary data
        // followed directly by the secondary data starting at codeword 20.
        System.arraycopy(result, 0, countBytes, 0, 10);
        System.arraycopy(result, 20, countBytes, 10, countBytes.length - 10);


        return ModeDecoder.decode(countBytes, mode);

    }

    /**
     * Corrects one Reed-Solomon block in place. Interleave 0 takes every codeword in bytes[offset,
     * offset + data + ec); 1 takes the even positions and 2 the odd ones, halving both counts.
     * Example: offset 20, 84 data, 40 ec, interleave 2 gathers positions 21, 23 up to 143 into 62
     * codewords, 20 of them for error correction. Returns false when the decoder returns null;
     * only data positions are written back, so error-correction codewords keep their read values.
     */
    private boolean correctErrors(byte[] bytes, int offset, int dataCodewords, int ecCodewords, int interleave) {
        int startCount = dataCodewords + ecCodewords;
        int step = (interleave == 0) ? 1 : 2;
        int[] dw = new int[startCount / step];
        for (int i = 0; i < startCount; i++) {
            if (interleave == 0 || i % 2 == interleave - 1)
                dw[i / step] = bytes[i + offset] & 0xFF & 0xff;
        }

        ReedSolomonDecoder deco = new ReedSolomonDecoder(GaloisField.getMatrixCodeField());
        int[] data = deco.decode(dw, ecCodewords / step, ecCodewords / step);
        if (data == null)
            return false;
        // Writes back through the same index mapping used for gathering, so corrected data land in
        // the positions they came from.
        for (int i = 0; i < dataCodewords; i++) {
            if (interleave == 0 || i % 2 == interleave - 1)
                bytes[i + offset] = (byte) data[i / step];
        }
        return true;
    }

    /**
     * Creates a 30x33 module matrix from bi by sampling the given quad;
     * odd rows are sampled with a half-module shift.
     */
    @SuppressWarnings("deprecation")
    private static BitMatrix sampleGrid(Bitmap bi, Quad region) {
        final int width = 30;
        final int height = 33;

        // Module pitch in pixels along each axis; for a 60x66 region both are 2.0.
        float increaseWidth = region.getWidth() / (float) width;
        float increaseHeight = region.getHeight() / (float) height;

        IntList ys = new IntList();
        // Row centers sit half a module into each row, with 0.5 added before IntBits conversion;
        // with pitch 2, row 0 gets origin.y plus the conversion of 1.5.
        for (int i = 0; i < height; i++) {
            ys.add(region.origin.getY() + IntBits.convert(Float.valueOf(increaseHeight / 2 + i * increaseHeight + 0.5f), 13));
        }
        IntList xsEven = new IntList();
        IntList xsUneven = new IntList();
        for (int i = 0; i < width; i++) {
            xsEven.add(region.origin.getX() + IntBits.convert(Float.valueOf(increaseWidth / 2 + i * increaseWidth + 0.5f), 13));
            // The alternate list is offset by a full module instead of half, so its samples lie
            // half a module further right; with pitch 2, column 0 converts 2.5 instead of 1.5.
            xsUneven.add(region.origin.getX() + IntBits.convert(Float.valueOf(increaseWidth + i * increaseWidth + 0.5f), 13));
        }

        return sampleBits(bi, xsEven, xsUneven, ys);
    }

    /**
     * Samples bitmap at given positions
     */
    @SuppressWarnings("deprecation")
    private static BitMatrix sampleBits(Bitmap bi, IntList xs, IntList xsAlt, IntList ys) {
        final BitMatrix br = new BitMatrix(30, 33);

        // A pixel whose low byte is below 128 counts as dark and sets its module; any other value
        // clears it, so every module gets an explicit value.
        final int threshold = 128;
        for (int y = 0; y < br.getWidth(); y++) {
            for (int x = 0; x < br.getHeight(); x++) {
                int xValue;
                // Rows with even index use the first x list and odd rows the alternate one, which
                // gives the half-module stagger between neighbouring rows.
                if (x % 2 == 0) {
                    xValue = xs.get(y);
                } else {
                    xValue = xsAlt.get(y);
                }
                final boolean isBlack = (ImageCropper.getPixelValue(bi, xValue, ys.get(x)) & 0xff) < threshold;

                if (isBlack) {
                    br.set(x, y);
                } else {
                    br.clear(x, y);
                }
            }
        }
        return br;
    }

    /**
     * Binarizes the bitmap, extracts finder patterns, and searches for quadrilaterals that indicate a bar code
     */
    @SuppressWarnings("deprecation")
    private static ObjectList<Quad> findRegions(Bitmap bi) {
        //Binarize the image
        Bitmap binaryImage = ImageSmoother.binarize(bi, (byte) 0x80);
        // Finders are searched on the binarized copy, while the original bitmap is still used
        // later for edge search and sampling.
        ObjectList<Candidate> finders = findFinderPatterns(binaryImage);

        final int cellsize = 6;
        //Partition image into cells
        Grid grid = new Grid(bi.width / cellsize + 1, bi.height / cellsize + 1, cellsize);
        grid.addAll(finders);

        ObjectList<Quad> results = new ObjectList<Quad>();

        //Look for bar codes around the finders of each cell
        for (int gx = 0; gx < grid.columns; gx++) {
            for (int gy = 0; gy < grid.rows; gy++) {
                ObjectList<Candidate> bl = grid.getCell(gx, gy);
                if (bl != null && bl.size() >= 2) { //If two finders are found within one cell => assume a potential bar code
                    // A cell yields quads only when a center finder can be traced from its first
                    // candidate.
                    Candidate firstFinder = locateCenter(binaryImage, bl, cellsize);
                    if (firstFinder != null) {
                        // Neighbouring cells are merged only after a center is found; sorting with
                        // Sentinel then fixes the order collectQuads relies on when it picks its
                        // size reference by index.
                        expandRegion(bl, grid, gx, gy);
                        bl.sortBy(new Sentinel());
                        results.addRange(collectQuads(bi, bl, firstFinder));
                    }
                }
            }
        }
        return results;
    }

    /**
     * Expands a given region of finders with finders from neighboring cells, if it holds fewer than three finders
     */
    private static void expandRegion(ObjectList<Candidate> finders, Grid grid, int x, int y) {
        // Only the four edge-adjacent neighbours are added, not diagonals; the x > 0 and y > 0
        // checks keep indices non-negative, while the right and lower neighbours are added
        // whenever getCell returns non-null for them.
        if (finders.size() < 3) {
            if (grid.getCell(x + 1, y) != null) {
                finders.addRange(grid.getCell(x + 1, y));
            }
            if (x > 0 && grid.getCell(x - 1, y) != null) {
                finders.addRange(grid.getCell(x - 1, y));
            }
            if (grid.getCell(x, y + 1) != null) {
                finders.addRange(grid.getCell(x, y + 1));
            }
            if (y > 0 && grid.getCell(x, y - 1) != null) {
                finders.addRange(grid.getCell(x, y - 1));
            }
        }
    }

    /**
     * Collects bar code candidates by measuring edges on each side of the first finder
     */
    private static ObjectList<Quad> collectQuads(Bitmap bi, ObjectList<Candidate> finders, Candidate firstFinder) {
        // With exactly two finders the second one serves as size reference and the edge search
        // bands are doubled; otherwise the third one is used.
        final boolean firstOnly = finders.size() == 2;
        //Calculate average pixel per bar
        final Candidate finder = firstOnly ? finders.getItem(1) : finders.getItem(2);
        // Module size estimate is the smaller of the reference finder's width and height.
        int avgCountPerBar = MathHelper.minInt(finder.rightPoint.getX() - finder.leftPoint.getX(),
                finder.bottomPoint.getY() - finder.topPoint.getY());
        // Example with avgCountPerBar 10: halfDefaultLength converts 17.0 and halfLength converts
        // 16.0, so the region spans 16 pixels above and below the first finder, 17 to its left and
        // the conversion of 18.63 to its right.
        int halfDefaultLength = IntBits.convert(3.3f * avgCountPerBar / 2 + 0.5f, 13);

        //Set region we want to search the bar codes in
        int halfLength = IntBits.convert(3.1f * avgCountPerBar / 2 + 0.5f, 13);
        final int yBottom = firstFinder.getY() + halfLength;
        final int yTop = firstFinder.getY() - halfLength;
        // The right side is stretched by 16/15, matching the 15/16 factor applied to the right
        // distance in the ratio test below.
        final int xRight = firstFinder.getX() + IntBits.convert(halfDefaultLength * 16.0f / 15.0f + 0.5f, 13);
        final int xLeft = firstFinder.getX() - halfDefaultLength;

        // Find edge candidates on each side of the region
        int onMove = firstOnly ? 2 : 1;
        // Each side's search runs from onMove module widths inside the expected edge to the same
        // distance outside it, clamped to the image; top and left pass -1, bottom and right pass
        // 1.
        final ObjectList topPotentials = ImageCropper.findTransitions(
                bi, yTop + onMove * avgCountPerBar,
                MathHelper.maxInt(0, yTop - onMove * avgCountPerBar), xLeft, xRight, -1, false, 235);

        final ObjectList bottomPotentials = ImageCropper.findTransitions(
                bi, yBottom - onMove * avgCountPerBar,
                MathHelper.minInt(bi.height, yBottom + onMove * avgCountPerBar), xLeft, xRight, 1, false, 235);

        final ObjectList leftPotentials = ImageCropper.findTransitions(
                bi, xLeft + onMove * avgCountPerBar,
                MathHelper.maxInt(0, xLeft - onMove * avgCountPerBar), yTop, yBottom, -1, true, 235);

        final ObjectList rightPotentials = ImageCropper.findTransitions(
                bi, xRight - onMove * avgCountPerBar,
                MathHelper.minInt(bi.width, xRight + onMove * avgCountPerBar), yTop, yBottom, 1, true, 235);

        //Combine all potential corners into a quad
        ObjectList<Quad> result = new ObjectList<Quad>();
        float thresholdWidth = 0.9375f;//30f/32f
        // Every combination of the four edge lists is tried, so the cost grows with the product of
        // their sizes.
        for (int iTop = 0; iTop < topPotentials.size(); iTop++) {
            for (int iBottom = 0; iBottom < bottomPotentials.size(); iBottom++) {
                for (int iLeft = 0; iLeft < leftPotentials.size(); iLeft++) {
                    for (int iRight = 0; iRight < rightPotentials.size(); iRight++) {
                        // Checking if the distance between firstFinder and found areas is about the same
                        final int top = (Integer) topPotentials.getItem(iTop);
                        final int bottom = (Integer) bottomPotentials.getItem(iBottom);
                        final int left = (Integer) leftPotentials.getItem(iLeft);
                        final int right = (Integer) rightPotentials.getItem(iRight);
                        // For a finder at x 100 with left 83 and right 118, 17 / (0.9375 * 18) =
                        // 17 / 16.875, about 1.007, which passes.
                        float wWidth = (firstFinder.getX() - left) / (thresholdWidth * (right - firstFinder.getX()));
                        float wHeight = (float) (firstFinder.getY() - top) / (bottom - firstFinder.getY());
                        float ratioPrecision = 0.1f; // 10% tolerance
                        // Both ratios must lie within 0.9 to 1.1; a zero distance in a denominator
                        // gives infinity or NaN, which these comparisons reject.
                        if (wWidth < 1.0f - ratioPrecision || wWidth > 1.0f + ratioPrecision || wHeight < 1.0f - ratioPrecision || wHeight > 1.0f + ratioPrecision) {
                            continue;
                        }
                        // Candidate quads are always axis-aligned rectangles built from the four
                        // chosen edges.
                        Point2 topLeft = new Point2(left, top);
                        Point2 topRight = new Point2(right, top);
                        Point2 bottomLeft = new Point2(left, bottom);
                        Point2 bottomRight = new Point2(right, bottom);
                        result.add(new Quad(topLeft, topRight, bottomLeft, bottomRight));
                    }
                }
            }
        }
        return result;
    }

    private static ObjectList<Candidate> findFinderPatterns(Bitmap bitmap) {
        ObjectList<Candidate> finderPatterns = Finder.findAll(bitmap, (byte) 0x00);
        ObjectList<Candidate> finderResults = new ObjectList<Candidate>();
        //Check if height/width are big enough and similar
        for (int i = 0; i < finderPatterns.size(); i++) {
            Candidate finderPattern = finderPatterns.getItem(i);
            int h1 = finderPattern.rightPoint.getX() - finderPattern.leftPoint.getX();
            int h2 = finderPattern.bottomPoint.getY() - finderPattern.topPoint.getY();
            // Keeps only patterns whose width plus height is at least 12 pixels and whose
            // width-to-height ratio lies strictly between 0.5 and 1.5; a zero height gives an
            // infinite or NaN ratio and drops the pattern.
            boolean heightEnough = h1 + h2 < 12;
            boolean heightShort = (float) h1 / h2 < 1.5 && ((float) h1 / h2 > 0.5);
            if (!heightEnough && heightShort) {
                finderResults.addItem(finderPattern);
            }

        }
        return finderResults;
    }

    /**
     * Gets the center
     */
    @SuppressWarnings("deprecation")
    private static Candidate locateCenter(Bitmap bitmap, ObjectList<Candidate> lines, int cellsize) {
        Point2 start = lines.getItem(0).origin;
        Candidate firstFinder = null;
        // When the first candidate's origin pixel is dark, tracing runs only if a light pixel
        // (above 128) lies in the cellsize square around it, scanned from -3 to +2 on each axis
        // for cellsize 6 and clipped to the image; otherwise null is returned and the cell is
        // skipped.
        if ((bitmap.getPixelAt(start) & 0xFF) <= 128) {
            boolean ok = false;
            finder:
            {
                for (int x = -cellsize / 2; x < cellsize / 2; x++) {
                    for (int y = -cellsize / 2; y < cellsize / 2; y++) {
                        int u = start.getX() + x;
                        int v = start.getY() + y;
                        if (u >= 0 && v >= 0 && u < bitmap.width && v < bitmap.height) {
                            if ((bitmap.getPixel(u, v) & 0xFF) > 128) {
                                ok = true;
                                break finder;
                            }
                        }
                    }
                }
            }
            if (ok) {
                firstFinder = Finder.toCandidate(Finder.trace(bitmap, ShortPoint.fromPoint(lines.getItem(0).origin).copy(), (byte) -1).blob);
            }
        } else {
            // A light origin pixel is traced directly without the neighbourhood check.
            firstFinder = Finder.toCandidate(Finder.trace(bitmap, ShortPoint.fromPoint(lines.getItem(0).origin), (byte) -1).blob);
        }

        return firstFinder;

    }

    /**
     * internal method that checks if barcode type supported by this filter
     *
     * @param context
     * @return
     */
    private static boolean isSupported(RenderContext context) {
        return context.getGraphics().containsAny(new DecodeType[]{DecodeTypes.MATRIX_CODE});
    }


}
