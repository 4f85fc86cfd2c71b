/*
 * Lays out the points of a bubble chart and pads the primary axes so that bubbles fit inside the
 * plot. layoutSeriesPoints maps each in-range point of one series to pixel coordinates on the plot
 * rectangle and sizes the bounds and anchors of its labels. It then calls placeLabel to draw the
 * bubble, whose radius scales with the square root of the point's size relative to the largest
 * size found by findMaxValue. adjustAxisScales reads the data extremes through computeExtremes and
 * compares them with a margin equal to the marker size from computeMarkerSize. It widens automatic
 * axis limits and may double the major unit and rebuild the label lists held in each axis layout's
 * userData. During point layout the chart's renderer is swapped and its bounds replaced; afterward
 * the chart gets back its proxy renderer or, without one, its saved bounds.
 */
package com.belvovio.signature.internal.chart.render.layout;

import com.belvovio.signature.internal.chart.render.layout.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.i.curves.StyledElement;
import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.IntRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;
import com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath;
import com.belvovio.signature.internal.chart.render.layout.impl.util.ArrayEnumeratorBase;
import com.belvovio.signature.internal.chart.render.layout.impl.util.TypeHelper;
import com.belvovio.signature.internal.chart.render.layout.ms.System.MathHelper;
import com.belvovio.signature.internal.chart.render.layout.ms.System.ObjectHelper;

/**
 * Declares no fields; the layout work is done by static methods, and the instance members serve
 * only copying and equality.
 */
class BubbleChartRenderer extends ArrayEnumeratorBase {
    public BubbleChartRenderer() {
    }

