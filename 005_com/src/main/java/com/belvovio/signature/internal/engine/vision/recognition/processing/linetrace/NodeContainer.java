/*
 * Traces two families of grid lines inside a bitmap area and classifies each cell they enclose by
 * the pixel intensities around its centre, returning a TraceResult, or null when the inputs do not
 * match or a RuntimeException reaches buildGrid. buildGrid runs the stages in sequence. It smooths
 * the image and paints segment points with a border value, then places cut positions between the
 * given row and column positions (computeCuts, findBestPosition) and buckets runs of the border
 * value by scan line (scanRuns). buildLines chains the runs near each cut into one PolylineModel
 * per cut and marks each used WeightedEdge with that line's index; markEdges and rebuildPolylines
 * remove segments that pass the measured-strip test, and assignEdges attaches long unmarked runs
 * to a neighbouring line. The isMarked and rank fields on the shared WeightedEdge objects link
 * these stages, and buildIndexMap plus fillCellValues then use the finished lines to locate cell
 * corners and sample each cell.
 */
package com.belvovio.signature.internal.engine.vision.recognition.processing.linetrace;

import com.belvovio.signature.internal.components.barcode.core.support.util.MapCounter;
import com.belvovio.signature.internal.engine.vision.recognition.processing.arrays.ChartLayoutOptions;
import com.belvovio.signature.internal.arrays.MathHelper;
import com.belvovio.signature.internal.engine.vision.recognition.processing.collections.ObjectList;
import com.belvovio.signature.internal.engine.vision.recognition.processing.dictionary.Dictionary2;
import com.belvovio.signature.internal.engine.vision.recognition.processing.geometry.Point2;
import com.belvovio.signature.internal.engine.vision.recognition.processing.grid.Cell;
import com.belvovio.signature.internal.engine.vision.recognition.processing.grid.Model;
import com.belvovio.signature.internal.engine.vision.recognition.processing.grid.Region;
import com.belvovio.signature.internal.engine.vision.recognition.processing.grid.SearchParams;
import com.belvovio.signature.internal.engine.vision.recognition.processing.grid.TraceResult;
import com.belvovio.signature.internal.c.a.b.i.imaging.ImageCropper;
import com.belvovio.signature.internal.c.a.b.i.imaging.ImageSmoother;
import com.belvovio.signature.internal.engine.vision.recognition.processing.lists.IntList;
import com.belvovio.signature.internal.engine.vision.recognition.processing.lists.IntValue;
import com.belvovio.signature.internal.engine.vision.recognition.processing.numeric.IntBits;
import com.belvovio.signature.internal.core.api.barcode.impl.points.ShortPoint;
import com.belvovio.signature.internal.engine.vision.recognition.processing.raster.Bitmap;
import com.belvovio.signature.internal.barcode.core.finder.Finder;
import com.belvovio.signature.internal.engine.vision.recognition.processing.segmentation.Segment;
import com.belvovio.signature.internal.engine.vision.recognition.processing.shapes.Quad;

import java.util.Iterator;

/**
 * Static helpers only; no fields are shared, so every stage passes its state on through arguments
 * and through the WeightedEdge and PolylineModel objects it changes in place.
 */
