/*
 * Finds dark L-shaped corner patterns in a grayscale bitmap and returns each as a RegionSnapshot
 * that holds a warped crop and its quad. detectRegions smooths the image, finds contours, takes
 * four extreme points of each large contour and hands them to detectFromCorners. detectFromBounds
 * derives four points from a BoundingRegion, may nudge two of them with probeLeg, and also ends in
 * detectFromCorners. detectFromCorners tries each point as a corner through tryFinderCandidate,
 * which traces edges and either warps the whole quad or rebuilds the corner geometry in
 * buildLPatternWarp. Edge tracing, probing and tightening read the smoothed bitmap, while boundary
 * search and every warp read the original one.
 */
package com.belvovio.signature.internal.codecs.barcode.recognition.engine.linedetect;

import com.belvovio.signature.internal.codecs.barcode.recognition.engine.Numbers.InvalidOperationException2;
import com.belvovio.signature.internal.arrays.MathHelper;
import com.belvovio.signature.internal.codecs.barcode.recognition.engine.collections.ObjectList;
import com.belvovio.signature.internal.codecs.barcode.recognition.engine.contours.Contour;
import com.belvovio.signature.internal.barcode.core.finder.Finder;
import com.belvovio.signature.internal.codecs.barcode.recognition.engine.drawing.Point2;
import com.belvovio.signature.internal.codecs.barcode.recognition.engine.drawing.PointF;
import com.belvovio.signature.internal.codecs.barcode.recognition.engine.drawing.Rect;
import com.belvovio.signature.internal.codecs.barcode.recognition.engine.drawing.Size;
import com.belvovio.signature.internal.codecs.barcode.recognition.engine.geometry.Quad8;
import com.belvovio.signature.internal.codecs.barcode.recognition.engine.imagedata.Bitmap;
import com.belvovio.signature.internal.c.a.b.i.imaging.Geometry;
import com.belvovio.signature.internal.c.a.b.i.imaging.ImageSmoother;
import com.belvovio.signature.internal.c.a.b.i.imaging.LinePairs;
import com.belvovio.signature.internal.c.a.b.i.imaging.QuadWarp;
import com.belvovio.signature.internal.c.a.b.i.imaging.SamplePoint;
import com.belvovio.signature.internal.c.a.b.i.imaging.WarpOps;
import com.belvovio.signature.internal.codecs.barcode.recognition.engine.lists.IntList;
import com.belvovio.signature.internal.codecs.barcode.recognition.engine.numerics.IntBits;
import com.belvovio.signature.internal.core.api.barcode.impl.points.ShortPoint;
import com.belvovio.signature.internal.detection.regions.BoundingRegion;
import com.belvovio.signature.internal.detection.regions.RegionSnapshot;

/**
 *         Utility class to detect L-patterns in the image
 *         Also provides various methods to manipulate located L-patterns
 * 
 */
public class LPatternDetector
{
	/**
	 * Eight neighbour offsets that traceEdge scans in this order. The first offset that passes
	 * every edge test is taken, so this order decides which way the trace turns at each step.
	 */
	private static Point2[] ringForward = new Point2[] { new Point2(0, 1), new Point2(-1, 1), new Point2(-1, 0), new Point2(-1, -1), new Point2(0, -1), new Point2(1, -1), new Point2(1, 0),
			new Point2(1, 1) };

	/**
	 * The same eight offsets in the opposite order, so a trace from the same start prefers the
	 * opposite sweep. traceEdge records its inward mark at index 5 for both rings, which is (1,
	 * -1) in the forward ring but (-1, 0) here.
	 */
	private static Point2[] ringReverse = new Point2[] { new Point2(1, 1), new Point2(1, 0), new Point2(1, -1), new Point2(0, -1), new Point2(-1, -1), new Point2(-1, 0), new Point2(-1, 1),
			new Point2(0, 1) };

	/**
	 * Detects any L Pattern on the image
	 * 
	 * @param bitmap
	 *            Image to detect L patterns at
	 * @return - Collection of located L patterns
	 */
	public static ObjectList<RegionSnapshot> detectRegions(Bitmap bitmap)
	{
		// Contours are found on the smoothed copy, but the original bitmap is still passed on, so
		// the warps sample unsmoothed pixels.
		Bitmap smooth = ImageSmoother.smooth(bitmap);
		ObjectList<Contour> contours = Finder.findContours(smooth, (byte) 0);

		// search for L-Patterns in all known contours
		ObjectList<RegionSnapshot> result = new ObjectList<RegionSnapshot>(contours.size() * 4);
		// Each contour can yield at most four snapshots because visualize is false below, hence
		// the capacity of four per contour.
		for (int i = 0; i < contours.size(); i++)
		{
			ObjectList<ShortPoint> innerConturs = contours.get(i).points;

			// contour must be large enough
			if (innerConturs.size() >= 360)
			{
				// Contours under 360 points are skipped. The extremes are kept under these names
				// with swapped axes: bottom keeps the largest x, top the smallest x, right the
				// largest y and left the smallest y. The strict comparisons keep the first contour
				// point on ties.
				Point2 top = new Point2(Integer.MAX_VALUE, Integer.MAX_VALUE);
				Point2 bottom = new Point2(0, 0);
				Point2 left = new Point2(Integer.MAX_VALUE, Integer.MAX_VALUE);
				Point2 right = new Point2(0, 0);

				// find four points - top left bottom right
				for (int j = 0; j < innerConturs.size(); j++)
				{
					ShortPoint contourPoint = innerConturs.get(j).copy();

					if (bottom.getX() < contourPoint.xCoord)
					{
						contourPoint.toPoint().copyTo(bottom);
					}

					if (right.getY() < contourPoint.yCoord)
					{
						contourPoint.toPoint().copyTo(right);
					}

					if (top.getX() > contourPoint.xCoord)
					{
						contourPoint.toPoint().copyTo(top);
					}

					if (left.getY() > contourPoint.yCoord)
					{
						contourPoint.toPoint().copyTo(left);
					}
				}

				// order matters
				result.addAll(detectFromCorners(bitmap, smooth, left.copy(), top.copy(), bottom.copy(), right.copy(), false));
			}
		}

		return result;
	}

