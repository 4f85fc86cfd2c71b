/*
 * Lays out a chart's plot area by turning each axis's cross value into a pixel offset, placing and
 * rotating axis titles and tick labels, and sending each series to a layout routine chosen by its
 * type code. applyLabelBounds asks calculateValuePosition and calculateCategoryPosition for
 * offsets and stores them on the opposite axis layouts. Both helpers also write the clamped cross
 * value back onto the axis layout they read. buildSeriesElements and applyDataLabels then read
 * these offsets through the category axis layouts, so the offsets only mean something after
 * applyLabelBounds has run. The title helpers all edit the same outlineColor rectangle of an
 * axis's title layout in place, and axis positions 2 and 3 flip their vertical/horizontal choice.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.i.codec.IntRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.Size;
import com.belvovio.signature.internal.c.a.s.i.util.ArrayEnumeratorBase;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.DoubleUtils;

/*
 * Axis scale and label position helper.
 */
class AxisScaleCalculator extends ArrayEnumeratorBase
{
    /**
     * Used as a pixel margin by clampLabelPosition, which keeps a title at least this far inside
     * the plot edge when it would otherwise come too close; being public, static and non-final,
     * any change affects every later layout.
     */
    public static int maxTickCount = 8;
    /**
     * Used as the pixel gap offsetSeriesLabel adds beside a title when it shrinks the plot area.
     * For a title 30 px wide, for example, the plot loses 36 px of width.
     */
    public static int minTickCount = 6;

    /*
     * Lays out the labels of one series against the axis it is plotted on.
     */
    private static void applyDataLabels(ChartContext chartContext, ChartSeries series, IntRectangle plotArea)
    {
        float labelYOffset;
        float labelXOffset;
        double crossAt;
        // Each series reads the cross value and label offsets of the axis group it is plotted on,
        // so a series on the secondary axis lines up with the secondary category axis offsets.
        AxisLayout primaryAxisLayout = chartContext.getPrimaryCategoryAxis();
        AxisLayout secondaryAxisLayout = chartContext.getSecondaryCategoryAxis();
        if (!series.getSeriesModel().getPlotOnSecondAxis())
        {
            crossAt = chartContext.getPrimaryValueAxis().getCrossAt();
            labelXOffset = primaryAxisLayout.getLabelXOffset();
            labelYOffset = primaryAxisLayout.getLabelYOffset();
        }
        else
        {
            crossAt = chartContext.getSecondaryValueAxis().getCrossAt();
            labelXOffset = secondaryAxisLayout.getLabelXOffset();
            labelYOffset = secondaryAxisLayout.getLabelYOffset();
        }
        // Series without labels draw nothing. Types 34, 35 and 32 are routed to the alternate
        // renderer, which takes the X offset. Every other type takes the Y offset, because the two
        // families position labels along different directions.
        if (series.getSeriesLabels().size() > 0)
        {
            if (series.getSeriesModel().getType() != 34 &&
                    series.getSeriesModel().getType() != 35 &&
                    series.getSeriesModel().getType() != 32)
            {
                TrendlineRenderer.drawTrendlines(series, plotArea.copy(), labelYOffset, crossAt, chartContext);
            }
            else
            {
                TrendlineRenderer.drawTrendlinesAlternate(series, plotArea.copy(), labelXOffset, crossAt, chartContext);
            }
        }
    }

