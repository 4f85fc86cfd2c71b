/*
 * Filters candidate bounding regions, keeping those where a dark L-shaped pattern can be traced
 * from one of the region's corners in a grayscale frame. Each corner tracer scans diagonally from
 * a box corner to the first dark pixel. It then follows two perpendicular edges with walkEdge,
 * which steps pixel by pixel through probeStep and bridges gaps through findLinePoint. The tracer
 * checks the legs' lengths, right angle and length ratio against the box. detectCornerSet then
 * stamps the region with the orientation code of the accepted corner whose legs cover the fewest
 * pixels.
 */
package com.belvovio.signature.internal.c.a.b.i.linedetect;

import com.belvovio.signature.internal.barcode2.BarCodeException;
import com.belvovio.signature.internal.vendor.imaging.barcode.recognition.cells.Cell2;
import com.belvovio.signature.internal.vendor.imaging.barcode.recognition.collections.CharCodeMap;
import com.belvovio.signature.internal.vendor.imaging.barcode.recognition.collections.ObjectList;
import com.belvovio.signature.internal.vendor.imaging.barcode.recognition.geometry.Point2;
import com.belvovio.signature.internal.vendor.imaging.barcode.recognition.image.ImageFrame;
import com.belvovio.signature.internal.arrays.MathHelper;
import com.belvovio.signature.internal.detection.regions.BoundingRegion;
import com.belvovio.signature.internal.vendor.imaging.barcode.recognition.shapes.PointMath;
import com.belvovio.signature.internal.util.tuple.Pair;
import com.belvovio.signature.internal.util.tuple.Triple;

/**
 * Holds only static helpers and no fields, so calls share no state apart from the regions and
 * frame passed in.
 */
class DataMatrixDetector
{
	/**
	 * Returns a new list holding, in input order, only the regions for which detectCornerSet
	 * succeeded; the kept regions also have their orientation set.
	 */
	public static ObjectList<BoundingRegion> filterPoints(ObjectList<BoundingRegion> data, ImageFrame grayConverter, boolean convex)
	{
		ObjectList<BoundingRegion> result = new ObjectList<BoundingRegion>(data.size());
		for (int i = 0; i < data.size(); i++)
		{
			// Every input region's merged flag is overwritten, rejected ones included. When set,
			// it loosens the length ratios in isWidthValid and isHeightValid and the square test
			// in isAngleValid.
			data.get(i).merged = convex;
			if (detectCornerSet(data.get(i), grayConverter))
			{
				result.addItem(data.get(i));
			}
		}
		return result;
	}

	/**
	 * Moves one pixel in a neighbour direction and reports whether the new point lies inside the
	 * frame and is dark (low byte of the pixel below 128). The point is returned in either case.
	 */
	private static Pair<Boolean, Point2> probeStep(int direction, Point2 point, ImageFrame grayConverter)
	{
		int f = 0;
		int g = 0;

		// Codes number the 3x3 neighbourhood row by row, skipping the centre: 1 is (-1,-1), 2 is
		// (0,-1), 3 is (+1,-1), 4 is (-1,0), 5 is (+1,0), 6 is (-1,+1), 7 is (0,+1) and 8 is
		// (+1,+1). Any other code throws.
		switch (direction)
		{
			case 1:
				f -= 1;
				g -= 1;
				break;
			case 2:
				g -= 1;
				break;
			case 3:
				f += 1;
				g -= 1;
				break;
			case 4:
				f -= 1;
				break;
			case 5:
				f += 1;
				break;
			case 6:
				f -= 1;
				g += 1;
				break;
			case 7:
				g += 1;
				break;
			case 8:
				f += 1;
				g += 1;
				break;
			default:
				throw new BarCodeException("DataMatrix recognition - move point is not defined.");
		}

		Point2 nextPoint = new Point2(point.getX() + f, point.getY() + g);
		return new Pair<Boolean, Point2>(
				grayConverter.contains(nextPoint.copy()) && (grayConverter.getPixel(nextPoint.copy()) & 0xFF) < 128,
				nextPoint.copy());
	}