	/**
	 * Detects L pattern on the image using given bounds
	 * 
	 * @param bitmap
	 *            that was used to find given bounds
	 * @param smooth
	 *            smoothed copy of the image used for tracing
	 * @param bounds
	 *            Region of the image to detect L pattern at
	 * @param visualize
	 *            whether to also add a snapshot of the whole bounds
	 * @return Collection of located L Patterns
	 */
	public static ObjectList<RegionSnapshot> detectFromBounds(Bitmap bitmap, Bitmap smooth, BoundingRegion bounds, boolean visualize)
	{
		// zeroLeft and zeroTop are the centre of the bounds, with 0.5 added before the conversion
		// to int.
		int zeroLeft = IntBits.toInt32(0.5f + (bounds.left + bounds.right) * 0.5f, 13);
		int zeroTop = IntBits.toInt32(0.5f + (bounds.top + bounds.bottom) * 0.5f, 13);

		Point2 newTop = new Point2();
		Point2 newLeft = new Point2();
		Point2 newRight = new Point2();
		Point2 newBottom = new Point2();

		// For each side, the candidate farther from the centre is kept, measured along x for top
		// and bottom and along y for left and right. On equal distance the second candidate of
		// each pair wins: topRight, bottomRight, leftUpper and rightUpper.
		if (MathHelper.absInt(bounds.topLeftPoint.getX() - zeroLeft) > MathHelper.absInt(bounds.topRightPoint.getX() - zeroLeft))
		{
			bounds.topLeftPoint.copyTo(newTop);
		}
		else
		{
			bounds.topRightPoint.copyTo(newTop);
		}

		if (MathHelper.absInt(bounds.bottomLeftPoint.getX() - zeroLeft) > MathHelper.absInt(bounds.bottomRightPoint.getX() - zeroLeft))
		{
			bounds.bottomLeftPoint.copyTo(newBottom);
		}
		else
		{
			bounds.bottomRightPoint.copyTo(newBottom);
		}

		if (MathHelper.absInt(bounds.leftLowerPoint.getY() - zeroTop) > MathHelper.absInt(bounds.leftUpperPoint.getY() - zeroTop))
		{
			bounds.leftLowerPoint.copyTo(newLeft);
		}
		else
		{
			bounds.leftUpperPoint.copyTo(newLeft);
		}

		if (MathHelper.absInt(bounds.rightLowerPoint.getY() - zeroTop) > MathHelper.absInt(bounds.rightUpperPoint.getY() - zeroTop))
		{
			bounds.rightLowerPoint.copyTo(newRight);
		}
		else
		{
			bounds.rightUpperPoint.copyTo(newRight);
		}

		// find out wich of this directions are better
		// for tracing

		Point2 bestBottom = newBottom;
		Point2 bestLeft2 = newLeft;
		Point2 bestTop = newTop;
		Point2 bestRight = newRight;

		Point2 left = new Point2();
		Point2[] temp2 = new Point2[] { left };
		// bestBottom is probed on the row above (-1) and bestTop on the row below (+1). bestBottom
		// is the same object as newBottom, so copyTo updates it in place.
		boolean good = probeLeg(smooth, bestBottom, -1, temp2);
		left = temp2[0];
		if (good)
		{
			left.copyTo(bestBottom);
		}

		Point2 right = new Point2();
		Point2[] rightArgs = new Point2[] { right };
		good = probeLeg(smooth, bestTop, 1, rightArgs);
		right = rightArgs[0];
		if (good)
		{
			right.copyTo(bestTop);
		}

		// The points are passed in the order top, left, right, bottom, so they fill
		// detectFromCorners' left, top, bottom and right slots. This order decides which points
		// tryFinderCandidate pairs as neighbours.
		return detectFromCorners(bitmap, smooth, bestTop.copy(), bestLeft2.copy(), bestRight.copy(), bestBottom.copy(), visualize);
	}

	/**
	 * Returns true and puts the right end of the adjacent row in outline[0] when v has no dark
	 * pixel directly left or right of it, but the row one step in forwardDirection has at least
	 * seven dark pixels beside v's column. Otherwise outline[0] holds a copy of v and the result
	 * is false. Each walk counts at most 10 steps, so the sum ranges from 0 to 20.
	 */
	private static boolean probeLeg(Bitmap smooth, Point2 v, int forwardDirection, Point2[] outline)
	{
		v.copyTo(outline[0]);
		int tMaxSteps = 10;

		Point2[] terminal = new Point2[] { new Point2() };

		// probe left and right
		int left = walkToEdge(smooth, v.getX(), v.getY(), tMaxSteps, -1, 0, terminal);
		int right = walkToEdge(smooth, v.getX(), v.getY(), tMaxSteps, 1, 0, terminal);

		if (left == 0 && right == 0)
		{
			// probe the row one step in forward direction
			int leftSteps = walkToEdge(smooth, v.getX(), v.getY() + forwardDirection, tMaxSteps, -1, 0, terminal);
			// terminal is overwritten by each walk, so after this call it holds the end of the
			// rightward walk.
			int rightSteps = walkToEdge(smooth, v.getX(), v.getY() + forwardDirection, tMaxSteps, 1, 0, terminal);

			if (leftSteps + rightSteps >= 7)
			{
				// the right end of the forward row becomes the result
				outline[0] = terminal[0];
				return true;
			}
		}

		return false;
	}