    /**
     * Returns one WeightedEntry for each point that lies inside both axis ranges and that
     * placeLabel draws; the entry holds the series index, point index, pixel center, X axis layout
     * and bubble radius. Also writes bounds and an anchor onto the primary and secondary label
     * objects of each in-range point. markerRadius is used as the baseline Y pixel coordinate, and
     * corrVal is the Y value that maps onto that row. categCount sets how many points are read by
     * index.
     */
    static GenericList<WeightedEntry> layoutSeriesPoints(ChartSeries series,
                                                         IntRectangle plotRect, float markerRadius,
                                                         double corrVal, int categCount, ChartContext ctx) {
        // When the chart's renderer is a ProxyRenderer, its original renderer is installed for the
        // loop so that drawing and bounds changes go to it; pr keeps the proxy so it can be put
        // back at the end.
        ProxyRenderer pr = null;
        if (TypeHelper.isInstanceOf(series.getChart().getRenderer(), ProxyRenderer.class)) {
            pr = (ProxyRenderer) series.getChart().getRenderer();
            series.getChart().setRenderer(pr.getOriginalRenderer());
        }
        FloatRectangle currentBounds = series.getChart().getRenderer().getBounds();
        // Copy of the bounds taken before they are replaced by the plot rectangle; only the
        // non-proxy path restores it at the end.
        FloatRectangle rendererBounds = currentBounds.copy();
        series.getChart().getRenderer()
                .setBounds(FloatRectangle.fromIntRectangle(plotRect).copy());
        AxisLayout axisX;
        AxisLayout axisY;
        // Points plotted on the secondary axis use both secondary axes; otherwise both primary
        // axes are used.
        if (!series.getSeriesModel().getPlotOnSecondAxis()) {
            axisX = ctx.getPrimaryXAxis();
            axisY = ctx.getPrimaryYAxis();
        } else {
            axisX = ctx.getSecondaryXAxis();
            axisY = ctx.getSecondaryYAxis();
        }
        GenericList<ChartSeries> allSeries = ctx.getAllSeries();
        double axisYMin = axisY.getMinValueScaled();
        double axisYMax = axisY.getMaxValueScaled();
        // On a logarithmic Y axis the reference value goes through toLogScale, while point Y
        // values are used as they are.
        double refYVal = corrVal;
        if (axisY.getAxis().isLogarithmic()) {
            refYVal = axisY.toLogScale(corrVal);
        }
        double axisXMin = axisX.getMinValueScaled();
        double axisXMax = axisX.getMaxValueScaled();
        GenericList<WeightedEntry> visiblePoints = new GenericList<WeightedEntry>();
        // Pixels per X unit. Example: a plot width of 300 with an X axis from 0 to 100 gives 3, so
        // x=40 lies 120 pixels from the left edge, or from the right edge when the axis order is
        // reversed.
        double stepXPixels = plotRect.getWidth() / (axisXMax - axisXMin);
        // Largest bubble size across all bubble-type series in the context, so bubbles of every
        // series share one size scale.
        double maxBubbleSize = findMaxValue(allSeries);
        int seriesIndex = series.getIndex();
        GenericList<SeriesPoint> points = series.getPoints();
        // Points are read by index from 0 to categCount - 1, and that index is the point index
        // stored in the entry.
        for (int pointIndex = 0; pointIndex < categCount; pointIndex++) {
            SeriesPoint point = points.get_Item(pointIndex);
            // Null points, points with a missing value and points whose X or Y falls outside the
            // axis limits get no label bounds, no drawing and no entry.
            if (point == null || point.hasMissingValue() || point.getYValue() > axisYMax || point.getYValue() < axisYMin ||
                    point.getXValue() > axisXMax || point.getXValue() < axisXMin) {
                continue;
            }
            // The step is narrowed to float before multiplying, so horizontal positions carry
            // float precision.
            double xPos = (float) stepXPixels * (point.getXValue() - axisXMin);
            double x = axisX.getAxis().isPlotOrderReversed()
                    ? plotRect.getX() + plotRect.getWidth() - xPos
                    : plotRect.getX() + xPos;
            double yPos = markerRadius;
            // Vertical pixel offset of the point from the reference value. Example: a Y axis from
            // 0 to 100, a height of 200, a reference of 0 and y=25 give 50 pixels.
            double yPos2 = (point.getYValue() - refYVal) / (axisYMax - axisYMin) * plotRect.getHeight();
            double valX;
            double valY;
            NumericValueFormat primaryFormat = (NumericValueFormat) series.getSeriesModel()
                    .getPrimaryLabelFormat();
            // The anchor is shared by the primary and the secondary labels
            PointF pos = new PointF((float) x, markerRadius);
            // Primary label bounds are horizontal lengths: the chosen value is scaled by the X
            // axis span to the plot width. Value type 0 takes the lower and upper values from the
            // point's numeric data, type 1 uses one fixed value for both, and type 2 uses a
            // percentage of X; any other type leaves both at 0.
            if (primaryFormat != null && (primaryFormat.isVisible())) {
                NumericValueFormat labelFormat = primaryFormat;
                valX = 0.0;
                valY = 0.0;
                float primaryUpperBoundFp = 0.0f;
                float primaryLowerBoundFp = 0.0f;
                switch (labelFormat.getValueType()) {
                    case 0: {
                        double value = 0.0;
                        try {
                            // If the read throws a RuntimeException it is dropped and value stays
                            // 0; the size check also yields 0 when the index is past the end of
                            // the list.
                            value = series.getPoints().size() > pointIndex
                                    ? ChartValue.toDoubleValue(series.getPoints().get_Item(pointIndex)
                                    .getSeriesData().getNumericData().getLowerValue())
                                    : 0.0;
                        } catch (RuntimeException ex) {
                            ArrayHelper.ignoreException(ex);
                        }
                        valX = value;
                        try {
                            // If this second read fails, value still holds the lower value read
                            // just before, so the upper bound comes out equal to the lower one.
                            value = series.getPoints().size() > pointIndex
                                    ? ChartValue.toDoubleValue(series.getPoints().get_Item(pointIndex)
                                    .getSeriesData().getNumericData().getUpperValue())
                                    : 0.0;
                        } catch (RuntimeException ex2) {
                            ArrayHelper.ignoreException(ex2);
                        }
                        valY = value;
                        break;
                    }
                    case 1:
                        valX = labelFormat.getValue();
                        valY = valX;
                        break;
                    case 2:
                        // Type 2 is a percentage of the point's X value: 10 with x=50 gives 5.
                        valX = labelFormat.getValue() * point.getXValue() / 100.0;
                        valY = valX;
                        break;
                }

                // Example: a value of 5 on an X axis spanning 100, with a plot width of 300, gives
                // 15 pixels.
                primaryLowerBoundFp = (float) (valX / (axisXMax - axisXMin) * plotRect.getWidth());
                primaryUpperBoundFp = (float) (valY / (axisXMax - axisXMin) * plotRect.getWidth());
                // The shared anchor moves to the point's row only here. If the primary label is
                // absent or hidden, the secondary anchor keeps Y equal to markerRadius. The anchor
                // moves up on a normal axis and down on a reversed one, matching the marker row
                // computed below.
                if (!axisY.getAxis().isPlotOrderReversed()) {
                    pos.setY(pos.getY() - (float) yPos2);
                } else {
                    pos.setY(pos.getY() + (float) yPos2);
                }
                series.getPoints().get_Item(pointIndex).getPrimaryLabels()
                        .setLowerBound(primaryLowerBoundFp);
                series.getPoints().get_Item(pointIndex).getPrimaryLabels()
                        .setUpperBound(primaryUpperBoundFp);
                // Each label receives its own copy of the anchor, so later changes to pos do not
                // reach it.
                series.getPoints().get_Item(pointIndex).getPrimaryLabels().setAnchor(pos.copy());
            }
            NumericValueFormat secondaryFormat = (NumericValueFormat) series.getSeriesModel()
                    .getSecondaryLabelFormat();
            // Secondary label bounds mirror the primary ones along Y: lengths are scaled by the Y
            // axis span to the plot height, and type 2 takes a percentage of the point's Y value.
            // Example: 10 percent of y=50 is 5, which becomes 10 pixels on a Y span of 100 drawn
            // over 200 pixels.
            if (secondaryFormat != null && (secondaryFormat.isVisible())) {
                NumericValueFormat labelFormat2 = secondaryFormat;
                valX = 0.0;
                valY = 0.0;
                switch (labelFormat2.getValueType()) {
                    case 0: {
                        double value = 0.0;
                        try {
                            value = series.getPoints().size() > pointIndex
                                    ? ChartValue.toDoubleValue(series.getPoints().get_Item(pointIndex)
                                    .getSeriesData().getNumericData().getSecondaryLowerValue())
                                    : 0.0;
                        } catch (RuntimeException ex) {
                            ArrayHelper.ignoreException(ex);
                        }
                        valX = value;
                        try {
                            value = series.getPoints().size() > pointIndex
                                    ? ChartValue.toDoubleValue(series.getPoints().get_Item(pointIndex)
                                    .getSeriesData().getNumericData().getSecondaryUpperValue())
                                    : 0.0;
                        } catch (RuntimeException ex2) {
                            ArrayHelper.ignoreException(ex2);
                        }
                        valY = value;
                        break;
                    }
                    case 1:
                        valX = labelFormat2.getValue();
                        valY = valX;
                        break;
                    case 2:
                        valX = labelFormat2.getValue() * point.getYValue() / 100.0;
                        valY = valX;
                        break;
                }

                float primaryLowerBoundFp = (float) valX / (float) (axisYMax - axisYMin) * plotRect.getHeight();
                float primaryUpperBoundFp = (float) valY / (float) (axisYMax - axisYMin) * plotRect.getHeight();
                series.getPoints().get_Item(pointIndex).getSecondaryLabels()
                        .setLowerBound(primaryLowerBoundFp);
                series.getPoints().get_Item(pointIndex).getSecondaryLabels()
                        .setUpperBound(primaryUpperBoundFp);
                series.getPoints().get_Item(pointIndex).getSecondaryLabels().setAnchor(pos.copy());
            }
            // Marker center row, computed in the same way as the primary anchor but independent of
            // label visibility.
            if (!axisY.getAxis().isPlotOrderReversed()) {
                yPos = markerRadius - yPos2;
            } else {
                yPos = markerRadius + yPos2;
            }
            PointF position = new PointF((float) x, (float) yPos);
            // placeLabel returns the bubble radius through this one-element array, because its
            // return value already reports whether the bubble was drawn.
            float[] radius = {0.0f};
            // The base radius passed in is the plot's marker size, an eighth of its shorter side,
            // converted by TypeHelper.toIntWithDigits.
            boolean visible = placeLabel(position.copy(), series,
                    point, maxBubbleSize, TypeHelper.toIntWithDigits(computeMarkerSize(plotRect.copy()), 13),
                    radius);
            float markerRadiusFloat = radius[0];
            // Points whose bubble placeLabel rejects, such as those with a zero size or, without
            // absolute values, a negative size, are left out of the result.
            if (visible) {
                visiblePoints
                        .addItem(new WeightedEntry(seriesIndex, pointIndex, position.copy(),
                                axisX, markerRadiusFloat));
            }
        }
        // The proxy is put back, and its inner element takes the inner element of the renderer
        // used during the loop as its style. Without a proxy, the renderer gets its saved bounds
        // back.
        if (pr != null) {
            StyledElement original = TypeHelper.castTo(series.getChart().getRenderer(),
                    ProxyRenderer.class).getInnerElement();
            pr.getInnerElement().setInnerStyle(original);
            series.getChart().setRenderer(pr);
        } else {
            series.getChart().getRenderer().setBounds(rendererBounds.copy());
        }
        return visiblePoints;
    }

