package com.belvovio.signature.internal.c.a.b.i.imaging;

import com.belvovio.signature.internal.core.engine.shared.processing.collections.ObjectList;
import com.belvovio.signature.internal.core.engine.shared.processing.drawing.Point2;
import com.belvovio.signature.internal.arrays.MathHelper;

/// <summary>
/// Provides utilities for fitting line endpoints within a specified region
/// by detecting and clamping to boundary intersections.
/// </summary>
public class RegionClipper
{
	/**
	*
	*                    Find the parameters of the line within the defined region of interest.
	*                    
	* @param line
	* @param roiX
	* @param roiY
	* @param roiW
	* @param roiH
	* @return The result.
	*/
	public static PointPair clipRegion(PointPair line, int roiX, int roiY, int roiW, int roiH)
	{
		PointPair result;
		int x, y, roiX2, roiY2;
		boolean st;
		boolean en;
		Point2 pt;
		PointPair clipped;
		ObjectList<Point2> sects;
		// The region bounds are inclusive: x runs from roiX to roiX+roiW-1 and y from roiY to
		// roiY+roiH-1.
		roiX2 = roiX + roiW - 1;
		roiY2 = roiY + roiH - 1;
		pt = line.start.copy();
		x = pt.getX();
		y = pt.getY();
		st = (roiX <= x) & (roiY <= y) & (x <= roiX2) & (y <= roiY2);
		line.end.copyTo(pt);
		x = pt.getX();
		y = pt.getY();
		en = (roiX <= x) & (roiY <= y) & (x <= roiX2) & (y <= roiY2);
		if ((st == true) && (en == true))
		{
			// When both endpoints are inside, the same line object is returned, not a copy.
			result = line;
		}
		else
		{
			result = null;
			// Only the copy is changed. Each endpoint outside the region moves to the edge
			// intersection nearest to it, and the result is null if no intersection lies in the
			// region. With a single intersection, both outside endpoints move to the same point.
			clipped = new PointPair(line);
			Line check = new Line((line.start.copy()), (line.end.copy()));
			sects = edgeIntersections(check, roiX, roiY, roiW, roiH);
			if (sects.size() > 0)
			{
				Point2 near;
				if (st == false)
				{
					near = nearestPoint((clipped.start.copy()), sects);
					near.copyTo((clipped.start));
				}
				if (en == false)
				{
					near = nearestPoint((clipped.end.copy()), sects);
					near.copyTo((clipped.end));
				}
				result = clipped;
			}
		}
		return result;
	}

	/**
	*
	*                    Assess possible edge intersections at the 4 edges and filter for 
	*                    points that fall within the ROI.
	*                    
	* @param refLine
	* @param roiX
	* @param roiY
	* @param roiW
	* @param roiH
	* @return The result.
	*/
	protected static ObjectList<Point2> edgeIntersections(Line refLine, int roiX, int roiY, int roiW, int roiH)
	{
		int b;
		int x;
		int y;
		int roiX2;
		int roiY2;
		roiX2 = roiX + roiW - 1;
		roiY2 = roiY + roiH - 1;
		ObjectList<Line> edges = new ObjectList<Line>();
		// Each edge starts at a region corner and reaches at least 1000 pixels along its side.
		// Intersections outside the region are dropped by the filter below.
		edges.add(new Line(new Point2(roiX, roiY), new Point2(roiX, roiY + MathHelper.max(roiH, 1000))));
		edges.add(new Line(new Point2(roiX, roiY), new Point2(roiX + MathHelper.max(roiW, 1000), roiY)));
		edges.add(new Line(new Point2(roiX2, roiY), new Point2(roiX2, roiY + MathHelper.max(roiH, 1000))));
		edges.add(new Line(new Point2(roiX, roiY2), new Point2(roiX + MathHelper.max(roiW, 1000), roiY2)));
		ObjectList<Point2> result = new ObjectList<Point2>();
		for (b = 0; b < edges.size(); b++)
		{
			SamplePoint sect = Geometry.intersectLines(refLine, edges.get(b));
			if (null != sect)
			{
				Point2 pt = sect.getPixel().copy();
				x = pt.getX();
				y = pt.getY();
				if ((roiX <= x) & (roiY <= y) & (x <= roiX2) & (y <= roiY2))
				{
					result.add(pt.copy());
				}
			}
		}
		return result;
	}

	/**
	*
	*                    Helper to find the point nearest to p0.
	*                    
	* @param p0
	* @param pts
	* @return The result.
	*/
	protected static Point2 nearestPoint(Point2 p0, ObjectList<Point2> pts)
	{
		double ptDist;
		double minDist;
		Point2 result;
		int i;
		// pts must not be empty. On equal distances the earlier point is kept, because only a
		// strictly smaller distance replaces it.
		result = pts.get(0).copy();
		minDist = Geometry.distance(p0.copy(), result.copy());
		for (i = 0; i < pts.size(); i++)
		{
			ptDist = Geometry.distance(p0.copy(), pts.get(i).copy());
			if (minDist <= ptDist)
			{
				continue;
			}
			else
			{
				pts.get(i).copyTo(result);
				minDist = ptDist;
			}
		}
		return result;
	}
}