	/**
	 * Starts at one box corner and steps diagonally inward until it hits a pixel whose intensity
	 * is not above 128. Code 1 starts at (right,bottom) moving (-1,-1), 3 at (left,bottom) moving
	 * (+1,-1), 6 at (right,top) moving (-1,+1), and 8 at (left,top) moving (+1,+1).
	 */
	private static Pair<Boolean, Point2> scanToEdge(BoundingRegion box, int scanningType, ImageFrame grayConverter)
	{
		int callCount = 0;
		int dx = 0;
		int dy = 0;
		int startX;
		int startY;
		switch (scanningType)
		{
			case 1:
				startX = box.right;
				startY = box.bottom;
				dx -= 1;
				dy -= 1;
				break;
			case 3:
				startX = box.left;
				startY = box.bottom;
				dx += 1;
				dy -= 1;
				break;
			case 6:
				startX = box.right;
				startY = box.top;
				dx -= 1;
				dy += 1;
				break;
			case 8:
				startX = box.left;
				startY = box.top;
				dx += 1;
				dy += 1;
				break;
			default:
				throw new BarCodeException("DataMatrix recognition - unexpected point move direction.");
		}

		Point2 curPoint = new Point2(startX, startY).copy();

		// The walk also stops once x reaches the frame width or y drops below zero; only these two
		// bounds are tested before reading the intensity.
		while (callCount < 50 && curPoint.getX() < grayConverter.width && curPoint.getY() >= 0 &&
				(grayConverter.getIntensity(curPoint) & 0xFF) > 128)
		{
			/* step diagonally into the box and increase loop counter */
			curPoint.setX(curPoint.getX() + dx);
			curPoint.setY(curPoint.getY() + dy);
			callCount++;
		}

		// Success means the loop stopped within 50 diagonal steps. If all 50 pixels were light,
		// the corner is rejected.
		return new Pair<Boolean, Point2>(callCount < 50, curPoint.copy());
	}

	/**
	 * Tries to bridge a break in an edge by jumping 2, 4, 6 or 8 pixels from a recently traced
	 * point in one of the straight directions 2, 4, 5 or 7. It returns the first dark landing
	 * point. l[0] is raised for each success that needed a jump longer than 2 pixels.
	 */
	private static Pair<Boolean, Point2> findLinePoint(int nextPointDirection, CharCodeMap<Point2, Integer> dataMatrixEdgeMap, ImageFrame grayConverter, int[] l)
	{
		int f = 0;
		int g = 0;
		// A zero code turns gap jumping off. The first walk of every corner tracer passes 0, so
		// that walk stops at the first gap.
		if (nextPointDirection == 0)
		{
			return new Pair<Boolean, Point2>(false, new Point2(-1, -1));
		}

		/* List of the most recently traced points */
		ObjectList<Point2> corners = new ObjectList<Point2>(5);

		/* Pick out the last five traced points */
		int mapSize = dataMatrixEdgeMap.size();
		// walkEdge stores each point with its insertion index, so values of at least size - 5
		// select the five newest points. With 12 points stored, indices 7 to 11 are kept.
		for (Point2 point : dataMatrixEdgeMap.getKeys())
		{
			if (dataMatrixEdgeMap.get(point) >= mapSize - 5)
			{
				corners.add(point);
			}
		}

		/* Try to get a black pixel that is located at a distance of 2 * k pixels
		 * from the point of the corner array
		 */
		for (int k = 1; k < 5; k++)
		{
			// The last collected point is never used as a jump origin, so fewer than two collected
			// points means no jump is tried.
			for (int i = 0; i < corners.size() - 1; i++)
			{
				// Only one of f and g is set for a given direction, so values carried over from
				// the previous k never mix axes. For direction 5 with k = 3, the probe lands at x
				// + 6.
				switch (nextPointDirection)
				{
					case 2:
						g = -2 * k;
						break;
					case 4:
						f = -2 * k;
						break;
					case 5:
						f = 2 * k;
						break;
					case 7:
						g = 2 * k;
						break;
					default:
						throw new BarCodeException("DataMatrix recognition - unexpected point move direction.");
				}

				Point2 nextPoint = new Point2(corners.get(i).getX() + f, corners.get(i).getY() + g);
				Pair<Boolean, Point2> pair = new Pair<Boolean, Point2>
						(
								grayConverter.contains(nextPoint.copy())
										&& (grayConverter.getPixel(nextPoint.copy()) & 0xFF) < 128,
								nextPoint.copy()
						);
				if (pair.getFirst().booleanValue())
				{
					if (k > 1)
					{
						l[0]++;
					}
					return pair;
				}
			}
		}
		return new Pair<Boolean, Point2>(false, new Point2(-1, -1));
	}

