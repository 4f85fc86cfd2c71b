/*
 * Reads matrix barcode symbols out of a rendered frame: process binarizes the frame, splits it
 * into regions and crops each one for decodeSymbol. For a crop, locateGrid estimates the symbol's
 * rotation from finder candidate centres and returns a checkerboard of sample points, extractBits
 * thresholds each point into a bit string, and toCodewords turns two leading bits into a mask
 * index and the rest into 9-bit codewords. The codewords are error-corrected, unmasked modulo 113
 * by buildCodewordBytes and turned into text by TextDecoder. The grid half-size travels from
 * locateGrid to extractBits through the one-element array cnt, so locateGrid must run first.
 */
package com.belvovio.signature.internal.decode;

import com.belvovio.signature.internal.barcode2.CodeConstants;
import com.belvovio.signature.internal.arrays.MathHelper;
import com.belvovio.signature.internal.core.engine.barcode.impl.arrays.RadixParser;
import com.belvovio.signature.internal.arrays.StringUtils;
import com.belvovio.signature.internal.core.engine.barcode.impl.bitmap.Bitmap;
import com.belvovio.signature.internal.core.engine.barcode.impl.collections.CharCodeMap;
import com.belvovio.signature.internal.core.engine.barcode.impl.collections.ObjectList;
import com.belvovio.signature.internal.core.engine.barcode.impl.collections.PointKey;
import com.belvovio.signature.internal.barcode.detection.BarFilter;
import com.belvovio.signature.internal.barcode.detection.RenderContext;
import com.belvovio.signature.internal.barcode.detection.Rotation;
import com.belvovio.signature.internal.barcode.detection.TextRun;
import com.belvovio.signature.internal.barcode.core.finder.Candidate;
import com.belvovio.signature.internal.barcode.core.finder.Finder;
import com.belvovio.signature.internal.core.engine.barcode.impl.geometry.Point2;
import com.belvovio.signature.internal.c.a.b.i.imaging.ImageCropper;
import com.belvovio.signature.internal.c.a.b.i.imaging.ImageSmoother;
import com.belvovio.signature.internal.c.a.b.i.linedetect.RegionBuilder;
import com.belvovio.signature.internal.core.engine.barcode.impl.lists.IntList;
import com.belvovio.signature.internal.core.engine.barcode.impl.shapes.Quad;
import com.belvovio.signature.internal.barcode.core.errorcorrection.SolverFactory;
import com.belvovio.signature.internal.barcode.core.errorcorrection.SolverImpl;
import com.belvovio.signature.internal.core.engine.barcode.impl.tables.CodeTables;
import com.belvovio.signature.internal.core.engine.barcode.impl.text.TextBuilder;

/**
 * Decodes matrix barcode symbols found in a rendered frame.
 */
public class BarcodeDecoder extends BarFilter {
    /**
     * Finds barcode regions in the frame and adds every decoded symbol to the palette.
     *
     * @param context Input argument.
     */
    @Override
    public void process(RenderContext context) {
        // A RuntimeException from any step, including the ArithmeticException insertMidpoints can
        // throw, ends the loop, so regions after the failing one are not decoded while runs
        // already added stay in the palette.
        try {
            Bitmap image = ImageSmoother.binarize(context.getFrame(), (byte) 127 /* Binarisation */);
            ObjectList regions = RegionBuilder.buildRegions(image);

            for (int i = 0; i < regions.size(); i++) {
                // Each region is a Quad; only the rectangle from its getRect is cropped from the
                // binarized image, and decodeSymbol sees nothing else of the frame.
                TextRun run = decodeSymbol(ImageCropper.crop(image, ((Quad) regions.get(i)).getRect()));
                // A null run means correction or text decoding gave nothing; such regions add
                // nothing to the palette.
                if (run != null)

                {
                    context.getPalette().add(run);
                }

            }
        } catch (RuntimeException ex) {
        }
    }

