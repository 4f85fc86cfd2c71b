/*
 * Turns a detected, possibly skewed region of a bitmap into an upright bitmap. computeLayout
 * gathers segment endpoints from a Linker's left and right members and builds two quads: an outer
 * one from extreme points and an inner one from corner boxes oriented by each side's weighted
 * angle. It also measures an average side offset and stores it as the layout angle. Each entry
 * point either crops the quad's bounding rectangle when the corners sit close to it, or warps or
 * rotates the quad into a quadSize rectangle. It then trims blank rows and upscales by a whole
 * factor, and returns both quads with the score and image in a MatchResult.
 */
package com.belvovio.signature.internal.clustering;

import com.belvovio.signature.internal.core.engine.common.impl.collections.ObjectList;
import com.belvovio.signature.internal.core.engine.common.impl.conversion.IntBits;
import com.belvovio.signature.internal.core.engine.common.impl.drawing.Point2;
import com.belvovio.signature.internal.core.engine.common.impl.drawing.PointF;
import com.belvovio.signature.internal.core.engine.common.impl.drawing.Rect;
import com.belvovio.signature.internal.core.engine.common.impl.drawing.Size;
import com.belvovio.signature.internal.c.a.b.i.imaging.Geometry;
import com.belvovio.signature.internal.c.a.b.i.imaging.Histogram;
import com.belvovio.signature.internal.c.a.b.i.imaging.Hull;
import com.belvovio.signature.internal.c.a.b.i.imaging.ImageCropper;
import com.belvovio.signature.internal.c.a.b.i.imaging.ImageSmoother;
import com.belvovio.signature.internal.c.a.b.i.imaging.Line;
import com.belvovio.signature.internal.c.a.b.i.imaging.Orientations;
import com.belvovio.signature.internal.c.a.b.i.imaging.Resampler;
import com.belvovio.signature.internal.c.a.b.i.imaging.SamplePoint;
import com.belvovio.signature.internal.c.a.b.i.imaging.WarpOps;
import com.belvovio.signature.internal.arrays.MathHelper;
import com.belvovio.signature.internal.core.engine.common.impl.raster.Bitmap;

public class SkewCorrector
{

	/**
	 * Targets the layout's inner quad. The layout angle serves both as the smoothing scale in
	 * trimBlankRows and as the unscaled score; start gets the outer quad and end the inner quad.
	 */
	public static MatchResult buildAlignment(Bitmap image, Linker linker)
	{
		MatchResult result = new MatchResult();
		LayoutInfo layout = computeLayout(linker);

		Quadrangle quad = layout.innerQuad;
		Size size = quadSize(quad).copy();
		Bitmap aligned = null;
		// With a 2-pixel corner tolerance, a nearly axis-aligned quad is cropped directly.
		// Otherwise corners go to the warp in A, C, D, B order with fill byte -1, matching
		// quadSize, which treats A–C as a width edge and A–B as a height edge.
		if (fitsWithin(quad, 2))
		{
			aligned = cropToQuad(image, quad);
		}
		else
		{
			aligned = WarpOps.warpBilinearToPoints(image, size.copy(), quad.pointA.copy(), quad.pointC.copy(), quad.pointD.copy(), quad.pointB.copy(), (byte) -1);
		}

		// Trimming runs before rescale, so any upscaling only enlarges rows that were kept.
		aligned = trimBlankRows(aligned, layout.angle);
		Transform transform = rescale(layout.angle, aligned);
		result.start = layout.outerQuad;
		result.end = layout.innerQuad;
		result.score = transform.scale;
		result.context = transform.image;
		return result;
	}

