/*
 * A bounding box that also carries the hole radius ExplodedSlice reads in applyBounds to draw its
 * inner edge.
 */
package com.belvovio.signature.internal.chart.layout;

class DoughnutSliceBounds extends BoundingBox
{
	private final float holeRadius;
	public final float getHoleRadius()
	{
		return holeRadius;
	}
	
	public DoughnutSliceBounds(float holeRadius, float width, float height, float centerX, float centerY)
	{
		super(width, height, centerX, centerY);
		this.holeRadius = holeRadius;
	}
}