    private TextRun decodeSymbol(Bitmap image) {
        // One-element array so locateGrid can hand back the half-count of grid lines that
        // extractBits needs to find the six fixed cells.
        int[] cnt = {0};
        String bits = extractBits(image, locateGrid(image, cnt), cnt[0]);
        // Receives the two-bit mask index, 0 to 3, read off the front of the bit string.
        int[] mask = {0};
        int[] codewords = toCodewords(bits, mask);

        int maskIndex = mask[0];

        int offset = 1;
        int initial = 0;
        int[] eccOut = {initial};
        int[] dataOut = {initial};
        computeIndices(codewords, eccOut, dataOut);

        int eccCount = eccOut[0];
        int dataCount = dataOut[0];
        // The mask index is prepended at slot 0, so corrected data starts at index 1;
        // buildCodewordBytes reads codewords[i + 1] for that reason.
        int[] withMask = new int[codewords.length + offset];
        System.arraycopy(codewords, 0, withMask, offset, codewords.length);
        withMask[0] = maskIndex;
        codewords = correctCodewords(withMask, eccCount);

        // correctCodewords passes the solver's result straight through, so a null from the solver
        // drops the symbol here.
        if (codewords == null)
            return null;

        byte[] dec = buildCodewordBytes(dataCount, maskIndex, codewords);
        String[] text = { "" };
        // decodeBytes returns true on every path, so s1 is whatever text it built.
        String s1 = TextDecoder.decodeBytes(dec, text) ? text[0] : null;

        return (s1 != null) ? new TextRun(s1, CodeConstants.FONT_Code9x3D) : null;
    }

    // Splits the symbol into data and error-correction codewords.
    private static void computeIndices(int[] codewords, int[] eccCount, int[] dataCount) {
        int length = codewords.length;
        // Data gets two thirds of the words after the first three, error correction three plus
        // half the data count; for 12 codewords data is 9 * 2 / 3 = 6 and ecc 3 + 3 = 6, filling
        // all 12.
        dataCount[0] = (length - 3) * 2 / 3;
        eccCount[0] = 3 + dataCount[0] / 2;

        // Integer division can leave one word unassigned: for 13 codewords the first pass gives 6
        // and 6, so data becomes 7 and ecc stays 3 + 7 / 2 = 6, totalling 13.
        if (eccCount[0] + dataCount[0] < length) {
            dataCount[0]++;
            eccCount[0] = 3 + dataCount[0] / 2;
        }
    }

    private static byte[] buildCodewordBytes(int dataCount, int maskIndex, int[] codewords) {
        // Only dataCount bytes are produced, so error-correction codewords after them are dropped;
        // index 0 of codewords holds the mask index, so data starts at index 1.
        byte[] dec = new byte[dataCount];

        // Mask 0 means no shift, so data codewords are copied as they are.
        if (maskIndex == 0) {
            for (int i = 0; i < dec.length; i++)
                dec[i] = (byte) codewords[i + 1];
        } else {
            int shift = CodeTables.shifts[maskIndex];
            // The first data codeword is never shifted, because its offset i * shift is zero.
            dec[0] = (byte) codewords[1];

            for (int i = 1; i < dec.length; i++) {
                // Each later codeword carries i * shift added modulo 113; subtracting it and
                // wrapping negatives back undoes that, e.g. a codeword of 10 with d of 15 gives
                // -5, then (-5 + 113) % 113 = 108.
                int d = (i * shift) % 113;
                int value = codewords[i + 1] - d;
                if (value < 0)
                    value = (value + 113) % 113;
                dec[i] = (byte) value;
            }
        }
        return dec;
    }

    private static int[] correctCodewords(int[] codewords, int eccCount) {
        // Codeword count without the mask slot, modulo 6; e.g. 11 codewords give length 12 and
        // remainder 5.
        int remainder = (codewords.length - 1) % 6;

        // With remainder 5 the solver is skipped and the array, mask slot included, is returned
        // unchanged; otherwise a new solver over SolverFactory's field runs with eccCount as both
        // count arguments.
        int[] corrected = (remainder != 5)
                ? new SolverImpl(SolverFactory.createField()).solve(codewords, eccCount, eccCount)
                : codewords;
        return corrected;
    }