	/**
	 * Counts consecutive pixels darker than 127, starting one step from (startx, starty) in
	 * direction (dirx, diry). It stops at a bright pixel, at the image border or at tMaxSteps, and
	 * stores the last dark pixel passed (or the start itself when there is none) in tTerminal[0].
	 * Example: start (10,5), direction (1,0), pixels at x 11 and 12 dark and x 13 bright give 2
	 * with terminal (12,5).
	 */
	private static int walkToEdge(Bitmap smooth, int startx, int starty, int tMaxSteps, int dirx, int diry, Point2[] tTerminal)
	{
		int steps = 0;
		int edgeX = startx + dirx;
		int edgeY = starty + diry;

		while (smooth.contains(edgeX, edgeY))
		{
			if ((smooth.getPixel(edgeX, edgeY) & 0xff) >= 127)
			{
				break;
			}

			edgeX += dirx;
			edgeY += diry;

			steps++;

			if (steps >= tMaxSteps)
			{
				break;
			}
		}

		// Stepping back one direction undoes the final advance, which went onto the bright pixel,
		// off the image, or past the last counted pixel when the cap was hit.
		tTerminal[0] = new Point2(edgeX - dirx, edgeY - diry);
		return steps;
	}

	/**
	 * Detects L pattern using four given points
	 * 
	 * @param bitmap
	 *            that was used to find given bounds
	 * @param smooth
	 *            smoothed copy of the image used for tracing
	 * @param left
	 *            left edge of the contour
	 * @param top
	 *            top edge of the contour
	 * @param bottom
	 *            bottom edge of the contour
	 * @param right
	 *            right edge if the contour
	 * @param visualize
	 *            whether to also add a snapshot of the whole bounds
	 * @return Collection of located L Patterns
	 */
	public static ObjectList<RegionSnapshot> detectFromCorners(Bitmap bitmap, Bitmap smooth, Point2 left, Point2 top, Point2 bottom, Point2 right, boolean visualize)
	{
		ObjectList<RegionSnapshot> result = new ObjectList<RegionSnapshot>();
		// q8 is built from all four points and shared by every candidate below; the candidates
		// themselves use the raw points, not the normalized quad.
		Quad8 q8 = new Quad8(left.copy(), top.copy(), bottom.copy(), right.copy()).normalize();

		// When two of the extremes coincide, the quad is re-derived from the image by
		// tightenBounds.
		boolean leftbottomSame = (top.getX() == right.getX() && top.getY() == right.getY());
		boolean rightTopSame = (bottom.getX() == left.getX() && bottom.getY() == left.getY());

		// either one of bounds is massively overlaps another
		if (leftbottomSame || rightTopSame)
		{
			q8 = tightenBounds(smooth, q8);
		}

		// Each call tests one point as the corner of the L and passes the two points next to it in
		// the quad. The opposite point is never passed; tryFinderCandidate rebuilds it.
		RegionSnapshot s1 = tryFinderCandidate(bitmap, smooth, left.copy(), top.copy(), bottom.copy(), q8);

		RegionSnapshot s2 = tryFinderCandidate(bitmap, smooth, right.copy(), bottom.copy(), top.copy(), q8);

		RegionSnapshot s3 = tryFinderCandidate(bitmap, smooth, top.copy(), right.copy(), left.copy(), q8);

		RegionSnapshot s4 = tryFinderCandidate(bitmap, smooth, bottom.copy(), left.copy(), right.copy(), q8);

		RegionSnapshot custom = null;
		if (visualize)
		{
			custom = buildSnapshot(bitmap, q8);
		}

		// Snapshots are appended in corner order s1 to s4, with the optional whole-quad snapshot
		// last.
		if (s1 != null)
		{
			result.add(s1);
		}

		if (s2 != null)
		{
			result.add(s2);
		}

		if (s3 != null)
		{
			result.add(s3);
		}

		if (s4 != null)
		{
			result.add(s4);
		}

		if (custom != null)
		{
			result.add(custom);
		}

		return result;
	}

