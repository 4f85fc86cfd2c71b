/*
 * Computes where the plot, axis labels, axis titles, legend and data table go for bar-family
 * charts drawn on a rotated 3-D floor, then lays out the series and draws the decorations.
 * layoutChartArea drives the work: it calls layoutChart, which starts from the plot box inset by
 * titlePadding and adjusts one working IntRectangle as the title, legend, axis titles, data
 * labels, axis labels and data table each claim room, refreshing BarChartLayout.layoutBarGeometry
 * after most changes so later measurements see the new floor. Normally each claim shrinks the
 * rectangle; when the plot location is fixed and the chart has a manual layout, the rectangle
 * grows instead. The floor helpers turn the Y rotation into an octant (value / 45) and the X
 * rotation into a vertical rise, then derive floor corners, axis end points and the corner where
 * the vertical axis stands. After layout, layoutChartArea picks a series layout routine by chart
 * type code and draws axes, titles, data table and legend.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.rendering.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.i.codec.IntRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.codec.Size;
import com.belvovio.signature.internal.c.a.s.i.codec.SizeF;
import com.belvovio.signature.internal.chart.layout.rendering.graphics.runtime.ArrayEnumeratorBase;
import com.belvovio.signature.internal.chart.layout.rendering.graphics.runtime.TypeHelper;
import com.belvovio.signature.internal.chart.layout.rendering.ms.System.DoubleUtil;
import com.belvovio.signature.internal.chart.layout.rendering.ms.System.MathUtils;
import com.belvovio.signature.internal.chart.layout.rendering.ms.System.ObjectHelper;
import com.belvovio.signature.internal.chart.layout.rendering.ms.System.SystemArray;

/**
 * Static layout routines plus a stateless instance part; the instance members only support copying
 * and comparison.
 */
class ChartLayout extends ArrayEnumeratorBase {
    /**
     * Inset taken from each side of the plot box before anything else is placed. With 11, the
     * working rectangle starts 22 units narrower and 22 units shorter than the plot. The field is
     * static and not final, so changing it affects every later layout.
     */
    private static int titlePadding = 11;
    /**
     * Small margin used for the second inset of the working rectangle, as spacing below axis
     * titles, and added to data-table height cuts. For example, an inset of 2 on each side removes
     * 4 from both width and height.
     */
    private static int borderGap = 2;

    public ChartLayout() {
    }