    /**
     * Draws one bubble centered on position and reports its radius. It returns false and draws
     * nothing for a size of zero or, unless absolute values are on, a negative size. The radius
     * grows with the square root of size divided by maxValue, so bubble area is proportional to
     * size. Example: with markerRadius 20, maxValue 100 and size 25, the radius is 20 × sqrt(0.25)
     * = 10.
     */
    private static boolean placeLabel(PointF position, ChartSeries series, SeriesPoint point,
                                      double maxValue, int markerRadius, float[] radius) {
        double currentValue = point.getBubbleSize();
        boolean absoluteValues = series.getSeriesModel().isAbsoluteValues();
        float markerRadiusFloat = 0;
        if (currentValue == 0) {
            return false;
        }

        if (absoluteValues) {
            currentValue = MathHelper.abs(currentValue);
        } else if (currentValue < 0) {
            return false;
        }

        // Area per unit of size, chosen so that a bubble of size maxValue gets the full area
        // π·markerRadius².
        double maxArea = Math.PI * MathHelper.pow(markerRadius, 2) / maxValue;
        double valueArea = currentValue * maxArea;
        double radiusDbl = MathHelper.sqrt(valueArea / Math.PI);
        markerRadiusFloat = (float) radiusDbl;
        // Square box centered on position whose sides are the diameter, passed through
        // ChartDataSet.sizeOf; the ellipse path is inscribed in it.
        FloatRectangle bounds = new FloatRectangle(position.getX() - (float) radiusDbl, position.getY() - (float) radiusDbl, ChartDataSet.sizeOf(2 * (float) radiusDbl), ChartDataSet.sizeOf(2 * (float) radiusDbl));
        DrawingPath drawingPath = new DrawingPath();
        drawingPath.appendEllipseInBounds(bounds.copy());
        // Draw the data point marker
        if (point.getSeriesData().getSeriesFormat().getFillFormat()
                .getFillType() != 0) {
            if (point.getBubbleSize() > 0) {
                point.outlineAreaWithShadow(drawingPath);
            } else {
                series.getChart().getRenderer().fillRectangle(bounds.copy(),
                        new LineFormat2(ArgbColor.empty.copyOf(), 0), new ShapeFill(ArgbColor.getDimGray().copyOf()));
            }
        }

        // The outline is drawn for every accepted bubble, whatever its fill type.
        point.outlineArea(drawingPath);
        radius[0] = markerRadiusFloat;
        return true;
    }