	/**
	 * Warps the whole quad and keeps the result only when the warped quad is close to a square.
	 * Every side must be within 3% of the first side, and the two diagonals within 3% of each
	 * other. Example: a first side of 100 requires the others strictly between 97 and 103;
	 * diagonals of 141 and 145 differ by 4, which is under 4.23, so they pass.
	 */
	private static RegionSnapshot buildSnapshot(Bitmap bitmap, Quad8 q8)
	{
		Quad8[] newq8 = new Quad8[] { new Quad8() };
		Quad8[] oldq81 = new Quad8[] { new Quad8() };
		Bitmap customTest = QuadWarp.warp(bitmap, q8, 0, 1, newq8, oldq81);
		Quad8 rerun = newq8[0];
		Quad8 quad81 = oldq81[0];

		// The names l, b, t and r do not match the corners they measure; they are simply the four
		// consecutive sides of rerun.
		float l = Geometry.distanceF(rerun.bottomLeft.copy(), rerun.topLeft.copy());
		float b = Geometry.distanceF(rerun.topLeft.copy(), rerun.topRight.copy());
		float t = Geometry.distanceF(rerun.topRight.copy(), rerun.bottomRight.copy());
		float r = Geometry.distanceF(rerun.bottomRight.copy(), rerun.bottomLeft.copy());
		float dg = Geometry.distanceF(rerun.bottomRight.copy(), rerun.topLeft.copy());
		float dt = Geometry.distanceF(rerun.topRight.copy(), rerun.bottomLeft.copy());

		boolean equalityCheck = (MathHelper.abs(l - b) < l * 0.03f) && (MathHelper.abs(l - t) < l * 0.03f) && (MathHelper.abs(l - r) < l * 0.03f);
		boolean athwartCheck = (MathHelper.abs(dg - dt) < dg * 0.03f);

		RegionSnapshot snapshot = null;

		if (equalityCheck && athwartCheck)
		{
			snapshot = new RegionSnapshot();
			snapshot.source = customTest;
			snapshot.quad = rerun;
		}

		return snapshot;
	}

	/**
	 * Replaces q8 with an axis-aligned rectangle whose sides are pushed outward through dark runs.
	 * Left and right start from the x of the top corners, top and bottom from the y of the right
	 * corners. Width and height are inclusive: left 10 and right 40 give a width of 31.
	 */
	private static Quad8 tightenBounds(Bitmap bitmap, Quad8 q8)
	{
		int left = snapVerticalEdge(bitmap, q8, q8.topLeft.getX(), -1);
		int right = snapVerticalEdge(bitmap, q8, q8.topRight.getX(), 1);
		int top = snapHorizontalEdge(bitmap, q8, q8.topRight.getY(), -1);
		int bottom = snapHorizontalEdge(bitmap, q8, q8.bottomRight.getY(), 1);
		Rect primaryBounds = new Rect(left, top, right - left + 1, bottom - top + 1);

		q8 = new Quad8(primaryBounds);
		return q8;
	}

	/**
	 * Scans row top across the x range of the quad's top edge. At each pixel darker than 127, it
	 * walks in direction until a pixel brighter than 127 and moves cy to the last pixel before it.
	 * Because cy changes during the scan, later columns test the moved row, so the edge can keep
	 * stepping outward. A walk that reaches the image border without a bright pixel leaves cy
	 * unchanged.
	 */
	private static int snapHorizontalEdge(Bitmap bitmap, Quad8 q8, int top, int direction)
	{
		// A row already at the image boundary for the chosen direction is returned unchanged.
		if (direction < 0 && top == 0)
		{
			return top;
		}
		if (direction > 0 && top == bitmap.height)
		{
			return top;
		}

		int left = q8.topLeft.getX();
		int right = q8.topRight.getX();

		int cy = top;
		for (int cx = left; cx < right; cx++)
		{
			if ((bitmap.getPixel(cx, cy) & 0xff) < 127)
			{
				int py = cy + direction;
				while (bitmap.contains(cx, py))
				{
					if ((bitmap.getPixel(cx, py) & 0xff) > 127)
					{
						cy = py - direction;
						break;
					}
					py += direction;
				}
			}
		}

		return cy;
	}

	/**
	 * Column counterpart of snapHorizontalEdge. It scans column left over the rows of the quad's
	 * right edge and pushes cx outward through dark runs, with the same running update and border
	 * behaviour.
	 */
	private static int snapVerticalEdge(Bitmap bitmap, Quad8 q8, int left, int direction)
	{
		if (direction < 0 && left == 0)
		{
			return left;
		}
		if (direction > 0 && left == bitmap.width)
		{
			return left;
		}

		int top = q8.topRight.getY();
		int bottom = q8.bottomRight.getY();

		int cx = left;
		for (int cy = top; cy < bottom; cy++)
		{
			if ((bitmap.getPixel(cx, cy) & 0xff) < 127)
			{
				int px = cx + direction;
				while (bitmap.contains(px, cy))
				{
					if ((bitmap.getPixel(px, cy) & 0xff) > 127)
					{
						cx = px - direction;
						break;
					}
					px += direction;
				}
			}
		}

		return cx;
	}