    /*
     * Builds series elements.
     */
    private static void buildSeriesElements(ChartContext chartContext, IntRectangle plotArea,
                                            GenericList<IndexedMarkerEntry> markerList,
                                            GenericList<WeightedEntry> weightedList,
                                            GenericList<EnabledFormatEntry> labelList,
                                            GenericList<PriorityEntry> priorityList)
    {
        AxisLayout primaryAxisLayout = chartContext.getPrimaryCategoryAxis();
        AxisLayout secondaryAxisLayout = chartContext.getSecondaryCategoryAxis();
        // Declared outside the loop only so the for statement can start from it. Each iteration
        // handles the series at this index in getAllSeries order.
        int firstSeriesIndex = 0;
        float labelXOffset = 0.0F;
        float labelYOffset = 0.0F;
        double crossAt = 0.0D;
        // The category count, cross value and offsets are re-read for every series from that
        // series' own axis group, so values from the previous iteration never leak into the next
        // branch.
        int maxAll = 0;
        boolean hasPoints = false;
        boolean hasMarkers = false;
        boolean hasPiePlot = false;
        for (; firstSeriesIndex < chartContext.getAllSeries().size(); firstSeriesIndex++)
        {
            ChartSeries currentSeries = (ChartSeries) chartContext.getAllSeries().get_Item(firstSeriesIndex);
            if (!currentSeries.getSeriesModel().getPlotOnSecondAxis())
            {
                maxAll = ChartContext.maxCategoryCount(chartContext.getPrimarySeries());
                crossAt = chartContext.getPrimaryValueAxis().getCrossAt();
                labelXOffset = primaryAxisLayout.getLabelXOffset();
                labelYOffset = primaryAxisLayout.getLabelYOffset();

            }
            else
            {
                maxAll = ChartContext.maxCategoryCount(chartContext.getSecondarySeries());
                crossAt = chartContext.getSecondaryValueAxis().getCrossAt();
                labelXOffset = secondaryAxisLayout.getLabelXOffset();
                labelYOffset = secondaryAxisLayout.getLabelYOffset();
            }
            // In the short layout the per-group choice above is overridden for the cross value and
            // offsets, though not for maxAll. If the secondary value axis exists and is visible,
            // its values are used even for primary series. Otherwise the primary values are used.
            if (chartContext.isShort())
            {
                // True only when neither value axis exists with a visible axis. For example, with
                // only the primary axis visible this is false, the secondary test below fails, and
                // the primary branch is taken.
                boolean usePrimaryAxis = (chartContext.getPrimaryValueAxis().getAxis() != null && chartContext.getPrimaryValueAxis().getAxis().isVisible()) || (chartContext.getSecondaryValueAxis().getAxis() != null && chartContext.getSecondaryValueAxis().getAxis().isVisible()) ? false : true;
                if (!usePrimaryAxis && chartContext.getSecondaryValueAxis().getAxis() != null && chartContext.getSecondaryValueAxis().getAxis().isVisible())
                {
                    crossAt = chartContext.getSecondaryValueAxis().getCrossAt();
                    labelXOffset = secondaryAxisLayout.getLabelXOffset();
                    labelYOffset = secondaryAxisLayout.getLabelYOffset();
                }
                else
                {
                    crossAt = chartContext.getPrimaryValueAxis().getCrossAt();
                    labelXOffset = primaryAxisLayout.getLabelXOffset();
                    labelYOffset = primaryAxisLayout.getLabelYOffset();
                }

            }
            // The type code picks exactly one branch, tested in this order, and the first match
            // wins. Bar-like types 0, 1 and 2 fill markerList. Line, scatter, 47–49 and 68/69
            // types fill weightedList. Types 34, 35 and 32 fill labelList, and radar fills
            // priorityList. Series matching no branch add nothing.
            if (currentSeries.isSeriesType(new int[]{0}))
            {
                markerList.addRange(BarSeriesLayout3.layoutClustered(currentSeries, plotArea.copy(),
                        labelYOffset, crossAt, maxAll, chartContext));
            }
            else if (currentSeries.isSeriesType(new int[]{1}))
            {
                markerList.addRange(BarSeriesLayout3.layoutStacked(currentSeries, plotArea.copy(), maxAll, chartContext));
            }
            else if (currentSeries.isSeriesType(new int[]{2}))
            {
                markerList.addRange(BarSeriesLayout3.layoutPercentStacked(currentSeries, plotArea.copy(), maxAll, chartContext));
            }
            else if (currentSeries.isSeriesType(new int[]{19, 22, 58}))
            {
                // The layout updates both flags through one-element arrays
                boolean[] hasPointsRef = {hasPoints};
                // The arrays start from the current flag values and are copied back after the
                // call, so a later line series sees whatever the earlier line series left in them.
                boolean[] hasMarkersRef = {hasMarkers};
                GenericList linePoints = BarSeriesLayout3.layoutLines(currentSeries, plotArea.copy(),
                        labelYOffset, crossAt, maxAll, hasPointsRef, hasMarkersRef, chartContext);
                hasPoints = hasPointsRef[0];
                hasMarkers = hasMarkersRef[0];
                weightedList.addRange(linePoints);
            }
            else if (currentSeries.isSeriesType(new int[]{20, 23}))
            {
                weightedList.addRange(BarSeriesLayout3.layoutStackedLines(currentSeries, plotArea.copy(), labelYOffset, maxAll, chartContext));
            }
            else if (currentSeries.isSeriesType(new int[]{21, 24}))
            {
                weightedList.addRange(BarSeriesLayout3.layoutPercentStackedLines(currentSeries, plotArea.copy(), labelYOffset, maxAll, chartContext));
            }
            else if (currentSeries.isSeriesType(new int[]{34}))
            {
                labelList.addRange(StatisticSeriesLayout.layoutAtCross(currentSeries, plotArea.copy(), labelXOffset, crossAt, maxAll, chartContext));
            }
            else if (currentSeries.isSeriesType(new int[]{35}))
            {
                labelList.addRange(StatisticSeriesLayout.layoutGrouped(currentSeries, plotArea.copy(), maxAll, chartContext));
            }
            else if (currentSeries.isSeriesType(new int[]{32}))
            {
                labelList.addRange(StatisticSeriesLayout.layoutBinned(currentSeries, plotArea.copy(), maxAll, chartContext));
            }
            else if (ChartTypes.isChartTypeScatter(currentSeries.getSeriesModel().getType()))
            {
                weightedList.addRange(SeriesPointCalculator.calculateDataPoints(currentSeries, plotArea.copy(),
                        labelYOffset, crossAt, maxAll, chartContext));
            }
            else if (currentSeries.isSeriesType(new int[]{47}))
            {
                weightedList.addRange(SeriesPointLayout.layoutPoints(currentSeries, plotArea.copy(), labelYOffset, crossAt, maxAll, chartContext));
            }
            else if (currentSeries.isSeriesType(new int[]{48}))
            {
                weightedList.addRange(SeriesPointLayout.layoutStackedPoints(currentSeries, plotArea.copy(), labelYOffset, maxAll, chartContext));
            }
            else if (currentSeries.isSeriesType(new int[]{49}))
            {
                weightedList.addRange(SeriesPointLayout.layoutPercentStackedPoints(currentSeries, plotArea.copy(), labelYOffset, maxAll, chartContext));
            }
            else if ((ChartTypes.isChartTypePie(currentSeries.getSeriesModel().getType())
                    || ChartTypes.isChartTypeDoughnut(currentSeries.getSeriesModel().getType())) && !hasPiePlot)
            {
                // Pie and doughnut series write no list entries here. Only the first such series
                // is laid out, because hasPiePlot turns false for the rest of the loop, and later
                // pie or doughnut series fall through to the remaining tests.
                PieSeriesLayout.layoutLabels(plotArea.copy(), currentSeries, chartContext);
                hasPiePlot = true;
            }
            else if (ChartTypes.isChartTypeRadar(currentSeries.getSeriesModel().getType()))
            {
                priorityList.addRange(RadarLayoutHelper.buildPoints(currentSeries, plotArea.copy(), maxAll, chartContext));
            }
            else if (currentSeries.isSeriesType(new int[]{68, 69}))
            {
                weightedList.addRange(BubbleChartRenderer.layoutSeriesPoints(currentSeries, plotArea.copy(),
                        labelYOffset, crossAt, maxAll, chartContext));
            }
        }
    }