    /**
     * Largest bubble size over all points of series whose model type is 68 or 69, skipping null
     * and missing points and taking magnitudes when a series uses absolute values. It starts at 0,
     * so the result is never negative and is 0 when no point qualifies.
     */
    private static double findMaxValue(GenericList<ChartSeries> allSeries) {
        double maxValue = 0;
        for (int seriesIndex = 0; seriesIndex < allSeries.size(); seriesIndex++) {
            ChartSeries series = allSeries.get_Item(seriesIndex);
            boolean absoluteValues = series.getSeriesModel().isAbsoluteValues();

            if (series.getSeriesModel().getType() != 68
                    && series.getSeriesModel().getType() != 69) {
                continue;
            }

            GenericList<SeriesPoint> points = series.getPoints();
            for (int pointIndex = 0; pointIndex < points.size(); pointIndex++) {
                SeriesPoint point = points.get_Item(pointIndex);
                if (point == null || point.hasMissingValue()) {
                    continue;
                }

                double currentValue = point.getBubbleSize();
                if (absoluteValues) {
                    currentValue = MathHelper.abs(currentValue);
                }

                if (maxValue < currentValue) {
                    maxValue = currentValue;
                }
            }
        }

        return maxValue;
    }

    /**
     * Marker size for an integer plot rectangle, computed by computeMarkerScale after conversion
     * to floats.
     */
    static float computeMarkerSize(IntRectangle plotRect) {
        return computeMarkerScale(new FloatRectangle(plotRect.getX(), plotRect.getY(), plotRect.getWidth(), plotRect.getHeight()).copy());
    }

    /**
     * One eighth of the shorter side. Example: a 400 by 240 rectangle gives 30.
     */
    static float computeMarkerScale(FloatRectangle plotRect) {
        return (plotRect.getWidth() > plotRect.getHeight() ? plotRect.getHeight()
                : plotRect.getWidth()) / 8;
    }