	/**
	 * Rejects regions with area above 2000000 without tracing. Otherwise it runs all four corner
	 * tracers and keeps the region if any of them succeeds.
	 */
	private static boolean detectCornerSet(BoundingRegion box, ImageFrame grayConverter)
	{
		// Skip oversized regions
		if (box.getArea() > 2000000)
		{
			return false;
		}
		Triple<Boolean, Integer, Integer> bottomLeft;
		Triple<Boolean, Integer, Integer> topLeft;
		Triple<Boolean, Integer, Integer> bottomRight;
		Triple<Boolean, Integer, Integer> topRight;

		// The list order below (codes 1, 2, 4, 8) matters, because ties in the score are resolved
		// by position.
		bottomLeft = traceCornerOne(box, grayConverter);
		topLeft = traceCornerTwo(box, grayConverter);
		bottomRight = traceCornerFour(box, grayConverter);
		topRight = traceCornerEight(box, grayConverter);

		if (bottomLeft == null && topLeft == null && bottomRight == null && topRight == null)
		{
			return false;
		}

		ObjectList<Triple<Boolean, Integer, Integer>> corners =
				new ObjectList<Triple<Boolean, Integer, Integer>>();

		if (bottomLeft != null)
		{
			corners.addItem(bottomLeft);
		}
		if (topLeft != null)
		{
			corners.addItem(topLeft);
		}
		if (bottomRight != null)
		{
			corners.addItem(bottomRight);
		}
		if (topRight != null)
		{
			corners.addItem(topRight);
		}

		int index = -1;
		// A single surviving corner sets the orientation directly, with no score comparison.
		if (corners.size() == 1)
		{
			box.setOrientation(corners.get(0).third.intValue());
			return true;
		}
		int best = Integer.MAX_VALUE;
		for (int i = 0; i < corners.size(); i++)
		{
			// The score is the summed pixel count of both legs. The strict comparison keeps the
			// earliest corner on ties, so if codes 2 and 8 both score 150, code 2 wins.
			if (corners.get(i).second < best)
			{
				best = corners.get(i).second;
				index = i;
			}
		}

		box.setOrientation(corners.get(index).third.intValue());
		return true;
	}