	/**
	 * Same pipeline as buildAlignment but with caller-supplied quads, so computeLayout is skipped;
	 * deviation drives the smoothing in trimBlankRows and becomes the unscaled score.
	 */
	public static MatchResult buildAlignmentFromQuads(Bitmap image, Quadrangle end, Quadrangle start, float deviation)
	{
		MatchResult result = new MatchResult();
		Size size = quadSize(end).copy();
		Bitmap aligned = null;
		if (fitsWithin(end, 2))
		{
			aligned = cropToQuad(image, end);
		}
		else
		{
			aligned = WarpOps.warpBilinearToPoints(image, size.copy(), end.pointA.copy(), end.pointC.copy(), end.pointD.copy(), end.pointB.copy(), (byte) -1);
		}

		aligned = trimBlankRows(aligned, deviation);
		Transform transform = rescale(deviation, aligned);
		result.start = start;
		result.end = end;
		result.score = transform.scale;
		result.context = transform.image;
		return result;
	}

	public static MatchResult alignWithDefaults(Bitmap image, Linker linker)
	{
		return alignWithTolerance(image, linker, new Tolerance());
	}

	/**
	 * Returns null when the inner quad's top and bottom edges disagree. Both edge vectors are
	 * moved to the origin; the bottom one is checked by perpendicular distance from the top-edge
	 * line (against widthLimit) and by angle at the origin (against angleLimit). Reaching either
	 * limit rejects.
	 */
	public static MatchResult alignWithTolerance(Bitmap image, Linker linker, Tolerance tolerance)
	{
		MatchResult result = new MatchResult();
		LayoutInfo layout = computeLayout(linker);

		PointF topAxis = vectorBetween(layout.innerQuad.pointA.copy(), layout.innerQuad.pointB.copy()).copy();
		PointF bottomAxis = vectorBetween(layout.innerQuad.pointC.copy(), layout.innerQuad.pointD.copy()).copy();
		Line topLine = new Line(new PointF(0f, 0f), topAxis);
		// Despite the variable name, this is the distance of the bottom vector's tip from the line
		// along the top vector; parallel edges give zero whatever their lengths.
		double angle = Geometry.absDistanceToLine(bottomAxis.copy(), topLine);
		double angle4 = Geometry.angleAtVertexAbs(new PointF(0f, 0f), topAxis, bottomAxis);
		if (tolerance.widthLimit <= angle)
		{
			return null;
		}

		if (tolerance.angleLimit <= angle4)
		{
			return null;
		}

		Quadrangle quad4 = layout.innerQuad;
		double edge1 = Geometry.distance(layout.innerQuad.pointA, layout.innerQuad.pointB);
		double edge2 = Geometry.distance(layout.innerQuad.pointC, layout.innerQuad.pointD);
		// When opposite edges differ too much in length, rebuild the quad from the widest spans along the edges
		if (tolerance.heightLimit <= MathHelper.abs(edge1 - edge2))
		{
			// Each call keeps the longest span among one edge's two corners and the points where
			// lines through the opposite edge's corners cross the fitted side line. The rebuilt
			// quad uses both spans' endpoints converted to pixel points.
			Segment diagonal1 = findWidestDiagonal(layout.innerQuad.pointA.copy(), layout.innerQuad.pointB.copy(), layout.leftEdge, layout.innerQuad.pointC.copy(), layout.innerQuad.pointD.copy());
			Segment diagonal2 = findWidestDiagonal(layout.innerQuad.pointC.copy(), layout.innerQuad.pointD.copy(), layout.rightEdge, layout.innerQuad.pointA.copy(), layout.innerQuad.pointB.copy());
			quad4 = QuadFinder.buildQuad(toPixelPoint(diagonal1.start.copy()).copy(), toPixelPoint(diagonal1.end.copy()).copy(), toPixelPoint(diagonal2.start.copy()).copy(), toPixelPoint(diagonal2.end.copy()).copy());
		}

		Size size = quadSize(quad4).copy();
		Bitmap aligned = null;
		// A tighter 1.5-pixel tolerance than the other entry points; a quad outside it is rotated
		// about corner A by its angle and cropped to quadSize.
		if (fitsWithin(quad4, 1.5))
		{
			aligned = cropToQuad(image, quad4);
		}
		else
		{
			aligned = ImageCropper.rotateCrop(image, size.copy(), Geometry.toFloatPoint(quad4.pointA.copy()).copy(), quad4.angle, (byte) -1, true);
		}

		// Trimming and scoring use the layout angle even when quad4 was rebuilt above.
		aligned = trimBlankRows(aligned, layout.angle);
		Transform transform = rescale(layout.angle, aligned);
		result.start = layout.outerQuad;
		result.end = quad4;
		result.score = transform.scale;
		result.context = transform.image;
		return result;
	}

