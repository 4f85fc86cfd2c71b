/*
 * Lays out and draws the filled areas of line-based series and the walls of 3-D bar series inside
 * the chart wall rectangle, turning each point's y value into a screen position. The area entry
 * points pick the primary or secondary axes, place each category at an x position (evenly spaced,
 * or by base units when the category axis type is 1) and each value at a y offset from a baseline.
 * They then pass the point lists to the connector drawers, which fill polygons closed onto the
 * baseline or onto the line below and return one label anchor per vertex. The bar entry points
 * build two corner points per category, draw faces through drawBarOutline or
 * drawBarSegmentsOutline, and queue data-label positions for BarSeriesLayout2. Secondary label
 * offsets are written back onto each SeriesPoint while its position is computed; the layout work
 * is static and reads everything from the ChartContext passed in.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.render.layout.collections.Generic.GenericList;
import com.belvovio.signature.internal.chart.render.layout.dotnet.System.Disposable;
import com.belvovio.signature.internal.chart.render.layout.dotnet.System.Int32Helper;
import com.belvovio.signature.internal.chart.render.layout.dotnet.System.MathUtils;
import com.belvovio.signature.internal.chart.render.layout.dotnet.System.ObjectHelper;
import com.belvovio.signature.internal.chart.render.layout.dotnet.System.SystemArray;
import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.IntRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.curves.StyledElement;
import com.belvovio.signature.internal.chart.render.layout.impl.diagnostics.ExceptionHandler;
import com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath;
import com.belvovio.signature.internal.chart.render.layout.impl.types.StructBase;
import com.belvovio.signature.internal.chart.render.layout.impl.types.TypeHelper;

import java.util.Iterator;

/**
 * Holds no fields, so the copy and equality members at the end have nothing to copy or compare.
 */
class SeriesPointLayout extends StructBase {

    public SeriesPointLayout() {
    }

    /**
     * Builds the single area outline of a non-stacked series, draws it, and returns one label
     * anchor per vertex. Fewer than two points returns an empty list and draws nothing. Point
     * index i maps to x = pointDistance * i + 1, shifted by half a slot when categories sit
     * between ticks or a data table is shown, and measured from the right edge when the category
     * axis is reversed. The y offset is the distance from seriesPosition scaled by wall height
     * over the value span, taken upward from y, or downward when the value axis is reversed.
     */
    static GenericList<WeightedEntry> computeLinePoints(final ChartSeries s, final IntRectangle wallBottom, final float y, final double seriesPosition, final int numPoints, final ChartContext chart) {
        final GenericList<WeightedEntry> labels = new GenericList<WeightedEntry>();
        if (numPoints < 2) {
            return labels;
        }
        AxisLayout layout;
        AxisLayout valueLayout;
        // The series model's secondary-axis flag decides which category and value axis pair every
        // later position is measured against, here and in the label offsets.
        if (!s.getSeriesModel().getPlotOnSecondAxis()) {
            layout = chart.getPrimaryCategoryAxis();
            valueLayout = chart.getPrimaryValueAxis();
        } else {
            layout = chart.getSecondaryCategoryAxis();
            valueLayout = chart.getSecondaryValueAxis();
        }
        // category axis of type 1 is laid out by base units
        if (layout.getAxis() != null && layout.getAxis().getCategoryAxisType() == 1) {
            // A type 1 category axis is handed to the base-unit variant, which ignores numPoints
            // and takes its count from the rounded category list; a copy of the wall and a float
            // seriesPosition are passed on.
            return computeAxisLinePoints(s, wallBottom.copy(), y, (float) seriesPosition, chart);
        }
        // This path reads the scaled bounds, while the stacked variants read getMaxValue and
        // getMinValue. On a logarithmic axis only the base position is passed through toLogScale
        // before the subtraction below.
        final double maxValue = valueLayout.getMaxValueScaled();
        final double minValue = valueLayout.getMinValueScaled();
        double seriesPoint = seriesPosition;
        if (valueLayout.getAxis().isLogarithmic()) {
            seriesPoint = valueLayout.toLogScale(seriesPosition);
        }
        final boolean hasHighLowLines = s.getSeriesModel().hasHighLowLines();
        // n is the slot count the tick layout gives for numPoints; for example a 400-pixel wall
        // with n = 4 spaces the points 100 pixels apart.
        final int n = AxisLayout.getTickIndex(layout, numPoints);
        final double pointDistance = (double) wallBottom.getWidth() / n;
        final GenericList<GenericList<PointF>> linePoints = new GenericList<GenericList<PointF>>();
        final GenericList<PointF> subPoints = new GenericList<PointF>();
        final GenericList<SeriesPoint> points = s.getPoints();
        for (int i = 0; i < numPoints; ++i) {
            final SeriesPoint ip = points.get_Item(i);
            // pointDistance is narrowed to float before the multiply and one pixel is added; with
            // pointDistance 100 the third point (i = 2) sits 201 pixels in, or 251 when the
            // half-slot shift applies.
            double x = (float) pointDistance * i + 1.0F;
            if (layout.isAxisBetweenCategories() || chart.getChart().hasDataTable()) {
                x += (double) (float) (pointDistance / 2.0);
            }
            double xPos;
            // Reversed plot order measures from the right edge: on a wall at X = 20 with width
            // 400, an offset of 251 gives 20 + 400 - 251 = 169 instead of 271.
            if (layout.getAxis().isPlotOrderReversed()) {
                xPos = wallBottom.getX() + wallBottom.getWidth() - x;
            } else {
                xPos = wallBottom.getX() + x;
            }
            if (ip != null) {
                final double yBase = y;
                final double yVal = ip.getYValue();
                // size is in pixels: yVal 30 with seriesPoint 0 on a 0..100 span and a 200-pixel
                // wall gives 30 / 100 * 200 = 60, so the point lands 60 pixels above y, or 60
                // below it on a reversed value axis. A value below seriesPoint gives a negative
                // size and lands on the other side.
                final double size = (yVal - seriesPoint) / (maxValue - minValue) * wallBottom.getHeight();
                double yPos;
                if (!valueLayout.getAxis().isPlotOrderReversed()) {
                    yPos = yBase - size;
                } else {
                    yPos = yBase + size;
                }
                final PointF p = new PointF((float) xPos, (float) yPos);
                subPoints.addItem(p.copy());
                // The point's secondary labels get pixel offsets from the value format: type 0
                // reads the data point's plus and minus error values, the plus value into
                // bottomValue and the minus value into topValue; type 1 uses the format's fixed
                // value for both; type 2 takes that value as a percent of yVal. Any other type
                // leaves both at zero, and the offsets and position are still written.
                final NumericValueFormat valueFormat = (NumericValueFormat) s.getSeriesModel().getValueFormat();
                double bottomValue = 0.0;
                double topValue = 0.0;
                float bottomLabel = 0.0f;
                float topLabel = 0.0f;
                if (valueFormat != null && valueFormat.isVisible()) {
                    switch (valueFormat.getValueType()) {
                        case 0: {
                            double customValue = 0.0;
                            // A RuntimeException while reading an error value is passed to
                            // ExceptionHandler and customValue keeps what it held, so a failed
                            // minus read leaves topValue equal to the plus value just stored, and
                            // a failed plus read leaves zero.
                            try {
                                customValue = points.size() > i ? ValueConverter.toDouble(points.get_Item(i).getDataPoint().getErrorValues().getPlusValue()) : 0.0;
                            } catch (RuntimeException e) {
                                ExceptionHandler.handle(e);
                            }
                            bottomValue = customValue;
                            try {
                                customValue = points.size() > i ? ValueConverter.toDouble(points.get_Item(i).getDataPoint().getErrorValues().getMinusValue()) : 0.0;
                            } catch (RuntimeException e) {
                                ExceptionHandler.handle(e);
                            }
                            topValue = customValue;
                            break;
                        }
                        case 1: {
                            bottomValue = valueFormat.getValue();
                            topValue = bottomValue;
                            break;
                        }
                        case 2: {
                            // Percent case: a format value of 10 on yVal 50 gives 10 * 50 / 100 =
                            // 5 for both offsets.
                            bottomValue = valueFormat.getValue() * yVal / 100.0;
                            topValue = bottomValue;
                            break;
                        }
                        default:
                            break;
                    }
                    // Offsets use the same pixels-per-unit ratio as the point itself: 5 units on a
                    // 0..100 span and a 200-pixel wall is 10 pixels.
                    bottomLabel = (float) bottomValue / (float) (maxValue - minValue) * wallBottom.getHeight();
                    topLabel = (float) topValue / (float) (maxValue - minValue) * wallBottom.getHeight();
                    points.get_Item(i).getSecondaryLabels().setLowerOffset(bottomLabel);
                    points.get_Item(i).getSecondaryLabels().setUpperOffset(topLabel);
                    // The label position is the computed point, stored before the area is drawn,
                    // so later label layout can read it.
                    points.get_Item(i).getSecondaryLabels().setPosition(p.copy());
                }
            } else {
                // A null point is kept on the baseline y so the outline still has one vertex per
                // index and the fill drops to the base at that category.
                subPoints.addItem(new PointF((float) xPos, y));
            }
        }
        // Only one outline is built; the connector drawer walks the outer list but receives just
        // this entry.
        linePoints.addItem(subPoints);
        drawSeriesConnectors(s, linePoints, y, hasHighLowLines, labels, wallBottom.copy(), layout);
        return labels;
    }

    /**
     * Base-unit variant of the non-stacked outline for a type 1 category axis. The point count
     * comes from the rounded values of the axis's category list, x from how many base units each
     * category lies past the axis minimum, and y from getMinValue and getMaxValue rather than the
     * scaled bounds. Categories marked empty are skipped and set skipNulls, and plotted points are
     * kept ordered by x rather than by index.
     */
    private static GenericList<WeightedEntry> computeAxisLinePoints(final ChartSeries s, final IntRectangle wall, final float y, final float seriesPosition, final ChartContext chart) {
        final GenericList<WeightedEntry> labels = new GenericList<WeightedEntry>();
        AxisLayout valueAxis;
        AxisLayout categoryAxis;
        GenericList<Integer> roundedValues;
        if (!s.getSeriesModel().getPlotOnSecondAxis()) {
            valueAxis = chart.getPrimaryValueAxis();
            categoryAxis = chart.getPrimaryCategoryAxis();
            roundedValues = ChartAxisScale.toRoundedValues(chart.getCategories(), false);
        } else {
            valueAxis = chart.getSecondaryValueAxis();
            categoryAxis = chart.getSecondaryCategoryAxis();
            roundedValues = ChartAxisScale.toRoundedValues(chart.getSecondaryCategories(), false);
        }
        final double minD = valueAxis.getMinValue();
        final double maxD = valueAxis.getMaxValue();
        final boolean hasHighLowLines = s.getSeriesModel().hasHighLowLines();
        final int numPoints = roundedValues.size();
        final int ownerType = categoryAxis.getAxis().getBaseUnitScale();
        // to_scale is the category axis minimum converted to int through TypeHelper; countUnits
        // measures each rounded category against it.
        final int to_scale = TypeHelper.castToInt(categoryAxis.getMinValue(), 14);
        final int n = categoryAxis.getBaseTickIndex();
        // pointDistance is the pixel width of one base-unit slot: a 300-pixel wall with 6 base
        // ticks gives 50.
        final double pointDistance = (double) wall.getWidth() / n;
        final GenericList<GenericList<PointF>> linePoints = new GenericList<GenericList<PointF>>();
        boolean skipNulls = false;
        final GenericList<PointF> subPoints = new GenericList<PointF>();
        final GenericList<SeriesPoint> points = s.getPoints();
        for (int i = 0; i < numPoints; ++i) {
            final SeriesPoint ip = points.get_Item(i);
            // points.get_Item(i) just above is indexed by the same i as the rounded category list,
            // so the series must hold a point entry for every rounded category.
            final int category = Int32Helper.parseInt(Int32Helper.intToString(roundedValues.get_Item(i)));
            // -10000 marks a category without a value
            if (category == -10000) {
                skipNulls = true;
            } else {
                // The category is rounded to the axis base unit before counting, so values inside
                // one unit share the same slot.
                final int roundedCategory = AxisRenderer.roundDateUnits(ownerType, category, false);
                // Although named y2, this is the horizontal offset: a category 3 units past the
                // minimum with pointDistance 50 sits 150 pixels in, 175 with the half-slot shift.
                float y2 = (float) (pointDistance * AxisRenderer.countUnits(ownerType, roundedCategory, to_scale, false));
                if (categoryAxis.isAxisBetweenCategories() || chart.getChart().hasDataTable()) {
                    y2 += (float) (pointDistance / 2.0);
                }
                float x;
                if (categoryAxis.getAxis().isPlotOrderReversed()) {
                    x = wall.getX() + wall.getWidth() - y2;
                } else {
                    x = wall.getX() + y2;
                }
                if (ip != null) {
                    final float yBase = y;
                    final float yVal = (float) ip.getYValue();
                    // Arithmetic here is in float, unlike the double path of computeLinePoints,
                    // and uses the unscaled value bounds; 30 on a 0..100 span with a 200-pixel
                    // wall still gives 60 pixels.
                    final float size = (yVal - seriesPosition) / (float) (maxD - minD) * wall.getHeight();
                    float yPos;
                    if (!valueAxis.getAxis().isPlotOrderReversed()) {
                        yPos = yBase - size;
                    } else {
                        yPos = yBase + size;
                    }
                    final PointF p = new PointF(x, yPos);
                    // keep the points ordered by x
                    if (subPoints.size() != 0) {
                        int index;
                        // Insertion scan: with x values 10 and 30 stored, a point at 20 is
                        // inserted at index 1 and the loop breaks with index below size; a point
                        // at 40 finds no larger x, index ends equal to size and it is appended. A
                        // point with the same x as a stored one goes after it.
                        for (index = 0; index < subPoints.size(); ++index) {
                            final PointF sample = subPoints.get_Item(index).copy();
                            if (p.getX() < sample.getX()) {
                                subPoints.insertItem(index, p.copy());
                                break;
                            }
                        }
                        if (index == subPoints.size()) {
                            subPoints.addItem(p.copy());
                        }
                    } else {
                        subPoints.addItem(p.copy());
                    }
                    final NumericValueFormat valueFormat = (NumericValueFormat) s.getSeriesModel().getValueFormat();
                    double bottomValue = 0.0;
                    double topValue = 0.0;
                    float bottomLabel = 0.0f;
                    float topLabel = 0.0f;
                    if (valueFormat != null && valueFormat.isVisible()) {
                        switch (valueFormat.getValueType()) {
                            case 0: {
                                double customValue = 0.0;
                                try {
                                    customValue = points.size() > i ? ValueConverter.toDouble(points.get_Item(i).getDataPoint().getErrorValues().getPlusValue()) : 0.0;
                                } catch (RuntimeException e) {
                                    ExceptionHandler.handle(e);
                                }
                                bottomValue = customValue;
                                try {
                                    customValue = points.size() > i ? ValueConverter.toDouble(points.get_Item(i).getDataPoint().getErrorValues().getMinusValue()) : 0.0;
                                } catch (RuntimeException e) {
                                    ExceptionHandler.handle(e);
                                }
                                topValue = customValue;
                                break;
                            }
                            case 1: {
                                bottomValue = valueFormat.getValue();
                                topValue = bottomValue;
                                break;
                            }
                            case 2: {
                                bottomValue = valueFormat.getValue() * yVal / 100.0f;
                                topValue = bottomValue;
                                break;
                            }
                            default:
                                break;
                        }
                        bottomLabel = (float) bottomValue / (float) (valueAxis.getMaxValue() - valueAxis.getMinValue()) * wall.getHeight();
                        topLabel = (float) topValue / (float) (valueAxis.getMaxValue() - valueAxis.getMinValue()) * wall.getHeight();
                        points.get_Item(i).getSecondaryLabels().setLowerOffset(bottomLabel);
                        points.get_Item(i).getSecondaryLabels().setUpperOffset(topLabel);
                        points.get_Item(i).getSecondaryLabels().setPosition(p.copy());
                    }
                } else {
                    // Null points are appended at the end at baseline height rather than placed by
                    // x.
                    subPoints.addItem(new PointF(x, y));
                }
            }
        }
        linePoints.addItem(subPoints);
        // skipNulls is true once any category carried the empty marker; it goes to the connector
        // drawer along with a copy of the wall.
        drawSeriesConnectorsWithOptions(s, linePoints, y, hasHighLowLines, labels, wall.copy(), skipNulls, categoryAxis);
        return labels;
    }