    /*
     * Adds the major gridlines to the chart (if any)
     */
    private static void applyAxisLines(ChartContext chartContext, IntRectangle plotArea)
    {
        // The category counts are only passed to the radar gridline routine. The plain gridline
        // calls take the first series of the group instead.
        int maxPrimary = ChartContext.maxCategoryCount(chartContext.getPrimarySeries());
        int maxSecondary = ChartContext.maxCategoryCount(chartContext.getSecondarySeries());
        // The first primary series must exist, because its type alone decides between radar
        // gridlines and the pair of category/value gridline passes.
        if (ChartTypes.isChartTypeRadar(chartContext.getFirstPrimarySeries().getSeriesModel().getType()))
        {
            AxisRenderer.drawRadarGridLines(chartContext.getPrimaryValueAxis(), plotArea.copy(), maxPrimary, chartContext);
        }
        else
        {
            AxisRenderer.drawGridLines(plotArea.copy(), chartContext.isBarPrimary(),
                    chartContext.getFirstPrimarySeries(), chartContext.getPrimaryCategoryAxis(), chartContext);
            AxisRenderer.drawGridLines(plotArea.copy(), chartContext.isBarPrimary(),
                    chartContext.getFirstPrimarySeries(), chartContext.getPrimaryValueAxis(), chartContext);
        }
        // The secondary group is drawn only when a secondary series exists. Its own first series
        // decides between radar and normal gridlines, so the two groups can differ.
        if (chartContext.getFirstSecondarySeries() != null)
        {
            if (ChartTypes.isChartTypeRadar(chartContext.getFirstSecondarySeries().getSeriesModel().getType()))
            {
                AxisRenderer.drawRadarGridLines(chartContext.getSecondaryValueAxis(), plotArea.copy(), maxSecondary, chartContext);
            }
            else
            {
                AxisRenderer.drawGridLines(plotArea.copy(), chartContext.isBarSecondary(),
                        chartContext.getFirstSecondarySeries(), chartContext.getSecondaryCategoryAxis(),
                        chartContext);
                AxisRenderer.drawGridLines(plotArea.copy(), chartContext.isBarSecondary(),
                        chartContext.getFirstSecondarySeries(), chartContext.getSecondaryValueAxis(),
                        chartContext);
            }
        }
    }