    /**
     * Decides the final plot rectangle for c and records it in c.plotArea.outlineColor. The local
     * outlineColor is the working rectangle: each step shrinks it, or grows it when !isReverse &&
     * hasManualLayout(). With no series or no categories the method returns at once, so plotArea
     * is left as it was.
     */
    static void layoutChart(ChartPlotLayout c) {
        // Early exit when the series list is empty or maxCategoryCount reports zero;
        // layoutChartArea repeats the same test after calling here.
        if (c.getAllSeries().size() == 0 || ChartPlotLayout.maxCategoryCount(c.getAllSeries()) == 0) {
            return;
        }
        GenericList series = c.getAllSeries();
        AxisLayout xAxis = c.getPrimaryCategoryAxis();
        AxisLayout yAxis = c.getPrimaryValueAxis();
        // Axes are initialised from the whole series list plus the first series, which the check
        // above guarantees exists.
        ChartLayoutHelper.initAxes(c.getAllSeries(), (ChartSeries) c.getAllSeries().get_Item(0), xAxis, yAxis);
        // flag is the ChartTypes.isChartTypeBar result. Most label-room steps below choose between
        // an axis-origin branch (flag true) and a slanted-floor-edge branch (flag false) on it.
        boolean flag = ChartTypes.isChartTypeBar(c.getChart().getType());
        // isInvertedType decides whether series names become depth-axis labels and whether the
        // depth-axis title gets room before the data table.
        boolean isInvertedType = BarChartLayout.isInvertedType(c.getChart().getType());
        ChartSeries chartSerie5 = (ChartSeries) c.getAllSeries().get_Item(0);
        // Working rectangle: the plot box inset by titlePadding on all sides. For example, plot
        // (0,0,500,400) becomes (11,11,478,378).
        IntRectangle outlineColor = new IntRectangle(c.getPlotX() + titlePadding, c.getPlotY() + titlePadding, c.getPlotWidth() - titlePadding * 2, c.getPlotHeight() - titlePadding * 2);
        // The one-element array passes the working rectangle to helpers. bounds[0] is the same
        // object as outlineColor, so any change a helper makes to bounds[0] in place shows up in
        // outlineColor directly.
        IntRectangle[] bounds = {outlineColor};
        // The chart title claims its space first, before the legend and the axes.
        AxisScaleCalculator.layoutTitle(c, bounds);
        bounds[0].assignFrom(outlineColor);
        // Chart types 30 and 27, and overlay legends, are placed inside the plot; every other
        // legend is laid out outside it. layoutChartArea makes the same split when it draws the
        // legend.
        if (c.getChart().hasLegend()) {
            switch (c.getChart().getType()) {
                case 30:
                case 27:
                    ChartSeries chartSerie52 = (ChartSeries) c.getAllSeries().get_Item(0);
                    bounds[0] = outlineColor;
                    ChartAxisLabelLayout.layoutLegendInPlot(chartSerie52, bounds, c);
                    bounds[0].assignFrom(outlineColor);
                    break;
                default:
                    if (!c.getLegend().isOverlay()) {
                        bounds[0] = outlineColor;
                        ChartAxisLabelLayout.layoutLegendOutside(bounds, c);
                        bounds[0].assignFrom(outlineColor);
                        break;
                    } else {
                        ChartSeries chartSerie53 = (ChartSeries) c.getAllSeries().get_Item(0);
                        bounds[0] = outlineColor;
                        ChartAxisLabelLayout.layoutLegendInPlot(chartSerie53, bounds, c);
                        bounds[0].assignFrom(outlineColor);
                        break;
                    }
            }
        }
        // First floor geometry pass, from the rectangle left after the title and legend. The
        // axis-title helpers below read floor corners that depend on this pass.
        BarChartLayout.layoutBarGeometry(outlineColor.copy(), flag, c);
        // Snapshot of the rectangle before any axis title is placed. layoutAxisTitleAt uses it as
        // the outer reference: for the left-side room check and, for non-bar types, as the base
        // for the title's Y.
        IntRectangle temp = new IntRectangle(outlineColor.getX(), outlineColor.getY(), outlineColor.getWidth(), outlineColor.getHeight());
        // Room for an axis title is reserved only for an existing, visible axis that has a title.
        // The value axis below uses the same test.
        if (xAxis.getAxis() != null && xAxis.getAxis().hasTitle() && xAxis.getAxis().isVisible()) {
            bounds[0] = outlineColor;
            layoutAxisTitleAt(xAxis, temp.copy(), bounds, flag, c);
            bounds[0].assignFrom(outlineColor);
        }
        if (yAxis.getAxis() != null && yAxis.getAxis().hasTitle() && yAxis.getAxis().isVisible()) {
            bounds[0] = outlineColor;
            layoutAxisTitleAt(yAxis, temp.copy(), bounds, flag, c);
            bounds[0].assignFrom(outlineColor);
        }
        bounds[0] = outlineColor;
        // Data labels start from the first series and may adjust the working rectangle in place.
        DataLabelLayouter.layoutDataLabels(bounds, chartSerie5);
        bounds[0].assignFrom(outlineColor);
        // Stored as a separate IntRectangle, so later edits to outlineColor don't reach plotArea
        // until it is stored again.
        c.plotArea.outlineColor = new IntRectangle(outlineColor.getX(), outlineColor.getY(), outlineColor.getWidth(), outlineColor.getHeight());
        // isReverse holds whether the plot-area location is auto-calculated. Throughout this
        // class, !isReverse together with hasManualLayout() selects the branch that grows the
        // working rectangle instead of shrinking it.
        boolean isReverse = TypeHelper.castTo(c.getChart().getPlotArea(), ShapeAnchor2.class).isLocationAutocalculated();
        // A plot area whose location isn't auto-calculated is positioned explicitly, and that
        // position becomes the working rectangle.
        if (!TypeHelper.castTo(c.getChart().getPlotArea(), ShapeAnchor2.class).isLocationAutocalculated()) {
            bounds[0] = outlineColor;
            AxisScaleCalculator.positionPlotArea(c, bounds);
            bounds[0].assignFrom(outlineColor);
        }
        // This copy is the rectangle the manual-layout swap near the end of the method restores as
        // the working rectangle.
        c.plotArea.outlineColor = new IntRectangle(outlineColor.getX(), outlineColor.getY(), outlineColor.getWidth(), outlineColor.getHeight());
        double minValue = 0.0D;
        double maxValue = 0.0D;
        // One-element arrays act as out parameters for computeValueRange; both start at 0.0.
        double[] yMin = {minValue};
        double[] yMax = {maxValue};
        AxisScaleCalculator.computeValueRange(series, yMin, yMax, yAxis);
        minValue = yMin[0];
        maxValue = yMax[0];
        // Whether the value-axis units are automatic is captured before layoutAxisTicks runs,
        // because the tick rebuild near the end resets only automatic units. A missing axis counts
        // as automatic.
        boolean isMajorUnit = yAxis.getAxis() == null || yAxis.isAutoMajorUnit();
        boolean isMinorUnit = yAxis.getAxis() == null || yAxis.isAutoMinorUnit();
        // Value-axis ticks go into yAxis.userData and category labels into xAxis.userData, both
        // measured against copies of the current rectangle.
        AxisScaleCalculator.layoutAxisTicks(maxValue, minValue, yAxis.userData, c.getChart().getType(), outlineColor.copy(), flag, (ChartSeries) series.get_Item(0), c.getPrimaryValueAxis());
        AxisScaleCalculator.populateCategories(xAxis.userData, outlineColor.copy(), c.getChart().getType(), series, flag, xAxis);
        // For these types the depth axis gets one label per series.
        if (isInvertedType) {
            copySeriesValues(c);
        }
        // Second inset by borderGap on every side, applied only while the rectangle still has
        // area, followed by another geometry pass.
        if (!ChartLayoutHelper.isEmptyArea(outlineColor.copy())) {
            outlineColor.setX(outlineColor.getX() + borderGap);
            outlineColor.setY(outlineColor.getY() + borderGap);
            outlineColor.setWidth(outlineColor.getWidth() - borderGap * 2);
            outlineColor.setHeight(outlineColor.getHeight() - borderGap * 2);
            BarChartLayout.layoutBarGeometry(outlineColor.copy(), flag, c);
        }
        // Depth-axis title room is reserved only for the inverted types. Its final placement near
        // the end of the method runs for any chart whose depth axis is visible and has a title.
        if (c.getDepthAxis().getAxis() != null && isInvertedType && c.getDepthAxis().getAxis().hasTitle() && c.getDepthAxis().getAxis().isVisible()) {
            bounds[0] = outlineColor;
            layoutAxisTitleBounds(c.getDepthAxis(), bounds, c);
            bounds[0].assignFrom(outlineColor);
        }
        // Octant of the Y rotation by integer division: for example, 100 / 45 = 2 and 359 / 45 =
        // 7. The octant decides on which side of the floor each label column needs room.
        int rotation = c.getClampedRotationY() / 45;
        bounds[0] = outlineColor;
        // Data-table rows are taken from the bottom of the rectangle before any axis labels are
        // measured.
        layoutDataTableRows(c, bounds, rotation);
        bounds[0].assignFrom(outlineColor);
        AxisLayout currentDepthAxis = c.getDepthAxis();
        int maxCategory = ChartPlotLayout.maxCategoryCount(c.getAllSeries());
        // Depth-axis label extent, measured against the rectangle as it stands after the data
        // table.
        Size tempSize = AxisTickPainter.measureLabels(currentDepthAxis.userData, outlineColor.copy(), currentDepthAxis).copy();
        // Label offset scaled by plot height using integer math. For example, offset 100 with plot
        // height 400 gives 100 * 400 / 4000 = 10.
        int tempValue = currentDepthAxis.getLabelOffset() * c.getPlotHeight() / 4000;
        // Depth-axis labels claim room only when the rectangle has area, the axis exists and is
        // visible, and its tick label position is not 3.
        if (!ChartLayoutHelper.isEmptyArea(outlineColor.copy()) && currentDepthAxis.getAxis() != null && currentDepthAxis.getAxis().getTickLabelPosition() != 3 && currentDepthAxis.getAxis().isVisible()) {
            // Size of the depth-axis title box, left at zero when there is no title layout; its
            // height is subtracted from the room below the axis.
            Size tempDim = new Size(0, 0);
            if (currentDepthAxis.getTitleLayout() != null) {
                currentDepthAxis.getTitleLayout().drawer.outlineColor.getSize().copyTo(tempDim);
            }
            if (!flag) {
                // For non-bar types the depth axis is an edge of the floor. tempEnd picks the
                // endpoint with the larger Y, so the later room check measures from the lower end.
                PointF[] axisPoints = computeDepthAxisPoints(c);
                int tempEnd = 0;
                if (axisPoints[0].getY() < axisPoints[1].getY()) {
                    tempEnd = 1;
                }
                // Vertical rise of the axis per category. For example, endpoints at Y 175 and 225
                // with 5 categories give 10.
                float step = MathUtils.abs((axisPoints[1].getY() - axisPoints[0].getY()) / (float) (maxCategory));
                int offset = tempSize.getHeight() + tempValue;
                if (c.getClampedRotationX() > 0) {
                    // A horizontal depth axis only needs room below it. If bottom minus title
                    // height minus axis Y is short of label height plus offset, the height changes
                    // by the shortfall. For example, 400 - 20 - 350 = 30 against a need of 40
                    // gives 10.
                    if (axisPoints[0].getY() == axisPoints[1].getY()) {
                        if (outlineColor.getBottom() - tempDim.getHeight() - TypeHelper.toInt(axisPoints[0].getY(), 13) < offset) {
                            if (!isReverse && c.getChart().hasManualLayout()) {
                                outlineColor.setHeight(outlineColor.getHeight() + (offset - (outlineColor.getBottom() - tempDim.getHeight() - TypeHelper.toInt(axisPoints[0].getY(), 13))));
                            } else {
                                outlineColor.setHeight(outlineColor.getHeight() - (offset - (outlineColor.getBottom() - tempDim.getHeight() - TypeHelper.toInt(axisPoints[0].getY(), 13))));
                            }
                        }
                    } else {
                        // Label width plus the scaled offset, turned by computeLabelOffset into
                        // the rotated horizontal span and added to the title width. The
                        // tick-position test on this line reads the primary category axis.
                        Size copy = tempSize.copy();
                        if (c.getPrimaryCategoryAxis().getAxis().getTickLabelPosition() != 3) {
                            copy.setWidth(copy.getWidth() + tempValue);
                        }
                        int maxWidth = tempDim.getWidth() + computeLabelOffset(c, copy.copy());
                        // Octants 0, 4 and 8 need room right of the axis midpoint, octants 3 and 7
                        // left of it; other octants skip the horizontal check. The midpoint X is
                        // the absolute value of the sum of both X values, halved.
                        switch (rotation) {
                            case 0:
                            case 4:
                            case 8:
                                // Room right of the midpoint. For example, right edge 480 and
                                // endpoint X values 400 and 440 give midpoint 420 and leave 60; a
                                // need of 75 changes the width by 15.
                                if (outlineColor.getRight() - TypeHelper.toInt(MathUtils.abs(axisPoints[0].getX() + axisPoints[1].getX()), 13) / 2 < maxWidth) {
                                    int offsetHeight = maxWidth - (outlineColor.getRight() - TypeHelper.toInt(MathUtils.abs(axisPoints[0].getX() + axisPoints[1].getX()), 13) / 2);
                                    if (!isReverse && c.getChart().hasManualLayout()) {
                                        outlineColor.setWidth(outlineColor.getWidth() + offsetHeight);
                                        break;
                                    } else {
                                        outlineColor.setWidth(outlineColor.getWidth() - offsetHeight);
                                        break;
                                    }
                                }
                                break;
                            case 3:
                            case 7:
                                // Room left of the midpoint. For example, midpoint 120 with
                                // rectangle X 40 leaves 80; a need of 95 moves X by 15 and changes
                                // the width by 15 in the opposite direction.
                                if (TypeHelper.toInt(MathUtils.abs(axisPoints[0].getX() + axisPoints[1].getX()), 13) / 2 - outlineColor.getX() < maxWidth) {
                                    int maxWidth2 = maxWidth - (TypeHelper.toInt(MathUtils.abs(axisPoints[0].getX() + axisPoints[1].getX()), 13) / 2 - outlineColor.getX());
                                    if (!isReverse && c.getChart().hasManualLayout()) {
                                        outlineColor.setX(outlineColor.getX() - maxWidth2);
                                        outlineColor.setWidth(outlineColor.getWidth() + maxWidth2);
                                        break;
                                    } else {
                                        outlineColor.setX(outlineColor.getX() + maxWidth2);
                                        outlineColor.setWidth(outlineColor.getWidth() - maxWidth2);
                                        break;
                                    }
                                }
                                break;
                        }
                        // Extra drop from the X tilt: the per-category rise times sin of the X
                        // rotation. For example, a step of 10 at 30 degrees adds 5 to the space
                        // below the lower endpoint before that space is compared with the label
                        // height.
                        float offsetHeight2 = step * (float) MathUtils.sin((c.getClampedRotationX() * 3.141592653589793D) / 180.0D);
                        if (TypeHelper.toInt(outlineColor.getBottom() - axisPoints[tempEnd].getY() + offsetHeight2, 13) < tempSize.getHeight()) {
                            if (!isReverse && c.getChart().hasManualLayout()) {
                                outlineColor.setHeight(outlineColor.getHeight() + (tempSize.getHeight() - TypeHelper.toInt(outlineColor.getBottom() - axisPoints[tempEnd].getY() + offsetHeight2, 13)));
                            } else {
                                outlineColor.setHeight(outlineColor.getHeight() - (tempSize.getHeight() - TypeHelper.toInt(outlineColor.getBottom() - axisPoints[tempEnd].getY() + offsetHeight2, 13)));
                            }
                        }
                    }
                }
            } else {
                // Bar types: the depth labels sit left of the vertical axis origin. The left edge
                // moves by label width plus offset when the gap from the rectangle's X to the
                // origin is smaller than that amount.
                PointF currentAxis = computeAxisOrigin(c).copy();
                int axisOffset = tempSize.getWidth() + tempValue;
                if (TypeHelper.toInt(currentAxis.getX() - outlineColor.getX(), 13) < axisOffset) {
                    if (!isReverse && c.getChart().hasManualLayout()) {
                        outlineColor.setX(outlineColor.getX() - axisOffset);
                        outlineColor.setWidth(outlineColor.getWidth() + axisOffset);
                    } else {
                        outlineColor.setX(outlineColor.getX() + axisOffset);
                        outlineColor.setWidth(outlineColor.getWidth() - axisOffset);
                    }
                }
            }
            // Geometry is refreshed only when the rectangle was shrunk; in the growing case the
            // floor keeps its earlier geometry. This pass passes false for the bar flag.
            if (isReverse || !c.getChart().hasManualLayout()) {
                BarChartLayout.layoutBarGeometry(outlineColor.copy(), false, c);
            }
        }
        // Value-axis label size is measured once and stored on yAxis. The same size later places
        // the value-axis title and, for some axis positions, the category-axis title.
        Size axisLabelSize = AxisRenderer.measureValueAxisLabels(yAxis, (ChartSeries) series.get_Item(0), flag).copy();
        yAxis.setFillBrush(axisLabelSize.copy());
        // Value-axis labels claim room under the same conditions as the depth labels: area left,
        // axis present and visible, and tick label position not 3.
        if (yAxis.getAxis() != null && !ChartLayoutHelper.isEmptyArea(outlineColor.copy()) && yAxis.getAxis().getTickLabelPosition() != 3 && yAxis.getAxis().isVisible()) {
            if (!flag) {
                PointF currentAxis2 = computeAxisOrigin(c).copy();
                // Origin left of the floor's getLeft X (the X the corner helpers use as the floor
                // center). Room runs from the rectangle's left edge to the origin, less the axis
                // title width. With a data table, the label width is first reduced by the table's
                // color scheme width. For example, origin 60, X 20, title 15 leave 25; labels of
                // 30 move X by 30.
                if (currentAxis2.getX() < c.getWallBottom().getLeft()) {
                    int xOffset = TypeHelper.toInt(currentAxis2.getX() - outlineColor.getX(), 13);
                    if (yAxis.getTitleLayout() != null) {
                        xOffset -= yAxis.getTitleLayout().drawer.outlineColor.getSize().getWidth();
                    }
                    int currentWidth = axisLabelSize.getWidth();
                    if (c.getChart().hasDataTable()) {
                        currentWidth -= c.getDataTable().getColorScheme().getWidth();
                    }
                    if (xOffset < currentWidth) {
                        if (!isReverse && c.getChart().hasManualLayout()) {
                            outlineColor.setX(outlineColor.getX() - currentWidth);
                            outlineColor.setWidth(outlineColor.getWidth() + currentWidth);
                        } else {
                            outlineColor.setX(outlineColor.getX() + currentWidth);
                            outlineColor.setWidth(outlineColor.getWidth() - currentWidth);
                        }
                    }
                } else if (TypeHelper.toInt(outlineColor.getRight() - currentAxis2.getX(), 13) < axisLabelSize.getWidth()) {
                    if (!isReverse && c.getChart().hasManualLayout()) {
                        outlineColor.setWidth(outlineColor.getWidth() + axisLabelSize.getWidth());
                    } else {
                        outlineColor.setWidth(outlineColor.getWidth() - axisLabelSize.getWidth());
                    }
                }
                // With a non-negative X tilt, only octants 1, 2, 5 and 6 need half the label
                // height below the origin. With a negative tilt, room is checked at the top
                // instead.
                if (c.getClampedRotationX() >= 0) {
                    switch (rotation) {
                        case 1:
                        case 2:
                        case 5:
                        case 6:
                            // Half label height by integer division; for example, a height of 15
                            // gives 7.
                            if (outlineColor.getBottom() - currentAxis2.getY() < axisLabelSize.getHeight() / 2) {
                                if (!isReverse && c.getChart().hasManualLayout()) {
                                    outlineColor.setHeight(outlineColor.getHeight() + axisLabelSize.getHeight() / 2);
                                    break;
                                } else {
                                    outlineColor.setHeight(outlineColor.getHeight() - axisLabelSize.getHeight() / 2);
                                    break;
                                }
                            }
                            break;
                    }
                } else {
                    // Space above the origin once it is lifted by the floor depth; the top edge
                    // moves by half the label height when that space is smaller.
                    if (currentAxis2.getY() - c.getWallBottom().getDepth() - outlineColor.getY() < axisLabelSize.getHeight() / 2) {
                        if (!isReverse && c.getChart().hasManualLayout()) {
                            outlineColor.setY(outlineColor.getY() - axisLabelSize.getHeight() / 2);
                        } else {
                            outlineColor.setY(outlineColor.getY() + axisLabelSize.getHeight() / 2);
                        }
                    }
                    // This height change applies whether or not the top check above fired.
                    if (!isReverse && c.getChart().hasManualLayout()) {
                        outlineColor.setHeight(outlineColor.getHeight() + axisLabelSize.getHeight() / 2);
                    } else {
                        outlineColor.setHeight(outlineColor.getHeight() - axisLabelSize.getHeight() / 2);
                    }
                }
            } else {
                // Bar types: value labels lie below the category-axis edge, and the room between
                // that edge and the bottom must cover the label height. When shrinking for a 3-D
                // bar chart with reversed plot order, or when the category axis cross type is 1,
                // the top also moves down by the full label height.
                PointF[] axisPoints2 = computeCategoryAxisPoints(c);
                int maxAxisLabelHeight = axisLabelSize.getHeight();
                if (outlineColor.getBottom() - TypeHelper.toInt(axisPoints2[0].getY(), 13) < maxAxisLabelHeight) {
                    if (!isReverse && c.getChart().hasManualLayout()) {
                        outlineColor.setHeight(outlineColor.getHeight() + (maxAxisLabelHeight - (outlineColor.getBottom() - TypeHelper.toInt(axisPoints2[0].getY(), 13))));
                    } else {
                        if ((ChartTypes.isBar3DChart(c.getChart().getType()) && xAxis.getAxis().isPlotOrderReversed()) || xAxis.getAxis().getCrossType() == 1) {
                            outlineColor.setHeight(outlineColor.getHeight() - (maxAxisLabelHeight - (outlineColor.getBottom() - TypeHelper.toInt(axisPoints2[0].getY(), 13))));
                            outlineColor.setY(outlineColor.getY() + maxAxisLabelHeight);
                        } else {
                            outlineColor.setHeight(outlineColor.getHeight() - (maxAxisLabelHeight - (outlineColor.getBottom() - TypeHelper.toInt(axisPoints2[0].getY(), 13))));
                        }
                    }
                }
            }
            // Same refresh rule as after the depth labels, but keeping the bar flag.
            if (isReverse || !c.getChart().hasManualLayout()) {
                BarChartLayout.layoutBarGeometry(outlineColor.copy(), flag, c);
            }
        }
        // Category label size, measured against the rectangle left after the value labels and
        // stored on xAxis for drawing and title placement.
        Size categoryLabelSize = AxisRenderer.measureAxisLabels(xAxis, outlineColor.copy(), maxCategory, flag, (ChartSeries) series.get_Item(0)).copy();
        xAxis.setFillBrush(categoryLabelSize.copy());
        // Line width of the category axis, zero when there is no axis; it feeds the tick length
        // helpers.
        float step3 = 0.0F;
        if (xAxis.getAxis() != null) {
            step3 = xAxis.getLineFormat().getWidth();
        }
        // Gap between the category axis and its labels: tick mark length plus the major and minor
        // tick lengths, with 0.5 added before conversion to int.
        int offsetValue = TypeHelper.toInt((xAxis.getTickMarkLength() + AxisRenderer.majorTickLength(step3) + AxisRenderer.minorTickLength(step3)) + 0.5D, 14);
        // Each category group level adds another gap of the same size. For example, a gap of 10
        // with 2 group levels becomes 10 + 10 * 2 = 30.
        if (c.getCategoryGroups() != null) {
            offsetValue += offsetValue * c.getCategoryGroups().length;
        }
        // Category labels claim room much like the depth labels, using categoryLabelSize and
        // offsetValue. Here octants 1 and 5 check the left side, 2 and 6 the right side, and the
        // floor branch also runs with zero X tilt.
        if (xAxis.getAxis() != null && !ChartLayoutHelper.isEmptyArea(outlineColor.copy()) && xAxis.getAxis().getTickLabelPosition() != 3 && xAxis.getAxis().isVisible()) {
            Size tempDim3 = new Size(0, 0);
            // Title box size of the category axis, read whenever the axis has a title.
            if (xAxis.getAxis() != null && xAxis.getAxis().hasTitle()) {
                xAxis.getTitleLayout().drawer.outlineColor.getSize().copyTo(tempDim3);
            }
            if (!flag) {
                // tempEnd3 selects the category-axis endpoint with the larger Y; step4 is the
                // axis's vertical rise per category.
                PointF[] axisPoints4 = computeCategoryAxisPoints(c);
                int tempEnd3 = 0;
                if (axisPoints4[0].getY() < axisPoints4[1].getY()) {
                    tempEnd3 = 1;
                }
                float step4 = MathUtils.abs((axisPoints4[1].getY() - axisPoints4[0].getY()) / (float) (maxCategory));
                int offset4 = categoryLabelSize.getHeight() + offsetValue;
                if (c.getClampedRotationX() >= 0) {
                    // Horizontal category axis: the room below it, less the title height, must
                    // cover label height plus gap. For example, bottom 400, title 20 and axis Y
                    // 360 leave 20, so a need of 30 changes the height by 10.
                    if (axisPoints4[0].getY() == axisPoints4[1].getY()) {
                        if (outlineColor.getBottom() - tempDim3.getHeight() - TypeHelper.toInt(axisPoints4[0].getY(), 13) < offset4) {
                            if (!isReverse && c.getChart().hasManualLayout()) {
                                outlineColor.setHeight(outlineColor.getHeight() + (offset4 - (outlineColor.getBottom() - tempDim3.getHeight() - TypeHelper.toInt(axisPoints4[0].getY(), 13))));
                            } else {
                                outlineColor.setHeight(outlineColor.getHeight() - (offset4 - (outlineColor.getBottom() - tempDim3.getHeight() - TypeHelper.toInt(axisPoints4[0].getY(), 13))));
                            }
                        }
                    } else {
                        Size gapSize = categoryLabelSize.copy();
                        // The tick gap widens the label span unless the tick label position is 3.
                        if (xAxis.getAxis().getTickLabelPosition() != 3) {
                            gapSize.setWidth(gapSize.getWidth() + offsetValue);
                        }
                        int maxWidth2 = tempDim3.getWidth() + computeLabelOffset(c, gapSize.copy());
                        switch (rotation) {
                            case 1:
                            case 5:
                                if (TypeHelper.toInt(MathUtils.abs(axisPoints4[0].getX() + axisPoints4[1].getX()), 13) / 2 - outlineColor.getX() < maxWidth2) {
                                    int offsetWidth = maxWidth2 - (TypeHelper.toInt(MathUtils.abs(axisPoints4[0].getX() + axisPoints4[1].getX()), 13) / 2 - outlineColor.getX());
                                    if (!isReverse && c.getChart().hasManualLayout()) {
                                        outlineColor.setX(outlineColor.getX() - offsetWidth);
                                        outlineColor.setWidth(outlineColor.getWidth() + offsetWidth);
                                        break;
                                    } else {
                                        outlineColor.setX(outlineColor.getX() + offsetWidth);
                                        outlineColor.setWidth(outlineColor.getWidth() - offsetWidth);
                                        break;
                                    }
                                }
                                break;
                            case 2:
                            case 6:
                                if (outlineColor.getRight() - TypeHelper.toInt(MathUtils.abs(axisPoints4[0].getX() + axisPoints4[1].getX()), 13) / 2 < maxWidth2) {
                                    int offsetWidth2 = maxWidth2 - (outlineColor.getRight() - TypeHelper.toInt(MathUtils.abs(axisPoints4[0].getX() + axisPoints4[1].getX()), 13) / 2);
                                    if (!isReverse && c.getChart().hasManualLayout()) {
                                        outlineColor.setWidth(outlineColor.getWidth() + offsetWidth2);
                                        break;
                                    } else {
                                        outlineColor.setWidth(outlineColor.getWidth() - offsetWidth2);
                                        break;
                                    }
                                }
                                break;
                        }
                        // Same tilt correction as for the depth axis: rise times sin of the X
                        // rotation is added to the space below the lower endpoint before comparing
                        // with the label height.
                        float currentAngle2 = step4 * (float) MathUtils.sin((c.getClampedRotationX() * 3.141592653589793D) / 180.0D);
                        if (TypeHelper.toInt(outlineColor.getBottom() - axisPoints4[tempEnd3].getY() + currentAngle2, 13) < categoryLabelSize.getHeight()) {
                            if (!isReverse && c.getChart().hasManualLayout()) {
                                outlineColor.setHeight(outlineColor.getHeight() + (categoryLabelSize.getHeight() - TypeHelper.toInt(outlineColor.getBottom() - axisPoints4[tempEnd3].getY() + currentAngle2, 13)));
                            } else {
                                outlineColor.setHeight(outlineColor.getHeight() - (categoryLabelSize.getHeight() - TypeHelper.toInt(outlineColor.getBottom() - axisPoints4[tempEnd3].getY() + currentAngle2, 13)));
                            }
                        }
                    }
                }
            } else {
                // Bar types: category labels go left of the axis origin and take label width plus
                // gap.
                PointF currentAxis4 = computeAxisOrigin(c).copy();
                int offset5 = categoryLabelSize.getWidth() + offsetValue;
                if (TypeHelper.toInt(currentAxis4.getX() - outlineColor.getX(), 13) < offset5) {
                    if (!isReverse && c.getChart().hasManualLayout()) {
                        outlineColor.setX(outlineColor.getX() - offset5);
                        outlineColor.setWidth(outlineColor.getWidth() + offset5);
                    } else {
                        outlineColor.setX(outlineColor.getX() + offset5);
                        outlineColor.setWidth(outlineColor.getWidth() - offset5);
                    }
                }
            }
            if (isReverse || !c.getChart().hasManualLayout()) {
                BarChartLayout.layoutBarGeometry(outlineColor.copy(), flag, c);
            }
        }
        // Data table re-measured against the rectangle as it stands after all axis labels; this
        // may cut the rectangle again.
        bounds[0] = outlineColor;
        adjustDataTable(c, bounds, rotation);
        bounds[0].assignFrom(outlineColor);
        // Value-axis ticks are rebuilt only when the major unit is automatic, there are more than
        // 3 ticks, and the measured label extent exceeds a nonzero floor edge. Units the user set
        // are left alone.
        if (yAxis.getAxis() != null && yAxis.getAxis().isVisible()) {
            float tempVal = AxisScaleCalculator.measureLabelExtent(flag, (ChartSeries) c.getAllSeries().get_Item(0), outlineColor.copy(), c.getPrimaryValueAxis());
            int maxAxisSize = 0;
            // The extent is compared with the floor width for bar types and with the floor depth
            // otherwise.
            if (flag) {
                maxAxisSize = ChartLayoutHelper.roundToInt(c.getWallBottom().getWidth());
            } else {
                maxAxisSize = ChartLayoutHelper.roundToInt(c.getWallBottom().getDepth());
            }
            if (isMajorUnit && yAxis.userData.size() > 3 && tempVal > maxAxisSize && maxAxisSize != 0) {
                yAxis.userData.clear();
                // The automatic flags are written back and automatic units cleared to 0.0 before
                // layoutAxisTicks refills the emptied tick list.
                yAxis.setAutoMajorUnit(isMajorUnit);
                yAxis.setAutoMinorUnit(isMinorUnit);
                if (isMajorUnit) {
                    yAxis.setMajorUnit(0.0D);
                }
                if (isMinorUnit) {
                    yAxis.setMinorUnit(0.0D);
                }
                // This rebuild reads the chart type from the first series' model, not from the
                // chart.
                AxisScaleCalculator.layoutAxisTicks(maxValue, minValue, yAxis.userData, ((ChartSeries) c.getAllSeries().get_Item(0)).getSeriesModel().getType(), outlineColor.copy(), flag, (ChartSeries) c.getAllSeries().get_Item(0), yAxis);
            }
        }
        // Manual layout with a fixed location: the grown rectangle becomes plotArea.outlineColor,
        // and the rectangle recorded after plot positioning becomes the working rectangle used to
        // place the titles.
        if (!isReverse && c.getChart().hasManualLayout()) {
            IntRectangle temp2 = new IntRectangle(outlineColor.getX(), outlineColor.getY(), outlineColor.getWidth(), outlineColor.getHeight());
            outlineColor = new IntRectangle(c.plotArea.outlineColor.getX(), c.plotArea.outlineColor.getY(), c.plotArea.outlineColor.getWidth(), c.plotArea.outlineColor.getHeight());
            c.plotArea.outlineColor = new IntRectangle(temp2.getX(), temp2.getY(), temp2.getWidth(), temp2.getHeight());
        }
        // Axis titles are placed last, from the final rectangle and the measured label sizes, so
        // they sit beyond the labels.
        if (xAxis.getAxis() != null && xAxis.getAxis().hasTitle() && xAxis.getAxis().isVisible()) {
            layoutAxisTitleAligned(xAxis, outlineColor.copy(), flag, axisLabelSize.copy(), categoryLabelSize.copy(), offsetValue);
        }
        if (yAxis.getAxis() != null && yAxis.getAxis().hasTitle() && yAxis.getAxis().isVisible()) {
            layoutAxisTitleAligned(yAxis, outlineColor.copy(), flag, axisLabelSize.copy(), categoryLabelSize.copy(), offsetValue);
        }
        // Depth-axis title: centred on a horizontal axis when the X tilt is non-negative. On a
        // slanted axis it goes right of the midpoint in octants 0, 4 and 8, or left of it in
        // octants 3 and 7, offset by the rotated label span, with Y at the midpoint.
        if (c.getDepthAxis().getAxis() != null && c.getDepthAxis().getAxis().hasTitle() && c.getDepthAxis().getAxis().isVisible()) {
            Size copy2 = tempSize.copy();
            if (c.getDepthAxis().getAxis().getTickLabelPosition() != 3) {
                copy2.setWidth(copy2.getWidth() + tempValue);
            }
            PointF[] axisPoints5 = computeDepthAxisPoints(c);
            ChartTitle title = c.getDepthAxis().getTitleLayout();
            if (axisPoints5[0].getY() == axisPoints5[1].getY()) {
                if (c.getClampedRotationX() >= 0) {
                    title.drawer.outlineColor.setX(TypeHelper.toInt((axisPoints5[0].getX() + axisPoints5[1].getX()) / 2.0F - title.drawer.outlineColor.getWidth() / 2, 13));
                }
            } else {
                switch (rotation) {
                    case 0:
                    case 4:
                    case 8:
                        title.drawer.outlineColor.setX(TypeHelper.toInt(MathUtils.abs(axisPoints5[0].getX() + axisPoints5[1].getX()) / 2.0F + computeLabelOffset(c, copy2.copy()), 13));
                        break;
                    case 3:
                    case 7:
                        title.drawer.outlineColor.setX(TypeHelper.toInt(MathUtils.abs(axisPoints5[0].getX() + axisPoints5[1].getX()) / 2.0F - title.drawer.outlineColor.getWidth() - computeLabelOffset(c, copy2.copy()), 13));
                        break;
                }
                title.drawer.outlineColor.setY(TypeHelper.toInt(MathUtils.abs(axisPoints5[0].getY() + axisPoints5[1].getY()) / 2.0F, 13));
            }
        }
        // Non-bar types with a positive X tilt in octants 0, 3, 4, 7 and 8 get the data table
        // aligned to the category axis. It starts at the endpoint with the smaller X and spans the
        // axis's horizontal length; layoutDataTableRows leaves these fields for this step.
        if (c.getChart().hasDataTable() && !flag) {
            PointF[] axisPoints6 = computeCategoryAxisPoints(c);
            if (c.getClampedRotationX() > 0) {
                switch (rotation) {
                    case 0:
                    case 3:
                    case 4:
                    case 7:
                    case 8:
                        int tempEnd4 = 0;
                        if (axisPoints6[0].getX() < axisPoints6[1].getX()) {
                            tempEnd4 = 0;
                        } else {
                            tempEnd4 = 1;
                        }
                        c.getDataTable().defaultFill.setX(TypeHelper.toInt(axisPoints6[tempEnd4].getX(), 13));
                        c.getDataTable().defaultFill.setY(TypeHelper.toInt(axisPoints6[tempEnd4].getY(), 13));
                        c.getDataTable().defaultFill.setWidth(TypeHelper.toInt(MathUtils.abs(axisPoints6[1].getX() - axisPoints6[0].getX()), 13));
                        break;
                }
            }
        }
    }

