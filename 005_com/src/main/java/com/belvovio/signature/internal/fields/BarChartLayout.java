/*
 * Lays out bar shapes for a chart whose settings come from ChartSettings. process gets a slot
 * width from the canvas, walks every series and data point, and turns each value into a packed end
 * point. It hands each start/end pair to placeBar, or to placeSeriesBar when settings.hasMarkers()
 * is true. When property 12 is 1 or 2, a bar starts where the previous series ended at the same
 * point index. Otherwise every bar starts from one shared base point. Rectangles come from
 * calcBarRect and calcBarStartX, both shifted by computeOffset, and every point travels as a long
 * that is packed and unpacked through Metrics.
 */
package com.belvovio.signature.internal.fields;

final class BarChartLayout extends FrameRenderer
{
    /**
     * Same object as the ChartType passed to the constructor; the cast throws ClassCastException
     * for any other ChartType.
     */
    private ChartSettings settings;
    /**
     * Width of one bar, taken from canvas.getKerning at the start of each process branch;
     * computeOffset, calcBarRect and calcBarStartX all read it, so it must be set before any
     * placement.
     */
    private float unitWidth;
    /**
     * Holds one AxisRenderer per series index, built on that series' first bar and reused for its
     * later bars, so the renderer keeps the canvas and style of that first call.
     */
    private com.belvovio.signature.internal.pdf.GlyphList layoutCache = new com.belvovio.signature.internal.pdf.GlyphList();
    /**
     * Per-point midpoints, filled on the first clustered placeSeriesBar call and then reused for
     * the rest of this object's life.
     */
    private long[] intermediatePositions;
    /**
     * Midpoint of the closeFigure point, recomputed on every clustered placeSeriesBar call and
     * used as the base in applyBarFactors.
     */
    private long lastPosition = 0;

    public BarChartLayout(ChartType chartType)
    {
        super(chartType);
        this.settings = (ChartSettings)chartType;
    }