    /*
     * Calculates the label offsets of all axes.
     */
    private static void applyLabelBounds(ChartContext chartContext, IntRectangle plotArea)
    {
        // A category axis layout stores where the matching value axis crosses. X offsets are
        // measured across the plot width from its left edge, and Y offsets across the height from
        // its top. Each call also writes the clamped cross value back onto the value axis layout
        // it reads.
        chartContext.getPrimaryCategoryAxis().setLabelXOffset(calculateValuePosition(plotArea.getX(),
                plotArea.getWidth(), chartContext.isBarPrimary(), chartContext.getPrimaryValueAxis()));
        chartContext.getSecondaryCategoryAxis().setLabelXOffset(calculateValuePosition(plotArea.getX(),
                plotArea.getWidth(), chartContext.isBarSecondary(), chartContext.getSecondaryValueAxis()));
        chartContext.getPrimaryCategoryAxis().setLabelYOffset(calculateValuePosition(plotArea.getY(),
                plotArea.getHeight(), chartContext.isBarPrimary(), chartContext.getPrimaryValueAxis()));
        chartContext.getSecondaryCategoryAxis().setLabelYOffset(calculateValuePosition(plotArea.getY(),
                plotArea.getHeight(), chartContext.isBarSecondary(), chartContext.getSecondaryValueAxis()));
        // The value axis layouts in turn store where the category axis crosses, computed from the
        // category count or date range of that group's series.
        chartContext.getPrimaryValueAxis().setLabelYOffset(calculateCategoryPosition(plotArea.getY(),
                plotArea.getHeight(), chartContext.isBarPrimary(), chartContext.getPrimarySeries(),
                chartContext.getPrimaryCategoryAxis()));
        chartContext.getSecondaryValueAxis().setLabelYOffset(calculateCategoryPosition(plotArea.getY(),
                plotArea.getHeight(), chartContext.isBarSecondary(), chartContext.getSecondarySeries(),
                chartContext.getSecondaryCategoryAxis()));
        // For bubble or type 53 first series, the primary category axis carries numbers, so its
        // crossing X is computed as a value axis with the bar flag inverted rather than from
        // category slots.
        if (ChartTypes.isChartTypeBubble(chartContext.getFirstPrimarySeries().getSeriesModel().getType())
                || chartContext.getFirstPrimarySeries().getSeriesModel().getType() == 53)
        {
            chartContext.getPrimaryValueAxis().setLabelXOffset(calculateValuePosition(plotArea.getX(),
                    plotArea.getWidth(), !chartContext.isBarPrimary(), chartContext.getPrimaryCategoryAxis()));
        }
        else
        {
            chartContext.getPrimaryValueAxis().setLabelXOffset(calculateCategoryPosition(plotArea.getX(),
                    plotArea.getWidth(), chartContext.isBarPrimary(), chartContext.getPrimarySeries(),
                    chartContext.getPrimaryCategoryAxis()));
        }
        // The secondary value axis X offset is only updated when a secondary series exists. Bubble
        // and scatter are the types routed to the numeric calculation here.
        if (chartContext.getFirstSecondarySeries() != null)
        {
            if (ChartTypes.isChartTypeBubble(chartContext.getFirstSecondarySeries().getSeriesModel().getType())
                    || ChartTypes.isChartTypeScatter(chartContext.getFirstSecondarySeries().getSeriesModel().getType()))
            {
                chartContext.getSecondaryValueAxis().setLabelXOffset(calculateValuePosition(plotArea.getX(),
                        plotArea.getWidth(), !chartContext.isBarSecondary(), chartContext.getSecondaryCategoryAxis()));
            }
            else
            {
                chartContext.getSecondaryValueAxis().setLabelXOffset(calculateCategoryPosition(plotArea.getX(),
                        plotArea.getWidth(), chartContext.isBarSecondary(), chartContext.getSecondarySeries(),
                        chartContext.getSecondaryCategoryAxis()));
            }
        }
    }

    /*
     * Rotates the title by 90 degrees if needed.
     */
    private static void rotateLabelsVertically(AxisLayout axisLayout, boolean isPrimary)
    {
        // Positions 2 and 3 flip the flag, so the title rotates when exactly one of these holds:
        // the caller passed true, or the axis sits at position 2 or 3.
        if (axisLayout.getAxisPosition() == 2
                || axisLayout.getAxisPosition() == 3)
        {
            isPrimary = !isPrimary;
        }
        if (isPrimary)
        {
            // A rotation that is already set, meaning not NaN, is kept. Only an unset rotation
            // gets 90 degrees.
            if (DoubleUtils.isNaN(axisLayout.getTitleLayout().getRotation()))
            {
                axisLayout.getTitleLayout().setRotation(90.0F);
            }
        }
    }

    /*
    * Rotate labels if needed.
    */
    private static void rotateTickLabels(AxisLayout rotationAxisLayout, boolean isPrimary)
    {
        // The same position 2/3 flip as in rotateLabelsVertically decides whether the tick labels
        // rotate.
        if (rotationAxisLayout.getAxisPosition() == 2
                || rotationAxisLayout.getAxisPosition() == 3)
        {
            isPrimary = !isPrimary;
        }
        if (isPrimary)
        {
            // Unlike the title, the tick layout gets 90 degrees whenever it reports it can rotate,
            // replacing any earlier rotation.
            if (rotationAxisLayout.getTickLayout().canRotate())
            {
                rotationAxisLayout.getTickLayout().setRotation(90);
            }
        }
    }

    /*
    * Shrinks the plot area to make room for the title.
    */
    private static void offsetSeriesLabel(AxisLayout labeledAxis, IntRectangle[] plotArea,
                                          boolean isPrimary, Size textSize)
    {
        // The title size is taken as a new Size, so the size stored at the end is built from these
        // values and not from the caller's object.
        Size localSize = new Size(textSize.getWidth(), textSize.getHeight());
        ChartColorizer chartColorizer = labeledAxis.getTitleLayout().plotArea;
        if (labeledAxis.getAxisPosition() == 2
                || labeledAxis.getAxisPosition() == 3)
        {
            isPrimary = !isPrimary;
        }
        // When the flag is true after the flip, the title takes a column beside the plot.
        // Otherwise it takes a row above or below it. In both cases the plot loses the title's
        // extent plus minTickCount.
        if (isPrimary)
        {
            if (labeledAxis.labelsVisible)
            {
                // With visible labels the title takes the left edge. For example, with plot x=10,
                // width=400 and a title 30 px wide, the title x is 10 and the plot becomes x=46,
                // width=364.
                chartColorizer.outlineColor.setX(plotArea[0].getX());
                plotArea[0].setX(plotArea[0].getX() + (localSize.getWidth() + minTickCount));
                plotArea[0].setWidth(plotArea[0].getWidth() - (localSize.getWidth() + minTickCount));
            }
            else
            {
                // Otherwise the title is right-aligned to the plot's right edge. Only the width
                // shrinks, so the plot keeps its X.
                chartColorizer.outlineColor.setX(plotArea[0].getRight() - localSize.getWidth());
                plotArea[0].setWidth(plotArea[0].getWidth() - (localSize.getWidth() + minTickCount));
            }
        }
        else
        {
            if (labeledAxis.labelsVisible)
            {
                // With visible labels the title sits at the bottom, and only the height shrinks.
                chartColorizer.outlineColor.setY(plotArea[0].getBottom() - localSize.getHeight());
                plotArea[0].setHeight(plotArea[0].getHeight() - (localSize.getHeight() + minTickCount));
            }
            else
            {
                // Otherwise the title goes at the top and the plot moves down by the title height
                // plus minTickCount, keeping its bottom edge fixed.
                chartColorizer.outlineColor.setY(plotArea[0].getY());
                plotArea[0].setY(plotArea[0].getY() + (localSize.getHeight() + minTickCount));
                plotArea[0].setHeight(plotArea[0].getHeight() - (localSize.getHeight() + minTickCount));
            }
        }
        chartColorizer.outlineColor.setSize(localSize.copy());
    }

