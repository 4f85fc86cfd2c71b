/*
 * Builds a trendline from the running average of chart Y values over a fixed window, one point per
 * window, so the first period - 1 chart points get no average point of their own.
 */
package com.belvovio.signature.internal.chart.layout;

/// <summary>
/// Period moving average.
/// </summary>
class MovingAverage extends TrendlineBase
{
	MovingAverage(TrendlineContext _context, ChartSeries4 range)
	{
		super(_context, range);

		// Only the low 8 bits of the period are used, giving 0 to 255; with period 3, the first
		// point averages items 0 to 2.
		int period = (getContext().getTrendlineModel().getPeriod() & 0xFF);

		for (int i = period - 1; i < getChart().points.size(); ++i)
		{
			double val = 0;
			int sum = 0;
			for (int j = i - period + 1; j <= i; ++j)
			{
				if (!getChart().points.get_Item(j).getDataValue().isEmpty())
				{
					++sum;
					val += getChart().points.get_Item(j).getYValue();
				}
			}

			CoordinatePair point = new CoordinatePair();
			this.initializePoint(point);
			this.points.addItem(point);

			// Empty values are left out of both the total and the count, so a window holding only
			// empty values gives 0.0 / 0, which is NaN.
			point.setY(val / sum);
			point.setX(getChart().points.get_Item(i).getXValue());

			if (this.getChart().getChartGroup().axisInfo.getCategoryAxis().isBetweenCategories())
				point.setX(point.markMeasured() + 0.5);
		}
	}

	@Override
	protected void computeRegression(double[] sumXX, double[] sumXy)
	{
	}
}
