/*
 * Lays out two children side by side, a DataLabel on the left and an AxisLabelLayout2 on the
 * right, built from a series, category text or trendline source. onBeginLayout sizes the left part
 * first and gives the right part the remaining width, onLayout offsets the right part past the
 * left and centres it vertically, and applyBounds takes the pair's combined size.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.shapes.ms.System.MathUtils;

class ShapeLayoutItem extends ShapeNode
{
	// fields
	private ShapeOutlineFormat shape;

	private boolean skipLayout;

	private DataLabel leftPart;

	public final ShapeOutlineFormat getShape()
	{
		return shape;
	}

	public final void setSkipLayout(boolean value)
	{
		skipLayout = value;
	}

	private AxisLabelLayout2 rightPart;

	public final AxisLabelLayout2 getRightPart()
	{
		return rightPart;
	}

	public final DataLabel getLeftPart()
	{
		return leftPart;
	}

	@Override
	public boolean isVisible2() 
	{
		// Hidden when the outline format is hidden or when setSkipLayout(true) was called.
		return !shape.getHide() && !skipLayout;
		
	}

	public ShapeLayoutItem(ShapeOutlineFormat shape, ChartSeries source) 
	{
		initParts(shape, new DataLabel(source), new AxisLabelLayout2(source));
		
	}

	public ShapeLayoutItem(ShapeOutlineFormat shape, CategoryText source) 
	{
		initParts(shape, new DataLabel(source), new AxisLabelLayout2(source));
		
	}

	public ShapeLayoutItem(ShapeOutlineFormat shape, TrendlineContext source) 
	{
		initParts(shape, new DataLabel(source), new AxisLabelLayout2(source));
		
	}

	private void initParts(ShapeOutlineFormat shape, DataLabel leftPart,
			AxisLabelLayout2 rightPart) 
	{
		this.shape = shape;
		this.leftPart = leftPart;
		this.rightPart = rightPart;
		addChild(this.rightPart);
		addChild(this.leftPart);
		
	}

	@Override
	protected void onBeginLayout(PointF bounds) 
	{
		if (leftPart.markMeasured())
		{
			float x = (getTextContext().hasBothPlacements())
					? maxLayer() : getTextContext().isEffectivelyVisible();
			leftPart.layout(new PointF(x, getTextContext().isEffectivelyVisible()));
		}
		else
		{
			leftPart.layout(new PointF(maxLayer(), rightPart.getSampleBounds().getY()));
		}
		// The right part gets the width left after the left part, so bounds 100 wide with a
		// 25-wide left part leaves 75.
		rightPart.layout(new PointF(bounds.getX() - leftPart.getWidth5(), bounds.getY()));
		
	}

	@Override
	protected void onLayout(PointF bounds) 
	{
		leftPart.markDirty();
		rightPart.setOffsetX(leftPart.getWidth5());
		if (leftPart.getHeight5() > rightPart.getHeight5())
		{
			// Centres a shorter right part: left height 20 and right height 12 give an offset of
			// 4.
			rightPart.setOffsetY((leftPart.getHeight5() - rightPart.getHeight5()) / 2.0F);
		}
		if (!leftPart.markMeasured())
		{
			// Adds one unit of horizontal gap when markMeasured returns false.
			rightPart.setOffsetX(rightPart.getOffsetX() + 1.0F);
		}
		rightPart.markDirty();
		
	}

	@Override
	protected void applyBounds(PointF bounds) 
	{
		setWidth(rightPart.getWidth5() + rightPart.getOffsetX());
		// Height covers the left part and the bottom of the offset right part.
		setHeight(MathUtils.maxFloat(leftPart.getHeight5(),
				rightPart.getOffsetY() + rightPart.getHeight5()));
		
	}

	/**
	 * Returns 27 when the parent has hidden labels, otherwise 20 plus 5% of the parent's
	 * isEffectivelyVisible value, capped at 27, so 100 gives 25 and 200 gives 27.
	 */
	private float maxLayer() 
	{
		return (getTextContext().hasHiddenLabels()) ? 27.0F
			: MathUtils.minFloat(27.0F, 
			20.0F + (getTextContext().isEffectivelyVisible() 
			* 0.05F));
		
	}

	/**
	 * Throws ClassCastException when the parent is not a ChartLabelLayout.
	 */
	private ChartLabelLayout getTextContext() 
	{
		return (ChartLabelLayout)getParent();
		
	}
}
