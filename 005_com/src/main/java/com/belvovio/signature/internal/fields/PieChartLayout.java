/*
 * Lays out a pie whose points are divided between a primary pie and a secondary group, drawn
 * either as a second pie or as a stacked bar beside it. process sorts points with shouldGroupSlice
 * and replaces the grouped points in the primary pie by one summed slice. It then sizes and places
 * both shapes from the canvas bounds and draws slices and labels, through drawSliceLabels or bar
 * frames. Last, it draws two connector lines between the shapes. Points travel as packed longs: x
 * is the float held in the low 32 bits, and y is read through Metrics.unpackY.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.core.ArcSegment;
import com.belvovio.signature.internal.pdf.EmfPlusPathData;
import com.belvovio.signature.internal.pdf.EmfPlusPoint;
import com.belvovio.signature.internal.core.IntArrayHelper;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.Matrix;
import com.belvovio.signature.internal.pdf.Metrics;
import com.belvovio.signature.internal.fields.util.CharsetConstant;
import com.belvovio.signature.internal.fields.util.LongHolder;

/**
 * Reads grouping and sizing settings from the same ChartType given to the base class, through
 * properties 8, 11, 27, 28, 29 and 31 and getFactor.
 */
final class PieChartLayout extends PieSeriesLayout {
    private FloatParamEffect settings;

    public PieChartLayout(ChartType type) {
        super(type);
        // The cast throws ClassCastException if the given type is not a FloatParamEffect.
        this.settings = (FloatParamEffect) type;
    }