    private int[] toCodewords(String bits, int[] mask) {
        // The first two bits are read as a base-2 number, giving a mask index of 0 to 3.
        mask[0] = RadixParser.parse(StringUtils.substring(bits, 0, 2), 2);
        String payload = StringUtils.remove(bits, 0, 2);
        char[] chars = StringUtils.toCharArray(payload);

        // Trailing words made only of ones are padding.
        int index = (payload.length() / 9) * 9 - 1;
        // Counting starts at the last bit of the last whole 9-bit group, so bits past a multiple
        // of nine are ignored; for a 40-bit payload the index starts at 35.
        int trailingOnes = 0;
        while (index >= 0) {
            if (payload.charAt(index) != '1') break;
            trailingOnes++;
            index--;
        }

        // Only whole runs of nine ones count as padding: 20 trailing ones drop 2 words, so a
        // 40-bit payload keeps 4 - 2 = 2 codewords.
        int paddingWords = trailingOnes / 9;
        int count = payload.length() / 9 - paddingWords;
        int[] codewords = new int[count];
        CharCodeMap map = CodeTables.codeMap;

        for (int i = 0; i < codewords.length; i++) {
            String pattern = StringUtils.newString(chars, i * 9, 9);
            // Exact 9-bit patterns map straight to their table byte; & 0xFF keeps the value in 0
            // to 255.
            if (map.containsKey(pattern))
                codewords[i] = ((Byte) map.get(pattern)).byteValue() & 0xFF;
            else {
                // Patterns not in the table take the byte of the table key with the fewest
                // differing bits.
                codewords[i] = ((Byte) map.get(findNearestPattern(pattern, map))).byteValue() & 0xFF;
            }
        }
        return codewords;
    }

    private static String extractBits(Bitmap image, ObjectList<Point2> points, int cnt) {
        // Cells at fixed positions are collected separately and appended last.
        char[] corners = new char[6];
        TextBuilder sb = new TextBuilder();

        // Points arrive in locateGrid's scan order, and that order decides both the bit order and
        // which indices are fixed cells.
        for (int i = 0; i < points.size(); i++) {
            byte pixel = image.getPixel(points.get(i).getX(), points.get(i).getY());
            int slot = -1;

            // The six fixed indices are the last point, cnt - 1, size - cnt - 1, 2 * cnt - 1, size
            // - cnt and 0; with 24 points and cnt 4 these are 23, 3, 19, 7, 20 and 0. If two
            // coincide, the earlier test takes the point and the later slot keeps the default
            // char.
            if (i == points.size() - 1)
                slot = 0;
            else if (i == cnt - 1)
                slot = 1;
            else if (i == points.size() - cnt - 1)
                slot = 2;
            else if (i == 2 * cnt - 1)
                slot = 3;
            else if (i == points.size() - cnt)
                slot = 4;
            else if (i == 0)
                slot = 5;

            if (slot < 0) {
                // Pixel values below 25 read as 1, all others as 0.
                if ((pixel & 0xFF) < 25)
                    sb.append("1");
                else
                    sb.append("0");
            } else {
                if ((pixel & 0xFF) < 25)
                    corners[slot] = '1';
                else
                    corners[slot] = '0';
            }
        }
        // Fixed cells go in slot order 0 to 5 rather than scan order, so the leading mask bits
        // come from the first non-fixed points.
        sb.appendChars(corners);
        return sb.toString();
    }