    /**
     * Pads the primary X and Y axes so that bubbles at the data extremes fit inside the plot,
     * leaving logarithmic axes alone. The margin is the marker size converted into axis units.
     * When an automatic limit lies within that margin of the data, it is rounded outward to the
     * major unit and added to the axis' userData label list, which keeps the largest value at
     * index 0 and the smallest last. A list longer than 11 labels can double the major unit and
     * regenerate the labels, after which changed values are written back and the labels are
     * measured again.
     */
    static void adjustAxisScales(ChartContext ctx, IntRectangle plotRect) {
        GenericList<ChartSeries> seriesCollection = ctx.getAllSeries();
        int categoryCount = ChartContext.maxCategoryCount(seriesCollection);
        AxisLayout axisLayout = ctx.getPrimaryYAxis();
        AxisLayout axisLayout2 = ctx.getPrimaryXAxis();
        // A unit is rebuilt when the axis model is null or when the unit is automatic.
        boolean rebuildXMajor = !(axisLayout2.getAxis() != null) || axisLayout2.isAutoMajorUnit();
        boolean rebuildXMinor = !(axisLayout2.getAxis() != null) || axisLayout2.isAutoMinorUnit();
        boolean rebuildYMajor = !(axisLayout.getAxis() != null) || axisLayout.isAutoMajorUnit();
        boolean rebuildYMinor = !(axisLayout.getAxis() != null) || axisLayout.isAutoMinorUnit();

        boolean autoMaxValueX = axisLayout2.getAxis().isAutomaticMaxValue();
        boolean autoMinValueX = axisLayout2.getAxis().isAutomaticMinValue();
        boolean autoMaxValueY = axisLayout.getAxis().isAutomaticMaxValue();
        boolean autoMinValueY = axisLayout.getAxis().isAutomaticMinValue();

        double minValueY = axisLayout.getMinValue();
        double maxValueY = axisLayout.getMaxValue();
        double majorUnitY = axisLayout.getMajorUnit();

        double minValueX = axisLayout2.getMinValue();
        double maxValueX = axisLayout2.getMaxValue();
        double majorUnitX = axisLayout2.getMajorUnit();

        // Extremes start at half of each axis span; computeExtremes overwrites them with data
        // values, so these seeds remain only when no point qualifies.
        double valueX = (maxValueX - minValueX) / 2;
        double valueY = (maxValueY - minValueY) / 2;

        final double[] maxX = {valueX};
        final double[] minX = {valueX};
        final double[] maxY = {valueY};
        final double[] minY = {valueY};

        computeExtremes(seriesCollection, categoryCount, maxX, minX, maxY, minY);

        double maxValueXReal = maxX[0];
        double minValueXReal = minX[0];
        double maxValueYReal = maxY[0];
        double minValueYReal = minY[0];

        double pixelSize = computeMarkerSize(plotRect.copy());
        // Marker size expressed in axis units. Example: a 30-pixel marker on an X axis from 0 to
        // 100 with a width of 300 gives 10 units.
        double unitsPerPixelX = (pixelSize) * (maxValueX - minValueX) / plotRect.getWidth();
        double unitsPerPixelY = (pixelSize) * (maxValueY - minValueY) / plotRect.getHeight();
        boolean modified;

        if (!ctx.getPrimaryYAxis().getAxis().isLogarithmic()) {
            GenericList<Double> labelsY = ctx.getPrimaryYAxis().userData;
            modified = false;

            // If the lowest data value minus the margin reaches the current minimum, the minimum
            // is rounded down to the major unit and appended as the smallest label. The margin is
            // then recomputed for the wider span.
            if (autoMinValueY && (minValueYReal - unitsPerPixelY) <= (minValueY)) {
                minValueY = ChartDataSet.roundDown(minValueY, majorUnitY);
                labelsY.addItem(minValueY);
                unitsPerPixelY = (pixelSize) * (maxValueY - minValueY) / plotRect.getHeight();
                modified = true;
            }

            // The Y maximum needs 1.2 times the margin of headroom. The rounded maximum goes to
            // the front of the list; maxValueY itself keeps its old value, and only the margin
            // uses the new one.
            if (autoMaxValueY && (maxValueYReal + 1.2 * (unitsPerPixelY)) >= maxValueY) {
                double maxValueNewY = ChartDataSet.roundUp(maxValueY, majorUnitY);
                labelsY.insertItem(0, maxValueNewY);

                unitsPerPixelY = (pixelSize) * (maxValueNewY - minValueY) / plotRect.getHeight();
                modified = true;
            }

            // With more than 11 labels, the unit is doubled only when the padded data lies closer
            // than 0.35 major units to the last label or to the first one.
            if (rebuildYMajor && (ctx.getPrimaryYAxis().userData.size() > 11)) {
                double threshold = 0.35 * majorUnitY;
                if (((minValueYReal - unitsPerPixelY) -
                        TypeHelper.castToNumber(labelsY.get_Item(labelsY.size() - 1),double.class).doubleValue()) < threshold
                        || ((TypeHelper.castToNumber(labelsY.get_Item(0),double.class).doubleValue()) - (maxValueYReal + unitsPerPixelY)) < threshold
                ) {
                    modified = true;
                    majorUnitY = majorUnitY * 2;

                    // minVal takes the first, largest label and maxVal the last, smallest one; the
                    // loops below rely on this order.
                    double minVal = TypeHelper.castToNumber(labelsY.get_Item(0),double.class).doubleValue();
                    double maxVal = TypeHelper.castToNumber(labelsY.get_Item(labelsY.size() - 1),double.class).doubleValue();

                    double majorUnit = majorUnitY;
                    int digits = ChartDataSet.unitDigits(majorUnit);

                    labelsY.clear();
                    // Mode 1 counts down from the top label. Mode 2 counts up from the bottom
                    // label and then reverses the list. Mode 3 builds the non-negative part upward
                    // from 0, reverses it, and then appends values counting down from 0. Each
                    // value is rounded to the digits of the new unit before the next step is taken
                    // from it.
                    int scaleDirection = getScaleMode(autoMaxValueY, autoMinValueY, minVal, maxVal);
                    if (scaleDirection == 1) {
                        double axisValDbl = minVal;
                        while (axisValDbl > maxVal || ChartDataSet.roundDown(maxVal, axisValDbl) < majorUnit) {
                            double axisVal = MathHelper.roundDigits(axisValDbl, digits);
                            labelsY.addItem(axisVal);
                            axisValDbl = axisVal - majorUnit;
                        }
                    } else if (scaleDirection == 2) {
                        double axisValDbl = maxVal;
                        while (axisValDbl <= minVal || ChartDataSet.roundDown(axisValDbl, minVal) < majorUnit) {
                            double axisVal = MathHelper.roundDigits(axisValDbl, digits);
                            labelsY.addItem(axisVal);
                            axisValDbl = axisVal + majorUnit;
                        }
                        labelsY.reverse();
                    } else {
                        double axisValDbl = 0;
                        while (axisValDbl <= minVal || ChartDataSet.roundDown(axisValDbl, minVal) < majorUnit) {
                            double axisVal = MathHelper.roundDigits(axisValDbl, digits);
                            labelsY.addItem(axisVal);
                            axisValDbl = axisVal + majorUnit;
                        }
                        labelsY.reverse();

                        // Now add negative values
                        axisValDbl = 0;
                        while (axisValDbl > maxVal || ChartDataSet.roundDown(maxVal, axisValDbl) < majorUnit) {
                            double axisVal = MathHelper.roundDigits(axisValDbl, digits);
                            labelsY.addItem(axisVal);
                            axisValDbl = axisVal - majorUnit;
                        }
                    }
                }
            }

            // Limits are written only when at least two labels exist. The top label becomes the
            // maximum, the bottom label the minimum, and the minor unit a fifth of the major unit;
            // for example, 2 gives 0.4.
            if (modified) {
                if (labelsY.size() >= 2) {
                    if (autoMaxValueY) {
                        axisLayout.setMaxValue(TypeHelper.castToNumber(labelsY.get_Item(0),double.class).doubleValue());
                    }

                    if (autoMinValueY) {
                        axisLayout
                                .setMinValue(TypeHelper.castToNumber(labelsY.get_Item(labelsY.size() - 1),double.class).doubleValue());
                    }

                    if (rebuildYMajor) {
                        axisLayout.setMajorUnit(majorUnitY);
                    }

                    if (rebuildYMinor) {
                        axisLayout.setMinorUnit(majorUnitY / 5);
                    }
                }

                // Labels are measured against the first series, so the series collection must not
                // be empty here.
                AxisRenderer.measureValueAxisLabels(ctx.getPrimaryYAxis(),
                        seriesCollection.get_Item(0), false);
            }
        }

        if (!ctx.getPrimaryXAxis().getAxis().isLogarithmic()) {
            GenericList<Double> labelsX = ctx.getPrimaryXAxis().userData;
            modified = false;

            // The X checks mirror those for Y but without the 1.2 factor; maxValueX and minValueX
            // are updated here, so the ratio tests below see the widened range.
            if (autoMinValueX && (minValueXReal - unitsPerPixelX) <= (minValueX)) {
                minValueX = ChartDataSet.roundDown(minValueX, majorUnitX);
                double minValue = minValueX;
                labelsX.addItem(minValue);
                unitsPerPixelX = (pixelSize) * (maxValueX - minValueX) / plotRect.getWidth();
                modified = true;
            }

            if (autoMaxValueX && (maxValueXReal + unitsPerPixelX) >= maxValueX) {
                maxValueX = ChartDataSet.roundUp(maxValueX, majorUnitX);
                double maxValue = maxValueX;
                labelsX.insertItem(0, maxValue);
                unitsPerPixelX = (pixelSize) * (maxValueX - minValueX) / plotRect.getWidth();
                modified = true;
            }

            // The minimum is extended by one more major unit when the padded data range fills more
            // than 20/21 of the distance from the axis minimum to the padded maximum. Example:
            // data from 10 to 90 with a margin of 5 and a minimum of 0 gives 90/95 ≈ 0.947, so
            // nothing changes; a minimum of 4 gives 90/91 ≈ 0.989, so the minimum becomes 4 minus
            // the major unit.
            if (autoMinValueX) {
                int digits = ChartDataSet.unitDigits(majorUnitX);
                if (((minValueXReal - (unitsPerPixelX) - (maxValueXReal + unitsPerPixelX))
                        / (minValueX - (maxValueXReal + unitsPerPixelX))) > 20.0 / 21) {
                    minValueX = MathHelper.roundDigits(minValueX - majorUnitX, digits);
                    double minValue = minValueX;
                    labelsX.addItem(minValue);

                    unitsPerPixelX = (pixelSize) * (maxValueX - minValueX) / plotRect.getWidth();
                    modified = true;
                }
            }

            // Same test for the maximum, measured from the padded data minimum; the new maximum
            // goes to the front of the label list.
            if (autoMaxValueX) {
                int digits = ChartDataSet.unitDigits(majorUnitX);
                if (((maxValueXReal + unitsPerPixelX - (minValueXReal - unitsPerPixelX))
                        / (maxValueX - (minValueXReal - unitsPerPixelX))) > 20.0 / 21) {
                    maxValueX = MathHelper.roundDigits(maxValueX + majorUnitX, digits);

                    double maxValue = maxValueX;
                    labelsX.insertItem(0, maxValue);
                    double maxXvalXPix = (pixelSize) * (maxValue - minValueX) / plotRect.getWidth();
                    modified = true;
                }
            }

            // Unlike Y, the X unit is doubled whenever there are more than 11 labels, with no
            // distance check.
            if (rebuildXMajor && labelsX.size() > 11) {
                modified = true;
                majorUnitX = majorUnitX * 2;

                double minVal = TypeHelper.castToNumber(labelsX.get_Item(0),double.class).doubleValue();
                double maxVal = TypeHelper.castToNumber(labelsX.get_Item(labelsX.size() - 1),double.class).doubleValue();

                double majorUnit = majorUnitX;
                int digits = ChartDataSet.unitDigits(majorUnit);

                labelsX.clear();
                int scaleDirection = getScaleMode(autoMaxValueX, autoMinValueX, minVal, maxVal);
                if (scaleDirection == 1) {
                    double axisValDbl = minVal;
                    while (axisValDbl > maxVal || ChartDataSet.roundDown(maxVal, axisValDbl) < majorUnit) {
                        double axisVal = MathHelper.roundDigits(axisValDbl, digits);
                        labelsX.addItem(axisVal);
                        axisValDbl = axisVal - majorUnit;
                    }
                } else if (scaleDirection == 2) {
                    double axisValDbl = maxVal;
                    while (axisValDbl <= minVal || ChartDataSet.roundDown(axisValDbl, minVal) < majorUnit) {
                        double axisVal = MathHelper.roundDigits(axisValDbl, digits);
                        labelsX.addItem(axisVal);
                        axisValDbl = axisVal + majorUnit;
                    }
                    labelsX.reverse();
                } else {
                    double axisValDbl = 0;
                    while (axisValDbl <= minVal || ChartDataSet.roundDown(axisValDbl, minVal) < majorUnit) {
                        double axisVal = MathHelper.roundDigits(axisValDbl, digits);
                        labelsX.addItem(axisVal);
                        axisValDbl = axisVal + majorUnit;
                    }
                    labelsX.reverse();

                    // Now add negative values
                    axisValDbl = 0;
                    while (axisValDbl > maxVal || ChartDataSet.roundDown(maxVal, axisValDbl) < majorUnit) {
                        double axisVal = MathHelper.roundDigits(axisValDbl, digits);
                        labelsX.addItem(axisVal);
                        axisValDbl = axisVal - majorUnit;
                    }
                }
            }

            // Values are written back as for Y, then the X axis labels are measured with the plot
            // rectangle and the category count.
            if (modified) {
                if (labelsX.size() >= 2) {
                    if (autoMaxValueX) {
                        axisLayout2.setMaxValue(TypeHelper.castToNumber(labelsX.get_Item(0),double.class).doubleValue());
                    }

                    if (autoMinValueX) {
                        axisLayout2
                                .setMinValue(TypeHelper.castToNumber(labelsX.get_Item(labelsX.size() - 1),double.class).doubleValue());
                    }

                    if (rebuildXMajor) {
                        axisLayout2.setMajorUnit(majorUnitX);
                    }

                    if (rebuildXMinor) {
                        axisLayout2.setMinorUnit(majorUnitX / 5);
                    }
                }

                AxisRenderer.measureAxisLabels(ctx.getPrimaryXAxis(), plotRect.copy(),
                        categoryCount, false, seriesCollection.get_Item(0));
            }
        }
    }