    @Override
    protected final void process(GraphicsCanvas canvas, ChartStyle style) throws Exception
    {
        switch (settings.getChartType2())
        {
            case 1:
            case 2:
                // With markers, each bar gets the whole slot (one part); without them, the slot is
                // split among all series.
                int pointCount = settings.hasMarkers() ? 1 : settings.getPoints().size();
                unitWidth = canvas.getKerning(pointCount, settings.getGapWidth(), settings.getOverlap());

                // Two separate arrays are needed because negative and positive running ends change
                // independently; each call repeats addMoveTo for the axis minimum at value 0.
                long[] positive = initialPositions(settings, canvas);
                long[] negative = initialPositions(settings, canvas);
                com.belvovio.signature.internal.pdf.EmfPlusPoint targetPlane = canvas.getClipBounds();

                for (int seriesIndex = 0; seriesIndex < settings.getPoints().size(); seriesIndex++)
                {
                    ChartSeries series = (ChartSeries)settings.getPoints().get(seriesIndex);
                    for (int i = 0; i < series.getPointCount(); i++)
                    {
                        DataPoint aData = series.getCategoryData().getDataPoint(i);
                        DataPoint bData = series.getValueData().getDataPoint(i);

                        // A point is skipped if either value is missing or its category is below
                        // the axis minimum.
                        if ((aData != null) && (bData != null) && !(settings.getFirstValue().getCategoryStrategy().getMinValue() > aData.getFloatValue()))
                        {
                            // Stops this series at the first point whose category exceeds the axis
                            // maximum, so later points of the series are not placed even if they
                            // are back in range.
                            if (settings.getFirstValue().getCategoryStrategy().getMaxValue() < aData.getFloatValue())
                                break;
                            long move = canvas.addMoveTo(aData.getFloatValue(), bData.getFloatValue());
                            // Values below 0 continue from the negative ends, and 0 or more from
                            // the positive ends; origins is indexed by point, so i must stay below
                            // settings.getPointCount().
                            long[] origins = (bData.getFloatValue() < 0) ? negative : positive;
                            if (settings.hasMarkers())
                                placeSeriesBar(pointCount, 0, i, origins[i], move, series, canvas, style);
                            else
                                placeBar(pointCount, seriesIndex, i, origins[i], move, targetPlane, series, style);
                            // The next series at this point index starts from this bar's end.
                            origins[i] = move;
                        }
                    }
                }
                break;
            default:
                // Uses a single part only when markers are on and property 12 is 3; otherwise the
                // slot is split among the labeled series.
                pointCount = (settings.hasMarkers() && (settings.getChartType2() == 3)) ? 1 : settings.getLabeledPoints().size();
                unitWidth = canvas.getKerning(pointCount, settings.getGapWidth(), settings.getOverlap());

                // Shared start of every bar in this branch, and also the end used for missing
                // data, which yields a zero-length bar that is still placed and labeled.
                long initialPoint = canvas.closeFigure();
                com.belvovio.signature.internal.pdf.EmfPlusPoint targetPlane1 = canvas.getClipBounds();

                for (int i1 = 0; i1 < settings.getLabeledPoints().size(); i1++)
                {
                    ChartSeries series = (ChartSeries)settings.getLabeledPoints().get(i1);
                    for (int i = 0; i < series.getPointCount(); i++)
                    {
                        DataPoint aData = series.getResolvedCategoryData().getDataPoint(i);
                        DataPoint bData = series.getValueData().getDataPoint(i);

                        // On a date-type second axis without markers, a value of 0 or less counts
                        // as missing.
                        if (!settings.hasMarkers() && settings.getSecondValue().isDateType() && (bData != null) && (bData.getFloatValue() <= 0)) {
                            bData = null;
                        }

                        long move = ((aData != null) && (bData != null)) ? canvas.addMoveTo(aData.
                                getFloatValue(), bData.getFloatValue()) : initialPoint;
                        if (settings.hasMarkers())
                            placeSeriesBar(settings.getLabeledPoints().size(), i1, i, initialPoint, move, series, canvas, style);
                        else {
                            // The parts count passed here is always the labeled series count,
                            // whatever pointCount was used for unitWidth.
                            placeBar(settings.getLabeledPoints().size(), i1, i, initialPoint, move, targetPlane1, series, style);
                        }
                    }
                }
        }
        // Runs after every bar has been appended, and trendlines are added last.
        this.getLayoutHelper().render(canvas, style);
        TrendlineBuilder.addTrendlines(settings, canvas, style);
    }

    // Offset of a bar inside its category slot, shifted by the overlap percentage.
    static float computeOffset(float unitWidth, int parts, int number, int overlapRate, boolean reverted)
    {
        // Left edge of bar number inside a slot of parts bars; when reverted, counting starts from
        // the far end, so with parts 3 bar 0 sits at 2*unitWidth.
        float middleOffset = reverted ? unitWidth * parts - unitWidth * (number + 1) : unitWidth * number;

        float partsPercent = overlapRate / 100f;
        float middle = (parts - 1) / 2f;
        // Pulls bars toward the slot centre by the overlap percentage. For example, unitWidth 10,
        // parts 3, number 2 and overlap 50 give middle 1 and centerOffset 5.
        float centerOffset = unitWidth * (number - middle) * partsPercent;

        int centerMultiplier = -1;
        if (reverted) centerMultiplier = 1;

        // In the same example, not reverted gives 20 - 5 = 15, and reverted gives 0 + 5 = 5. At
        // overlap 100 every bar lands on 10 (middle * unitWidth), and a negative overlap spreads
        // the bars further apart.
        return middleOffset + centerMultiplier * centerOffset;
    }

    /**
     * Returns a new array, one entry per settings.getPointCount(), with every entry set to the
     * packed point for the category minimum at value 0.
     */
    private static long[] initialPositions(ChartSettings settings, GraphicsCanvas canvas) throws Exception
    {
        long[] positions = new long[settings.getPointCount()];
        long initPos = canvas.addMoveTo(settings.getFirstValue().getCategoryStrategy().getMinValue(), 0f);
        for (int i = 0; i < positions.length; i++) positions[i] = initPos;
        return positions;
    }