	/**
	 * Returns the input unchanged once scale reaches 34. For example, scale 10 gives 34/10 = 3.4
	 * with ceiling 4, so the bitmap is nearest-neighbour enlarged 4x on each axis and the score
	 * becomes 40.
	 */
	protected static Transform rescale(float scale, Bitmap image)
	{
		Transform transform = new Transform();
		transform.scale = scale;
		transform.image = image;
		if (34 <= scale)
		{
			return transform;
		}

		// Upscale by a whole factor so that the scale reaches at least 34
		int factor = IntBits.roundToBits(MathHelper.ceiling((double) (34 / scale)), 14);
		Bitmap resampled = Resampler.resampleNearest(image, new Size(image.getWidth() * factor, image.getHeight() * factor).copy());
		transform.scale = scale * factor;
		transform.image = resampled;
		return transform;
	}

	/**
	 * Axis-aligned rectangle enclosing all four corners, taken from a Hull built over them.
	 */
	protected static Rect boundingRect(Quadrangle quad)
	{
		ObjectList<Point2> list = new ObjectList<Point2>();
		list.add(quad.pointA);
		list.add(quad.pointB);
		list.add(quad.pointC);
		list.add(quad.pointD);
		Hull hull = new Hull(list);
		return hull.getBoundingRect().copy();
	}

	/**
	 * Drops leading and trailing rows whose smoothed sum is close to the all-255 maximum, so 255
	 * is treated as background. The smoothing size is the larger of scale/4 (after roundToBits)
	 * and 3, so scale 20 gives 5.
	 */
	protected static Bitmap trimBlankRows(Bitmap image, float scale)
	{
		Bitmap averaged = ImageSmoother.smooth(image, 0.05f, MathHelper.maxInt(IntBits.roundToBits(Float.valueOf(scale / 2.0F * 0.5F), 13), 3));
		int[] sums = Histogram.rowSums(averaged);
		float maxWeight = averaged.getWidth() * 255;
		// Rows with too little dark coverage are marked as blank (0)
		int[] mask = new int[sums.length];
		for (int i = 0; i < sums.length; i++)
		{
			// Shortfall from an all-255 row. Width 100 (maximum 25500) with sum 25000 gives 500,
			// deg 2 or 3, and percent about 0.02, so the row is blank; a row counts only with deg
			// of 4 or more and at least 10 percent.
			float degree = MathHelper.abs(maxWeight - sums[i]);
			int deg = IntBits.roundToBits(degree / 255.0F + 0.5F, 13);
			float percent = degree / maxWeight;
			mask[i] = 1;
			if (deg < 4 || percent < 0.1F)
			{
				mask[i] = 0;
			}
		}

		// top becomes the first non-blank row index, or mask.length if every row is blank; bottom
		// becomes one past the last non-blank row, or 0 if all are blank.
		int top = -1;
		for (int i = 0; i < mask.length; i++)
		{
			if (0 != mask[i])
			{
				break;
			}

			top = i;
		}

		top++;

		int bottom = mask.length;
		for (int i = mask.length - 1; 0 <= i; i -= 1)
		{
			if (0 != mask[i])
			{
				break;
			}

			bottom = i;
		}

		int heightNew = bottom - top;
		// An all-blank mask makes heightNew negative, and nothing to trim makes it equal the full
		// height; both return the original bitmap.
		if (heightNew <= 0 || heightNew == image.getHeight())
		{
			return image;
		}

		Bitmap cropped = new Bitmap(image.getWidth(), heightNew);
		byte[] data = image.getData();
		byte[] newData = cropped.getData();
		// The copy uses the width as the row stride, indexing one byte per pixel in both bitmaps.
		int stride = cropped.getWidth();
		for (int y = 0; y < heightNew; y++)
		{
			for (int x = 0; x < stride; x++)
			{
				newData[y * stride + x] = data[(y + top) * stride + x];
			}
		}

		return cropped;
	}

