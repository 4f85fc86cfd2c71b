/*
 * Builds an exponential trendline. computeRegression fits a line to ln(y) and converts the
 * intercept back. The constructor evaluates y = b·e^(a·x) at every chart point, with a in
 * getXValues()[0] and b in [1].
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.ms.System.MathUtils;

class TrendlineSeries extends TrendlineBase
{
    TrendlineSeries(TrendlineContext context, TrendlineSettings series)

    {
        super(context, series);

        // One trend point per chart point, in the same order.
        for (int i = 0; i < getChart().points.size(); i++) {
            CoordinatePair point = new CoordinatePair();
            initPoint(point);
            trendPoints.addItem(point);

            // y = b * e^(a * x)
            point.setY(getXValues()[1] * MathUtils
                    .pow(2.718281828459045,
                            getXValues()[0] * getChart().points.get_Item(i).getXValue()));
            point.setX(getChart().points.get_Item(i).getXValue());

            // When the category axis crosses between categories, x shifts by half a category, e.g.
            // 2 becomes 2.5.
            if (getChart().getChartGroup().categoryAxis.getCrossBetween().isBetween()) {
                point.setX(getChart().points.get_Item(i).getXValue() + 0.5);
            }
        }
    }


    // The exponential fit is a linear regression on ln(y); the intercept is transformed back afterwards.
    @Override
    protected void computeRegression(double[] xValues, double[] yValues)
    {
        // Logs replace the caller's yValues in place.
        for (int i = 0; i < yValues.length; i++)
            yValues[i] = MathUtils.log(yValues[i]);

        // A fixed intercept b also moves to log space, since ln(b·e^(ax)) = ln b + a·x.
        if (hasIntercept())
            setFixedIntercept(MathUtils.log(getFixedIntercept()));

        super.computeRegression(xValues, yValues);

        if (hasIntercept()) {
            getXValues()[1] = getContext().getTrendlineModel().getIntercept();
        }
        else
        {
            // The fitted ln b is exponentiated, e.g. 0.693 becomes about 2.
            getXValues()[1] = MathUtils.exp(getXValues()[1]);
        }
    }
}