    /**
     * Places one flat bar from u to v; the label gets the bar clipped to the canvas clip bounds,
     * or the whole bar when they do not overlap.
     */
    private void placeBar(int parts, int index, int subindex, long u, long v, com.belvovio.signature.internal.pdf.EmfPlusPoint targetPlane,
                          ChartSeries series, ChartStyle state) throws Exception
    {

        com.belvovio.signature.internal.pdf.EmfPlusPoint location  = calcBarRect(parts, index, u, v);
        FontReader.applyTextFrame(com.belvovio.signature.internal.pdf.EmfPlusPathData.fromBounds(location), state.currentElement(), series.getPoints().getPointAt(subindex), state.getTextMetrics().getMetricsSource(), series.getIndex());
        com.belvovio.signature.internal.pdf.EmfPlusPoint bounds = com.belvovio.signature.internal.pdf.EmfPlusPoint.intersect(location, targetPlane);
        if (bounds.isEmpty()) bounds = location;
        this.appendElement(LeaderLabel.create(this.getContext(), subindex, series, bounds, u, v, calcBarStartX(parts, index, v)));
    }

    private void placeSeriesBar(int parts, int index, int subindex, long u, long v, ChartSeries series, GraphicsCanvas canvas, ChartStyle state) throws Exception
    {
        // For property 12 equal to 0, the bar takes its own share of a split slot and the renderer
        // gets index 0; for any other value, the bar fills the slot (parts 1, index 0) and the
        // renderer gets the series index.
        int parts2 = isStandardType() ? parts : 1;
        int index2 = isStandardType() ? 0 : index;
        int index1 = isStandardType() ? index : 0;

        AxisRenderer renderer = (AxisRenderer)layoutCache.get(series.getIndex());
        if (renderer == null)
        {
            renderer = new AxisRenderer(canvas, series, state, index2, (Integer)settings.getProperties().getProperty(10));
            layoutCache.set(series.getIndex(), renderer);
        }

        com.belvovio.signature.internal.pdf.EmfPlusPoint location = calcBarRect(parts2, index1, u, v);

        // rectA is the forward projection of the flat rectangle and rectB the reverse projection
        // of rectA; the two become the opposite faces built by createBoundsA and createBoundsB.
        com.belvovio.signature.internal.pdf.EmfPlusPoint rectA = renderer.forwardRect(location);
        com.belvovio.signature.internal.pdf.EmfPlusPoint rectB = renderer.reverseRect(rectA);

        // A bar is reverted when its extent along the value axis is negative: width when layout
        // mode is 0, height otherwise.
        boolean reverted = isReversed() ? (location.getWidth() < 0) : (location.getHeight() < 0);

        // Chooses where the ClipGroup goes in the style's element list. Non-clustered or reverted
        // bars are inserted at 0 or at subindex + (subindex + 1) * index1 (subindex 2 with index1
        // 1 gives 5). Clustered, non-reverted bars are appended.
        if (!isClusteredLayout() || reverted)
        {
            if ((settings.getChartType2() == 3) || (reverted && !isStandardType()))
            {
                state.insertElement(0, new com.belvovio.signature.internal.pdf.ClipGroup());
            } else {
                state.insertElement(subindex + (subindex + 1) * index1, new com.belvovio.signature.internal.pdf.ClipGroup());
            }
        } else {
            state.appendElement(new com.belvovio.signature.internal.pdf.ClipGroup());
        }

        if (isClusteredLayout())
        {
            if (intermediatePositions == null)
            {
                // The column widths and the first series' category values set one midpoint per
                // column, so each point index used later as subindex must stay below the length of
                // aList.
                float[] aList = FontReader.computeColumnWidths(settings);

                intermediatePositions = new long[aList.length];

                ChartSeries aSeries = (ChartSeries)settings.getPoints().get(0);
                for (int i = 0; i < aList.length; i++)
                {
                    DataPoint data = aSeries.getCategoryData().getDataPoint(i);
                    // Property 12 equal to 1 projects every column at value 1, and 2 uses that
                    // column's own width.
                    float normalizedWidth = settings.getChartType2() == 1 ? 1 : aList[i];
                    long forward = renderer.toForward(canvas.addMoveTo(data.getFloatValue(), normalizedWidth));
                    long reverse = renderer.toReverse(forward);
                    // Packed points keep x as float bits in the low 32 bits.
                    intermediatePositions[i] = com.belvovio.signature.internal.pdf.Metrics.packPoint((Float.intBitsToFloat((int) forward) + Float.intBitsToFloat((int) reverse)) / 2, (com.belvovio.signature.internal.pdf.Metrics.unpackY(forward) + com.belvovio.signature.internal.pdf.Metrics.unpackY(reverse)) / 2);
                }
            }

            // The closeFigure point is projected both ways and averaged the same way, giving the
            // base for the scale factors.
            long forward = renderer.toForward(canvas.closeFigure());
            long reverse = renderer.toReverse(forward);
            lastPosition = com.belvovio.signature.internal.pdf.Metrics.packPoint((Float.intBitsToFloat((int) forward) + Float.intBitsToFloat((int) reverse)) / 2, (com.belvovio.signature.internal.pdf.Metrics.unpackY(forward) + com.belvovio.signature.internal.pdf.Metrics.unpackY(reverse)) / 2);
        }

        // Property 16 picks the drawing path: 1 and 2 scale the faces and then call drawBarLabels,
        // 3 calls drawBarLabels unscaled, 4 and 5 scale and then call drawBarPaths, and any other
        // value calls drawBarPaths unscaled.
        switch ((Integer)settings.getProperties().getProperty(16))
        {
            case 1:
            case 2:
            {
                BoundsQuad boundsA = createBoundsA(rectB, rectA);
                BoundsQuad boundsB = createBoundsB(rectB, rectA);
                applyBarFactors(subindex, reverted, boundsA, boundsB);
                drawBarLabels(boundsA, boundsB, renderer, subindex);
                break;
            }
            case 3:
                drawBarLabels(createBoundsA(rectB, rectA), createBoundsB(rectB, rectA), renderer, subindex);
                break;
            case 4:
            case 5:
            {
                BoundsQuad boundsA = createBoundsA(rectB, rectA);
                BoundsQuad boundsB = createBoundsB(rectB, rectA);
                applyBarFactors(subindex, reverted, boundsA, boundsB);
                drawBarPaths(boundsA, boundsB, renderer, subindex);
                break;
            }
            default:
                drawBarPaths(createBoundsA(rectB, rectA), createBoundsB(rectB, rectA), renderer, subindex);
        }

        // Called once per bar, after whichever drawing branch ran and after the ClipGroup added
        // above.
        state.popElement();

        // The label uses the forward projection of the bar's centre at its value end, together
        // with the projected u and v.
        long labelPos = renderer.toForward(calcBarStartX(parts2, index1, v));
        this.appendElement(LeaderLabel.create(this.getContext(), subindex, series, rectA, renderer.toForward(u), renderer.toForward(v), labelPos));
    }