    /*
     * Places the title next to the given bounds and keeps it inside the chart.
     */
    private static void clampLabelPosition(AxisLayout targetAxisLayout, IntRectangle labelLayout, boolean sectionVertical)
    {
        ChartColorizer chartColorizer = targetAxisLayout.getTitleLayout().plotArea;
        // The title's current size is read once. Only its X or Y is changed below, never its size.
        Size titleSize = new Size(chartColorizer.outlineColor.getSize().getWidth(),
                chartColorizer.outlineColor.getSize().getHeight());
        ChartContext chartContext = targetAxisLayout.getChartContext();
        if (targetAxisLayout.getAxisPosition() == 2
                || targetAxisLayout.getAxisPosition() == 3)
        {
            sectionVertical = !sectionVertical;
        }
        // The flag, after the position 2/3 flip, selects horizontal placement (setting X) versus
        // vertical placement (setting Y). The labelsVisible flag picks which side of the label
        // bounds the title goes on.
        if (sectionVertical)
        {
            if (targetAxisLayout.labelsVisible)
            {

                if (labelLayout.getX() < titleSize.getWidth() + maxTickCount &&
                        DoubleUtils.isNaN(targetAxisLayout.getAxis().getPosition().getX()))
                {
                    chartColorizer.outlineColor.setX(labelLayout.getX() - titleSize.getWidth());
                }
                else
                {
                    chartColorizer.outlineColor.setX(labelLayout.getX() - titleSize.getWidth());
                }
            }
            else
            {
                // When the space between the label bounds' right edge and the plot's right edge is
                // smaller than the title width plus maxTickCount, and the axis has no explicit Y
                // position (NaN), the title is pulled inside. For example, plotX=0, width=500,
                // label right=480 and title width 30 give 20 < 38, so x=462.
                if ((chartContext.getPlotX() + chartContext.getPlotWidth() - labelLayout.getRight()) < (titleSize.getWidth() + maxTickCount) &&
                        DoubleUtils.isNaN(targetAxisLayout.getAxis().getPosition().getY()))
                {
                    chartColorizer.outlineColor.setX(chartContext.getPlotX() +
                            chartContext.getPlotWidth() - titleSize.getWidth() - maxTickCount);
                }
                else
                {
                    chartColorizer.outlineColor.setX(labelLayout.getRight());
                }
            }

        }
        else
        {
            if (targetAxisLayout.labelsVisible)
            {
                // The same pull-in rule applies at the bottom. A title that does not fit below the
                // label bounds is placed so that it ends maxTickCount above the plot's bottom
                // edge.
                if ((chartContext.getPlotY() +
                        chartContext.getPlotHeight() - labelLayout.getBottom()) < (titleSize.getHeight() + maxTickCount) &&
                        DoubleUtils.isNaN(targetAxisLayout.getAxis().getPosition().getY()))
                {
                    chartColorizer.outlineColor.setY(chartContext.getPlotY()
                            + chartContext.getPlotHeight() - titleSize.getHeight() - maxTickCount);
                }
                else
                {
                    chartColorizer.outlineColor.setY(labelLayout.getBottom());
                }
            }
            else
            {
                // A title too close to the top is placed maxTickCount pixels below the plot top
                // instead.
                if (labelLayout.getY() < titleSize.getHeight() + maxTickCount &&
                        DoubleUtils.isNaN(targetAxisLayout.getAxis().getPosition().getY()))
                {
                    chartColorizer.outlineColor.setY(chartContext.getPlotY() + maxTickCount);
                }
                else
                {
                    chartColorizer.outlineColor.setY(labelLayout.getY() - titleSize.getHeight());
                }
            }
        }
        // A final pass keeps the title on the chart. Negative coordinates become 0. A rectangle
        // running past the plot's right or bottom edge is moved so that it ends at plot width or
        // plot height. X and Y are checked independently.
        if (chartColorizer.outlineColor.getX() < 0)
        {
            chartColorizer.outlineColor.setX(0);
        }
        else if (chartColorizer.outlineColor.getRight() > chartContext.getPlotX() + chartContext.getPlotWidth())
        {
            chartColorizer.outlineColor.setX(chartContext.getPlotWidth() - chartColorizer.outlineColor.getWidth());
        }
        if (chartColorizer.outlineColor.getY() < 0)
        {
            chartColorizer.outlineColor.setY(0);
        }
        else if (chartColorizer.outlineColor.getBottom() > chartContext.getPlotY() + chartContext.getPlotHeight())
        {
            // For example, with plot height 400 and a title 30 high whose bottom passes the plot
            // bottom, y becomes 370.
            chartColorizer.outlineColor.setY(chartContext.getPlotHeight() - chartColorizer.outlineColor.getHeight());
        }
    }