	/**
	 * Rebuilds a rectified quad for a corner at left, with top and bottom as its neighbours and
	 * right as the opposite corner, then warps it into a square image. Eight boundary points come
	 * from walking off the segments that join the inputs. Pairs of those points form the sides,
	 * and their intersections give the corners. q8[0] is set before the checks, so it holds the
	 * quad even when a check returns null. It is cleared only when an Exception or
	 * OutOfMemoryError is caught.
	 */
	private static Bitmap buildLPatternWarp(Bitmap bitmap, Point2 left, Point2 top, Point2 bottom, Point2 right, Quad8[] q8)
	{
		try
		{

			// leftToTop chooses which perpendicular findBoundaryPoint searches along; the segments
			// that start at top and bottom use the opposite one.
			boolean leftToTop = isXInMiddle(left, top, bottom);

			Point2 topLeft = findBoundaryPoint(bitmap, left.copy(), top.copy(), leftToTop).copy();
			Point2 bottomLeft = findBoundaryPoint(bitmap, left.copy(), bottom.copy(), leftToTop).copy();
			Point2 topRight = findBoundaryPoint(bitmap, right.copy(), top.copy(), leftToTop).copy();
			Point2 bottomRight = findBoundaryPoint(bitmap, right.copy(), bottom.copy(), leftToTop).copy();

			Point2 leftTopPoint = findBoundaryPoint(bitmap, top.copy(), left.copy(), !leftToTop).copy();
			Point2 leftBottomPoint = findBoundaryPoint(bitmap, top.copy(), right.copy(), !leftToTop).copy();
			Point2 rightTopPoint = findBoundaryPoint(bitmap, bottom.copy(), left.copy(), !leftToTop).copy();
			Point2 rightBottomPoint = findBoundaryPoint(bitmap, bottom.copy(), right.copy(), !leftToTop).copy();

			// Each corner is where two segments of boundary points meet; a null from any
			// intersection means those sides do not meet.
			SamplePoint tl = Geometry.intersectSegments(topLeft, leftTopPoint, bottomLeft, rightTopPoint);
			SamplePoint tr = Geometry.intersectSegments(topLeft, leftTopPoint, leftBottomPoint, topRight);
			SamplePoint bl = Geometry.intersectSegments(bottomLeft, rightTopPoint, rightBottomPoint, bottomRight);
			SamplePoint br = Geometry.intersectSegments(topRight, leftBottomPoint, rightBottomPoint, bottomRight);

			if (null == tl || null == tr || null == bl || null == br)
			{
				throw new InvalidOperationException2("Lines in L-Pattern don't intersect");
			}

			Point2 topLeftPoint = tl.getPixel();
			Point2 topRightPoint = tr.getPixel();
			Point2 bottomLeft2 = bl.getPixel();
			Point2 bottomRightPoint = br.getPixel();

			q8[0] = new Quad8(bottomLeft2, bottomRightPoint, topLeftPoint, topRightPoint);

			// A corner with a coordinate at or below -1000000 is rejected before use.
			if (topLeftPoint.getX() <= -1000000 || topLeftPoint.getY() <= -1000000)
			{
				return null;
			}

			if (topRightPoint.getX() <= -1000000 || topRightPoint.getY() <= -1000000)
			{
				return null;
			}

			if (bottomLeft2.getX() <= -1000000 || bottomLeft2.getY() <= -1000000)
			{
				return null;
			}

			if (bottomRightPoint.getX() <= -1000000 || bottomRightPoint.getY() <= -1000000)
			{
				return null;
			}

			// Rejects the quad when two corners share the compared coordinate: x for bottom-left
			// and bottom-right and for top-right and top-left, y for bottom-right and top-right
			// and for top-left and bottom-left.
			if (bottomLeft2.getX() == bottomRightPoint.getX() || bottomRightPoint.getY() == topRightPoint.getY() || topRightPoint.getX() == topLeftPoint.getX() || topLeftPoint.getY() == bottomLeft2.getY())
			{
				return null;
			}

			// The angle at topLeft, between topRight and bottomLeft, must lie in [1.5, 1.65]; a
			// right angle in radians, about 1.571, lies inside that range.
			float andgle = (float) Geometry.angleAtVertexAbs(topLeftPoint, topRightPoint, bottomLeft2);
			if (andgle < 1.5f || andgle > 1.65f)
			{
				return null;
			}

			// The output is a square whose side is the truncated distance from topLeft to
			// bottomLeft; for example, 57.9 gives a 57 by 57 image.
			int tRectangleSize = (int) Geometry.distance(topLeftPoint, bottomLeft2);

			WarpOps.PointQuad source = new WarpOps.PointQuad(new PointF(0, 0), new PointF(tRectangleSize, 0), new PointF(tRectangleSize, tRectangleSize), new PointF(0, tRectangleSize));

			// The square's corners (0,0), (size,0), (size,size) and (0,size) are paired with
			// bottomLeft, bottomRight, topRight and topLeft in that order, and 255 is passed as
			// the fill byte.
			WarpOps.PointQuad dest = new WarpOps.PointQuad(new PointF(bottomLeft2.getX(), bottomLeft2.getY()), new PointF(bottomRightPoint.getX(), bottomRightPoint.getY()), new PointF(topRightPoint.getX(), topRightPoint.getY()),
					new PointF(topLeftPoint.getX(), topLeftPoint.getY()));

			return WarpOps.warpBilinearBetween(bitmap, new Size(tRectangleSize, tRectangleSize), source, dest, (byte) 255);
		}
		catch (OutOfMemoryError error)
		{
			q8[0] = null;
			return null;
		}
		catch (Exception e)
		{
			q8[0] = null;
			return null;
		}
	}

	/**
	 * True only when left's x lies strictly between top's x and bottom's x. Example: top 10,
	 * bottom 50, left 30 give 20 < 40 twice, so true; left 60 gives 50, which is not below 40, so
	 * false.
	 */
	private static boolean isXInMiddle(Point2 left, Point2 top, Point2 bottom)
	{
		int dxLeftTop = MathHelper.absInt(left.getX() - top.getX());
		int dxLeftBottom = MathHelper.absInt(left.getX() - bottom.getX());
		int dxBottomTop = MathHelper.absInt(bottom.getX() - top.getX());

		boolean leftToTop = dxLeftTop < dxBottomTop && dxLeftBottom < dxBottomTop;
		return leftToTop;
	}

