/*
 * Draws the value-axis decorations of a chart through the drawing methods of AxisLayout.
 * drawGridLines draws polygonal rings about the centre of a rectangle, or short ticks across each
 * ring vertex. drawLabels draws a vertical axis line, positions the axis tick layout, then calls
 * drawLabel for each value in axis.userData. drawLabel places one formatted label and calls
 * drawMajorTicks. drawMinorTicks is called once after all labels, and both tick drawers ask
 * setTickFlags which side of the line to use. The tick layout's X and Y must be set before the
 * labels are drawn, and tickLayout.draw runs last.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.engine.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.IntRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.chart.layout.engine.infra.util.ArrayEnumeratorBase;
import com.belvovio.signature.internal.chart.layout.engine.infra.util.TypeHelper;
import com.belvovio.signature.internal.chart.layout.engine.ms.System.MathUtils;

/**
 * Only static helpers appear here and none of them keep state between calls, so each call works
 * only on the AxisLayout, rectangle and ChartContext it is given.
 */
class AxisRenderer extends ArrayEnumeratorBase {
    // Draws the polygonal grid lines (or the tick marks) around the centre of the plot area,
    // one ring per major and per minor unit of the axis.
    static void drawGridLines(AxisLayout axis, IntRectangle rect, int divisions, ChartContext chart) {

        // An empty rectangle has no centre or radius to draw around, so nothing is drawn.
        if (ChartDataSet.isEmpty(rect.copy())) {
            return;
        }
        // Tick lengths scale with the font size of the rotated axis text, so larger labels get
        // longer ticks on the rings.
        float majorTickLength = majorTickLength(axis.getRotatedTextStyle().getSize());
        float minorTickLength = minorTickLength(axis.getRotatedTextStyle().getSize());

        // theta is the angle between neighbouring vertices; with 5 divisions it is 2π/5, about
        // 1.257 rad (72°).
        double theta = (Math.PI * 2) / divisions;
        // The centre is the midpoint of the rectangle. Every ring, vertex and tick below is placed
        // relative to it.
        double centreX = rect.getX() + rect.getWidth() / 2.0d;
        double centreY = rect.getY() + rect.getHeight() / 2.0d;
        double xMajorTickScale = 0.0d;
        // The ring radius comes from the width alone, so the outermost ring (at maxValue) reaches
        // the left and right edges of the rectangle.
        double radius = rect.getWidth() / 2;
        // Only the primary value axis of a chart that reports isShort reads the raw min and max,
        // converted to log scale when needed; every other case uses the axis's pre-scaled min and
        // max.
        if (chart.isShort() && axis == chart.getPrimaryValueAxis()) {
            double maxValue = axis.getAxis().isLogarithmic() ? axis.toLogScale(axis.getMaxValue()) : axis.getMaxValue();
            double minValue = axis.getAxis().isLogarithmic() ? axis.toLogScale(axis.getMinValue()) : axis.getMinValue();

            // Units are moved into the same space as min and max so that stepping from min by a
            // unit lands on ring values.
            double majorUnit = axis.getAxis().isLogarithmic() ? axis.toLogScale(axis.getMajorUnit()) : axis.getMajorUnit();
            double minorUnit = axis.getAxis().isLogarithmic() ? axis.toLogScale(axis.getMinorUnit()) : axis.getMinorUnit();
            // A zero or negative unit would never advance the loop, so the rings for that unit are
            // skipped.
            if (majorUnit > 0.0) {
                // The first ring is one unit above min, since a ring at min would have zero
                // breadth; the limit is inclusive, so max itself gets a ring. If max equals min,
                // the loop never starts and the division below cannot be by zero.
                for (double y = minValue + majorUnit; y <= maxValue; y = ChartDataSet.nextStep(y, majorUnit)) {
                    // This maps a value linearly to a distance from the centre. For example, with
                    // min 0, max 100, unit 25 and radius 200, the rings fall at 50, 100, 150 and
                    // 200.
                    double majorBreadth = radius * MathUtils.abs(y - minValue) / (maxValue - minValue);
                    // Vertices start straight above the centre (π/2). The angle decreases by theta
                    // each step, and because y is subtracted, the walk goes clockwise on screen.
                    double currentTheta2 = Math.PI / 2;

                    // The starting point is replaced on the first pass, so its initial value is
                    // only a placeholder type.
                    PointF prevPoint = PointF.empty.copy();
                    for (int i = 0; i < divisions; i++) {
                        if (axis.getAxis().getShowMajorGridLines()) {
                            double x1 = centreX + majorBreadth * MathUtils.cos(currentTheta2);
                            double y1 = centreY - majorBreadth * MathUtils.sin(currentTheta2);

                            PointF pt = new PointF((float)x1, (float)y1);

                            // On the first vertex, prevPoint is set to the vertex one step back,
                            // the one at currentTheta2 + theta, so the first segment closes the
                            // polygon.
                            if (i == 0) {
                                double prevX = centreX + majorBreadth * MathUtils.cos(currentTheta2 + theta);
                                double prevY = centreY - majorBreadth * MathUtils.sin(currentTheta2 + theta);
                                prevPoint = new PointF((float)prevX, (float)prevY);
                            }

                            // A segment is drawn only when the vertex has moved more than one unit
                            // in x or y. prevPoint changes only when a line is drawn, so very
                            // short edges on tiny rings are merged into the next segment.
                            if (MathUtils.abs(pt.getX() - prevPoint.getX()) > 1 || MathUtils.abs(pt.getY() - prevPoint.getY()) > 1) {
                                axis.drawMajorGridLine((float)x1, (float)y1, prevPoint.getX(), prevPoint.getY());
                                pt.copyTo(prevPoint);
                            }
                        }
                        else if (((axis.getAxis() != null) && (axis.getAxis().isVisible()))
                                && (axis.getAxis().getMajorTickMark() != 2)
                                && !axis.getAxis().getShowMinorGridLines()) {
                            // alpha is the angle, seen from the centre, between the vertex and a
                            // tick end that lies tickLength off the spoke. For breadth 40 and tick
                            // length 3, alpha = atan(0.075) ≈ 0.075 rad.
                            double alpha = MathUtils.atan(majorTickLength / majorBreadth);
                            // The distance from the centre to each tick end is the hypotenuse of
                            // breadth and tick length; for 40 and 3 that is about 40.11.
                            double majorDistance = MathUtils.sqrt(MathUtils.pow(majorBreadth, 2) + MathUtils.pow(majorTickLength, 2));
                            // The two ends sit at ±alpha about the spoke, so the tick is a segment
                            // of length 2 × tickLength that crosses the vertex at right angles to
                            // the radius.
                            float x1 = (float)(centreX + majorDistance * MathUtils.cos(currentTheta2 + alpha));
                            float y1 = (float)(centreY - majorDistance * MathUtils.sin(currentTheta2 + alpha));
                            float x2 = (float)(centreX + majorDistance * MathUtils.cos(currentTheta2 - alpha));
                            float y2 = (float)(centreY - majorDistance * MathUtils.sin(currentTheta2 - alpha));
                            axis.drawAxisLine(x1, y1, x2, y2);
                        }

                        // The angle advances on every vertex, whether or not anything was drawn,
                        // so vertex i always lies at π/2 − i·theta.
                        currentTheta2 -= theta;
                    }
                }
            }

            // Minor rings repeat the major pass with minorUnit and the minor line style. Major and
            // minor values that coincide are both drawn.
            if (minorUnit > 0.0) {
                for (double y = minValue + minorUnit; y <= maxValue; y = ChartDataSet.nextStep(y, minorUnit)) {
                    double minorBreadth = radius * MathUtils.abs(y - minValue) / (maxValue - minValue);
                    double currentTheta2 = Math.PI / 2;

                    PointF prevPoint = PointF.empty.copy();
                    for (int i = 0; i < divisions; i++) {
                        if (axis.getAxis().getShowMinorGridLines()) {
                            double x1 = centreX + minorBreadth * MathUtils.cos(currentTheta2);
                            double y1 = centreY - minorBreadth * MathUtils.sin(currentTheta2);

                            PointF pt = new PointF((float)x1, (float)y1);

                            if (i == 0) {
                                x1 = centreX + minorBreadth * MathUtils.cos(currentTheta2 + theta);
                                y1 = centreY - minorBreadth * MathUtils.sin(currentTheta2 + theta);
                                prevPoint = new PointF((float)x1, (float)y1);
                            }

                            if (MathUtils.abs(pt.getX() - prevPoint.getX()) > 1 || MathUtils.abs(pt.getY() - prevPoint.getY()) > 1) {
                                axis.drawMinorGridLine(pt.getX(), pt.getY(), prevPoint.getX(), prevPoint.getY());
                                pt.copyTo(prevPoint);
                            }
                        }
                        else if ((axis.getAxis().getMinorTickMark() != 2)
                                && (axis.getAxis() != null)
                                && (axis.getAxis().isVisible())) {

                            double alpha = MathUtils.atan(minorTickLength / minorBreadth);

                            double minorDistance = MathUtils.sqrt(MathUtils.pow(minorBreadth, 2) + MathUtils.pow(minorTickLength, 2));
                            float x1 = (float)(centreX + minorDistance * MathUtils.cos(currentTheta2 + alpha));
                            float y1 = (float)(centreY - minorDistance * MathUtils.sin(currentTheta2 + alpha));
                            float x2 = (float)(centreX + minorDistance * MathUtils.cos(currentTheta2 - alpha));
                            float y2 = (float)(centreY - minorDistance * MathUtils.sin(currentTheta2 - alpha));
                            axis.drawAxisLine(x1, y1, x2, y2);
                        }
                        currentTheta2 -= theta;
                    }
                }
            }
        }
        else {
            // Outside the short primary-axis case, min and max come already scaled from the axis,
            // while the units are still converted here.
            double maxValue = axis.getMaxValueScaled();
            double minValue = axis.getMinValueScaled();

            double majorUnit = axis.getAxis().isLogarithmic() ? axis.toLogScale(axis.getMajorUnit()) : axis.getMajorUnit();
            double minorUnit = axis.getAxis().isLogarithmic() ? axis.toLogScale(axis.getMinorUnit()) : axis.getMinorUnit();
            if (majorUnit > 0.0) {
                for (double y = minValue + majorUnit; y <= maxValue; y = ChartDataSet.nextStep(y, majorUnit)) {
                    double majorBreadth = radius * MathUtils.abs(y - minValue) / (maxValue - minValue);
                    double currentTheta2 = Math.PI / 2;

                    PointF prevPoint = PointF.empty.copy();
                    for (int i = 0; i < divisions; i++) {
                        if (axis.getAxis().getShowMajorGridLines()) {
                            double x1 = centreX + majorBreadth * MathUtils.cos(currentTheta2);
                            double y1 = centreY - majorBreadth * MathUtils.sin(currentTheta2);

                            PointF pt = new PointF((float)x1, (float)y1);

                            if (i == 0) {
                                x1 = centreX + majorBreadth * MathUtils.cos(currentTheta2 + theta);
                                y1 = centreY - majorBreadth * MathUtils.sin(currentTheta2 + theta);
                                prevPoint = new PointF((float)x1, (float)y1);
                            }

                            if (MathUtils.abs(pt.getX() - prevPoint.getX()) > 1 || MathUtils.abs(pt.getY() - prevPoint.getY()) > 1) {
                                axis.drawMajorGridLine(pt.getX(), pt.getY(), prevPoint.getX(), prevPoint.getY());
                                pt.copyTo(prevPoint);
                            }
                        }
                        else if ((axis.getAxis() != null)
                                && (axis.getAxis().getMajorTickMark() != 2) && !axis.getAxis().getShowMinorGridLines()
                                && axis.getAxis().isVisible()) {

                            double alpha = MathUtils.atan(majorTickLength / majorBreadth);
                            double majorDistance = MathUtils.sqrt(MathUtils.pow(majorBreadth, 2) + MathUtils.pow(majorTickLength, 2));
                            float x1 = (float)(centreX + majorDistance * MathUtils.cos(currentTheta2 + alpha));
                            float y1 = (float)(centreY - majorDistance * MathUtils.sin(currentTheta2 + alpha));
                            float x2 = (float)(centreX + majorDistance * MathUtils.cos(currentTheta2 - alpha));
                            float y2 = (float)(centreY - majorDistance * MathUtils.sin(currentTheta2 - alpha));
                            axis.drawAxisLine(x1, y1, x2, y2);
                        }
                        currentTheta2 -= theta;
                    }
                }
            }

            if (minorUnit > 0.0) {
                for (double y = minValue + minorUnit; y <= maxValue; y = ChartDataSet.nextStep(y, minorUnit)) {
                    double minorBreadth = radius * MathUtils.abs(y - minValue) / (maxValue - minValue);
                    double currentTheta2 = Math.PI / 2;

                    PointF prevPoint = PointF.empty.copy();
                    for (int i = 0; i < divisions; i++) {
                        if (axis.getAxis().getShowMinorGridLines()) {
                            double x1 = centreX + minorBreadth * MathUtils.cos(currentTheta2);
                            double y1 = centreY - minorBreadth * MathUtils.sin(currentTheta2);

                            PointF pt = new PointF((float)x1, (float)y1);

                            if (i == 0) {
                                x1 = centreX + minorBreadth * MathUtils.cos(currentTheta2 + theta);
                                y1 = centreY - minorBreadth * MathUtils.sin(currentTheta2 + theta);
                                prevPoint = new PointF((float)x1, (float)y1);
                            }

                            if (MathUtils.abs(pt.getX() - prevPoint.getX()) > 1 || MathUtils.abs(pt.getY() - prevPoint.getY()) > 1) {
                                axis.drawMinorGridLine(pt.getX(), pt.getY(), prevPoint.getX(), prevPoint.getY());
                                pt.copyTo(prevPoint);
                            }
                        }
                        else if ((axis.getAxis() != null)
                                && (axis.getAxis().getMinorTickMark() != 2)
                                && (axis.getAxis().isVisible())) {

                            double alpha = MathUtils.atan(minorTickLength / minorBreadth);
                            double minorDistance = MathUtils.sqrt(MathUtils.pow(minorBreadth, 2) + MathUtils.pow(minorTickLength, 2));
                            float x1 = (float)(centreX + minorDistance * MathUtils.cos(currentTheta2 + alpha));
                            float y1 = (float)(centreY - minorDistance * MathUtils.sin(currentTheta2 + alpha));
                            float x2 = (float)(centreX + minorDistance * MathUtils.cos(currentTheta2 - alpha));
                            float y2 = (float)(centreY - minorDistance * MathUtils.sin(currentTheta2 - alpha));
                            axis.drawAxisLine(x1, y1, x2, y2);
                        }
                        currentTheta2 -= theta;
                    }
                }
            }
        }
    }