    /*
     * Centres the title along the axis.
     */
    private static void centerLabelOnAxis(AxisLayout axisLayout, boolean isPrimary)
    {
        ChartContext chartContext = axisLayout.getChartContext();
        ChartColorizer chartColorizer = axisLayout.getTitleLayout().plotArea;
        if (axisLayout.getAxisPosition() == 2
                || axisLayout.getAxisPosition() == 3)
        {
            isPrimary = !isPrimary;
        }
        // After the position 2/3 flip, true centres the title vertically within
        // gridIndexB..gridIndexB+gridIndexD and false centres it horizontally within
        // gridIndexA..gridIndexA+gridIndexC. For example, B=50, D=300 and height 40 give
        // y=50+(300-40)/2=180.
        if (isPrimary)
        {
            chartColorizer.outlineColor.setY(chartContext.gridIndexB +
                    (chartContext.gridIndexD - chartColorizer.outlineColor.getHeight()) / 2);
        }
        else
        {
            chartColorizer.outlineColor.setX(chartContext.gridIndexA +
                    (chartContext.gridIndexC - chartColorizer.outlineColor.getWidth()) / 2);
        }
    }

    /*
     * Stores the clamped cross value of the axis and returns the pixel position where it crosses.
     */

    static float calculateValuePosition(int startPt, int pxSize, boolean isPrimary, AxisLayout axisLayout)
    {
        // An axis layout without an axis yields offset 0 and leaves its stored cross value
        // unchanged.
        if (axisLayout.getAxis() == null)
        {
            return 0.0F;
        }
        float valueEdge = 0.0F;
        boolean isInverted = false;
        // The inversion flag is the bar flag combined by exclusive-or with the axis's reversed
        // plot order, so a reversed bar axis and a normal non-bar axis measure from the same end.
        if (isPrimary)
        {
            isInverted = !axisLayout.getAxis().isPlotOrderReversed();
        }
        else
        {
            isInverted = axisLayout.getAxis().isPlotOrderReversed();
        }
        //find the cross value
        double crossAt = axisLayout.getCrossAtScaled();
        double maxValue = axisLayout.getMaxValueScaled();
        double minValue = axisLayout.getMinValueScaled();
        // Cross type 1 forces the crossing to the maximum. Any cross value is then clamped into
        // [min, max] of the scaled range.
        if (axisLayout.getAxis().getCrossType() == 1)
        {
            crossAt = maxValue;
        }
        if (crossAt > maxValue)
        {
            crossAt = maxValue;
        }
        if (crossAt < minValue)
        {
            crossAt = minValue;
        }
        // The clamped value is stored back in axis units. On a logarithmic axis it is converted
        // out of the scaled space with fromLogScale, while the pixel maths below stays in scaled
        // units.
        axisLayout.setCrossAt(axisLayout.getAxis().isLogarithmic() ?
                (float) axisLayout.fromLogScale(crossAt) : (float) crossAt);
        // For example, with min 0, max 100, cross 25, start 10 and size 200, the non-inverted
        // result is 10+0.75*200=160 and the inverted result is 10+0.25*200=60. When max equals
        // min, the double division gives NaN.
        if (!isInverted)
        {
            valueEdge = (float) (startPt + ((maxValue - crossAt) / (maxValue - minValue) * pxSize));
        }
        else
        {
            valueEdge = (float) (startPt + ((crossAt - minValue) / (maxValue - minValue) * pxSize));
        }
        return valueEdge;
    }

    /*
     * Stores the clamped cross value of the category axis and returns the pixel position where it crosses.
     */