	/**
	 * Walks perpendicular to the segment from begin to end, starting from each of the segment's
	 * first 31 points. Each walk stops at a pixel brighter than 128 or at the 21st step, and the
	 * method returns where the longest walk stopped; the earliest point wins ties. If a walk
	 * leaves the image, it returns the best position so far at once, or the segment point itself
	 * when nothing has been recorded yet.
	 */
	private static Point2 findBoundaryPoint(Bitmap bitmap, Point2 begin, Point2 end, boolean leftToTop)
	{

		if (Point2.areEqual(begin, end))
		{
			return begin;
		}

		ObjectList<Point2> line = LinePairs.linePoints(begin, end);
		float dx = 0;
		float dy = 0;

		// alignment and aligmentx are the y and x parts of the unit direction from begin to end.
		float alignment = (float) (end.getY() - begin.getY()) / (float) Geometry.distance(begin, end);
		float aligmentx = (float) (end.getX() - begin.getX()) / (float) Geometry.distance(begin, end);

		// (dx, dy) is a unit perpendicular whose x sign follows the segment's x direction and
		// whose y sign opposes its y direction; leftToTop false negates it. Example: direction
		// (0.6, 0.8) gives (0.8, -0.6), or (-0.8, 0.6) when the flag is false.
		if (leftToTop)
		{
			dx = MathHelper.abs(alignment) * MathHelper.signum(aligmentx);
			dy = -MathHelper.abs(aligmentx) * MathHelper.signum(alignment);
		}
		else
		{
			dx = -MathHelper.abs(alignment) * MathHelper.signum(aligmentx);
			dy = MathHelper.abs(aligmentx) * MathHelper.signum(alignment);
		}

		int bestMatch = -1;
		Point2 bestValue = new Point2(-1, -1);

		for (int i = 0; i < line.size(); i++)
		{
			if (i > 30)
			{
				break;
			}

			for (int j = 1;; j++)
			{

				int nx = line.get(i).getX() + IntBits.toInt32(((dx * j) + 0.5f), 13);
				int ny = line.get(i).getY() + IntBits.toInt32(((dy * j) + 0.5f), 13);

				if (nx >= bitmap.width || ny >= bitmap.height || nx < 0 || ny < 0)
				{
					if (Point2.areEqual(bestValue, new Point2(-1, -1)))
					{
						return line.get(i);
					}
					else
					{
						return bestValue;
					}
				}

				// Example: if the walk from the first point reaches brightness at step 4 and the
				// walk from the second at step 7, the second walk's stopping pixel wins unless a
				// later walk goes past 7.
				if ((bitmap.readPixel(nx, ny) & 0xff) > 128 || j > 20)
				{
					if (j > bestMatch)
					{
						bestMatch = j;
						bestValue = new Point2(nx, ny);
					}

					break;
				}
			}
		}

		// (-1, -1) is returned only when the line has no points.
		return bestValue;
	}

	/**
	 * Tests startNode as an L corner. Two edge traces from startNode, with opposite sweep orders,
	 * give two paths and their end points. If one path is vertical and the other horizontal, the
	 * corner must pass the diagonal darkness check and q8 must exceed 20 in width and height; then
	 * the whole quad is warped with the corner code from edgeSide. Otherwise the angle between the
	 * trace ends decides whether buildLPatternWarp rebuilds the corner, and any Exception yields
	 * null.
	 */
	private static RegionSnapshot tryFinderCandidate(Bitmap bitmap, Bitmap smooth, Point2 startNode, Point2 leftEdgeAligned, Point2 leftEdgeReversed, Quad8 q8)
	{
		try
		{
			RegionSnapshot s1 = null;

			ObjectList<Point2>[] temp = new ObjectList[] { null };
			Point2 bdiff = traceEdge(smooth, startNode.copy(), ringForward, temp).copy();
			ObjectList<Point2> right1 = temp[0];
			ObjectList<Point2>[] temp2 = new ObjectList[] { null };
			Point2 bcandidate = traceEdge(smooth, startNode.copy(), ringReverse, temp2).copy();
			ObjectList<Point2> left1 = temp2[0];

			IntList bptx = null;
			IntList bpty = null;
			IntList[] temp3 = new IntList[] { bptx };
			IntList[] temp4 = new IntList[] { bpty };
			int currentAlignment1 = classifyAlignment(right1, temp3, temp4);
			bptx = temp3[0];
			bpty = temp4[0];

			IntList cptx = null;
			IntList cpty = null;
			IntList[] temp5 = new IntList[] { cptx };
			IntList[] temp6 = new IntList[] { cpty };
			int currentAlignment2 = classifyAlignment(left1, temp5, temp6);
			cptx = temp5[0];
			cpty = temp6[0];

			// Classes 1 and 2 are vertical and horizontal runs; 0 (unclear) and -1 (empty path)
			// fall through to the angle test.
			if (currentAlignment1 > 0 && currentAlignment2 > 0 && currentAlignment1 != currentAlignment2)
			{
				int expectedEdge = edgeSide(startNode.copy(), q8);
				if (!isEdgeBalanced(smooth, startNode.copy(), q8, expectedEdge))
				{
					return null;
				}

				if (q8.width() > 20 && q8.height() > 20)
				{
					Quad8[] temp8 = new Quad8[] { null };
					Quad8[] temp9 = new Quad8[] { null };

					Bitmap result = QuadWarp.warp(bitmap, q8, 0, expectedEdge, temp8, temp9);
					Quad8 newQ8 = temp8[0];
					Quad8 oldQ8 = temp9[0];

					RegionSnapshot snapshot = new RegionSnapshot();
					snapshot.source = result;
					snapshot.quad = newQ8;
					return snapshot;
				}

				return null;
			}

			// The angle at startNode between the two trace ends must fall in the open range (1.4,
			// 1.8), which is wider than the later check in buildLPatternWarp.
			float averageCornerAngle = (float) Geometry.angleAtVertexAbs(startNode, bdiff, bcandidate);

			if (averageCornerAngle > 1.4 && averageCornerAngle < 1.8)
			{

				// zeroPoint completes the parallelogram: leftEdgeAligned shifted by the vector
				// from startNode to leftEdgeReversed, so it sits opposite startNode. Example:
				// start (10,10), aligned (10,50) and reversed (50,10) give (50,50).
				Point2 vector = new Point2(leftEdgeReversed.getX() - startNode.getX(), leftEdgeReversed.getY() - startNode.getY());

				Point2 zeroPoint = new Point2(leftEdgeAligned.getX() + vector.getX(), leftEdgeAligned.getY() + vector.getY());

				Quad8[] tTempPointQ8 = new Quad8[] { null };

				Bitmap result = buildLPatternWarp(bitmap, startNode.copy(), leftEdgeAligned.copy(), leftEdgeReversed.copy(), zeroPoint.copy(), tTempPointQ8);

				Quad8 tPointQ8 = tTempPointQ8[0];

				// Warps of 5 pixels or less in either dimension are dropped.
				if (result != null && result.height > 5 && result.width > 5)
				{
					s1 = new RegionSnapshot();
					s1.source = result;
					s1.quad = tPointQ8;

				}
			}

			return s1;

		}
		catch (Exception e)
		{
			return null;
		}
	}

