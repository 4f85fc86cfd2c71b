/*
 * Draws the ticks, tick labels and multi-level category labels of a chart axis, mostly laid out
 * along the vertical extent of the plot rectangle. drawTicks is the entry point: it returns on an
 * empty plot rectangle and sends axes whose category axis type is 1 to drawValueTicks. Otherwise
 * it draws evenly spaced labels and ticks itself and then calls drawAxisLabels, which passes
 * grouped categories to drawMultiLevelLabels and drawLevelSeparators. Each method reads its
 * settings from the AxisLayout: tickIndex selects where labels go (0 means none), userData holds
 * the axis values, offsetX/offsetY/height/width size the label boxes, and the axis position picks
 * primary or secondary categories from the chart context. Tick side selection goes through
 * setTickFlags, whose two results come back in one-element arrays.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.engine.layout.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.IntRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.codec.Size;
import com.belvovio.signature.internal.c.a.s.i.codec.SizeF;
import com.belvovio.signature.internal.chart.engine.layout.common.runtime.ArrayEnumeratorBase;
import com.belvovio.signature.internal.chart.engine.layout.common.runtime.TypeHelper;
import com.belvovio.signature.internal.chart.engine.layout.ms.System.Convert;
import com.belvovio.signature.internal.chart.engine.layout.ms.System.DoubleUtil;
import com.belvovio.signature.internal.chart.engine.layout.ms.System.MathUtils;

// Draws chart axes: tick marks, tick labels, multi-level category labels and level separators.
class AxisRenderer extends ArrayEnumeratorBase {
    /**
     * Places one value label and its major tick at a horizontal offset proportional to the value's
     * position between the axis minimum and maximum. A value is skipped entirely when its gap to a
     * neighbouring value differs from the rounded major unit, so only values one major unit apart
     * get a label or tick.
     */
    private static void drawValueLabel(boolean mirrored, float position, IntRectangle plotRect, ChartSeries series, AxisLayout axis, int dataIndex, String numberFormat, boolean isGeneralNumberFormat, float totalSpacing, float axisStart, float tickDelta) {
        ChartPlotLayout plotLayout = axis.getChartContext();

        FloatRectangle labelRect;
        // On a logarithmic axis the values in userData are already in log space (see the offset
        // math and the pow call below), so the major unit is converted too before it is compared
        // with their gaps.
        double tick = (axis.getAxis().isLogarithmic()) ? axis.toLogScale(axis.getMajorUnit()) : axis.getMajorUnit();

        // tick spacing: a value that is not one major unit away from its neighbour gets no label and no tick
        double xScaleValue = TypeHelper.castTo(axis.userData.get_Item(dataIndex), double.class).doubleValue();
        // Compares against the previous value from index 2 onwards, otherwise against the next
        // value if one exists; the comparison is exact, after rounding the major unit to the digit
        // count returned by getScaleExponent.
        if (dataIndex - 1 > 0) {
            int digits1 = ChartLayoutHelper.getScaleExponent(xScaleValue, TypeHelper.castTo(axis.userData.get_Item(dataIndex - 1), double.class).doubleValue());
            if (MathUtils.abs(ChartLayoutHelper.getScaleDelta(xScaleValue, TypeHelper.castTo(axis.userData.get_Item(dataIndex - 1), double.class).doubleValue())) != MathUtils.roundDigits(tick, digits1)) {
                return;
            }
        } else if (dataIndex + 1 < axis.userData.size()) {
            int digits2 = ChartLayoutHelper.getScaleExponent(xScaleValue, TypeHelper.castTo(axis.userData.get_Item(dataIndex + 1), double.class).doubleValue());
            if (MathUtils.abs(ChartLayoutHelper.getScaleDelta(xScaleValue, TypeHelper.castTo(axis.userData.get_Item(dataIndex + 1), double.class).doubleValue())) != MathUtils.roundDigits(tick, digits2)) {
                return;
            }
        }
        //tick offset
        float xOffset;
        if (axis.getAxis().isLogarithmic()) {
            // The value is in log space already, so only the axis minimum and maximum are
            // converted before taking the fraction of the plot width.
            xOffset = (float) (plotRect.getX() + (xScaleValue - axis.toLogScale(axis.getMinValue())) / (axis.toLogScale(axis.getMaxValue()) - axis.toLogScale(axis.getMinValue()))
                    * plotRect.getWidth());
        } else {
            // Linear case, for example min 0, max 100, plot x 50, width 400, value 25: 50 + 25/100
            // × 400 = 150.
            xOffset = (float) (plotRect.getX() + (xScaleValue - axis.getMinValue()) / (axis.getMaxValue() - axis.getMinValue()) * plotRect.getWidth());
        }
        // tickIndex 0 suppresses the label, but the major tick mark at the end is still drawn.
        if (axis.tickIndex != 0) {
            // draw label
            String textValue;
            // Percentage series divide the value by 100 and force the "0%" format, overriding the
            // format passed in.
            if (ChartTypes.isPercentage(series.getSeriesModel().getType())) {
                xScaleValue /= 100.0;
                numberFormat = "0%";
            }

            String category = "";
            ArgbColor fontColor = axis.getBorderBrush().copyOf();

            // The display unit scale is applied only to the text value; xOffset has already been
            // computed from the unscaled value.
            xScaleValue *= getDisplayUnitScale(axis);

            // number format and label font brush
            if (axis.getAxis().isLogarithmic()) {
                // Raising the log base to the log-space value turns it back into the original
                // magnitude, e.g. base 10 and value 2 give 100.
                textValue = DoubleUtil.toStringGeneral(MathUtils.pow(axis.getAxis().getLogBase(), xScaleValue));
            }
            else if (axis.isGeneralNumberFormat()) {
                textValue = NumberFormatter.formatLabelText(Double.valueOf(xScaleValue), numberFormat, isGeneralNumberFormat);
                // fontColor starts as a copy of the axis border brush; styleLabel gets a further
                // copy, and applyStyle writes the styled colour back into fontColor.
                NumberFormatter.styleLabel(Double.valueOf(xScaleValue), numberFormat, fontColor.copyOf()).applyStyle(fontColor);
            }
            else {
                textValue = formatValueForAxis(Double.valueOf(xScaleValue), axis);
                NumberFormatter.styleLabel(Double.valueOf(xScaleValue), axis.getAxis().getNumberFormat(), fontColor.copyOf()).applyStyle(fontColor);
            }

            // The box starts totalSpacing left of the tick offset at axisStart, is offsetX wide
            // and offsetY minus tickDelta high; it is then passed through an integer rectangle
            // before placement.
            labelRect = new FloatRectangle
                (xOffset - totalSpacing, axisStart,
                    axis.offsetX, axis.offsetY - tickDelta).copy();

            // layout label axis
            TextShapeBuilder.placeTextInRect( FloatRectangle.fromIntRect(IntRectangle.fromFloatRect(labelRect)).copy(),
                textValue,
                axis.getRotation(),
                axis.getTextStyle(),
                fontColor.copyOf(),
                1,
                2,
                plotLayout);
        }

        // major tick mark
        drawMajorTickMark(mirrored, xOffset, position, axis);
    }

    /**
     * Steps along the axis by the minor unit converted to pixels. For example, minor unit 5 on a
     * 0..100 axis over 200 px gives a 10 px step. Nothing is drawn when the minor tick mark
     * setting is 2.
     */
    private static void drawMinorTicksAlongAxis(boolean mirrored, float position, float yStart, float yEnd, AxisLayout axis) {
        if (axis.getAxis().getMinorTickMark() == 2) {
            return;
        }
        AxisLayout crossAxis = getAxisByType(axis);

        boolean drawOuter = false;
        boolean drawInner = false;

        // One-element arrays let setTickFlags hand back both flags, since Java has no out
        // parameters.
        boolean[] drawOuterRef = {drawOuter};
        boolean[] drawInnerRef = {drawInner};
        setTickFlags(mirrored, axis.getAxis().getMinorTickMark(), drawOuterRef, crossAxis, drawInnerRef);
        drawOuter = drawOuterRef[0];
        drawInner = drawInnerRef[0];

        float tickStep = (float) (axis.getMinorUnit() / (axis.getMaxValue() - axis.getMinValue()) * (yEnd - yStart));
        float startOffset;
        // A reversed axis starts at yEnd and walks backwards with a negated step, so the range
        // check in the loop condition still applies.
        if (axis.getAxis().isPlotOrderReversed()) {
            startOffset = yEnd;
            tickStep = -tickStep;
        } else {
            startOffset = yStart;
        }

        float yValueOffset = startOffset;
        float minorSize = minorTickLength(axis.getRotatedTextStyle().getFontSize());
        // The do-while draws at least one tick, at the start offset, before checking that the next
        // offset is still within yStart..yEnd.
        do {
            if (drawOuter) {
                axis.drawAxisLine(yValueOffset, position, yValueOffset, position - minorSize);
            }

            if (drawInner) {
                axis.drawAxisLine(yValueOffset, position, yValueOffset, position + minorSize);
            }
            yValueOffset += tickStep;
        }
        while (yStart <= yValueOffset && yValueOffset <= yEnd);
    }

    /**
     * Lays out a category axis: the axis line, one label slot per category spaced evenly over the
     * plot height, major ticks every tickLabelDigits categories with a minor tick halfway, then
     * any grouped category levels.
     */
    static void drawTicks(boolean mirrored, float position, IntRectangle plotRect, int tickIndex, AxisLayout axis, ChartPlotLayout chartContext) {
        if (ChartLayoutHelper.isEmpty(plotRect.copy())) {
            return;
        }

        if (axis.getAxis().getCategoryAxisType() == 1) {
            drawValueTicks(mirrored, position, plotRect.copy(), axis, chartContext);
            return;
        }

        // The axis line runs vertically at x = position over the full plot height.
        axis.drawAxisLine(position, plotRect.getY(), position, plotRect.getBottom());

        // layout label axis
        float yOffset = 0F;
        float axisStart = 0F;

        //Auto adjust spacing
        float textSize = axis.getRotatedTextStyle().getFontSize();
        // Labels are pushed away from the axis line by the combined lengths of a major tick, a
        // minor tick and the axis tick mark length.
        float space = majorTickLength(textSize) + minorTickLength(textSize) + axis.getTickMarkLength();
        // Half the label height; subtracting it from a label's centre y centres the box on that y.
        float tickDelta = axis.offsetY / 2F;

        //cal tick alignment
        int valueAlign = 2;
        float maxHeight = 0;

        // Only text rotated by ±90 uses offsetX as its height; if that exceeds 1.5 times the line
        // spacing the alignment switches from 2 to 1. For example, with line spacing 12 the
        // threshold is 18, so offsetX 20 selects 1.
        if (MathUtils.abs(axis.getRotation()) == 90) {
            maxHeight = axis.offsetX;
        }
        if (maxHeight > (axis.getRotatedTextStyle().getLineSpacing() * 1.5F)) {
            valueAlign = 1;
        }

        // adjust tick label offset
        if (axis.tickIndex == 1) {
            yOffset = (float) (plotRect.getX() - axis.height - space);
            axisStart = (float) (plotRect.getX() - space);
        } else if (axis.tickIndex == 2) {
            yOffset = (float) (plotRect.getRight() + space);
            axisStart = (float) (plotRect.getRight() + space);
            valueAlign = 0;

        } else if (axis.tickIndex == 3) {
            if (mirrored) {
                yOffset = (float) (position + space);
                axisStart = (float) (position + space);
                valueAlign = 0;

            } else {
                yOffset = (position - space - axis.height);
                axisStart = (position - space);
            }
        }

        // auto calc tickcount and label step
        int count = AxisLayout.getTickIndex(axis, tickIndex);
        double tickDistance = (double) plotRect.getHeight() / count;

        GenericList categories;
        if (axis.getAxisPosition() == 0) {
            categories = chartContext.getCategories();
        }
        else {
            categories = chartContext.getSecondaryCategories();
        }

        // Category labels replace formatted axis values only when the axis uses the general number
        // format and categories exist.
        boolean useCatLabel = axis.isGeneralNumberFormat() && categories.size() > 0;

        // The loop count is the tickIndex parameter, which is distinct from axis.tickIndex, the
        // label placement.
        for (int i = 0; i < tickIndex; i++) {
            double y = (i + 1) * tickDistance;

            // Between-categories axes and charts with a data table shift labels by half a slot so
            // they sit in the middle of a category; with 50 px slots, i = 0 gives y = 75.
            if (axis.isAxisBetweenCategories() || chartContext.getChart().hasDataTable()) {
                y += tickDistance / 2.0;
            }

            float y1;
            float yOffset2;
            float initialY;
            // y1 is the boundary after category i, where a major tick may go, while yOffset2 and
            // initialY are the label centre. For example, not reversed, plot y 0, height 300, slot
            // 50, shifted: i = 0 gives y1 = 250 and a centre of 300 − 75 + 50 = 275.
            if (axis.getAxis().isPlotOrderReversed()) {
                y1 = (float) (plotRect.getY() + ((i + 1) * tickDistance));
                yOffset2 = (float) (plotRect.getY() + y - tickDistance);
                initialY = (float) (plotRect.getY() + y - tickDistance);
            } else {
                y1 = (float) (plotRect.getY() + plotRect.getHeight() - ((i + 1) * tickDistance));
                yOffset2 = (float) (plotRect.getY() + plotRect.getHeight() - y + tickDistance);
                initialY = (float) (plotRect.getY() + plotRect.getHeight() - y + tickDistance);
            }

            if (axis.tickIndex != 0) {
                // Labels appear on every tickLabelSpacing-th slot, and only where userData has a
                // value for that index.
                if (i % axis.getTickLabelSpacing() == 0 && i < axis.userData.size()) {
                    String text = "";
                    ArgbColor fontColor = axis.getBorderBrush().copyOf();

                    if (!useCatLabel) {
                        text = formatValueForAxis(axis.userData.get_Item(i), axis);
                        NumberFormatter.styleLabel(axis.userData.get_Item(i), axis.getAxis().getNumberFormat(), fontColor.copyOf()).applyStyle(fontColor);
                    }
                    else {
                        String category = "";
                        boolean categoryHidden = false;

                        // Indexes past the category list keep an empty label and are not marked
                        // hidden.
                        if (i < categories.size()) {
                            category = ((ValueNode) categories.get_Item(i)).getLabel();
                        }

                        if (i < categories.size() && ((ValueNode) categories.get_Item(i)).isHidden()) {
                            categoryHidden = true;
                        }

                        text = NumberFormatter.formatLabelText(axis.userData.get_Item(i), category, categoryHidden);
                        NumberFormatter.styleLabel(axis.userData.get_Item(i), category, fontColor.copyOf()).applyStyle(fontColor);
                    }

                    // check text orientation case
                    FloatRectangle tickRect = new FloatRectangle(yOffset, yOffset2 - tickDelta, axis.height, axis.width);

                    // Rotations 0 and 90 are fitted into the box with the computed alignment; any
                    // other angle is drawn by drawRotatedLabel, anchored at axisStart and the
                    // label centre.
                    if (axis.getRotation() == 0 || axis.getRotation() == 90) {
                        // layout tickText as normal
                        TextShapeBuilder.placeTextInRect(FloatRectangle.fromIntRect(IntRectangle.fromFloatRect(tickRect.copy())).copy(),
                            text,
                            axis.getRotation(),
                            axis.getTextStyle(),
                            fontColor.copyOf(),
                            valueAlign,
                            2,
                            chartContext);
                    } else {
                        drawRotatedLabel(text, new PointF(axisStart, initialY), new SizeF(axis.height, axis.width), fontColor.copyOf(), axis);
                    }
                }
            }

            // The first iteration also marks the start edge of the plot (the bottom, or the top
            // when reversed), because the loop's own major ticks fall only on boundaries after
            // categories.
            if (i == 0) {
                float majorTickY;
                float minorTickY;
                if (axis.getAxis().isPlotOrderReversed()) {
                    majorTickY = plotRect.getY();
                } else {
                    majorTickY = plotRect.getBottom();
                }

                //Major tick
                if ((majorTickY >= (plotRect.getY()) && majorTickY <= (plotRect.getY() + plotRect.getHeight()))) {
                    drawMajorTicks(mirrored, position, majorTickY, axis);
                }
                // minor tick
                if (!axis.getAxis().isPlotOrderReversed()) {
                    // The minor tick sits half a major interval from the major tick, e.g. 50 px
                    // slots with tickLabelDigits 2 give 50 px.
                    minorTickY = majorTickY + (float) (tickDistance * axis.getTickLabelDigits() / 2.0);
                } else {
                    minorTickY = majorTickY - (float) (tickDistance * axis.getTickLabelDigits() / 2.0);
                }

                //Minor tick between majors
                if ((minorTickY >= (plotRect.getY()) && minorTickY <= (plotRect.getY() + plotRect.getHeight()))) {
                    drawMinorTick(mirrored, position, minorTickY, axis);
                }
            }

            //Labels are spaced
            if ((i + 1) % axis.getTickLabelDigits() == 0) {
                float majorTickY;
                float minorTickY;
                majorTickY = y1;

                //Major tick
                if ((majorTickY >= plotRect.getY() && majorTickY <= (plotRect.getY() + plotRect.getHeight()))) {
                    drawMajorTicks(mirrored, position, majorTickY, axis);
                }

                if (!axis.getAxis().isPlotOrderReversed()) {
                    minorTickY = majorTickY + (float) (tickDistance * axis.getTickLabelDigits() / 2.0);
                } else {
                    minorTickY = majorTickY - (float) (tickDistance * axis.getTickLabelDigits() / 2.0);
                }

                //Minor tick between majors
                if ((minorTickY >= plotRect.getY() && minorTickY <= (plotRect.getY() + plotRect.getHeight()))) {
                    drawMinorTick(mirrored, position, minorTickY, axis);
                }
            }
        }

        //To check does this axis have levels or not
        drawAxisLabels(mirrored, position, plotRect.copy(), axis, space, yOffset, tickDistance);
    }

    /**
     * Works out where grouped category levels start and which way they grow, then passes the
     * drawing to drawMultiLevelLabels.
     */
    private static void drawAxisLabels(boolean mirrored, float position, IntRectangle plotRect, AxisLayout axis, float space, float yOffset, double tickDistance) {
        ChartPlotLayout chartContext = axis.getChartContext();

        // length between major groups
        float step = 0;

        GenericList categories;
        GenericList[] categoryGroups;
        if (axis.getAxisPosition() == 0) {
            categories = chartContext.getCategories();
            categoryGroups = chartContext.getCategoryGroups();
        } else {
            categories = chartContext.getSecondaryCategories();
            categoryGroups = chartContext.getSecondaryCategoryGroups();
        }

        if (categoryGroups == null || categoryGroups.length == 0 || categories.size() == 0) {
            return;
        }

        if (axis.tickIndex == 0) {
            return;
        }

        // Reserves one space per level plus one, e.g. space 10 and two levels give 30, so the
        // levels clear the ordinary tick labels.
        step = space * (categoryGroups.length + 1);

        boolean isRTL = false;

        // isRTL true makes successive levels move right from their start x, false makes them move
        // left. xOffset is the x where level boundary lines begin: the plot edge for tickIndex 1
        // and 2, the axis line for 3.
        float xOffset = plotRect.getX();
        if (axis.tickIndex == 1) {
            yOffset = (float) (plotRect.getX() - axis.offsetX - step);
            isRTL = true;
            xOffset = (float) (plotRect.getX());
        } else if (axis.tickIndex == 2) {
            yOffset = (float) (plotRect.getRight() + step + axis.offsetX);
            isRTL = false;
            xOffset = (float) (plotRect.getRight());
        } else if (axis.tickIndex == 3) {
            if (mirrored) {
                yOffset = (float) (position + step + axis.offsetX);
                isRTL = false;
            } else {
                yOffset = (float) (position - step - axis.offsetX);
                isRTL = true;
            }

            xOffset = (float) (position);
        }

        // Level items are stacked upward from the bottom edge, or downward from the top edge when
        // the axis is reversed.
        float startY;
        if (!axis.getAxis().isPlotOrderReversed()) {
            startY = (float) (plotRect.getBottom());
        } else {
            startY = (float) (plotRect.getY());
        }

        //draw sub axis level here

        drawMultiLevelLabels(categoryGroups, isRTL, tickDistance, plotRect.copy(), space, xOffset, yOffset, startY, axis);
    }

    /**
     * Each entry of categoryGroups is one level; each item in a level covers its leaf count times
     * tickDistance, gets a label rotated 90° and centred on that span, and gets boundary and
     * separator lines. startY is restored after each level, and the x offset then moves by the
     * width measured for that level's last item plus space, or by space alone if the level is
     * empty.
     */
    static void drawMultiLevelLabels(GenericList<ValueNode>[] categoryGroups, boolean isRTL, double tickDistance, IntRectangle plotRect,
                                            float space, float xOffset, float yOffset, float startY, AxisLayout axis) {
        float curLabelYOffset = startY;
        float curLabelXOffset = yOffset;

        for (int i = 0; i < categoryGroups.length; i++) {
            Size textSize = new Size(0, 0);

            GenericList categoryGroup = categoryGroups[i];

            for (int u = 0; u < categoryGroup.size(); u++) {
                ValueNode item = (ValueNode) categoryGroup.get_Item(u);

                // An item with 3 leaves and a 50 px slot spans 150 px.
                float itemStep = (float) (countLeafItems(item) * tickDistance);

                // measure first
                String text = NumberFormatter.formatLabelText(item.getValue(), item.getLabel(), item.isHidden());

                TextShapeBuilder.measureTextInBounds( text,
                    90,
                    axis.getRotatedTextStyle(),
                    new SizeF(plotRect.getSize().getWidth(), plotRect.getSize().getHeight()),
                    1,
                    1).copyTo(textSize);

                // Going right, the label box starts at the current offset; going left, it ends
                // there.
                float xValue = isRTL ? curLabelXOffset : curLabelXOffset - textSize.getWidth();

                float yValue = 0;
                // Centres the label on the item's span, e.g. startY 300, span 150, text height 20
                // give 300 − 75 − 10 = 215.
                if (!axis.getAxis().isPlotOrderReversed()) {
                    yValue = startY - itemStep / 2.0F - textSize.getHeight() / 2;
                } else {
                    yValue = startY + itemStep / 2.0F - textSize.getHeight() / 2;
                }

                // draw label

                TextShapeBuilder.placeTextInRect( FloatRectangle.fromIntRect(IntRectangle.fromFloatRect( new FloatRectangle(xValue, yValue, textSize.getWidth(), textSize.getHeight()).copy())).copy(),
                    text,
                    90,
                    axis.getTextStyle(),
                    axis.getBorderBrush().copyOf(),
                    1,
                    1,
                    axis.getChartContext());

                // sub level line
                axis.drawAxisLine(xOffset, startY, curLabelXOffset, startY);

                // draw separator line
                if (axis.getAxis().getMajorTickMark() != 2) {
                    // Separators for the item's children reach past this label by space plus its
                    // width; they are skipped when the major tick mark setting is 2.
                    float lineStart = 0;

                    if (isRTL) {
                        lineStart = curLabelXOffset + (space + textSize.getWidth());
                    } else {
                        lineStart = curLabelXOffset - (space + textSize.getWidth());
                    }

                    // draw line at same level then check if that leaf have children
                    drawLevelSeparators(item.getChildren(), xOffset, lineStart, startY, tickDistance, axis);
                }

                // layout next label
                if (!axis.getAxis().isPlotOrderReversed()) {
                    startY -= itemStep;
                } else {
                    startY += itemStep;
                }
            }

            // Closes the level with a line at the end boundary of its last item.
            axis.drawAxisLine(xOffset, startY, curLabelXOffset, startY);

            // Every level starts from the same edge; only its x offset differs.
            startY = curLabelYOffset;

            if (isRTL) {
                curLabelXOffset = curLabelXOffset + textSize.getWidth() + space;
            } else {
                curLabelXOffset = curLabelXOffset - textSize.getWidth() - space;
            }
        }
    }

    /**
     * Advances through the children by leaf count times tickDistance and draws one horizontal line
     * at the end of each, so n children give n lines. For example, children with 1 and 2 leaves
     * from startY 300 with a 50 px slot give lines at 250 and 150.
     */
    private static void drawLevelSeparators(GenericList<ValueNode> categories, float xOffset, float yOffset, float startY, double tickDistance, AxisLayout axis) {
        float curY = startY;

        for (int i = 0; i < categories.size(); i++) {
            float levelHeight = (float) (countLeafItems(categories.get_Item(i)) * tickDistance);

            if (!axis.getAxis().isPlotOrderReversed()) {
                curY -= levelHeight;
            } else {
                curY += levelHeight;
            }

            axis.drawAxisLine(xOffset, curY, yOffset, curY);
        }
    }

    /**
     * Draws one horizontal minor tick at y: the outer part runs from position to the right, and
     * the inner part runs from the left up to position.
     */
    private static void drawMinorTick(boolean mirrored, float position, float y, AxisLayout axis) {
        AxisLayout crossAxis = getAxisByType(axis);

        boolean drawOuter = false;
        boolean drawInner = false;

        boolean[] drawOuterRef = {drawOuter};
        boolean[] drawInnerRef = {drawInner};
        setTickFlags(mirrored, axis.getAxis().getMinorTickMark(), drawOuterRef, crossAxis, drawInnerRef);
        drawOuter = drawOuterRef[0];
        drawInner = drawInnerRef[0];

        float minorTickSize = minorTickLength(axis.getRotatedTextStyle().getFontSize());
        if (drawOuter) {
            axis.drawAxisLine(position, y, position + minorTickSize, y);
        }

        if (drawInner) {
            axis.drawAxisLine(position - minorTickSize, y, position, y);
        }
    }

    /**
     * Lays out an axis that steps in base units: each userData value is placed at its unit
     * difference from the axis minimum times the pixel size of one primary base unit. Ticks follow
     * accumulated major steps, and minor ticks are stepped separately afterwards.
     */
    private static void drawValueTicks(boolean mirrored, float position, IntRectangle plotRect, AxisLayout axis, ChartPlotLayout chartContext) {
        GenericList xValues = axis.userData;

        // draw axis first
        axis.drawAxisLine(position, plotRect.getY(), position, plotRect.getBottom());

        // layout label axis
        float yOffset = 0F;
        // Labels here are separated from the axis only by the tick mark length, not the larger
        // spacing used in drawTicks.
        float space = axis.getTickMarkLength();
        GenericList[] categoryGroups;

        int valueAlign = 2;

        // get label align with positioning
        if (axis.tickIndex == 1) {
            yOffset = (float) (plotRect.getX() - axis.offsetX - space);
        } else if (axis.tickIndex == 2) {
            yOffset = (float) (plotRect.getRight() + space);
            valueAlign = 0;
        } else if (axis.tickIndex == 3) {
            if (mirrored) {
                yOffset = (position + space);
                valueAlign = 0;
            } else {
                yOffset = (float) (position - space - axis.offsetX);
            }
        }

        GenericList categories;
        if (axis.getAxisPosition() == 0) {
            categories = chartContext.getCategories();
            categoryGroups = chartContext.getCategoryGroups();
        } else {
            categories = chartContext.getSecondaryCategories();
            categoryGroups = chartContext.getSecondaryCategoryGroups();
        }

        // The presence of category groups alone forces category labels, whatever the number
        // format.
        boolean isByCategory = (axis.isGeneralNumberFormat() && categories.size() > 0);
        if (categoryGroups != null && categoryGroups.length > 0 && categories.size() > 0) {
            isByCategory = true;
        }

        int minTime = TypeHelper.toScaledInt(axis.getMinValue(), 14);
        int curUnitScale = axis.getAxis().getBaseUnitScale();

        // Pixels per base unit of the primary category axis, e.g. height 300 over 30 units gives
        // 10 px.
        int primaryUnitScale = chartContext.getPrimaryCategoryAxis().getBaseTickIndex();
        double primaryUnitDistance = (double) plotRect.getHeight() / primaryUnitScale;

        float itemHeight = 0;
        float itemStep = 0;
        float lastItemHeight = 0;
        float startY = 0;

        if (axis.getAxis().isPlotOrderReversed()) {
            startY = plotRect.getY();
        } else {
            startY = plotRect.getY() + plotRect.getHeight();
        }

        for (int i = 0; i < xValues.size(); i++) {
            int result = Convert.toInt32Default(axis.userData.get_Item(i));

            // offset of the value from the axis minimum
            double diff = getDateDifference(curUnitScale, result, minTime, false);
            itemHeight = (float) (primaryUnitDistance * diff);

            // layout dateItem
            diff = getDateDifference(curUnitScale, addDateUnits(axis.getAxis().getBaseUnitScale(), axis.getMajorUnitScale(), TypeHelper.toScaledInt(Double.valueOf(axis.getMajorUnit()), 14), result, false), result, false);
            itemStep = (float) (primaryUnitDistance * diff);

            float y2;
            float yValueOffset = 0;

            // labels of an axis between categories sit half a unit further
            if (axis.isAxisBetweenCategories() || chartContext.getChart().hasDataTable()) {
                itemHeight += (float) (primaryUnitDistance / 2.0);
            }

            // startY moves by one major step per value, while y2 is measured from the plot edge by
            // the value's own offset.
            if (axis.getAxis().isPlotOrderReversed()) {
                yValueOffset = startY + itemStep;
                y2 = plotRect.getY() + itemHeight;
            } else {
                yValueOffset = startY - itemStep;
                y2 = plotRect.getY() + plotRect.getHeight() - itemHeight;
            }

            startY = yValueOffset;

            // Raises the label box by half its height so it is centred on y2.
            float y1 = y2 - axis.offsetY / 2.0F;

            if (axis.tickIndex != 0) {
                if (i % axis.getTickLabelSpacing() == 0) {
                    String text = "";
                    ArgbColor fontColor = axis.getBorderBrush().copyOf();

                    if (!isByCategory) {
                        text = formatValueForAxis(axis.userData.get_Item(i), axis);
                        NumberFormatter.styleLabel(axis.userData.get_Item(i), axis.getAxis().getNumberFormat(), fontColor.copyOf()).applyStyle(fontColor);
                    } else {
                        String category = "";
                        boolean categoryHidden = false;

                        if (i < categories.size()) {
                            category = ((ValueNode) categories.get_Item(i)).getLabel();
                        }

                        if (i < categories.size() && ((ValueNode) categories.get_Item(i)).isHidden()) {
                            categoryHidden = true;
                        }

                        text = NumberFormatter.formatLabelText(axis.userData.get_Item(i), category, categoryHidden);
                        NumberFormatter.styleLabel(axis.userData.get_Item(i), category, fontColor.copyOf()).applyStyle(fontColor);
                    }

                    // layout label
                    FloatRectangle tickTextRect = new FloatRectangle(yOffset, y1, axis.offsetX, axis.offsetY);

                    TextShapeBuilder.placeTextInRect(FloatRectangle.fromIntRect(IntRectangle.fromFloatRect(tickTextRect.copy())).copy(),
                        text,
                        axis.getRotation(),
                        axis.getTextStyle(),
                        fontColor.copyOf(),
                        valueAlign,
                        2,
                        chartContext);
                }
            }

            //Major tick
            if (i % axis.getTickLabelDigits() == 0 && startY >= plotRect.getY() && startY <= (plotRect.getY() + plotRect.getHeight())) {
                drawMajorTicks(mirrored, position, startY, axis);
            }
        }

        // minor ticks, stepped by the minor unit from the axis minimum until they leave the plot area
        float offsetStart;
        if (axis.getAxis().isPlotOrderReversed()) {
            offsetStart = plotRect.getY();
        } else {
            offsetStart = (float) (plotRect.getY() + plotRect.getHeight());
        }

        // Minor steps start at the axis minimum; lastMajorTime tracks the next major position, one
        // major unit past the minimum.
        int lastMinorTime = minTime;
        int lastMajorTime = addDateUnits(axis.getAxis().getBaseUnitScale(), axis.getMajorUnitScale(), TypeHelper.toScaledInt(Double.valueOf(axis.getMajorUnit()), 14), minTime, false);

        do {
            boolean isMinorTurned = true;
            int time = lastMinorTime;
            lastMinorTime = addDateUnits(axis.getAxis().getBaseUnitScale(), axis.getMinorUnitScale(), TypeHelper.toScaledInt(Double.valueOf(axis.getMinorUnit()), 14), lastMinorTime, false);

            // a minor tick that falls on a major one is not drawn
            if (lastMinorTime == lastMajorTime) {
                isMinorTurned = false;
                lastMajorTime = addDateUnits(axis.getAxis().getBaseUnitScale(), axis.getMajorUnitScale(), TypeHelper.toScaledInt(Double.valueOf(axis.getMajorUnit()), 14), lastMajorTime, false);
            }

            // Keeps the major marker ahead of the minor time once a minor step has reached or
            // passed it.
            if (lastMinorTime >= lastMajorTime) {
                lastMajorTime = addDateUnits(axis.getAxis().getBaseUnitScale(), axis.getMajorUnitScale(), TypeHelper.toScaledInt(Double.valueOf(axis.getMajorUnit()), 14), lastMajorTime, false);
            }

            // calc minor item step
            float diff = (float) (primaryUnitDistance * getDateDifference(curUnitScale, lastMinorTime, time, false));

            if (axis.getAxis().isPlotOrderReversed()) {
                offsetStart += diff;
            } else {
                offsetStart -= diff;
            }

            if (isMinorTurned && offsetStart >= plotRect.getY() && offsetStart <= (plotRect.getY() + plotRect.getHeight())) {
                drawMinorTick(mirrored, position, offsetStart, axis);
            }
        }
        while (offsetStart >= plotRect.getY() && offsetStart <= (plotRect.getY() + plotRect.getHeight()));
    }
}