class NodeContainer {
    /**
     * Returns null when rowHeights does not hold exactly rows entries or colWidths exactly cols
     * entries. It also returns null when buildIndexMap finds no complete crossing map or a
     * RuntimeException escapes any stage. The order below matters: buildLines sets the marks and
     * ranks on edges that markEdges, rebuildPolylines, assignEdges and fillCellValues all read.
     */
    public static TraceResult buildGrid(Bitmap bitmap, Quad area, int cols, int rows, IntList rowHeights, IntList colWidths) {
        Bitmap b;
        try {
            if (rowHeights.size() != rows || colWidths.size() != cols) {
                return null;
            }
            // The y difference of the first two corners is divided by cols, and the x difference
            // of the second and third corners by rows, each plus 0.5 before IntBits.roundFloat; a
            // difference of 300 over 10 columns passes 30.5.
            int cellHeight = IntBits.roundFloat(0.5f + ((area.corner1.getY() - area.corner2.getY()) / (float) cols), 13);
            int cellWidth = IntBits.roundFloat(0.5f + ((area.corner2.getX() - area.corner3.getX()) / (float) rows), 13);
            b = ImageSmoother.smooth(bitmap, (byte) -128);
            // Points of the runs of value 0 are painted with the border value -128 in a copy, so
            // scanRuns, which looks for that value, sees them while the smoothed bitmap b keeps
            // its intensities for measuring and sampling.
            ObjectList<ShortPoint> seg = findSegmentPoints(b, (byte) 0);
            int borderColor = -128;
            Bitmap copy = new Bitmap(b);
            for (int i = 0; i < seg.size(); i++) {
                copy.setPixel(seg.getItem(i), (byte) borderColor);
            }
            // With true the cuts lie around and between the colWidths positions, sampled near the
            // last rowHeights value; with false they lie around and between the rowHeights
            // positions near the first colWidths value. Each returned list has one entry more than
            // its source.
            IntList columnEdges = computeCuts(rowHeights, colWidths, copy, (byte) borderColor, true);
            IntList rowEdges = computeCuts(rowHeights, colWidths, copy, (byte) borderColor, false);
            // leftEdges feeds the lines built from columnEdges, and rightEdges feeds those built
            // from rowEdges; each dictionary maps a scan line to the runs stored on it.
            Dictionary2<Integer, ObjectList<WeightedEdge>> leftEdges = scanRuns(copy, (byte) borderColor, Region.startRegion(area));
            ObjectList<PolylineModel> models = buildLines(b, leftEdges, colWidths, rowHeights, cellWidth, cellHeight, columnEdges, false);
            Dictionary2<Integer, ObjectList<WeightedEdge>> rightEdges = scanRuns(copy, (byte) borderColor, Region.endRegion(area));
            ObjectList<PolylineModel> modelsV = buildLines(b, rightEdges, colWidths, rowHeights, cellWidth, cellHeight, rowEdges, true);
            ObjectList<WeightedEdge> edgesXNew = new ObjectList<>();
            ObjectList<WeightedEdge> edgesYNew = new ObjectList<>();
            // Both families are measured before either is rebuilt, so every strip is measured
            // between the lines as collectRuns first built them. rebuildPolylines clears isMarked
            // on the removed edges, and this is what lets assignEdges, which only considers
            // unmarked edges, offer them again.
            markEdges(b, modelsV, edgesXNew, true);
            markEdges(b, models, edgesYNew, false);
            rebuildPolylines(modelsV, edgesXNew, true);
            assignEdges(rightEdges, modelsV, cellWidth, cellHeight, true);
            rebuildPolylines(models, edgesYNew, false);
            assignEdges(leftEdges, models, cellWidth, cellHeight, false);
            // Every slot gets a Cell up front because fillCellValues fills only the cells it can
            // bracket with adjacent lines; the others are never accumulated into.
            Cell[][] grid = new Cell[rows][cols];
            for (int r = 0; r < rows; r++) {
                for (int c = 0; c < cols; c++) {
                    grid[r][c] = new Cell();
                }
            }
            // The pixel walk in fillCellValues begins at the first point of the first line in
            // modelsV.
            Point2 startPoint = modelsV.getItem(0).polyline.get(0).copy();
            // Position v of entry h holds the index, within line h of models, of the point that
            // line shares with line v of modelsV.
            ObjectList<Integer>[] gridIndex = buildIndexMap(models, modelsV);
            if (gridIndex == null) {
                return null;
            }
            fillCellValues(models, modelsV, cellWidth, cellHeight, startPoint.copy(), b, rightEdges, leftEdges, gridIndex, grid);
            Model model = new Model();
            model.primary = modelsV;
            model.secondary = models;
            TraceResult result = new TraceResult(rows, cols);
            result.model = model;
            result.bitmap = b;
            result.cellHeight = cellWidth;
            result.cellWidth = cellHeight;
            for (int r = 0; r < rows; r++) {
                for (int c = 0; c < cols; c++) {
                    Cell cell = grid[r][c];
                    int row = r;
                    int col = c;
                    // A cell whose dark share is under 0.3 is marked filled; for example, 20 dark
                    // and 80 light gives 0.2. When both counts are zero the float division yields
                    // NaN, the comparison is false and the cell is marked empty.
                    if (((1.0f * cell.dark) / (cell.light + cell.dark)) < 0.3f) {
                        result.markFilled(col, row);
                    } else {
                        result.markEmpty(col, row);
                    }
                }
            }
            return result;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * For each pixel from the start point onward, finds the marked lines on both sides
     * horizontally (in rightEdges) and vertically (in leftEdges). When these are consecutive lines
     * of both families, the enclosed cell gets its centre from the four crossing points and
     * accumulates intensities in a window around it. The done table lets each cell be filled only
     * once, from the first pixel that brackets it.
     */
    private static void fillCellValues(ObjectList<PolylineModel> models, ObjectList<PolylineModel> modelsV, int cellWidth, int cellHeight, Point2 startPoint, Bitmap b, Dictionary2<Integer, ObjectList<WeightedEdge>> rightEdges, Dictionary2<Integer, ObjectList<WeightedEdge>> leftEdges, ObjectList<Integer>[] gridIndex, Cell[][] grid) {
        boolean[][] done = new boolean[models.size()][modelsV.size()];
        // The window reaches a third of a cell each way: cellWidth 30 gives halfW 10, so 21
        // columns from ptX - 10 to ptX + 10.
        int halfW = cellWidth / 3;
        int halfH = cellHeight / 3;
        // x restarts at the start point's column on every row, so pixels left of that column are
        // never visited.
        for (int y = startPoint.getY(); y < b.height; y++) {
            for (int x = startPoint.getX(); x < b.width; x++) {
                // A RuntimeException for one pixel, such as an index past a list end, is swallowed
                // and the walk moves on to the next pixel.
                try {
                    // Both searches step along x through buckets keyed by column, testing 2 ×
                    // cellWidth positions each way, and return line ranks in modelsV.
                    int leftIdx = findMarkedNeighbour(rightEdges, cellWidth, x, y, -1, 0);
                    int rightIdx = findMarkedNeighbour(rightEdges, cellWidth, x, y, 1, 0);
                    if (leftIdx >= 0 && rightIdx >= 0) {
                        int[] lo = {leftIdx};
                        int[] hi = {rightIdx};
                        // x and y travel in extendSpan's cellWidth and cellHeight slots. With true
                        // it looks up the line's point for row y and compares its x with x, so
                        // when both sides found the same line the upper end can move to the next
                        // line.
                        extendSpan(lo, hi, modelsV, x, y, true);
                        int vFirst = lo[0];
                        int vNext = hi[0];
                        // The same kind of search along y, through buckets keyed by row, gives
                        // ranks in models.
                        int upperIdx = findMarkedNeighbour(leftEdges, cellWidth, x, y, 0, -1);
                        int lowerIdx = findMarkedNeighbour(leftEdges, cellWidth, x, y, 0, 1);
                        if (upperIdx >= 0 && lowerIdx >= 0) {
                            int[] lo2 = {upperIdx};
                            int[] hi2 = {lowerIdx};
                            extendSpan(lo2, hi2, models, x, y, false);
                            int hFirst = lo2[0];
                            int hNext = hi2[0];
                            // Only a pixel whose two lines in each family are adjacent (rank and
                            // rank + 1) names a cell; hFirst and vFirst then index done and grid.
                            if (vFirst != -1 && vNext != -1 && hFirst != -1 && hNext != -1 && !done[hFirst][vFirst]
                                    && vFirst + 1 == vNext && hFirst + 1 == hNext) {
                                IntValue polyFirst = models.getItem(hFirst).polyline;
                                IntValue polyNext = models.getItem(hNext).polyline;
                                // gridIndex turns each pair of crossing lines into a point index
                                // on the models line, which gives the four corners of the cell.
                                int bottomEnd = gridIndex[hFirst].getItem(vFirst).intValue();
                                int topEnd = gridIndex[hFirst].getItem(vNext).intValue();
                                int bottomEnd2 = gridIndex[hNext].getItem(vFirst).intValue();
                                int topEnd2 = gridIndex[hNext].getItem(vNext).intValue();
                                Point2 pStartBottom = polyFirst.get(bottomEnd).copy();
                                Point2 pEndBottom = polyFirst.get(topEnd).copy();
                                Point2 pStarTop = polyNext.get(bottomEnd2).copy();
                                Point2 pEndTop = polyNext.get(topEnd2).copy();
                                // Integer average of the corners: (10,10), (40,12), (11,40) and
                                // (41,42) sum to 102 and 104, giving a centre of (25, 26).
                                int ptX = (pStartBottom.getX() + pEndBottom.getX() + pStarTop.getX() + pEndTop.getX()) / 4;
                                int ptY = (pStartBottom.getY() + pEndBottom.getY() + pStarTop.getY() + pEndTop.getY()) / 4;
                                grid[hFirst][vFirst].setCenterX(ptX);
                                grid[hFirst][vFirst].setCenterY(ptY);
                                done[hFirst][vFirst] = true;
                                // A negative start is raised to 0 and the loop stops at the right
                                // edge; the window is not shifted, so near a border it is cut
                                // short.
                                for (int tx = ptX - halfW; tx <= ptX + halfW; tx++) {
                                    if (tx < 0) {
                                        tx = 0;
                                    }
                                    if (tx >= b.width) {
                                        break;
                                    }
                                    // Unlike columns, rows past the bottom are skipped one by one
                                    // instead of ending the loop.
                                    for (int ty = ptY - halfH; ty <= ptY + halfH; ty++) {
                                        if (ty < 0) {
                                            ty = 0;
                                        }
                                        if (ty < b.height) {
                                            grid[hFirst][vFirst].accumulate(b.intensity(tx, ty), tx, ty);
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (RuntimeException e) {
                }
            }
        }
    }

    /**
     * For each line of modelsH and each line of modelsV, walks the modelsH points in order and
     * looks up the point at the same y on the vertical line; the first exact match is recorded as
     * that point's index. The lists are filled in modelsV order, so position k of index[i] belongs
     * to vertical line k. A negative lookup result, or a pair with no shared point, returns null,
     * so one missing crossing discards the whole map.
     */
    private static ObjectList<Integer>[] buildIndexMap(ObjectList<PolylineModel> modelsH, ObjectList<PolylineModel> modelsV) {
        ObjectList<Integer>[] index = new ObjectList[modelsH.size()];
        for (int i = 0; i < modelsH.size(); i++) {
            index[i] = new ObjectList<>();
            IntValue poly1 = modelsH.getItem(i).polyline;
            for (int k = 0; k < modelsV.size(); k++) {
                boolean found = false;
                IntValue polyV = modelsV.getItem(k).polyline;
                for (int m = 0; m < poly1.size(); m++) {
                    try {
                        // A RuntimeException from a single lookup only skips that point, and the
                        // walk goes on to the next one.
                        int idx = IntValue.searchIndex(polyV, poly1.get(m).getY(), false);
                        if (idx < 0) {
                            return null;
                        }
                        // A crossing requires the two polylines to hold the very same pixel; a
                        // near miss does not count.
                        if (polyV.get(idx).equals(poly1.get(m))) {
                            index[i].addItem(Integer.valueOf(m));
                            found = true;
                            break;
                        }
                    } catch (RuntimeException e) {
                    }
                }
                if (!found) {
                    return null;
                }
            }
        }
        return index;
    }

    /**
     * When both neighbour searches found the same line, checks whether the point lies past that
     * line and before the next one, and if so moves lightEnd to the next line. The cellWidth and
     * cellHeight slots carry a pixel's coordinates: with negative true, searchX is the row looked
     * up and searchY the column compared. If a lookup fails, both ends are left as they were.
     */
    private static void extendSpan(int[] darkEnd, int[] lightEnd, ObjectList<PolylineModel> modelsV, int cellWidth, int cellHeight, boolean negative) {
        int searchX = negative ? cellHeight : cellWidth;
        int searchY = negative ? cellWidth : cellHeight;
        if (darkEnd[0] == lightEnd[0] && lightEnd[0] < modelsV.size() - 1) {
            int idx = IntValue.searchIndex(modelsV.getItem(darkEnd[0]).polyline, searchX, !negative);
            if (idx < 0) {
                return;
            }
            int c = negative ? modelsV.getItem(darkEnd[0]).polyline.get(idx).getX() : modelsV.getItem(darkEnd[0]).polyline.get(idx).getY();
            if (c <= searchY) {
                int idx2 = IntValue.searchIndex(modelsV.getItem(darkEnd[0] + 1).polyline, searchX, !negative);
                if (idx2 < 0) {
                    return;
                }
                int c2 = negative ? modelsV.getItem(darkEnd[0] + 1).polyline.get(idx2).getX() : modelsV.getItem(darkEnd[0] + 1).polyline.get(idx2).getY();
                if (c2 > searchY) {
                    lightEnd[0] = darkEnd[0] + 1;
                }
            }
        }
    }

    /**
     * Places cuts before, between and after the ascending positions of one list, sampling a band
     * around a single position of the other list, and returns one cut more than there are
     * positions. Each cut is where findBestPosition finds the most target pixels in its stretch.
     * If none is found, the cut falls half a spacing before the first position, or half a spacing
     * after position i.
     */
    private static IntList computeCuts(IntList modelsH, IntList models, Bitmap b, byte target, boolean negative) {
        IntList yEdgesNew = new IntList();
        IntList nonEdgesAsc = negative ? modelsH : models;
        IntList nonEdgesAsc2 = negative ? models : modelsH;
        int middle = negative ? nonEdgesAsc.get(nonEdgesAsc.size() - 1).intValue() : nonEdgesAsc.get(0).intValue();
        // Half the mean spacing, rounded: positions 10, 40, 70 and 100 give (90 × 0.5) / 3 + 0.5 =
        // 15.5, which truncates to 15.
        int defaultDelta = (int) ((((nonEdgesAsc2.get(nonEdgesAsc2.size() - 1).intValue() - nonEdgesAsc2.get(0).intValue()) * 0.5f) / (nonEdgesAsc2.size() - 1)) + 0.5f);
        // The search ranges reach two deltas past the outer positions, clamped to the bitmap: a
        // first position of 10 with delta 15 gives leftLimit max(0, -20) = 0.
        int leftLimit = MathHelper.maxInt(0, nonEdgesAsc2.get(0).intValue() - (defaultDelta * 2));
        int rightLimit = MathHelper.minInt(negative ? b.width : b.height, nonEdgesAsc2.get(nonEdgesAsc2.size() - 1).intValue() + (defaultDelta * 2));
        int nextLimit = findBestPosition(b, target, leftLimit, nonEdgesAsc2.get(0).intValue(), negative, middle, defaultDelta);
        if (nextLimit == -1) {
            nextLimit = MathHelper.maxInt(0, nonEdgesAsc2.get(0).intValue() - defaultDelta);
        }
        yEdgesNew.add(nextLimit);
        for (int i = 0; i < nonEdgesAsc2.size(); i++) {
            int c2 = i < nonEdgesAsc2.size() - 1 ? nonEdgesAsc2.get(i + 1).intValue() : rightLimit;
            nextLimit = findBestPosition(b, target, nonEdgesAsc2.get(i).intValue(), c2, negative, middle, defaultDelta);
            // A cut within one pixel of the previous cut is moved one pixel further to keep
            // neighbouring cuts apart; this check runs before the -1 fallback.
            if (i > 0 && MathHelper.abs(nextLimit - yEdgesNew.get(i).intValue()) <= 1) {
                nextLimit++;
            }
            if (nextLimit == -1) {
                nextLimit = nonEdgesAsc2.get(i).intValue() + defaultDelta;
            }
            yEdgesNew.add(nextLimit);
        }
        return yEdgesNew;
    }

    /**
     * Counts target pixels for each position from leftLimit to rightLimit inclusive, over a band
     * of middle ± defaultDelta, then scores each position together with its neighbours. Returns
     * the best-scoring position, or -1 when no target pixel was found.
     */
    private static int findBestPosition(Bitmap b, byte target, int leftLimit, int rightLimit, boolean negative, int middle, int defaultDelta) {
        Dictionary2<Integer, Integer> countMap = new Dictionary2<>();
        Dictionary2<Integer, Integer> countMapLight = new Dictionary2<>();
        int i = leftLimit;
        while (i <= rightLimit) {
            int j = -defaultDelta;
            while (j <= defaultDelta) {
                if (b.isInside(i, middle + j) && b.getPixel(i, middle + j, negative) == target) {
                    MapCounter.increment(countMap, Integer.valueOf(i));
                }
                j++;
            }
            i++;
        }
        int total = 0;
        Iterator<Integer> keys = countMap.keySet().iterator();
        while (keys.hasNext()) {
            int key = keys.next().intValue();
            // The score adds the key's own count to the counts at key - 1, key and key + 1, so the
            // key itself counts twice: counts 2, 4 and 1 at 5, 6 and 7 give key 6 a score of 4 + 2
            // + 4 + 1 = 11.
            int s = 0 + countMap.get(Integer.valueOf(key)).intValue();
            for (int j2 = -1; j2 <= 1; j2++) {
                if (countMap.containsKey(Integer.valueOf(key + j2))) {
                    s += countMap.get(Integer.valueOf(key + j2)).intValue();
                }
            }
            countMapLight.put(Integer.valueOf(key), Integer.valueOf(s));
            total += s;
        }
        if (countMapLight.size() == 0) {
            return -1;
        }
        ObjectList<Integer> maxKeys = MapCounter.getMaxKeys(countMapLight);
        int selected2 = maxKeys.getItem(0).intValue();
        // Ties go to the key with the largest |(val - left) × (right - val)|, which favours the
        // middle: over 0..10, key 5 gives 25 and key 2 gives 16. Only a strictly larger product
        // replaces the choice, so if every product is 0 the first key stays.
        if (maxKeys.size() > 1) {
            int product = 0;
            for (int i2 = 0; i2 < maxKeys.size(); i2++) {
                int val = maxKeys.getItem(i2).intValue();
                int p = MathHelper.abs((val - leftLimit) * (rightLimit - val));
                if (p > product) {
                    product = p;
                    selected2 = val;
                }
            }
        }
        // A winner sitting on either limit is replaced by any other key scoring exactly one less;
        // with several such keys, the last one the iteration reaches is kept.
        if (selected2 == rightLimit || selected2 == leftLimit) {
            int score = countMapLight.get(Integer.valueOf(selected2)).intValue();
            for (Integer addr : countMapLight.keySet()) {
                int addr2 = addr.intValue();
                if (addr2 != selected2 && countMapLight.get(Integer.valueOf(addr2)).intValue() == score - 1) {
                    selected2 = addr2;
                }
            }
        }
        return selected2;
    }

    /**
     * For each line, finds the edge that spans each consecutive pair of points, measures the
     * strips between this line and its neighbours over that span, and records the results on the
     * edges. Edges that pass the final test are appended to edgesXNew. model.level is used as the
     * line's index in models when picking neighbours.
     */
    private static void markEdges(Bitmap b, ObjectList<PolylineModel> models, ObjectList<WeightedEdge> edgesXNew, boolean negative) {
        try {
            for (int i = 0; i < models.size(); i++) {
                PolylineModel model = models.getItem(i);
                ObjectList<WeightedEdge> candidates = new ObjectList<>();
                for (int k = 0; k < model.points.size() - 1; k++) {
                    if (model.edgeMap.containsKey(Integer.valueOf(k))) {
                        WeightedEdge edge1 = model.edgeMap.get(Integer.valueOf(k));
                        // When both edge1 and edge2 match points k and k + 1, edge2 is used; both
                        // edges receive the distance updates whether or not they match. Any
                        // exception leaves the whole loop and is logged, so later lines are not
                        // examined.
                        WeightedEdge edge2 = model.edgeMap.get(Integer.valueOf(k + 1));
                        int pointX = negative ? model.points.getItem(k).getY() : model.points.getItem(k).getX();
                        int pointXPlus = negative ? model.points.getItem(k + 1).getY() : model.points.getItem(k + 1).getX();
                        int modelIndex = model.level;
                        WeightedEdge edge = null;
                        if (edge1.matchesEndpoints(model.points.getItem(k).copy(), model.points.getItem(k + 1).copy())) {
                            edge = edge1;
                        }
                        if (edge2.matchesEndpoints(model.points.getItem(k).copy(), model.points.getItem(k + 1).copy())) {
                            edge = edge2;
                        }
                        // The strip to the next line and the strip to the previous one are each
                        // measured when that neighbour exists. Every weightX goes to both edges'
                        // updateMinDistance, and the widest measured gap goes to updateMinSpan of
                        // the matching edge.
                        if (modelIndex < models.size() - 1) {
                            SearchParams params = new SearchParams();
                            params.first = models.getItem(modelIndex).polyline;
                            params.second = models.getItem(modelIndex + 1).polyline;
                            params.lineCoord = pointX;
                            params.lineEnd = pointXPlus;
                            params.vertical = negative;
                            params.step = 1;
                            Sample result = measureEdge(b, params);
                            edge1.updateMinDistance(result.weightX);
                            edge2.updateMinDistance(result.weightX);
                            if (edge != null) {
                                edge.updateMinSpan(result.x, result.x);
                            }
                        }
                        if (modelIndex > 0) {
                            SearchParams params2 = new SearchParams();
                            params2.first = models.getItem(modelIndex - 1).polyline;
                            params2.second = models.getItem(modelIndex).polyline;
                            params2.lineCoord = pointX;
                            params2.lineEnd = pointXPlus;
                            params2.vertical = negative;
                            params2.step = 1;
                            Sample result2 = measureEdge(b, params2);
                            edge1.updateMinDistance(result2.weightX);
                            edge2.updateMinDistance(result2.weightX);
                            if (edge != null) {
                                edge.updateMinSpan(result2.x, result2.x);
                            }
                        }
                        if (edge != null) {
                            candidates.addItem(edge);
                        }
                    }
                }
                Iterator<WeightedEdge> candidateIterator = candidates.iterator();
                while (candidateIterator.hasNext()) {
                    WeightedEdge edge3 = candidateIterator.next();
                    // An edge is kept only if minSpan and minGap are both positive, minSpan /
                    // minGap < 0.3 (5 over 20 gives 0.25 and passes) and minDistance < 80.
                    if (edge3.minSpan > 0 && edge3.minGap > 0 && (1.0f * edge3.minSpan) / edge3.minGap < 0.3f && edge3.minDistance < 80.0f) {
                        edgesXNew.addItem(edge3);
                    }
                }
            }
        } catch (RuntimeException e) {
            ChartLayoutOptions.logException(e);
        }
    }

    /**
     * For each edge, rewrites the line its rank names without the two points of the segment the
     * edge spans. It clears the edge's mark, sets its rank to -1, keeps the edge map aligned with
     * the new point indices and regenerates the polyline so later lookups see the change.
     */
    private static void rebuildPolylines(ObjectList<PolylineModel> models, ObjectList<WeightedEdge> edgesX, boolean negative) {
        for (int i = 0; i < edgesX.size(); i++) {
            WeightedEdge edge = edgesX.getItem(i);
            int idY = edge.rank;
            ObjectList<Point2> pointsNew = new ObjectList<>();
            Dictionary2<Integer, WeightedEdge> edgeMapNew = new Dictionary2<>();
            ObjectList<Point2> ys = models.getItem(idY).points;
            boolean removedFirst = false;
            boolean removedLast = false;
            for (int k = 0; k < ys.size(); k++) {
                Point2 point = ys.getItem(k).copy();
                if (k < ys.size() - 1) {
                    Point2 point2 = ys.getItem(k + 1).copy();
                    // Both segment points are dropped, because k++ followed by continue also skips
                    // point k + 1.
                    if (edge.matchesEndpoints(point.copy(), point2.copy())) {
                        edge.isMarked = false;
                        edge.rank = -1;
                        // Index 0 and the last index hold the boundary points added by
                        // addBoundary, so a segment starting at 1 or at size - 3 was the first or
                        // last real one; the boundary point next to it is then realigned.
                        if (k == 1) {
                            removedFirst = true;
                        }
                        if (k == ys.size() - 3) {
                            removedLast = true;
                        }
                        k++;
                        continue;
                    }
                }
                pointsNew.addItem(point.copy());
                // Each kept point carries the edge that was mapped to its old index.
                edgeMapNew.put(Integer.valueOf(pointsNew.size() - 1), models.getItem(idY).edgeMap.get(Integer.valueOf(k)));
            }
            if (removedFirst) {
                // The boundary point keeps its along-line coordinate and takes the cross
                // coordinate of its new neighbour.
                pointsNew.setItem(0, extendPoint(negative, pointsNew.getItem(0).copy(), pointsNew.getItem(1).copy()).copy());
            }
            if (removedLast) {
                pointsNew.setItem(pointsNew.size() - 1, extendPoint(negative, pointsNew.getItem(pointsNew.size() - 1).copy(), pointsNew.getItem(pointsNew.size() - 2).copy()).copy());
            }
            models.getItem(idY).points = pointsNew;
            models.getItem(idY).edgeMap = edgeMapNew;
            models.getItem(idY).polyline = PolylineModel.toPolyline(pointsNew);
        }
    }

    // Moves the end point onto the line of its neighbour along the cross axis.
    private static Point2 extendPoint(boolean negative, Point2 ptEnd, Point2 ptPrevious) {
        // Example with negative false: end (100, 52) and previous (90, 48) give (100, 48). ptEnd
        // itself is overwritten, which is why callers pass copies.
        Point2 ptBeyond = negative ? new Point2(ptPrevious.getX(), ptEnd.getY()) : new Point2(ptEnd.getX(), ptPrevious.getY());
        ptBeyond.copyTo(ptEnd);
        return ptEnd;
    }

    /**
     * Tries to attach each long unmarked edge to a nearby line. It finds the marked lines on both
     * sides, across the edge's direction, and rejects any line that already has an edge
     * overlapping it along the line. It then inserts the edge's two points into the chosen line in
     * order and marks the edge with that line's index. Errors for one edge are swallowed and the
     * next edge is tried.
     */
    private static void assignEdges(Dictionary2<Integer, ObjectList<WeightedEdge>> edges, ObjectList<PolylineModel> models, int cellWidth, int cellHeight, boolean negative) {
        // Only edges longer than three cells count: cellWidth 20 with negative false needs a
        // Manhattan length above 60.
        int distanceThreshold = negative ? cellHeight * 3 : cellWidth * 3;
        Iterator<Integer> keys = edges.keySet().iterator();
        while (keys.hasNext()) {
            int c = keys.next().intValue();
            ObjectList<WeightedEdge> group = edges.get(Integer.valueOf(c));
            for (WeightedEdge s : group) {
                try {
                    if (!s.isMarked && s.manhattanLength() > distanceThreshold) {
                        int endX = s.endPoint.getX();
                        int endY = s.endPoint.getY();
                        int deltaX = negative ? 1 : 0;
                        int deltaY = negative ? 0 : 1;
                        // Searches both ways from the edge's end, across the line direction; the
                        // step range is cellWidth in both orientations.
                        int idX1 = findMarkedNeighbour(edges, cellWidth, endX, endY, -deltaX, -deltaY);
                        int idX2 = findMarkedNeighbour(edges, cellWidth, endX, endY, deltaX, deltaY);
                        boolean reject1 = idX1 == -1;
                        if (!reject1) {
                            reject1 = overlaps(models.get(idX1), s, negative);
                        }
                        boolean reject2 = idX2 == -1;
                        if (!reject2) {
                            reject2 = overlaps(models.get(idX2), s, negative);
                        }
                        int idX = -1;
                        if (!reject1) {
                            idX = idX1;
                        }
                        if (!reject2) {
                            idX = idX2;
                        }
                        // When both neighbours are acceptable, the line whose cross coordinate at
                        // the edge's start lies closer wins. If either line has no point there,
                        // the edge is left alone.
                        if (!reject1 && !reject2) {
                            boolean fit1 = true;
                            int geom = negative ? s.startPoint.getY() : s.startPoint.getX();
                            int geom2 = negative ? s.startPoint.getX() : s.startPoint.getY();
                            int idx1 = IntValue.searchIndex(models.get(idX1).polyline, geom, !negative);
                            int idx2 = IntValue.searchIndex(models.get(idX2).polyline, geom, !negative);
                            if (idx1 < 0 || idx2 < 0) {
                                fit1 = false;
                            } else {
                                int cross1 = negative ? models.getItem(idX1).polyline.get(idx1).getX() : models.getItem(idX1).polyline.get(idx1).getY();
                                int cross2 = negative ? models.getItem(idX2).polyline.get(idx2).getX() : models.getItem(idX2).polyline.get(idx2).getY();
                                idX = MathHelper.abs(cross1 - geom2) < MathHelper.abs(cross2 - geom2) ? idX1 : idX2;
                            }
                            if (!fit1) {
                                idX = -1;
                            }
                        }
                        if (idX > -1) {
                            ObjectList<Point2> pointsNew = new ObjectList<>();
                            Dictionary2<Integer, WeightedEdge> edgeMapNew = new Dictionary2<>();
                            ObjectList<Point2> pointsNewI = models.get(idX).points;
                            int k = 0;
                            // The edge's two points go in just before the first existing point
                            // that lies past the edge's end along the line, and only once, since
                            // isMarked is set on insertion. If no point lies past the end, the
                            // line is copied unchanged and the edge stays unmarked.
                            while (true) {
                                if (k >= pointsNewI.size()) {
                                    break;
                                }
                                Point2 point = pointsNewI.getItem(k).copy();
                                if ((negative ? s.endPoint.getY() < point.getY() : s.endPoint.getX() < point.getX()) && !s.isMarked) {
                                    s.isMarked = true;
                                    s.rank = idX;
                                    pointsNew.add(s.startPoint.copy());
                                    edgeMapNew.put(Integer.valueOf(pointsNew.size() - 1), s);
                                    pointsNew.add(s.endPoint.copy());
                                    edgeMapNew.put(Integer.valueOf(pointsNew.size() - 1), s);
                                    // Inserting before the last point moves that boundary point
                                    // onto the cross coordinate of the edge's end. Inserting
                                    // before point 1 moves the first boundary point onto the cross
                                    // coordinate of the edge's start.
                                    if (k == pointsNewI.size() - 1) {
                                        Point2 pt1 = extendPoint(negative, pointsNewI.getItem(pointsNewI.size() - 1).copy(), pointsNew.getItem(pointsNew.size() - 1).copy());
                                        pt1.copyTo(point);
                                    }
                                    if (k == 1) {
                                        pointsNew.setItem(0, extendPoint(negative, pointsNew.getItem(0).copy(), pointsNew.getItem(1).copy()).copy());
                                    }
                                }
                                pointsNew.addItem(point.copy());
                                edgeMapNew.put(Integer.valueOf(pointsNew.size() - 1), models.getItem(idX).edgeMap.get(Integer.valueOf(k)));
                                k++;
                            }
                            models.getItem(idX).points = pointsNew;
                            models.getItem(idX).edgeMap = edgeMapNew;
                            models.getItem(idX).polyline = PolylineModel.toPolyline(pointsNew);
                        }
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * True if any edge mapped to a point of the line shares part of its range with the candidate;
     * x ranges are compared when negative is false and y ranges otherwise.
     */
    private static boolean overlaps(PolylineModel model, WeightedEdge candidate, boolean negative) {
        for (int i = 0; i < model.points.size(); i++) {
            WeightedEdge edge = model.edgeMap.get(Integer.valueOf(i));
            boolean isOverlapping = false;
            if (!negative) {
                isOverlapping = rangesOverlap(candidate.startPoint.getX(), candidate.endPoint.getX(), edge.startPoint.getX(), edge.endPoint.getX());
            } else {
                isOverlapping = rangesOverlap(candidate.startPoint.getY(), candidate.endPoint.getY(), edge.startPoint.getY(), edge.endPoint.getY());
            }
            if (isOverlapping) {
                return true;
            }
        }
        return false;
    }

    /**
     * Closed ranges given low end first: [0, 5] and [5, 9] overlap because they share 5, while [0,
     * 4] and [5, 9] do not.
     */
    private static boolean rangesOverlap(int a1, int a2, int b1, int b2) {
        if (a1 >= b1 && a1 <= b2) {
            return true;
        }
        if (a2 >= b1 && a2 <= b2) {
            return true;
        }
        if (b1 >= a1 && b1 <= a2) {
            return true;
        }
        if (b2 >= a1 && b2 <= a2) {
            return true;
        }
        return false;
    }

    // Steps away from the start point and returns the rank of the first marked edge met, or -1.
    private static int findMarkedNeighbour(Dictionary2<Integer, ObjectList<WeightedEdge>> edgeMap, int range, int startX, int startY, int deltaX, int deltaY) {
        // Tests 2 × range positions, starting at the start point itself. It looks up the bucket
        // keyed by the current x when deltaX is non-zero and by the current y when deltaY is
        // non-zero, and within a bucket the first marked edge in list order wins. Only the key is
        // compared, not the edge's extent on the other axis. For example, range 20 and deltaX 1
        // from x 100 tests keys 100 to 139.
        for (int i = 0; i < range * 2; i++) {
            boolean hasX = deltaX != 0 && edgeMap.containsKey(Integer.valueOf(startX));
            boolean hasY = deltaY != 0 && edgeMap.containsKey(Integer.valueOf(startY));
            if (hasX) {
                for (int j = 0; j < edgeMap.get(Integer.valueOf(startX)).size(); j++) {
                    if (edgeMap.get(Integer.valueOf(startX)).getItem(j).isMarked) {
                        return edgeMap.get(Integer.valueOf(startX)).getItem(j).rank;
                    }
                }
            }
            if (hasY) {
                for (int j2 = 0; j2 < edgeMap.get(Integer.valueOf(startY)).size(); j2++) {
                    if (edgeMap.get(Integer.valueOf(startY)).getItem(j2).isMarked) {
                        return edgeMap.get(Integer.valueOf(startY)).getItem(j2).rank;
                    }
                }
            }
            startX += deltaX;
            startY += deltaY;
        }
        return -1;
    }

    /**
     * Walks both polylines from their points at lineCoord while both stay within
     * lineCoord..lineEnd. At each coordinate they share, it measures the gap between them: its
     * pixel sum gives a fill share, and max(fill, 1 - fill) measures how far that share is from
     * one half. weightX is the mean of that value times 100, and weightY is the percentage of
     * samples at 0.7 or above; x and y hold the widest and narrowest gap.
     */
    private static Sample measureEdge(Bitmap b, SearchParams params) {
        Sample result = new Sample();
        int iFirst = IntValue.searchIndex(params.first, params.lineCoord, !params.vertical);
        int iSecond = IntValue.searchIndex(params.second, params.lineCoord, !params.vertical);
        result.x = 0;
        result.y = Integer.MAX_VALUE;
        int count = 0;
        int badCount = 0;
        float fillSum = 0.0f;
        int pyOld = 0;
        while (iFirst < params.first.size() && iSecond < params.second.size() && iFirst > -1 && iSecond > -1 && inRange(params.lineCoord, params.lineEnd, params.first.get(iFirst), params.second.get(iSecond), params.vertical)) {
            int pxFirst = params.vertical ? params.first.get(iFirst).getY() : params.first.get(iFirst).getX();
            int pxSecond = params.vertical ? params.second.get(iSecond).getY() : params.second.get(iSecond).getX();
            // Only points with the same along-line coordinate are paired. Otherwise the second
            // line advances if it is still on the last paired coordinate, else the first line
            // advances, until the two meet again.
            if (pxFirst == pxSecond) {
                int pos1 = params.vertical ? params.first.get(iFirst).getX() : params.first.get(iFirst).getY();
                int pos2 = params.vertical ? params.second.get(iSecond).getX() : params.second.get(iSecond).getY();
                int length = pos2 - pos1;
                float fillValue = ImageCropper.sumRange(b, pos1, pos2, pxFirst, !params.vertical) / (length * 255);
                float max = MathHelper.maxFloat(fillValue, 1.0f - fillValue);
                if (max < 0.7f) {
                    badCount++;
                }
                fillSum += max;
                count++;
                pyOld = pxFirst;
                if (pos2 - pos1 < result.y) {
                    result.y = pos2 - pos1;
                }
                if (pos2 - pos1 > result.x) {
                    result.x = pos2 - pos1;
                }
                iFirst += params.step;
                iSecond += params.step;
            } else {
                if (pyOld == pxSecond) {
                    iSecond += params.step;
                } else {
                    iFirst += params.step;
                }
            }
        }
        // With no paired point, x stays 0, y stays Integer.MAX_VALUE, and weightX and weightY keep
        // their initial values.
        if (count > 0) {
            result.weightX = (fillSum / count) * 100.0f;
            result.weightY = ((1.0f * (count - badCount)) / count) * 100.0f;
        }
        return result;
    }

    /**
     * Both points' along-line coordinates must lie in the closed range, taken either way round:
     * for min 50 and max 30, 40 passes and 55 fails.
     */
    private static boolean inRange(int min, int max, Point2 elem1, Point2 elem2, boolean vertical) {
        int pos1 = vertical ? elem1.getY() : elem1.getX();
        int pos2 = vertical ? elem2.getY() : elem2.getX();
        if (min <= max) {
            return pos1 >= min && pos2 >= min && pos1 <= max && pos2 <= max;
        }
        return pos1 <= min && pos2 <= min && pos1 >= max && pos2 >= max;
    }

    /**
     * Builds one polyline model per cut position from the edge runs found in the band around that cut.
     */
    public static ObjectList<PolylineModel> buildLines(Bitmap b, Dictionary2<Integer, ObjectList<WeightedEdge>> edges, IntList modelsH, IntList models, int cellWidth, int cellHeight, IntList modelPoints, boolean negative) {
        // deltaMain is half a cell along the line direction, which is cellHeight when negative is
        // true; in that case addBoundary keeps x fixed, so the lines run vertically.
        int deltaW = negative ? cellHeight : cellWidth;
        int deltaH = negative ? cellWidth : cellHeight;
        int deltaR = IntBits.roundFloat(deltaH / 2.0f + 0.5f, 13);
        int deltaMain = IntBits.roundFloat(deltaW / 2.0f + 0.5f, 13);
        IntList nonEdges = negative ? models : modelsH;
        IntList lineBounds = negative ? modelsH : models;
        // Each line spans from deltaMain + 2 pixels before the first lineBounds position to the
        // same distance past the last: first 40, last 200 and deltaMain 10 give minLine 28 and
        // maxLine 212.
        int minLine = lineBounds.get(0).intValue() - deltaMain - 2;
        int maxLine = lineBounds.get(lineBounds.size() - 1).intValue() + deltaMain + 2;
        ObjectList<PolylineModel> edgesXNew = new ObjectList<>();
        for (int r = 0; r < modelPoints.size(); r++) {
            int midLine = modelPoints.get(r).intValue();
            // The band for cut r runs halfway to the neighbouring cuts, or deltaH / 2 each way at
            // the ends; a gap of 2 or less adds nothing on that side. Cuts 20, 50 and 80 with
            // deltaH 30 give the middle band 35..65.
            int topDelta = r > 0 ? modelPoints.get(r).intValue() - modelPoints.get(r - 1).intValue() : deltaH;
            int top = midLine - (topDelta > 2 ? topDelta / 2 : 0);
            int bottomDelta = r < modelPoints.size() - 1 ? modelPoints.get(r + 1).intValue() - modelPoints.get(r).intValue() : deltaH;
            int bottom = midLine + (bottomDelta > 2 ? bottomDelta / 2 : 0);
            Region area = new Region(minLine, maxLine, top, bottom, negative);
            Dictionary2<Integer, WeightedEdge>[] edgeMapOut = new Dictionary2[]{null};
            // counter 1 leaves key 0 of the edge map free for the boundary point that addBoundary
            // inserts in front, so the keys match point indices afterwards; r becomes the rank of
            // every edge used.
            ObjectList<Point2> pointsH = collectRuns(edges, area, edgeMapOut, 1, r);
            Dictionary2<Integer, WeightedEdge> edgeMap = edgeMapOut[0];
            addBoundary(negative, pointsH, midLine, maxLine, minLine);
            // The two boundary points take the edge of their neighbouring point. A map left empty
            // because no run was picked stays empty.
            if (edgeMap.size() > 0) {
                edgeMap.put(0, edgeMap.get(1));
                edgeMap.put(Integer.valueOf(pointsH.size() - 1), edgeMap.get(Integer.valueOf(pointsH.size() - 2)));
            }
            edgesXNew.addItem(new PolylineModel(pointsH, edgeMap, r));
        }
        return edgesXNew;
    }

    /**
     * For each band line from bandStart up to but not including bandEnd, scans from scanStart to
     * scanEnd for runs of darkColor. Every run of three or more pixels is stored as a
     * WeightedEdge, bucketed by the line it is assigned to. A run still open when the scan reaches
     * scanEnd is not stored.
     */
    public static Dictionary2<Integer, ObjectList<WeightedEdge>> scanRuns(Bitmap b, byte darkColor, Region region) {
        Dictionary2<Integer, ObjectList<WeightedEdge>> edges = new Dictionary2<>();
        int green = 0;
        int i = region.bandStart;
        while (i < region.bandEnd) {
            int yCurrent = 0;
            int downCount = 0;
            int upCount = 0;
            boolean found = false;
            for (int j = region.scanStart; j < region.scanEnd; j++) {
                // Both sides are masked with 255, so the signed byte is compared as a value from 0
                // to 255.
                if ((b.getPixel(region.vertical ? i : j, region.vertical ? j : i) & 255) == (darkColor & 255)) {
                    if (!found) {
                        found = true;
                    }
                    yCurrent++;
                    int[] downArr = {downCount};
                    int[] upArr = {upCount};
                    // For each run pixel, counts pixels of value 0 on line i - 1 and line i + 1.
                    // The run is assigned to line i when the i - 1 side has at least as many, and
                    // to line i + 1 otherwise.
                    countNeighbours(b, j, i, (byte) green, region.vertical, downArr, upArr);
                    downCount = downArr[0];
                    upCount = upArr[0];
                } else {
                    // Example: dark pixels at j = 10, 11 and 12 followed by a light one at 13 give
                    // a run of 3, stored from 10 to 12.
                    if (yCurrent >= 3) {
                        addEdgeSegment(region.vertical, j, yCurrent, downCount >= upCount ? i : i + 1, edges);
                    }
                    found = false;
                    yCurrent = 0;
                    downCount = 0;
                    upCount = 0;
                }
            }
            i++;
        }
        return edges;
    }

    /**
     * Chains runs from the band into one ordered point list. It steps through the scan range,
     * upward when vertical and downward otherwise, and at each position takes every edge whose
     * leading point sits there, that is reachable from the last point and that is not yet marked.
     * It appends both endpoints of each such edge and marks it with runId; the map in
     * edgeMapNew[0] is keyed by each point's index plus counter.
     */
    private static ObjectList<Point2> collectRuns(Dictionary2<Integer, ObjectList<WeightedEdge>> edgeMap, Region region, Dictionary2<Integer, WeightedEdge>[] edgeMapNew, int counter, int runId) {
        ObjectList<ObjectList<WeightedEdge>> sublists = new ObjectList<>();
        ObjectList<Point2> pointsNew = new ObjectList<>();
        edgeMapNew[0] = new Dictionary2<>();
        int i = region.bandStart;
        // Buckets are collected for band lines bandStart to bandEnd inclusive.
        while (i <= region.bandEnd) {
            if (edgeMap.containsKey(Integer.valueOf(i))) {
                sublists.addItem(edgeMap.get(Integer.valueOf(i)));
            }
            i++;
        }
        // With no bucket in the band, an empty list is returned and edgeMapNew[0] remains the
        // empty map created above.
        if (sublists.size() == 0) {
            return new ObjectList<>();
        }
        int step = region.vertical ? 1 : -1;
        int offSet = region.vertical ? region.scanStart : region.scanEnd;
        int med = offSet;
        while (med >= region.scanStart && med <= region.scanEnd) {
            for (int i2 = 0; i2 < sublists.size(); i2++) {
                ObjectList<WeightedEdge> group = sublists.getItem(i2);
                // Edges in a bucket are visited front to back when stepping up and back to front
                // when stepping down; the leading point is the start or the end to match.
                int ng = region.vertical ? 0 : group.size() - 1;
                while (ng >= 0 && ng <= group.size() - 1) {
                    WeightedEdge s = group.getItem(ng);
                    ng += step;
                    Point2 actualStart = step > 0 ? s.startPoint : s.endPoint.copy();
                    int c = region.vertical ? actualStart.getY() : actualStart.getX();
                    if (c == med && canExtend(region.vertical, pointsNew, s, med) && !isUnsettled(s, region.vertical, region.bandStart, region.bandEnd)) {
                        s.isMarked = true;
                        s.rank = runId;
                        if (step > 0) {
                            pointsNew.add(s.startPoint.copy());
                            edgeMapNew[0].put(Integer.valueOf((pointsNew.size() - 1) + counter), s);
                            pointsNew.add(s.endPoint.copy());
                            edgeMapNew[0].put(Integer.valueOf((pointsNew.size() - 1) + counter), s);
                        } else {
                            pointsNew.add(s.endPoint.copy());
                            edgeMapNew[0].put(Integer.valueOf((pointsNew.size() - 1) + counter), s);
                            pointsNew.add(s.startPoint.copy());
                            edgeMapNew[0].put(Integer.valueOf((pointsNew.size() - 1) + counter), s);
                        }
                    }
                }
            }
            med += step;
        }
        return pointsNew;
    }

    /**
     * When minLength is not above maxLength, one of the two bound tests always holds, so the
     * result then equals s.isMarked.
     */
    private static boolean isUnsettled(WeightedEdge s, boolean negative, int minLength, int maxLength) {
        int endFix = negative ? s.endPoint.getX() : s.endPoint.getY();
        return s.isMarked && (endFix >= minLength || endFix <= maxLength);
    }

    /**
     * Always true for the first edge. After that, it rejects an edge that would lie behind the
     * last point in the stepping direction. It also rejects an edge whose cross coordinate differs
     * by 2 or more, unless the along-line gap is at least 20 times that difference.
     */
    private static boolean canExtend(boolean negative, ObjectList<Point2> pointsNew, WeightedEdge s, int med) {
        if (pointsNew.size() > 0) {
            Point2 actualStart = pointsNew.getItem(pointsNew.size() - 1).copy();
            int c = negative ? actualStart.getY() : actualStart.getX();
            int b = negative ? actualStart.getX() : actualStart.getY();
            int b2 = negative ? s.endPoint.getX() : s.endPoint.getY();
            if ((!negative && c < med) || (negative && c > med)) {
                return false;
            }
            int bottomOfBox = b - b2;
            float tang = MathHelper.abs((c - med) / ((float) bottomOfBox));
            // Example: a cross jump of 3 with a gap of 40 gives 13.3 and is rejected, while a gap
            // of 70 gives 23.3 and is accepted; a jump under 2 is accepted whatever the gap.
            if (MathHelper.abs(bottomOfBox) >= 2 && tang < 20.0f) {
                return false;
            }
        }
        return true;
    }

    /**
     * Puts a point at each end of the line: bottom first and top last on the along-line axis when
     * negative is false, and top first and bottom last when it is true. Each end point takes the
     * cross coordinate of the nearest existing point, or med when the list is empty, so an empty
     * band still yields a straight two-point line at the cut.
     */
    private static void addBoundary(boolean negative, ObjectList<Point2> pointsNew, int med, int bottom, int top) {
        new Point2();
        new Point2();
        Point2 ptStart;
        Point2 ptEnd;
        if (pointsNew.size() == 0) {
            ptStart = negative ? new Point2(med, top) : new Point2(bottom, med);
            ptEnd = negative ? new Point2(med, bottom) : new Point2(top, med);
        } else {
            int c = negative ? pointsNew.getItem(0).getX() : pointsNew.getItem(0).getY();
            ptStart = negative ? new Point2(c, top) : new Point2(bottom, c);
            Point2 ptLast = pointsNew.getItem(pointsNew.size() - 1).copy();
            int c2 = negative ? ptLast.getX() : ptLast.getY();
            ptEnd = negative ? new Point2(c2, bottom) : new Point2(top, c2);
        }
        pointsNew.insertItem(0, ptStart.copy());
        pointsNew.addItem(ptEnd.copy());
    }

    /**
     * i is the position just past the run, so the run covers i - edgeSize to i - 1 on the scan
     * axis at line n2; for example, i 13 and size 3 give 10 to 12. The edge is appended to the
     * bucket for n2.
     */
    private static void addEdgeSegment(boolean negative, int i, int edgeSize, int n2, Dictionary2<Integer, ObjectList<WeightedEdge>> edgeMap) {
        new Point2();
        new Point2();
        Point2 ptFirst = !negative ? new Point2(i - edgeSize, n2) : new Point2(n2, i - edgeSize);
        Point2 ptLast = !negative ? new Point2(i - 1, n2) : new Point2(n2, i - 1);
        MapCounter.addToBucket(edgeMap, Integer.valueOf(n2), new WeightedEdge(ptFirst.copy(), ptLast.copy()));
    }

    /**
     * i is the scan position and j the line. countMin is bumped for a matching pixel on line j - 1
     * and countMax for one on line j + 1, with the axes swapped when negative is true.
     */
    private static void countNeighbours(Bitmap b, int i, int j, byte color, boolean negative, int[] countMin, int[] countMax) {
        if (!negative) {
            if (b.getPixel(i, j - 1) == color) {
                countMin[0]++;
            }
            if (b.getPixel(i, j + 1) == color) {
                countMax[0]++;
            }
            return;
        }
        if (b.getPixel(j - 1, i) == color) {
            countMin[0]++;
        }
        if (b.getPixel(j + 1, i) == color) {
            countMax[0]++;
        }
    }

    /**
     * Collects the points of every segment that Finder.findRuns returns for borderColor into one
     * list, in segment order.
     */
    public static ObjectList<ShortPoint> findSegmentPoints(Bitmap image, byte borderColor) {
        ObjectList<Segment> segmentList = Finder.findRuns(image, borderColor);
        Bitmap segments = new Bitmap(image.width, image.height, (byte) 0);
        ObjectList<ShortPoint> points = new ObjectList<>();
        for (int i = 0; i < segmentList.size(); i++) {
            points.addRange(segmentList.getItem(i).points);
        }
        return points;
    }
}