    /**
     * Scales each face by how far its centre lies from the base toward the start point, along x
     * when layout mode is 0 and along y otherwise. For example, base y 100, start y 50 and centre
     * y 75 give (75 - 100) / (50 - 100) = 0.5.
     */
    private void applyBarFactors(int subindex, boolean reverted, BoundsQuad boundsA, BoundsQuad boundsB)
    {

        // Clustered bars use the shared per-column midpoint and lastPosition. Otherwise start is
        // A's centre and base is B's centre, swapped when reverted, so one face gets factor 1 and
        // the other factor 0.
        long startPoint = isClusteredLayout() ? intermediatePositions[subindex] : (reverted ? boundsB.getCenter() : boundsA.getCenter());
        long basePoint = isClusteredLayout() ? lastPosition : (reverted ? boundsA.getCenter() : boundsB.getCenter());

        float factorB = isReversed() ? ((Float.intBitsToFloat((int) boundsB.getCenter()) - Float.intBitsToFloat((int) basePoint)) / (Float.intBitsToFloat((int) startPoint) - Float.intBitsToFloat((int) basePoint))) : ((com.belvovio.signature.internal.pdf.Metrics.unpackY(boundsB.getCenter()) - com.belvovio.signature.internal.pdf.Metrics.unpackY(basePoint)) / (com.belvovio.signature.internal.pdf.Metrics.unpackY(startPoint) - com.belvovio.signature.internal.pdf.Metrics.unpackY(basePoint)));
        float factorA = isReversed() ? ((Float.intBitsToFloat((int) boundsA.getCenter()) - Float.intBitsToFloat((int) basePoint)) / (Float.intBitsToFloat((int) startPoint) - Float.intBitsToFloat((int) basePoint))) : ((com.belvovio.signature.internal.pdf.Metrics.unpackY(boundsA.getCenter()) - com.belvovio.signature.internal.pdf.Metrics.unpackY(basePoint)) / (com.belvovio.signature.internal.pdf.Metrics.unpackY(startPoint) - com.belvovio.signature.internal.pdf.Metrics.unpackY(basePoint)));

        boundsB.scale(factorB);
        boundsA.scale(factorA);
    }

