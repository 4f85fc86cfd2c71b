/*
 * Builds one trendline point per chart point on the power curve y = a·x^b and fits that curve by
 * linear regression on logarithms; getXValues() holds b at index 0 and a at index 1.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.dotnet.System.MathUtils;

class ChartPointsLayout extends TrendlineBase {
    ChartPointsLayout(TrendlineContext context, ChartSeries4 series) {
        super(context, series);
        for (int i = 0; i < getChart().points.size(); i++) {
            CoordinatePair point = new CoordinatePair();
            initPoint(point);
            points.addItem(point);

            point.setY(getXValues()[1] * MathUtils.pow(getChart().points.get_Item(i).getValue(), getXValues()[0]));
            point.setX(getChart().points.get_Item(i).getValue());

            if (getChart().getChartGroup().settings.getOptions().isBetweenTicks())
                point.setX(point.markMeasured() + 0.5);
        }
    }

    @Override
    protected void computeRegression(double[] xs, double[] ys) {
        // fit the power curve as a straight line on the logarithms
        for (int i = 0; i < ys.length; i++) {
            // Both arrays are overwritten in place, turning y = a·x^b into the straight line ln y
            // = ln a + b·ln x.
            xs[i] = MathUtils.log(xs[i]);
            ys[i] = MathUtils.log(ys[i]);
        }

        super.computeRegression(xs, ys);
        // The linear fit leaves ln a at index 1, so exp restores the multiplier; for example
        // exp(0.693) ≈ 2 gives a = 2.
        getXValues()[1] = MathUtils.exp(getXValues()[1]);
    }
}