    // <summary>
    // Draws labels for axis
    // </summary>
    // <param name="drawHorizontal">True for horizontal axis, false for vertical</param>
    // <param name="axisValue">Value of the axis (X coordinate)</param>
    // <param name="plotArea">Rectangle use for setting the scaling values</param>
    // <param name="series">Series to draw piont labels</param>
    // <param name="axis">Axis to draw labels</param>
    // <param name="chartModel">Data model for the chart</param>
    static void drawLabels(boolean drawHorizontal, float axisValue, IntRectangle plotArea, ChartSeries series, AxisLayout axis,
            ChartContext chartModel) {

        // An empty plot area gives no vertical span for the axis line or labels, so nothing is
        // drawn.
        if (ChartDataSet.isEmpty(plotArea.copy())) {
            return;
        }
        // Only the first point of the series supplies the label format, so the series must hold at
        // least one point.
        SeriesPoint sp = series.getPoints().get_Item(0);

        // The axis line is a vertical line at axisValue that spans the full height of the plot
        // area.
        axis.drawAxisLine(axisValue, plotArea.getY(), axisValue, plotArea.getBottom());
        DisplayUnitFormatter tickLayout = axis.getTickLayout();

        float x = 0;
        // horizontalAlignment starts at 2 and becomes 0 only where the labels sit to the right of
        // a line. drawLabel passes it on to the text placement.
        int horizontalAlignment = 2;
        String format = sp.getLabelFormat();

        // Half of the label box height. drawLabel subtracts it from each label's position so the
        // box of height offsetY is centred on its tick.
        float majorTickMarkLength = axis.offsetY / 2.0f;
        // The gap between the line and the text is twice the major tick length, so the text clears
        // the ticks.
        float textDiff = 2 * majorTickLength(axis.getRotatedTextStyle().getSize());

        // For tick index 1, the labels go left of the plot area. The layout's X is moved left by
        // its own width so that its right edge lands at the rounded x.
        if (axis.tickIndex == 1) {
            x = plotArea.getX() - axis.offsetX;
            tickLayout.getTextLayout().EMPTY
                    .setX(TypeHelper.roundTo(x, 13)
                            - tickLayout.getTextLayout().EMPTY.getWidth());
        }
        else if (axis.tickIndex == 2) {
            // For tick index 2, the labels start to the right of the plot area, one textDiff past
            // its right edge.
            x = plotArea.getRight() + textDiff;
            tickLayout.getTextLayout().EMPTY
                    .setX(TypeHelper.roundTo(x + axis.offsetX, 13));
            horizontalAlignment = 0;
        }
        else if (axis.tickIndex == 3) {
            // For tick index 3, the labels follow the axis line itself: to the right of it when
            // drawHorizontal is true, to the left otherwise. Any other index leaves x at 0 and the
            // layout X unchanged.
            if (drawHorizontal) {
                x = axisValue + textDiff;
                tickLayout.getTextLayout().EMPTY
                        .setX(TypeHelper.roundTo(x + axis.offsetX, 13));
                horizontalAlignment = 0;
            }
            else {
                x = axisValue - axis.offsetX;
                tickLayout.getTextLayout().EMPTY
                        .setX(TypeHelper.roundTo(x, 13)
                                - tickLayout.getTextLayout().EMPTY.getWidth());
            }
        }
        // The tick layout is aligned with the top of the plot area whatever the tick index.
        tickLayout.getTextLayout().EMPTY.setY(plotArea.getY());

        // When the order is not reversed, labels are visited from the last value down to the
        // first. A reversed axis walks them forward. drawLabel computes each position on its own,
        // so the order only affects drawing order.
        if (!axis.getAxis().isPlotOrderReversed()) {
            for (int i = axis.userData.size() - 1; i >= 0; i--) {
                drawLabel(drawHorizontal, axisValue, plotArea.copy(), series, axis, i, x, majorTickMarkLength, textDiff,
                        horizontalAlignment, format);
            }
        }
        else {
            for (int i = 0; i < axis.userData.size(); i++) {
                drawLabel(drawHorizontal, axisValue, plotArea.copy(), series, axis, i, x, majorTickMarkLength, textDiff,
                        horizontalAlignment, format);
            }
        }
        // Minor ticks cover the whole axis span in a single call, independent of which labels were
        // drawn.
        drawMinorTicks(drawHorizontal, axisValue, plotArea.getY(), plotArea.getBottom(), axis);
        // The tick layout positioned above is drawn last, after all labels and ticks.
        tickLayout.draw(chartModel);
    }

