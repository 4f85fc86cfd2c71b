/*
 * Turns a detected region into a list of codewords, one per grid cell. The region image is scaled
 * to a known module size and made grayscale, and each pixel row is run-length encoded. Each row is
 * then matched against the code tables in its outer columns to decide which grid row it belongs
 * to. Rows whose assignment sits far from the others in the same band are dropped. The remaining
 * rows are matched column by column, and each grid cell keeps its most confident match; cells
 * never filled become 900.
 */
package com.belvovio.signature.internal.codes;

import com.belvovio.signature.internal.core.engine.barcode.recognition.arrays.FloatHelper;
import com.belvovio.signature.internal.arrays.MathHelper;
import com.belvovio.signature.internal.core.engine.barcode.recognition.primitives.IntList;
import com.belvovio.signature.internal.core.engine.barcode.recognition.collections.ObjectList;
import com.belvovio.signature.internal.core.engine.barcode.recognition.geometry.Point2;
import com.belvovio.signature.internal.core.engine.barcode.recognition.geometry.Size;
import com.belvovio.signature.internal.core.engine.barcode.recognition.raster.Bitmap;
import com.belvovio.signature.internal.core.engine.barcode.recognition.bits.IntBits;
import com.belvovio.signature.internal.c.a.b.i.imaging.BitmapOps;
import com.belvovio.signature.internal.c.a.b.i.imaging.BitmapOps.RunSegment;
import com.belvovio.signature.internal.c.a.b.i.imaging.ImageSmoother;
import com.belvovio.signature.internal.c.a.b.i.imaging.Resampler;
import com.belvovio.signature.internal.core.engine.barcode.recognition.clustering.DetectedRegion;

/**
 * Reads the code grid of a region by scanning its rows as run-length encoded lines.
 */
public class Extractor extends FeatureExtractor {

    public static IntList extractCodes(DetectedRegion match, NodeContainer layout, boolean withGap) {
        if (layout.columns > 0 && layout.rows > 0) {
            // n counts the data columns plus one extra column, and one more when withGap is set;
            // the extra columns are only used to assign scanlines to rows.
            int n = layout.columns + 1;
            if (withGap) ++n;
            // Resamples so each column is 17 modules of 6 pixels and each grid row is 8 pixels
            // high; for example 2 columns without gap give n=3 and a width of 306, and 10 rows
            // give a height of 80.
            Bitmap image = ImageSmoother.toGrayscale(Resampler.resampleNearest(match.context, new Size(17 * n * 6, 8 * layout.rows)));
            markIsolated(image);
            ScoreGrid grid = extractGrid(image, layout.rows, layout.columns, withGap);
            if (grid == null) return new IntList();
            return grid.toCodes();
        } else {
            return new IntList();
        }
    }

    public static IntList extractCodesScaled(DetectedRegion match, NodeContainer layout, boolean withGap) {
        if (layout.columns > 0 && layout.rows > 0) {
            int n = layout.columns + 1;
            if (withGap) ++n;
            // Unlike extractCodes, the height is left unchanged and no isolated-pixel marking is
            // done.
            Bitmap image = scaleForFeatures(match.context, n);
            image = ImageSmoother.toGrayscale(image);
            ScoreGrid grid = extractGrid(image, layout.rows, layout.columns, withGap);
            if (grid == null) return new IntList();
            return grid.toCodes();
        } else {
            return new IntList();
        }
    }

    /**
     * Sets to 255 every zero pixel that has at least one non-zero pixel in its 3x3 neighbourhood.
     */
    protected static void markIsolated(Bitmap image) {
        int w = image.getWidth();
        byte[] data = image.getData();
        ObjectList<Point2> list = new ObjectList<Point2>();

        for (int y = 0; y < image.getHeight(); ++y) {
            for (int x = 0; x < w; ++x) {
                if ((0 == (data[y * w + x] & 255)) &&
                        (0 < countActiveNeighbors(image, x, y))) {
                    list.add(new Point2(x, y));
                }
            }
        }

        // Positions are collected first and written afterwards so that pixels changed in this pass
        // do not affect the neighbour counts of later pixels.
        for (int i = 0; i < list.size(); ++i) {
            Point2 pos = list.get_Item(i);
            data[pos.getY() * w + pos.getX()] = (byte) (255);
        }
    }

