/*
 * Draws chart trendlines and their legend entries for a limited set of chart kinds. addTrendlines
 * walks each series' child items and maps each valid trendline's fit points to canvas coordinates
 * through the scaler. It then appends curves or straight segments to the context's current
 * element, styled from the item's label paragraph format. addTrendlineLabels adds one legend item
 * per child item, named from the trendline's own name or from its type and the series name. Both
 * entry points return without drawing when isSupported fails.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ClipGroup;
import com.belvovio.signature.internal.pdf.EmfPlusFigure;
import com.belvovio.signature.internal.pdf.EmfPlusPathData;
import com.belvovio.signature.internal.pdf.Matrix;
import com.belvovio.signature.internal.pdf.Metrics;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;
import com.belvovio.signature.internal.pdf.ValueSequence;

final class TrendlineBuilder
{
    private ChartType chart;
    private GraphicsCanvas scaler;
    private ChartStyle context;

    private TrendlineBuilder(ChartType chart, GraphicsCanvas scaler, ChartStyle context)
    {
        this.chart = chart;
        this.scaler = scaler;
        this.context = context;
    }

    static void addTrendlines(ChartType chart, GraphicsCanvas scaler, ChartStyle context) throws Exception
    {
        if (!isSupported(chart))
            return;
        TrendlineBuilder builder = new TrendlineBuilder(chart, scaler, context);

        // The index is kept because bar charts use the series position to compute the bar offset
        // for moving averages.
        for (int index = 0; index < builder.chart.getPoints().size(); ++index)
        {
            ChartSeries series = builder.chart.getPoints().get(index);
            if (series.getChildItems().size() == 0)
                continue;
            for (ChildItem trendLine : series.getChildItems())
            {
                // Invalid trendlines are skipped here, and any type code outside 0 to 5 throws
                // IllegalArgumentException.
                if (!trendLine.isValid())
                    continue;
                switch (trendLine.getType())
                {
                    case 0:
                    case 4:
                    case 5:
                    case 2:
                        {
                            // Exponential, polynomial, power and logarithmic trendlines are drawn as curves.
                            long[] coords = builder.computePoints(trendLine.getFitPoints(), trendLine);
                            StyleSet2 trendLineStyle = trendLine.getLabel();
                            // The mapped points pass through ShapeUtils.preparePoints before they
                            // become one path figure.
                            coords = ShapeUtils.preparePoints(coords, true);
                            EmfPlusPathData curve = new EmfPlusPathData();
                            curve.addFigure(EmfPlusFigure.fromPoints(coords));
                            curve.setFormat(LayoutHelper.createFormat(trendLineStyle.getParagraphFormat(), builder.context.getTextMetrics().getFontInfo(), 0));
                            builder.context.currentElement().add(curve);
                            break;
                        }
                    case 1:
                        {
                            // Line
                            long[] coords = builder.computePoints(trendLine.getFitPoints(), trendLine);
                            // A linear fit is drawn as one segment from the first mapped point to
                            // the last, so intermediate fit points add no vertices.
                            builder.addLine(coords[0], coords[coords.length - 1], trendLine.getLabel());
                            break;
                        }
                    case 3:
                        {
                            // Moving average.
                            int period = trendLine.getPeriod();
                            // A moving average is drawn only when the period is smaller than the
                            // number of fit points; otherwise nothing is added for this trendline.
                            if (period < trendLine.getFitPoints().getCount())
                            {
                                long[] original;
                                long[] averaged;
                                original = builder.computePoints(trendLine.getFitPoints(), trendLine);
                                // Bar charts: shift the points by the bar offset.
                                if (builder.chart.getChartType() == 10)
                                {
                                    ChartSettings barChart = (ChartSettings)builder.chart;
                                    int categories = barChart.getPoints().size();
                                    float width = builder.scaler.getKerning(categories, barChart.getGapWidth(), barChart.getOverlap());
                                    float total = width * categories;
                                    // Moves the series onto its own bar. With width 10 and 3
                                    // categories the total is 30, so a start of 0 gives a shift of
                                    // 0 - 15 + 5 = -10.
                                    float start = BarChartLayout.computeOffset(width, categories, index,
                                        barChart.getOverlap(), barChart.getFirstValue().getReverseOrder());
                                    Matrix m = new Matrix();
                                    // When isReverseOrder holds, the shift is applied along y
                                    // instead of x.
                                    if (builder.isReverseOrder())
                                        m.translate(0, -(start - total / 2 + width / 2));
                                    else
                                        m.translate(start - total / 2 + width / 2, 0);
                                    m.transform(original);
                                }

                                // There is one averaged point per full window. For example, 5 fit
                                // points with period 3 give 3 averaged points, covering indices
                                // 0-2, 1-3 and 2-4.
                                averaged = new long[original.length - (period - 1)];
                                for (int sample = 0; sample < averaged.length; sample++)
                                {
                                    float valueX = 0;
                                    float valueY = 0;
                                    for (int j = 0; j < period; j++)
                                    {
                                        // The low 32 bits of a packed point hold the x float. In
                                        // normal order y is summed over the window and x ends as
                                        // the last point's x; in reverse order x is summed and y
                                        // is taken from the last point.
                                        long coord = original[sample + j];
                                        valueX = builder.isReverseOrder() ?
                                            valueX + Float.intBitsToFloat((int)coord) :
                                            Float.intBitsToFloat((int)coord);
                                        valueY = builder.isReverseOrder() ? Metrics.unpackFloat(coord) : valueY + Metrics.unpackFloat(coord);
                                    }
                                    // Only the summed coordinate is divided by the period, so each
                                    // averaged point keeps the category position of its window's
                                    // last point.
                                    averaged[sample] = Metrics.packFloats(builder.isReverseOrder() ? valueX / period : valueX, builder.isReverseOrder() ? valueY : valueY / period);
                                }
                                // Consecutive averaged points are joined by separate segments,
                                // giving averaged.length - 1 lines.
                                for (int j = 0; j < averaged.length - 1; j++)
                                    builder.addLine(averaged[j], averaged[j + 1], trendLine.getLabel());
                            }
                            break;
                        }
                    default:
                        throw new IllegalArgumentException("Unexpected TrendlineType");
                }
            }
        }
    }

    static void addTrendlineLabels(ChartType chart, ItemGroupLayout layout, ChartStyle context) throws Exception
    {
        if (!isSupported(chart))
            return;
        // Unlike addTrendlines, this adds a legend item for every child item without checking
        // isValid.
        for (ChartSeries series : chart.getPoints())
        {
            if (series.getChildItems().size() == 0)
                continue;
            for (ChildItem trendline : series.getChildItems())
            {
                // A non-empty trendline name replaces the default. Otherwise the type prefix wraps
                // the series name; for example, period 2 on a series named Sales gives "2 per.
                // Mov. Avg. (Sales)".
                String name = series.getName();
                if (StringHelper2.isNotEmpty(trendline.getName()))
                    name = trendline.getName();
                else
                    switch (trendline.getType())
                    {
                        case 0:
                            name = StringHelper.format("Expon. ({0})", name);
                            break;
                        case 4:
                            name = StringHelper.format("Poly. ({0})", name);
                            break;
                        case 5:
                            name = StringHelper.format("Power ({0})", name);
                            break;
                        case 2:
                            name = StringHelper.format("Log. ({0})", name);
                            break;
                        case 1:
                            name = StringHelper.format("Linear ({0})", name);
                            break;
                        case 3:
                            name = StringHelper.format("{0} per. Mov. Avg. ({1})",
                                trendline.getPeriod(), name);
                            break;
                        default:
                            throw new IllegalArgumentException("Unexpected TrendlineType");
                    }
                layout.addItem(ShapeUtils.createLabel(trendline.getLabel(), layout.getInitialGap(), context), name);
            }
        }
    }

    /**
     * Returns one packed canvas point per fit point. Without category values x is used directly.
     * With them, x is a 1-based category position interpolated between neighbouring values; for
     * example, x = 2.5 gives valueIndex 1, fraction 0.5 and v1 + (v2 - v1) * 0.5.
     */
    private long[] computePoints(ValueSequence value, ChildItem trendline) throws Exception
    {
        long[] points = new long[value.getCount()];

        boolean hasValues = trendline.getValues().hasValue();
        for (int i = 0; i < points.length; i++)
        {
            long value2 = value.get(i);
            float x = Float.intBitsToFloat((int)value2);
            if (hasValues)
            {
                // Interpolate between the neighbouring category values.
                int valueIndex = (int)x - 1;
                float fraction = x - (int)x;

                x = trendline.getValues().getItem(valueIndex).getFloatValue();
                // The next value is read only for a fractional position, so a whole x at the last
                // category reads no item past it.
                if (fraction > 0)
                    x += (trendline.getValues().getItem(valueIndex + 1).getFloatValue() - trendline.getValues().getItem(valueIndex).getFloatValue()) * fraction;
            }
            // The y value is unpacked again from the same packed fit point and mapped together
            // with the computed x.
            points[i] = scaler.mapPoint(x, Metrics.unpackFloat(value.get(i)), false);
        }
        return points;
    }

    /**
     * Each segment is a separate path added to the context's current element, styled like the
     * curves from the label's paragraph format.
     */
    private void addLine(long point1, long point2, StyleSet2 trendlineStyle) throws Exception
    {
        ClipGroup group = context.currentElement();
        EmfPlusPathData line = EmfPlusPathData.createLine(point1, point2);
        line.setFormat(LayoutHelper.createFormat(trendlineStyle.getParagraphFormat(), context.getTextMetrics().getFontInfo(), 0));
        group.add(line);
    }

    /**
     * Returns false for charts with markers or special alignment; otherwise returns true only for
     * chart type codes 0, 6, 2, 4, 10 and 15.
     */
    private static boolean isSupported(ChartType chart)
    {
        if (chart.hasMarkers())
            return false;
        if (LayoutHelper.hasSpecialAlignment(chart))
            return false;
        switch (chart.getChartType())
        {
            case 0:
            case 6:
            case 2:
            case 4:
            case 10:
            case 15:
                return true;
            default:
                return false;
        }
    }

    /**
     * Only chart type 10 can report reverse order, and only when its property 15 equals 0; every
     * other chart reports normal order.
     */
    private boolean isReverseOrder()
    {
        if (chart.getChartType() == 10)
        {
            int direction = (Integer)chart.getProperties().get(15);
            if (direction == 0)
                return true;
        }
        return false;
    }
}