	/**
	 * Scans from (left,bottom) up-right. From the first dark pixel it traces one edge downward and
	 * another upward, then traces a third leg from the first edge's end. On success it returns the
	 * legs' pixel count with orientation code 1.
	 */
	private static Triple<Boolean, Integer, Integer> traceCornerOne(BoundingRegion box, ImageFrame grayConverter)
	{
		Pair<Boolean, Point2> descend = scanToEdge(box, 3, grayConverter);
		if (!descend.getFirst())
		{
			return null;
		}

		Point2 pCurStart = descend.getSecond().copy();
		Point2 pCur = descend.getSecond().copy();

		int[] l = {0};
		// The last entry is the gap-jump direction for findLinePoint; the first four are tried in
		// order at every step, so earlier entries win whenever they land on a dark pixel.
		int[] dirs = {6, 7, 8, 5, 0};
		pCur = walkEdge(grayConverter, pCurStart, dirs, l);
		Point2 bl = Cell2.shiftVertically(pCur, -1, grayConverter, 128);
		bl = Cell2.shiftHorizontally(bl, 1, grayConverter, 128);
		if (l[0] > 0)
		{
			bl = clampToBounds(bl, box);
		}

		// The second walk restarts from a copy of the scan point, because the first walk's end
		// point is only used to derive bl.
		dirs = new int[]{1, 2, 3, 5, 2};
		l[0] = 0;
		pCur = walkEdge(grayConverter, pCurStart.copy(), dirs, l);
		Point2 br = Cell2.shiftVertically(pCur, -1, grayConverter, 128);
		br = Cell2.shiftHorizontally(br, -1, grayConverter, 128);
		if (l[0] > 0)
		{
			br = clampToBounds(br.copy(), box);
		}

		// More than three long gap jumps on this edge mean it is too broken to count as a solid
		// leg.
		if (l[0] > 3)
		{
			return null;
		}

		float bw = Geometry.distance(bl.copy(), br.copy());
		// The bl–br leg must reach at least 90% of the box height, or 85% when the region is
		// merged.
		if (!isHeightValid(bw, box))
		{
			return null;
		}

		pCur = bl.copy();
		// The third walk starts at the corrected bl point, not at the scan point, so this leg
		// shares the corner with the first leg.
		dirs = new int[]{8, 5, 3, 2, 5};
		l[0] = 0;
		pCur = walkEdge(grayConverter, pCur, dirs, l);
		Point2 tl = Cell2.shiftHorizontally(pCur, 1, grayConverter, 128);
		tl = Cell2.shiftVertically(tl, 1, grayConverter, 128);
		if (l[0] > 0)
		{
			tl = clampToBounds(tl.copy(), box);
		}

		if (l[0] > 3)
		{
			return null;
		}

		float bh = Geometry.distance(bl.copy(), tl.copy());
		if (!isWidthValid(bh, box))
		{
			return null;
		}

		// With 0.95, the measured hypotenuse br–tl must lie within 5% of the value the Pythagorean
		// theorem predicts from the two legs.
		if (!Geometry.isRightAngle(bl.copy(), br.copy(), tl.copy(), 0.95f))
		{
			return null;
		}

		if (!isAngleValid(PointMath.angleAt(bl, br, tl), box))
		{
			return null;
		}

		// The sum of the two legs' pixel counts is the score detectCornerSet minimises.
		int bs = grayConverter.getLinePixels(bl.copy(), br.copy()).size();
		int h1 = grayConverter.getLinePixels(bl.copy(), tl.copy()).size();
		float dil = bw / bh;
		// Legs of 100 and 103 give a ratio of about 0.971, inside 0.94 to 1.06, so the corner is
		// accepted as near square.
		if (dil >= 0.94f && dil <= 1.06f)
		{
			// this is a square or close
			return new Triple<Boolean, Integer, Integer>(true, bs + h1, 1);
		}
		else
		{
			// trapeze like shape
			float avh = bw / MathHelper.abs(box.bottom - box.top);
			// Each leg is normalised by its box side before comparing. For example, legs 120 and
			// 100 in a box 120 high and 100 wide give 1.0 and 1.0, a ratio of 1, which is
			// accepted.
			float avw = bh / MathHelper.abs(box.right - box.left);

			float davh = (avh / avw);
			if (davh >= 0.94f && davh <= 1.06f)
			{
				return new Triple<Boolean, Integer, Integer>(true, bs + h1, 1);
			}
		}

		return null;
	}

	/**
	 * Clamps each coordinate separately into the box's inclusive left–right and top–bottom range
	 * and returns a new point.
	 */
	private static Point2 clampToBounds(Point2 point, BoundingRegion box)
	{
		int cx = point.getX();
		int cy = point.getY();
		if (cy > box.bottom)
		{
			cy = box.bottom;
		}
		if (cy < box.top)
		{
			cy = box.top;
		}
		if (cx < box.left)
		{
			cx = box.left;
		}
		if (cx > box.right)
		{
			cx = box.right;
		}

		return new Point2(cx, cy);
	}