	/**
	 * Largest distance between paired corners: A to top-left, B to bottom-left, C to top-right, D
	 * to bottom-right. Right and bottom box edges are inclusive (x + width - 1).
	 */
	protected static double cornerDeviation(Quadrangle quad, Rect box)
	{
		double value = 0;
		value = MathHelper.maxDouble(value, Geometry.distance(quad.pointA, new Point2(box.getX(), box.getY())));
		value = MathHelper.maxDouble(value, Geometry.distance(quad.pointB, new Point2(box.getX(), box.getY() + box.getHeight() - 1)));
		value = MathHelper.maxDouble(value, Geometry.distance(quad.pointC, new Point2(box.getX() + box.getWidth() - 1, box.getY())));
		value = MathHelper.maxDouble(value, Geometry.distance(quad.pointD, new Point2(box.getX() + box.getWidth() - 1, box.getY() + box.getHeight() - 1)));
		return value;
	}

	/**
	 * True when every corner lies within limit pixels of its bounding-box corner, which the
	 * callers take to mean cropping is enough and no warp is needed.
	 */
	protected static boolean fitsWithin(Quadrangle quad, double limit)
	{
		Rect box = boundingRect(quad);
		double deviation = cornerDeviation(quad, box.copy());
		return deviation <= limit;
	}

	/**
	 * Clips the bounding rectangle to the image, then removes one column from its width before
	 * cropping.
	 */
	protected static Bitmap cropToQuad(Bitmap image, Quadrangle quad)
	{
		Rect box = boundingRect(quad);
		Rect clipped = ImageCropper.clipRect(image, box.copy());
		clipped.setWidth(clipped.getWidth() - 1);
		Bitmap cropped = ImageCropper.cropToRect(image, clipped.copy());
		return cropped;
	}

	protected static PointF vectorBetween(Point2 start, Point2 end)
	{
		return new PointF(end.getX() - start.getX(), end.getY() - start.getY());
	}

	/**
	 * Candidate points are start1, end1 and up to two crossings of baseline with lines through
	 * start2 and end2 built from baseline's B coefficient; a null crossing is skipped. Every
	 * ordered pair becomes a Segment, so each span appears twice, and the first longest wins.
	 * start1 and end1 are always present, so segments never ends up empty.
	 */
	protected static Segment findWidestDiagonal(Point2 start1, Point2 end1, Line baseline, Point2 start2, Point2 end2)
	{
		Segment widest = null;
		ObjectList<Segment> segments = new ObjectList<Segment>();
		ObjectList<PointF> coords = new ObjectList<PointF>();
		coords.addItem(Geometry.toFloatPoint(start1.copy()).copy());
		coords.addItem(Geometry.toFloatPoint(end1.copy()).copy());
		Line basis = baseline;
		SamplePoint cross1 = Geometry.intersectLines(basis, Geometry.lineFromAngle(basis.getCoefB(), start2.copy()));
		if (null != cross1)
		{
			coords.addItem(cross1.getExactPoint().copy());
		}

		SamplePoint cross2 = Geometry.intersectLines(basis, Geometry.lineFromAngle(basis.getCoefB(), end2.copy()));
		if (null != cross2)
		{
			coords.addItem(cross2.getExactPoint().copy());
		}

		for (int i = 0; i < coords.size(); i++)
		{
			for (int k = 0; k < coords.size(); k++)
			{
				if (i == k)
				{
					continue;
				}

				segments.addItem(new Segment(coords.getItem(i).copy(), coords.getItem(k).copy()));
			}
		}

		widest = segments.getItem(0);
		for (int i = 0; i < segments.size(); i++)
		{
			if (widest.length < segments.getItem(i).length)
			{
				widest = segments.getItem(i);
			}
		}

		return widest;
	}

