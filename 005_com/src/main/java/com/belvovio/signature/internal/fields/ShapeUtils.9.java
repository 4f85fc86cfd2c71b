/*
 * Builds small preview shapes for chart series and turns a run of points into cubic Bezier control
 * points. createSeriesSymbol picks a builder by chart type. Each builder sizes its shape from the
 * scale f, puts the resulting path, if any, into a new ClipGroup, and returns it in a SlotFrame
 * with the shape's width, height and a per-builder code. drawMarker instead adds a marker straight
 * to the renderer's current element when the point lies inside its clip bounds. interpolateKnots
 * drives the spline helpers, which share no state and pass points packed into longs by
 * Metrics.pack.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.graphics.BoundsCalculator;
import com.belvovio.signature.internal.pdf.ClipGroup;
import com.belvovio.signature.internal.pdf.EmfPlusPathData;
import com.belvovio.signature.internal.pdf.EmfPlusPoint;
import com.belvovio.signature.internal.pdf.Metrics;

class ShapeUtils implements RenderingHelper {
    /**
     * Chooses the symbol by chart type code: 2 gives a line whose marker flag comes from property
     * 24, 3 and any unlisted code give a box, and 4 gives a lone marker. 6 uses the line chart's
     * own line and marker flags, and 15 gives a bubble flagged by property 18. Case 5 reads
     * property 32: 1 gives a line plus marker, another nonzero value a line alone, and 0 drops
     * through to the default box.
     */
    static SlotFrame createSeriesSymbol(ChartSeries3 chartSeries3, ChartSeries chartSeries, float f, RenderContext5 renderer) throws Exception {
        SlotFrame slotFrame;
        switch (chartSeries3.getChartType()) {
            case 2:
                slotFrame = createLineSymbol(true, (Boolean) chartSeries3.getProperties().getProperty(24), chartSeries.getIndex(), chartSeries.getDataLabels(), f, renderer);
                break;
            case 3:
                slotFrame = createBoxSymbol(chartSeries.getIndex(), chartSeries.getDataLabels(), f, renderer);
                break;
            case 4:
                slotFrame = createMarkerSymbol(chartSeries.getIndex(), chartSeries.getDataLabels(), f, renderer);
                break;
            case 5: {
                int i = (Integer) chartSeries3.getProperties().getProperty(32);
                if (i != 0) {
                    slotFrame = createLineSymbol(true, i == 1, chartSeries.getIndex(), chartSeries.getDataLabels(), f, renderer);
                    break;
                }
            }
            // style 0 falls through to the box symbol
            default:
                slotFrame = createBoxSymbol(chartSeries.getIndex(), chartSeries.getDataLabels(), f, renderer);
                break;
            // Switch labels match by value, so code 6 still lands here although it is written
            // after default; an object with code 6 that is not a LineChartType throws
            // ClassCastException on the cast.
            case 6: {
                LineChartType lineChartType = (LineChartType) chartSeries3;
                slotFrame = createLineSymbol(lineChartType.hasLines(), lineChartType.hasMarkers(), chartSeries.getIndex(), chartSeries.getDataLabels(), f, renderer);
                break;
            }
            case 15:
                slotFrame = createBubbleSymbol(chartSeries.getIndex(), (Boolean) chartSeries3.getProperties().getProperty(18), chartSeries.getDataLabels(), f, renderer);
                break;
        }
        return slotFrame;
    }

    /**
     * Fills a 0.6·f square with a rectangle styled from the series formatting and the area style
     * for series index i; f = 10 gives a 6 by 6 frame with code 0.
     */
    static SlotFrame createBoxSymbol(int i, ChartSeries4 chartSeries4, float f, RenderContext5 renderer) throws Exception {
        EmfPlusPoint emfPlusPoint = ShapeUtils.createSymbolBounds(f);
        ClipGroup clipGroup = new ClipGroup();
        EmfPlusPathData emfPlusPathData = EmfPlusPathData.fromRectangle(emfPlusPoint);
        LayoutHelper.applyDefaultFrame(emfPlusPathData, chartSeries4.getOrCreateFormatting(), null, renderer.getTextMetrics().getAreaStyle(), i);
        clipGroup.add(emfPlusPathData);
        return new SlotFrame(clipGroup, emfPlusPoint.getWidth(), emfPlusPoint.getHeight(), 0);
    }

    /**
     * Uses the same square as the box symbol, but the shape comes from BubblePainter; isBold is
     * passed through unchanged and the frame code is 3.
     */
    static SlotFrame createBubbleSymbol(int i, boolean isBold,  ChartSeries4 chartSeries4, float f, RenderContext5 renderer) throws Exception {
        EmfPlusPoint emfPlusPoint = ShapeUtils.createSymbolBounds(f);
        ClipGroup ClipGroup = new ClipGroup();
        ClipGroup.add(BubblePainter.createBubble(i, isBold, chartSeries4,  emfPlusPoint, renderer));
        return new SlotFrame(ClipGroup, emfPlusPoint.getWidth(), emfPlusPoint.getHeight(), 3);
    }

    /**
     * The frame is 2.4·f wide and 0.6·f tall; bl asks for a horizontal line through the middle,
     * bl2 for a marker. Example f = 10 with an end stroke width of 2: frame 24 by 6, f2 = 1, line
     * from (0,3) to (23,3), marker at (11.5,3). Without a line the marker moves to (3,3) and the
     * returned width shrinks to 6, giving a square.
     */
    static SlotFrame createLineSymbol(boolean bl, boolean bl2, int n2, ChartSeries4 ChartSeries4, float f, RenderContext5 renderer) throws Exception {
        Annotation2 paragraphFormat;
        float f2 = 0f;
        // Half the end border's width is held back only when property 3 is unset or the end cap is
        // 0; otherwise f2 stays 0 and the line spans the full width.
        if (!(paragraphFormat = ChartSeries4.getOrCreateFormatting().getParagraphFormat()).hasProperty(3) || paragraphFormat.getEndCap() == 0) {
            f2 = LayoutHelper.resolveEndBorder(paragraphFormat, renderer.getTextMetrics().getLineStyle(), n2).getWidth() / 2.0f;
        }
        float f3 = 0.6f * f;
        EmfPlusPoint emfPlusPoint = new EmfPlusPoint(0.0f, 0.0f, 4.0f * f3, f3);
        // f4 pulls the line's right end in by f2, and l3, the marker centre, sits halfway along
        // that shortened line.
        float f4 = emfPlusPoint.getWidth() - f2;
        long l = Metrics.pack(0.0f, emfPlusPoint.getHeight() / 2.0f);
        long l2 = Metrics.pack(f4, emfPlusPoint.getHeight() / 2.0f);
        long l3 = Metrics.pack(f4 / 2.0f, emfPlusPoint.getHeight() / 2.0f);
        EmfPlusPathData emfPlusPathData;
        ClipGroup clipGroup = new ClipGroup();
        if (bl) {
            emfPlusPathData = EmfPlusPathData.fromPoints(new long[]{l, l2}, false, false);
            LayoutHelper.applyFrameStyle(emfPlusPathData, ChartSeries4, renderer.getTextMetrics().getLineStyle(), n2);
            // If styling leaves the line path empty, bl is cleared, so the marker is recentred and
            // the frame narrows as if no line had been requested.
            if (emfPlusPathData.isEmpty()) {
                bl = false;
            } else {
                clipGroup.add(emfPlusPathData);
            }
        }
        if (bl2) {
            if (!bl) {
                // Centre of a height-by-height square at the left edge, matching the narrowed
                // width chosen below.
                l3 = Metrics.pack(emfPlusPoint.getHeight() / 2.0f, emfPlusPoint.getHeight() / 2.0f);
            }
            emfPlusPathData = ShapeUtils.createMarkerPath(l3, ChartSeries4.getLabels(), n2, renderer);
            // createMarkerPath can return null; the symbol then holds only the line, or nothing.
            if (emfPlusPathData != null) {
                clipGroup.add(emfPlusPathData);
            }
        }
        float f5 = bl ? emfPlusPoint.getWidth() : emfPlusPoint.getHeight();
        return new SlotFrame(clipGroup, f5, emfPlusPoint.getHeight(), 1);
    }

    /**
     * Unlike createLineSymbol, the frame is 2·f wide and the line spans all of it, stroked from
     * the style's paragraph format with the outline style and index 0. f = 10 gives a 20 by 6
     * frame with a line from (0,3) to (20,3).
     */
    static SlotFrame createPlainLineSymbol(StyleSet2 StyleSet2, float f, RenderContext5 renderer) throws Exception {
        EmfPlusPoint emfPlusPoint = new EmfPlusPoint(0.0f, 0.0f, 2.0f * f, 0.6f * f);
        EmfPlusPathData emfPlusPathData = EmfPlusPathData.fromLine(Metrics.pack(0.0f, emfPlusPoint.getHeight() / 2.0f), Metrics.pack(emfPlusPoint.getWidth(), emfPlusPoint.getHeight() / 2.0f));
        emfPlusPathData.setStroke(LayoutHelper.resolveEndBorder(StyleSet2.getParagraphFormat(), renderer.getTextMetrics().getOutlineStyle(), 0));
        ClipGroup clipGroup = new ClipGroup();
        clipGroup.add(emfPlusPathData);
        return new SlotFrame(clipGroup, emfPlusPoint.getWidth(), emfPlusPoint.getHeight(), 1);
    }

    /**
     * When no marker path is built, the empty group is still returned at the full square size.
     */
    static SlotFrame createMarkerSymbol(int n, ChartSeries4 ChartSeries4, float f, RenderContext5 renderer) throws Exception {
        EmfPlusPoint emfPlusPoint = ShapeUtils.createSymbolBounds(f);
        EmfPlusPathData emfPlusPathData = ShapeUtils.createMarkerPath(Adapters.getCenter(emfPlusPoint), ChartSeries4.getLabels(), n, renderer);
        ClipGroup clipGroup = new ClipGroup();
        if (emfPlusPathData != null) {
            clipGroup.add(emfPlusPathData);
        }
        return new SlotFrame(clipGroup, emfPlusPoint.getWidth(), emfPlusPoint.getHeight(), 4);
    }

    static SlotFrame createStyledBoxSymbol(StyleSet2 StyleSet2, int n, float f, boolean noFill, RenderContext5 renderer) throws Exception {
        EmfPlusPoint emfPlusPoint = ShapeUtils.createSymbolBounds(f);
        EmfPlusPathData emfPlusPathData = EmfPlusPathData.fromRectangle(emfPlusPoint);
        LayoutHelper.applyDefaultFrame(emfPlusPathData, StyleSet2, null, renderer.getTextMetrics().getAreaStyle(), n);
        // Runs after applyDefaultFrame, so it clears effects and fill from whatever that call set.
        if (noFill) {
            LayoutHelper.clearEffects(emfPlusPathData);
            emfPlusPathData.setFill(null);
        }
        ClipGroup clipGroup = new ClipGroup();
        clipGroup.add(emfPlusPathData);
        return new SlotFrame(clipGroup, emfPlusPoint.getWidth(), emfPlusPoint.getHeight(), 4);
    }

    /**
     * Builds the marker with false as the last buildMarkerPath argument, where createMarkerPath
     * passes true, and adds it to the current element's shapes.
     */
    static void drawMarker(long pointUnits, Marker marker, int n, RenderContext5 renderer) throws Exception {
        EmfPlusPathData emfPlusPathData;
        BoundsCalculator boundsCalculator = new BoundsCalculator();
        // An empty clip bound means the marker is drawn wherever it falls; otherwise the point
        // must lie inside the bounds, edges included.
        EmfPlusPoint emfPlusPoint = boundsCalculator.getBounds(renderer.currentElement().getClipRegion());
        // the low 32 bits of a packed point hold the float bits of its x coordinate
        boolean bl = emfPlusPoint.isEmpty() || Float.intBitsToFloat((int) pointUnits) >= emfPlusPoint.getX() && Float.intBitsToFloat((int) pointUnits) <= emfPlusPoint.getRight() && Metrics.unpackY(pointUnits) >= emfPlusPoint.getY() && Metrics.unpackY(pointUnits) <= emfPlusPoint.getBottom();
        if (bl && (emfPlusPathData = buildMarkerPath(pointUnits, marker, n, renderer, false)) != null) {
            renderer.currentElement().getShapes().add(emfPlusPathData);
        }
    }

    static EmfPlusPathData createMarkerPath(long pointUnits, Marker marker, int n, RenderContext5 renderer) throws Exception {
        return buildMarkerPath(pointUnits, marker, n, renderer, true);
    }

    /**
     * Returns knots with control points between them, laid out as knot, handle, handle, knot, so n
     * knots give 3n − 2 entries. Fewer than two knots come back as the same array, which also
     * keeps the neighbour helpers below from calling each other endlessly.
     */
    static long[] interpolateKnots(long[] knots, boolean closed) {
        if (knots == null) {
            throw new NullPointerException("knots");
        }
        if (knots.length < 2) {
            return knots;
        }
        if (closed) {
            long[] knots2;
            long[] outerHandles;
            return ShapeUtils.interleaveHandles(knots, knots2 = ShapeUtils.computeSmoothHandles(knots), outerHandles = ShapeUtils.computeOuterHandles(knots, knots2));
        }
        return ShapeUtils.computeBezierHandles(knots);
    }

    /**
     * Each knot's handles lie along the chord from its previous to its next knot, using 0.35 of
     * that chord split by the distances to each neighbour. Example (0,0),(10,0),(20,0): at the
     * middle knot both distances are 10, so both weights are 0.175 and the handles are (6.5,0) and
     * (13.5,0), stored at indexes 2 and 4 of 7. If a knot and both its neighbours coincide, the
     * weights are 0/0 and become NaN.
     */
    private static long[] computeBezierHandles(long[] x) {
        long[] lArray = new long[x.length * 3 - 2];
        int n = x.length;
        for (int i = 0; i < n; ++i) {
            long l = ShapeUtils.getPreviousKnot(x, i);
            long l2 = x[i];
            long l3 = ShapeUtils.getNextKnot(x, i);
            double d = 0.35;
            // the low 32 bits of a packed point hold the float bits of its x coordinate
            double d2 = Math.sqrt(Math.pow(Float.intBitsToFloat((int) l2) - Float.intBitsToFloat((int) l), 2.0) + Math.pow(Metrics.unpackY(l2) - Metrics.unpackY(l), 2.0));
            double d3 = Math.sqrt(Math.pow(Float.intBitsToFloat((int) l3) - Float.intBitsToFloat((int) l2), 2.0) + Math.pow(Metrics.unpackY(l3) - Metrics.unpackY(l2), 2.0));
            double d4 = d * d2 / (d2 + d3);
            double d5 = d * d3 / (d2 + d3);
            long ctrl1 = Metrics.pack((float)((double)Float.intBitsToFloat((int) l2) - d4 * (Float.intBitsToFloat((int) l3) - Float.intBitsToFloat((int) l))),
                                               (float)((double)Metrics.unpackY(l2) - d4 * (Metrics.unpackY(l3) - Metrics.unpackY(l))));
            long ctrl2 = Metrics.pack((float)((double)Float.intBitsToFloat((int) l2) + d5 * (Float.intBitsToFloat((int) l3) - Float.intBitsToFloat((int) l))),
                                               (float)((double)Metrics.unpackY(l2) + d5 * (Metrics.unpackY(l3) - Metrics.unpackY(l))));
            long[] lArray2 = new long[]{ctrl1, ctrl2};
            // The first knot has a handle only after it and the last only before it, so the ends
            // write two entries and inner knots three.
            if (i == 0) {
                lArray[i] = l2;
                lArray[i + 1] = lArray2[1];
                continue;
            }
            if (i == x.length - 1) {
                lArray[i * 3 - 1] = lArray2[0];
                lArray[i * 3] = l2;
                continue;
            }
            lArray[i * 3 - 1] = lArray2[0];
            lArray[i * 3] = l2;
            lArray[i * 3 + 1] = lArray2[1];
        }
        return lArray;
    }

    /**
     * At index 0 the previous point comes from LayoutHelper.interpolateLocation on the first two
     * knots at x = 2·x0 − x1. At index 0 this calls getNextKnot, which calls back here when there
     * is only one knot, so x needs at least two entries.
     */
    private static long getPreviousKnot(long[] x, int n) {
        if (n < 0 || n >= x.length) {
            throw new IllegalArgumentException("Parameter name: index");
        }
        if (n > 0) {
            return x[n - 1];
        }
        long l2 = x[n];
        long l3 = ShapeUtils.getNextKnot(x, n);
        return LayoutHelper.interpolateLocation(l2, l3, Float.intBitsToFloat((int) l2) - (Float.intBitsToFloat((int) l3) - Float.intBitsToFloat((int) l2)));
    }

    /**
     * Past the last knot, asks for the point at x = 2·xLast − xPrev on the line through the last
     * two knots.
     */
    private static long getNextKnot(long[] x, int n) {
        if (n < 0 || n >= x.length) {
            throw new IllegalArgumentException("Index is out of rage.\r\nParameter name: index");
        }
        if (n < x.length - 1) {
            return x[n + 1];
        }
        long l2 = x[n];
        long l3 = ShapeUtils.getPreviousKnot(x, n);
        return LayoutHelper.interpolateLocation(l3, l2, Float.intBitsToFloat((int) l2) + (Float.intBitsToFloat((int) l2) - Float.intBitsToFloat((int) l3)));
    }

    /**
     * Computes the first handle of each of the length − 1 segments; with one segment it lies a
     * third of the way along, so (0,0),(9,3) gives (3,1). Otherwise the right-hand side is p0 +
     * 2p1 at the start, 4pi + 2pi+1 inside and (8pn−1 + pn)/2 at the end, solved separately for x
     * and y.
     */
    private static long[] computeSmoothHandles(long[] x) {
        int n2;
        long[] lArray = new long[(n2 = x.length - 1) + 1 - 1];
        int n = lArray.length;
        if (n == 1) {
            lArray[0] = Metrics.pack((2.0f * Float.intBitsToFloat((int) x[0]) + Float.intBitsToFloat((int) x[1])) / 3.0f, (2.0f * Metrics.unpackY(x[0]) + Metrics.unpackY(x[1])) / 3.0f);
        } else {
            long[] lArray2;
            long[] lArray3 = x;
            int n3 = lArray3.length - 1;
            lArray2 = new long[n3];
            for (int i = 1; i < n3 - 1; ++i) {
                lArray2[i] = Metrics.pack(4.0f * Float.intBitsToFloat((int) lArray3[i]) + 2.0f * Float.intBitsToFloat((int) lArray3[i + 1]), 4.0f * Metrics.unpackY(lArray3[i]) + 2.0f * Metrics.unpackY(lArray3[i + 1]));
            }
            lArray2[0] = Metrics.pack(Float.intBitsToFloat((int) lArray3[0]) + 2.0f * Float.intBitsToFloat((int) lArray3[1]), Metrics.unpackY(lArray3[0]) + 2.0f * Metrics.unpackY(lArray3[1]));
            lArray2[n3 - 1] = Metrics.pack((8.0f * Float.intBitsToFloat((int) lArray3[n3 - 1]) + Float.intBitsToFloat((int) lArray3[n3])) / 2.0f, (8.0f * Metrics.unpackY(lArray3[n3 - 1]) + Metrics.unpackY(lArray3[n3])) / 2.0f);
            long[] lArray4 = lArray2;
            float[] fArray = new float[lArray2.length];
            float[] fArray2 = new float[lArray4.length];
            int n4 = 0;
            while (n4 < lArray4.length) {
                fArray[n4] = Float.intBitsToFloat((int) lArray4[n4]);
                fArray2[n4] = Metrics.unpackY(lArray4[n4]);
                ++n4;
            }
            float[] fArray3 = ShapeUtils.solveTridiagonal(fArray);
            float[] fArray4 = ShapeUtils.solveTridiagonal(fArray2);
            for (int i = 0; i < n2; ++i) {
                lArray[i] = Metrics.pack(fArray3[i], fArray4[i]);
            }
        }
        return lArray;
    }

    /**
     * Derives second handles from the first handles x: 2·knot[i+1] − first[i+1] for inner
     * segments, and the midpoint of the last knot and last first handle for the final segment.
     * With one segment it is 2·first − knot0, so first handle (3,1) from (0,0) gives (6,2).
     */
    private static long[] computeOuterHandles(long[] lArray, long[] x) {
        int n;
        long[] lArray2 = new long[n = x.length];
        if (n == 1) {
            lArray2[0] = Metrics.pack(2.0f * Float.intBitsToFloat((int) x[0]) - Float.intBitsToFloat((int) lArray[0]), 2.0f * Metrics.unpackY(x[0]) - Metrics.unpackY(lArray[0]));
        } else {
            for (int i = 0; i < n; ++i) {
                lArray2[i] = i < n - 1 ? Metrics.pack(2.0f * Float.intBitsToFloat((int) lArray[i + 1]) - Float.intBitsToFloat((int) x[i + 1]), 2.0f * Metrics.unpackY(lArray[i + 1]) - Metrics.unpackY(x[i + 1])) : Metrics.pack((Float.intBitsToFloat((int) lArray[n]) + Float.intBitsToFloat((int) x[n - 1])) / 2.0f, (Metrics.unpackY(lArray[n]) + Metrics.unpackY(x[n - 1])) / 2.0f);
            }
        }
        return lArray2;
    }

    /**
     * Writes knot i at 3i followed by its two handles; the last knot begins no segment, so the
     * bounds check skips its handles. Two knots give [k0, h1, h2, k1].
     */
    private static long[] interleaveHandles(long[] lArray, long[] lArray2, long[] lArray3) {
        long[] lArray4 = new long[lArray.length * 3 - 2];
        for (int i = 0; i < lArray.length; ++i) {
            int n = i * 3;
            lArray4[n] = lArray[i];
            if (n + 1 >= lArray4.length) continue;
            lArray4[n + 1] = lArray2[i];
            lArray4[n + 2] = lArray3[i];
        }
        return lArray4;
    }

    /**
     * Thomas algorithm for a system with 1 on both off-diagonals and 2, 4, …, 4, 3.5 on the
     * diagonal: the forward pass keeps the divided off-diagonals in fArray2, and the back pass
     * substitutes from the end. x must be non-empty; a single entry returns x[0] / 2.
     */
    private static float[] solveTridiagonal(float[] x) {
        float f = 2.0f;
        float[] fArray;
        float[] fArray2;
        fArray = new float[x.length];
        fArray2 = new float[x.length];
        fArray[0] = x[0] / f;
        for (int i = 1; i < fArray.length; ++i) {
            fArray2[i] = 1.0f / f;
            f = (i < fArray.length - 1 ? 4.0f : 3.5f) - fArray2[i];
            fArray[i] = (x[i] - fArray[i - 1]) / f;
        }
        for (int i = 1; i < fArray.length; ++i) {
            fArray[fArray.length - i - 1] = fArray[fArray.length - i - 1] - fArray2[fArray.length - i] * fArray[fArray.length - i];
        }
        return fArray;
    }

    /**
     * Square at the origin with side 0.6·f, shared by the box, bubble, marker and styled box
     * symbols.
     */
    private static EmfPlusPoint createSymbolBounds(float f) {
        float f2 = 0.6f * f;
        return new EmfPlusPoint(0.0f, 0.0f, f2, f2);
    }
}
