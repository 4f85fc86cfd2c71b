/*
 * Finds, for a scan region whose direction is 0, a quadrangle next to the region's C–D edge and
 * crops the image to it. prepare builds a base quadrangle and a scale from the start and end
 * points of the region's segments. computeCandidate crops a strip beside the C–D edge and keeps
 * only its invisible segments, which Assignment.create turns into the score. refineMatch offsets
 * that edge by a distance that grows with the score count, rejects spots near a direction-1
 * region, and uses findPair to choose new end corners. MatchContext carries scale, transform and
 * score between these steps, so prepare must run first.
 */
package com.belvovio.signature.internal.clustering;

import com.belvovio.signature.internal.arrays.MathHelper;
import com.belvovio.signature.internal.engine.vision.processing.core.images.Bitmap;
import com.belvovio.signature.internal.engine.vision.processing.core.collections.ObjectList;
import com.belvovio.signature.internal.engine.vision.processing.core.drawing.PointF;
import com.belvovio.signature.internal.engine.vision.processing.core.drawing.Point;
import com.belvovio.signature.internal.engine.vision.processing.core.drawing.Rect;
import com.belvovio.signature.internal.c.a.b.i.imaging.Geometry;
import com.belvovio.signature.internal.c.a.b.i.imaging.ImageSmoother;
import com.belvovio.signature.internal.c.a.b.i.imaging.Line;
import com.belvovio.signature.internal.c.a.b.i.imaging.LinePairs;
import com.belvovio.signature.internal.engine.vision.processing.core.conversion.IntBits;
import com.belvovio.signature.internal.c.a.b.i.segmentation.CellGrid;
import com.belvovio.signature.internal.c.a.b.i.segmentation.ImageSegmenter;
import com.belvovio.signature.internal.engine.vision.processing.core.codes.Assignment;
import com.belvovio.signature.internal.engine.vision.processing.core.codes.NodeContainer;

/**
* Search for matching sequences (center of match)
* The center of matching is a place in a row that has a similar beginning and end. 
* 
*/
public class MatchFinder
{

	public static MatchResult findMatch(Bitmap input, ScanState region, ObjectList<ScanState> available)
	{
		// Only regions with direction 0 are searched; any other value returns null before any
		// work.
		if (region.direction != 0)
		{
			return null;
		}

		MatchContext context = new MatchContext();
		context.source = region;
		prepare(context);
		// prepare must run first because computeCandidate reads the transform and scale it sets. A
		// score count of zero or less means nothing was found.
		context.score = Assignment.create(computeCandidate(input, context));

		if (context.score.count <= 0)
		{
			return null;
		}

		Quadrangle candidate = refineMatch(input, context, available);
		if (null == candidate)
		{
			return null;
		}

		// The final crop spans the base quadrangle's A and B corners and the refined quadrangle's
		// C and D corners, at the scale set by prepare.
		MatchResult result = SkewCorrector.cropToQuad(input, candidate, QuadFinder.buildQuad(context.transform.pointA.copy(), context.transform.pointB.copy(), candidate.pointC.copy(), candidate.pointD.copy()), context.scale);
		result.outline = context.score;
		return result;
	}

	protected static Quadrangle refineMatch(Bitmap input, MatchContext context, ObjectList<ScanState> available)
	{
		Line top = new Line(context.transform.pointC.copy(), context.transform.pointD.copy());
		// The offset grows with the score count: scale 10 with count 2 gives a shift of 30, and
		// count 0 gives 10.
		double shift = context.scale * (context.score.count + 1);

		// Both upper corners lie at distance shift along perpendiculars to the C–D edge, one
		// through C using A and one through D using B.
		PointF upperLeft = Geometry.offsetIntersectionPointF(shift , Geometry.perpendicularLine(top.getDirection(), context.transform.pointC), Geometry.toFloatPoint(context.transform.pointC), Geometry.toFloatPoint(context.transform.pointA.copy()).copy(), true);
		PointF upperLeftF = upperLeft.copy();
		PointF upperRight = Geometry.offsetIntersectionPointF(shift , Geometry.perpendicularLine(top.getDirection(), context.transform.pointD), Geometry.toFloatPoint(context.transform.pointD), Geometry.toFloatPoint(context.transform.pointB.copy()).copy(), true);
		PointF upperRightF = upperRight.copy();

		PointF midpoint = new PointF((upperLeftF.getX() + upperRightF.getX()) / 2f , (upperLeftF.getY() + upperRightF.getY()) / 2f);

		Line leftEdge = Geometry.perpendicularLineF(top.getDirection(), midpoint);
		// Abort when a direction-1 region's center lies near the perpendicular through the
		// midpoint; the scale serves as the width.
		if (hasConflict(midpoint.copy(), leftEdge, context.scale, available))
		{
			return null;
		}

		// The sample radius grows with the scale but is never below 3.
		int sampleRadius = IntBits.toInt((3.0 * context.scale / 17.0) + 0.5d, 14);
		sampleRadius = MathHelper.max(sampleRadius, 3);

		Line leftCurve = Geometry.perpendicularLine(top.getDirection(), context.transform.pointC);
		// Each side gets 2*sampleRadius+2 samples at distances from shift-sampleRadius-1 to
		// shift+sampleRadius; a radius of 3 gives 8 samples, from shift-4 to shift+3.
		ObjectList<PointF> leftPoints = sampleCurve(context.transform.pointC.copy(), context.transform.pointA.copy(), leftCurve, shift , sampleRadius + 1, sampleRadius);

		Line rightCurve = Geometry.perpendicularLine(top.getDirection(), context.transform.pointD);
		ObjectList<PointF> rightPoints = sampleCurve(context.transform.pointD.copy(), context.transform.pointB.copy(), rightCurve, shift , sampleRadius + 1, sampleRadius);

		// Paired indices may differ by at most 4, and the region's mode is the color; each
		// confidence must reach 0.6 and their average 0.7.
		MatchPair connection = findPair(input, leftPoints, rightPoints, 4, context.source.mode, 0.6D, 0.7D);
		if (null == connection)
		{
			return null;
		}

		// The refined quadrangle keeps C and D and adds the two chosen sample points, converted to
		// integer points.
		return QuadFinder.buildQuad(context.transform.pointC.copy(), context.transform.pointD.copy(), Geometry.toIntPoint(connection.startPoint), Geometry.toIntPoint(connection.endPoint));

	}

