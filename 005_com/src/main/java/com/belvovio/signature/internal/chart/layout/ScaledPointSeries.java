/*
 * Builds one fitted point per chart point. Y is the first entry of getXValues() times the log of
 * the point's value, plus the second entry. X is the raw value or, when the axis sits between
 * categories, markMeasured() plus 0.5.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.ms.System.MathUtils;

class ScaledPointSeries extends TrendlineBase {
    ScaledPointSeries(TrendlineContext trendlineContext, ChartSeries4 series) {
        super(trendlineContext, series);        
        for (int i = 0; i < getChart().points.size(); i++) {
            CoordinatePair h = new CoordinatePair();
            attachPoint(h);
            points.addItem(h);
            h.setY(getXValues()[0] * MathUtils.log(getChart().points.get_Item(i).getValue()) + getXValues()[1]);
            h.setX(getChart().points.get_Item(i).getValue());
            if (getChart().getChartGroup().chartContext.getAxis().isAxisBetweenCategories()) {
                h.setX(h.markMeasured() + 0.5);
            }
        }
    }

    // regression runs on log-transformed x values
    @Override
    protected void computeRegression(final double[] xVals, final double[] yVals) {
        // Overwrites the caller's xVals array in place before delegating, so the caller sees the
        // transformed values afterwards.
        for (int i = 0; i < xVals.length; i++) {
            xVals[i] = MathUtils.log(xVals[i]);
        }
        super.computeRegression(xVals, yVals);
    }

}