	/**
	 * Counts pixels darker than 128 on the straight line from current to the q8 corner chosen by
	 * the code. It passes when the dark share is between 0.25 and 0.75 inclusive. Example: 40 line
	 * points with 12 dark give 0.3 and pass; 35 dark give 0.875 and fail.
	 */
	private static boolean isEdgeBalanced(Bitmap bitmap, Point2 current, Quad8 q8, int correctedEdge)
	{
		Point2 checkAlong = new Point2();

		// Codes 1, 2, 4 and 8 map to topRight, bottomRight, bottomLeft and topLeft. Against
		// edgeSide's midlines, each code picks the corner, by name, on the other side of both
		// midlines from the start.
		if (correctedEdge == 1)
		{
			checkAlong = q8.topRight;
		}
		else if (correctedEdge == 2)
		{
			checkAlong = q8.bottomRight;
		}
		else if (correctedEdge == 4)
		{
			checkAlong = q8.bottomLeft;
		}
		else if (correctedEdge == 8)
		{
			checkAlong = q8.topLeft;
		}

		ObjectList<Point2> line = LinePairs.linePoints(current, checkAlong);
		int darkCount = 0;

		for (int i = 0; i < line.size(); i++)
		{
			if ((bitmap.getPixelAt(line.get(i)) & 0xff) < 128)
			{
				darkCount++;
			}
		}

		float t = (float) darkCount / (float) line.size();

		if (t < 0.25f || t > 0.75f)
		{
			return false;
		}

		return true;
	}

	/**
	 * Splits q8 at px, the midpoint x of its top edge, and py, the midpoint y of its left edge,
	 * and codes the quadrant that holds startNode. Larger y gives 1 when x < px, else 8; otherwise
	 * 2 when x < px, else 4. An x equal to px counts as the larger side, a y equal to py as the
	 * smaller side. Example: topLeft (10,10), topRight (50,10) and bottomLeft (10,60) put px near
	 * 30 and py near 35, so start (12,58) yields 1.
	 */
	private static int edgeSide(Point2 startNode, Quad8 q8)
	{
		int px = IntBits.toInt32(0.5f + ((q8.topLeft.getX() + q8.topRight.getX()) * 0.5f), 13);
		int py = IntBits.toInt32(0.5f + ((q8.topLeft.getY() + q8.bottomLeft.getY()) * 0.5f), 13);

		int correctedEdge = -1;

		if (startNode.getY() > py)
		{
			if (startNode.getX() < px)
			{
				correctedEdge = 1;
			}
			else
			{
				correctedEdge = 8;
			}
		}
		else
		{
			if (startNode.getX() < px)
			{
				correctedEdge = 2;
			}
			else
			{
				correctedEdge = 4;
			}
		}
		return correctedEdge;
	}