    /**
     * Lays out one stacked area series together with the stacked series directly beneath it, so
     * the fill of s can close onto that lower line. Each line's y is the running sum of its own
     * value and every earlier stacked series at the same index, measured from basePixel, the row
     * of value zero. Labels and secondary offsets are produced only for s; the lower line is
     * computed only to shape the fill. Fewer than two points returns an empty list.
     */
    static GenericList<WeightedEntry> computeLinePointsByCategory(final ChartSeries s, final IntRectangle wall, final float y, final int numPoints, final ChartContext chart) {
        final GenericList<WeightedEntry> labels = new GenericList<WeightedEntry>();
        if (numPoints < 2) {
            return labels;
        }
        // chart type of the stacked series
        final int stackingType = 48;
        AxisLayout layout;
        AxisLayout valueLayout;
        if (!s.getSeriesModel().getPlotOnSecondAxis()) {
            layout = chart.getPrimaryCategoryAxis();
            valueLayout = chart.getPrimaryValueAxis();
        } else {
            layout = chart.getSecondaryCategoryAxis();
            valueLayout = chart.getSecondaryValueAxis();
        }
        if (layout.getAxis() != null && layout.getAxis().getCategoryAxisType() == 1) {
            // A type 1 category axis goes to the base-unit variant, which builds the same pair of
            // lines from base-unit positions.
            return computeLinePointsSeries(s, wall.copy(), y, s.getSeriesModel().getPlotOnSecondAxis(), chart);
        }
        float basePixel;
        // basePixel is the row of value zero: with max 100, min -50 and a 300-pixel wall, 100 /
        // 150 * 300 = 200 pixels below the top, or 200 above the bottom when the value axis is
        // reversed.
        if (!valueLayout.getAxis().isPlotOrderReversed()) {
            basePixel = wall.getY() + (float) valueLayout.getMaxValue() / (float) (valueLayout.getMaxValue() - valueLayout.getMinValue()) * wall.getHeight();
        } else {
            basePixel = wall.getBottom() - (float) valueLayout.getMaxValue() / (float) (valueLayout.getMaxValue() - valueLayout.getMinValue()) * wall.getHeight();
        }
        final GenericList<ChartSeries> seriesList = chart.getAllSeries();
        final boolean hasHighLowLines = s.getSeriesModel().hasHighLowLines();
        final int n = AxisLayout.getTickIndex(layout, numPoints);
        final double pointDistance = (double) wall.getWidth() / n;
        final GenericList<GenericList<PointF>> linePoints = new GenericList<GenericList<PointF>>();
        // stackedSeries lists the stacked series of this type on the same axis side in stack
        // order; index is the position of s in that order, and findSeries resolves index - 1 to
        // the series directly beneath it.
        final GenericList<ChartSeries> stackedSeries = ChartContext.filterSeries(seriesList, s.getSeriesModel().getPlotOnSecondAxis(), new int[] { stackingType });
        final GenericList<ChartSeries> linesToDraw = new GenericList<ChartSeries>();
        final int index = chart.indexOfSeries(s, s.getSeriesModel().getPlotOnSecondAxis(), new int[] { stackingType });
        ChartSeries previousSeries = null;
        if (index > 0) {
            previousSeries = ChartContext.findSeries(index - 1, seriesList, s.getSeriesModel().getPlotOnSecondAxis(), new int[] { stackingType });
        }
        // linesToDraw holds at most two series, lower first, so linePoints ends with the outline
        // of s, preceded by the lower outline when one exists.
        if (previousSeries != null) {
            linesToDraw.addItem(previousSeries);
        }
        linesToDraw.addItem(s);
        for (int i = 0; i < linesToDraw.size(); ++i) {
            final ChartSeries curSeries = linesToDraw.get_Item(i);
            final int seriesIndex = chart.indexOfSeries(curSeries, s.getSeriesModel().getPlotOnSecondAxis(), new int[] { stackingType });
            // Points are fetched through getIndex into getAllSeries, so each series' index must
            // match its position in that list.
            final int listIndex = curSeries.getIndex();
            final GenericList<PointF> subPoints = new GenericList<PointF>();
            final GenericList<SeriesPoint> seriesPoints = seriesList.get_Item(listIndex).getPoints();
            for (int j = 0; j < numPoints; ++j) {
                final SeriesPoint ip = seriesPoints.get_Item(j);
                double x2 = (float) pointDistance * j + 1.0F;
                if (layout.isAxisBetweenCategories() || chart.getChart().hasDataTable()) {
                    x2 += (double) (float) (pointDistance / 2.0);
                }
                double xPos;
                if (layout.getAxis().isPlotOrderReversed()) {
                    xPos = wall.getX() + wall.getWidth() - x2;
                } else {
                    xPos = wall.getX() + x2;
                }
                if (ip != null) {
                    final double yVal = ip.getYValue();
                    double sumYVal = yVal;
                    // Stack sum: for a series at seriesIndex 2 with 10 and -30 below it and its
                    // own 20, sumYVal is 0; an earlier series with a null point at this index adds
                    // nothing.
                    for (int k = 0; k < seriesIndex; ++k) {
                        final SeriesPoint pp = stackedSeries.get_Item(k).getPoints().get_Item(j);
                        if (pp != null) {
                            sumYVal += pp.getYValue();
                        }
                    }
                    // Height comes from the absolute sum and the sign picks the side of basePixel:
                    // positive sums go up (down on a reversed axis), zero or negative sums go
                    // down. A sum of -20 on a 150-unit span and a 300-pixel wall lands 40 pixels
                    // below basePixel.
                    final float size = (float) MathUtils.abs(sumYVal) / (float) (valueLayout.getMaxValue() - valueLayout.getMinValue()) * wall.getHeight();
                    float yPos;
                    if (!valueLayout.getAxis().isPlotOrderReversed()) {
                        if (sumYVal <= 0.0) {
                            yPos = basePixel + size;
                        } else {
                            yPos = basePixel - size;
                        }
                    } else if (sumYVal <= 0.0) {
                        yPos = basePixel - size;
                    } else {
                        yPos = basePixel + size;
                    }
                    final PointF p = new PointF((float) xPos, yPos);
                    subPoints.addItem(p.copy());
                    // Only the series being laid out gets its secondary labels updated; the lower
                    // line adds geometry only.
                    if (curSeries.equals(s)) {
                        final NumericValueFormat valueFormat = (NumericValueFormat) s.getSeriesModel().getValueFormat();
                        double bottomValue = 0.0;
                        double topValue = 0.0;
                        float bottomLabel = 0.0f;
                        float topLabel = 0.0f;
                        if (valueFormat != null && valueFormat.isVisible()) {
                            switch (valueFormat.getValueType()) {
                                case 0: {
                                    double customValue = 0.0;
                                    try {
                                        customValue = s.getPoints().size() > j ? ValueConverter.toDouble(s.getPoints().get_Item(j).getDataPoint().getErrorValues().getPlusValue()) : 0.0;
                                    } catch (RuntimeException e) {
                                        ExceptionHandler.handle(e);
                                    }
                                    bottomValue = customValue;
                                    try {
                                        customValue = s.getPoints().size() > j ? ValueConverter.toDouble(s.getPoints().get_Item(j).getDataPoint().getErrorValues().getMinusValue()) : 0.0;
                                    } catch (RuntimeException e) {
                                        ExceptionHandler.handle(e);
                                    }
                                    topValue = customValue;
                                    break;
                                }
                                case 1: {
                                    bottomValue = valueFormat.getValue();
                                    topValue = bottomValue;
                                    break;
                                }
                                case 2: {
                                    // The percent case scales the series' own value, not the
                                    // stacked sum.
                                    bottomValue = valueFormat.getValue() * yVal / 100.0;
                                    topValue = bottomValue;
                                    break;
                                }
                                default:
                                    break;
                            }
                            bottomLabel = (float) bottomValue / (float) (valueLayout.getMaxValue() - valueLayout.getMinValue()) * wall.getHeight();
                            topLabel = (float) topValue / (float) (valueLayout.getMaxValue() - valueLayout.getMinValue()) * wall.getHeight();
                            s.getPoints().get_Item(j).getSecondaryLabels().setLowerOffset(bottomLabel);
                            s.getPoints().get_Item(j).getSecondaryLabels().setUpperOffset(topLabel);
                            s.getPoints().get_Item(j).getSecondaryLabels().setPosition(p.copy());
                        }
                    }
                } else {
                    // A null point falls back to the y argument, not to basePixel, so the line
                    // drops to the baseline passed in.
                    subPoints.addItem(new PointF((float) xPos, y));
                }
            }
            linePoints.addItem(subPoints);
        }
        // The connector drawer uses the last outline as the upper edge and the one before it, if
        // any, as the lower edge.
        drawStackedConnectors(linesToDraw, linePoints, y, hasHighLowLines, s, labels, layout);
        return labels;
    }

