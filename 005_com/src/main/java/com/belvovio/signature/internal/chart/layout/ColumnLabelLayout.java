/*
 * Lays out the data label for one bar point whose value axis runs horizontally: x comes from the
 * value axis coordinate of getIndex(), y from the element's vertical offset and height.
 * createDefaultVisual and the two anchors use the relative offset, while createVisual uses
 * absolute positions and, on stacked charts, chooses which edge of the element a label attaches
 * to. calculateBarLength turns the point's value into a pixel length across the given axis width.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.impl.drawing.PointF;

class ColumnLabelLayout extends ChartElement2 {
    public ColumnLabelLayout(SeriesPoint owner) {
        super(owner);
    }

    @Override
    protected void onBeginLayout(SizeF size) {
        setWidth(size.getWidth());
        setHeight(size.getHeight());
    }

    @Override
    protected void onLayout(SizeF size) {

    }

    @Override
    PointF createDefaultVisual() {
        // The default label point sits at the value coordinate, halfway down the element; with
        // offsetY 40 and height 20 the y is 50.
        return new PointF(
                getOwner4().getAxisGroups().valueAxis.getCoordinate(getIndex()),
                getOffsetY() + getHeight5() / 2.0F);
    }

    @Override
    PointF getStartAnchor() {
        // Start and end anchors always sit on opposite horizontal edges: normally start is the
        // bottom edge (offsetY + height) and end is the top edge, and a reversed category plot
        // order swaps them.
        if (getOwner4().getAxisGroups().categoryAxis.getAxis().getScaling().isPlotOrderReversed()) {
            return new PointF(
                    getOwner4().getAxisGroups().valueAxis.getCoordinate(getIndex()),
                    getOffsetY());
        } else {
            return new PointF(getOwner4().getAxisGroups().valueAxis.getCoordinate(getIndex()),
                    getOffsetY() + getHeight5());
        }
    }

    @Override
    PointF getEndAnchor() {
        if (!getOwner4().getAxisGroups().categoryAxis.getAxis().getScaling().isPlotOrderReversed()) {
            return new PointF(
                    getOwner4().getAxisGroups().valueAxis.getCoordinate(getIndex()),
                    getOffsetY());
        } else {
            return new PointF(
                    getOwner4().getAxisGroups().valueAxis.getCoordinate(getIndex()),
                    getOffsetY() + getHeight5());
        }
    }

    final boolean isVisibleOnAxis() {
        double baseValue = getOwner4().getAxisGroups().valueAxis.getCrossValue();
        // Stacked charts measure from zero instead of the axis cross value.
        if (ChartTypes.isStacked(getOwner4().getChart().getChartType().getType())
                || ChartTypes.isPercentStacked(getOwner4().getChart().getChartType().getType())) {
            baseValue = 0;
        }
        // getIndex() is compared as a value: a point is hidden below the base on a normal axis or
        // above it on a reversed one, and equality counts as visible; cross value 10 with index 5
        // gives false.
        if (getIndex() < baseValue && !getOwner4().getAxisGroups().valueAxis.getAxis().getScaling().isPlotOrderReversed() ||
                getOwner4().getAxisGroups().valueAxis.getAxis().getScaling().isPlotOrderReversed() &&
                        getIndex() > baseValue) {
            return false;
        }
        return true;
    }

    @Override
    PointF createVisual(LabelLayout label) {
        PointF labelPos = new PointF(getOwner4().getAxisGroups().valueAxis.getCoordinate(getIndex()),
                absoluteY() + getHeight5() / 2.0F);
        // For stacked types the checks below run in order and the first match wins; the top or
        // bottom midpoint of the element is the fallback, with a label centre level with labelPos
        // going to the top.
        if (ChartTypes.isStacked(getOwner4().getChart().getChartType().getType())
                || ChartTypes.isPercentStacked(getOwner4().getChart().getChartType().getType())) {
            PointF topPoint = new PointF(absoluteX() + getWidth5() / 2.0F, absoluteY());
            PointF bottomPoint = new PointF(absoluteX() + getWidth5() / 2.0F, absoluteY() + getHeight5());
            // For the last point in stacking order, a visible point keeps the value-coordinate
            // point when the label centre lies to its right, and a hidden point uses the left edge
            // when the label centre lies left of absoluteX().
            if (isLastInOrder()) {
                if (isVisibleOnAxis() && label.getCenter().getX() > labelPos.getX()) {
                    return labelPos;
                }

                if (!isVisibleOnAxis() && label.getCenter().getX() < absoluteX()) {
                    return new PointF(absoluteX(),
                            labelPos.getY());
                }
            }

            if (isEffectivelyVisible()) {
                if (isVisibleOnAxis() && label.getCenter().getX() < absoluteX()) {
                    return new PointF(absoluteX(),
                            labelPos.getY());
                }

                if (!isVisibleOnAxis() && label.getCenter().getX() < labelPos.getX()) {
                    return labelPos;
                }
            }

            if (label.getCenter().getY() <= labelPos.getY()) {
                return topPoint;
            } else {
                return bottomPoint;
            }
        }

        return labelPos;
    }

    final float calculateBarLength(SizeF axisLength) {
        ValueAxisBase valueAxis4 = (com.belvovio.signature.internal.chart.layout.impl.types.TypeHelper
                .cast(getOwner4().getAxisGroups().valueAxis,
                        ValueAxisBase.class));

        // On a logarithmic scale both bounds become exponents in the axis log base, so the span is
        // in log units; base 10 with bounds 1 and 1000 gives a span of 3.
        double axisMax = valueAxis4.getAxis().getScaling().isLogarithmic()
                ? com.belvovio.signature.internal.chart.layout.ms.System.MathUtils.logBase(valueAxis4.getAxisMax(),
                valueAxis4.getAxis().getScaling().getLogBase())
                : valueAxis4.getAxisMax();
        double axisMin = valueAxis4.getAxis().getScaling().isLogarithmic()
                ? com.belvovio.signature.internal.chart.layout.ms.System.MathUtils.logBase(valueAxis4.getAxisMin(),
                valueAxis4.getAxis().getScaling().getLogBase())
                : valueAxis4.getAxisMin();
        if (ChartTypes.isPercentStacked(getOwner4().getChart().getChartType().getType())) {
            // Percent-stacked length is the point's share of the layer total at maxLayer() as a
            // percentage, over the axis span, times the width; value 25 of a total of 200 is 12.5,
            // which on a 0 to 100 axis 400 wide is 50.
            return (float) (com.belvovio.signature.internal.chart.layout.ms.System.MathUtils.abs(getOwner().getYValue()) *
                    100.0
                    / getOwner4().getLayerValue(maxLayer())) / (float) (axisMax - axisMin)
                    * axisLength.getWidth();
        } else {
            if (valueAxis4.getAxis().getScaling().isLogarithmic()) {
                // On a log axis the scale difference is rounded to four digits and converted back
                // unless it is zero, and the length is the pixel distance between its coordinate
                // and that of getIndex().
                double normalized = com.belvovio.signature.internal.chart.layout.ms.System.MathUtils
                        .roundDigits(valueAxis4.getAxis()
                                .toScaleValue(getIndex()) - getOwner().getYValue(), 4);
                if (normalized != 0.0) {
                    normalized = valueAxis4.getAxis().fromScaleValue(normalized);
                }
                float start = valueAxis4.getCoordinate(getIndex());
                float end = valueAxis4.getCoordinate(normalized);
                return com.belvovio.signature.internal.chart.layout.ms.System.MathUtils.maxFloat(start, end)
                        - com.belvovio.signature.internal.chart.layout.ms.System.MathUtils.minFloat(start, end);
            } else if (ChartTypes.isStacked(getOwner4().getChart().getChartType().getType())) {
                return (float) com.belvovio.signature.internal.chart.layout.ms.System.MathUtils
                        .abs(getOwner().getYValue()) /
                        (float) (axisMax - axisMin) * axisLength.getWidth();
            } else {
                // Other charts measure from the cross value; cross 0 and value -30 on a -50 to 50
                // axis 200 wide give 30 / 100 × 200 = 60.
                return (float) com.belvovio.signature.internal.chart.layout.ms.System.MathUtils
                        .abs(valueAxis4.getCrossValue() - getOwner().getYValue()) /
                        (float) (axisMax - axisMin) * axisLength.getWidth();
            }
        }
    }
}