    @Override
    protected final void process(GraphicsCanvas canvas, ChartStyle style) throws Exception {
        DataPoint[] values = this.getPieSeries().getValueData().getValues();
        CharsetConstant<DataPoint[]> primaryHolder = new CharsetConstant<>(null);
        CharsetConstant<DataPoint[]> secondaryHolder = new CharsetConstant<>(null);
        // FormattedNumberValue points count by getValue and all others by getFloatValue, as
        // sumValues does.
        double total = sumValues(values);
        int groupedCount = 0;

        // A counting pass runs first so both arrays can be sized exactly before the filling pass,
        // which calls shouldGroupSlice again for each point.
        for (int i = 0; i < values.length; ++i) {
            if (this.shouldGroupSlice(values, i, total)) {
                ++groupedCount;
            }
        }

        // With no grouped points, the primary array takes every value and the secondary array gets
        // one placeholder slot. Otherwise the primary array keeps one spare slot at the end for
        // the summed slice. Example: 6 values with 2 grouped gives a primary array of 5 and a
        // secondary array of 2.
        if (groupedCount == 0) {
            primaryHolder.set(new DataPoint[values.length]);
            secondaryHolder.set(new DataPoint[1]);
        } else {
            primaryHolder.set(new DataPoint[values.length - groupedCount + 1]);
            secondaryHolder.set(new DataPoint[groupedCount]);
        }

        int primaryIndex = 0;
        int secondaryIndex = 0;

        for (int i = 0; i < values.length; ++i) {
            if (this.shouldGroupSlice(values, i, total)) {
                secondaryHolder.get()[secondaryIndex] = values[i];
                ++secondaryIndex;
            } else {
                primaryHolder.get()[primaryIndex] = values[i];
                ++primaryIndex;
            }
        }

        // The last slice of the primary pie stands for the total of the grouped points.
        if (groupedCount == 0) {
            // The placeholder has value 0.0, so the secondary side never has an empty array.
            secondaryHolder.get()[0] = new FormattedNumberValue(values.length, 0.0, null);
        } else {
            primaryHolder.get()[primaryHolder.get().length - 1] = new FormattedNumberValue(values.length, sumValues(secondaryHolder.get()), null);
        }

        DataPoint[] primaryPoints = primaryHolder.get();
        DataPoint[] secondaryPoints = secondaryHolder.get();
        CharsetConstant<EmfPlusPoint> primaryBoundsHolder = new CharsetConstant<>(null);
        CharsetConstant<EmfPlusPoint> secondaryBoundsHolder = new CharsetConstant<>(null);
        // Property 29 sets the secondary size and property 11 the gap, both as percentages of the
        // radius. Example: radius 100 with 75 and 100 gives a secondary size of 75 and a gap of
        // 100.
        float radius = this.scaleByExplosion(canvas.getLineSpacing());
        float secondarySize = radius * ((Integer) this.settings.getProperties().get(29) / 100.0F);
        float gapWidth = radius * ((Integer) this.settings.getProperties().get(11) / 100.0F);
        // Halved for the bar form. secondaryWidth below doubles it back, so the bar keeps the full
        // width while secondarySize then serves as the height limit.
        if (!this.isSplitPie()) {
            secondarySize /= 2.0F;
        }

        // Primary diameter plus secondary width plus gap. Example: radius 100, secondary 75, gap
        // 100 gives 450, and a 300-wide canvas gives a scale of about 0.667.
        float totalWidth = radius * 2.0F + secondarySize * 2.0F + gapWidth;
        float scale = canvas.getBounds().getWidth() / totalWidth;
        if (!this.isSplitPie()) {
            // The bar form is also limited by height, against four times the halved size.
            scale = Math.min(scale, canvas.getBounds().getHeight() / (secondarySize * 4.0F));
        }

        // Only shrinks; a scale of 1 or more leaves the sizes as computed.
        if (scale < 1.0F) {
            radius *= scale;
            secondarySize *= scale;
            totalWidth *= scale;
        }

        // Only the y of this point is used, so both shapes share the same vertical position.
        long origin = canvas.closeFigure();
        float secondaryWidth = this.isSplitPie() ? secondarySize : secondarySize * 2.0F;
        // Centers the whole group horizontally. The primary center sits one radius in from the
        // left margin, and the secondary shape ends at the right margin.
        long primaryCenter = Metrics.packPoint((canvas.getBounds().getWidth() - totalWidth) / 2.0F + radius, Metrics.unpackY(origin));
        long secondaryOrigin = Metrics.packPoint((canvas.getBounds().getWidth() + totalWidth) / 2.0F - secondaryWidth, Metrics.unpackY(origin));
        primaryBoundsHolder.set(boundsOf(primaryCenter, radius));
        secondaryBoundsHolder.set(createBounds(secondaryOrigin, secondaryWidth, secondarySize));
        EmfPlusPoint primaryBounds = primaryBoundsHolder.get();
        EmfPlusPoint secondaryBounds = secondaryBoundsHolder.get();
        ArcRenderer arcRenderer = new ArcRenderer(this.getPieSeries(), style);

        float primaryTotal = 0.0F;
        for (int i = 0; i < primaryPoints.length; ++i) {
            primaryTotal += primaryPoints[i].getFloatValue();
        }

        double[] primaryAngles = this.distributeAngles(0.0, primaryPoints, primaryTotal, primaryBounds);
        // Half the last sweep, which belongs to the summed slice. Example: a grouped sweep of 60
        // gives 30, so slices start at 30. When the sweeps add up to a full turn, the grouped
        // slice ends at 330, that is -30, and is centered on angle 0.
        double startAngle = primaryAngles[primaryAngles.length - 1] / 2.0;

        // Draw point labels.
        this.drawSliceLabels(primaryPoints, primaryBounds, startAngle, canvas, arcRenderer);

        // Draw small pie labels.
        if (this.isSplitPie()) {
            // The secondary pie starts at the same angle as the primary one.
            this.drawSliceLabels(secondaryPoints, secondaryBounds, startAngle, canvas, arcRenderer);
        } else {
            // Bar form: each grouped point gets a height in proportion to its value. Example:
            // total 20 and bounds height 100 give 5 per unit, so a value of 8 is 40 high.
            float secondaryTotal = 0.0F;

            for (int i = 0; i < secondaryPoints.length; ++i) {
                secondaryTotal += secondaryPoints[i].getFloatValue();
            }

            float[] heights = new float[secondaryPoints.length];
            float unitHeight = secondaryBounds.getHeight() / secondaryTotal;

            for (int i = 0; i < secondaryPoints.length; ++i) {
                heights[i] = secondaryPoints[i].getFloatValue() * unitHeight;
            }

            float top = secondaryBounds.getTop();

            for (int i = 0; i < heights.length; ++i) {
                int index = secondaryPoints[i].getIndex();
                DataLabels labels = this.getPieSeries().getPoints().getLabelAt(index);
                // Segments stack downward from the bar top. Each one spans from top to top plus
                // its height.
                EmfPlusPoint barBounds = EmfPlusPoint.fromEdges(secondaryBounds.getLeft(), top + heights[i], secondaryBounds.getRight(), top);
                EmfPlusPathData path = EmfPlusPathData.fromBounds(barBounds);
                FontReader.applyTextFrame(path, style.currentElement(), labels, style.getTextMetrics().getLayout(), index);
                long corner = Adapters.packTopLeft(barBounds);
                // The low 32 bits of corner give the left x, so bottomLeft and topLeft lie on the
                // left edge of the segment.
                long bottomLeft = Metrics.packPoint(Float.intBitsToFloat((int) corner), barBounds.getBottom());
                long topLeft = Metrics.packPoint(Float.intBitsToFloat((int) corner), barBounds.getTop());
                LeaderLabel label = LeaderLabel.createForBar(this.getContext(), index, this.getPieSeries(), barBounds, bottomLeft, topLeft, corner);
                this.addLabel(label);
                top += heights[i];
            }
        }

        long startPoint;
        long endPoint;
        long startTarget;
        long endTarget;
        // When the grouped slice spans under 180 degrees, the lines start at the ends of its arc.
        // For the split pie they end at tangent points on the secondary circle, and for the bar at
        // its top-left and bottom-left corners.
        if (startAngle < 90.0) {
            ArcSegment arc = new ArcSegment(primaryBounds, -startAngle, startAngle * 2.0);
            startPoint = arc.getStartPoint();
            endPoint = arc.getEndPoint();
            if (this.isSplitPie()) {
                LongHolder upperHit = new LongHolder(0L),
                        lowerHit = new LongHolder(0L);
                circleIntersections(secondaryBounds, startPoint, endPoint, upperHit, lowerHit);
                startTarget = upperHit.get();
                endTarget = lowerHit.get();
            } else {
                startTarget = Metrics.packPoint(secondaryBounds.getLeft(), secondaryBounds.getTop());
                endTarget = Metrics.packPoint(secondaryBounds.getLeft(), secondaryBounds.getBottom());
            }
        } else if (this.isSplitPie()) {
            EmfPlusPoint smaller = primaryBounds.getHeight() > secondaryBounds.getHeight() ? secondaryBounds : primaryBounds,
                    larger = primaryBounds.getHeight() > secondaryBounds.getHeight() ? primaryBounds : secondaryBounds;
            startPoint = Metrics.packPoint((smaller.getLeft() + smaller.getRight()) / 2.0F, smaller.getTop());
            endPoint = Metrics.packPoint((smaller.getLeft() + smaller.getRight()) / 2.0F, smaller.getBottom());
            LongHolder upperHit = new LongHolder(0L),
                    lowerHit = new LongHolder(0L);
            circleIntersections(larger, startPoint, endPoint, upperHit, lowerHit);
            startTarget = upperHit.get();
            endTarget = lowerHit.get();
        } else {
            // Bar form with a wide slice: the lines run from the bar's left corners to tangent
            // points on the primary circle when it is taller, otherwise to the top and bottom of
            // its vertical midline.
            startPoint = Metrics.packPoint(secondaryBounds.getLeft(), secondaryBounds.getTop());
            endPoint = Metrics.packPoint(secondaryBounds.getLeft(), secondaryBounds.getBottom());
            if (primaryBounds.getHeight() > secondaryBounds.getHeight()) {
                LongHolder upperHit = new LongHolder(0L),
                        lowerHit = new LongHolder(0L);
                circleIntersections(primaryBounds, startPoint, endPoint, upperHit, lowerHit);
                startTarget = upperHit.get();
                endTarget = lowerHit.get();
            } else {
                startTarget = Metrics.packPoint((primaryBounds.getLeft() + primaryBounds.getRight()) / 2.0F, primaryBounds.getTop());
                endTarget = Metrics.packPoint((primaryBounds.getLeft() + primaryBounds.getRight()) / 2.0F, primaryBounds.getBottom());
            }
        }

        this.drawConnector(startPoint, startTarget, style);
        this.drawConnector(endPoint, endTarget, style);
    }