    /**
     * Callers pass the reverse rectangle first. When layout mode is 0 the quad is the two right
     * edges, otherwise the two top edges.
     */
    private BoundsQuad createBoundsA(com.belvovio.signature.internal.pdf.EmfPlusPoint rectA, com.belvovio.signature.internal.pdf.EmfPlusPoint rectB)
    {
        BoundsQuad result = isReversed() ? new BoundsQuad(com.belvovio.signature.internal.pdf.Metrics.packPoint(rectB.getRight(), rectB.getTop()), com.belvovio.signature.internal.pdf.Metrics.packPoint(rectB.getRight(), rectB.getBottom()), com.belvovio.signature.internal.pdf.Metrics.packPoint(rectA.getRight(), rectA.getBottom()), com.belvovio.signature.internal.pdf.Metrics.packPoint(rectA.getRight(), rectA.getTop())) : new BoundsQuad(com.belvovio.signature.internal.pdf.Metrics.packPoint(rectA.getLeft(), rectA.getTop()), com.belvovio.signature.internal.pdf.Metrics.packPoint(rectB.getLeft(), rectB.getTop()), com.belvovio.signature.internal.pdf.Metrics.packPoint(rectB.getRight(), rectB.getTop()), com.belvovio.signature.internal.pdf.Metrics.packPoint(rectA.getRight(), rectA.getTop()));

        return result;
    }

    /**
     * Mirrors createBoundsA on the opposite side: the two left edges when layout mode is 0,
     * otherwise the two bottom edges.
     */
    private BoundsQuad createBoundsB(com.belvovio.signature.internal.pdf.EmfPlusPoint rectA, com.belvovio.signature.internal.pdf.EmfPlusPoint rectB)
    {
        BoundsQuad result = isReversed() ? new BoundsQuad(com.belvovio.signature.internal.pdf.Metrics.packPoint(rectB.getLeft(), rectB.getTop()), com.belvovio.signature.internal.pdf.Metrics.packPoint(rectB.getLeft(), rectB.getBottom()), com.belvovio.signature.internal.pdf.Metrics.packPoint(rectA.getLeft(), rectA.getBottom()), com.belvovio.signature.internal.pdf.Metrics.packPoint(rectA.getLeft(), rectA.getTop())) : new BoundsQuad(com.belvovio.signature.internal.pdf.Metrics.packPoint(rectA.getLeft(), rectA.getBottom()), com.belvovio.signature.internal.pdf.Metrics.packPoint(rectB.getLeft(), rectB.getBottom()), com.belvovio.signature.internal.pdf.Metrics.packPoint(rectB.getRight(), rectB.getBottom()), com.belvovio.signature.internal.pdf.Metrics.packPoint(rectA.getRight(), rectA.getBottom()));

        return result;
    }