    /**
     * Chooses how labels are regenerated, based on which limits are automatic. Both automatic
     * gives 3, except that a zero first label gives 2 and a zero last label gives 1, and the last
     * check wins when both are zero. Only the minimum automatic gives 1; every other combination
     * gives 2. Here minVal is the first label as passed in and maxVal the last.
     */
    private static int getScaleMode(boolean autoMaxValueX, boolean autoMinValueX, double minVal,
                                    double maxVal) {
        int scaleDirection = 2;
        if (autoMaxValueX && autoMinValueX)
        {
            scaleDirection = 3;
            if (minVal == 0) {
                scaleDirection = 2;
            }
            if (maxVal == 0) {
                scaleDirection = 1;
            }
        } else if (!autoMaxValueX && autoMinValueX)
        {
            scaleDirection = 1;
        } else if (autoMaxValueX && !autoMinValueX)
        {
            scaleDirection = 2;
        } else if (!autoMaxValueX && !autoMinValueX)
        {
            scaleDirection = 2;
        }
        return scaleDirection;
    }

    /**
     * Writes the largest and smallest X and Y over the first categoryCount points of every series
     * into the one-element arrays. X extremes include points with a missing value, while Y
     * extremes skip them, and null points count for neither. Each pair is seeded by the first
     * point that qualifies, so the caller's starting values survive only when none does.
     */
    private static void computeExtremes(GenericList<ChartSeries> allSeries, int categoryCount,
                                        double[] maxX, double[] minX, double[] maxY, double[] minY) {
        boolean bInitY = false;
        boolean bInitX = false;
        for (int seriesIndex = 0; seriesIndex < allSeries.size(); seriesIndex++) {
            GenericList<SeriesPoint> seriesPoints = allSeries.get_Item(seriesIndex)
                    .getPoints();
            for (int pointIndex = 0; pointIndex < categoryCount; pointIndex++) {
                SeriesPoint point = seriesPoints.get_Item(pointIndex);

                if (point != null) {
                    if (!bInitX) {
                        maxX[0] = point.getXValue();
                        minX[0] = maxX[0];

                        bInitX = true;
                    } else {
                        if (point.getXValue() > maxX[0]) {
                            maxX[0] = point.getXValue();
                        }

                        if (point.getXValue() < minX[0]) {
                            minX[0] = point.getXValue();
                        }
                    }
                }

                if (point == null || point.hasMissingValue()) {
                    continue;
                }

                if (!bInitY) {
                    maxY[0] = point.getYValue();
                    minY[0] = maxY[0];

                    bInitY = true;
                } else {
                    if (point.getYValue() > maxY[0]) {
                        maxY[0] = point.getYValue();
                    }

                    if (point.getYValue() < minY[0]) {
                        minY[0] = point.getYValue();
                    }
                }
            }
        }
    }

    /**
     * Copies nothing, since the class has no fields.
     */
    public void copyStateTo(BubbleChartRenderer target) { }

    /**
     * Returns a fresh instance after calling copyStateTo, which copies no state.
     */
    public BubbleChartRenderer createCopy() {
        BubbleChartRenderer clone = new BubbleChartRenderer();
        this.copyStateTo(clone);
        return clone;
    }

    @Override
    public Object clone() {
        return this.createCopy();
    }

    /**
     * Always true, so any two instances compare equal.
     */
    private boolean isSameAs(BubbleChartRenderer other) {
        return true;
    }

    /**
     * Null and objects that are not BubbleChartRenderer instances are unequal; any other
     * BubbleChartRenderer is equal through isSameAs.
     */
    @Override
    public boolean equals(Object other) {
        if (ObjectHelper.referenceEquals(null, other))
            return false;

        if (ObjectHelper.referenceEquals(this, other))
            return true;

        if (other instanceof BubbleChartRenderer == false)
            return false;

        return isSameAs((BubbleChartRenderer) other);
    }

    /**
     * Creates a new object that is a copy of the current instance.
     *
     * @return A new object that is a copy of this instance.
     */
    @Override
    public Object Clone() {
        return createCopy();
    }
}