    /**
     * Second data-table pass, after the axis labels. It recomputes the row height against the
     * current rectangle and acts only if the result exceeds the stored row value. In that case it
     * stores the new value, grows the table height by temp and moves the rectangle and table using
     * the same octant split as layoutDataTableRows.
     */
    private static void adjustDataTable(ChartPlotLayout c, IntRectangle[] bounds, int rotation) {
        boolean flag = ChartTypes.isChartTypeBar(c.getChart().getType());
        boolean isReverse = TypeHelper.castTo(c.getChart().getPlotArea(), ShapeAnchor2.class).isLocationAutocalculated();
        ChartSeriesContext dataRect = c.getDataTable();
        // Skipped for an empty rectangle or a chart without a data table.
        if (!ChartLayoutHelper.isEmptyArea(bounds[0].copy()) && c.getChart().hasDataTable()) {
            int dataTableHeight = ChartRenderer.computeHeight(bounds[0].copy(), c);
            if (dataTableHeight > dataRect.getRowIndex()) {
                dataRect.setRowIndex(dataTableHeight);
                int temp = dataTableHeight - dataRect.getRowIndex();
                dataRect.defaultFill.setHeight(dataRect.defaultFill.getHeight() + temp);
                // With a positive tilt in octants 0, 3, 4, 7 and 8, only the rectangle height
                // changes, by temp plus borderGap. In the other cases the table's Y moves along
                // with the rectangle's bottom.
                if (c.getClampedRotationX() > 0 && !flag) {
                    switch (rotation) {
                        case 0:
                        case 3:
                        case 4:
                        case 7:
                        case 8:
                            if (!isReverse && c.getChart().hasManualLayout()) {
                                bounds[0].setHeight(bounds[0].getHeight() + (temp + borderGap));
                                break;
                            } else {
                                bounds[0].setHeight(bounds[0].getHeight() - (temp + borderGap));
                                break;
                            }
                        case 1:
                        case 2:
                        case 5:
                        case 6:
                            if (!isReverse && c.getChart().hasManualLayout()) {
                                dataRect.defaultFill.setY(dataRect.defaultFill.getY() + temp);
                                bounds[0].setHeight(bounds[0].getHeight() + temp);
                                break;
                            } else {
                                bounds[0].setHeight(bounds[0].getHeight() - temp);
                                dataRect.defaultFill.setY(dataRect.defaultFill.getY() - temp);
                                break;
                            }
                    }
                } else if (!isReverse && c.getChart().hasManualLayout()) {
                    dataRect.defaultFill.setY(dataRect.defaultFill.getY() + temp);
                    bounds[0].setHeight(bounds[0].getHeight() + temp);
                } else {
                    bounds[0].setHeight(bounds[0].getHeight() - temp);
                    dataRect.defaultFill.setY(dataRect.defaultFill.getY() - temp);
                }
                // Geometry is refreshed only in the shrinking case, as in layoutChart.
                if (isReverse || !c.getChart().hasManualLayout()) {
                    BarChartLayout.layoutBarGeometry(bounds[0].copy(), flag, c);
                }
            }
        }
    }