    /**
     * Draws three paths: one full face with the flag true, and two side strips with the flag
     * false.
     */
    private void drawBarPaths(BoundsQuad boundsA, BoundsQuad boundsB, AxisRenderer renderer, int subindex) throws Exception
    {
        long[] lines0 = (isReversed()) ? new long[] { boundsA.getBottom(), boundsA.getLeft(), boundsB.getLeft(), boundsB.getBottom() } : new long[] { boundsA.getTop(), boundsA.getLeft(), boundsB.getLeft(), boundsB.getTop() };
        long[] lines1 = (isReversed()) ? new long[] { boundsA.getRight(), boundsA.getTop(), boundsB.getTop(), boundsB.getRight() } : new long[] { boundsA.getRight(), boundsA.getBottom(), boundsB.getBottom(), boundsB.getRight() };
        long[] lines2 = (isReversed()) ? new long[] { boundsA.getTop(), boundsA.getLeft(), boundsB.getLeft(), boundsB.getTop() } : new long[] { boundsA.getRight(), boundsA.getTop(), boundsB.getTop(), boundsB.getRight() };

        // The full face is boundsA when, in either quad, the left corner comes before the bottom
        // corner in x (layout mode 0) or the left corner's y is below the top corner's y;
        // otherwise it is boundsB.
        renderer.drawPath(
                (isReversed()
                        ? (Float.intBitsToFloat((int) boundsA.getLeft()) < Float.intBitsToFloat((int) boundsA.getBottom())) ||
                        (Float.intBitsToFloat((int) boundsB.getLeft()) < Float.intBitsToFloat((int) boundsB.getBottom()))
                        : (com.belvovio.signature.internal.pdf.Metrics.unpackY(boundsA.getLeft()) < com.belvovio.signature.internal.pdf.Metrics.unpackY(boundsA.getTop())) ||
                                (com.belvovio.signature.internal.pdf.Metrics.unpackY(boundsB.getLeft()) < com.belvovio.signature.internal.pdf.Metrics.unpackY(boundsB.getTop()))) ? boundsA.toArray() : boundsB.toArray(), true, subindex, 50f);
        // This test uses the other axis than the first call, y when layout mode is 0 and x
        // otherwise, to choose between lines0 and lines1.
        renderer.drawPath(
                (isReversed()
                        ? (com.belvovio.signature.internal.pdf.Metrics.unpackY(boundsA.getLeft()) > com.belvovio.signature.internal.pdf.Metrics.unpackY(boundsA.getBottom())) ||
                        (com.belvovio.signature.internal.pdf.Metrics.unpackY(boundsB.getLeft()) > com.belvovio.signature.internal.pdf.Metrics.unpackY(boundsB.getBottom()))
                        : (Float.intBitsToFloat((int) boundsA.getLeft()) < Float.intBitsToFloat((int) boundsA.getTop())) ||
                                (Float.intBitsToFloat((int) boundsB.getLeft()) < Float.intBitsToFloat((int) boundsB.getTop()))) ? lines0 : lines1, false, subindex, 25f);
        // lines2 is always drawn, whatever the two tests chose.
        renderer.drawPath(lines2, false, subindex, 100f);
    }

