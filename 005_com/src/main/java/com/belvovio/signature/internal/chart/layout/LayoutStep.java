/*
 * A chart value holder bound to one series point; when it becomes pending, it fills that point's
 * bounds, first with a shadow and then plainly.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;

class LayoutStep extends ChartValueHolder
{
	public LayoutStep(SeriesPoint details, double value)
	{
		// The base holder receives the given value together with the point's Y value.
		super(value, details.getYValue());
		seriesPoint = details;
	}
	
	private final SeriesPoint seriesPoint;

	@Override
	protected void onPending()
	{
		// Each fill call gets its own copy of the bounds, not the shared rectangle.
		FloatRectangle bounds = getBounds().copy();
		seriesPoint.fillAreaWithShadow(bounds.copy());
		seriesPoint.fillArea(bounds.copy());
	}
}
