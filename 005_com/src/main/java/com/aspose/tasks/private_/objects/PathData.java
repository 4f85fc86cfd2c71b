/*
 * Pairs a path's points, held in a Matrix, with a GuideValues array for the point types; the two
 * are set independently and their lengths are never compared.
 */
package com.aspose.tasks.private_.objects;

import com.aspose.tasks.private_.imaging2.Matrix;

public final class PathData extends DataStructure
{
	private Matrix points;
	private GuideValues[] types;

	public final Matrix getPoints()
	{
		return this.points;
	}

	public final void setPoints(Matrix value)
	{
		this.points = value;
	}

	public final GuideValues[] getTypes()
	{
		return this.types;
	}

	public final void setTypes(GuideValues[] value)
	{
		this.types = value;
	}
}
