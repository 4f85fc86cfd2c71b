/*
 * Lays out and draws a chart axis's gridlines and sizes its tick marks. drawGridLines checks
 * whether anything should be drawn, picks the axis length from the plot bounds, and converts it
 * into a pixels-per-unit factor. It then passes that factor and the axis range to the major and
 * minor passes. Each pass walks positions from min to max and turns each one into a pixel offset.
 * The offset is mapped to a horizontal or vertical line from the axis position, whether the axis
 * is primary, and plot-order reversal.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.codec.IntRectangle;
import com.belvovio.signature.internal.chart.layout.render.impl.util.ArrayEnumeratorBase;
import com.belvovio.signature.internal.chart.layout.render.impl.util.TypeHelper;
import com.belvovio.signature.internal.chart.layout.render.ms.System.DoubleUtil;
import com.belvovio.signature.internal.chart.layout.render.ms.System.MathUtils;

// Draws the major and minor gridlines of a chart axis and computes tick mark lengths.
// getDateDifference and addDateUnits are declared elsewhere in this class.
class AxisRenderer extends ArrayEnumeratorBase {

    public AxisRenderer() {}

    /**
     * Scales the given length by 0.4 and the default scale; for example, 10 with scale 1 gives 4.
     */
    static float majorTickLength(float length) {
        return length * 0.4f * ShapeRenderer2.getDefaultScale();
    }

    /**
     * Scales the given length by 0.28 and the default scale, so 10 with scale 1 gives 2.8, shorter
     * than the major tick.
     */
    static float minorTickLength(float length) {
        return length * 0.28f * ShapeRenderer2.getDefaultScale();
    }

    /**
     * Does nothing without an axis, with empty bounds, or when both major and minor gridlines are
     * turned off; otherwise it runs the major pass before the minor pass.
     */
    static void drawGridLines(IntRectangle bounds, boolean isPrimaryAxis, ChartSeries5 series, AxisLayout layout, ChartPlotLayout plotLayout) {
        if (layout.getAxis() == null)
            return;

        if (ChartLayoutHelper.isEmpty(bounds.copy()))
            return;

        if (!layout.getAxis().getShowMajorGridLines() && !layout.getAxis().getShowMinorGridLines())
            return;

        boolean useCategories = false;

        int axisLength; // axis length
        // A primary axis with position 0 or 1 spans the height and otherwise the width; a
        // secondary axis takes the other side.
        if (isPrimaryAxis) {
            if (layout.getAxisPosition() != 0 && layout.getAxisPosition() != 1) {
                axisLength = bounds.getWidth();
            } else {
                axisLength = bounds.getHeight();
            }
        } else {
            if (layout.getAxisPosition() != 0 && layout.getAxisPosition() != 1) {
                axisLength = bounds.getHeight();
            } else {
                axisLength = bounds.getWidth();
            }
        }

        // Date-based stepping applies only to category axis type 1 at position 0 or 1.
        if ((layout.getAxis().getCategoryAxisType() == 1) && (layout.getAxisPosition() == 0 || layout.getAxisPosition() == 1)) {
            useCategories = true;
        }

        double min = 0;
        double max = layout.getMaxValueScaled();
        // On a logarithmic axis the major unit is moved into the same scaled space as min and max.
        double major = layout.getAxis().isLogarithmic() ? layout.toLogScale(layout.getMajorUnit()) : layout.getMajorUnit();

        double range = 0;

        // Value-style axes get pixels per unit of value: 400 px over a scaled range of 0 to 100
        // gives 4 px per unit.
        if ((ChartTypeHelper.isSeriesUsesXValueCoordinate(series.getSeriesModel().getType())) || (layout.getAxisPosition() != 0 && layout.getAxisPosition() != 1)) {
            double maxScaled = layout.getMaxValueScaled();
            min = layout.getMinValueScaled();
            range = axisLength / (maxScaled - min);
        } else {
            // Category-style axes get pixels per category, using whole-number min and max.
            double maxV = TypeHelper.toInt32(layout.getMaxValue(), 14);
            min = TypeHelper.toInt32(layout.getMinValue(), 14);

            int numCategories = 0;
            if (useCategories) {
                // Between-categories placement or a data table adds one slot and pushes max one
                // base unit further, so the passes step one position past the last category.
                if (plotLayout.getPrimaryCategoryAxis().isAxisBetweenCategories() || plotLayout.getChart().hasDataTable()) {
                    numCategories = getDateDifference(layout.getAxis().getBaseUnitScale(), TypeHelper.toInt32(maxV, 14), TypeHelper.toInt32(min, 14), false) + 1;
                    max = addDateUnits(layout.getAxis().getBaseUnitScale(), layout.getMajorUnitScale(), 1, TypeHelper.toInt32(Double.valueOf(max), 14), false);
                } else {
                    // Without the extra slot a zero count becomes 1, which keeps the division
                    // below finite.
                    numCategories = getDateDifference(layout.getAxis().getBaseUnitScale(), TypeHelper.toInt32(maxV, 14), TypeHelper.toInt32(min, 14), false);
                    if (numCategories == 0)
                        numCategories = 1;
                }
            } else if (plotLayout.getPrimaryCategoryAxis().isAxisBetweenCategories() || plotLayout.getChart().hasDataTable()) {
                numCategories = TypeHelper.toInt32(maxV, 14) - TypeHelper.toInt32(min, 14);
            } else {
                // For example, min 1 and max 6 give 5 categories, and 300 px yields 60 px each.
                numCategories = TypeHelper.toInt32(maxV, 14) - TypeHelper.toInt32(min, 14);
                if (numCategories == 0)
                    numCategories = 1;
            }
            range = (double) axisLength / numCategories;
        }

        drawMajorGridLines(bounds.copy(), isPrimaryAxis, series, layout, plotLayout, major, min, max, useCategories, range);
        drawMinorGridLines(bounds.copy(), isPrimaryAxis, series, layout, plotLayout, useCategories, major, min, max, range);
    }

    /**
     * Draws minor gridlines but skips positions where a major gridline falls.
     */
    private static void drawMinorGridLines(IntRectangle bounds, boolean isPrimaryAxis, ChartSeries5 series, AxisLayout layout, ChartPlotLayout plotLayout, boolean useCategories, double major, double min, double max, double range) {
        if (!layout.getAxis().isLogarithmic()) {
            // get minor unit
            double minor = layout.getMinorUnit();
            // The negated test also rejects a NaN minor unit, because NaN > 0 is false.
            if (!layout.getAxis().getShowMinorGridLines() || !(minor > 0))
                return;

            double temp = min;

            // In date mode this becomes the number of base units in one major step, found by
            // adding one major step to min and measuring the distance back.
            int majorUnitsPerMinorUnit = 0;
            if (useCategories) {
                int majorUnitsPerMajorUnit = addDateUnits(layout.getAxis().getBaseUnitScale(), layout.getMajorUnitScale(), TypeHelper.toInt32(Double.valueOf(major), 14), TypeHelper.toInt32(Double.valueOf(min), 14), false);
                majorUnitsPerMinorUnit = getDateDifference(layout.getAxis().getBaseUnitScale(), majorUnitsPerMajorUnit, TypeHelper.toInt32(min, 14), false);
            }

            while (temp <= max) {
                boolean ticklabel = false;
                double value = 0;
                if (useCategories) {
                    int tot = getDateDifference(layout.getAxis().getBaseUnitScale(), TypeHelper.toInt32(temp, 14), TypeHelper.toInt32(min, 14), false);
                    value = range * tot;
                    // A minor position whose base-unit count is a multiple of the major step lies
                    // on a major line, so it is marked to be skipped.
                    if ((tot % majorUnitsPerMinorUnit) == 0 && layout.getAxis().getShowMinorGridLines())
                        ticklabel = true;
                } else {
                    value = range * (temp - min);
                    // For example, with min 0, major 2 and minor 0.5, position 2 gives remainder 0
                    // and is skipped, while 0.5 is drawn at 0.5 × range.
                    if ((ChartLayoutHelper.subtract(temp, min) % major) == 0 && layout.getAxis().getShowMinorGridLines())
                        ticklabel = true;
                }

                // The empty branch skips the line: always on a major position, and also at min or
                // max when the plot-area line fill type is not 0.
                if ((plotLayout.getChart().getPlotArea().getFormat().getLine().getFillFormat().getFillType() != 0) && (temp == min || temp == max) || (ticklabel == true)) {
                } else {
                    drawGridLine(bounds.copy(), isPrimaryAxis, layout, value);
                }
                if (useCategories) {
                    int x = addDateUnits(layout.getAxis().getBaseUnitScale(), layout.getMinorUnitScale(), TypeHelper.toInt32(Double.valueOf(minor), 14), TypeHelper.toInt32(Double.valueOf(temp), 14), false);
                    temp = x;
                } else {
                    // Value-style axes step by the minor unit; category-style axes step by the
                    // minor unit times getTickLabelDigits.
                    if ((ChartTypeHelper.isSeriesUsesXValueCoordinate(series.getSeriesModel().getType())) || layout.getAxisPosition() != 0 && layout.getAxisPosition() != 1) {
                        temp = ChartLayoutHelper.add(temp, minor);
                    } else {
                        temp += minor * layout.getTickLabelDigits();
                    }
                }
            }
        } else {
            //Logarithmic Axis
            double temp = layout.getMinorUnit();
            // The exponent of the minor unit becomes the power applied to each multiplier j below.
            int factor = ChartLayoutHelper.getExponent(temp);
            // This branch runs only for logarithmic axes, so the minor unit is always converted
            // with toLogScale here.
            double minorUnit = layout.getAxis().isLogarithmic() ? layout.toLogScale(temp) : temp;
            if (!layout.getAxis().getShowMinorGridLines() || !(temp > 0) || !(minorUnit > 0))
                return;
            // The loop runs one minor step past max so the decade that holds max is covered; the
            // value check below keeps lines inside max.
            for (double i = min; i <= max + minorUnit; i = ChartLayoutHelper.add(i, minorUnit)) {
                for (int j = 1; j <= 10; j++) {
                    double value = layout.toLogScale(MathUtils.pow(j, factor) * MathUtils.pow(10.0, i));
                    // j = 1 gives the start of each decade, which is drawn only at min. With
                    // factor 1 and i = 2, j runs the products 100 through 1000 before scaling.
                    if ((j != 1 || i == min) && value <= max) {
                        drawGridLine(bounds.copy(), isPrimaryAxis, layout, range * (value - min));
                    }
                }
            }
        }
    }

    /**
     * Turns a pixel offset along the axis into one gridline across the full plot bounds.
     */
    private static void drawGridLine(IntRectangle bounds, boolean isPrimaryAxis, AxisLayout layout, double value) {
        if (isPrimaryAxis) {
            // A primary axis away from positions 0 and 1 draws vertical lines offset from the left
            // edge, or from the right edge when plot order is reversed.
            if (layout.getAxisPosition() != 0 && layout.getAxisPosition() != 1) {
                if (layout.getAxis().isPlotOrderReversed())
                    layout.drawGridLine((float) (bounds.getRight() - value), bounds.getY(), (float) (bounds.getRight() - value), bounds.getBottom());
                else
                    layout.drawGridLine((float) (bounds.getX() + value), bounds.getY(), (float) (bounds.getX() + value), bounds.getBottom());
            } else {
                // At positions 0 and 1 the line is horizontal, measured up from the bottom, or
                // down from the top when reversed.
                if (layout.getAxis().isPlotOrderReversed())
                    layout.drawGridLine(bounds.getX(), (float) (bounds.getY() + value), bounds.getRight(), (float) (bounds.getY() + value));
                else
                    layout.drawGridLine(bounds.getX(), (float) (bounds.getBottom() - value), bounds.getRight(), (float) (bounds.getBottom() - value));
            }
        } else {
            // A secondary axis swaps orientation: here it draws horizontal lines.
            if (layout.getAxisPosition() != 0 && layout.getAxisPosition() != 1) {
                if (layout.getAxis().isPlotOrderReversed())
                    layout.drawGridLine(bounds.getX(), (float) (bounds.getY() + value), bounds.getRight(), (float) (bounds.getY() + value));
                else
                    layout.drawGridLine(bounds.getX(), (float) (bounds.getBottom() - value), bounds.getRight(), (float) (bounds.getBottom() - value));
            } else {
                // A secondary axis at position 0 or 1 draws vertical lines.
                if (layout.getAxis().isPlotOrderReversed()) {
                    layout.drawGridLine((float) (bounds.getRight() - value), bounds.getY(), (float) (bounds.getRight() - value), bounds.getBottom());
                } else {
                    layout.drawGridLine((float) (bounds.getX() + value), bounds.getY(), (float) (bounds.getX() + value), bounds.getBottom());
                }
            }
        }
    }

    /**
     * Walks major positions from min to max, drawing each one with layout.drawEndArrow using the
     * same orientation rules as drawGridLine.
     */
    private static void drawMajorGridLines(IntRectangle bounds, boolean isPrimaryAxis, ChartSeries5 series, AxisLayout layout, ChartPlotLayout plotLayout, double major, double min, double max, boolean useCategories, double range) {
        double temp = min;
        // A major unit of zero, a negative unit or NaN would never advance temp, so the pass
        // returns first.
        if (!layout.getAxis().getShowMajorGridLines() || !(major > 0))
            return;

        while (temp <= max) {
            double value = 0;
            if (useCategories) {
                int tot = getDateDifference(layout.getAxis().getBaseUnitScale(), TypeHelper.toInt32(temp, 14), TypeHelper.toInt32(min, 14), false);
                value = range * tot;
            } else {
                value = range * (temp - min);
            }
            boolean wdth = false;
            // The flag is set when the plot-area line has a fill type other than 0 or -1 and a
            // width that is neither 0 nor NaN.
            if ((plotLayout.getChart().getPlotArea().getFormat().getLine().getFillFormat().getFillType() != 0) && (plotLayout.getChart().getPlotArea().getFormat().getLine().getFillFormat().getFillType() != -1) && (plotLayout.getChart().getPlotArea().getFormat().getLine().getWidth() != 0) && DoubleUtil.isNaN(plotLayout.getChart().getPlotArea().getFormat().getLine().getWidth()) == false) {
                wdth = true;
            }
            // With the flag set, only the lines exactly at min and max are left out.
            if ((wdth == false) || (temp != min && temp != max)) {
                if (isPrimaryAxis) {
                    if (layout.getAxisPosition() != 0 && layout.getAxisPosition() != 1) {
                        if (layout.getAxis().isPlotOrderReversed())
                            layout.drawEndArrow((float) (bounds.getRight() - value), bounds.getY(), (float) (bounds.getRight() - value), bounds.getBottom());
                        else
                            layout.drawEndArrow((float) (bounds.getX() + value), bounds.getY(), (float) (bounds.getX() + value), bounds.getBottom());
                    } else {
                        if (layout.getAxis().isPlotOrderReversed())
                            layout.drawEndArrow(bounds.getX(), (float) (bounds.getY() + value), bounds.getRight(), (float) (bounds.getY() + value));
                        else
                            layout.drawEndArrow(bounds.getX(), (float) (bounds.getBottom() - value), bounds.getRight(), (float) (bounds.getBottom() - value));
                    }
                } else {
                    if (layout.getAxisPosition() != 0 && layout.getAxisPosition() != 1) {
                        if (layout.getAxis().isPlotOrderReversed())
                            layout.drawEndArrow(bounds.getX(), (float) (bounds.getY() + value), bounds.getRight(), (float) (bounds.getY() + value));
                        else
                            layout.drawEndArrow(bounds.getX(), (float) (bounds.getBottom() - value), bounds.getRight(), (float) (bounds.getBottom() - value));
                    } else {
                        if (layout.getAxis().isPlotOrderReversed()) {
                            layout.drawEndArrow((float) (bounds.getRight() - value), bounds.getY(), (float) (bounds.getRight() - value), bounds.getBottom());
                        } else {
                            layout.drawEndArrow((float) (bounds.getX() + value), bounds.getY(), (float) (bounds.getX() + value), bounds.getBottom());
                        }
                    }
                }
            }
            // Date mode advances by the major unit in the major unit scale, and the next offset
            // comes from the base-unit distance to min.
            if (useCategories) {
                int x = addDateUnits(layout.getAxis().getBaseUnitScale(), layout.getMajorUnitScale(), TypeHelper.toInt32(Double.valueOf(major), 14), TypeHelper.toInt32(Double.valueOf(temp), 14), false);
                temp = x;
            } else {
                // Category-style axes step by the major unit times getTickLabelDigits, matching
                // the minor pass, so both walks land on the same positions.
                if ((ChartTypeHelper.isSeriesUsesXValueCoordinate(series.getSeriesModel().getType())) || (layout.getAxisPosition() != 0 && layout.getAxisPosition() != 1)) {
                    temp = ChartLayoutHelper.add(temp, major);
                } else {
                    temp += major * layout.getTickLabelDigits();
                }
            }
        }
    }

}