    /**
     * Draws the range between both faces as rectangles, then one shape chosen by the same test as
     * the first path in drawBarPaths.
     */
    private void drawBarLabels(BoundsQuad boundsA, BoundsQuad boundsB, AxisRenderer renderer, int subindex) throws Exception
    {
        com.belvovio.signature.internal.pdf.EmfPlusPoint rectA = boundsA.toRectangle();
        com.belvovio.signature.internal.pdf.EmfPlusPoint rectB = boundsB.toRectangle();

        renderer.drawRange(rectA, rectB, subindex, isReversed());
        // The chosen rectangle is the one built from boundsA when the first drawBarPaths test
        // holds, and the one from boundsB otherwise.
        renderer.drawShape((isReversed()
                ? (Float.intBitsToFloat((int) boundsA.getLeft()) < Float.intBitsToFloat((int) boundsA.getBottom())) ||
                (Float.intBitsToFloat((int) boundsB.getLeft()) < Float.intBitsToFloat((int) boundsB.getBottom()))
                : (com.belvovio.signature.internal.pdf.Metrics.unpackY(boundsA.getLeft()) < com.belvovio.signature.internal.pdf.Metrics.unpackY(boundsA.getTop())) ||
                        (com.belvovio.signature.internal.pdf.Metrics.unpackY(boundsB.getLeft()) < com.belvovio.signature.internal.pdf.Metrics.unpackY(boundsB.getTop()))) ? rectA : rectB, subindex);
    }

    /**
     * Returns the packed centre of the bar's width at its value end. For example, unitWidth 10,
     * parts 3 and offset 15 put x at x(v) - 15 + 15 + 5 = x(v) + 5, the middle of the span x(v) to
     * x(v) + 10 from calcBarRect.
     */
    private long calcBarStartX(int parts, int index, long v)
    {
        float offset = computeOffset(unitWidth, parts, index, settings.getOverlap(), settings.getFirstValue().getReverseOrder());
        float left = isReversed() ? Float.intBitsToFloat((int) v) : Float.intBitsToFloat((int) v) - unitWidth * parts / 2 + offset + unitWidth / 2;
        float top = isReversed() ? (com.belvovio.signature.internal.pdf.Metrics.unpackY(v) + unitWidth * parts / 2 - unitWidth - offset + unitWidth / 2) : com.belvovio.signature.internal.pdf.Metrics.unpackY(v);
        return com.belvovio.signature.internal.pdf.Metrics.packPoint(left, top);
    }

    /**
     * Not in layout mode 0, x comes from v and the height is y(u) - y(v). In layout mode 0, the
     * value extent runs along x with width x(v) - x(u) and the slot along y. Width or height may
     * come out negative, which placeSeriesBar reads as reverted.
     */
    private com.belvovio.signature.internal.pdf.EmfPlusPoint calcBarRect(int parts, int index, long u, long v)
    {
        float offset = computeOffset(unitWidth, parts, index, settings.getOverlap(), settings.getFirstValue().getReverseOrder());

        float left = isReversed() ? Float.intBitsToFloat((int) u) : Float.intBitsToFloat((int) v) - unitWidth * parts / 2;
        // In layout mode 0 the slot is measured down from y(v): with unitWidth 10, parts 3 and
        // offset 15, top becomes y(v) + 15 - 10 - 15 = y(v) - 10.
        float top = isReversed() ? com.belvovio.signature.internal.pdf.Metrics.unpackY(v) + unitWidth * parts / 2 - unitWidth : com.belvovio.signature.internal.pdf.Metrics.unpackY(u);
        left = isReversed() ? left : left + offset;
        top = isReversed() ? top - offset : com.belvovio.signature.internal.pdf.Metrics.unpackY(v);
        float width = isReversed() ? Float.intBitsToFloat((int) v) - Float.intBitsToFloat((int) u) : unitWidth;
        float height = isReversed() ? unitWidth : com.belvovio.signature.internal.pdf.Metrics.unpackY(u) - com.belvovio.signature.internal.pdf.Metrics.unpackY(v);

        return new com.belvovio.signature.internal.pdf.EmfPlusPoint(left, top, width, height);
    }

    /**
     * True for the same property 12 values (1 and 2) that take the running-end branch in process.
     */
    private boolean isClusteredLayout()
    {
        return (settings.getChartType2() == 1) || (settings.getChartType2() == 2);
    }

    private boolean isStandardType()
    {
        return settings.getChartType2() == 0;
    }

    /**
     * Layout mode 0 lays bars along x.
     */
    private boolean isReversed()
    {
        return settings.getLayoutMode() == 0;
    }
}