    /**
     * First data-table pass. It measures the table, applies its size as the color scheme, stores
     * the row height, and sets the table height to measured height plus row height, for example 60
     * + 20 = 80. The rectangle then gives up that height at the bottom (or grows by it under
     * manual layout), and the table is placed under it, starting the measured width in from the
     * left.
     */
    private static void layoutDataTableRows(ChartPlotLayout c, IntRectangle[] bounds, int rotation) {
        boolean flag = ChartTypes.isChartTypeBar(c.getChart().getType());
        boolean isReverse = TypeHelper.castTo(c.getChart().getPlotArea(), ShapeAnchor2.class).isLocationAutocalculated();
        ChartSeriesContext dataRect = c.getDataTable();
        if (!ChartLayoutHelper.isEmptyArea(bounds[0].copy()) && c.getChart().hasDataTable()) {
            Size dataSize = ChartRenderer.measureChart(c).copy();
            dataRect.applyColorScheme(dataSize.copy());
            int dataTableHeight = ChartRenderer.computeHeight(bounds[0].copy(), c);
            dataRect.setRowIndex(dataTableHeight);
            int temp = dataSize.getHeight() + dataTableHeight;
            dataRect.defaultFill.setHeight(temp);
            // Positive tilt, non-bar, octants 0, 3, 4, 7, 8: the rectangle loses height plus
            // borderGap and its left edge moves right by the measured width. The table's X, Y and
            // width are set later by layoutChart from the category axis.
            if (c.getClampedRotationX() > 0 && !flag) {
                switch (rotation) {
                    case 0:
                    case 3:
                    case 4:
                    case 7:
                    case 8:
                        if (!isReverse && c.getChart().hasManualLayout()) {
                            bounds[0].setHeight(bounds[0].getHeight() + (temp + borderGap));
                            bounds[0].setX(bounds[0].getX() - dataSize.getWidth());
                            bounds[0].setWidth(bounds[0].getWidth() + dataSize.getWidth());
                            break;
                        } else {
                            bounds[0].setHeight(bounds[0].getHeight() - (temp + borderGap));
                            bounds[0].setX(bounds[0].getX() + dataSize.getWidth());
                            bounds[0].setWidth(bounds[0].getWidth() - dataSize.getWidth());
                            break;
                        }
                    case 1:
                    case 2:
                    case 5:
                    case 6:
                        // Order matters here. When shrinking, the height is cut first, so the
                        // table's Y is the new bottom. When growing, the table is placed at the
                        // old bottom before the rectangle grows over it.
                        if (!isReverse && c.getChart().hasManualLayout()) {
                            dataRect.defaultFill.setX(bounds[0].getX() + dataSize.getWidth());
                            dataRect.defaultFill.setY(bounds[0].getBottom());
                            dataRect.defaultFill.setWidth(bounds[0].getWidth() - dataSize.getWidth());
                            bounds[0].setHeight(bounds[0].getHeight() + temp);
                            break;
                        } else {
                            bounds[0].setHeight(bounds[0].getHeight() - temp);
                            dataRect.defaultFill.setX(bounds[0].getX() + dataSize.getWidth());
                            dataRect.defaultFill.setY(bounds[0].getBottom());
                            dataRect.defaultFill.setWidth(bounds[0].getWidth() - dataSize.getWidth());
                            break;
                        }
                }
            } else if (!isReverse && c.getChart().hasManualLayout()) {
                dataRect.defaultFill.setX(bounds[0].getX() + dataSize.getWidth());
                dataRect.defaultFill.setY(bounds[0].getBottom());
                dataRect.defaultFill.setWidth(bounds[0].getWidth() - dataSize.getWidth());
                bounds[0].setHeight(bounds[0].getHeight() + temp);
            } else {
                bounds[0].setHeight(bounds[0].getHeight() - temp);
                dataRect.defaultFill.setX(bounds[0].getX() + dataSize.getWidth());
                dataRect.defaultFill.setY(bounds[0].getBottom());
                dataRect.defaultFill.setWidth(bounds[0].getWidth() - dataSize.getWidth());
            }
            if (isReverse || !c.getChart().hasManualLayout()) {
                BarChartLayout.layoutBarGeometry(bounds[0].copy(), flag, c);
            }
        }
    }