    private static ObjectList<Point2> locateGrid(Bitmap image, int[] cnt) {
        // Candidate centres from Finder drive every later step of the grid estimate.
        ObjectList candidates = Finder.findCandidates(image, (byte) 0);
        Point2 minX = new Point2(Integer.MAX_VALUE, Integer.MAX_VALUE);
        Point2 maxX = new Point2(0, 0);
        Point2 minY = new Point2(Integer.MAX_VALUE, Integer.MAX_VALUE);
        Point2 maxY = new Point2(0, 0);

        // Strict comparisons keep the first candidate found on ties; with no candidates the max
        // points stay at (0, 0) and the min points at Integer.MAX_VALUE.
        for (int i = 0; i < candidates.size(); i++) {
            Point2 center = ((Candidate) candidates.get(i)).center.copy();

            if (maxX.getX() < center.getX())
                center.copyTo(maxX);
            if (maxY.getY() < center.getY())
                center.copyTo(maxY);
            if (minX.getX() > center.getX())
                center.copyTo(minX);
            if (minY.getY() > center.getY())
                center.copyTo(minY);
        }

        Point2 innerMinX = new Point2(Integer.MAX_VALUE, Integer.MAX_VALUE);
        Point2 innerMaxX = new Point2(0, 0);
        Point2 innerMinY = new Point2(Integer.MAX_VALUE, Integer.MAX_VALUE);
        Point2 innerMaxY = new Point2(0, 0);

        for (int i = 0; i < candidates.size(); i++) {
            Point2 center = ((Candidate) candidates.get(i)).center.copy();

            // Centres that Point2.isNear reports as near any outer extreme are skipped, so the
            // inner extremes come from the remaining candidates.
            if (Point2.isNear(center, maxX) || Point2.isNear(center, minX) || Point2.isNear(center, maxY) || Point2.isNear(center, minY))
                continue;
            if (innerMaxX.getX() < center.getX())
                center.copyTo(innerMaxX);
            if (innerMaxY.getY() < center.getY())
                center.copyTo(innerMaxY);
            if (innerMinX.getX() > center.getX())
                center.copyTo(innerMinX);
            if (innerMinY.getY() > center.getY())
                center.copyTo(innerMinY);
        }

        float[] slopes = new float[4];
        slopes[0] = 0f;
        // Slopes 0 and 1 are dx/dy between the inner and outer y extremes; slopes 2 and 3 are
        // dy/dx between the inner and outer x extremes. A zero denominator gives slope 0 instead
        // of a division.
        slopes[0] = (innerMaxY.getY() != maxY.getY())
                ? 1f * (innerMaxY.getX() - maxY.getX()) / (innerMaxY.getY() - maxY.getY())
                : 0f;
        slopes[1] = 0f;
        slopes[1] = (innerMinY.getY() != minY.getY())
                ? 1f * (innerMinY.getX() - minY.getX()) / (innerMinY.getY() - minY.getY())
                : 0f;
        slopes[2] = 0f;
        slopes[2] = (innerMaxX.getX() != maxX.getX())
                ? 1f * (innerMaxX.getY() - maxX.getY()) / (innerMaxX.getX() - maxX.getX())
                : 0f;
        slopes[3] = 0f;
        slopes[3] = (innerMinX.getX() != minX.getX())
                ? 1f * (innerMinX.getY() - minX.getY()) / (innerMinX.getX() - minX.getX())
                : 0f;

        float max = -1f;
        int idx = 0;

        // The slope with the largest absolute value wins; strict < keeps the lowest index on ties.
        for (int i = 0; i < slopes.length; i++) {
            float temp = MathHelper.abs(slopes[i]);
            if (max < temp) {
                max = temp;
                idx = i;
            }
        }

        // slopes[idx] * dir is the absolute slope; the second Rotation argument is -dir for the
        // y-based slopes 0 and 1 and +dir for the x-based slopes 2 and 3.
        boolean shallow = MathHelper.abs(slopes[idx]) < 2f;
        int dir = MathHelper.signum(slopes[idx]);
        Rotation rotation = null;

        if (idx == 0) {
            rotation = new Rotation(slopes[idx] * dir, -1 * dir, shallow);
        } else if (idx == 1) {
            rotation = new Rotation(slopes[idx] * dir, -1 * dir, shallow);
        } else if (idx == 2) {
            rotation = new Rotation(slopes[idx] * dir, 1 * dir, shallow);
        } else if (idx == 3) {
            rotation = new Rotation(slopes[idx] * dir, 1 * dir, shallow);
        }

        if (rotation == null) {
            cnt[0] = -1;
            return new ObjectList<Point2>();
        }

        Point2 minXMaxY = new Point2(minX.getX(), maxY.getY());
        Point2 minXMinY = new Point2(minX.getX(), minY.getY());
        Point2 maxXMinY = new Point2(maxX.getX(), minY.getY());
        Point2 maxXMaxY = new Point2(maxX.getX(), maxY.getY());

        Quad quad = new Quad(minXMinY.copy(), maxXMinY.copy(), minXMaxY.copy(), maxXMaxY.copy());
        ObjectList<Quad> bounds = new ObjectList<Quad>();
        bounds.add(quad);

        CharCodeMap xClusters = new CharCodeMap();
        CharCodeMap yClusters = new CharCodeMap();

        for (int i = 0; i < candidates.size(); i++) {
            // Every rotated centre is clustered by its x and, separately, by its y.
            Point2 rotated = rotation.rotate(((Candidate) candidates.get(i)).center.copy());
            Point2 point = rotated.copy();

            countCluster(xClusters, point.getX());
            countCluster(yClusters, point.getY());
        }
        IntList xs = new IntList();
        // Each cluster entry's getValue is collected and the lists are sorted before gaps are
        // filled.
        for (PointKey entry : (Iterable<PointKey>) xClusters) {
            xs.add(entry.getValue());
        }

        xs.sort();
        IntList ys = new IntList();
        for (PointKey entry : (Iterable<PointKey>) yClusters) {
            ys.add(entry.getValue());
        }
        ys.sort();

        // Missing lines leave gaps wider than average, which insertMidpoints fills so the lists
        // step more evenly.
        xs = insertMidpoints(xs);
        ys = insertMidpoints(ys);
        ObjectList<Point2> grid = new ObjectList<Point2>();

        // An even y count sets cnt from ys and scans xs outermost; otherwise cnt comes from xs and
        // ys are scanned from last to first.
        if ((ys.size() % 2 == 0)) {
            cnt[0] = ys.size() / 2;

            for (int xi = 0; xi < xs.size(); xi++) {
                for (int yi = 0; yi < ys.size(); yi++) {
                    Point2 cell = rotation.rotateInverse(new Point2(xs.get(xi).intValue(), ys.get(yi).intValue())).copy();
                    // Only crossings whose two indices share parity are kept, a checkerboard; with
                    // 4 xs and 6 ys that is 3 per column, 12 points, each mapped back to image
                    // coordinates by rotateInverse.
                    if ((xi % 2 == 0) && (yi % 2 == 0))
                        grid.add(cell.copy());
                    if ((xi % 2 == 1) && (yi % 2 == 1))
                        grid.add(cell.copy());
                }
            }
        } else {
            cnt[0] = xs.size() / 2;

            for (int yi = ys.size() - 1; yi >= 0; yi--) {
                for (int xi = 0; xi < xs.size(); xi++) {
                    Point2 cell = rotation.rotateInverse(new Point2(xs.get(xi).intValue(), ys.get(yi).intValue())).copy();
                    if ((xi % 2 == 0) && (yi % 2 == 0))
                        grid.add(cell.copy());
                    if ((xi % 2 == 1) && (yi % 2 == 1))
                        grid.add(cell.copy());
                }
            }
        }
        return grid;
    }