	/**
	 * Scores each pair of sample steps: the previous points (i-1, j-1) and the current points (i,
	 * j), with indices at most maxShift apart. confidence1 is the share of nonzero pixels on the
	 * previous line, and confidence2 the share of zero pixels on the current line. The pair with
	 * the highest average wins. Returns null when no pair passes or when either list has fewer
	 * than two points.
	 */
	protected static MatchPair findPair( Bitmap input, ObjectList<PointF> leftSide, ObjectList<PointF> rightSide, int maxShift, byte colorTarget, double requiredConfidence, double requiredAverage)
	{
		double bestScore = -1.0f;
		MatchPair bestPair = null;

		for (int i = 1; i < leftSide.size(); i++)
		{
			for (int j = 1; j < rightSide.size(); j++)
			{
				if (maxShift < MathHelper.abs(i-j))
				{
					continue;
				}

				double confidence1 = similarity(input, leftSide.get(i - 1).copy(), rightSide.get(j - 1).copy(), colorTarget);
				double confidence2 = 1.0f - similarity(input, leftSide.get(i).copy(), rightSide.get(j).copy(), colorTarget);
				double avgConfidence = (confidence1 + confidence2) / 2;

				// Each confidence must pass on its own: 0.9 and 0.55 average 0.725 but still fail,
				// because 0.55 is below 0.6.
				if ((confidence1 < requiredConfidence) || (confidence2 < requiredConfidence) || (avgConfidence < requiredAverage))
				{
					continue;
				}

				// The strict comparison keeps the earliest pair on ties.
				if (bestScore < avgConfidence)
				{
					bestScore = avgConfidence;
					bestPair = new MatchPair(leftSide.get(i).copy(), rightSide.get(j).copy());
				}

			}
		}

		return bestPair;

	}

	protected static double similarity(Bitmap input, PointF first, PointF second, byte color)
	{
		// Samples the pixels between the two points, smooths them against the given color, and
		// returns the share of nonzero bytes, from 0 to 1.
		byte[] data = ImageSmoother.apply(LinePairs.sampleLine(input, Geometry.toIntPoint(first), Geometry.toIntPoint(second), (byte)255), color).getPixels();

		byte match = 0;
		int count = 0;
		for (int i = 0; i < data.length; i++)
		{
			// match is zero, so this counts every nonzero pixel.
			if (match < (data[i] & 0xFF))
			{
				count++;
			}
		}

		// An empty sample scores 0 instead of dividing by zero.
		if (0 == data.length )
		{
			return 0 ;
		}

		return IntBits.toDouble(count, 9) / IntBits.toDouble(data.length, 9);

	}

	/**
	 * Returns before + after + 1 points, one for each integer offset j from -before to after, at
	 * distance baseDist + j along the path, using start and end.
	 */
	protected static ObjectList<PointF> sampleCurve(Point start, Point end, Line path, double baseDist, int before, int after)
	{
		ObjectList<PointF> samples = new ObjectList<PointF>();

		for (int j = -before; j <= after; j++)
		{
			PointF inter = Geometry.offsetIntersectionPointF(baseDist + j , path, Geometry.toFloatPoint(start), Geometry.toFloatPoint(end), true);
			samples.add(inter.copy());
		}

		return samples;
	}