    static float calculateCategoryPosition(int startPt, int pxSize, boolean isPrimary,
                                           GenericList<ChartSeries> seriesList,
                                           AxisLayout axisLayout)
    {
        // Without an axis, or with no series to count categories from, the offset is 0 and nothing
        // is stored.
        if (axisLayout.getAxis() == null)
        {
            return 0.0F;
        }
        if (seriesList.size() == 0)
        {
            return 0.0F;
        }
        float categoryEdge = 0.0F;
        boolean isInverted = false;
        if (isPrimary)
        {
            isInverted = !axisLayout.getAxis().isPlotOrderReversed();
        }
        else
        {
            isInverted = axisLayout.getAxis().isPlotOrderReversed();
        }
        // Any axis type other than 1 is handled by category slots or by X values. Type 1 uses the
        // date arithmetic in the else branch.
        if (axisLayout.getAxis().getCategoryAxisType() != 1)
        {
            // The slot count is the largest category count, plus one when the axis sits between
            // categories or the chart has a data table. The floor of 2 keeps maxCount-1 above zero
            // in the division below.
            int maxCount = ChartContext.maxCategoryCount(seriesList);
            if (axisLayout.isAxisBetweenCategories() || axisLayout.getChartContext().getChart().hasDataTable())
            {
                maxCount += 1;
            }
            if (maxCount <= 1)
            {
                maxCount = 2;
            }

            // Category crossings are 1-based: the value is clamped to [1, maxCount], and cross
            // type 1 means the last slot.
            double crossAt = axisLayout.getCrossAt();
            if (axisLayout.getAxis().getCrossType() == 1)
            {
                crossAt = maxCount;
            }
            if (crossAt > maxCount)
            {
                crossAt = maxCount;
            }
            else if (crossAt < 1)
            {
                crossAt = 1;
            }

            // A first series that positions by X value makes this axis numeric, so the category
            // clamp above is replaced by the scaled min/max clamp. The two inversion branches here
            // are the mirror of those in calculateValuePosition.
            if (ChartTypes.isSeriesUsesXValueCoordinate(seriesList.get_Item(0).getSeriesModel().getType()))
            {
                crossAt = axisLayout.getCrossAtScaled();
                double maxValue = axisLayout.getMaxValueScaled();
                double minValue = axisLayout.getMinValueScaled();
                if (axisLayout.getAxis().getCrossType() == 1)
                {
                    crossAt = maxValue;
                }
                if (crossAt > maxValue)
                {
                    crossAt = maxValue;
                }
                if (crossAt < minValue)
                {
                    crossAt = minValue;
                }

                axisLayout.setCrossAt(axisLayout.getAxis().isLogarithmic() ?
                        (float) axisLayout.fromLogScale(crossAt) : (float) crossAt);
                if (isInverted)
                {
                    categoryEdge = (float) (startPt + ((maxValue - crossAt) / (maxValue - minValue) * pxSize));
                }
                else
                {
                    categoryEdge = (float) (startPt + ((crossAt - minValue) / (maxValue - minValue) * pxSize));
                }
            }
            else
            {
                // For example, with 5 categories between categories (maxCount 6), cross 3, start 0
                // and size 500, the non-inverted offset is (3-1)/5*500=200 and the inverted offset
                // is (6-3)/5*500=300.
                axisLayout.setCrossAt((float) crossAt);
                if (isInverted)
                {
                    categoryEdge = (float) (startPt +
                            (maxCount - crossAt) / (maxCount - 1) * pxSize);
                }
                else
                {
                    categoryEdge = (float) (startPt +
                            (crossAt - 1) / (maxCount - 1) * pxSize);
                }
            }

        }
        else
        {
            // Bounds are converted to int dates and all distances are measured in base units of
            // the axis through AxisRenderer.
            int baseScale = axisLayout.getAxis().getBaseUnitScale();
            int maxBound = TypeHelper.castToInt(axisLayout.getMaxValue(), 14);
            int minBound = TypeHelper.castToInt(axisLayout.getMinValue(), 14);
            int crosAtBound = 0;
            int maxDiff = 0;

            // Without between-categories or a data table, the span is the plain date difference,
            // forced to at least 1 so a single-date axis does not divide by zero.
            if (!axisLayout.isAxisBetweenCategories() && !axisLayout.getChartContext().getChart().hasDataTable())
            {
                maxDiff = AxisRenderer.getDateDifference(baseScale, maxBound, minBound, false);
                if (maxDiff == 0)
                {
                    maxDiff = 1;
                }
            }
            else
            {
                // Extend the maximum by one base unit
                maxBound = AxisRenderer.addDateUnits(baseScale, baseScale, 1, maxBound, false);
                // After the one-unit extension the span is recomputed from the extended maximum
                // and is not floored at 1.
                maxDiff = AxisRenderer.getDateDifference(baseScale, maxBound, minBound, false);
            }

            // The cross value is rounded to whole base units before clamping, so it lands on a
            // unit boundary.
            crosAtBound = AxisRenderer.roundDateUnits(baseScale, TypeHelper.castToInt(axisLayout.getCrossAt(), 13), false);

            if (axisLayout.getAxis().getCrossType() == 1)
            {
                crosAtBound = maxBound;
            }
            if (crosAtBound > maxBound)
            {
                crosAtBound = maxBound;
            }
            else if (crosAtBound < minBound)
            {
                crosAtBound = minBound;
            }
            // The stored cross value is the clamped date itself, with no log conversion.
            axisLayout.setCrossAt(crosAtBound);
            // The float cast applies to the date difference before dividing, so the fraction is
            // not truncated by integer division. For example, span 10, cross 4 units after min,
            // start 20 and size 300 give 140, or 20+300-120=200 when inverted.
            if (isInverted)
            {
                categoryEdge = startPt + pxSize -
                        (float) AxisRenderer.getDateDifference(baseScale, crosAtBound, minBound, false) / maxDiff * pxSize;
            }
            else
            {
                categoryEdge = startPt +
                        (float) AxisRenderer.getDateDifference(baseScale, crosAtBound, minBound, false) / maxDiff * pxSize;
            }
        }
        return categoryEdge;
    }