    /**
     * Entry point: runs layoutChart and draws the area, then lays out the series and draws axes,
     * titles, data table and legend. drawArea runs before the empty test, so an empty chart still
     * gets its area drawn but nothing else.
     */
    static void layoutChartArea(ChartPlotLayout c) {
        layoutChart(c);
        c.drawArea();
        if (c.getAllSeries().size() == 0 || ChartPlotLayout.maxCategoryCount(c.getAllSeries()) == 0) {
            return;
        }
        boolean flag = ChartTypes.isChartTypeBar(c.getChart().getType());
        int maxCategory = ChartPlotLayout.maxCategoryCount(c.getAllSeries());
        // Value positions from the floor: sourceCategoryBaseValue from its X and width feeds the
        // Bar3DRenderer clustered path; baseValue from top minus depth and the depth feeds the
        // other base-value paths.
        float sourceCategoryBaseValue = AxisScaleCalculator.calculateValuePosition(TypeHelper.toInt(Float.valueOf(c.getWallBottom().getX()), 13), TypeHelper.toInt(Float.valueOf(c.getWallBottom().getWidth()), 13), flag, c.getPrimaryValueAxis());
        double crossValue = c.getPrimaryValueAxis().getCrossAt();
        float baseValue = AxisScaleCalculator.calculateValuePosition(TypeHelper.toInt(Float.valueOf(c.getWallBottom().getTop() - c.getWallBottom().getDepth()), 13), TypeHelper.toInt(Float.valueOf(c.getWallBottom().getDepth()), 13), flag, c.getPrimaryValueAxis());
        c.plotArea.applyColors();
        // The plot rectangle is copied after colors are applied and before polygons are built;
        // this copy is what the category-axis drawing receives.
        IntRectangle plotArea = c.plotArea.outlineColor.copy();
        BarChartLayout.buildBarPolygons(flag, c);
        ChartSeries chartSerie5 = (ChartSeries) c.getAllSeries().get_Item(0);
        // Series layout is picked by chart type code. Codes not listed lay out no series here, but
        // axes and decorations are still drawn.
        switch (c.getChart().getType()) {
            case 3:
            case 7:
            case 11:
            case 15:
                BarSeriesLayout2.layoutClusteredBars(baseValue, crossValue, maxCategory, c);
                break;
            case 4:
            case 8:
            case 12:
            case 16:
                BarSeriesLayout2.layoutStackedBars(crossValue, maxCategory, c);
                break;
            case 5:
            case 9:
            case 13:
            case 17:
                BarSeriesLayout2.layoutPercentStackedBars(crossValue, maxCategory, c);
                break;
            case 6:
            case 10:
            case 14:
            case 18:
                BarSeriesLayout2.layout3DClusteredBars(baseValue, crossValue, maxCategory, c);
                break;
            case 25:
                BarSeriesLayout2.layout3DStackedBars(baseValue, crossValue, maxCategory, c);
                break;
            // Codes 27 and 30, the same codes whose legend goes inside the plot, lay out series
            // labels instead of bars.
            case 27:
            case 30:
                DataLabelLayouter.layoutSeriesLabels(c);
                break;
            case 33:
            case 38:
            case 41:
            case 44:
                Bar3DRenderer.layoutBars(sourceCategoryBaseValue, crossValue, maxCategory, c);
                break;
            case 36:
            case 39:
            case 42:
            case 45:
                Bar3DRenderer.layoutStackedBars(crossValue, maxCategory, c);
                break;
            case 37:
            case 40:
            case 43:
            case 46:
                Bar3DRenderer.layoutPercentStackedBars(crossValue, maxCategory, c);
                break;
            case 50:
                SeriesPointLayout.layoutBarPoints(baseValue, crossValue, maxCategory, c);
                break;
            case 51:
                // The boolean is the only difference between codes 51 and 52 on the shared stacked
                // path.
                SeriesPointLayout.layoutStackedBarPoints(baseValue, crossValue, maxCategory, false, c);
                break;
            case 52:
                SeriesPointLayout.layoutStackedBarPoints(baseValue, crossValue, maxCategory, true, c);
                break;
        }
        // Bar types get label-only drawing for both axes; other types draw the full axis.
        if (c.getPrimaryValueAxis().getAxis() != null && c.getPrimaryValueAxis().getAxis().isVisible()) {
            if (flag) {
                AxisTickPainter.drawValueAxisLabels(c.getPrimaryValueAxis());
            } else {
                AxisTickPainter.drawValueAxis(c.getPrimaryValueAxis(), c);
            }
        }
        if (c.getPrimaryCategoryAxis().getAxis() != null && c.getPrimaryCategoryAxis().getAxis().isVisible()) {
            if (flag) {
                AxisTickPainter.drawCategoryAxisLabels(maxCategory, plotArea.copy(), c.getPrimaryCategoryAxis(), c);
            } else {
                AxisTickPainter.drawCategoryAxis(maxCategory, plotArea.copy(), flag, c.getPrimaryCategoryAxis(), c);
            }
        }
        // The depth axis is drawn through drawRadialAxis whenever it exists and is visible.
        if (c.getDepthAxis().getAxis() != null && c.getDepthAxis().getAxis().isVisible()) {
            AxisTickPainter.drawRadialAxis(c.getDepthAxis(), c);
        }
        // Axis titles render from the positions set during layoutChart.
        if (c.getPrimaryValueAxis().getAxis() != null && c.getPrimaryValueAxis().getAxis().hasTitle() && c.getPrimaryValueAxis().getAxis().isVisible()) {
            layoutTitle(c, c.getPrimaryValueAxis());
        }
        if (c.getPrimaryCategoryAxis().getAxis() != null && c.getPrimaryCategoryAxis().getAxis().hasTitle() && c.getPrimaryCategoryAxis().getAxis().isVisible()) {
            layoutTitle(c, c.getPrimaryCategoryAxis());
        }
        if (c.getDepthAxis().getAxis() != null && c.getDepthAxis().getAxis().hasTitle() && c.getDepthAxis().getAxis().isVisible()) {
            layoutTitle(c, c.getDepthAxis());
        }
        if (c.getChart().hasTitle()) {
            c.getTitle().renderTitle(c);
        }
        // The data table is drawn at the X, Y and width stored in defaultFill by the two
        // data-table passes and, in some octants, by the category-axis alignment.
        if (c.getChart().hasDataTable()) {
            ChartSeriesContext dataRect = c.getDataTable();
            ChartRenderer.drawSeries(dataRect.defaultFill.getX(), dataRect.defaultFill.getY(), dataRect.defaultFill.getWidth(), flag, c);
        }
        // Same legend split as in layoutChart: codes 30 and 27 or an overlay legend use row
        // layout, and other charts use the category-axis style layout.
        if (c.getChart().hasLegend()) {
            if (c.getChart().getType() == 30 || c.getChart().getType() == 27 || c.getLegend().isOverlay()) {
                ChartAxisLabelLayout.layoutLabelRows(chartSerie5, c, (ShapeFormat2) c.getChart().getLegend(), (ChartSeries) c.getAllSeries().get_Item(0));
            } else {
                ChartAxisLabelLayout.layoutCategoryAxis(flag, chartSerie5, c, (ShapeFormat2) c.getChart().getLegend());
            }
        }
    }

    // Corners of the rotated plot floor, ordered along the category axis.
    static PointF[] computeCategoryAxisPoints(ChartPlotLayout c) {
        // The floor's getLeft and getTop serve as its center, and the quadrilateral is built
        // symmetric about that point.
        PointF center = new PointF(c.getWallBottom().getLeft(), c.getWallBottom().getTop());
        // Y rotation folded into 0–45 degrees within each quarter turn. For example, 60 gives 60 %
        // 90 = 60, folded to 90 - 60 = 30; 100 gives 10.
        int angle = c.getClampedRotationY() % 90;
        if (angle >= 45) {
            angle = 90 - angle;
        }
        // In octants 0, 3, 4, 7 and 8, the floor's width is the front edge and its length the
        // receding depth; the other octants swap them.
        int quadrant = c.getClampedRotationY() / 45;
        float width;
        float depth;
        switch (quadrant) {
            case 0:
            case 3:
            case 4:
            case 7:
            case 8:
                width = c.getWallBottom().getWidth();
                depth = c.getWallBottom().getLength();
                break;
            default:
                width = c.getWallBottom().getLength();
                depth = c.getWallBottom().getWidth();
                break;
        }
        // dx is the sideways skew of the receding edge and dy its vertical rise. For example,
        // depth 100 at a Y angle of 20 and X tilt of 30 gives dx ≈ 34.2 and dy = 50.
        float dx = depth * (float) MathUtils.sin(angle * 3.141592653589793 / 180.0);
        float dy = depth * (float) MathUtils.sin(c.getClampedRotationX() * 3.141592653589793 / 180.0);
        PointF[] corners = (PointF[]) SystemArray.toArray(SystemArray.createInstance(TypeHelper.typeOf(PointF.class), 4));
        PointF[] points = (PointF[]) SystemArray.toArray(SystemArray.createInstance(TypeHelper.typeOf(PointF.class), 4));
        // Worked case, octant 0 with center (300,200), width 200, dx 34.2 and dy 50: corner0
        // (182.9,225), corner1 (382.9,225), corner2 (417.1,175), corner3 (217.1,175). Points then
        // hold the front edge corner0 to corner1, followed by the back edge corner3 to corner2.
        // Each octant mirrors or reorders these so points[0] and points[1] always form the
        // category-axis edge.
        switch (quadrant) {
            case 0:
            case 8:
                corners[0].setX(center.getX() - (width + dx) / 2.0F);
                corners[1].setX(corners[0].getX() + width);
                corners[2].setX(corners[1].getX() + dx);
                corners[3].setX(corners[0].getX() + dx);
                corners[0].setY(center.getY() + dy / 2.0F);
                corners[1].setY(corners[0].getY());
                corners[2].setY(corners[1].getY() - dy);
                corners[3].setY(corners[2].getY());
                corners[0].copyTo(points[0]);
                corners[1].copyTo(points[1]);
                corners[3].copyTo(points[2]);
                corners[2].copyTo(points[3]);
                break;
            case 1:
                corners[0].setX(center.getX() - (width + dx) / 2.0F);
                corners[1].setX(corners[0].getX() + dx);
                corners[2].setX(corners[1].getX() + width);
                corners[3].setX(corners[0].getX() + width);
                corners[0].setY(center.getY() - dy / 2.0F);
                corners[1].setY(corners[0].getY() + dy);
                corners[2].setY(corners[1].getY());
                corners[3].setY(corners[0].getY());
                corners[0].copyTo(points[0]);
                corners[1].copyTo(points[1]);
                corners[3].copyTo(points[2]);
                corners[2].copyTo(points[3]);
                break;
            case 2:
                corners[1].setX(center.getX() - (width + dx) / 2.0F);
                corners[0].setX(corners[1].getX() + dx);
                corners[2].setX(corners[1].getX() + width);
                corners[3].setX(corners[0].getX() + width);
                corners[0].setY(center.getY() - dy / 2.0F);
                corners[1].setY(corners[0].getY() + dy);
                corners[2].setY(corners[1].getY());
                corners[3].setY(corners[0].getY());
                corners[3].copyTo(points[0]);
                corners[2].copyTo(points[1]);
                corners[0].copyTo(points[2]);
                corners[1].copyTo(points[3]);
                break;
            case 3:
                corners[1].setX(center.getX() - (width + dx) / 2.0F);
                corners[0].setX(corners[1].getX() + width);
                corners[2].setX(corners[1].getX() + dx);
                corners[3].setX(corners[2].getX() + width);
                corners[0].setY(center.getY() - dy / 2.0F);
                corners[1].setY(corners[0].getY());
                corners[2].setY(corners[1].getY() + dy);
                corners[3].setY(corners[2].getY());
                corners[3].copyTo(points[0]);
                corners[2].copyTo(points[1]);
                corners[0].copyTo(points[2]);
                corners[1].copyTo(points[3]);
                break;
            case 4:
                corners[0].setX(center.getX() + (width + dx) / 2.0F);
                corners[1].setX(corners[0].getX() - width);
                corners[2].setX(corners[1].getX() - dx);
                corners[3].setX(corners[2].getX() + width);
                corners[0].setY(center.getY() - dy / 2.0F);
                corners[1].setY(corners[0].getY());
                corners[2].setY(corners[1].getY() + dy);
                corners[3].setY(corners[2].getY());
                corners[3].copyTo(points[0]);
                corners[2].copyTo(points[1]);
                corners[0].copyTo(points[2]);
                corners[1].copyTo(points[3]);
                break;
            case 5:
                corners[0].setX(center.getX() + (width + dx) / 2.0F);
                corners[1].setX(corners[0].getX() - dx);
                corners[2].setX(corners[1].getX() - width);
                corners[3].setX(corners[0].getX() - width);
                corners[0].setY(center.getY() + dy / 2.0F);
                corners[1].setY(corners[0].getY() - dy);
                corners[2].setY(corners[1].getY());
                corners[3].setY(corners[0].getY());
                corners[3].copyTo(points[0]);
                corners[2].copyTo(points[1]);
                corners[0].copyTo(points[2]);
                corners[1].copyTo(points[3]);
                break;
            case 6:
                corners[1].setX(center.getX() + (width + dx) / 2.0F);
                corners[0].setX(corners[1].getX() - dx);
                corners[2].setX(corners[1].getX() - width);
                corners[3].setX(corners[0].getX() - width);
                corners[0].setY(center.getY() + dy / 2.0F);
                corners[1].setY(corners[0].getY() - dy);
                corners[2].setY(corners[1].getY());
                corners[3].setY(corners[0].getY());
                corners[0].copyTo(points[0]);
                corners[1].copyTo(points[1]);
                corners[3].copyTo(points[2]);
                corners[2].copyTo(points[3]);
                break;
            case 7:
                corners[1].setX(center.getX() + (width + dx) / 2.0F);
                corners[0].setX(corners[1].getX() - width);
                corners[2].setX(corners[1].getX() - dx);
                corners[3].setX(corners[2].getX() - width);
                corners[0].setY(center.getY() + dy / 2.0F);
                corners[1].setY(corners[0].getY());
                corners[2].setY(corners[1].getY() - dy);
                corners[3].setY(corners[2].getY());
                corners[0].copyTo(points[0]);
                corners[1].copyTo(points[1]);
                corners[3].copyTo(points[2]);
                corners[2].copyTo(points[3]);
                break;
            // An octant outside 0–8 matches no case, and the points are returned unset.
            default:
                break;
        }
        return points;
    }