	/**
	 * Same procedure as traceCornerOne, mirrored. It scans from (left,top) down-right, traces
	 * edges upward and downward from the first dark pixel, then traces a third leg from tl. On
	 * success it reports orientation code 2.
	 */
	private static Triple<Boolean, Integer, Integer> traceCornerTwo(BoundingRegion box, ImageFrame grayConverter)
	{
		Pair<Boolean, Point2> descend = scanToEdge(box, 8, grayConverter);
		if (!descend.getFirst())
		{
			return null;
		}
		Point2 pCurStart = descend.getSecond().copy();
		Point2 pCurStartOrig = descend.getSecond().copy();
		Point2 tl, tr, bl;
		int[] l = {0};
		// This walk and the next both start from separate copies of the scan point, so neither
		// walk's end point affects the other's start.
		int[] dirs = {1, 2, 3, 5, 0};
		Point2 pCur = walkEdge(grayConverter, pCurStart, dirs, l);
		tl = Cell2.shiftVertically(pCur, -1, grayConverter, 128);
		tl = Cell2.shiftHorizontally(tl, -1, grayConverter, 128);
		if (l[0] > 0)
		{
			tl = clampToBounds(tl, box);
		}

		dirs = new int[]{6, 7, 8, 5, 7};
		l[0] = 0;
		pCur = walkEdge(grayConverter, pCurStartOrig, dirs, l);
		tr = Cell2.shiftVertically(pCur, -1, grayConverter, 128);
		tr = Cell2.shiftHorizontally(tr, 1, grayConverter, 128);
		if (l[0] > 0)
		{
			tr = clampToBounds(tr, box);
		}
		if (l[0] > 3)
		{
			return null;
		}

		float th = Geometry.distance(tr.copy(), tl.copy());
		if (!isHeightValid(th, box))
		{
			return null;
		}

		pCur = tl.copy();
		dirs = new int[]{3, 5, 8, 7, 5};
		l[0] = 0;
		pCur = walkEdge(grayConverter, pCur, dirs, l);
		bl = Cell2.shiftHorizontally(pCur, -1, grayConverter, 128);
		bl = Cell2.shiftVertically(bl, 1, grayConverter, 128);
		if (l[0] > 0)
		{
			bl = clampToBounds(bl, box);
		}

		if (l[0] > 3)
		{
			return null;
		}

		float bl1 = Geometry.distance(tl.copy(), bl.copy());
		if (!isWidthValid(bl1, box))
		{
			return null;
		}
		if (!Geometry.isRightAngle(tl.copy(), tr.copy(), bl.copy(), 0.95f))
		{
			return null;
		}

		if (!isAngleValid(PointMath.angleAt(tl, tr, bl), box))
		{
			return null;
		}

		int bs = grayConverter.getLinePixels(tl.copy(), tr.copy()).size();
		int h1 = grayConverter.getLinePixels(tl.copy(), bl.copy()).size();
		float dil = th / bl1;
		if (dil >= 0.94f && dil <= 1.06f)
		{
			return new Triple<Boolean, Integer, Integer>(true, bs + h1, 2);
		}
		else
		{
			// trapeze like shape
			float avh = th / MathHelper.abs(box.bottom - box.top);
			float avw = bl1 / MathHelper.abs(box.right - box.left);

			float davh = (avh / avw);
			if (davh >= 0.94f && davh <= 1.06f)
			{
				return new Triple<Boolean, Integer, Integer>(true, bs + h1, 2);
			}
		}
		return null;
	}