    /*
   * Updates the tick label position, based on cross mark
   */
    private static void updateTickLabelPosition(AxisLayout axisLayout,
                                                GenericList<ChartSeries> seriesList,
                                                AxisLayout otherAxisLayout)
    {
        // Without an axis on the other layout, tickIndex is left as it was.
        if (otherAxisLayout.getAxis() == null)
        {
            return;
        }
        boolean forceSwitchSide = false;
        // The list must hold at least one series. Its first series' type decides the
        // scatter/bubble special cases below.
        int chartType = seriesList.get_Item(0).getSeriesModel().getType();
        // The tick label position code sets tickIndex: 3 gives 0, 0 gives 2 and 1 gives 1, with
        // codes 0 and 1 swapping their results when the other axis plots in reverse order.
        // Unlisted codes leave tickIndex unchanged.
        switch (axisLayout.getAxis().getTickLabelPosition())
        {
            case 3:
                axisLayout.tickIndex = 0;
                break;
            case 0:
                axisLayout.tickIndex = 2;
                if (otherAxisLayout.getAxis().isPlotOrderReversed())
                {
                    axisLayout.tickIndex = 1;
                }
                break;
            case 1:
                axisLayout.tickIndex = 1;
                if (otherAxisLayout.getAxis().isPlotOrderReversed())
                {
                    axisLayout.tickIndex = 2;
                }
                break;
            case 2:
                // Code 2 starts at 3 and changes only when the other axis crosses at its maximum
                // or at its first position, checked below.
                axisLayout.tickIndex = 3;
                if (otherAxisLayout.getAxis().getCrossType() == 1)
                {
                    if (!otherAxisLayout.getAxis().isPlotOrderReversed())
                    {
                        axisLayout.tickIndex = 2;
                    }
                    else
                    {
                        axisLayout.tickIndex = 1;
                    }
                }
                else if (otherAxisLayout.getAxis().getCrossType() == 0)
                {
                    // Cross type 0 on the other axis changes that axis's stored cross value as a
                    // side effect. At positions 0/1 it becomes the axis minimum (0 for scatter and
                    // bubble), at positions 2/3 it becomes 0, and the side check below is forced
                    // to run.
                    if (otherAxisLayout.getAxisPosition() == 0 ||
                            otherAxisLayout.getAxisPosition() == 1)
                    {
                        if (!ChartTypes.isChartTypeScatter(chartType)
                                && !ChartTypes.isChartTypeBubble(chartType))
                        {
                            otherAxisLayout.setCrossAt((float) otherAxisLayout.getMinValue());
                        }
                        else
                        {
                            otherAxisLayout.setCrossAt(0.0F);
                        }
                        forceSwitchSide = true;
                    }
                    else if (otherAxisLayout.getAxisPosition() == 2 ||
                            otherAxisLayout.getAxisPosition() == 3)
                    {
                        otherAxisLayout.setCrossAt(0.0F);
                        forceSwitchSide = true;
                    }
                }
                if (otherAxisLayout.getAxis().getCrossType() == 2
                        || forceSwitchSide)
                {
                    // For date axes, axes off positions 0/1, and bubble or scatter charts, the
                    // labels switch side only when the cross value is at or below the axis
                    // minimum.
                    if (otherAxisLayout.getAxis().getCategoryAxisType() == 1
                            || (otherAxisLayout.getAxisPosition() != 0 &&
                            otherAxisLayout.getAxisPosition() != 1)
                            || ChartTypes.isChartTypeBubble(seriesList.get_Item(0).getSeriesModel().getType())
                            || ChartTypes.isChartTypeScatter(seriesList.get_Item(0).getSeriesModel().getType()))
                    {
                        double minValue = otherAxisLayout.getMinValue();
                        if (otherAxisLayout.getCrossAt() <= minValue)
                        {
                            if (!otherAxisLayout.getAxis().isPlotOrderReversed())
                            {
                                axisLayout.tickIndex = 1;
                            }
                            else
                            {
                                axisLayout.tickIndex = 2;
                            }
                        }
                    }
                    else
                    {
                        // Otherwise the cross value is reduced to a category slot exactly as in
                        // calculateCategoryPosition. Only a crossing at slot 1 switches the
                        // labels, to 1 or to 2 when the other axis is reversed. For example, a
                        // cross value of 0.5 clamps to 1 and switches them.
                        int primCatCount = ChartContext.maxCategoryCount(seriesList);
                        if (otherAxisLayout.isAxisBetweenCategories() || otherAxisLayout.getChartContext().getChart().hasDataTable())
                        {
                            primCatCount += 1;
                        }
                        if (primCatCount <= 1)
                        {
                            primCatCount = 2;
                        }
                        double crossValue = otherAxisLayout.getCrossAt();
                        if (otherAxisLayout.getAxis().getCrossType() == 1)
                        {
                            crossValue = primCatCount;
                        }
                        if (crossValue > primCatCount)
                        {
                            crossValue = primCatCount;
                        }
                        else if (crossValue < 1)
                        {
                            crossValue = 1;
                        }
                        if (!otherAxisLayout.getAxis().isPlotOrderReversed())
                        {
                            if (crossValue == 1)
                            {
                                axisLayout.tickIndex = 1;
                            }
                        }
                        else
                        {
                            if (crossValue == 1)
                            {
                                axisLayout.tickIndex = 2;
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
    }
}
