/*
 * A pie slice that can have a hole, drawn as a ring segment. applyBounds expects a
 * DoughnutSliceBounds and takes its hole radius as the inner radius; buildSlicePath then draws the
 * ring shape, or the plain wedge when that radius is zero.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.chart.layout.engine.impl.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath;

class ExplodedSlice extends PieSlice2
{
	private float innerRadius;
	public final float getInnerRadius()
	{
		return innerRadius;
	}
	
	public ExplodedSlice(SeriesPoint dataPoint, double startAngle, double sweepAngle, double percent)
	{
		super(dataPoint, startAngle, sweepAngle, percent);
	}
	
	public final PointF getMidpoint()
	{
		// Halfway across the ring: inner radius 40 and half span 60 give a point at radius 50.
		return getPointAt((getInnerRadius() + ((getHalfSpan() - getInnerRadius()) / 2)));
	}
	
	@Override
	protected void applyBounds(LayoutSize boundingSize)
	{
		// The cast means callers must lay this slice out with DoughnutSliceBounds.
		DoughnutSliceBounds doughnutBounds = (DoughnutSliceBounds)boundingSize;
		innerRadius = doughnutBounds.getHoleRadius();
		setWidth(doughnutBounds.getWidth());
		setHeight(doughnutBounds.getHeight());
	}
	
	@Override
	protected DrawingPath buildSlicePath()
	{
		if (innerRadius == 0)
		{
			return super.buildSlicePath();
		}
		
		DrawingPath path = new DrawingPath();
		
		PointF center = getCenter().copy();
		
		// Path order: radial edge outward at the start angle, outer arc forward, radial edge
		// inward at the end angle, then the inner arc with negative sweep back to the start, so
		// the outline is continuous.
		PointF extremePoint = GeometryUtils2.polarToPoint(getStartAngle(), innerRadius, center.copy()).copy();
		PointF downPoint = GeometryUtils2.polarToPoint(getStartAngle(), getHalfSpan(), center.copy()).copy();
		path.appendLine(extremePoint.copy(), downPoint.copy());
		
		FloatRectangle outerArc = getBounds().copy();
		path.appendArcInBounds(outerArc, (float)getStartAngle(), (float)getSweepAngle());
		
		GeometryUtils2.polarToPoint(getStartAngle() + getSweepAngle(), getHalfSpan(), center.copy()).copyTo(extremePoint);
		GeometryUtils2.polarToPoint(getStartAngle() + getSweepAngle(), innerRadius, center.copy()).copyTo(downPoint);
		
		path.appendLine(extremePoint.copy(), downPoint.copy());
		
		FloatRectangle innerArc = new FloatRectangle(center.getX() - innerRadius, center.getY() - innerRadius, 2 * innerRadius, 2 * innerRadius);
		path.appendArcInBounds(innerArc.copy(), (float)(getStartAngle() + getSweepAngle()), (float) -getSweepAngle());
		
		return path;
	}
}