	protected static Point2 toPixelPoint(PointF point)
	{
		return new Point2(IntBits.roundToBits(Float.valueOf(point.getX() + 0.5F), 13), IntBits.roundToBits(Float.valueOf(point.getY() + 0.5F), 13));
	}

	/**
	 * Width is the longer of A–C and B–D, height the longer of A–B and C–D, each with 0.5 added
	 * before conversion, so the output rectangle fits the longer of each edge pair.
	 */
	protected static Size quadSize(Quadrangle quad)
	{
		Size size = new Size();
		double width = MathHelper.maxDouble(Geometry.distance(quad.pointA, quad.pointC), Geometry.distance(quad.pointB, quad.pointD));
		double height = MathHelper.maxDouble(Geometry.distance(quad.pointA, quad.pointB), Geometry.distance(quad.pointC, quad.pointD));
		return new Size(IntBits.roundToBits(Double.valueOf(width + 0.5), 14), IntBits.roundToBits(Double.valueOf(height + 0.5), 14));
	}

	/**
	 * Maps each item's source threshold through arcTangentWrapped, averages the results weighted
	 * by avgLength, and maps the mean back with arcTangentRaw. An empty list, or all lengths zero,
	 * makes the division 0/0 and yields NaN.
	 */
	protected static double weightedAverageAngle(ObjectList<MatchMetrics> items)
	{
		double normalization = 0f;
		double sum = 0f;
		double sum2 = 0f;
		for (int i = 0; i < items.size(); i++)
		{
			MatchMetrics item = items.getItem(i);
			double score = item.avgLength;
			double weighted = Orientations.arcTangentWrapped((double) item.source.threshold);
			normalization += score;
			sum += weighted * score;
		}

		double average = sum / normalization;
		return Orientations.arcTangentRaw(average);
	}