    // End points of the depth axis on the rotated plot floor.
    static PointF[] computeDepthAxisPoints(ChartPlotLayout c) {
        PointF center = new PointF(c.getWallBottom().getLeft(), c.getWallBottom().getTop());
        // Same angle fold and width/depth swap as in computeCategoryAxisPoints.
        int angle = c.getClampedRotationY() % 90;
        if (angle >= 45) {
            angle = 90 - angle;
        }
        int quadrant = c.getClampedRotationY() / 45;
        float width;
        float depth;
        switch (quadrant) {
            case 0:
            case 3:
            case 4:
            case 7:
            case 8:
                width = c.getWallBottom().getWidth();
                depth = c.getWallBottom().getLength();
                break;
            default:
                width = c.getWallBottom().getLength();
                depth = c.getWallBottom().getWidth();
                break;
        }
        float dx = depth * (float) MathUtils.sin(angle * 3.141592653589793 / 180.0);
        float dy = depth * (float) MathUtils.sin(c.getClampedRotationX() * 3.141592653589793 / 180.0);
        PointF[] corners = (PointF[]) SystemArray.toArray(SystemArray.createInstance(TypeHelper.typeOf(PointF.class), 4));
        PointF[] points = (PointF[]) SystemArray.toArray(SystemArray.createInstance(TypeHelper.typeOf(PointF.class), 2));
        // Same floor corners as computeCategoryAxisPoints, but only two points are kept. Octants
        // 0–3 and 8 use corner1 to corner2; octants 4–7 use corner0 to corner3. In the octant-0
        // example that is (382.9,225) to (417.1,175).
        switch (quadrant) {
            case 0:
            case 8:
                corners[0].setX(center.getX() - (width + dx) / 2.0F);
                corners[1].setX(corners[0].getX() + width);
                corners[2].setX(corners[1].getX() + dx);
                corners[3].setX(corners[0].getX() + dx);
                corners[0].setY(center.getY() + dy / 2.0F);
                corners[1].setY(corners[0].getY());
                corners[2].setY(corners[1].getY() - dy);
                corners[3].setY(corners[2].getY());
                corners[1].copyTo(points[0]);
                corners[2].copyTo(points[1]);
                break;
            case 1:
                corners[0].setX(center.getX() - (width + dx) / 2.0F);
                corners[1].setX(corners[0].getX() + dx);
                corners[2].setX(corners[1].getX() + width);
                corners[3].setX(corners[0].getX() + width);
                corners[0].setY(center.getY() - dy / 2.0F);
                corners[1].setY(corners[0].getY() + dy);
                corners[2].setY(corners[1].getY());
                corners[3].setY(corners[0].getY());
                corners[1].copyTo(points[0]);
                corners[2].copyTo(points[1]);
                break;
            case 2:
                corners[1].setX(center.getX() - (width + dx) / 2.0F);
                corners[0].setX(corners[1].getX() + dx);
                corners[2].setX(corners[1].getX() + width);
                corners[3].setX(corners[0].getX() + width);
                corners[0].setY(center.getY() - dy / 2.0F);
                corners[1].setY(corners[0].getY() + dy);
                corners[2].setY(corners[1].getY());
                corners[3].setY(corners[0].getY());
                corners[1].copyTo(points[0]);
                corners[2].copyTo(points[1]);
                break;
            case 3:
                corners[1].setX(center.getX() - (width + dx) / 2.0F);
                corners[0].setX(corners[1].getX() + width);
                corners[2].setX(corners[1].getX() + dx);
                corners[3].setX(corners[2].getX() + width);
                corners[0].setY(center.getY() - dy / 2.0F);
                corners[1].setY(corners[0].getY());
                corners[2].setY(corners[1].getY() + dy);
                corners[3].setY(corners[2].getY());
                corners[1].copyTo(points[0]);
                corners[2].copyTo(points[1]);
                break;
            case 4:
                corners[0].setX(center.getX() + (width + dx) / 2.0F);
                corners[1].setX(corners[0].getX() - width);
                corners[2].setX(corners[1].getX() - dx);
                corners[3].setX(corners[2].getX() + width);
                corners[0].setY(center.getY() - dy / 2.0F);
                corners[1].setY(corners[0].getY());
                corners[2].setY(corners[1].getY() + dy);
                corners[3].setY(corners[2].getY());
                corners[0].copyTo(points[0]);
                corners[3].copyTo(points[1]);
                break;
            case 5:
                corners[0].setX(center.getX() + (width + dx) / 2.0F);
                corners[1].setX(corners[0].getX() - dx);
                corners[2].setX(corners[1].getX() - width);
                corners[3].setX(corners[0].getX() - width);
                corners[0].setY(center.getY() + dy / 2.0F);
                corners[1].setY(corners[0].getY() - dy);
                corners[2].setY(corners[1].getY());
                corners[3].setY(corners[0].getY());
                corners[0].copyTo(points[0]);
                corners[3].copyTo(points[1]);
                break;
            case 6:
                corners[1].setX(center.getX() + (width + dx) / 2.0F);
                corners[0].setX(corners[1].getX() - dx);
                corners[2].setX(corners[1].getX() - width);
                corners[3].setX(corners[0].getX() - width);
                corners[0].setY(center.getY() + dy / 2.0F);
                corners[1].setY(corners[0].getY() - dy);
                corners[2].setY(corners[1].getY());
                corners[3].setY(corners[0].getY());
                corners[0].copyTo(points[0]);
                corners[3].copyTo(points[1]);
                break;
            case 7:
                corners[1].setX(center.getX() + (width + dx) / 2.0F);
                corners[0].setX(corners[1].getX() - width);
                corners[2].setX(corners[1].getX() - dx);
                corners[3].setX(corners[2].getX() - width);
                corners[0].setY(center.getY() + dy / 2.0F);
                corners[1].setY(corners[0].getY());
                corners[2].setY(corners[1].getY() - dy);
                corners[3].setY(corners[2].getY());
                corners[0].copyTo(points[0]);
                corners[3].copyTo(points[1]);
                break;
            default:
                break;
        }
        return points;
    }

    // Floor corner at which the vertical axis stands for the current rotation.
    static PointF computeAxisOrigin(ChartPlotLayout c) {
        PointF center = new PointF(c.getWallBottom().getLeft(), c.getWallBottom().getTop());
        int angle = c.getClampedRotationY() % 90;
        if (angle >= 45) {
            angle = 90 - angle;
        }
        // Same angle fold and width/depth swap as in computeCategoryAxisPoints.
        int quadrant = c.getClampedRotationY() / 45;
        float width;
        float depth;
        switch (quadrant) {
            case 0:
            case 3:
            case 4:
            case 7:
            case 8:
                width = c.getWallBottom().getWidth();
                depth = c.getWallBottom().getLength();
                break;
            default:
                width = c.getWallBottom().getLength();
                depth = c.getWallBottom().getWidth();
                break;
        }
        float dx = depth * (float) MathUtils.sin(angle * 3.141592653589793 / 180.0);
        float dy = depth * (float) MathUtils.sin(c.getClampedRotationX() * 3.141592653589793 / 180.0);
        PointF[] corners = (PointF[]) SystemArray.toArray(SystemArray.createInstance(TypeHelper.typeOf(PointF.class), 4));
        // Starts from PointF.EMPTY, so an octant outside 0–8 returns that value.
        PointF origin = PointF.EMPTY.copy();
        // Corner chosen per octant: 0, 5 and 8 take corner0; 1 and 4 take corner2; 2 and 7 take
        // corner1; 3 and 6 take corner3. In the octant-0 example this is (182.9,225).
        switch (quadrant) {
            case 0:
            case 8:
                corners[0].setX(center.getX() - (width + dx) / 2.0F);
                corners[1].setX(corners[0].getX() + width);
                corners[2].setX(corners[1].getX() + dx);
                corners[3].setX(corners[0].getX() + dx);
                corners[0].setY(center.getY() + dy / 2.0F);
                corners[1].setY(corners[0].getY());
                corners[2].setY(corners[1].getY() - dy);
                corners[3].setY(corners[2].getY());
                corners[0].copyTo(origin);
                break;
            case 1:
                corners[0].setX(center.getX() - (width + dx) / 2.0F);
                corners[1].setX(corners[0].getX() + dx);
                corners[2].setX(corners[1].getX() + width);
                corners[3].setX(corners[0].getX() + width);
                corners[0].setY(center.getY() - dy / 2.0F);
                corners[1].setY(corners[0].getY() + dy);
                corners[2].setY(corners[1].getY());
                corners[3].setY(corners[0].getY());
                corners[2].copyTo(origin);
                break;
            case 2:
                corners[1].setX(center.getX() - (width + dx) / 2.0F);
                corners[0].setX(corners[1].getX() + dx);
                corners[2].setX(corners[1].getX() + width);
                corners[3].setX(corners[0].getX() + width);
                corners[0].setY(center.getY() - dy / 2.0F);
                corners[1].setY(corners[0].getY() + dy);
                corners[2].setY(corners[1].getY());
                corners[3].setY(corners[0].getY());
                corners[1].copyTo(origin);
                break;
            case 3:
                corners[1].setX(center.getX() - (width + dx) / 2.0F);
                corners[0].setX(corners[1].getX() + width);
                corners[2].setX(corners[1].getX() + dx);
                corners[3].setX(corners[2].getX() + width);
                corners[0].setY(center.getY() - dy / 2.0F);
                corners[1].setY(corners[0].getY());
                corners[2].setY(corners[1].getY() + dy);
                corners[3].setY(corners[2].getY());
                corners[3].copyTo(origin);
                break;
            case 4:
                corners[0].setX(center.getX() + (width + dx) / 2.0F);
                corners[1].setX(corners[0].getX() - width);
                corners[2].setX(corners[1].getX() - dx);
                corners[3].setX(corners[2].getX() + width);
                corners[0].setY(center.getY() - dy / 2.0F);
                corners[1].setY(corners[0].getY());
                corners[2].setY(corners[1].getY() + dy);
                corners[3].setY(corners[2].getY());
                corners[2].copyTo(origin);
                break;
            case 5:
                corners[0].setX(center.getX() + (width + dx) / 2.0F);
                corners[1].setX(corners[0].getX() - dx);
                corners[2].setX(corners[1].getX() - width);
                corners[3].setX(corners[0].getX() - width);
                corners[0].setY(center.getY() + dy / 2.0F);
                corners[1].setY(corners[0].getY() - dy);
                corners[2].setY(corners[1].getY());
                corners[3].setY(corners[0].getY());
                corners[0].copyTo(origin);
                break;
            case 6:
                corners[1].setX(center.getX() + (width + dx) / 2.0F);
                corners[0].setX(corners[1].getX() - dx);
                corners[2].setX(corners[1].getX() - width);
                corners[3].setX(corners[0].getX() - width);
                corners[0].setY(center.getY() + dy / 2.0F);
                corners[1].setY(corners[0].getY() - dy);
                corners[2].setY(corners[1].getY());
                corners[3].setY(corners[0].getY());
                corners[3].copyTo(origin);
                break;
            case 7:
                corners[1].setX(center.getX() + (width + dx) / 2.0F);
                corners[0].setX(corners[1].getX() - width);
                corners[2].setX(corners[1].getX() - dx);
                corners[3].setX(corners[2].getX() - width);
                corners[0].setY(center.getY() + dy / 2.0F);
                corners[1].setY(corners[0].getY());
                corners[2].setY(corners[1].getY() - dy);
                corners[3].setY(corners[2].getY());
                corners[1].copyTo(origin);
                break;
            default:
                break;
        }
        return origin;
    }

