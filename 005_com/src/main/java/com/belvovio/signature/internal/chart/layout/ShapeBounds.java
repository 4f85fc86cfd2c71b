/*
 * Adds nothing to ShapeAdapter2 beyond passing the chart model to its constructor.
 */
package com.belvovio.signature.internal.chart.layout;

class ShapeBounds extends ShapeAdapter2
{
	public ShapeBounds(ChartModel model)
	{
		super(model);
	}
}