    /**
     * Counts the non-zero pixels in the 3x3 neighbourhood; pixels on the border are bounds-checked.
     */
    protected static int countActiveNeighbors(Bitmap image, int x, int y) {
        int c = 0;
        int w = image.getWidth();
        byte[] data = image.getData();

        // Interior pixels take the unchecked path; the centre pixel is counted too, which adds
        // nothing when it is zero.
        if (x != 0 && y != 0 && (image.getHeight() - 1) > y && (image.getWidth() - 1) > x) {
            for (int py = -1; py <= 1; ++py) {
                for (int px = -1; px <= 1; ++px) {
                    if (0 < (data[(y + py) * w + (x + px)] & 255)) {
                        c++;
                    }
                }
            }
        } else {
            for (int py = -1; py <= 1; ++py) {
                for (int px = -1; px <= 1; ++px) {
                    int oy = y + py;
                    int ox = x + px;
                    if ((ox >= 0) && (oy >= 0) && (image.getHeight() > oy) && (image.getWidth() > ox) &&
                            (0 < (data[oy * w + ox] & 255))) {
                        c++;
                    }
                }
            }
        }
        return c;
    }

    /**
     * Returns null when either grid dimension is not positive.
     */
    protected static ScoreGrid extractGrid(Bitmap image, int matrixY, int matrixX, boolean withGap) {
        float padding;
        int[] rows;
        int n;
        float cellStride, step;

        if (matrixY <= 0 || matrixX <= 0) return null;

        n = matrixX + 1;
        if (withGap) {
            n++;
        }

        // Derived spacing, e.g. width 306 and n=3: cellStride 102, module step 6, padding 9 (1.5
        // modules), width tolerance 12 (2 modules).
        cellStride = image.getWidth() / (float) n;
        step = cellStride / 17.0f;
        padding = step * 1.5f;
        float rowImpact = step * 2.0f;
        // Minimum match confidence a scanline needs before it is assigned to a row.
        float iouMinimum = 0.60f;
        float rowStride = image.getHeight() / (float) matrixY;

        ObjectList<RunSegment>[] rowData = toRunLists(image);
        int c = -1;

        // Rows are identified from column 0 and, with a gap, also from the last column; c stays -1
        // otherwise and is skipped by the range check in bestColumn.
        if (withGap) {
            c = n - 1;
        }

        rows = assignBands(rowData, matrixY, n, rowStride, 0, c, cellStride, padding, rowImpact, iouMinimum);
        // Data columns start at index 1, skipping the leading row-identification column; rowImpact
        // arrives in the parameter named iouMinimum and serves as the width tolerance.
        return buildGrid(rowData, matrixY, n, rows, 1, matrixX, cellStride, padding, rowImpact);
    }

    protected static Bitmap scaleForFeatures(Bitmap image, int matrixColumns) {
        int RequestedCharacters = 3;
        int ThumbnailWidth = 17 * RequestedCharacters;
        float cellStride = image.getWidth() / (float) matrixColumns;

        // Each column must span at least 51 pixels (3 x 17); narrower images are widened by an
        // integer factor.
        if (ThumbnailWidth <= cellStride) return image;

        // Example: width 100 with 4 columns gives cellStride 25, delta 2.04, factor 3 and a new
        // width of 300; the height is kept.
        float delta = ThumbnailWidth / cellStride;
        int intDelta = MathHelper.ceiling(delta);
        int scale = IntBits.clampBits(intDelta, 14);
        return Resampler.resampleNearest(image, new Size(image.getWidth() * scale, image.getHeight()).toSize());
    }

    /**
     * Returns one run list per image row, in row order, so indices match scanline y positions.
     */
    protected static ObjectList<RunSegment>[] toRunLists(Bitmap image) {
        ObjectList<RunSegment>[] linesWithRuns = new ObjectList[image.getHeight()];
        byte[] g = ImageSmoother.toGrayscale(image).getData();

        for (int i = 0; i < image.getHeight(); i++) {
            byte[] SliceOfBuffer = new byte[image.getWidth()];
            System.arraycopy(g, i * image.getWidth(), SliceOfBuffer, 0, image.getWidth());
            linesWithRuns[i] = BitmapOps.runLengthEncode(SliceOfBuffer);
        }
        return linesWithRuns;
    }