    private static void layoutTitle(ChartPlotLayout c, AxisLayout axis) {
        // The axis must have a title layout, since it is dereferenced directly.
        axis.getTitleLayout().renderTitle(c);
    }

    // Horizontal room a label box needs once rotated with the plot.
    private static int computeLabelOffset(ChartPlotLayout c, Size size) {
        int angle = c.getClampedRotationY() % 90;
        if (angle >= 45) {
            // Y rotation folded as in the floor helpers, so the angle stays within 0–45 degrees.
            angle = 90 - angle;
        }
        int width;
        int height;
        // Worked case: a 40 x 12 box at Y rotation 30 (octant 0) gives 40 + 12 * sin 30 = 46. In
        // octants 1, 2, 5 and 6 width and height swap first, giving 12 + 40 * 0.5 = 32.
        switch (c.getClampedRotationY() / 45) {
            case 0:
            case 3:
            case 4:
            case 7:
            case 8:
                width = size.getWidth();
                height = size.getHeight();
                break;
            default:
                width = size.getHeight();
                height = size.getWidth();
                break;
        }
        return width + TypeHelper.toInt(height * MathUtils.sin(angle * 3.141592653589793 / 180.0), 14);
    }

    /**
     * First pass for an axis title: sizes the title text and cuts bounds[0] so the title fits
     * before the axis labels are measured. temp is the rectangle before any axis title was placed;
     * flag2 keeps the caller's bar flag for the test inside the floor branch.
     */
    private static void layoutAxisTitleAt(AxisLayout axis, IntRectangle temp, IntRectangle[] bounds, boolean flag, ChartPlotLayout c) {
        boolean flag2 = flag;
        Size strSize = Size.EMPTY.copy();
        // An axis at position 2 flips flag, so it takes the opposite branch from other axes of the
        // same chart.
        if (axis.getAxisPosition() == 2) {
            flag = !flag;
        }
        ChartTitle title = axis.getTitleLayout();
        if (flag) {
            // Title text is limited to 80% of the rectangle in each direction.
            SizeF point = new SizeF(bounds[0].getWidth() * 0.8F, bounds[0].getHeight() * 0.8F);
            title.createTextBlock(point.copy()).copyTo(strSize);
            title.drawer.outlineColor.setSize(strSize.copy());
            PointF currentAxis = computeAxisOrigin(c).copy();
            // Left of center: if the title doesn't fit between temp's left edge and the origin,
            // the left edge moves right by the title width. On the right side, the title goes
            // against the right edge, centred vertically: for example, Y 50 and height 300 with a
            // title 20 high give 50 + 140 = 190.
            if (currentAxis.getX() < c.getWallBottom().getLeft()) {
                if (TypeHelper.toInt(currentAxis.getX() - temp.getX(), 13) < strSize.getWidth()) {
                    bounds[0].setX(bounds[0].getX() + strSize.getWidth());
                    bounds[0].setWidth(bounds[0].getWidth() - strSize.getWidth());
                }
            } else if (TypeHelper.toInt(bounds[0].getRight() - currentAxis.getX(), 13) < strSize.getWidth()) {
                title.drawer.outlineColor.setX(bounds[0].getRight() - strSize.getWidth());
                title.drawer.outlineColor.setY(bounds[0].getY() + (bounds[0].getHeight() - strSize.getHeight()) / 2);
                bounds[0].setWidth(bounds[0].getWidth() - strSize.getWidth());
            }
            BarChartLayout.layoutBarGeometry(bounds[0].copy(), flag, c);
        } else {
            PointF[] axisPoints = computeCategoryAxisPoints(c);
            // No X tilt: the title sits borderGap above the bottom. When the plot area has a
            // numeric height or width, that bottom comes from the rectangle extended by the title
            // height less borderGap.
            if (c.getClampedRotationX() == 0) {
                SizeF size2 = new SizeF(bounds[0].getWidth() * 0.8F, bounds[0].getHeight() * 0.7F);
                axis.getTitleLayout().createTextBlock(size2.copy()).copyTo(strSize);
                IntRectangle copy = bounds[0];
                if (!DoubleUtil.isNaN(c.getChart().getPlotArea().getHeight()) || !DoubleUtil.isNaN(c.getChart().getPlotArea().getWidth())) {
                    copy = new IntRectangle(bounds[0].getX(), bounds[0].getY(), bounds[0].getWidth(), bounds[0].getHeight() + strSize.getHeight() - borderGap);
                }
                IntRectangle copy2 = copy.copy();
                title.drawer.outlineColor.setSize(strSize.copy());
                title.drawer.outlineColor.setY(copy2.getBottom() - strSize.getHeight() - borderGap);
                // Only the shortfall is removed. For example, bottom 400 and axis Y 390 leave 10;
                // a title of 20 needs 22, so 12 is cut.
                int gap = bounds[0].getBottom() - TypeHelper.toInt(axisPoints[0].getY(), 13);
                if (gap < strSize.getHeight() + borderGap) {
                    bounds[0].setHeight(bounds[0].getHeight() - (strSize.getHeight() + borderGap - gap));
                }
            } else if (c.getClampedRotationX() > 0) {
                // Positive tilt with a horizontal axis. For bar types with this axis at position
                // 2, a 3-D bar type and secondary major lines of cross type 1, the title goes to
                // the top and the rectangle starts 22 lower for a 20-high title; flag3 then skips
                // the bottom check.
                if (axisPoints[0].getY() == axisPoints[1].getY()) {
                    SizeF size3 = new SizeF(bounds[0].getWidth() * 0.8F, bounds[0].getHeight() * 0.7F);
                    axis.getTitleLayout().createTextBlock(size3.copy()).copyTo(strSize);
                    title.drawer.outlineColor.setSize(strSize.copy());
                    int gap2 = 0;
                    boolean flag3 = false;
                    if (flag2) {
                        if (axis.getAxisPosition() == 2 && ChartTypes.isBar3DChart(c.getChart().getType()) && c.getChart().getAxes().getSecondaryMajorLines().getCrossType() == 1) {
                            title.drawer.outlineColor.setY(bounds[0].getY());
                            bounds[0].setY(bounds[0].getY() + (strSize.getHeight() + borderGap));
                            bounds[0].setHeight(bounds[0].getHeight() - (strSize.getHeight() + borderGap - gap2));
                            flag3 = true;
                        } else {
                            title.drawer.outlineColor.setY(bounds[0].getBottom() - strSize.getHeight() - borderGap);
                        }
                    } else {
                        // For non-bar types the title sits 4 * borderGap = 8 above temp's bottom,
                        // not above the current rectangle.
                        title.drawer.outlineColor.setY(temp.getBottom() - strSize.getHeight() - borderGap * 4);
                    }
                    int gap3 = bounds[0].getBottom() - TypeHelper.toInt(axisPoints[0].getY(), 13);
                    if (gap3 < strSize.getHeight() + borderGap && !flag3) {
                        bounds[0].setHeight(bounds[0].getHeight() - (strSize.getHeight() + borderGap - gap3));
                    }
                } else {
                    // Slanted axis: the title is limited to 30% of the rectangle. Room is reserved
                    // beside the axis midpoint, left in octants 1 and 5 and right in 2 and 6, then
                    // below the midpoint's Y.
                    SizeF size4 = new SizeF(bounds[0].getWidth() * 0.3F, bounds[0].getHeight() * 0.3F);
                    axis.getTitleLayout().createTextBlock(size4.copy()).copyTo(strSize);
                    title.drawer.outlineColor.setSize(strSize.copy());
                    switch (c.getClampedRotationY() / 45) {
                        case 1:
                        case 5:
                            if (TypeHelper.toInt(MathUtils.abs(axisPoints[0].getX() + axisPoints[1].getX()), 13) / 2 - bounds[0].getX() < strSize.getWidth()) {
                                int gap4 = strSize.getWidth() - (TypeHelper.toInt(MathUtils.abs(axisPoints[0].getX() + axisPoints[1].getX()), 13) / 2 - bounds[0].getX());
                                bounds[0].setX(bounds[0].getX() + gap4);
                                bounds[0].setWidth(bounds[0].getWidth() - gap4);
                                break;
                            }
                            break;
                        case 2:
                        case 6:
                            if (bounds[0].getRight() - TypeHelper.toInt(MathUtils.abs(axisPoints[0].getX() + axisPoints[1].getX()), 13) / 2 < strSize.getWidth()) {
                                int gap5 = strSize.getWidth() - (bounds[0].getRight() - TypeHelper.toInt(MathUtils.abs(axisPoints[0].getX() + axisPoints[1].getX()), 13) / 2);
                                bounds[0].setWidth(bounds[0].getWidth() - gap5);
                                break;
                            }
                            break;
                    }
                    if (bounds[0].getBottom() - TypeHelper.toInt(MathUtils.abs(axisPoints[0].getY() + axisPoints[1].getY()), 13) / 2 < strSize.getHeight()) {
                        int gap6 = (bounds[0].getBottom() - TypeHelper.toInt(MathUtils.abs(axisPoints[0].getY() + axisPoints[1].getY()), 13) / 2);
                        bounds[0].setHeight(bounds[0].getHeight() - (strSize.getHeight() + borderGap - gap6));
                    }
                }
            }
            // Runs for every floor-branch case. With a negative X tilt no branch above ran, so the
            // title keeps an empty size.
            BarChartLayout.layoutBarGeometry(bounds[0].copy(), flag, c);
        }
    }

