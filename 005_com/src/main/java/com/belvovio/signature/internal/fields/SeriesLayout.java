/*
 * A series of chart type 16 whose two value axes are looked up in the chart model by the series
 * index stored in property 1; property 0 also selects the first axis.
 */
package com.belvovio.signature.internal.fields;

final class SeriesLayout extends ChartSeries3 implements DualValueProvider
{
	@Override
	final int getChartType()
	{
		return 16;
	}


	private int getSeriesIndex()
	{
		return (int)this.getProperties().getProperty(1);
	}


	@Override
	public final Axis getFirstValue()
	{
		return this.getChartModel().findAxis(this.getSeriesIndex(), (int)this.getProperties().getProperty(0));
	}


	@Override
	public final Axis getSecondValue()
	{
		return this.getChartModel().getAxis(this.getSeriesIndex());
	}
}
