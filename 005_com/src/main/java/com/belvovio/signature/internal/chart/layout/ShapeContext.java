/*
 * A chart element owned by a Presentation2 that holds an OleObject as its path builder.
 * getPathBuilder returns null until createPathBuilder runs, and each call to createPathBuilder
 * replaces the held builder with a new one bound to this context.
 */
package com.belvovio.signature.internal.chart.layout;

final class ShapeContext implements IChartElement, FormulaUtil
{
	private Presentation2 owner;

	OleObject pathBuilder;

	@Override
	public PathBuilder getPathBuilder()
	{
		return pathBuilder;
	}

	@Override
	public PathBuilder createPathBuilder()
	{
		pathBuilder = new OleObject(this);
		return pathBuilder;
	}

	ShapeContext(Presentation2 owner)
	{
		this.owner = owner;
	}

	@Override
	public IChartElement getOwner()
	{
		return owner;
	}
}
