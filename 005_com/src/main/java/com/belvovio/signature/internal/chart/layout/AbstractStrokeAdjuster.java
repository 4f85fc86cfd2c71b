/*
 * Computes a min/max span for a chart stroke from the line format of its LineDrawer, and draws
 * that stroke on layer 3, clipped to the parent's box. Subclasses call initialize first, then fill
 * min and max through one of the expandBy methods. onBeginLayout forwards layout to the three
 * CoordinatePair children, onLayout marks every child dirty, and onPending draws through
 * drawContent.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.chart.layout.shapes.impl.helpers.TypeHelper;
import com.belvovio.signature.internal.chart.layout.shapes.ms.System.MathUtils;

abstract class AbstractStrokeAdjuster extends ShapeNode
{
	private double min;
	private double max;
	private LabelLayoutBase context;
	protected CoordinatePair primarySegments = new CoordinatePair();
	protected CoordinatePair secondarySegments = new CoordinatePair();
	protected CoordinatePair tertiarySegments = new CoordinatePair();
	
	/**
	 * Must run before getContext or onPending is used, since both read the stored context;
	 * markMeasured runs before any child is attached.
	 */
	protected final void initialize(LabelLayoutBase context)
	{
		this.context = context;
		markMeasured();
		// Replaces the field-initializer instance, so the primary child added below is this new
		// object.
		this.primarySegments = new CoordinatePair();
		addChild(primarySegments);
		addChild(secondarySegments);
		addChild(tertiarySegments);
	}
	
	@Override
	public int layer()
	{
		return 3;
	}
	
	protected abstract void markMeasured();
	
	protected abstract void buildSegments(LabelLayoutBase context);
	
	protected final void expandByWidth(double width)
	{
		// The format value is an absolute amount: value 2 around width 10 gives min 8 and max 12.
		setMin(width - getLineDrawer().getLineFormat().getValue());
		setMax(width + getLineDrawer().getLineFormat().getValue());
	}
	
	protected final void expandByPercentWidth(double width)
	{
		// The format value is a percentage of width: value 10 around width 50 gives an offset of
		// 5, so min 45 and max 55.
		setMin(width - getLineDrawer().getLineFormat().getValue() * width / 100);
		setMax(width + getLineDrawer().getLineFormat().getValue() * width / 100);
	}
	
	protected final void expandByScaledWidth(double width)
	{
		// Centers on getCenter2() rather than on the argument; the half span is getBaseWidth()
		// times the format value.
		double center = getCenter2();
		double xOffset = getBaseWidth() * getLineDrawer().getLineFormat().getValue();
		setMin(center - xOffset);
		setMax(center + xOffset);
	}
	
	protected final void expandByAverageWidth(double width)
	{
		// The context's parent must be a ChartSeries4; the half span is getBaseWidth() over the
		// square root of its point count, so base 6 with 4 points gives width ± 3.
		int pointCount = TypeHelper.castTo(getContext().getParent(),
				ChartSeries4.class).points.size();
		double scaleFactor = getBaseWidth();
		setMin(width - scaleFactor / MathUtils.sqrt(pointCount));
		setMax(width + scaleFactor / MathUtils.sqrt(pointCount));
	}
	
	protected abstract double getBaseWidth();
	
	@Override
	protected void onBeginLayout(LayoutArgs offset)
	{
		primarySegments.layout(offset);
		secondarySegments.layout(offset);
		tertiarySegments.layout(offset);
	}
	
	protected abstract LineDrawer getLineDrawer();
	
	@Override
	protected void onLayout(LayoutArgs offset)
	{
		for (ShapeNode node : getChildren())
		{
			node.markDirty();
		}
	}
	
	final double getMin()
	{
		return min;
	}
	
	final void setMin(double value)
	{
		min = value;
	}
	
	final double getMax()
	{
		return max;
	}
	
	final void setMax(double value)
	{
		max = value;
	}
	
	final LabelLayoutBase getContext()
	{
		return context;
	}
	
	protected abstract void drawContent();
	
	protected abstract double getCenter2();
	
	@Override
	protected void onPending()
	{
		// Nothing is drawn when the context is hidden or its owner reports a missing value.
		if (!getContext().isVisible2() || getContext().getOwner().hasMissingValue())
		{
			return;
		}
		
		ChartContext context = TypeHelper.castTo(getParent(), ChartSeries4.class).getChart().getRenderContext();
		FloatRectangle bounds = new FloatRectangle(getParent().absoluteX(), getParent().absoluteY(),
				getParent().getWidth5(), getParent().getHeight5());
		RenderSwitch clip = new RenderSwitch(context);
		clip.setBounds(bounds.copy());
		try
		{
			drawContent();
		}
		finally
		{
			// The clip is restored in finally, so a throwing drawContent does not leave the render
			// context clipped.
			clip.restore();
		}
	}
}