    protected static ScoreGrid buildGrid(
            ObjectList<RunSegment>[] data,
            int matrixY,
            int effectiveColumns,
            int[] rowBands,
            int columnOffset,
            int matrixX,
            float stepX,
            float insertionPadding,
            float iouMinimum) {

        ScoreGrid sg = new ScoreGrid(matrixY, matrixX);

        // Scanlines with band -1 were unassigned or pruned and contribute nothing.
        for (int i = 0; i < data.length; i++) {
            int rowIndex = rowBands[i];
            if (rowIndex >= 0) {
                // Block offset cycles 0, 3, 6 with the row index; row 4 gives 3.
                int blockOffset = (rowIndex % 3) * 3;
                CellRow row = buildRow(data[i], blockOffset, effectiveColumns, columnOffset, matrixX,
                        stepX, insertionPadding, iouMinimum);

                // setCell keeps whichever scanline gave the most confident result for each cell.
                for (int k = 0; k < matrixX; k++) {
                    sg.setCell(rowIndex, k, row.cells[k]);
                }
            }
        }
        sg.computeAverage();
        return sg;
    }

    protected static CellRow buildRow(
            ObjectList<RunSegment> data, int blockOffset, int effectiveColumns, int columnOffset,
            int matrixX, float stepX, float insertionPadding, float iouMinimum) {

        CellRow row = new CellRow(matrixX);

        // The last argument reaches groupCandidates as its width tolerance.
        ObjectList<ImageCandidate>[] columns = groupCandidates(data, effectiveColumns, stepX, insertionPadding, iouMinimum);

        for (int column = 0; column < matrixX; column++) {
            int column2 = column + columnOffset;

            if (column2 >= 0 && columns.length > column2 && null != columns[column2]) {
                MatchCandidate mc = findBestCandidate(columns[column2], blockOffset);
                if (null != mc) {
                    row.cells[column] = new Cell(mc);
                }
            }
        }

        return row;
    }

    /**
     * Two stages: each scanline is first assigned a row from its outer columns, then scanlines far
     * from the rest of their row are discarded.
     */
    protected static int[] assignBands(ObjectList<RunSegment>[] data, int matrixY, int effectiveColumns, float stepY, int columnA, int columnB, float stepX, float insertionPadding, float impactColumns, float iouMinimum) {
        int[] rowsBest = assignBestRows(data, matrixY, effectiveColumns, columnA, columnB, stepX, insertionPadding,
                impactColumns, iouMinimum);
        return groupIndices(rowsBest, matrixY, stepY);
    }

    /**
     * Returns, per scanline, the row it belongs to or -1.
     */
    protected static int[] groupIndices(int[] indices, int matrixY, float stepY) {
        ObjectList<Integer>[] intRows = new ObjectList[matrixY];
        int i, k;

        for (i = 0; i < intRows.length; i++) {
            ObjectList<Integer> list = new ObjectList<Integer>();
            for (k = 0; k < indices.length; k++) {
                if (indices[k] == i) {
                    list.add(k);
                }
            }
            // Example with stepY 8: scanlines 10..17 and 40 all assigned row 1 have median 14, so
            // 40 (26 away) is removed.
            pruneDistant(list, stepY);
            intRows[i] = list;
        }

        int[] rowRanges = new int[indices.length];

        for (i = 0; i < rowRanges.length; i++) {
            rowRanges[i] = -1;
        }

        for (i = 0; i < intRows.length; i++) {
            ObjectList<Integer> list = intRows[i];
            for (k = 0; k < list.size(); k++) {
                rowRanges[list.get_Item(k)] = i;
            }
        }
        return rowRanges;
    }

    /**
     * Sorts the list and removes every entry farther than maxDistance from the median element at
     * size/2, the upper middle one for even sizes; an empty list is left alone.
     */
    protected static void pruneDistant(ObjectList<Integer> list, float maxDistance) {
        if (list.size() <= 0) return;
        list.sort();
        int median = list.get_Item(list.size() / 2);
        int i = 0;

        while (i < list.size()) {
            if (maxDistance < MathHelper.abs(list.get_Item(i) - median)) {
                list.removeAt(i);
            } else {
                i++;
            }
        }
    }

    protected static int[] assignBestRows(ObjectList<RunSegment>[] data, int matrixY, int effectiveColumns, int columnA, int columnB, float stepX, float padding, float impactColumns, float iouMinimum) {
        int[] bestRows = new int[data.length];
        for (int i = 0; i < data.length; i++) {
            int a = bestColumn(data[i], effectiveColumns, columnA, columnB, stepX, padding, impactColumns, iouMinimum);
            // A block index beyond the grid height cannot be a valid row and is discarded.
            if (matrixY <= a) a = -1;
            bestRows[i] = a;
        }
        return bestRows;
    }