	/**
	 * Outer corners come from the extremes of left-member starts and right-member ends, using
	 * linker.tolerance. Inner corners come from corner boxes over left-member ends and
	 * right-member starts, each oriented by that side's weighted threshold angle.
	 */
	protected static LayoutInfo computeLayout(Linker linker)
	{
		LayoutInfo layout = new LayoutInfo();

		ObjectList<Point2> leftSideStart = new ObjectList<Point2>();
		ObjectList<Point2> leftSideEnd = new ObjectList<Point2>();
		for (int i = 0; i < linker.leftMembers.size(); i++)
		{
			ScanState state = linker.leftMembers.getItem(i).source;
			for (int k = 0; k < state.segments.size(); k++)
			{
				RenderState render = state.segments.getItem(k).renderState;
				leftSideStart.addItem(render.startPoint.copy());
				leftSideEnd.addItem(render.endPoint.copy());
			}
		}

		ObjectList<Point2> rightSideStart = new ObjectList<Point2>();
		ObjectList<Point2> rightSideEnd = new ObjectList<Point2>();
		for (int i = 0; i < linker.rightMembers.size(); i++)
		{
			ScanState state = linker.rightMembers.getItem(i).source;
			for (int k = 0; k < state.segments.size(); k++)
			{
				RenderState render = state.segments.getItem(k).renderState;
				rightSideStart.addItem(render.startPoint.copy());
				rightSideEnd.addItem(render.endPoint.copy());
			}
		}

		double leftWeighted = weightedAverageAngle(linker.leftMembers);
		double rightWeighted = weightedAverageAngle(linker.rightMembers);
		QuadFinder.Diagonal leftDiagonal = QuadFinder.findExtremes(leftSideStart, linker.tolerance);
		QuadFinder.Diagonal rightDiagonal = QuadFinder.findExtremes(rightSideEnd, linker.tolerance);
		QuadFinder.SkewedBox leftBox = QuadFinder.findCorners(leftSideEnd, leftWeighted);
		QuadFinder.SkewedBox rightBox = QuadFinder.findCorners(rightSideStart, rightWeighted);
		Quadrangle outer = QuadFinder.buildQuad(leftDiagonal.startPoint.copy(), leftDiagonal.endPoint.copy(), rightDiagonal.startPoint.copy(), rightDiagonal.endPoint.copy());
		Quadrangle inner = QuadFinder.buildQuad(leftBox.startPoint.copy(), leftBox.endPoint.copy(), rightBox.startPoint.copy(), rightBox.endPoint.copy());

		// The angle is the mean distance between the midpoint of one side and the line of the opposite side
		float degree = 0f;
		// The two measurements cross sources: the left midpoint comes from the outer left corners
		// and is measured against the inner left line, while the right midpoint comes from the
		// inner right corners and is measured against the outer right line.
		PointF leftMid = new PointF((IntBits.shiftBits(leftDiagonal.startPoint.getX(), 9) + IntBits.shiftBits(leftDiagonal.endPoint.getX(), 9)) / 2.0F, (IntBits.shiftBits(leftDiagonal.startPoint.getY(), 9) + IntBits.shiftBits(leftDiagonal.endPoint.getY(), 9)) / 2.0F);
		Line leftLine = new Line(leftBox.startPoint.copy(), leftBox.endPoint.copy());
		float leftDistance = IntBits.shiftBits(Geometry.absDistanceToLine(leftMid.copy(), leftLine), 14);
		PointF rightMid = new PointF((IntBits.shiftBits(rightBox.startPoint.getX(), 9) + IntBits.shiftBits(rightBox.endPoint.getX(), 9)) / 2.0F, (IntBits.shiftBits(rightBox.startPoint.getY(), 9) + IntBits.shiftBits(rightBox.endPoint.getY(), 9)) / 2.0F);
		Line rightLine = new Line(rightDiagonal.startPoint.copy(), rightDiagonal.endPoint.copy());
		float rightDistance = IntBits.shiftBits(Geometry.absDistanceToLine(rightMid.copy(), rightLine), 14);
		degree = (leftDistance + rightDistance) / 2.0F;
		// The lists are stored in collection order rather than by field name: leftPoints and
		// rightPoints hold left-member starts and ends, topPoints and bottomPoints hold
		// right-member starts and ends.
		layout.leftPoints = leftSideStart;
		layout.rightPoints = leftSideEnd;
		layout.topPoints = rightSideStart;
		layout.bottomPoints = rightSideEnd;
		layout.outerQuad = outer;
		layout.innerQuad = inner;
		layout.angle = degree;
		layout.leftEdge = leftBox.line;
		layout.rightEdge = rightBox.line;
		return layout;
	}

	/**
	 * Output of computeLayout. leftEdge and rightEdge are the fitted lines of the inner corner
	 * boxes, which alignWithTolerance needs when it rebuilds the quad.
	 */
	protected static class LayoutInfo
	{

		public ObjectList<Point2> leftPoints;

		public ObjectList<Point2> rightPoints;

		public ObjectList<Point2> topPoints;

		public ObjectList<Point2> bottomPoints;

		public Quadrangle outerQuad;

		public Quadrangle innerQuad;

		public Line leftEdge;

		public Line rightEdge;

		public float angle;
	}

	/**
	 * Two endpoints, with the distance between them computed once in the constructor;
	 * findWidestDiagonal compares these stored lengths.
	 */
	protected static class Segment
	{

		public PointF start = new PointF();

		public PointF end = new PointF();

		public double length;

		public Segment(PointF begin, PointF finish)
		{
			begin.copyTo(start);
			finish.copyTo(end);
			length = Geometry.pointDistance(start, end);
		}
	}

	/**
	 * Returned by rescale: the score after any upscaling, paired with the matching bitmap.
	 */
	protected static class Transform
	{

		public float scale = 0f;

		public Bitmap image = null;
	}

	/**
	 * Inclusive thresholds for alignWithTolerance: reaching angleLimit or widthLimit returns null,
	 * and reaching heightLimit (an edge-length difference) triggers rebuilding the quad.
	 */
	static class Tolerance
	{

		public double angleLimit = 0.2617993877991494;

		public double widthLimit = 5;

		public double heightLimit = 5;
	}
}
