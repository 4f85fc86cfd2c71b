/*
 * Builds one trend point for each series entry whose data point is not empty. The point's x is the
 * entry's value and its y is getXValues()[0] * value + getXValues()[1]. Afterwards x is shifted by
 * 0.5 when the chart group's settings ask for an offset by half.
 */
package com.belvovio.signature.internal.chart.layout;

class PointSeriesBuilder extends TrendlineBase {
    PointSeriesBuilder(TrendlineContext context, ChartSeries4 model) {
        super(context, model);
        for (int i = 0; i < getChart().seriesList.size(); i++) {
            if (!getChart().seriesList.get_Item(i).getDataPoint().isEmpty()) {
                CoordinatePair pair = new CoordinatePair();
                initPoint(pair);
                points.addItem(pair);
                // y uses the unshifted value, so coefficients 2 and 1 with value 3 give y 7 even
                // when x becomes 3.5.
                pair.setY(getXValues()[0] * getChart().seriesList.get_Item(i).getValue() + getXValues()[1]);
                pair.setX(getChart().seriesList.get_Item(i).getValue());
                if (getChart().getChartGroup().model.getSettings().isOffsetByHalf())
                    pair.setX(pair.getX() + 0.5);
            }
        }
    }
}