    /**
     * Draws one value label and its major tick. The y argument is the half box height from
     * drawLabels, not a coordinate. The method returns early, drawing neither text nor tick, for a
     * value whose spacing to its neighbour differs from the major unit.
     */
    private static void drawLabel(boolean drawHorizontal, float axisValue, IntRectangle plotArea, ChartSeries series,
            AxisLayout axis, int labelIndex, float x, float y, float textDiff, int horizontalAlignment,
            String format) {
        ChartContext chartModel = axis.getChartContext();

        float labelPosition = 0;
        // Label values live in the axis's userData list and are converted to double one at a time.
        GenericList labels = axis.userData;
        // On a logarithmic axis the labels are already in log space, so the major unit is
        // converted to match before the spacing test.
        double majorUnitScaled = axis.getAxis().isLogarithmic() ? axis.toLogScale(axis.getMajorUnit()) : axis.getMajorUnit();
        // A relative tolerance of 1e-6 lets rounding noise in the stored values pass the spacing
        // test.
        double tol = 0.000001;
        double label = TypeHelper.convert(labels.get_Item(labelIndex), double.class);
        // The display value is taken back out of log space, while label (still scaled) is used for
        // positioning.
        double labelScaled = axis.getAxis().isLogarithmic() ? axis.fromLogScale(label) : label;
        // Labels at index 2 and above compare with the previous value; indices 0 and 1 compare
        // with the next value, if there is one. For a major unit of 10 and values 20 and 25, the
        // deviation is |10 − 5| / 10 = 0.5, which exceeds the tolerance, so the label is skipped.
        if (labelIndex - 1 > 0) {
            if (MathUtils.abs(ChartDataSet.difference(majorUnitScaled, MathUtils.abs(ChartDataSet.difference(label,
                    TypeHelper.convert(labels.get_Item(labelIndex - 1), double.class))))) / majorUnitScaled > tol) {
                return;
            }
        }
        else if (labelIndex + 1 < labels.size()) {
            if (MathUtils.abs(ChartDataSet.difference(majorUnitScaled, MathUtils.abs(ChartDataSet.difference(label,
                    TypeHelper.convert(labels.get_Item(labelIndex + 1), double.class))))) / majorUnitScaled > tol) {
                return;
            }
        }

        // Without reversal, max sits at the top. For min 0, max 100, label 25, top 10 and height
        // 200, the position is 10 + 75/100·200 = 160.
        if (!axis.getAxis().isPlotOrderReversed()) {
            labelPosition = (float)(plotArea.getY() + (axis.getMaxValueScaled() - label)
                    / (axis.getMaxValueScaled() - axis.getMinValueScaled()) * plotArea.getHeight());
        }
        else {
            // With reversal, min sits at the top; the same numbers give 10 + 25/100·200 = 60.
            labelPosition = (float)(plotArea.getY() + (label - axis.getMinValueScaled()) / (axis.getMaxValueScaled() - axis.getMinValueScaled())
                    * plotArea.getHeight());
        }

        // Tick index 0 suppresses the text, but the major tick below is still drawn.
        if (axis.tickIndex != 0) {
            // For percent-stacked series, values are divided by 100 and shown with the format
            // "0%", overriding the series format.
            if (ChartTypes.isPercentStacked(series.getSeriesModel().getType())) {
                labelScaled /= 100;
                format = "0%";
            }

            String errText = "";
            // The display-unit scale is applied only on linear axes; logarithmic values are shown
            // as they are.
            double labelBasedOnDisplayUnitScale = axis.getAxis().isLogarithmic()
                    ? (labelScaled)
                    : (labelScaled) * getDisplayUnitScale(axis);

            String labelStr;
            // The colour starts as a copy of the border brush. The formatter may replace it, for
            // example with a colour named in the number format, before the text is placed.
            ArgbColor color = axis.getBorderBrush().copyOf();
            // General-format axes use the series point format; other axes use formatValueForAxis
            // for the text and the axis's own number format for the colour.
            if (axis.isGeneralNumberFormat()) {
                labelStr = NumberFormatter.format(labelBasedOnDisplayUnitScale, format, false);
                NumberFormatter.format(labelBasedOnDisplayUnitScale, format, color.copyOf()).applyTo(color);
            }
            else {
                labelStr = formatValueForAxis(labelBasedOnDisplayUnitScale, axis);
                NumberFormatter.format(labelBasedOnDisplayUnitScale, axis.getAxis().getNumberFormat(),
                        color.copyOf()).applyTo(color);
            }
            // The label box starts at x, has width offsetX minus the gap to the line and height
            // offsetY, and is round-tripped through IntRectangle. The text is placed with the
            // chosen horizontal alignment and a vertical alignment of 2.
            TextMeasurer2.placeTextInRect(FloatRectangle.fromIntRectangle(IntRectangle.fromFloatRectangle(
                    new FloatRectangle(x, labelPosition - y, axis.offsetX - textDiff, axis.offsetY).copy())).copy(),
                    labelStr, axis.getRotation(), axis.getTextStyle(), color.copyOf(), horizontalAlignment, 2, chartModel);
        }

        // The tick is drawn at the label's position even when the text was suppressed by tick
        // index 0.
        drawMajorTicks(drawHorizontal, axisValue, labelPosition, axis);
    }