    // Finds the tangent points on the circle inscribed in the bounds, seen from the two given points.
    private static void circleIntersections(EmfPlusPoint bounds, long startPoint, long endPoint, LongHolder upperHit, LongHolder lowerHit) {
        long center = Metrics.packPoint((bounds.getLeft() + bounds.getRight()) / 2.0F, (bounds.getTop() + bounds.getBottom()) / 2.0F);
        double distance = Math.sqrt(Math.pow(Float.intBitsToFloat((int) startPoint) - Float.intBitsToFloat((int) center), 2.0) + Math.pow(Metrics.unpackY(startPoint) - Metrics.unpackY(center), 2.0));
        // Pythagoras with the half width as radius, treating the bounds as a circle. Example:
        // distance 5 and radius 3 give a tangent length of 4.
        double tangentLength = Math.sqrt(Math.pow(distance, 2.0) - Math.pow(bounds.getWidth() / 2.0F, 2.0));
        // A tangent point is where a circle of the tangent length around the outside point crosses
        // the target circle.
        long[] startHits = circleLineIntersections(startPoint, tangentLength, center, bounds.getWidth() / 2.0F);
        long[] endHits = circleLineIntersections(endPoint, tangentLength, center, bounds.getWidth() / 2.0F);
        // From the start point the crossing with the smaller y is taken, and from the end point
        // the one with the larger y.
        upperHit.set((Metrics.unpackY(startHits[0]) < Metrics.unpackY(startHits[1])) ? startHits[0] : startHits[1]);
        lowerHit.set((Metrics.unpackY(endHits[0]) > Metrics.unpackY(endHits[1])) ? endHits[0] : endHits[1]);
    }