    /**
     * Reserves room for the depth-axis title with the same sizing as layoutAxisTitleAt's floor
     * branch, except that every cut becomes growth under manual layout with a fixed location. The
     * slanted case checks right of the midpoint in octants 0, 4 and 8 and left in 3 and 7. The
     * method returns at once for an empty rectangle, and a negative tilt changes nothing.
     */
    private static void layoutAxisTitleBounds(AxisLayout axis, IntRectangle[] bounds, ChartPlotLayout c) {
        Size strSize;
        if (ChartLayoutHelper.isEmptyArea(bounds[0].copy())) {
            return;
        }
        strSize = Size.EMPTY.copy();
        PointF[] axisPoints = computeDepthAxisPoints(c);
        ChartTitle title = axis.getTitleLayout();
        boolean isReverse = TypeHelper.castTo(c.getChart().getPlotArea(), ShapeAnchor2.class).isLocationAutocalculated();
        // With zero tilt the title is placed and the rectangle adjusted, but no geometry refresh
        // follows; only the positive-tilt path refreshes it.
        if (c.getClampedRotationX() == 0) {
            SizeF size = new SizeF(bounds[0].getWidth() * 0.8F, bounds[0].getHeight() * 0.7F);
            axis.getTitleLayout().createTextBlock(size.copy()).copyTo(strSize);
            title.drawer.outlineColor.setSize(strSize.copy());
            title.drawer.outlineColor.setY(bounds[0].getBottom() - strSize.getHeight() - borderGap);
            if (!isReverse && c.getChart().hasManualLayout()) {
                int gap = bounds[0].getBottom() - TypeHelper.toInt(axisPoints[0].getY(), 13);
                if (gap < strSize.getHeight() + borderGap) {
                    bounds[0].setHeight(bounds[0].getHeight() + (strSize.getHeight() + borderGap - gap));
                }
            } else {
                int gap2 = bounds[0].getBottom() - TypeHelper.toInt(axisPoints[0].getY(), 13);
                if (gap2 < strSize.getHeight() + borderGap) {
                    bounds[0].setHeight(bounds[0].getHeight() - (strSize.getHeight() + borderGap - gap2));
                }
            }
        }
        if (c.getClampedRotationX() > 0) {
            if (axisPoints[0].getY() == axisPoints[1].getY()) {
                SizeF size2 = new SizeF(bounds[0].getWidth() * 0.8F, bounds[0].getHeight() * 0.7F);
                axis.getTitleLayout().createTextBlock(size2.copy()).copyTo(strSize);
                title.drawer.outlineColor.setSize(strSize.copy());
                title.drawer.outlineColor.setY(bounds[0].getBottom() - strSize.getHeight() - borderGap);
                int gap3 = 0;
                if (!isReverse && c.getChart().hasManualLayout()) {
                    gap3 = bounds[0].getBottom() - TypeHelper.toInt(axisPoints[0].getY(), 13);
                    if (gap3 < strSize.getHeight() + borderGap) {
                        bounds[0].setHeight(bounds[0].getHeight() + (strSize.getHeight() + borderGap - gap3));
                    }
                } else {
                    gap3 = bounds[0].getBottom() - TypeHelper.toInt(axisPoints[0].getY(), 13);
                    if (gap3 < strSize.getHeight() + borderGap) {
                        bounds[0].setHeight(bounds[0].getHeight() - (strSize.getHeight() + borderGap - gap3));
                    }
                }
            } else {
                SizeF size3 = new SizeF(bounds[0].getWidth() * 0.3F, bounds[0].getHeight() * 0.3F);
                axis.getTitleLayout().createTextBlock(size3.copy()).copyTo(strSize);
                title.drawer.outlineColor.setSize(strSize.copy());
                switch (c.getClampedRotationY() / 45) {
                    case 0:
                    case 4:
                    case 8:
                        if (bounds[0].getRight() - TypeHelper.toInt(MathUtils.abs(axisPoints[0].getX() + axisPoints[1].getX()), 13) / 2 < strSize.getWidth()) {
                            int width = strSize.getWidth() - (bounds[0].getRight() - TypeHelper.toInt(MathUtils.abs(axisPoints[0].getX() + axisPoints[1].getX()), 13) / 2);
                            if (!isReverse && c.getChart().hasManualLayout()) {
                                bounds[0].setWidth(bounds[0].getWidth() + width);
                            } else {
                                bounds[0].setWidth(bounds[0].getWidth() - width);
                            }
                        }
                        break;
                    case 3:
                    case 7:
                        if (TypeHelper.toInt(MathUtils.abs(axisPoints[0].getX() + axisPoints[1].getX()), 13) / 2 - bounds[0].getX() < strSize.getWidth()) {
                            int width2 = strSize.getWidth() - (TypeHelper.toInt(MathUtils.abs(axisPoints[0].getX() + axisPoints[1].getX()), 13) / 2 - bounds[0].getX());
                            if (!isReverse && c.getChart().hasManualLayout()) {
                                bounds[0].setX(bounds[0].getX() - width2);
                                bounds[0].setWidth(bounds[0].getWidth() + width2);
                            } else {
                                bounds[0].setX(bounds[0].getX() + width2);
                                bounds[0].setWidth(bounds[0].getWidth() - width2);
                            }
                        }
                        break;
                }
                if (bounds[0].getBottom() - TypeHelper.toInt(MathUtils.abs(axisPoints[0].getY() + axisPoints[1].getY()), 13) / 2 < strSize.getHeight()) {
                    if (!isReverse && c.getChart().hasManualLayout()) {
                        int gap4 = (bounds[0].getBottom() - TypeHelper.toInt(MathUtils.abs(axisPoints[0].getY() + axisPoints[1].getY()), 13) / 2);
                        bounds[0].setHeight(bounds[0].getHeight() + (strSize.getHeight() + borderGap - gap4));
                    } else {
                        int gap5 = (bounds[0].getBottom() - TypeHelper.toInt(MathUtils.abs(axisPoints[0].getY() + axisPoints[1].getY()), 13) / 2);
                        bounds[0].setHeight(bounds[0].getHeight() - (strSize.getHeight() + borderGap - gap5));
                    }
                }
            }
            // Refresh only in the shrinking case, using false for the bar flag.
            if (isReverse || !c.getChart().hasManualLayout()) {
                BarChartLayout.layoutBarGeometry(bounds[0].copy(), false, c);
            }
        }
    }

    /**
     * Final placement of an already sized axis title, once label sizes are known. Axis position 2
     * uses the value-label size and flips the branch. Other positions use the category-label size,
     * widened by gap unless the tick label position is 3. The chart context comes from the axis
     * itself.
     */
    private static void layoutAxisTitleAligned(AxisLayout axis, IntRectangle temp, boolean flag, Size vsSize, Size csSize, int gap) {
        boolean flag2 = flag;
        Size strSize = Size.EMPTY.copy();
        ChartPlotLayout c = axis.getChartContext();
        if (axis.getAxisPosition() == 2) {
            vsSize.copyTo(strSize);
            flag2 = !flag;
        } else {
            csSize.copyTo(strSize);
            if (axis.getAxis().getTickLabelPosition() != 3) {
                strSize.setWidth(strSize.getWidth() + gap);
            }
        }
        ChartColorizer drawer = axis.getTitleLayout().drawer;
        if (flag2) {
            Size box = drawer.outlineColor.getSize().copy();
            PointF currentAxis = computeAxisOrigin(c).copy();
            // Left of the floor center: the title goes left of the origin, beyond the labels
            // unless the tick position is 3, and is centred on half the floor depth above the
            // origin. For example, origin (60,300), depth 200, a 20 x 40 box and labels 30 wide
            // give X 10 and Y 180.
            if (currentAxis.getX() < c.getWallBottom().getLeft()) {
                drawer.outlineColor.setX(axis.getAxis().getTickLabelPosition() == 3 ? TypeHelper.toInt(Float.valueOf(currentAxis.getX() - box.getWidth()), 13) : TypeHelper.toInt(Float.valueOf(currentAxis.getX() - strSize.getWidth() - box.getWidth()), 13));
                drawer.outlineColor.setY(TypeHelper.toInt(currentAxis.getY() - c.getWallBottom().getDepth() / 2.0F - box.getHeight() / 2, 13));
            } else {
                // Right side: if the box doesn't fit between the origin and temp's right edge, the
                // title keeps its previous position.
                if (TypeHelper.toInt(temp.getRight() - currentAxis.getX(), 13) < box.getWidth()) {
                    return;
                }
                drawer.outlineColor.setX(axis.getAxis().getTickLabelPosition() == 3 ? TypeHelper.toInt(Float.valueOf(currentAxis.getX()), 13) : TypeHelper.toInt(Float.valueOf(currentAxis.getX() + strSize.getWidth()), 13));
                drawer.outlineColor.setY(TypeHelper.toInt(currentAxis.getY() - c.getWallBottom().getDepth() / 2.0F - box.getHeight() / 2, 13));
            }
        } else {
            // Floor branch: over a horizontal axis only X is set, centring the title on the
            // midpoint when the tilt is non-negative. On a slanted axis, Y rotations in [45,90)
            // and [225,270), which are octants 1 and 5, put it left of the midpoint by the rotated
            // label span; other rotations put it right of the midpoint.
            PointF[] axisPoints = computeCategoryAxisPoints(c);
            if (axisPoints[0].getY() == axisPoints[1].getY()) {
                if (c.getClampedRotationX() >= 0) {
                    drawer.outlineColor.setX(TypeHelper.toInt((axisPoints[0].getX() + axisPoints[1].getX()) / 2.0F - drawer.outlineColor.getWidth() / 2, 13));
                }
            } else {
                if ((c.getClampedRotationY() >= 45 && c.getClampedRotationY() < 90) || (c.getClampedRotationY() >= 225 && c.getClampedRotationY() < 270)) {
                    drawer.outlineColor.setX(TypeHelper.toInt(MathUtils.abs(axisPoints[0].getX() + axisPoints[1].getX()) / 2.0F - drawer.outlineColor.getWidth() - computeLabelOffset(c, strSize.copy()), 13));
                } else {
                    drawer.outlineColor.setX(TypeHelper.toInt(MathUtils.abs(axisPoints[0].getX() + axisPoints[1].getX()) / 2.0F + computeLabelOffset(c, strSize.copy()), 13));
                }
                drawer.outlineColor.setY(TypeHelper.toInt(MathUtils.abs(axisPoints[0].getY() + axisPoints[1].getY()) / 2.0F, 13));
            }
        }
    }

    /**
     * Appends one depth-axis label per series name to whatever userData already holds, and sets
     * the scale to run from 0 to the series count. For example, 3 series give a maximum of 3, a
     * major unit from getTickLabelDigits and a minor unit half of that.
     */
    private static void copySeriesValues(ChartPlotLayout c) {
        AxisLayout depthAxis = c.getDepthAxis();
        GenericList values = depthAxis.userData;
        GenericList series = c.getAllSeries();
        for (int i = 0; i < series.size(); i++) {
            ChartSeries ser = (ChartSeries) series.get_Item(i);
            values.addItem(ser.getName());
        }
        depthAxis.setMinValue(0.0D);
        depthAxis.setMaxValue(series.size());
        depthAxis.setMajorUnit(depthAxis.getTickLabelDigits());
        depthAxis.setMinorUnit(depthAxis.getMajorUnit() / 2.0D);
    }

    /**
     * Copies nothing; ChartLayout has no instance fields of its own.
     */
    public void copyFrom(ChartLayout src) {
    }

    /**
     * Returns a new default instance; copyFrom receives the new object as its argument and has no
     * effect.
     */
    public ChartLayout copy() {
        ChartLayout dest = new ChartLayout();
        copyFrom(dest);
        return dest;
    }

    @Override
    public Object clone() {
        return copy();
    }

    /**
     * Always true, so equals treats any two ChartLayout objects as equal.
     */
    private boolean isEqualTo(ChartLayout other) {
        return true;
    }

    @Override
    public boolean equals(Object obj) {
        // Null gives false and the same reference gives true before the type test.
        if (ObjectHelper.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectHelper.referenceEquals(this, obj)) {
            return true;
        }
        if (!(obj instanceof ChartLayout)) {
            return false;
        }
        return isEqualTo((ChartLayout) obj);
    }

    /**
     * Capitalised Clone, returning the same result as clone().
     */
    @Override
    public Object Clone() {
        return copy();
    }
}
