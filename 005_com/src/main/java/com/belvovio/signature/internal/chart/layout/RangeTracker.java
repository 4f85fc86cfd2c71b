/*
 * Works out a value range for a target series from the positions of its visible labels. Two child
 * points, created only when labels exist, start at NaN and are widened to the lowest and highest
 * label positions during layout. The points are then adjusted against the axis origin, and
 * onPending sends copies of what onLayout left in them to the target's setRange.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.ms.System.DoubleUtils;

class RangeTracker extends ShapeNode
{
	private LabelLayoutBase[] items;
	private ChartSeries5 target;
	private AxisLabelLayoutBase limits;
	private CoordinatePair minPoint;
	private CoordinatePair maxPoint;
	private float resultValue;
	
	public RangeTracker(ChartSeries5 target, LabelLayoutBase[] items, AxisLabelLayoutBase limits)
	{
		this.items = items;
		this.target = target;
		this.limits = limits;
		// The child points exist only when there is at least one label, so every later hook checks
		// markMeasured before touching them.
		if (this.markMeasured())
		{
			this.minPoint = new CoordinatePair();
			this.minPoint.setPosition(Float.NaN);
			this.maxPoint = new CoordinatePair();
			this.maxPoint.setPosition(Float.NaN);
			this.addChild(minPoint);
			this.addChild(maxPoint);
		}
	}
	
	public final boolean markMeasured()
	{
		return (items != null) && (items.length > 0);
	}
	
	@Override
	protected void onBeginLayout(LayoutPoint position)
	{
		if (this.markMeasured())
		{
			this.minPoint.beginLayout(position);
			this.maxPoint.beginLayout(position);
		}
	}
	
	@Override
	protected void onLayout(LayoutPoint offset)
	{
		if (this.markMeasured())
		{
			this.updateExtents();
			float start = this.limits.getOrigin();
			resultValue = this.maxPoint.getPosition();
			// When both points lie above the origin, min takes max's raw position and max moves to
			// the origin. Example: origin 0, labels at 2 and 5 become min 5 and max 0.
			if (this.minPoint.getPosition() > start && this.maxPoint.getPosition() > start)
			{
				this.minPoint.setPosition(this.maxPoint.getRawPosition());
				this.resultValue = this.limits.getOrigin();
			}
			
			// When both points lie below the origin, only max moves to the origin. Example: labels
			// at -4 and -1 with origin 0 give min -4 and max 0; a range that spans the origin
			// keeps max as it is.
			if (this.minPoint.getPosition() < start && this.maxPoint.getPosition() < start)
			{
				this.resultValue = this.limits.getOrigin();
			}
			
			this.maxPoint.setPosition(this.resultValue);
		}

		// Children are completed even when there are no labels.
		ShapeNode[] nodes = this.getChildren();
		for (ShapeNode node : nodes)
		{
			node.completeLayout();
		}
	}
	
	@Override
	protected void onPending()
	{
		if (this.markMeasured())
		{
			this.target.setRange(minPoint.getPoint().copy(), maxPoint.getPoint().copy());
		}
	}
	
	private void updateExtents()
	{
		for (LabelLayoutBase label : items)
		{
			if (label != null && label.isVisible())
			{
				// The first visible label seeds both points through the NaN checks, so the
				// comparisons that follow always have a number. Labels that are null or hidden are
				// skipped.
				if (DoubleUtils.isNaN(minPoint.getRawPosition()))
				{
					minPoint.setAnchor(label.getAnchor());
					minPoint.setPosition(label.getRawPosition());
				}
				
				if (label.getPosition() < minPoint.getPosition())
				{
					minPoint.setPosition(label.getRawPosition());
				}
				if (DoubleUtils.isNaN(maxPoint.getRawPosition()))
				{
					maxPoint.setAnchor(label.getAnchor());
					maxPoint.setPosition(label.getRawPosition());
				}
				if (label.getPosition() > maxPoint.getPosition())
				{
					maxPoint.setPosition(label.getRawPosition());
				}
			}
		}
	}
}
