/*
 * Path segment backed by a lazily created list of PathPoint values. apply flattens the points into
 * a dash pattern, copy rebuilds every point, and equality follows the point sequence.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.EmfPlusImageInfo;

import java.util.ArrayList;

/// 
/// Represents segment defined by a list of points.
/// 
final class PointListSegment extends PathSegment2
{
	private ArrayList points;

	@Override
	final void apply(EmfPlusImageInfo graphInfo)
	{
		// Coordinates are interleaved x then y, so the array is twice the point count: points
		// (3,1) and (2,1) give [3,1,2,1].
		float[] coords = new float[this.getPoints().size() << 1];

		for (int i = 0; i < this.getPoints().size(); i++)
		{
			PathPoint pt = ((PathPoint)(this.getPoints().get(i)));

			coords[i << 1] = (float)pt.getXCoord();

			coords[(i << 1) + 1] = (float)pt.getYCoord();
		}

		// The dash style is set together with the pattern built from the points.
		graphInfo.setDashStyle(5);

		graphInfo.setDashPattern(coords);
	}

	@Override
	final PathSegment2 copy()
	{
		PointListSegment res = new PointListSegment();

		// New PathPoint objects keep edits to the copy from reaching the original's points.
		res.points = new ArrayList(this.getPoints().size());

		for (PathPoint pt : (ArrayList<PathPoint>) this.getPoints())
		{
			PathPoint newPt = new PathPoint();

			newPt.setYCoord(pt.getYCoord());

			newPt.setXCoord(pt.getXCoord());

			Adapters.add(res.getPoints(), newPt);
		}

		return res;
	}

	@Override
	public final boolean equals(Object obj)
	{
		if (obj == this)
		{
			return true;
		}
		if (!Adapters.isSameType(this, obj))
		{
			return false;
		}
		PointListSegment other = (PointListSegment)((obj instanceof PointListSegment) ? obj : null);

		// Compares the lists element by element with PathPoint.equals.
		boolean ret = Adapters.sequenceEquals(other.getPoints(), this.getPoints());
		return ret;
	}

	@Override
	public final int hashCode()
	{
		int h = 0;

		// XOR ignores order, and two equal points cancel out: the list (1,2),(1,2) hashes to 0.
		for (PathPoint pt : (ArrayList<PathPoint>) this.getPoints())
		{
			h ^= pt.hashCode();
		}

		return h;
	}

	/// 
	/// List of points that defines segment.
	/// 
	final ArrayList getPoints()
	{
		// Callers never see null; an empty list is created on first access.
		if (this.points == null)
		{
			this.points = new ArrayList();
		}

		return this.points;
	}

	@Override
	final int getSegmentType()
	{
		return 0;
	}
}