	/**
	 * Samples every third path point (indices 3, 6, … while below size - 3) and takes each x and y
	 * step from the previous sample, which starts as the first point. Per axis it counts steps of
	 * 0 and of ±3. Returns 1 when over 70% of steps have no x change and over 70% move 3 in y, 2
	 * for the same with the axes swapped, 0 otherwise, and -1 for an empty path. Example: 10
	 * samples with 8 zero x steps and 9 y steps of ±3 give 0.8 and 0.9, so 1.
	 */
	private static int classifyAlignment(ObjectList<Point2> border2, IntList[] vx, IntList[] vy)
	{
		if (border2.size() == 0)
		{
			vx[0] = new IntList();
			vy[0] = new IntList();
			return -1;
		}

		vx[0] = new IntList();
		vy[0] = new IntList();

		int tSkip = 3;

		int straightX = 0;
		int leanX = 0;
		int straightY = 0;
		int leanY = 0;

		// vector1 is the list's own first element, so copying each sample into it overwrites that
		// entry of border2.
		Point2 vector1 = border2.get(0);
		for (int i = tSkip; i < border2.size() - tSkip; i += tSkip)
		{
			Point2 vector2 = border2.get(i);
			int x = vector2.getX() - vector1.getX();
			int y = vector2.getY() - vector1.getY();

			vx[0].add(x);
			vy[0].add(y);

			if (x == 0)
			{
				straightX++;
			}
			if (x == tSkip || x == -tSkip)
			{
				leanX++;
			}
			if (y == 0)
			{
				straightY++;
			}
			if (y == tSkip || y == -tSkip)
			{
				leanY++;
			}

			vector2.copyTo(vector1);
		}

		// A path of one to six points yields no samples; the ratios become NaN, every comparison
		// fails, and 0 is returned.
		int count = vx[0].size();

		float pstraightX = (float) straightX / (float) count;
		float pleanX = (float) leanX / (float) count;
		float pstraightY = (float) straightY / (float) count;
		float pleanY = (float) leanY / (float) count;

		float tThreshold = 0.7f;

		if (pstraightX > tThreshold && pleanY > tThreshold)
		{
			return 1;
		}

		if (pstraightY > tThreshold && pleanX > tThreshold)
		{
			return 2;
		}

		return 0;
	}

	/**
	 * Follows a dark boundary from startNode for 30 rounds. Each round scans the ring offsets from
	 * the current position and moves to the first neighbour that is inside the image and not
	 * brighter than 128. That neighbour must also not be one of the last three positions or the
	 * inward mark, and must not be dark on all four sides. Accepted positions are appended to
	 * border[0], and the final position is returned.
	 */
	private static Point2 traceEdge(Bitmap bitmap, Point2 startNode, Point2[] ring, ObjectList<Point2>[] border)
	{
		// (byte) MASK_ALL & 0xff is 128, the threshold used for every pixel test here.
		final int MASK_ALL = 0xffffff80;

		Point2 aNow = startNode.copy();
		Point2 aBefore = startNode.copy();
		Point2 aBeforeBefore = startNode.copy();
		Point2 aBeforeBeforeBefore = startNode.copy();
		Point2 aOldest = startNode.copy();
		Point2 inward = startNode.copy();

		border[0] = new ObjectList<Point2>();

		for (int stuck = 0; stuck < 30; stuck++)
		{
			for (int ringId = 0; ringId < ring.length; ringId++)
			{
				Point2 d = ring[ringId];
				aBefore.copyTo(aNow);
				aNow.offset(d.getX(), d.getY());

				// outside bitmap
				if (aNow.getX() < 0 || aNow.getY() < 0 || aNow.getX() >= bitmap.width || aNow.getY() == bitmap.height)
				{
					continue;
				}

				// didn't hit edge
				if ((bitmap.readPixelAt(aNow) & 0xff) > ((byte) MASK_ALL & 0xff))
				{
					continue;
				}

				// overlap

				if (Point2.areEqual(aNow, aBeforeBefore))
				{
					continue;
				}

				if (Point2.areEqual(aNow, aBeforeBeforeBefore))
				{
					continue;
				}

				if (Point2.areEqual(aNow, aOldest))
				{
					continue;
				}

				if (Point2.areEqual(aNow, inward))
				{
					continue;
				}

				// the pixel lies on the boundary unless all four neighbours are dark
				boolean edgeOn = ((bitmap.readPixel(aNow.getX() - 1, aNow.getY()) & 0xff) <= ((byte) MASK_ALL & 0xff)) && ((bitmap.readPixel(aNow.getX() + 1, aNow.getY()) & 0xff) <= ((byte) MASK_ALL & 0xff))
						&& ((bitmap.readPixel(aNow.getX(), aNow.getY() - 1) & 0xff) <= ((byte) MASK_ALL & 0xff)) && ((bitmap.readPixel(aNow.getX(), aNow.getY() + 1) & 0xff) <= ((byte) MASK_ALL & 0xff));

				edgeOn = !edgeOn;

				if (d.getX() != 0 && d.getY() != 0)
				{
					boolean diaEdgeOn = !((bitmap.readPixel(aNow.getX(), aBefore.getY()) & 0xff) >= ((byte) MASK_ALL & 0xff) && (bitmap.readPixel(aBefore.getX(), aNow.getY()) & 0xff) >= ((byte) MASK_ALL & 0xff));

					// a diagonal step counts only if at least one of the two side pixels is dark

					edgeOn = edgeOn && diaEdgeOn;
				}

				if (!edgeOn)
				{
					continue;
				}

				if (ringId == 5 && ring.length == 8)
				{
					// remember the neighbour of the previous position as visited
					inward = new Point2(aBefore.getX() + ring[7].getX(), aBefore.getY() + ring[7].getY());
				}

				border[0].add(aNow.copy());
				break;
			}

			// shift the history of visited positions
			aBeforeBeforeBefore.copyTo(aOldest);
			aBeforeBefore.copyTo(aBeforeBeforeBefore);
			aBefore.copyTo(aBeforeBefore);
			aNow.copyTo(aBefore);
		}

		// aBefore is the position after the last round, the same as the final aNow.
		return aBefore;
	}
}