    /**
     * Matches the candidates of columnA and columnB without a block offset, keeps the more
     * confident result and returns its block index, or -1 if the confidence stays below
     * iouMinimum.
     */
    protected static int bestColumn(ObjectList<RunSegment> list, int effectiveColumns, int columnA, int columnB, float stepX, float padding, float impactColumns, float iouMinimum) {
        ObjectList<ImageCandidate>[] columns = groupCandidates(list, effectiveColumns, stepX, padding, impactColumns);
        int index = -1;
        float conf = 0.0f;

        // An out-of-range column, such as -1 when there is no gap column, is skipped.
        if (0 <= columnA && columnA < effectiveColumns) {
            MatchResult result = findBestMatch(columns[columnA]);
            if ((null != result) && (conf < result.confidence)) {
                conf = result.confidence;
                index = blockIndex(result.value, result.offset);
            }
        }

        if (0 <= columnB && columnB < effectiveColumns) {
            MatchResult result = findBestMatch(columns[columnB]);
            if ((null != result) && (conf < result.confidence)) {
                conf = result.confidence;
                index = blockIndex(result.value, result.offset);
            }
        }

        if (iouMinimum <= conf) return index;
        return -1;
    }

    /**
     * Integer arithmetic; value 95 and offset 6 give (95/10/3)*3 + 6/3 = 9 + 2 = 11.
     */
    protected static int blockIndex(int value, int offset) {
        return (value / 10 / 3) * 3 + offset / 3;
    }

    /**
     * Returns the first match found, scanning candidates in their sorted order and each feature
     * vector in turn; mc is reset per vector, so no comparison across vectors takes place.
     */
    protected static MatchCandidate findBestCandidate(ObjectList<ImageCandidate> list, int ColumnIndex) {
        MatchCandidate mc;
        Settings s = new Settings();

        for (int i = 0; i < list.size(); i++) {
            ObjectList<float[]> scores = extractFeatures(list.get_Item(i).image, s, false);
            for (int k = 0; k < scores.size(); k++) {
                mc = null;
                float[] linear = scores.get_Item(k);
                if (null != linear) {
                    mc = selectBetter(mc, findMatch(linear, ColumnIndex, s));
                }
                if (null != mc) {
                    return mc;
                }
            }
        }
        return null;
    }

    /**
     * Same scan as findBestCandidate, but matching against any block offset and wrapping the first
     * hit in a MatchResult.
     */
    protected static MatchResult findBestMatch(ObjectList<ImageCandidate> list) {
        Settings s = new Settings();
        MatchCandidate mc;

        for (int i = 0; i < list.size(); i++) {
            ObjectList<float[]> scores = extractFeatures(list.get_Item(i).image, s, false);
            for (int k = 0; k < scores.size(); k++) {
                mc = null;
                float[] linear = scores.get_Item(k);

                if (null != linear) {
                    mc = selectBetter(mc, findMatchAnyIndex(linear, s));
                }
                if (null != mc) {
                    return new MatchResult(mc, 0);
                }
            }
        }
        return null;
    }

    /**
     * Sorts runs into columns: each zero-valued run is a possible start of a codeword image.
     */
    protected static ObjectList<ImageCandidate>[] groupCandidates(ObjectList<RunSegment> runs, int effectiveColumns, float stepX, float padding, float impactColumns) {
        ObjectList<ImageCandidate>[] columns = new ObjectList[effectiveColumns];

        for (int i = 0; i < columns.length; i++) {
            columns[i] = new ObjectList<ImageCandidate>();
        }

        for (int i = 0; i < runs.size(); i++) {
            RunSegment rs = runs.get_Item(i);
            if ((rs.value & 255) == 0) {
                RunSegment runSegment = rs;
                // Nearest column by start position, e.g. stepX 102 and start 205 give 2.01, column
                // 2 and a difference of 1, accepted when padding is 9.
                int column = IntBits.clampBits(MathHelper.roundToEven(runSegment.start / stepX), 14);
                float difference = MathHelper.abs(runSegment.start - (column * stepX));
                if (0 <= column && effectiveColumns > column && !(padding < difference)) {
                    ImageCandidate candidate = buildCandidate(runs, i, difference);
                    if (null != candidate) {
                        // Candidates whose total width differs from the column stride by more than
                        // the tolerance are rejected.
                        if (!(impactColumns < MathHelper.abs(candidate.image.getWidth() - stepX))) {
                            columns[column].add(candidate);
                        }
                    }
                }
            }
        }

        // Orders each column's candidates by score, which is the distance from the expected column
        // start.
        for (int i = 0; i < columns.length; i++) {
            columns[i].sort();
        }
        return columns;
    }