	/**
	 * Mirrored tracer that scans from (right,top) down-left, takes br and bl from two walks off
	 * the scan point, then traces a third leg from br. On success it reports orientation code 4.
	 */
	private static Triple<Boolean, Integer, Integer> traceCornerFour(BoundingRegion box, ImageFrame grayConverter)
	{
		Pair<Boolean, Point2> descend = scanToEdge(box, 6, grayConverter);
		if (!descend.getFirst())
		{
			return null;
		}
		Point2 pCurStart = descend.getSecond().copy();
		Point2 pCurStartOrig = descend.getSecond().copy();
		Point2 bl, br, tr;

		int[] dirs = {3, 2, 1, 4, 0};
		int[] l = {0};
		Point2 pCur = walkEdge(grayConverter, pCurStart, dirs, l);
		br = Cell2.shiftVertically(pCur, 1, grayConverter, 128);
		br = Cell2.shiftHorizontally(br, -1, grayConverter, 128);
		if (l[0] > 0)
		{
			br = clampToBounds(br, box);
		}
		dirs = new int[]{8, 7, 6, 4, 7};
		l[0] = 0;
		pCur = walkEdge(grayConverter, pCurStartOrig, dirs, l);
		bl = Cell2.shiftVertically(pCur, 1, grayConverter, 128);
		bl = Cell2.shiftHorizontally(bl, 1, grayConverter, 128);
		if (l[0] > 3)
		{
			return null;
		}

		float bw = Geometry.distance(bl.copy(), br.copy());
		if (!isHeightValid(bw, box))
		{
			return null;
		}

		pCur = br.copy();
		dirs = new int[]{1, 4, 6, 7, 4};
		l[0] = 0;
		pCur = walkEdge(grayConverter, pCur, dirs, l);
		tr = Cell2.shiftHorizontally(pCur, -1, grayConverter, 128);
		tr = Cell2.shiftVertically(tr, -1, grayConverter, 128);
		if (l[0] > 0)
		{
			tr = clampToBounds(tr, box);
		}

		if (l[0] > 3)
		{
			return null;
		}

		float tw = Geometry.distance(br.copy(), tr.copy());
		if (!isWidthValid(tw, box))
		{
			return null;
		}
		if (!Geometry.isRightAngle(br.copy(), bl.copy(), tr.copy(), 0.95f))
		{
			return null;
		}

		if (!isAngleValid(PointMath.angleAt(br, bl, tr), box))
		{
			return null;
		}

		int bs = grayConverter.getLinePixels(br.copy(), bl.copy()).size();
		int h1 = grayConverter.getLinePixels(br.copy(), tr.copy()).size();
		float dil = bw / tw;
		if (dil >= 0.94f && dil <= 1.06f)
		{
			return new Triple<Boolean, Integer, Integer>(true, bs + h1, 4);
		}
		else
		{
			// trapeze like shape
			float avh = bw / MathHelper.abs(box.bottom - box.top);
			float avw = tw / MathHelper.abs(box.right - box.left);

			float davh = (avh / avw);
			if (davh >= 0.94f && davh <= 1.06f)
			{
				return new Triple<Boolean, Integer, Integer>(true, bs + h1, 4);
			}
		}
		return null;
	}