    // <summary>
    // Draws major tickmarks
    // </summary>
    // <param name="drawHorizontal">True for horizontal axis, false for vertical</param>
    // <param name="axisPosition">Position of the axis (X coordinate)</param>
    // <param name="labelPosition">Position of the label (Y coordinate)</param>
    // <param name="axis">Axis of the chart</param>
    private static void drawMajorTicks(boolean drawHorizontal, float axisPosition, float labelPosition, AxisLayout axis) {
        // setTickFlags only sets flags to true in the cases it handles, so both start false and
        // stay false for tick mark values it ignores.
        boolean gotInFirst = false;
        boolean gotInSecond = false;

        AxisLayout otherAxis = getAxisByType(axis);
        // One-element arrays serve as out parameters, because Java passes booleans by value.
        boolean[] firstFlag = { gotInFirst };
        boolean[] secondFlag = { gotInSecond };
        setTickFlags(drawHorizontal, axis.getAxis().getMajorTickMark(), firstFlag, otherAxis, secondFlag);

        // changing the local variables
        gotInFirst = firstFlag[0];
        gotInSecond = secondFlag[0];

        // The major tick length comes from the rotated text size, so it matches the ticks drawn on
        // the grid rings.
        float tickSize = majorTickLength(axis.getRotatedTextStyle().getSize());
        // The first flag gives a tick that extends toward +x from the axis line.
        if (gotInFirst) {
            axis.drawAxisLine(axisPosition, labelPosition, axisPosition + tickSize, labelPosition);
        }
        // The second flag gives a tick toward −x; when both flags are set the tick crosses the
        // line.
        if (gotInSecond) {
            axis.drawAxisLine(axisPosition - tickSize, labelPosition, axisPosition, labelPosition);
        }

    }

