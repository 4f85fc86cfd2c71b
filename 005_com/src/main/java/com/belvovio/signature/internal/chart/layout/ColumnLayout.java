/*
 * Wraps each series model in a GroupedLineSeries, added to the series list and as a child, and
 * takes the first model's series model, so models must be non-empty.
 */
package com.belvovio.signature.internal.chart.layout;

class ColumnLayout extends PlotGroup
{
	ColumnLayout(
		final ChartSeries[] models,
		final AxisLabelLayoutBase categoryAxis,
		final AxisLabelLayoutBase alignedTickAxis )
	{
		super( categoryAxis, alignedTickAxis );
		for ( final ChartSeries model : models )
		{
			final GroupedLineSeries cs =
				new GroupedLineSeries( this, model );
			series.addItem( cs );
			addChild( cs );
		}

		dispose2();
		setSeriesModel( models[ 0 ].getSeriesModel() );
	}
}