	/**
	 * Only regions with direction 1 count. A conflict needs the center of the region's bounding
	 * rectangle to lie within width/2 of the line and within 2*width of the point; a width of 20
	 * means closer than 10 and 40.
	 */
	protected static boolean hasConflict(PointF point, Line exclusion, float width, ObjectList<ScanState> available)
	{
		for (int i = 0; i < available.size(); i++)
		{
			ScanState other = available.get(i);
			if (other.direction != 1)
			{
				continue;
			}

			Rect bounds = other.bounds.getBoundingRect().copy();
			PointF center = new PointF(IntBits.toFloat(bounds.getX(), 9) +IntBits.toFloat(bounds.getWidth(), 9) / 2f , IntBits.toFloat(bounds.getY(), 9) + IntBits.toFloat(bounds.getHeight(), 9) / 2f);

			double lineDist = Geometry.distanceToLine(center, exclusion);
			double pointDist = Geometry.distance(point, center);

			if ((lineDist < width/ 2f ) && (pointDist < width* 2f))
			{
				return true;
			}

		}

		return false;
	}

	/**
	 * Crops the quadrangle between the C–D edge and points offset by twice the scale along its
	 * perpendiculars, then segments the crop and keeps only segments whose visible flag is 0. The
	 * same quadrangle is passed as both the source and the target of the crop.
	 */
	protected static CellGrid computeCandidate(Bitmap input, MatchContext context)
	{
		Line line = new Line(context.transform.pointC.copy(), context.transform.pointD.copy());
		double padding = context.scale * 2f ;

		Point leftPadding = Geometry.offsetIntersectionPoint(padding, Geometry.perpendicularLine(line.getDirection(), context.transform.pointC), context.transform.pointC, context.transform.pointA, true);
		Point rightPadding = Geometry.offsetIntersectionPoint(padding, Geometry.perpendicularLine(line.getDirection(), context.transform.pointD), context.transform.pointD, context.transform.pointB, true);

		Quadrangle crop = QuadFinder.buildQuad(context.transform.pointC.copy(), context.transform.pointD.copy(), leftPadding.copy(), rightPadding.copy());
		MatchResult region = SkewCorrector.cropToQuad(input, crop, crop, context.scale);
		CellGrid result =ImageSegmenter.segment(region);

		ObjectList nonVisible = new ObjectList<>();
		for (int i = 0; i < result.segments.size(); i++)
		{
			if (result.segments.get(i).visible == 0)
			{
				nonVisible.add(result.segments.get(i));
			}
		}

		result.segments = nonVisible;
		// The returned grid is set to mode 1 and marked inactive, replacing the values from
		// segmentation.
		result.mode = 1;
		result.active = false;

		return result;
	}

	/**
	 * Collects the start and end points of every segment in the source region and finds a corner
	 * pair for each set using the region's threshold. The scale is the distance between the two
	 * pairs' midpoints plus one. The transform is built from the start corners, then the end
	 * corners; later steps read its A, B, C and D corners.
	 */
	protected static void prepare(MatchContext context)
	{

		ObjectList<Point> startPoints = new ObjectList<Point>();
		ObjectList<Point> endPoints = new ObjectList<Point>();
		ObjectList<ScanState.Candidate> segments = context.source.segments;
		for (int i = 0; i < segments.size(); i++)
		{
			RenderState seg = segments.get(i).segment;
			startPoints.add(seg.startPoint.copy());
			endPoints.add(seg.endPoint.copy());
		}

		QuadFinder.Diagonal startBox = QuadFinder.findCorners(startPoints, context.source.threshold);
		QuadFinder.SkewedBox endBox = QuadFinder.findCorners(endPoints, context.source.threshold);

		PointF startCenter = new PointF(IntBits.toFloat(startBox.startPoint.getX() + startBox.endPoint.getX(), 9) / 2f
				, IntBits.toFloat(startBox.startPoint.getY() + startBox.endPoint.getY(), 9)/ 2f);

		PointF endCenter = new PointF(IntBits.toFloat(endBox.startPoint.getX() + endBox.endPoint.getX(), 9) / 2f
				, IntBits.toFloat(endBox.startPoint.getY() + endBox.endPoint.getY(), 9)/ 2f);

		context.scale = IntBits.toFloat(Geometry.distance(startCenter, endCenter), 14) + 1;
		startCenter.copyTo(context.startCenter);
		endCenter.copyTo(context.endCenter);

		context.transform = QuadFinder.buildQuad(startBox.startPoint.copy(), startBox.endPoint.copy(), endBox.startPoint.copy(), endBox.endPoint.copy());

	}

	/**
	 * Holds the left and right sample points chosen by findPair.
	 */
	protected static class MatchPair
	{
		public PointF startPoint = new PointF();
		public PointF endPoint = new PointF();

		public MatchPair(PointF start, PointF end)
		{
			start.copyTo(startPoint);
			end.copyTo(endPoint);
		}
	}

	/**
	 * State shared across one findMatch call: findMatch sets source first, prepare fills scale,
	 * centers and transform, and score is set after computeCandidate.
	 */
	protected static class MatchContext
	{
		public ScanState source = null;
		public float scale = 0;
		public PointF startCenter = new PointF();
		public PointF endCenter = new PointF();
		public Quadrangle transform = null;
		public NodeContainer score = null;

	}
}