    // <summary>
    // Draws minor tickmarks
    // </summary>
    // <param name="drawHorizontal">True for horizontal axis, false for vertical</param>
    // <param name="X">Position of the axis (X coordinate)</param>
    // <param name="Y">Top of the axis (Y coordinate)</param>
    // <param name="YMax">Bottom of the axis (Y coordinate)</param>
    // <param name="axis">Axis of the chart</param>
    private static void drawMinorTicks(boolean drawHorizontal, float X, float Y, float YMax, AxisLayout axis) {
        // A minor tick mark value of 2 means no minor ticks are drawn, so the flag lookup is
        // skipped.
        if (axis.getAxis().getMinorTickMark() == 2) {
            return;
        }
        boolean gotInFirst = false;
        boolean gotInSecond = false;

        AxisLayout otherAxis = getAxisByType(axis);
        boolean[] firstFlag = { gotInFirst };
        boolean[] secondFlag = { gotInSecond };
        setTickFlags(drawHorizontal, axis.getAxis().getMinorTickMark(), firstFlag, otherAxis, secondFlag);

        // changing the local variables
        gotInFirst = firstFlag[0];
        gotInSecond = secondFlag[0];

        float yStart = 0;
        // The pixel step between minor ticks. For minor unit 5, range 0 to 100, Y 10 and YMax 210,
        // it is 5/100·200 = 10. The unscaled min, max and minor unit are used here.
        float tickSize = (float)(axis.getMinorUnit() / (axis.getMaxValue() - axis.getMinValue()) * (YMax - Y));

        // Without reversal, ticks start at the bottom and step upward, so the step is negated. A
        // reversed axis starts at the top and steps down.
        if (!axis.getAxis().isPlotOrderReversed()) {
            yStart = YMax;
            tickSize = -tickSize;
        }
        else {
            yStart = Y;
        }

        float tickSizeX = minorTickLength(axis.getRotatedTextStyle().getSize());

        // The tick at the start edge is always drawn. Stepping stops once yStart leaves the range
        // [Y, YMax], or at once when the step is zero.
        do {
            // With the numbers above, ticks fall at 210, 200, … down to 10; the next value, 0,
            // lies outside [Y, YMax] and ends the loop after 21 ticks.
            if (gotInFirst) {
                axis.drawAxisLine(X, yStart, X + tickSizeX, yStart);
            }
            if (gotInSecond) {
                axis.drawAxisLine(X - tickSizeX, yStart, X, yStart);
            }
            // The step is in floats, so over many steps it can drift slightly from the exact
            // multiples of the minor unit.
            yStart += tickSize;
        } while (tickSize != 0 && Y <= yStart && yStart <= YMax);
    }