    private void drawConnector(long from, long to, ChartStyle style) throws Exception {
        // A two-point line, styled with property 8 cast to StyleSet2, with no labels and the
        // default text layout, then added to the current element.
        EmfPlusPathData path = EmfPlusPathData.fromPoints(from, to);
        FontReader.applyTextFrame(path, (StyleSet2) this.settings.getProperties().get(8), null, style.getTextMetrics().getDefaultLayout(), 0);
        style.currentElement().add(path);
    }

    private boolean shouldGroupSlice(DataPoint[] points, int position, double total) {
        // Property 31 picks the rule. 1 groups points whose index is listed in the int array of
        // property 27. 2 groups points whose share of the total, in percent, is below the factor.
        // 4 groups points whose value is below the factor. Any other value groups the last points
        // by position.
        switch ((Integer) this.settings.getProperties().get(31)) {
            case 1:
                return IntArrayHelper.contains((int[]) this.settings.getProperties().get(27), points[position].getIndex());
            case 2:
                // Example: value 5 of total 200 is 2.5 percent, so it is grouped when the factor
                // is 3.
                if (points[position].getFloatValue() / total * 100.0 < this.settings.getFactor()) {
                    return true;
                }

                return false;
            case 4:
                if (points[position].getFloatValue() < this.settings.getFactor()) {
                    return true;
                }

                return false;
            default:
                // A NaN factor writes 2.0 into property 30 of the shared settings before the
                // position test.
                if (Double.isNaN(this.settings.getFactor())) {
                    this.settings.getProperties().set(30, 2.0);
                }

                // The last factor points are grouped. Example: factor 3 with 10 points groups
                // positions 7, 8 and 9.
                if (position >= points.length - (int) this.settings.getFactor()) {
                    return true;
                }

                return false;
        }
    }