    /**
     * Base-unit variant of the stacked layout for a type 1 category axis. It first scans all
     * series for the first one with the same model type and axis side as series and returns an
     * empty list if none matches. The found series supplies the high-low flag and owns the drop
     * lines, while series itself is stacked, labelled and filled above its stacked predecessor. x
     * comes from base units past the axis minimum and plotted points are kept ordered by x.
     */
    private static GenericList<WeightedEntry> computeLinePointsSeries(final ChartSeries series, final IntRectangle wall, final float y, final boolean onSecondAxis, final ChartContext chart) {
        final GenericList<WeightedEntry> labels = new GenericList<WeightedEntry>();
        final int stackingType = 48;
        final GenericList<ChartSeries> seriesList = chart.getAllSeries();
        ChartSeries s = null;
        // The explicit iterator sits in try/finally so it is disposed when it implements
        // Disposable, even if the scan throws or breaks early.
        final Iterator iterator = seriesList.iterator();
        try {
            while (iterator.hasNext()) {
                final ChartSeries candidate = (ChartSeries) iterator.next();
                if (candidate.getSeriesModel().getType() == series.getSeriesModel().getType() && candidate.getSeriesModel().getPlotOnSecondAxis() == onSecondAxis) {
                    s = candidate;
                    break;
                }
            }
        } finally {
            if (TypeHelper.is(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        if (s == null) {
            return labels;
        }
        AxisLayout categoryLayout;
        AxisLayout valueLayout;
        GenericList<Integer> roundedValues;
        if (!series.getSeriesModel().getPlotOnSecondAxis()) {
            categoryLayout = chart.getPrimaryCategoryAxis();
            valueLayout = chart.getPrimaryValueAxis();
            roundedValues = ChartAxisScale.toRoundedValues(chart.getCategories(), false);
        } else {
            categoryLayout = chart.getSecondaryCategoryAxis();
            valueLayout = chart.getSecondaryValueAxis();
            roundedValues = ChartAxisScale.toRoundedValues(chart.getSecondaryCategories(), false);
        }
        float basePixel;
        if (!valueLayout.getAxis().isPlotOrderReversed()) {
            basePixel = wall.getY() + (float) valueLayout.getMaxValue() / (float) (valueLayout.getMaxValue() - valueLayout.getMinValue()) * wall.getHeight();
        } else {
            basePixel = wall.getBottom() - (float) valueLayout.getMaxValue() / (float) (valueLayout.getMaxValue() - valueLayout.getMinValue()) * wall.getHeight();
        }
        // The high-low flag is read from the found series s, which may be a different series from
        // the one being laid out.
        final boolean hasHighLowLines = s.getSeriesModel().hasHighLowLines();
        final int numPoints = roundedValues.size();
        final int ownerType = categoryLayout.getAxis().getBaseUnitScale();
        final int to_scale = TypeHelper.castToInt(categoryLayout.getMinValue(), 14);
        TypeHelper.castToInt(categoryLayout.getMaxValue(), 14);
        final int n = categoryLayout.getBaseTickIndex();
        final double pointDistance = (double) wall.getWidth() / n;
        final GenericList<GenericList<PointF>> linePoints = new GenericList<GenericList<PointF>>();
        final GenericList<ChartSeries> stackedSeries = ChartContext.filterSeries(seriesList, series.getSeriesModel().getPlotOnSecondAxis(), new int[] { stackingType });
        final GenericList<ChartSeries> linesToDraw = new GenericList<ChartSeries>();
        final int index = chart.indexOfSeries(series, series.getSeriesModel().getPlotOnSecondAxis(), new int[] { stackingType });
        ChartSeries previousSeries = null;
        if (index > 0) {
            previousSeries = ChartContext.findSeries(index - 1, seriesList, series.getSeriesModel().getPlotOnSecondAxis(), new int[] { stackingType });
        }
        if (previousSeries != null) {
            linesToDraw.addItem(previousSeries);
        }
        linesToDraw.addItem(series);
        for (int i = 0; i < linesToDraw.size(); ++i) {
            final ChartSeries curSeries = linesToDraw.get_Item(i);
            final int seriesIndex = chart.indexOfSeries(curSeries, series.getSeriesModel().getPlotOnSecondAxis(), new int[] { stackingType });
            final int listIndex = curSeries.getIndex();
            final GenericList<PointF> subPoints = new GenericList<PointF>();
            for (int j = 0; j < numPoints; ++j) {
                // Points are indexed by j, the rounded category position, so every stacked series
                // in linesToDraw needs an entry for each rounded category.
                final SeriesPoint sp = seriesList.get_Item(listIndex).getPoints().get_Item(j);
                // Each x is recomputed per line from rounded category j: the base units it lies
                // past to_scale times the slot width, so 4 units at 50 pixels gives 200.
                float offset = (float) (pointDistance * AxisRenderer.countUnits(ownerType,
                        AxisRenderer.roundDateUnits(ownerType, Int32Helper.parseInt(Int32Helper.intToString(roundedValues.get_Item(j))), false),
                        to_scale, false));
                if (categoryLayout.isAxisBetweenCategories() || chart.getChart().hasDataTable()) {
                    offset += (float) (pointDistance / 2.0);
                }
                float xPos;
                if (categoryLayout.getAxis().isPlotOrderReversed()) {
                    xPos = wall.getX() + wall.getWidth() - offset;
                } else {
                    xPos = wall.getX() + offset;
                }
                if (sp != null) {
                    final double yVal = sp.getYValue();
                    double sumYVal = yVal;
                    for (int k = 0; k < seriesIndex; ++k) {
                        final SeriesPoint pp = stackedSeries.get_Item(k).getPoints().get_Item(j);
                        if (pp != null) {
                            sumYVal += pp.getYValue();
                        }
                    }
                    // Same signed stack height as computeLinePointsByCategory, in float: a sum of
                    // 45 on a 0..90 span with a 180-pixel wall lies 90 pixels above basePixel.
                    final float size = (float) MathUtils.abs(sumYVal) / (float) (valueLayout.getMaxValue() - valueLayout.getMinValue()) * wall.getHeight();
                    float yPos;
                    if (!valueLayout.getAxis().isPlotOrderReversed()) {
                        if (sumYVal <= 0.0) {
                            yPos = basePixel + size;
                        } else {
                            yPos = basePixel - size;
                        }
                    } else if (sumYVal <= 0.0) {
                        yPos = basePixel - size;
                    } else {
                        yPos = basePixel + size;
                    }
                    final PointF p = new PointF(xPos, yPos);
                    // keep the points ordered by x
                    if (subPoints.size() != 0) {
                        int position;
                        for (position = 0; position < subPoints.size(); ++position) {
                            final PointF sample = subPoints.get_Item(position).copy();
                            if (p.getX() < sample.getX()) {
                                subPoints.insertItem(position, p.copy());
                                break;
                            }
                        }
                        if (position == subPoints.size()) {
                            subPoints.addItem(p.copy());
                        }
                    } else {
                        subPoints.addItem(p.copy());
                    }
                    // Only series, the one passed in, gets secondary labels; the predecessor adds
                    // geometry only.
                    if (curSeries.equals(series)) {
                        final NumericValueFormat valueFormat = (NumericValueFormat) series.getSeriesModel().getValueFormat();
                        double bottomValue = 0.0;
                        double topValue = 0.0;
                        float bottomLabel = 0.0f;
                        float topLabel = 0.0f;
                        if (valueFormat != null && valueFormat.isVisible()) {
                            switch (valueFormat.getValueType()) {
                                case 0: {
                                    double customValue = 0.0;
                                    try {
                                        customValue = series.getPoints().size() > j ? ValueConverter.toDouble(series.getPoints().get_Item(j).getDataPoint().getErrorValues().getPlusValue()) : 0.0;
                                    } catch (RuntimeException e) {
                                        ExceptionHandler.handle(e);
                                    }
                                    bottomValue = customValue;
                                    try {
                                        customValue = series.getPoints().size() > j ? ValueConverter.toDouble(series.getPoints().get_Item(j).getDataPoint().getErrorValues().getMinusValue()) : 0.0;
                                    } catch (RuntimeException e) {
                                        ExceptionHandler.handle(e);
                                    }
                                    topValue = customValue;
                                    break;
                                }
                                case 1: {
                                    bottomValue = valueFormat.getValue();
                                    topValue = bottomValue;
                                    break;
                                }
                                case 2: {
                                    bottomValue = valueFormat.getValue() * yVal / 100.0;
                                    topValue = bottomValue;
                                    break;
                                }
                                default:
                                    break;
                            }
                            bottomLabel = (float) bottomValue / (float) (valueLayout.getMaxValue() - valueLayout.getMinValue()) * wall.getHeight();
                            topLabel = (float) topValue / (float) (valueLayout.getMaxValue() - valueLayout.getMinValue()) * wall.getHeight();
                            series.getPoints().get_Item(j).getSecondaryLabels().setLowerOffset(bottomLabel);
                            series.getPoints().get_Item(j).getSecondaryLabels().setUpperOffset(topLabel);
                            series.getPoints().get_Item(j).getSecondaryLabels().setPosition(p.copy());
                        }
                    }
                } else {
                    // Null points are appended at the end on the baseline, outside the x ordering.
                    subPoints.addItem(new PointF(xPos, y));
                }
            }
            linePoints.addItem(subPoints);
        }
        // The found series s, not series, is passed on as the owner of the drop lines.
        drawStackedConnectors(linesToDraw, linePoints, y, hasHighLowLines, s, labels, categoryLayout);
        return labels;
    }

    /**
     * Percent-stacked counterpart of computeLinePointsByCategory: the running stack sum is divided
     * by the total of absolute values of every stacked series at the same index and drawn as a
     * percentage of the value span. The same two-line scheme applies, and a null point in the
     * upper line reuses the lower line's vertex so the band closes to zero thickness there. Fewer
     * than two points returns an empty list.
     */
    static GenericList<WeightedEntry> computeStackedLinePoints(final ChartSeries s, final IntRectangle wall, final float y, final int numPoints, final ChartContext chart) {
        final GenericList<WeightedEntry> labels = new GenericList<WeightedEntry>();
        if (numPoints < 2) {
            return labels;
        }
        // chart type of the percent stacked series
        final int stackingType = 49;
        AxisLayout layout;
        AxisLayout valueLayout;
        if (!s.getSeriesModel().getPlotOnSecondAxis()) {
            layout = chart.getPrimaryCategoryAxis();
            valueLayout = chart.getPrimaryValueAxis();
        } else {
            layout = chart.getSecondaryCategoryAxis();
            valueLayout = chart.getSecondaryValueAxis();
        }
        if (layout.getAxis() != null && layout.getAxis().getCategoryAxisType() == 1) {
            return computeStackedSeriesPoints(s, wall.copy(), y, s.getSeriesModel().getPlotOnSecondAxis(), chart);
        }
        float basePixel;
        if (!valueLayout.getAxis().isPlotOrderReversed()) {
            basePixel = wall.getY() + (float) valueLayout.getMaxValue() / (float) (valueLayout.getMaxValue() - valueLayout.getMinValue()) * wall.getHeight();
        } else {
            basePixel = wall.getBottom() - (float) valueLayout.getMaxValue() / (float) (valueLayout.getMaxValue() - valueLayout.getMinValue()) * wall.getHeight();
        }
        final GenericList<ChartSeries> seriesList = chart.getAllSeries();
        final boolean hasHighLowLines = s.getSeriesModel().hasHighLowLines();
        final int n = AxisLayout.getTickIndex(layout, numPoints);
        final double pointDistance = (double) wall.getWidth() / n;
        final GenericList<GenericList<PointF>> linePoints = new GenericList<GenericList<PointF>>();
        final GenericList<ChartSeries> stackedSeries = ChartContext.filterSeries(seriesList, s.getSeriesModel().getPlotOnSecondAxis(), new int[] { stackingType });
        final GenericList<ChartSeries> linesToDraw = new GenericList<ChartSeries>();
        final int index = chart.indexOfSeries(s, s.getSeriesModel().getPlotOnSecondAxis(), new int[] { stackingType });
        ChartSeries previousSeries = null;
        if (index > 0) {
            previousSeries = ChartContext.findSeries(index - 1, seriesList, s.getSeriesModel().getPlotOnSecondAxis(), new int[] { stackingType });
        }
        if (previousSeries != null) {
            linesToDraw.addItem(previousSeries);
        }
        linesToDraw.addItem(s);
        for (int i = 0; i < linesToDraw.size(); ++i) {
            final ChartSeries curSeries = linesToDraw.get_Item(i);
            final int seriesIndex = chart.indexOfSeries(curSeries, s.getSeriesModel().getPlotOnSecondAxis(), new int[] { stackingType });
            final int listIndex = curSeries.getIndex();
            final GenericList<PointF> subPoints = new GenericList<PointF>();
            final GenericList<SeriesPoint> seriesPoints = seriesList.get_Item(listIndex).getPoints();
            for (int j = 0; j < numPoints; ++j) {
                final SeriesPoint ip = seriesPoints.get_Item(j);
                double x2 = (float) pointDistance * j + 1.0F;
                if (layout.isAxisBetweenCategories() || chart.getChart().hasDataTable()) {
                    x2 += (double) (float) (pointDistance / 2.0);
                }
                double xPos;
                if (layout.getAxis().isPlotOrderReversed()) {
                    xPos = wall.getX() + wall.getWidth() - x2;
                } else {
                    xPos = wall.getX() + x2;
                }
                if (ip != null) {
                    final double yVal = ip.getYValue();
                    double sumYVal = yVal;
                    double totalAbsValue = 0.0;
                    for (int k = 0; k < seriesIndex; ++k) {
                        final SeriesPoint pp = stackedSeries.get_Item(k).getPoints().get_Item(j);
                        if (pp != null) {
                            sumYVal += pp.getYValue();
                        }
                    }
                    // totalAbsValue sums absolute values across every stacked series, above and
                    // below this one: values 10, -30 and 20 give 60.
                    for (int k = 0; k < stackedSeries.size(); ++k) {
                        final SeriesPoint pp = stackedSeries.get_Item(k).getPoints().get_Item(j);
                        if (pp != null) {
                            totalAbsValue += MathUtils.abs(pp.getYValue());
                        }
                    }
                    // Percent height: for the second series the sum is 10 + -30 = -20, so 20 * 100
                    // / 60 = 33.3 percent; on a 0..100 span with a 300-pixel wall that is 100
                    // pixels below basePixel. A total of zero gives height 0 and keeps the point
                    // on basePixel.
                    final float size = totalAbsValue == 0.0 ? 0.0f : (float) MathUtils.abs(sumYVal) * 100.0F / (float) totalAbsValue / (float) (valueLayout.getMaxValue() - valueLayout.getMinValue()) * wall.getHeight();
                    float yPos;
                    if (!valueLayout.getAxis().isPlotOrderReversed()) {
                        if (sumYVal <= 0.0) {
                            yPos = basePixel + size;
                        } else {
                            yPos = basePixel - size;
                        }
                    } else if (sumYVal <= 0.0) {
                        yPos = basePixel - size;
                    } else {
                        yPos = basePixel + size;
                    }
                    final PointF p = new PointF((float) xPos, yPos);
                    subPoints.addItem(p.copy());
                    if (curSeries.equals(s)) {
                        final NumericValueFormat valueFormat = (NumericValueFormat) s.getSeriesModel().getValueFormat();
                        double bottomValue = 0.0;
                        double topValue = 0.0;
                        float bottomLabel = 0.0f;
                        float topLabel = 0.0f;
                        if (valueFormat != null && valueFormat.isVisible()) {
                            switch (valueFormat.getValueType()) {
                                case 0: {
                                    double customValue = 0.0;
                                    try {
                                        customValue = s.getPoints().size() > j ? ValueConverter.toDouble(s.getPoints().get_Item(j).getDataPoint().getErrorValues().getPlusValue()) : 0.0;
                                    } catch (RuntimeException e) {
                                        ExceptionHandler.handle(e);
                                    }
                                    bottomValue = customValue;
                                    try {
                                        customValue = s.getPoints().size() > j ? ValueConverter.toDouble(s.getPoints().get_Item(j).getDataPoint().getErrorValues().getMinusValue()) : 0.0;
                                    } catch (RuntimeException e) {
                                        ExceptionHandler.handle(e);
                                    }
                                    topValue = customValue;
                                    break;
                                }
                                case 1: {
                                    bottomValue = valueFormat.getValue();
                                    topValue = bottomValue;
                                    break;
                                }
                                case 2: {
                                    bottomValue = valueFormat.getValue() * yVal / 100.0;
                                    topValue = bottomValue;
                                    break;
                                }
                                default:
                                    break;
                            }
                            // Error offsets are also turned into percentages of the column total
                            // before scaling: a topValue of 6 with total 60 is 10 percent, 30
                            // pixels on the 300-pixel wall above.
                            final double topPercent = totalAbsValue == 0.0 ? 0.0 : topValue * 100.0 / totalAbsValue;
                            bottomLabel = (float) (totalAbsValue == 0.0 ? 0.0 : bottomValue * 100.0 / totalAbsValue) / (float) (valueLayout.getMaxValue() - valueLayout.getMinValue()) * wall.getHeight();
                            topLabel = (float) topPercent / (float) (valueLayout.getMaxValue() - valueLayout.getMinValue()) * wall.getHeight();
                            s.getPoints().get_Item(j).getSecondaryLabels().setLowerOffset(bottomLabel);
                            s.getPoints().get_Item(j).getSecondaryLabels().setUpperOffset(topLabel);
                            s.getPoints().get_Item(j).getSecondaryLabels().setPosition(p.copy());
                        }
                    }
                } else if (i > 0) {
                    subPoints.addItem(linePoints.get_Item(i - 1).get_Item(j).copy());
                } else {
                    subPoints.addItem(new PointF((float) xPos, y));
                }
            }
            linePoints.addItem(subPoints);
        }
        drawStackedConnectors(linesToDraw, linePoints, y, hasHighLowLines, s, labels, layout);
        return labels;
    }

    /**
     * Base-unit variant of the percent-stacked layout for a type 1 category axis. It combines the
     * search for the first series of the same type and axis side from computeLinePointsSeries with
     * the percentage math of computeStackedLinePoints. Points are kept ordered by x, and a null
     * point in either line falls to the baseline y rather than copying the lower line.
     */
    private static GenericList<WeightedEntry> computeStackedSeriesPoints(final ChartSeries series, final IntRectangle wall, final float y, final boolean onSecondAxis, final ChartContext chart) {
        final GenericList<WeightedEntry> labels = new GenericList<WeightedEntry>();
        final int stackingType = 49;
        final GenericList<ChartSeries> seriesList = chart.getAllSeries();
        ChartSeries s = null;
        final Iterator iterator = seriesList.iterator();
        try {
            while (iterator.hasNext()) {
                final ChartSeries candidate = (ChartSeries) iterator.next();
                if (candidate.getSeriesModel().getType() == series.getSeriesModel().getType() && candidate.getSeriesModel().getPlotOnSecondAxis() == onSecondAxis) {
                    s = candidate;
                    break;
                }
            }
        } finally {
            if (TypeHelper.is(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        if (s == null) {
            return labels;
        }
        AxisLayout valueLayout;
        AxisLayout categoryLayout;
        GenericList<Integer> roundedValues;
        if (!series.getSeriesModel().getPlotOnSecondAxis()) {
            valueLayout = chart.getPrimaryValueAxis();
            categoryLayout = chart.getPrimaryCategoryAxis();
            roundedValues = ChartAxisScale.toRoundedValues(chart.getCategories(), false);
        } else {
            valueLayout = chart.getSecondaryValueAxis();
            categoryLayout = chart.getSecondaryCategoryAxis();
            roundedValues = ChartAxisScale.toRoundedValues(chart.getSecondaryCategories(), false);
        }
        float basePixel;
        if (!valueLayout.getAxis().isPlotOrderReversed()) {
            basePixel = wall.getY() + (float) valueLayout.getMaxValue() / (float) (valueLayout.getMaxValue() - valueLayout.getMinValue()) * wall.getHeight();
        } else {
            basePixel = wall.getBottom() - (float) valueLayout.getMaxValue() / (float) (valueLayout.getMaxValue() - valueLayout.getMinValue()) * wall.getHeight();
        }
        final boolean hasHighLowLines = s.getSeriesModel().hasHighLowLines();
        final int numPoints = roundedValues.size();
        final int ownerType = categoryLayout.getAxis().getBaseUnitScale();
        final int to_scale = TypeHelper.castToInt(categoryLayout.getMinValue(), 14);
        TypeHelper.castToInt(categoryLayout.getMaxValue(), 14);
        final int n = categoryLayout.getBaseTickIndex();
        final double pointDistance = (double) wall.getWidth() / n;
        final GenericList<GenericList<PointF>> linePoints = new GenericList<GenericList<PointF>>();
        final GenericList<ChartSeries> stackedSeries = ChartContext.filterSeries(seriesList, series.getSeriesModel().getPlotOnSecondAxis(), new int[] { stackingType });
        final GenericList<ChartSeries> linesToDraw = new GenericList<ChartSeries>();
        final int index = chart.indexOfSeries(series, series.getSeriesModel().getPlotOnSecondAxis(), new int[] { stackingType });
        ChartSeries previousSeries = null;
        if (index > 0) {
            previousSeries = ChartContext.findSeries(index - 1, seriesList, series.getSeriesModel().getPlotOnSecondAxis(), new int[] { stackingType });
        }
        if (previousSeries != null) {
            linesToDraw.addItem(previousSeries);
        }
        linesToDraw.addItem(series);
        for (int i = 0; i < linesToDraw.size(); ++i) {
            final ChartSeries curSeries = linesToDraw.get_Item(i);
            final int seriesIndex = chart.indexOfSeries(curSeries, series.getSeriesModel().getPlotOnSecondAxis(), new int[] { stackingType });
            final int listIndex = curSeries.getIndex();
            final GenericList<PointF> subPoints = new GenericList<PointF>();
            for (int j = 0; j < numPoints; ++j) {
                final SeriesPoint sp = seriesList.get_Item(listIndex).getPoints().get_Item(j);
                float offset = (float) (pointDistance * AxisRenderer.countUnits(ownerType,
                        AxisRenderer.roundDateUnits(ownerType, Int32Helper.parseInt(Int32Helper.intToString(roundedValues.get_Item(j))), false),
                        to_scale, false));
                if (categoryLayout.isAxisBetweenCategories() || chart.getChart().hasDataTable()) {
                    offset += (float) (pointDistance / 2.0);
                }
                float xPos;
                if (categoryLayout.getAxis().isPlotOrderReversed()) {
                    xPos = wall.getX() + wall.getWidth() - offset;
                } else {
                    xPos = wall.getX() + offset;
                }
                if (sp != null) {
                    final double yVal = sp.getYValue();
                    double sumYVal = yVal;
                    double totalAbsValue = 0.0;
                    for (int k = 0; k < seriesIndex; ++k) {
                        final SeriesPoint pp = stackedSeries.get_Item(k).getPoints().get_Item(j);
                        if (pp != null) {
                            sumYVal += pp.getYValue();
                        }
                    }
                    for (int k = 0; k < stackedSeries.size(); ++k) {
                        final SeriesPoint pp = stackedSeries.get_Item(k).getPoints().get_Item(j);
                        if (pp != null) {
                            totalAbsValue += MathUtils.abs(pp.getYValue());
                        }
                    }
                    // Percent height as in computeStackedLinePoints: an absolute stack sum of 15
                    // out of a total of 60 is 25 percent, 75 pixels on a 0..100 span with a
                    // 300-pixel wall; a zero total keeps the point on basePixel.
                    final float size = totalAbsValue == 0.0 ? 0.0f : (float) MathUtils.abs(sumYVal) * 100.0F / (float) totalAbsValue / (float) (valueLayout.getMaxValue() - valueLayout.getMinValue()) * wall.getHeight();
                    float yPos;
                    if (!valueLayout.getAxis().isPlotOrderReversed()) {
                        if (sumYVal <= 0.0) {
                            yPos = basePixel + size;
                        } else {
                            yPos = basePixel - size;
                        }
                    } else if (sumYVal <= 0.0) {
                        yPos = basePixel - size;
                    } else {
                        yPos = basePixel + size;
                    }
                    final PointF p = new PointF(xPos, yPos);
                    // keep the points ordered by x
                    if (subPoints.size() != 0) {
                        int position;
                        for (position = 0; position < subPoints.size(); ++position) {
                            final PointF sample = subPoints.get_Item(position).copy();
                            if (p.getX() < sample.getX()) {
                                subPoints.insertItem(position, p.copy());
                                break;
                            }
                        }
                        if (position == subPoints.size()) {
                            subPoints.addItem(p.copy());
                        }
                    } else {
                        subPoints.addItem(p.copy());
                    }
                    if (curSeries.equals(series)) {
                        final NumericValueFormat valueFormat = (NumericValueFormat) series.getSeriesModel().getValueFormat();
                        double bottomValue = 0.0;
                        double topValue = 0.0;
                        float bottomLabel = 0.0f;
                        float topLabel = 0.0f;
                        if (valueFormat != null && valueFormat.isVisible()) {
                            switch (valueFormat.getValueType()) {
                                case 0: {
                                    double customValue = 0.0;
                                    try {
                                        customValue = series.getPoints().size() > j ? ValueConverter.toDouble(series.getPoints().get_Item(j).getDataPoint().getErrorValues().getPlusValue()) : 0.0;
                                    } catch (RuntimeException e) {
                                        ExceptionHandler.handle(e);
                                    }
                                    bottomValue = customValue;
                                    try {
                                        customValue = series.getPoints().size() > j ? ValueConverter.toDouble(series.getPoints().get_Item(j).getDataPoint().getErrorValues().getMinusValue()) : 0.0;
                                    } catch (RuntimeException e) {
                                        ExceptionHandler.handle(e);
                                    }
                                    topValue = customValue;
                                    break;
                                }
                                case 1: {
                                    bottomValue = valueFormat.getValue();
                                    topValue = bottomValue;
                                    break;
                                }
                                case 2: {
                                    bottomValue = valueFormat.getValue() * yVal / 100.0;
                                    topValue = bottomValue;
                                    break;
                                }
                                default:
                                    break;
                            }
                            final double topPercent = totalAbsValue == 0.0 ? 0.0 : topValue * 100.0 / totalAbsValue;
                            bottomLabel = (float) (totalAbsValue == 0.0 ? 0.0 : bottomValue * 100.0 / totalAbsValue) / (float) (valueLayout.getMaxValue() - valueLayout.getMinValue()) * wall.getHeight();
                            topLabel = (float) topPercent / (float) (valueLayout.getMaxValue() - valueLayout.getMinValue()) * wall.getHeight();
                            series.getPoints().get_Item(j).getSecondaryLabels().setLowerOffset(bottomLabel);
                            series.getPoints().get_Item(j).getSecondaryLabels().setUpperOffset(topLabel);
                            series.getPoints().get_Item(j).getSecondaryLabels().setPosition(p.copy());
                        }
                    }
                } else {
                    subPoints.addItem(new PointF(xPos, y));
                }
            }
            linePoints.addItem(subPoints);
        }
        drawStackedConnectors(linesToDraw, linePoints, y, hasHighLowLines, s, labels, categoryLayout);
        return labels;
    }

    /**
     * Draws with skipNulls false; the wall is copied before it is passed on.
     */
    private static void drawSeriesConnectors(final ChartSeries s, final GenericList<GenericList<PointF>> linePoints, final float y, final boolean hasHighLowLines, final GenericList<WeightedEntry> labels, final IntRectangle wallArea, final AxisLayout layout) {
        drawSeriesConnectorsWithOptions(s, linePoints, y, hasHighLowLines, labels, wallArea.copy(), false, layout);
    }

    /**
     * Fills and outlines each point list as a polygon closed down to the baseline y, clipped to
     * the wall, and records one label anchor per vertex. Lists with fewer than two points are
     * skipped, anchors included. Drop lines from interior points to the baseline follow when
     * hasHighLowLines is set.
     */
    private static void drawSeriesConnectorsWithOptions(final ChartSeries s, final GenericList<GenericList<PointF>> linePoints, final float y, final boolean hasHighLowLines, final GenericList<WeightedEntry> labels, final IntRectangle area, final boolean skipNulls, final AxisLayout layout) {
        // The clip rectangle is moved one pixel down and made one pixel taller than the wall area.
        final IntRectangle wallArea = new IntRectangle(area.getX(), area.getY() + 1, area.getWidth(), area.getHeight() + 1);
        ProxyRenderer proxy = null;
        // When the chart renderer is a ProxyRenderer, drawing goes to its inner renderer for the
        // duration and the proxy is put back at the end.
        if (TypeHelper.isInstance(s.getChart().getRenderer(), ProxyRenderer.class)) {
            proxy = (ProxyRenderer) s.getChart().getRenderer();
            s.getChart().setRenderer(proxy.getInnerRenderer());
        }
        // The previous clip is saved here; it is restored only when no proxy was swapped out.
        final FloatRectangle oldClip = s.getChart().getRenderer().getClip().copy();
        s.getChart().getRenderer().setClip(FloatRectangle.fromRectangle(wallArea).copy());
        for (int idx = 0; idx < linePoints.size(); ++idx) {
            final GenericList<PointF> subPoints = linePoints.get_Item(idx);
            if (subPoints.size() >= 2) {
                final PointF endPoint = subPoints.get_Item(0).copy();
                // A vertical edge from the first point down to the baseline is drawn before the
                // fill.
                s.drawLine(new PointF(endPoint.getX(), endPoint.getY()), new PointF(endPoint.getX(), y));
                // The polygon has 2n vertices: the n line points forward, then their baseline
                // projections in reverse. For three points, vertices 0 to 2 are the points and 5,
                // 4, 3 lie under points 0, 1, 2, so the outline closes without crossing itself.
                final PointF[] vertices = (PointF[]) SystemArray.unwrap(SystemArray.newArray(TypeHelper.typeOf(PointF.class), 2 * subPoints.size()));
                for (int i = 0; i < subPoints.size(); ++i) {
                    final PointF flatPt = subPoints.get_Item(i).copy();
                    flatPt.copyTo(vertices[i]);
                    vertices[vertices.length - 1 - i] = new PointF(flatPt.getX(), y);
                    // The anchor sits halfway between the point and the vertex under it; the
                    // series model's index value, truncated to int, becomes the entry's series
                    // number and i its point number.
                    labels.addItem(new WeightedEntry((int) s.getSeriesModel().getIndexValue().doubleValue(), i, new PointF(flatPt.getX(), (flatPt.getY() + vertices[vertices.length - 1 - i].getY()) / 2.0f), layout, 0.0f));
                }
                final DrawingPath rgp = new DrawingPath();
                rgp.appendPolygon(vertices);
                s.fillArea(rgp);
                s.outlineArea(rgp);
            }
        }
        if (hasHighLowLines) {
            for (int idx = 0; idx < linePoints.size(); ++idx) {
                final GenericList<PointF> subPoints = linePoints.get_Item(idx);
                // Drop lines skip the first and last points, so lists of fewer than three points
                // get none.
                for (int i = 1; i < subPoints.size() - 1; ++i) {
                    final PointF ip = subPoints.get_Item(i).copy();
                    s.drawDropLine(new PointF(ip.getX(), ip.getY()), new PointF(ip.getX(), y));
                }
            }
        }
        if (proxy != null) {
            // The style of the renderer now in place is copied onto the proxy before the proxy is
            // set back on the chart.
            final StyledElement src = TypeHelper.cast(s.getChart().getRenderer(), ProxyRenderer.class).getStyle();
            proxy.getStyle().copyFrom(src);
            s.getChart().setRenderer(proxy);
        } else {
            s.getChart().getRenderer().setClip(oldClip.copy());
        }
    }

    /**
     * Draws the fill of the last outline in linePoints, closed onto the outline before it or onto
     * the baseline when it is the only one, colored by the series at the same index of
     * linesToDraw, which also supplies the label series number. linesToDraw and linePoints must
     * have the same length, and a lower outline needs at least as many points as the upper one.
     */
    private static void drawStackedConnectors(final GenericList<ChartSeries> linesToDraw, final GenericList<GenericList<PointF>> linePoints, final float y, final boolean hasHighLowLines, final ChartSeries s, final GenericList<WeightedEntry> labels, final AxisLayout layout) {
        // only the last line is filled, down to the line below it
        for (int idx = linePoints.size() - 1; idx < linePoints.size(); ++idx) {
            final GenericList<PointF> subPoints = linePoints.get_Item(idx);
            final ChartSeries curSeries = linesToDraw.get_Item(idx);
            GenericList<PointF> lowerPoints = null;
            if (idx > 0) {
                lowerPoints = linePoints.get_Item(idx - 1);
            }
            if (subPoints.size() >= 2) {
                final PointF endPoint = subPoints.get_Item(0).copy();
                curSeries.drawLine(new PointF(endPoint.getX(), endPoint.getY()), new PointF(endPoint.getX(), y));
                final PointF[] vertices = (PointF[]) SystemArray.unwrap(SystemArray.newArray(TypeHelper.typeOf(PointF.class), 2 * subPoints.size()));
                for (int i = 0; i < subPoints.size(); ++i) {
                    final PointF flatPt = subPoints.get_Item(i).copy();
                    flatPt.copyTo(vertices[i]);
                    // Without a lower line the bottom edge is the baseline; otherwise the lower
                    // line's point i is copied into the mirrored slot 2n - 1 - i, so the band is
                    // bounded by both lines.
                    if (lowerPoints == null) {
                        vertices[vertices.length - 1 - i] = new PointF(flatPt.getX(), y);
                    } else {
                        lowerPoints.get_Item(i).copyTo(vertices[vertices.length - 1 - i]);
                    }
                    // The anchor lies midway between the upper point and the lower edge below it,
                    // so stacked labels sit in the middle of their band.
                    labels.addItem(new WeightedEntry((int) curSeries.getSeriesModel().getIndexValue().doubleValue(), i, new PointF(flatPt.getX(), (flatPt.getY() + vertices[vertices.length - 1 - i].getY()) / 2.0f), layout, 0.0f));
                }
                final DrawingPath rgp = new DrawingPath();
                rgp.appendPolygon(vertices);
                curSeries.fillArea(rgp);
                curSeries.outlineArea(rgp);
            }
        }
        // Drop lines are drawn for every outline in the list, and s draws them whichever series
        // the outline belongs to.
        if (hasHighLowLines) {
            for (int idx = 0; idx < linePoints.size(); ++idx) {
                final GenericList<PointF> subPoints = linePoints.get_Item(idx);
                for (int i = 1; i < subPoints.size() - 1; ++i) {
                    final PointF ip = subPoints.get_Item(i).copy();
                    s.drawDropLine(new PointF(ip.getX(), ip.getY()), new PointF(ip.getX(), y));
                }
            }
        }
    }

    /**
     * Builds, for each series, a base pair and a top pair of wall vertices per category and draws
     * the faces joining neighboring categories, then positions that series' data labels. Series
     * and categories are visited in an order set by the Y rotation and by the depth and category
     * axis directions. Fewer than two points returns without drawing, and a type 1 category axis
     * goes to layoutBarPointsAxis.
     */
    static void layoutBarPoints(final float baseY, final double basePosition, final int numPoints, final ChartContext chart) {
        if (numPoints < 2) {
            return;
        }
        final GenericList<ChartSeries> seriesList = chart.getAllSeries();
        final AxisLayout valueAxis = chart.getPrimaryValueAxis();
        if (chart.getPrimaryCategoryAxis().getAxis().getCategoryAxisType() == 1) {
            layoutBarPointsAxis(baseY, basePosition, chart);
            return;
        }
        final float gapWidth = chart.getDefaultGapWidth() / 100.0f;
        // Gap depth is masked to its low 16 bits before it is turned into a fraction, so 150
        // becomes 1.5.
        final float gapDepth = (chart.getChart().getPlotArea().getSeriesCollection().get(0).getGroupSettings().getGapDepth() & 0xFFFF) / 100.0f;
        final GenericList<IndexedShapeEntry> labelEntries = new GenericList<IndexedShapeEntry>();
        final boolean betweenCategories = chart.getPrimaryCategoryAxis().isAxisBetweenCategories() || chart.getChart().hasDataTable();
        int n;
        // Between categories each point gets a full slot (n = numPoints); otherwise points sit on
        // slot edges, giving n = numPoints - 1, kept at least 1.
        if (betweenCategories) {
            n = numPoints;
        } else {
            n = numPoints - 1;
            if (n == 0) {
                n = 1;
            }
        }
        final float dx = chart.getWallBottom().getWidth() / n;
        // Bar width shrinks with the depth gap: dx 100, gap width 150 and gap depth 150 give 100 *
        // 1.5 / 2.5 = 60.
        final float width = dx * gapWidth / (1.0f + gapDepth);
        final GenericList<PointF[]> barVertexes = new GenericList<PointF[]>();
        final GenericList<ChartSeries> sortedSeries = seriesList;
        // Rotations in [0, 90) or [180, 270) take this branch and [90, 180) or [270, 360) the
        // next; any other value draws nothing.
        if ((chart.getClampedRotationY() >= 0 && chart.getClampedRotationY() < 90) || (chart.getClampedRotationY() >= 180 && chart.getClampedRotationY() < 270)) {
            for (int seriesStep = 0; seriesStep < sortedSeries.size(); ++seriesStep) {
                // Series are visited last to first, flipped back for 180 to 270 degrees and
                // flipped again when the depth axis is reversed; with three series, step 0 picks
                // index 2 at 45 degrees and index 0 at 200 degrees.
                int seriesPos = sortedSeries.size() - 1 - seriesStep;
                if (chart.getClampedRotationY() >= 180 && chart.getClampedRotationY() < 270) {
                    seriesPos = sortedSeries.size() - 1 - seriesPos;
                }
                if (chart.getDepthAxis().getAxis().isPlotOrderReversed()) {
                    seriesPos = sortedSeries.size() - 1 - seriesPos;
                }
                final ChartSeries s = sortedSeries.get_Item(seriesPos);
                final int seriesIndex = s.getIndex();
                final GenericList<SeriesPoint> points = s.getPoints();
                SeriesPoint lastPxl = null;
                for (int step = 0; step < numPoints; ++step) {
                    int j = step;
                    // The same rotation range walks categories from the last slot to the first.
                    if (chart.getClampedRotationY() >= 180 && chart.getClampedRotationY() < 270) {
                        j = numPoints - 1 - j;
                    }
                    float x = chart.getWallBottom().getX() + dx * j;
                    if (betweenCategories) {
                        x += dx / 2.0f;
                    }
                    int pos = j;
                    // pos chooses which data point fills slot j; a reversed category axis reads
                    // points from the end while the geometry stays in slot order.
                    if (chart.getPrimaryCategoryAxis().getAxis().isPlotOrderReversed()) {
                        pos = numPoints - 1 - j;
                    }
                    final SeriesPoint pt = points.get_Item(pos);
                    double value = 0.0;
                    // Null or missing points count as zero height; lastPxl ends as the series'
                    // last present point and colors every face of this series.
                    if (pt != null && !pt.hasMissingValue()) {
                        value = pt.getYValue();
                        lastPxl = pt;
                    }
                    // Height is measured from basePosition: basePosition 0, value 40, span 100 and
                    // a 200-pixel wall give (0 - 40) / 100 * 200 = -80. The sign flips on a
                    // reversed value axis.
                    float height = (float) (basePosition - value) / (float) (valueAxis.getMaxValue() - valueAxis.getMinValue()) * chart.getWallBottom().getHeight();
                    if (chart.getPrimaryValueAxis().getAxis().isPlotOrderReversed()) {
                        height = -height;
                    }
                    // Each slot adds the base pair at height 0 and then the top pair;
                    // drawBarOutline reads them back in that even/odd order.
                    final PointF[] baseVertices = BarSeriesLayout2.computeWallVertices(baseY, 0.0f, x, width, seriesIndex + 1, sortedSeries.size(), chart);
                    barVertexes.addItem(baseVertices);
                    final PointF[] topVertices = BarSeriesLayout2.computeWallVertices(baseY, height, x, width, seriesIndex + 1, sortedSeries.size(), chart);
                    barVertexes.addItem(topVertices);
                    if (pt != null && !pt.hasMissingValue()) {
                        final PointF labelPos = new PointF(0.0f, 0.0f);
                        // Rotations in [90, 270) anchor labels between the index-1 vertices,
                        // others between index 0; the anchor is the midpoint of the base and top
                        // vertex.
                        if (chart.getClampedRotationY() >= 90 && chart.getClampedRotationY() < 270) {
                            labelPos.setX((baseVertices[1].getX() + topVertices[1].getX()) / 2.0f);
                            labelPos.setY((baseVertices[1].getY() + topVertices[1].getY()) / 2.0f);
                        } else {
                            labelPos.setX((baseVertices[0].getX() + topVertices[0].getX()) / 2.0f);
                            labelPos.setY((baseVertices[0].getY() + topVertices[0].getY()) / 2.0f);
                        }
                        labelEntries.addItem(new IndexedShapeEntry(seriesIndex, pos, labelPos.copy()));
                    } else {
                        // A null or missing point adds a null entry after its pair.
                        barVertexes.addItem(null);
                    }
                }
                // Each series is drawn and its labels positioned before the next series; both
                // lists are cleared so they hold only one series at a time.
                drawBarOutline(chart, lastPxl, barVertexes);
                barVertexes.clear();
                BarSeriesLayout2.positionDataLabels(labelEntries, chart);
                labelEntries.clear();
            }
        } else if ((chart.getClampedRotationY() >= 90 && chart.getClampedRotationY() < 180) || (chart.getClampedRotationY() >= 270 && chart.getClampedRotationY() < 360)) {
            // Here series are visited first to last, flipped for 270 to 360 degrees and flipped
            // again for a reversed depth axis.
            for (int seriesStep = 0; seriesStep < sortedSeries.size(); ++seriesStep) {
                int seriesPos = seriesStep;
                if (chart.getClampedRotationY() >= 270 && chart.getClampedRotationY() < 360) {
                    seriesPos = sortedSeries.size() - 1 - seriesPos;
                }
                if (chart.getDepthAxis().getAxis().isPlotOrderReversed()) {
                    seriesPos = sortedSeries.size() - 1 - seriesPos;
                }
                final ChartSeries s = sortedSeries.get_Item(seriesPos);
                final int seriesIndex = s.getIndex();
                final GenericList<SeriesPoint> points = s.getPoints();
                SeriesPoint lastPxl = null;
                for (int step = 0; step < numPoints; ++step) {
                    int j = step;
                    if (chart.getClampedRotationY() >= 270 && chart.getClampedRotationY() < 360) {
                        j = numPoints - 1 - j;
                    }
                    float x = chart.getWallBottom().getX() + dx * j;
                    if (betweenCategories) {
                        x += dx / 2.0f;
                    }
                    int pos = j;
                    if (chart.getPrimaryCategoryAxis().getAxis().isPlotOrderReversed()) {
                        pos = numPoints - 1 - j;
                    }
                    final SeriesPoint pt = points.get_Item(pos);
                    // In this branch a point flagged missing still supplies its y value for the
                    // height; only lastPxl and the label depend on the missing flag.
                    double value = pt != null ? pt.getYValue() : 0.0;
                    if (pt != null && !pt.hasMissingValue()) {
                        value = pt.getYValue();
                        lastPxl = pt;
                    }
                    float height = (float) (basePosition - value) / (float) (valueAxis.getMaxValue() - valueAxis.getMinValue()) * chart.getWallBottom().getHeight();
                    if (chart.getPrimaryValueAxis().getAxis().isPlotOrderReversed()) {
                        height = -height;
                    }
                    final PointF[] baseVertices = BarSeriesLayout2.computeWallVertices(baseY, 0.0f, x, width, seriesIndex + 1, sortedSeries.size(), chart);
                    barVertexes.addItem(baseVertices);
                    final PointF[] topVertices = BarSeriesLayout2.computeWallVertices(baseY, height, x, width, seriesIndex + 1, sortedSeries.size(), chart);
                    barVertexes.addItem(topVertices);
                    if (pt != null && !pt.hasMissingValue()) {
                        final PointF labelPos = new PointF(0.0f, 0.0f);
                        if (chart.getClampedRotationY() >= 90 && chart.getClampedRotationY() < 270) {
                            labelPos.setX((baseVertices[1].getX() + topVertices[1].getX()) / 2.0f);
                            labelPos.setY((baseVertices[1].getY() + topVertices[1].getY()) / 2.0f);
                        } else {
                            labelPos.setX((baseVertices[0].getX() + topVertices[0].getX()) / 2.0f);
                            labelPos.setY((baseVertices[0].getY() + topVertices[0].getY()) / 2.0f);
                        }
                        labelEntries.addItem(new IndexedShapeEntry(seriesIndex, pos, labelPos.copy()));
                    } else {
                        barVertexes.addItem(null);
                    }
                }
                drawBarOutline(chart, lastPxl, barVertexes);
                barVertexes.clear();
                BarSeriesLayout2.positionDataLabels(labelEntries, chart);
                labelEntries.clear();
            }
        }
    }

    /**
     * Base-unit counterpart of layoutBarPoints for a type 1 category axis: the category count
     * comes from the rounded primary category values, dx from the base tick count, and each x is
     * dx times the base units a category lies past the axis minimum. The rotation ordering, vertex
     * pairs, label anchors and per-series drawing match layoutBarPoints.
     */
    private static void layoutBarPointsAxis(final float baseY, final double basePosition, final ChartContext chart) {
        final GenericList<ChartSeries> seriesList = chart.getAllSeries();
        final AxisLayout categoryLayout = chart.getPrimaryCategoryAxis();
        final AxisLayout valueLayout = chart.getPrimaryValueAxis();
        final float gapWidth = chart.getDefaultGapWidth() / 100.0f;
        final float gapDepth = (chart.getChart().getPlotArea().getSeriesCollection().get(0).getGroupSettings().getGapDepth() & 0xFFFF) / 100.0f;
        final GenericList<IndexedShapeEntry> labelEntries = new GenericList<IndexedShapeEntry>();
        final int default_scale = categoryLayout.getAxis().getBaseUnitScale();
        final boolean betweenCategories = chart.getPrimaryCategoryAxis().isAxisBetweenCategories() || chart.getChart().hasDataTable();
        // The slot count comes from the base tick index, not from the point count, so dx is the
        // width of one base unit.
        final int n = chart.getPrimaryCategoryAxis().getBaseTickIndex();
        final float dx = chart.getWallBottom().getWidth() / n;
        final float width = dx * gapWidth / (1.0f + gapDepth);
        final GenericList<PointF[]> barVertexes = new GenericList<PointF[]>();
        final GenericList<ChartSeries> sortedSeries = seriesList;
        final GenericList<Integer> categories_filtered = ChartAxisScale.toRoundedValues(chart.getCategories(), false);
        final int numPoints = categories_filtered.size();
        if ((chart.getClampedRotationY() >= 0 && chart.getClampedRotationY() < 90) || (chart.getClampedRotationY() >= 180 && chart.getClampedRotationY() < 270)) {
            for (int seriesStep = 0; seriesStep < sortedSeries.size(); ++seriesStep) {
                int seriesPos = sortedSeries.size() - 1 - seriesStep;
                if (chart.getClampedRotationY() >= 180 && chart.getClampedRotationY() < 270) {
                    seriesPos = sortedSeries.size() - 1 - seriesPos;
                }
                if (chart.getDepthAxis().getAxis().isPlotOrderReversed()) {
                    seriesPos = sortedSeries.size() - 1 - seriesPos;
                }
                final ChartSeries s = sortedSeries.get_Item(seriesPos);
                final int seriesIndex = s.getIndex();
                final GenericList<SeriesPoint> points = s.getPoints();
                SeriesPoint lastPxl = null;
                for (int step = 0; step < numPoints; ++step) {
                    int j = step;
                    if (chart.getClampedRotationY() >= 180 && chart.getClampedRotationY() < 270) {
                        j = numPoints - 1 - j;
                    }
                    // Example: with dx 40 and a category 5 units past the minimum the offset is
                    // 200, and the half-slot shift makes x sit 220 pixels in.
                    final float offset = dx * AxisRenderer.countUnits(default_scale,
                            AxisRenderer.roundDateUnits(default_scale, Int32Helper.parseInt(Int32Helper.intToString(categories_filtered.get_Item(j))), false),
                            TypeHelper.castToInt(categoryLayout.getMinValue(), 14), false);
                    float x = chart.getWallBottom().getX() + offset;
                    if (betweenCategories) {
                        x += dx / 2.0f;
                    }
                    int pos = j;
                    if (chart.getPrimaryCategoryAxis().getAxis().isPlotOrderReversed()) {
                        pos = numPoints - 1 - j;
                    }
                    final SeriesPoint pt = points.get_Item(pos);
                    double value = 0.0;
                    if (pt != null && !pt.hasMissingValue()) {
                        value = pt.getYValue();
                        lastPxl = pt;
                    }
                    float height = (float) (basePosition - value) / (float) (valueLayout.getMaxValue() - valueLayout.getMinValue()) * chart.getWallBottom().getHeight();
                    if (chart.getPrimaryValueAxis().getAxis().isPlotOrderReversed()) {
                        height = -height;
                    }
                    final PointF[] baseVertices = BarSeriesLayout2.computeWallVertices(baseY, 0.0f, x, width, seriesIndex + 1, sortedSeries.size(), chart);
                    barVertexes.addItem(baseVertices);
                    final PointF[] topVertices = BarSeriesLayout2.computeWallVertices(baseY, height, x, width, seriesIndex + 1, sortedSeries.size(), chart);
                    barVertexes.addItem(topVertices);
                    if (pt != null && !pt.hasMissingValue()) {
                        final PointF labelPos = new PointF(0.0f, 0.0f);
                        if (chart.getClampedRotationY() >= 90 && chart.getClampedRotationY() < 270) {
                            labelPos.setX((baseVertices[1].getX() + topVertices[1].getX()) / 2.0f);
                            labelPos.setY((baseVertices[1].getY() + topVertices[1].getY()) / 2.0f);
                        } else {
                            labelPos.setX((baseVertices[0].getX() + topVertices[0].getX()) / 2.0f);
                            labelPos.setY((baseVertices[0].getY() + topVertices[0].getY()) / 2.0f);
                        }
                        labelEntries.addItem(new IndexedShapeEntry(seriesIndex, pos, labelPos.copy()));
                    } else {
                        barVertexes.addItem(null);
                    }
                }
                drawBarOutline(chart, lastPxl, barVertexes);
                barVertexes.clear();
                BarSeriesLayout2.positionDataLabels(labelEntries, chart);
                labelEntries.clear();
            }
        } else if ((chart.getClampedRotationY() >= 90 && chart.getClampedRotationY() < 180) || (chart.getClampedRotationY() >= 270 && chart.getClampedRotationY() < 360)) {
            for (int seriesStep = 0; seriesStep < sortedSeries.size(); ++seriesStep) {
                int seriesPos = seriesStep;
                if (chart.getClampedRotationY() >= 270 && chart.getClampedRotationY() < 360) {
                    seriesPos = sortedSeries.size() - 1 - seriesPos;
                }
                if (chart.getDepthAxis().getAxis().isPlotOrderReversed()) {
                    seriesPos = sortedSeries.size() - 1 - seriesPos;
                }
                final ChartSeries s = sortedSeries.get_Item(seriesPos);
                final int seriesIndex = s.getIndex();
                final GenericList<SeriesPoint> points = s.getPoints();
                SeriesPoint lastPxl = null;
                for (int step = 0; step < numPoints; ++step) {
                    int j = step;
                    if (chart.getClampedRotationY() >= 270 && chart.getClampedRotationY() < 360) {
                        j = numPoints - 1 - j;
                    }
                    final float offset = dx * AxisRenderer.countUnits(default_scale,
                            AxisRenderer.roundDateUnits(default_scale, Int32Helper.parseInt(Int32Helper.intToString(categories_filtered.get_Item(j))), false),
                            TypeHelper.castToInt(categoryLayout.getMinValue(), 14), false);
                    float x = chart.getWallBottom().getX() + offset;
                    if (betweenCategories) {
                        x += dx / 2.0f;
                    }
                    int pos = j;
                    if (chart.getPrimaryCategoryAxis().getAxis().isPlotOrderReversed()) {
                        pos = numPoints - 1 - j;
                    }
                    final SeriesPoint pt = points.get_Item(pos);
                    double value = pt != null ? pt.getYValue() : 0.0;
                    if (pt != null && !pt.hasMissingValue()) {
                        value = pt.getYValue();
                        lastPxl = pt;
                    }
                    float height = (float) (basePosition - value) / (float) (valueLayout.getMaxValue() - valueLayout.getMinValue()) * chart.getWallBottom().getHeight();
                    if (chart.getPrimaryValueAxis().getAxis().isPlotOrderReversed()) {
                        height = -height;
                    }
                    final PointF[] baseVertices = BarSeriesLayout2.computeWallVertices(baseY, 0.0f, x, width, seriesIndex + 1, sortedSeries.size(), chart);
                    barVertexes.addItem(baseVertices);
                    final PointF[] topVertices = BarSeriesLayout2.computeWallVertices(baseY, height, x, width, seriesIndex + 1, sortedSeries.size(), chart);
                    barVertexes.addItem(topVertices);
                    if (pt != null && !pt.hasMissingValue()) {
                        final PointF labelPos = new PointF(0.0f, 0.0f);
                        if (chart.getClampedRotationY() >= 90 && chart.getClampedRotationY() < 270) {
                            labelPos.setX((baseVertices[1].getX() + topVertices[1].getX()) / 2.0f);
                            labelPos.setY((baseVertices[1].getY() + topVertices[1].getY()) / 2.0f);
                        } else {
                            labelPos.setX((baseVertices[0].getX() + topVertices[0].getX()) / 2.0f);
                            labelPos.setY((baseVertices[0].getY() + topVertices[0].getY()) / 2.0f);
                        }
                        labelEntries.addItem(new IndexedShapeEntry(seriesIndex, pos, labelPos.copy()));
                    } else {
                        barVertexes.addItem(null);
                    }
                }
                drawBarOutline(chart, lastPxl, barVertexes);
                barVertexes.clear();
                BarSeriesLayout2.positionDataLabels(labelEntries, chart);
                labelEntries.clear();
            }
        }
    }

    /**
     * Draws stacked, or with isPercentage percent-stacked, 3-D bars as layers: row 0 holds corner
     * pairs at baseY for every category and each series adds a row at the height of its running
     * stack sum. drawBarSegmentsOutline then fills the faces between consecutive rows, each layer
     * colored by its own series. Labels sit midway between a series' row and the row below. Fewer
     * than two points returns early, and a type 1 category axis goes to
     * layoutStackedBarPointsAxis.
     */
    static void layoutStackedBarPoints(final float baseY, final double basePosition, final int numPoints, final boolean isPercentage, final ChartContext chart) {
        if (numPoints < 2) {
            return;
        }
        final GenericList<ChartSeries> seriesList = chart.getAllSeries();
        final AxisLayout valueLayout = chart.getPrimaryValueAxis();
        if (chart.getPrimaryCategoryAxis().getAxis().getCategoryAxisType() == 1) {
            layoutStackedBarPointsAxis(baseY, basePosition, isPercentage, chart);
            return;
        }
        final float gapWidth = chart.getDefaultGapWidth() / 100.0f;
        final float gapDepth = (chart.getChart().getPlotArea().getSeriesCollection().get(0).getGroupSettings().getGapDepth() & 0xFFFF) / 100.0f;
        float basePixel;
        if (!chart.getPrimaryValueAxis().getAxis().isPlotOrderReversed()) {
            // basePixel is the zero row: bottom minus height is the wall top, so with max 100, min
            // -50 and height 300 it lies 200 pixels below the top, or 200 above the bottom on a
            // reversed axis.
            basePixel = chart.getWallBottom().getBottom() - chart.getWallBottom().getHeight() + (float) valueLayout.getMaxValue() / (float) (valueLayout.getMaxValue() - valueLayout.getMinValue()) * chart.getWallBottom().getHeight();
        } else {
            basePixel = chart.getWallBottom().getBottom() - (float) valueLayout.getMaxValue() / (float) (valueLayout.getMaxValue() - valueLayout.getMinValue()) * chart.getWallBottom().getHeight();
        }
        final GenericList<IndexedShapeEntry> labelEntries = new GenericList<IndexedShapeEntry>();
        final boolean betweenCategories = chart.getPrimaryCategoryAxis().isAxisBetweenCategories() || chart.getChart().hasDataTable();
        int n;
        if (betweenCategories) {
            n = numPoints;
        } else {
            n = numPoints - 1;
            if (n == 0) {
                n = 1;
            }
        }
        final float dx = chart.getWallBottom().getWidth() / n;
        final float width = dx * gapWidth / (1.0f + gapDepth);
        final GenericList<GenericList<PointF[]>> barVertexesList = new GenericList<GenericList<PointF[]>>();
        final GenericList<PointF[]> vertexes = new GenericList<PointF[]>();
        for (int j = 0; j < numPoints; ++j) {
            float xPos = chart.getWallBottom().getX() + dx * j;
            if (betweenCategories) {
                xPos += dx / 2.0f;
            }
            // Row 0 is placed at baseY, not at basePixel, and is kept in slot order for every
            // category.
            vertexes.addItem(computeBarCorners(chart, xPos, width, baseY));
        }
        barVertexesList.addItem(vertexes);
        final GenericList<ChartSeries> sortedSeries = seriesList;
        // markersArray has one slot per series and ends holding each series' last present point,
        // or null when it has none; drawBarSegmentsOutline skips a layer whose slot is null.
        final SeriesPoint[] markersArray = new SeriesPoint[sortedSeries.size()];
        GenericList<PointF[]> lastBarVertexes = null;
        for (int seriesPos = 0; seriesPos < sortedSeries.size(); ++seriesPos) {
            final ChartSeries s = sortedSeries.get_Item(seriesPos);
            final int seriesIndex = s.getIndex();
            final int stackPos = seriesPos;
            final GenericList<SeriesPoint> points = s.getPoints();
            final GenericList<PointF[]> barVertexes = new GenericList<PointF[]>();
            // The first series measures its labels from row 0.
            if (seriesPos == 0) {
                lastBarVertexes = vertexes;
            }
            for (int j = 0; j < numPoints; ++j) {
                float xPos = chart.getWallBottom().getX() + dx * j;
                if (betweenCategories) {
                    xPos += dx / 2.0f;
                }
                int pos = j;
                if (chart.getPrimaryCategoryAxis().getAxis().isPlotOrderReversed()) {
                    pos = numPoints - 1 - j;
                }
                final SeriesPoint pt = points.get_Item(pos);
                double value = 0.0;
                double totalAbsValue = 0.0;
                if (pt != null && !pt.hasMissingValue()) {
                    markersArray[seriesPos] = pt;
                    value = pt.getYValue();
                    // A present point's value includes every earlier series at the same pos:
                    // values 10 then 20 put the second row at 30. A null or missing point keeps
                    // value 0 and its corners land on the zero row.
                    for (int k = 0; k < stackPos; ++k) {
                        final SeriesPoint sp = sortedSeries.get_Item(k).getPoints().get_Item(pos);
                        if (sp != null) {
                            value += sp.getYValue();
                        }
                    }
                }
                // The total counts every series at pos, earlier and later, including points
                // flagged missing.
                for (int k = 0; k < sortedSeries.size(); ++k) {
                    final SeriesPoint sp = sortedSeries.get_Item(k).getPoints().get_Item(pos);
                    if (sp != null) {
                        totalAbsValue += MathUtils.abs(sp.getYValue());
                    }
                }
                float size;
                if (!isPercentage) {
                    size = (float) MathUtils.abs(value) / (float) (valueLayout.getMaxValue() - valueLayout.getMinValue()) * chart.getWallBottom().getHeight();
                } else {
                    // Percent mode puts a category whose total is 0 on the zero row, so this layer
                    // still gets its corners for that category.
                    if (totalAbsValue == 0.0) {
                        size = 0.0f;
                    } else {
                        size = (float) MathUtils.abs(value) * 100.0f / (float) totalAbsValue / (float) (valueLayout.getMaxValue() - valueLayout.getMinValue()) * chart.getWallBottom().getHeight();
                    }
                }
                float yPos;
                if (!chart.getPrimaryValueAxis().getAxis().isPlotOrderReversed()) {
                    if (value <= 0.0) {
                        yPos = basePixel + size;
                    } else {
                        yPos = basePixel - size;
                    }
                } else if (value <= 0.0) {
                    yPos = basePixel - size;
                } else {
                    yPos = basePixel + size;
                }
                final PointF[] aThisBarVertexes = computeBarCorners(chart, xPos, width, yPos);
                barVertexes.addItem(aThisBarVertexes);
                // Corners are added even for missing points so each row has one entry per
                // category; only the label is skipped.
                if (pt == null || pt.hasMissingValue()) {
                    continue;
                }
                // Label x is this row's corner; y is midway between it and the row below, so a
                // layer from 300 down to 240 puts its label at 270.
                final PointF corner = new PointF(0.0f, 0.0f);
                final PointF[] lowerCorners = lastBarVertexes.get_Item(j);
                if (chart.getClampedRotationY() >= 90 && chart.getClampedRotationY() < 270) {
                    corner.setX(aThisBarVertexes[1].getX());
                    corner.setY((lowerCorners[1].getY() + aThisBarVertexes[1].getY()) / 2.0f);
                } else {
                    corner.setX(aThisBarVertexes[0].getX());
                    corner.setY((lowerCorners[0].getY() + aThisBarVertexes[0].getY()) / 2.0f);
                }
                labelEntries.addItem(new IndexedShapeEntry(seriesIndex, pos, corner.copy()));
            }
            barVertexesList.addItem(barVertexes);
            // This row becomes the lower edge for the next series' labels.
            lastBarVertexes = barVertexes;
        }
        drawBarSegmentsOutline(markersArray, barVertexesList, chart);
        BarSeriesLayout2.positionDataLabels(labelEntries, chart);
    }

    /**
     * Base-unit counterpart of layoutStackedBarPoints for a type 1 category axis. Categories come
     * from the rounded primary values and x from base units past the axis minimum, while the rows,
     * labels and face drawing follow layoutStackedBarPoints. It has no minimum point count of its
     * own.
     */
    static void layoutStackedBarPointsAxis(final float baseY, final double basePosition, final boolean isPercentage, final ChartContext chart) {
        final GenericList<ChartSeries> seriesList = chart.getAllSeries();
        final AxisLayout valueLayout = chart.getPrimaryValueAxis();
        final AxisLayout categoryLayout = chart.getPrimaryCategoryAxis();
        final float gapWidth = chart.getDefaultGapWidth() / 100.0f;
        final float gapDepth = (chart.getChart().getPlotArea().getSeriesCollection().get(0).getGroupSettings().getGapDepth() & 0xFFFF) / 100.0f;
        float basePixel;
        if (!chart.getPrimaryValueAxis().getAxis().isPlotOrderReversed()) {
            basePixel = chart.getWallBottom().getBottom() - chart.getWallBottom().getHeight() + (float) valueLayout.getMaxValue() / (float) (valueLayout.getMaxValue() - valueLayout.getMinValue()) * chart.getWallBottom().getHeight();
        } else {
            basePixel = chart.getWallBottom().getBottom() - (float) valueLayout.getMaxValue() / (float) (valueLayout.getMaxValue() - valueLayout.getMinValue()) * chart.getWallBottom().getHeight();
        }
        final GenericList<IndexedShapeEntry> labelEntries = new GenericList<IndexedShapeEntry>();
        final int default_scale = categoryLayout.getAxis().getBaseUnitScale();
        final boolean betweenCategories = chart.getPrimaryCategoryAxis().isAxisBetweenCategories() || chart.getChart().hasDataTable();
        final int n = chart.getPrimaryCategoryAxis().getBaseTickIndex();
        final float dx = chart.getWallBottom().getWidth() / n;
        final float width = dx * gapWidth / (1.0f + gapDepth);
        final GenericList<Integer> categories_filtered = ChartAxisScale.toRoundedValues(chart.getCategories(), false);
        final int numPoints = categories_filtered.size();
        final GenericList<GenericList<PointF[]>> barVertexesList = new GenericList<GenericList<PointF[]>>();
        final GenericList<PointF[]> vertexes = new GenericList<PointF[]>();
        // Row 0 uses the same base-unit x positions as the series rows, so corner pairs line up by
        // slot.
        for (int j = 0; j < numPoints; ++j) {
            final float offset = dx * AxisRenderer.countUnits(default_scale,
                    AxisRenderer.roundDateUnits(default_scale, Int32Helper.parseInt(Int32Helper.intToString(categories_filtered.get_Item(j))), false),
                    TypeHelper.castToInt(categoryLayout.getMinValue(), 14), false);
            float xPos = chart.getWallBottom().getX() + offset;
            if (betweenCategories) {
                xPos += dx / 2.0f;
            }
            vertexes.addItem(computeBarCorners(chart, xPos, width, baseY));
        }
        barVertexesList.addItem(vertexes);
        final GenericList<ChartSeries> sortedSeries = seriesList;
        final SeriesPoint[] markersArray = new SeriesPoint[sortedSeries.size()];
        GenericList<PointF[]> lastBarVertexes = null;
        for (int seriesPos = 0; seriesPos < sortedSeries.size(); ++seriesPos) {
            final ChartSeries s = sortedSeries.get_Item(seriesPos);
            final int seriesIndex = s.getIndex();
            final int stackPos = seriesPos;
            final GenericList<SeriesPoint> points = s.getPoints();
            final GenericList<PointF[]> barVertexes = new GenericList<PointF[]>();
            if (seriesPos == 0) {
                lastBarVertexes = vertexes;
            }
            for (int j = 0; j < numPoints; ++j) {
                final float offset = dx * AxisRenderer.countUnits(default_scale,
                        AxisRenderer.roundDateUnits(default_scale, Int32Helper.parseInt(Int32Helper.intToString(categories_filtered.get_Item(j))), false),
                        TypeHelper.castToInt(categoryLayout.getMinValue(), 14), false);
                float xPos = chart.getWallBottom().getX() + offset;
                if (betweenCategories) {
                    xPos += dx / 2.0f;
                }
                int pos = j;
                if (chart.getPrimaryCategoryAxis().getAxis().isPlotOrderReversed()) {
                    pos = numPoints - 1 - j;
                }
                final SeriesPoint pt = points.get_Item(pos);
                double value = 0.0;
                double totalAbsValue = 0.0;
                if (pt != null && !pt.hasMissingValue()) {
                    markersArray[seriesPos] = pt;
                    value = pt.getYValue();
                    for (int k = 0; k < stackPos; ++k) {
                        final SeriesPoint sp = sortedSeries.get_Item(k).getPoints().get_Item(pos);
                        if (sp != null) {
                            value += sp.getYValue();
                        }
                    }
                }
                for (int k = 0; k < sortedSeries.size(); ++k) {
                    final SeriesPoint sp = sortedSeries.get_Item(k).getPoints().get_Item(pos);
                    // Unlike the evenly spaced variant, the percent total here leaves out points
                    // flagged missing.
                    if (sp != null && !sp.hasMissingValue()) {
                        totalAbsValue += MathUtils.abs(sp.getYValue());
                    }
                }
                float size;
                if (!isPercentage) {
                    size = (float) MathUtils.abs(value) / (float) (valueLayout.getMaxValue() - valueLayout.getMinValue()) * chart.getWallBottom().getHeight();
                } else {
                    if (totalAbsValue == 0.0) {
                        size = 0.0f;
                    } else {
                        size = (float) MathUtils.abs(value) * 100.0f / (float) totalAbsValue / (float) (valueLayout.getMaxValue() - valueLayout.getMinValue()) * chart.getWallBottom().getHeight();
                    }
                }
                float yPos;
                if (!chart.getPrimaryValueAxis().getAxis().isPlotOrderReversed()) {
                    if (value <= 0.0) {
                        yPos = basePixel + size;
                    } else {
                        yPos = basePixel - size;
                    }
                } else if (value <= 0.0) {
                    yPos = basePixel - size;
                } else {
                    yPos = basePixel + size;
                }
                final PointF[] aThisBarVertexes = computeBarCorners(chart, xPos, width, yPos);
                barVertexes.addItem(aThisBarVertexes);
                if (pt == null || pt.hasMissingValue()) {
                    continue;
                }
                final PointF corner = new PointF(0.0f, 0.0f);
                final PointF[] lowerCorners = TypeHelper.as(lastBarVertexes.get_Item(j), PointF[].class);
                if (chart.getClampedRotationY() >= 90 && chart.getClampedRotationY() < 270) {
                    corner.setX(aThisBarVertexes[1].getX());
                    corner.setY((lowerCorners[1].getY() + aThisBarVertexes[1].getY()) / 2.0f);
                } else {
                    corner.setX(aThisBarVertexes[0].getX());
                    corner.setY((lowerCorners[0].getY() + aThisBarVertexes[0].getY()) / 2.0f);
                }
                labelEntries.addItem(new IndexedShapeEntry(seriesIndex, pos, corner.copy()));
            }
            lastBarVertexes = barVertexes;
            barVertexesList.addItem(barVertexes);
        }
        drawBarSegmentsOutline(markersArray, barVertexesList, chart);
        BarSeriesLayout2.positionDataLabels(labelEntries, chart);
    }

    /**
     * Turns the flat list of base and top corner pairs for one series into per-category arrays and
     * draws the faces between each pair of neighboring categories, then the long wall through
     * drawBarSegments. Fewer than two pairs, or a series with no present point, draws nothing.
     */
    private static void drawBarOutline(final ChartContext chart, final SeriesPoint lastPxl, final GenericList<PointF[]> vertexes) {
        if (vertexes.size() < 4 || lastPxl == null) {
            return;
        }
        // vs1 and vs2 collect the index-0 and index-1 base corners and vs3 and vs4 the top
        // corners, one per category: entry i / 2 comes from pair i, i + 1.
        final PointF[] vs1 = (PointF[]) SystemArray.unwrap(SystemArray.newArray(TypeHelper.typeOf(PointF.class), vertexes.size() / 2));
        final PointF[] vs2 = (PointF[]) SystemArray.unwrap(SystemArray.newArray(TypeHelper.typeOf(PointF.class), vertexes.size() / 2));
        final PointF[] vs3 = (PointF[]) SystemArray.unwrap(SystemArray.newArray(TypeHelper.typeOf(PointF.class), vertexes.size() / 2));
        final PointF[] vs4 = (PointF[]) SystemArray.unwrap(SystemArray.newArray(TypeHelper.typeOf(PointF.class), vertexes.size() / 2));
        for (int i = 0; i < vertexes.size(); ++i) {
            if (i % 2 == 0) {
                final PointF[] logPxl1 = vertexes.get_Item(i);
                final PointF[] logPxl2 = vertexes.get_Item(i + 1);
                logPxl1[0].copyTo(vs1[i / 2]);
                logPxl1[1].copyTo(vs2[i / 2]);
                logPxl2[0].copyTo(vs3[i / 2]);
                logPxl2[1].copyTo(vs4[i / 2]);
            }
        }
        for (int i = 1; i < vs1.length; ++i) {
            final PointF[] vs0 = (PointF[]) SystemArray.unwrap(SystemArray.newArray(TypeHelper.typeOf(PointF.class), 8));
            boolean h_crossed = false;
            final PointF h_crossed_x = new PointF();
            final PointF h_crossed_y = new PointF();
            final PointF[] resultX = { h_crossed_x };
            // The crossing test compares the index-0 base edge (vs1) with the index-0 top edge
            // (vs3) between categories i - 1 and i. vs0 always holds the base-side quad in slots 0
            // to 3 and the top-side quad in slots 4 to 7.
            h_crossed = segmentsCross(vs1[i - 1].copy(), vs1[i].copy(), vs3[i - 1].copy(), vs3[i].copy(), resultX);
            resultX[0].copyTo(h_crossed_x);
            if (h_crossed) {
                // the top and bottom edges cross: split the segment at the crossing
                final PointF[] resultY = { h_crossed_y };
                h_crossed = segmentsCross(vs2[i - 1].copy(), vs2[i].copy(), vs4[i - 1].copy(), vs4[i].copy(), resultY);
                resultY[0].copyTo(h_crossed_y);
                if (h_crossed) {
                    // The first half runs from category i - 1 to the crossing points, the second
                    // from the crossing points to category i; when the index-1 edges do not also
                    // cross, this span draws no segment.
                    vs1[i - 1].copyTo(vs0[0]);
                    h_crossed_x.copyTo(vs0[1]);
                    h_crossed_y.copyTo(vs0[2]);
                    vs2[i - 1].copyTo(vs0[3]);
                    vs3[i - 1].copyTo(vs0[4]);
                    h_crossed_x.copyTo(vs0[5]);
                    h_crossed_y.copyTo(vs0[6]);
                    vs4[i - 1].copyTo(vs0[7]);
                    fillBarSegment(chart, lastPxl, vs0);
                    h_crossed_x.copyTo(vs0[0]);
                    vs1[i].copyTo(vs0[1]);
                    vs2[i].copyTo(vs0[2]);
                    h_crossed_y.copyTo(vs0[3]);
                    h_crossed_x.copyTo(vs0[4]);
                    vs3[i].copyTo(vs0[5]);
                    vs4[i].copyTo(vs0[6]);
                    h_crossed_y.copyTo(vs0[7]);
                    fillBarSegment(chart, lastPxl, vs0);
                }
            } else {
                // Without a crossing the whole span between categories i - 1 and i is drawn as one
                // segment.
                vs1[i - 1].copyTo(vs0[0]);
                vs1[i].copyTo(vs0[1]);
                vs2[i].copyTo(vs0[2]);
                vs2[i - 1].copyTo(vs0[3]);
                vs3[i - 1].copyTo(vs0[4]);
                vs3[i].copyTo(vs0[5]);
                vs4[i].copyTo(vs0[6]);
                vs4[i - 1].copyTo(vs0[7]);
                fillBarSegment(chart, lastPxl, vs0);
            }
        }
        drawBarSegments(chart, lastPxl, vs1, vs2, vs3, vs4);
    }

    /**
     * Intersects the lines through p1-p2 and p3-p4 using slope and intercept, writing the point
     * into result[0], which is reset to 0,0 first. It returns true only when the intersection x
     * lies strictly inside both segments and both run in the same x direction; vertical or
     * parallel segments return false.
     */
    private static boolean segmentsCross(final PointF p1, final PointF p2, final PointF p3, final PointF p4, final PointF[] result) {
        result[0] = new PointF(0.0f, 0.0f);
        if (p1.getX() != p2.getX() && p3.getX() != p4.getX()) {
            final float kAB = (p1.getY() - p2.getY()) / (p1.getX() - p2.getX());
            final float bAB = p1.getY() - kAB * p1.getX();
            final float kCD = (p3.getY() - p4.getY()) / (p3.getX() - p4.getX());
            final float bCD = p3.getY() - kCD * p3.getX();
            if (kAB == kCD) {
                return false;
            }
            // Example: (0,0)-(10,10) and (0,10)-(10,0) give slopes 1 and -1 and intercepts 0 and
            // 10, so x = (10 - 0) / (1 - -1) = 5 and y = 5.
            result[0].setX((bCD - bAB) / (kAB - kCD));
            result[0].setY(kAB * result[0].getX() + bAB);
            // For that example 0 < 5 < 10 holds for both segments, so the result is true; the
            // intersection is still written out when this test fails.
            if (p1.getX() < result[0].getX() && p2.getX() > result[0].getX() && p3.getX() < result[0].getX() && p4.getX() > result[0].getX()
                    || p1.getX() > result[0].getX() && p2.getX() < result[0].getX() && p3.getX() > result[0].getX() && p4.getX() < result[0].getX()) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Draws one 8-vertex segment from drawBarOutline: the quads vs[0..3] and vs[4..7] are each
     * drawn through outlineAreaScaled with factor 0.6666667f and then outlineArea, in an order set
     * by rotation X and by which quad has the larger y sum. The side quad vs[1], vs[2], vs[6],
     * vs[5] follows with factor 0.5f, and each quad drawn later lies over the earlier ones.
     */
    private static void fillBarSegment(final ChartContext chart, final SeriesPoint lastPxl, final PointF[] vs) {
        new DrawingPath().appendPolygon(vs);
        // topAbove compares the summed y of the first four vertices with the last four: sums of
        // 400 and 320 give true.
        final boolean topAbove = vs[0].getY() + vs[1].getY() + vs[2].getY() + vs[3].getY() > vs[4].getY() + vs[5].getY() + vs[6].getY() + vs[7].getY();
        // With a positive X rotation the first quad is drawn first when topAbove holds; otherwise
        // the order is the reverse of that.
        if (chart.getClampedRotationX() > 0) {
            if (topAbove) {
                final DrawingPath first = new DrawingPath();
                first.appendPolygon(new PointF[] { vs[0], vs[1], vs[2], vs[3] });
                lastPxl.outlineAreaScaled(first, 0.6666667f);
                lastPxl.outlineArea(first);
                final DrawingPath second = new DrawingPath();
                second.appendPolygon(new PointF[] { vs[4], vs[5], vs[6], vs[7] });
                lastPxl.outlineAreaScaled(second, 0.6666667f);
                lastPxl.outlineArea(second);
            } else {
                final DrawingPath first = new DrawingPath();
                first.appendPolygon(new PointF[] { vs[4], vs[5], vs[6], vs[7] });
                lastPxl.outlineAreaScaled(first, 0.6666667f);
                lastPxl.outlineArea(first);
                final DrawingPath second = new DrawingPath();
                second.appendPolygon(new PointF[] { vs[0], vs[1], vs[2], vs[3] });
                lastPxl.outlineAreaScaled(second, 0.6666667f);
                lastPxl.outlineArea(second);
            }
        } else if (!topAbove) {
            final DrawingPath first = new DrawingPath();
            first.appendPolygon(new PointF[] { vs[0], vs[1], vs[2], vs[3] });
            lastPxl.outlineAreaScaled(first, 0.6666667f);
            lastPxl.outlineArea(first);
            final DrawingPath second = new DrawingPath();
            second.appendPolygon(new PointF[] { vs[4], vs[5], vs[6], vs[7] });
            lastPxl.outlineAreaScaled(second, 0.6666667f);
            lastPxl.outlineArea(second);
        } else {
            final DrawingPath first = new DrawingPath();
            first.appendPolygon(new PointF[] { vs[4], vs[5], vs[6], vs[7] });
            lastPxl.outlineAreaScaled(first, 0.6666667f);
            lastPxl.outlineArea(first);
            final DrawingPath second = new DrawingPath();
            second.appendPolygon(new PointF[] { vs[0], vs[1], vs[2], vs[3] });
            lastPxl.outlineAreaScaled(second, 0.6666667f);
            lastPxl.outlineArea(second);
        }
        // Within 0 to 360 degrees every branch below draws the same side quad, so its drawing does
        // not change with the Y rotation in that range.
        if (chart.getClampedRotationY() > 90 && chart.getClampedRotationY() != 360) {
            if (chart.getClampedRotationY() > 90 && chart.getClampedRotationY() <= 180) {
                final DrawingPath side = new DrawingPath();
                side.appendPolygon(new PointF[] { vs[1], vs[2], vs[6], vs[5] });
                lastPxl.outlineAreaScaled(side, 0.5f);
                lastPxl.outlineArea(side);
            } else if (chart.getClampedRotationY() > 180 && chart.getClampedRotationY() <= 270) {
                final DrawingPath side = new DrawingPath();
                side.appendPolygon(new PointF[] { vs[1], vs[2], vs[6], vs[5] });
                lastPxl.outlineAreaScaled(side, 0.5f);
                lastPxl.outlineArea(side);
            } else if (chart.getClampedRotationY() > 270 && chart.getClampedRotationY() < 360) {
                final DrawingPath side = new DrawingPath();
                side.appendPolygon(new PointF[] { vs[1], vs[2], vs[6], vs[5] });
                lastPxl.outlineAreaScaled(side, 0.5f);
                lastPxl.outlineArea(side);
            }
        } else {
            final DrawingPath side = new DrawingPath();
            side.appendPolygon(new PointF[] { vs[1], vs[2], vs[6], vs[5] });
            lastPxl.outlineAreaScaled(side, 0.5f);
            lastPxl.outlineArea(side);
        }
    }

    /**
     * Fills and outlines the long wall of a series as one polygon: one row of corners forward, the
     * matching top row backward. Y rotations in (90, 270] use the index-1 corners v2 and v4; other
     * rotations from 0 to 360 use v1 and v3.
     */
    private static void drawBarSegments(final ChartContext chart, final SeriesPoint lastPxl, final PointF[] v1, final PointF[] v2, final PointF[] v3, final PointF[] v4) {
        // At 300 degrees this test fails because 300 is neither at most 270 nor at least 360, so
        // the else branch draws v1 and v3.
        if ((chart.getClampedRotationY() > 90 && chart.getClampedRotationY() != 360) && (chart.getClampedRotationY() <= 270 || chart.getClampedRotationY() >= 360)) {
            if ((chart.getClampedRotationY() > 90 && chart.getClampedRotationY() <= 180) || (chart.getClampedRotationY() > 180 && chart.getClampedRotationY() <= 270)) {
                final PointF[] vs = (PointF[]) SystemArray.unwrap(SystemArray.newArray(TypeHelper.typeOf(PointF.class), v2.length * 2));
                for (int i = 0; i < v2.length; ++i) {
                    v2[i].copyTo(vs[i]);
                    v4[i].copyTo(vs[vs.length - 1 - i]);
                }
                final DrawingPath rgp = new DrawingPath();
                rgp.appendPolygon(vs);
                lastPxl.fillArea(rgp);
                lastPxl.outlineArea(rgp);
            }
        } else {
            final PointF[] vs = (PointF[]) SystemArray.unwrap(SystemArray.newArray(TypeHelper.typeOf(PointF.class), v1.length * 2));
            for (int i = 0; i < v1.length; ++i) {
                v1[i].copyTo(vs[i]);
                v3[i].copyTo(vs[vs.length - 1 - i]);
            }
            final DrawingPath rgp = new DrawingPath();
            rgp.appendPolygon(vs);
            lastPxl.fillArea(rgp);
            lastPxl.outlineArea(rgp);
        }
    }

    /**
     * Returns two corner points for a bar at horizontal position baseValue and level posValue,
     * asking BarSeriesLayout2.computeTopVertex for two vertex indices. The bar's distance from the
     * wall's horizontal center picks the pair: at or left of center indices 0 and 3, right of it 1
     * and 2.
     */
    private static PointF[] computeBarCorners(final ChartContext chart, final float baseValue, final float width, final float posValue) {
        final PointF[] corners = (PointF[]) SystemArray.unwrap(SystemArray.newArray(TypeHelper.typeOf(PointF.class), 2));
        // Although named yOrigin this is the wall's center x; height is twice the bar's distance
        // from it, so a center of 300 and x of 250 give 100.
        final float yOrigin = chart.getWallBottom().getCenterX();
        if (baseValue <= yOrigin) {
            final float height = 2.0f * (yOrigin - baseValue);
            BarSeriesLayout2.computeTopVertex(chart, posValue, height, width, 0).copyTo(corners[0]);
            BarSeriesLayout2.computeTopVertex(chart, posValue, height, width, 3).copyTo(corners[1]);
        } else {
            final float height = 2.0f * (baseValue - yOrigin);
            BarSeriesLayout2.computeTopVertex(chart, posValue, height, width, 1).copyTo(corners[0]);
            BarSeriesLayout2.computeTopVertex(chart, posValue, height, width, 2).copyTo(corners[1]);
        }
        return corners;
    }

    /**
     * Draws the faces of stacked bars from the rows built by the stacked layouts: row 0 is the
     * base and each later row one series' stacked top. Three passes follow: the top face between
     * base and topmost row for each pair of neighboring categories, the end face of every layer,
     * and the long front face of every layer. markersArray[k] colors the layer between rows k and
     * k + 1, and a null marker skips it; fewer than two rows draws nothing.
     */
    private static void drawBarSegmentsOutline(final SeriesPoint[] markersArray, final GenericList<GenericList<PointF[]>> vertexesList, final ChartContext chart) {
        if (vertexesList.size() < 2) {
            return;
        }
        // l1 is the base row; every row holds one corner pair per category in slot order.
        final GenericList<PointF[]> l1 = vertexesList.get_Item(0);
        if (vertexesList.size() >= 2) {
            // l2 is the topmost row; its series' marker is markersArray[lastIndex - 1] because
            // there is one more row than there are markers.
            final GenericList<PointF[]> l2 = vertexesList.get_Item(vertexesList.size() - 1);
            PointF[] results = null;
            for (int j = 1; j < l1.size(); ++j) {
                // The top-face pass runs only for X rotations of zero or more; for each category
                // gap j it skips work when the top series has no present point.
                if (chart.getClampedRotationX() >= 0) {
                    final int lastIndex = vertexesList.size() - 1;
                    final SeriesPoint lastPxl = markersArray[lastIndex - 1];
                    if (lastPxl == null) {
                        continue;
                    }
                    final PointF[][] resultsHolder = { results };
                    // findCrossing compares the top row with the base between categories j - 1 and
                    // j; results[0] is the crossing on the index-0 edges and results[1] on the
                    // index-1 edges.
                    final boolean crossed = findCrossing(l2, l1, j, resultsHolder);
                    results = resultsHolder[0];
                    if (!chart.getPrimaryValueAxis().getAxis().isPlotOrderReversed()) {
                        // On a normal value axis the face between j - 1 and j is drawn only when
                        // the top row lies above the base (smaller y) at both categories, as a
                        // quad of the top corners.
                        if (isRising(l2, l1, j)) {
                            final GenericList<PointF[]> curBarVertexes = vertexesList.get_Item(lastIndex);
                            final PointF[] values = (PointF[]) SystemArray.unwrap(SystemArray.newArray(TypeHelper.typeOf(PointF.class), 4));
                            final PointF[] corners1 = TypeHelper.as(curBarVertexes.get_Item(j - 1), PointF[].class);
                            corners1[0].copyTo(values[0]);
                            corners1[1].copyTo(values[1]);
                            final PointF[] corners2 = curBarVertexes.get_Item(j);
                            corners2[1].copyTo(values[2]);
                            corners2[0].copyTo(values[3]);
                            final DrawingPath rgp = new DrawingPath();
                            rgp.appendPolygon(values);
                            lastPxl.outlineAreaScaled(rgp, 0.6666667f);
                            lastPxl.outlineArea(rgp);
                        }
                    } else if (crossed) {
                        final GenericList<PointF[]> curBarVertexes = vertexesList.get_Item(lastIndex);
                        final PointF[] values = (PointF[]) SystemArray.unwrap(SystemArray.newArray(TypeHelper.typeOf(PointF.class), 4));
                        final PointF[] corners1 = curBarVertexes.get_Item(j - 1);
                        // Each half takes the base corners when the crossing lies at or below the
                        // top corner (greater or equal y) and the top corners otherwise.
                        if (results[0].getY() >= corners1[0].getY()) {
                            final PointF[] baseCorners = l1.get_Item(j - 1);
                            baseCorners[0].copyTo(values[0]);
                            baseCorners[1].copyTo(values[1]);
                            results[1].copyTo(values[2]);
                            results[0].copyTo(values[3]);
                            final DrawingPath rgp_2 = new DrawingPath();
                            rgp_2.appendPolygon(values);
                            lastPxl.outlineAreaScaled(rgp_2, 0.6666667f);
                            lastPxl.outlineArea(rgp_2);
                        } else {
                            corners1[0].copyTo(values[0]);
                            corners1[1].copyTo(values[1]);
                            results[1].copyTo(values[2]);
                            results[0].copyTo(values[3]);
                            final DrawingPath rgp_3 = new DrawingPath();
                            rgp_3.appendPolygon(values);
                            lastPxl.outlineAreaScaled(rgp_3, 0.6666667f);
                            lastPxl.outlineArea(rgp_3);
                        }
                        final PointF[] corners2 = curBarVertexes.get_Item(j);
                        if (results[0].getY() >= corners2[0].getY()) {
                            final PointF[] corners3 = l1.get_Item(j);
                            corners3[0].copyTo(values[0]);
                            corners3[1].copyTo(values[1]);
                            results[1].copyTo(values[2]);
                            results[0].copyTo(values[3]);
                            final DrawingPath rgp_4 = new DrawingPath();
                            rgp_4.appendPolygon(values);
                            lastPxl.outlineAreaScaled(rgp_4, 0.6666667f);
                            lastPxl.outlineArea(rgp_4);
                        } else {
                            corners2[0].copyTo(values[0]);
                            corners2[1].copyTo(values[1]);
                            results[1].copyTo(values[2]);
                            results[0].copyTo(values[3]);
                            final DrawingPath rgp_5 = new DrawingPath();
                            rgp_5.appendPolygon(values);
                            lastPxl.outlineAreaScaled(rgp_5, 0.6666667f);
                            lastPxl.outlineArea(rgp_5);
                        }
                    }
                }
            }
            // End faces: one quad per layer joins the lower and upper row's corner pair at one
            // category.
            for (int idx = 1; idx < vertexesList.size(); ++idx) {
                final SeriesPoint lastPxl = markersArray[idx - 1];
                if (lastPxl == null) {
                    continue;
                }
                final GenericList<PointF[]> prevBarVertexes = vertexesList.get_Item(idx - 1);
                final GenericList<PointF[]> curBarVertexes = vertexesList.get_Item(idx);
                PointF[] prevCorners;
                PointF[] curCorners;
                // Y rotations up to 180 use the last category for the end face, larger ones the
                // first.
                if (chart.getClampedRotationY() <= 180) {
                    prevCorners = prevBarVertexes.get_Item(prevBarVertexes.size() - 1);
                    curCorners = curBarVertexes.get_Item(curBarVertexes.size() - 1);
                } else {
                    prevCorners = prevBarVertexes.get_Item(0);
                    curCorners = curBarVertexes.get_Item(0);
                }
                final DrawingPath rgp_6 = new DrawingPath();
                rgp_6.appendPolygon(new PointF[] { prevCorners[0], prevCorners[1], curCorners[1], curCorners[0] });
                lastPxl.outlineAreaScaled(rgp_6, 0.5f);
                lastPxl.outlineArea(rgp_6);
            }
            // Front faces: one polygon per layer, filled and outlined with its series' marker.
            for (int idx = 1; idx < vertexesList.size(); ++idx) {
                final SeriesPoint lastPxl = markersArray[idx - 1];
                if (lastPxl == null) {
                    continue;
                }
                final GenericList<PointF[]> prevBarVertexes = vertexesList.get_Item(idx - 1);
                final GenericList<PointF[]> curBarVertexes = vertexesList.get_Item(idx);
                // The polygon holds two points per category: the lower row's corners forward and
                // this row's corners backward, so three categories give six vertices.
                final int length = curBarVertexes.size() * 2;
                final PointF[] values2 = (PointF[]) SystemArray.unwrap(SystemArray.newArray(TypeHelper.typeOf(PointF.class), length));
                for (int j = 0; j < prevBarVertexes.size(); ++j) {
                    final PointF[] prevCorners = prevBarVertexes.get_Item(j);
                    final PointF[] curCorners = curBarVertexes.get_Item(j);
                    // Rotations in (90, 270] take the index-1 corners, others the index-0 corners,
                    // matching drawBarSegments.
                    if (chart.getClampedRotationY() > 90 && chart.getClampedRotationY() != 360 && (chart.getClampedRotationY() <= 270 || chart.getClampedRotationY() >= 360)) {
                        prevCorners[1].copyTo(values2[j]);
                        curCorners[1].copyTo(values2[length - j - 1]);
                    } else {
                        prevCorners[0].copyTo(values2[j]);
                        curCorners[0].copyTo(values2[length - j - 1]);
                    }
                }
                final DrawingPath rgp_7 = new DrawingPath();
                rgp_7.appendPolygon(values2);
                lastPxl.fillArea(rgp_7);
                lastPxl.outlineArea(rgp_7);
            }
        }
    }

    /**
     * True when list1's index-0 corners lie above list2's (smaller y) at both categories j - 1 and
     * j; equal y at either end gives false.
     */
    private static boolean isRising(final GenericList<PointF[]> list1, final GenericList<PointF[]> list2, final int j) {
        final PointF A = list1.get_Item(j - 1)[0].copy();
        final PointF B = list1.get_Item(j)[0].copy();
        final PointF C = list2.get_Item(j - 1)[0].copy();
        final PointF D = list2.get_Item(j)[0].copy();
        if (A.getY() < C.getY() && B.getY() < D.getY()) {
            return true;
        }
        return false;
    }

    /**
     * Intersects list1's and list2's edges between categories j - 1 and j twice, first on index-0
     * corners and then on index-1 corners. results[0] receives a new two-point array holding both
     * crossings, and the return value reflects only the index-0 test.
     */
    private static boolean findCrossing(final GenericList<PointF[]> list1, final GenericList<PointF[]> list2, final int j, final PointF[][] results) {
        final PointF A = list1.get_Item(j - 1)[0].copy();
        final PointF B = list1.get_Item(j)[0].copy();
        final PointF C = list2.get_Item(j - 1)[0].copy();
        final PointF D = list2.get_Item(j)[0].copy();
        final PointF crossingX = new PointF();
        final PointF crossingY = new PointF();
        final PointF[] resultsX = { crossingX };
        final boolean crossed = segmentsCross(A.copy(), B.copy(), C.copy(), D.copy(), resultsX);
        resultsX[0].copyTo(crossingX);
        // A to D are refilled with the index-1 corners so the second test reuses the same locals.
        list1.get_Item(j - 1)[1].copyTo(A);
        list1.get_Item(j)[1].copyTo(B);
        list2.get_Item(j - 1)[1].copyTo(C);
        list2.get_Item(j)[1].copyTo(D);
        final PointF[] resultsY = { crossingY };
        segmentsCross(A.copy(), B.copy(), C.copy(), D.copy(), resultsY);
        resultsY[0].copyTo(crossingY);
        // A point whose test failed holds the line intersection outside the segments, or 0,0 when
        // the segments are vertical or parallel.
        results[0] = (PointF[]) SystemArray.unwrap(SystemArray.newArray(TypeHelper.typeOf(PointF.class), 2));
        crossingX.copyTo(results[0][0]);
        crossingY.copyTo(results[0][1]);
        return crossed;
    }

    /**
     * With no fields there is nothing to copy.
     */
    public void copyTo(final SeriesPointLayout target) {
    }

    /**
     * Returns a new instance; copyTo adds nothing to it.
     */
    public SeriesPointLayout createCopy() {
        final SeriesPointLayout copy = new SeriesPointLayout();
        copyTo(copy);
        return copy;
    }

    /**
     * Both clone spellings return a fresh instance through createCopy.
     */
    @Override
    public Object clone() {
        return createCopy();
    }

    /**
     * With no fields to compare, any two instances count as equal.
     */
    private boolean isSameAs(final SeriesPointLayout other) {
        return true;
    }

    /**
     * Null is unequal, the same reference equal, a non-SeriesPointLayout unequal, and every other
     * instance equal through isSameAs.
     */
    @Override
    public boolean equals(Object obj) {
        if (ObjectHelper.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectHelper.referenceEquals(this, obj)) {
            return true;
        }
        if (!(obj instanceof SeriesPointLayout)) {
            return false;
        }
        return isSameAs((SeriesPointLayout) obj);
    }

    @Override
    public Object Clone() {
        return createCopy();
    }
}