    /**
     * Builds a one-pixel-high image by concatenating the next eight runs from startIndex, or the
     * remaining seven; with fewer than seven left it returns null.
     */
    protected static ImageCandidate buildCandidate(ObjectList<RunSegment> runs, int startIndex, float offset) {
        int c = runs.size() - startIndex;
        final int FirstDigit = 8;
        final int FirstDigitWithoutCode = 7;

        if (c < FirstDigitWithoutCode) return null;
        if (FirstDigit < c) c = FirstDigit;

        int width = 0;

        for (int i = 0; i < c; i++) {
            RunSegment rs = runs.get_Item(i + startIndex);
            width += rs.length;
        }

        // Every pixel is overwritten by the run values below, so the fill value never remains.
        Bitmap image = new Bitmap(width, 1, (byte) (255));
        byte[] data = image.getData();
        int index = 0;

        for (int i = 0; i < c; i++) {
            RunSegment rs = runs.get_Item(i + startIndex);
            for (int k = 0; k < rs.length; k++) {
                data[index] = rs.value;
                index++;
            }
        }
        return new ImageCandidate(image, offset);
    }

    /**
     * Candidate image for one column; score holds the start position's distance from the column
     * grid and drives sorting.
     */
    protected static class ImageCandidate implements Comparable {
        public Bitmap image = null;
        public float score = -1.0f;

        public ImageCandidate(Bitmap inage, float aScore) {
            image = inage;
            score = aScore;
        }

        public int compareScore(ImageCandidate test) {
            // A null comparand sorts before this candidate.
            if (test == null) return 1;
            else return FloatHelper.compare(score, test.score);
        }

        @Override
        public int compareTo(Object obj) {
            ImageCandidate test = (ImageCandidate) obj;
            return compareScore(test);
        }
    }

    protected static class CellRow {
        public Cell[] cells = null;
        public float weight = 0.0f;

        public CellRow(int recommendedColumns) {
            // Cells are pre-filled with empty entries so buildGrid can copy every column without
            // null checks.
            cells = new Cell[recommendedColumns];
            for (int i = 0; i < cells.length; i++) {
                cells[i] = new Cell();
            }
        }
    }

    protected static class Cell {
        public int offset = -1;
        public int code = -1;
        public float confidence = 0.0f;

        public Cell() {
        }

        /**
         * Confidence falls linearly with match score, e.g. score 2 gives (8-2)/8 = 0.75.
         */
        public Cell(MatchCandidate mc) {
            float confidence = ((8.0f - mc.score) / 8.0f);
            // The three code tables are searched in order and the first one containing mc.code
            // sets the cell; if none does, the cell stays empty.
            for (int i = 0; i < 3; i++) {
                Integer[] refValue = new Integer[]{0};
                boolean b = CodeTable.getTables()[i].tryFind(mc.code, refValue);
                int valueAt = refValue[0];
                if (b) {
                    this.offset = mc.code;
                    this.code = valueAt;
                    this.confidence = confidence;
                    return;
                }
            }
        }
    }

    /**
     * Row-major grid of cells for the whole region, with each cell keeping its best result.
     */
    protected static class ScoreGrid {
        public int rows, columns;
        public Cell[] cells;

        public float average = 0.0f;

        public ScoreGrid(int y, int x) {
            rows = y;
            columns = x;
            cells = new Cell[rows * columns];
            for (int i = 0; i < cells.length; i++)
                cells[i] = new Cell();
        }

        /**
         * Averages over all cells, so empty cells pull the mean down with confidence 0.
         */
        public void computeAverage() {
            double avg = 0;
            for (int i = 0; i < cells.length; i++) {
                avg += cells[i].confidence;
            }
            avg /= cells.length;
            average = (float) avg;
        }

        public void setCell(int row, int column, Cell cell) {
            int index = row * columns + column;
            // Indices outside the grid are ignored.
            if (index < 0 || cells.length <= index) {
                return;
            }

            // Only a strictly higher confidence replaces the stored values; ties keep the earlier
            // result.
            if (cell.confidence <= cells[index].confidence) {
                return;
            }
            cells[index].offset = cell.offset;
            cells[index].code = cell.code;
            cells[index].confidence = cell.confidence;
        }

        public IntList toCodes() {
            IntList codes = new IntList();
            for (int i = 0; i < cells.length; i++) {
                int code = cells[i].code;
                // A negative offset means the cell was never matched, and it is reported as 900.
                if (cells[i].offset < 0) {
                    code = 900;
                }
                codes.add(code);
            }
            return codes;
        }
    }
}