    private void drawSliceLabels(DataPoint[] points, EmfPlusPoint bounds, double startAngle, GraphicsCanvas canvas, ArcRenderer arcRenderer) throws Exception {
        float radius = bounds.getWidth() / 2.0F;
        float total = 0.0F;

        for (int i = 0; i < points.length; ++i) {
            total += points[i].getFloatValue();
        }

        // Builds a copy of the series that holds only the given points, so labels are created
        // against this subset.
        ChartSeries series = this.getPieSeries().copy();
        series.getOutputData().add(new ChartSeries2(this.getPieSeries().getOutputData().getPhase(), false));
        series.getValueData().add(new ChartSeries2(this.getPieSeries().getOutputData().getPhase(), false));
        int maxIndex = 0;

        for (int i = 0; i < points.length; ++i) {
            DataPoint point = points[i];
            series.getOutputData().getDataInfo().add(point);
            series.getValueData().getDataInfo().add(point);
            maxIndex = Math.max(maxIndex, point.getIndex());
        }

        // The point count is the highest original index plus one, so each point keeps its original
        // index even when fewer points are present.
        series.getValueData().getDataInfo().setPointCount(maxIndex + 1);
        series.getOutputData().getDataInfo().setPointCount(maxIndex + 1);
        double angle = startAngle;
        double[] sweeps = this.distributeAngles(startAngle, points, total, bounds);

        for (int i = 0; i < sweeps.length; ++i) {
            int index = points[i].getIndex();
            DataLabels labels = this.getPieSeries().getPoints().getLabelAt(index);
            // Turns the slice's start angle, sweep, radius and the point's explosion into a
            // transform, which moves the full bounds to this slice.
            Matrix transform = this.sliceBounds(angle, sweeps[i], radius, labels.getExplosion(), canvas);
            EmfPlusPoint sliceRect = transform.transform(bounds);
            // Zero sweeps draw no segment but still get a label.
            if (!MathHelper.isZero(sweeps[i])) {
                arcRenderer.drawSegment(angle, sweeps[i], sliceRect, EmfPlusPoint.DEFAULT_POINT, index);
            }

            EmfPlusPoint anchor = new EmfPlusPoint(Adapters.packTopLeft(sliceRect), 0L);
            LeaderLabel label = LeaderLabel.create(this.getContext(), index, series, sliceRect, anchor, 0.0F, angle, sweeps[i]);
            this.addLabel(label);
            // Each slice starts where the previous one ended.
            angle += sweeps[i];
        }

    }

    private static double sumValues(DataPoint[] points) {
        // Returns 0 for an empty array.
        double total = 0.0;

        for (int i = 0; i < points.length; ++i) {
            DataPoint point = points[i];
            FormattedNumberValue formatted;
            if ((formatted = Adapters.<FormattedNumberValue>cast(point, FormattedNumberValue.class)) != null) {
                total += formatted.getValue();
            } else {
                total += point.getFloatValue();
            }
        }

        return total;
    }

    /**
     * Intersects a circle of pointRadius around point with a circle of circleRadius around center,
     * returning two packed points, or none.
     */
    private static long[] circleLineIntersections(long point, double pointRadius, long center, double circleRadius) {
        double dx = Float.intBitsToFloat((int) center) - Float.intBitsToFloat((int) point);
        double dy = Metrics.unpackY(center) - Metrics.unpackY(point);
        double distance = Math.sqrt(dy * dy + dx * dx);
        // No crossing when the circles are too far apart or one lies inside the other.
        if (distance > pointRadius + circleRadius) {
            return new long[0];
        } else if (distance < Math.abs(pointRadius - circleRadius)) {
            return new long[0];
        } else {
            // The distance from point to the foot of the common chord along the line to center.
            // Example: point (0,0) with radius 4 and center (5,0) with radius 3 gives (16-9+25)/10
            // = 3.2, an offset of 2.4, and hits at (3.2, 2.4) and (3.2, -2.4).
            double along = (pointRadius * pointRadius - circleRadius * circleRadius + distance * distance) / (distance * 2.0);
            double baseX = Float.intBitsToFloat((int) point) + dx * along / distance;
            double baseY = Metrics.unpackY(point) + dy * along / distance;
            double offset = Math.sqrt(pointRadius * pointRadius - along * along);
            // The offset runs along (-dy, dx), perpendicular to the line between the centers.
            double offsetX = -dy * (offset / distance);
            double offsetY = dx * (offset / distance);
            long[] result = new long[2];
            result[0] = Metrics.packPoint((float) (baseX + offsetX), (float) (baseY + offsetY));
            result[1] = Metrics.packPoint((float) (baseX - offsetX), (float) (baseY - offsetY));
            return result;
        }
    }

    /**
     * Property 28 equal to 1 selects the second-pie form; any other value selects the stacked bar.
     */
    private boolean isSplitPie() {
        return (Integer) this.settings.getProperties().get(28) == 1;
    }
}