	/**
	 * Mirrored tracer that scans from (right,bottom) up-left, takes tr and tl from two walks off
	 * the scan point, then traces a third leg from tr. On success it reports orientation code 8.
	 */
	private static Triple<Boolean, Integer, Integer> traceCornerEight(BoundingRegion box, ImageFrame grayConverter)
	{
		Pair<Boolean, Point2> descend = scanToEdge(box, 1, grayConverter);

		if (!descend.getFirst())
		{
			return null;
		}
		Point2 pCurStart = descend.getSecond().copy();
		Point2 pCurStartOrig = descend.getSecond().copy();
		Point2 tr, tl, br;
		int[] dirs = {8, 7, 6, 4, 0};
		int[] l = {0};
		Point2 pCur = walkEdge(grayConverter, pCurStartOrig, dirs, l);

		tr = Cell2.shiftVertically(pCur, 1, grayConverter, 128);
		tr = Cell2.shiftHorizontally(tr, 1, grayConverter, 128);
		if (l[0] > 0)
		{
			tr = clampToBounds(tr, box);
		}
		dirs = new int[]{3, 2, 1, 4, 2};
		l[0] = 0;
		pCur = walkEdge(grayConverter, pCurStart.copy(), dirs, l);
		tl = Cell2.shiftVertically(pCur, 1, grayConverter, 128);
		tl = Cell2.shiftHorizontally(tl, -1, grayConverter, 128);
		if (l[0] > 0)
		{
			tl = clampToBounds(tl, box);
		}
		if (l[0] > 3)
		{
			return null;
		}

		float th = Geometry.distance(tr, tl);
		if (!isHeightValid(th, box))
		{
			return null;
		}

		pCur = tr.copy();
		dirs = new int[]{6, 4, 1, 2, 4};
		l[0] = 0;
		pCur = walkEdge(grayConverter, pCur, dirs, l);
		br = Cell2.shiftHorizontally(pCur, 1, grayConverter, 128);
		br = Cell2.shiftVertically(br, -1, grayConverter, 128);
		if (l[0] > 0)
		{
			br = clampToBounds(br, box);
		}
		if (l[0] > 3)
		{
			return null;
		}

		float bw = Geometry.distance(tr, br);
		if (!isWidthValid(bw, box))
		{
			return null;
		}
		if (!Geometry.isRightAngle(tr.copy(), tl.copy(), br.copy(), 0.95f))
		{
			return null;
		}

		if (!isAngleValid(PointMath.angleAt(tr, tl, br), box))
		{
			return null;
		}

		int bs = grayConverter.getLinePixels(tr.copy(), tl.copy()).size();
		int h1 = grayConverter.getLinePixels(tr.copy(), br.copy()).size();

		float dil = th / bw;
		if (dil >= 0.94f && dil <= 1.06f)
		{
			return new Triple<Boolean, Integer, Integer>(true, bs + h1, 8);
		}
		else
		{
			// trapeze like shape
			float avh = th / MathHelper.abs(box.bottom - box.top);
			float avw = bw / MathHelper.abs(box.right - box.left);

			float davh = (avh / avw);
			if (davh >= 0.94f && davh <= 1.06f)
			{
				return new Triple<Boolean, Integer, Integer>(true, bs + h1, 8);
			}
		}
		return null;
	}

	/**
	 * Passes when the leg is at least 0.9 of the box width, or about 0.85 when merged. For a box
	 * 200 wide and unmerged, a leg of 180 passes and 179 fails.
	 */
	private static boolean isWidthValid(float width, BoundingRegion box)
	{
		if (width < (box.merged ? 0.84999996f : 0.9f) * (box.right - box.left))
		{
			return false;
		}

		return true;
	}

	/**
	 * Same rule as isWidthValid, measured against bottom minus top. A box 100 high and merged
	 * needs a leg of about 85.
	 */
	private static boolean isHeightValid(float height, BoundingRegion box)
	{
		if (height < (box.merged ? 0.84999996f : 0.90f) * (box.bottom - box.top))
		{
			return false;
		}

		return true;
	}