    // Counts a coordinate into an existing cluster within two pixels, or starts a new one.
    private static void countCluster(CharCodeMap<Integer, Integer> clusters, int value) {
        // Offsets run from -2 upward, so a value within two of two clusters joins the lower one:
        // with clusters at 10 and 14, 12 joins 10. Cluster keys stay at the first coordinate seen.
        for (int offset = -2; offset <= 2; offset++) {
            if (clusters.containsKey(value + offset)) {
                clusters.put(value + offset, clusters.get(value + offset) + 1);
                return;
            }
        }
        if (!clusters.containsKey(value))
            clusters.add(value, 0);
        // A value with no cluster within two starts one at its own coordinate with count 1.
        clusters.put(value, clusters.get(value) + 1);
    }

    // Fills gaps much wider than the average spacing with a midpoint.
    private static IntList insertMidpoints(IntList values) {
        IntList result = new IntList();
        int maxGap = 0;
        int minGap = Integer.MAX_VALUE;
        int average = 0;

        // Gaps are summed for the average, which then uses integer division.
        for (int i = 0; i < values.size() - 1; i++) {
            int gap = values.get(i + 1) - values.get(i);
            average += gap;
            maxGap = (gap > maxGap) ? gap : maxGap;
            minGap = (gap < minGap) ? gap : minGap;
        }

        // One value makes the divisor 0 and throws ArithmeticException; an empty list divides by
        // -1 and comes back unchanged.
        average = average / (values.size() - 1);
        boolean hasWideGap = (maxGap > average * 1.75);

        // Each gap over 1.75 times the average gets one midpoint: 0, 10, 20, 50 has gaps 10, 10,
        // 30, average 16, limit 28, so 35 is inserted to give 0, 10, 20, 35, 50. Without a wide
        // gap the input list itself is returned.
        if (hasWideGap) {
            for (int i = 0; i < values.size() - 1; i++) {
                result.add(values.get(i));

                int gap = values.get(i + 1) - values.get(i);
                boolean wide = (gap > average * 1.75);
                if (wide)
                    result.add((int) (values.get(i) + gap * 0.5));
            }
            result.add(values.get(values.size() - 1));
        } else
            result = values;
        return result;
    }

    private String findNearestPattern(String stub, CharCodeMap<String, Byte> map) {
        String nearest = "";
        int best = Integer.MAX_VALUE;

        // Distance is the count of differing positions over the stub's length.
        for (String key : map.keySet()) {
            int distance = 0;
            for (int i = 0; i < stub.length(); i++) {
                if (key.charAt(i) != stub.charAt(i))
                    distance++;
            }
            if (distance < best) {
                best = distance;
                nearest = key;
                // Distance 0 does not occur here because the caller looks up exact matches first,
                // so 1 is the best possible and ends the search; ties keep the first key in keySet
                // order.
                if (distance == 1)
                    return key;
            }
        }
        return nearest;
    }
}
