/*
 * Derives summary geometry for one scan region when constructed. It finds corner pairs for the
 * region's segment start points and end points, the midpoint of each pair, and the vector and
 * distance between those midpoints. It also takes the mean length of the two corner-pair
 * diagonals. All fields are public and are recomputed only when computeMetrics runs.
 */
package com.belvovio.signature.internal.clustering;

import com.belvovio.signature.internal.engine.vision.processing.core.drawing.PointF;
import com.belvovio.signature.internal.engine.vision.processing.core.drawing.Point;
import com.belvovio.signature.internal.engine.vision.processing.core.collections.ObjectList;
import com.belvovio.signature.internal.c.a.b.i.imaging.Geometry;
import com.belvovio.signature.internal.engine.vision.processing.core.conversion.IntBits;

/**
* Метрики для сопоставления
* 
*/
public class MatchMetrics
{

	public ScanState source = null;
	public int depth = 0;
	public QuadFinder.Diagonal srcBounds = null;
	public PointF srcCenter = new PointF();
	public QuadFinder.Diagonal dstBounds = null;
	public PointF dstCenter = new PointF();
	public PointF delta = new PointF();
	public float distance = 0;
	public boolean valid = false;
	public double avgLength = 0;

	/**
	* Расчет
	*/
	protected void computeMetrics()
	{
		// depth just mirrors the region's direction.
		depth = source.direction;

		ObjectList<Point> startPoints = new ObjectList<Point>();
		ObjectList<Point> endPoints = new ObjectList<Point>();
		for (int i = 0; i < source.segments.size(); i++)
		{
			RenderState seg = source.segments.get(i).segment;
			startPoints.add(seg.startPoint.copy());
			endPoints.add(seg.endPoint.copy());
		}

		// Both corner pairs use the region's threshold; the start points give srcBounds and the
		// end points give dstBounds.
		srcBounds = QuadFinder.findExtremes(startPoints, source.threshold);
		dstBounds = QuadFinder.findExtremes(endPoints, source.threshold);

		srcCenter = new PointF((IntBits.toFloat(srcBounds.startPoint.getX(), 9) + IntBits.toFloat(srcBounds.endPoint.getX(), 9)) / 2f
				, (IntBits.toFloat(srcBounds.startPoint.getY(), 9) + IntBits.toFloat(srcBounds.endPoint.getY(), 9)) / 2f);

		dstCenter = new PointF((IntBits.toFloat(dstBounds.startPoint.getX(), 9) + IntBits.toFloat(dstBounds.endPoint.getX(), 9)) / 2f
				, (IntBits.toFloat(dstBounds.startPoint.getY(), 9) + IntBits.toFloat(dstBounds.endPoint.getY(), 9)) / 2f);

		// delta points from the start midpoint to the end midpoint; distance is its length,
		// measured from the origin to delta.
		delta = new PointF(dstCenter.getX() - srcCenter.getX(), dstCenter.getY() - srcCenter.getY());
		distance = IntBits.toFloat(Geometry.distance(new PointF(0, 0), delta), 14);

		// avgLength averages the two diagonal lengths: diagonals of 4 and 6 give 5.
		avgLength = (Geometry.distanceBetween(srcBounds.startPoint, srcBounds.endPoint) + Geometry.distanceBetween(dstBounds.startPoint, dstBounds.endPoint)) / 2.0;
	}

	/**
	* Конструктор
	*/
	public MatchMetrics(ScanState input)
	{
		// source must be set before computeMetrics, which reads it at once.
		source = input;
		computeMetrics();
	}
}