	/**
	 * Moves along edge until it cannot go anymore
	 */
	private static Point2 walkEdge(ImageFrame grayConverter, Point2 pCur, int[] dirs, int[] l)
	{
		// Resets the caller's gap counter, so each walk reports only its own long jumps.
		int callCount = 0;
		l[0] = 0;
		// The map records each visited point with its insertion order. findLinePoint reads that
		// order, and the revisit test below relies on the stored keys.
		CharCodeMap<Point2, Integer> dataMatrixEdgeMap = new CharCodeMap<Point2, Integer>();
		// Leaving the frame ends the walk at the out-of-frame point.
		while (grayConverter.contains(pCur))
		{
			Pair<Boolean, Point2> popArray =
					probeStep(dirs[0], pCur.copy(), grayConverter);

			// A success in any of the first three directions resets the run of fallback steps.
			if (popArray.getFirst())
			{
				callCount = 0;

			}
			else
			{
				popArray = probeStep(dirs[1], pCur.copy(), grayConverter);
				if (popArray.getFirst())
				{
					callCount = 0;
				}
				else
				{
					popArray =
							probeStep(dirs[2], pCur.copy(), grayConverter);

					if (popArray.getFirst())
					{
						callCount = 0;
					}
					else
					{
						popArray = probeStep(dirs[3], pCur.copy(), grayConverter);

						if (popArray.getFirst())
						{
							// After five consecutive fallback steps in dirs[3], a gap jump is
							// tried. If it fails, the walk ends, which stops the edge from running
							// on sideways indefinitely.
							if (callCount >= 5)
							{
								popArray = findLinePoint(dirs[4], dataMatrixEdgeMap, grayConverter, l);
								if (popArray.getFirst())
								{
									callCount = 0;
								}
								else
								{
									return pCur;
								}
							}
							// Only steps in the fourth direction are counted
							callCount++;
						}
						else
						{
							// When even dirs[3] is light, only a gap jump can continue the walk.
							popArray =
									findLinePoint(dirs[4], dataMatrixEdgeMap, grayConverter, l);

							if (popArray.getFirst())
							{
								callCount = 0;
							}
							else
							{
								return pCur;
							}
						}
					}
				}
			}
			// Set new point to the line
			pCur = popArray.getSecond();
			// Check if current point already exists on the line
			if (!dataMatrixEdgeMap.containsKey(pCur))
			{
				// Add current point to map with corresponding number
				dataMatrixEdgeMap.put(pCur.copy(), dataMatrixEdgeMap.size());
			}
			else
			{
				// Revisiting a point ends the walk, which prevents endless loops on closed or
				// jagged contours.
				return pCur;
			}
		}
		return pCur;
	}

	/**
	 * Accepts an angle given in radians when it is within a tolerance of 90 degrees. The tolerance
	 * is wider when the region's bounds are square-like.
	 */
	private static boolean isAngleValid(double angle, BoundingRegion box)
	{
		float ra = box.merged ? 0.07f : 0.05f;
		// A box 100 wide and 103 high gives |1 - 1.03| = 0.03, which is below 0.05, so it counts
		// as square-like even when not merged.
		boolean isSquareLike = MathHelper.abs(1.0f - (float) box.getBounds().getHeight() / box.getBounds().getWidth()) < ra;

		float cornerDeg = (float) (angle * (180.0 / Math.PI));
		float correction = isSquareLike ? 5.72f : 1.75f;
		// With the square-like tolerance of 5.72, an 87-degree corner passes, since the allowed
		// range is 84.28 to 95.72. With 1.75 it would fail.
		if (cornerDeg < 90.0f - correction || cornerDeg > 90.0f + correction)
		{
			return false;
		}
		return true;
	}

	/**
	 * Small helpers measuring integer distances and testing for a right angle at p1.
	 */
	private static class Geometry
	{
		public static float distance(Point2 p1, Point2 p2)
		{
			// Euclidean distance computed from integer coordinate differences.
			int lx = (p1.getX() - p2.getX());
			int ly = (p1.getY() - p2.getY());
			return (float) MathHelper.sqrt((lx * lx) + (ly * ly));
		}

		/**
		 * Tests for a right angle at p1 by comparing the side p2–p3 with the hypotenuse predicted
		 * from the sides p1–p2 and p1–p3.
		 */
		public static boolean isRightAngle(Point2 p1, Point2 p2, Point2 p3, float correction)
		{
			double dx = PointMath.distanceBetween(p1, p2);
			double dy = PointMath.distanceBetween(p1, p3);
			double dc = PointMath.distanceBetween(p2, p3);
			double diagonal = MathHelper.sqrt((dx * dx) + (dy * dy));

			double ratio = dc / diagonal;
			// With correction 0.95 the ratio must lie in [0.95, 1.05]. Legs of 30 and 40 predict
			// 50, so a measured 52 gives 1.04 and passes.
			return ratio >= correction && ratio <= 2.0f - correction;
		}
	}
}
