/*
 * Groups a point Matrix, a single GuideValues type and a PenExtent for one path reference, which
 * BoundsRecord holds as its path. All fields start null and are stored as given.
 */
package com.aspose.tasks.private_.objects;

import com.aspose.tasks.private_.imaging2.Matrix;

public class PathRefRecord extends DataStructure
{
	private Matrix points;
	private GuideValues type;
	private PenExtent pen;

	public final Matrix getPoints()
	{
		return this.points;
	}

	public final void setPoints(Matrix value)
	{
		this.points = value;
	}

	public final GuideValues getType()
	{
		return this.type;
	}

	public final void setType(GuideValues value)
	{
		this.type = value;
	}

	public final PenExtent getPen()
	{
		return this.pen;
	}

	public final void setPen(PenExtent value)
	{
		this.pen = value;
	}
}