    // <summary>
    // Sets the flags to determine majortickmak will at left or at right.
    // </summary>
    // <param name="drawHorizontal">True for horizontal axis, false for vertical</param>
    // <param name="tickMarker">Position of tickmark with respect to the axis</param>
    // <param name="gotInFirst">Left/Top flag to be set</param>
    // <param name="otherAxis">opposite axis</param>
    // <param name="gotInSecond">Right/Bottom flag to be set</param>
    private static void setTickFlags(boolean drawHorizontal, int tickMarker, boolean[] gotInFirst, AxisLayout otherAxis,
            boolean[] gotInSecond) {
        // The tick mark value decides the sides: 0 sets both, 1 and 3 set one side, and any other
        // value leaves both flags as passed in.
        switch (tickMarker) {
            case 0:
                gotInFirst[0] = true;
                gotInSecond[0] = true;
                break;
            // Value 1 gives the first side on a vertical axis and the second on a horizontal one.
            // When the other axis's cross type is 1, this is swapped: horizontal gets the first
            // side and vertical the second.
            case 1:
                gotInFirst[0] = true;
                if (drawHorizontal) {
                    gotInFirst[0] = false;
                    gotInSecond[0] = true;
                }
                // The other axis is read only for values 1 and 3, so for the other values it is
                // never touched here.
                if (otherAxis.getAxis().getCrossType() == 1) {
                    if (drawHorizontal) {
                        gotInFirst[0] = true;
                        gotInSecond[0] = false;
                        break;
                    }
                    gotInFirst[0] = false;
                    gotInSecond[0] = true;
                }
                break;
            // Value 3 is the mirror of value 1: the second side on a vertical axis, the first on a
            // horizontal one. Cross type 1 on the other axis again swaps the two.
            case 3:
                gotInSecond[0] = true;
                if (drawHorizontal) {
                    gotInSecond[0] = false;
                    gotInFirst[0] = true;
                }
                if (otherAxis.getAxis().getCrossType() == 1) {
                    if (!drawHorizontal) {
                        gotInFirst[0] = true;
                        gotInSecond[0] = false;
                        break;
                    }
                    gotInFirst[0] = false;
                    gotInSecond[0] = true;
                }
                break;
            // Unlisted values, including 2, set no flags, so the callers draw no tick.
            default:
                break;
        }
    }
}
