package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.arrays.MathHelper;
import com.belvovio.signature.internal.barcode.Margins;
import com.belvovio.signature.internal.barcode.bits.IntBits;
import com.belvovio.signature.internal.c.a.b.i.imaging.CornerQuad;
import com.belvovio.signature.internal.c.a.b.i.imaging.Geometry;
import com.belvovio.signature.internal.c.a.b.i.imaging.Line;
import com.belvovio.signature.internal.c.a.b.i.imaging.LinePairs;
import com.belvovio.signature.internal.c.a.b.i.imaging.PointPair;
import com.belvovio.signature.internal.c.a.b.i.imaging.SamplePoint;
import com.belvovio.signature.internal.c.a.b.i.imaging.VectorPair;
import com.belvovio.signature.internal.barcode.points.Point2;
import com.belvovio.signature.internal.barcode.points.PointF;
import com.belvovio.signature.internal.barcode.util.CharCodeMap;
import com.belvovio.signature.internal.barcode.util.ObjectList;

/**
 * Pure geometric and statistical utilities for traversing PathNodes and PathSegments.
 */
class PathGeometry {
	/**
	 * The centroid is the arithmetic mean position of all the points in a set.
	 * If the shape is regular or symmetrical, the centroid coincides with
	 * the center of symmetry.
	 */
	public static Point2 averageCentroid(ObjectList<Point2> points) {
		// An empty list yields Point2.ZERO, which callers cannot tell apart from a real centroid
		// at the origin.
		if (points.size() <= 0) {
			return Point2.ZERO;
		}

		// Coordinates are summed as int, so the totals must fit in an int. The means are rounded
		// half to even: a sum of 5 over 2 points gives 2, and 7 over 2 gives 4.
		int sum0 = 0;
		int sum1 = 0;
		for (int i = 0; i < points.size(); i++) {
			sum0 += points.get(i).getX();
			sum1 += points.get(i).getY();
		}

		// the rounded means are converted back to integer coordinates
		return new Point2((IntBits.toBits(Double.valueOf(
				MathHelper.roundToEven((double) sum0 / points.size())), 14)), (IntBits.toBits(Double.valueOf(
				MathHelper.roundToEven((double) sum1 / points.size())), 14)));
	}

	/** Find two roughly diametric points from a point cloud. */
	public static PointPair diameterEndpoints(ObjectList<Point2> points) {
		// Empty input returns null, unlike averageCentroid, so callers must check for null.
		if (points.size() <= 0) {
			return null;
		}

		// first, find the points' centroid
		int sum0 = 0;
		int sum1 = 0;
		for (int i = 0; i < points.size(); i++) {
			sum0 += points.get(i).getX();
			sum1 += points.get(i).getY();
		}

		// Integer division truncates toward zero, so this center can differ from averageCentroid's
		// rounded mean. For example, sums of -5 over 2 points give -2 here.
		Point2 center = new Point2(sum0 / points.size(), sum1 / points.size());

		// second, find the point furthest from the center
		Point2 endpoint1 = center.copy();
		// Starting at 0 with a strict comparison keeps the first of equally distant points. If
		// every point equals the center, endpoint1 stays at the center.
		double a_dist = 0;
		for (int i = 0; i < points.size(); i++) {
			double i_dist = Geometry.distance(center.copy(), points.get(i).copy());
			if (a_dist < i_dist) {
				points.get(i).copyTo(endpoint1);
				a_dist = i_dist;
			}
		}

		// third, find the point furthest from the furthest point
		Point2 endpoint2 = endpoint1.copy();
		// Measuring from endpoint1 rather than the center finds the other end. With a single
		// point, both endpoints are that point.
		a_dist = 0;
		for (int i = 0; i < points.size(); i++) {
			double i_dist = Geometry.distance(endpoint1.copy(), points.get(i).copy());
			if (a_dist < i_dist) {
				points.get(i).copyTo(endpoint2);
				a_dist = i_dist;
			}
		}

		return new PointPair(endpoint1.copy(), endpoint2.copy());
	}

	/**
	 * Enumerate line segments between the left and right sides of a quad.
	 * The tolerance is the step between sampled indices on the longer side. Larger
	 * values will result in fewer points sampled.
	 */
	public static ObjectList<PointPair> sampleSegments(CornerQuad quad, int tolerance) {
		ObjectList<PointPair> output = new ObjectList<PointPair>();

		// traverse from the left side to the right side
		ObjectList<Point2> lefts = LinePairs.samplePoints(quad.topLeft.copy(), quad.bottomLeft.copy());
		ObjectList<Point2> rights = LinePairs.samplePoints(quad.topRight.copy(), quad.bottomRight.copy());

		// Pairs are driven by the longer side so that each of its sampled indices gets a partner.
		// Equal lengths take this branch.
		if (rights.size() <= lefts.size()) {
			// if the right side is shorter, interpolate through the left side
			double intervalR = (double) rights.size() / lefts.size();

			// tolerance must be positive. Zero never advances the loop, and a negative value
			// indexes below zero. Both sides need at least one point for the lookups below.
			for (int l = 0; l < lefts.size(); l += tolerance) {
				int l2r = IntBits.toBits((l * intervalR + 0.5), 14);
				// Rounding the last index can land one past the end of the shorter side, so it is
				// clamped to the last valid index.
				if (rights.size() <= l2r) {
					l2r = rights.size() - 1;
				}
				output.add(new PointPair(lefts.get(l).copy(), rights.get(l2r).copy()));
			}
		} else {
			// if the left side is shorter, interpolate through the right side
			double intervalL = (double) lefts.size() / rights.size();

			for (int r = 0; r < rights.size(); r += tolerance) {
				int r2l = IntBits.toBits((r * intervalL + 0.5), 14);
				if (lefts.size() <= r2l) {
					r2l = lefts.size() - 1;
				}
				output.add(new PointPair(lefts.get(r2l).copy(), rights.get(r).copy()));
			}
		}

		return output;
	}

	/** Arrange two lines into a quad with counter-clockwise ordering. */
	public static Margins orientQuadPair(VectorPair vector1, VectorPair vector2) {
		Object output = null;

		// first, determine which coupling pairs the lines such that each side follows
		// the same counter-clockwise direction and connectivity is not radially symmetric.
		VectorPair adjusted1 = new VectorPair(vector1);
		{
			// Tests whether min, the nearer end of vector2, and max turn counter-clockwise. If
			// they do not, line1 is reversed so that the quad winds counter-clockwise.
			if (!Geometry.isCounterClockwise(adjusted1.min.copy(), clampPointToQuad(adjusted1.min.copy(), vector2)
					.copy(), adjusted1.max.copy())) {
				// swap line1's endpoints
				vector1.max.copyTo(adjusted1.min);
				vector1.min.copyTo(adjusted1.max);
			}
		}

		// second, determine which coupling scheme is closer to a parallelogram
		VectorPair adjusted2 = new VectorPair(vector2);
		{
			// find the point of intersection when connecting the (m, m) points
			SamplePoint symmX = Geometry.intersectLines(new Line(adjusted1.min.copy(), adjusted2.min
					.copy()), new Line(adjusted1.max.copy(), adjusted2.max.copy()));

			// check if the diagonal intersection is closer to any of the lines
			if (null != symmX) {
				// Only reached when an intersection exists. A null intersection leaves line2 as it
				// is.
				PointF mean = symmX.getExactPoint().copy();

				// True when the intersection is closer to both paired endpoints than they are to
				// each other. That means the connecting sides cross, and swapping line2 uncrosses
				// them.
				boolean minFlip = isBetweenPoints(adjusted1.min.copy(), adjusted2.min.copy(), mean
						.copy());
				boolean maxFlip = isBetweenPoints(adjusted1.max.copy(), adjusted2.max.copy(), mean
						.copy());
				if (minFlip || maxFlip) {
					// swap line2's endpoints
					vector2.max.copyTo(adjusted2.min);
					vector2.min.copyTo(adjusted2.max);
				}
			}
		}

		// The corners go line1 start, line2 start, line2 end, line1 end, which walks around the
		// quad's boundary.
		return new Margins(adjusted1.min.copy(), adjusted2.min.copy(), adjusted2.max.copy(), adjusted1
				.max.copy());
	}

	/** Arrange two line segments into a quad with counter-clockwise ordering. */
	public static CornerQuad orientSegmentPair(PointPair pair1, PointPair pair2) {
		Object output = null;

		// first, determine which coupling scheme is CCW following the segments
		PointPair adjusted1 = new PointPair(pair1);
		{
			// Same test as orientQuadPair, applied to integer endpoints.
			if (!Geometry.isCounterClockwise(adjusted1.start.copy(), clampVertexToSegment(adjusted1.start.copy(),
					pair2).copy(), adjusted1.end.copy())) {
				// swap pair1's endpoints
				pair1.end.copyTo(adjusted1.start);
				pair1.start.copyTo(adjusted1.end);
			}
		}

		// second, determine which coupling scheme is closer to a parallelogram
		PointPair adjusted2 = new PointPair(pair2);
		{
			// find the point of intersection when connecting the (m, m) points
			SamplePoint symmX = Geometry.intersectLines(new Line(adjusted1.start.copy(), adjusted2.start
					.copy()), new Line(adjusted1.end.copy(), adjusted2.end.copy()));

			// check if the diagonal intersection is closer to any of the lines
			if (null != symmX) {
				// This uses the intersection's pixel rather than its exact point, so the
				// betweenness test runs on integer coordinates.
				Point2 mean = symmX.getPixel().copy();

				boolean minFlip = isBetweenVertices(adjusted1.start.copy(), adjusted2.start.copy(), mean
						.copy());
				boolean maxFlip = isBetweenVertices(adjusted1.end.copy(), adjusted2.end.copy(), mean
						.copy());
				if (minFlip || maxFlip) {
					// swap pair2's endpoints
					pair2.end.copyTo(adjusted2.start);
					pair2.start.copyTo(adjusted2.end);
				}
			}
		}

		// Same corner order as orientQuadPair.
		return new CornerQuad(adjusted1.start.copy(), adjusted2.start.copy(), adjusted2.end.copy(), adjusted1.end
				.copy());
	}

	/**
	 * Determine whether v is closer to both m and n than m and n are to each other.
	 */
	protected static boolean isBetweenPoints(PointF m, PointF n, PointF v) {
		double d_mn = Geometry.distance(m.copy(), n.copy());

		return MathHelper.max(Geometry.distance(m.copy(), v.copy()), Geometry.distance(n.copy(), v
				.copy())) < d_mn;
	}

	/**
	 * Determine whether v is closer to both m and n than m and n are to each other.
	 */
	protected static boolean isBetweenVertices(Point2 m, Point2 n, Point2 v) {
		double d_mn = Geometry.distance(m.copy(), n.copy());

		return MathHelper.max(Geometry.distance(m.copy(), v.copy()), Geometry.distance(n.copy(), v
				.copy())) < d_mn;
	}

	/** Return the vertex of 'segment' that is closest to point. */
	protected static Point2 clampVertexToSegment(Point2 v, PointPair segment) {
		double d_s = Geometry.distance(v.copy(), segment.start.copy());
		double d_e = Geometry.distance(v.copy(), segment.end.copy());

		Point2 result = segment.start.copy();
		if (d_e < d_s) {
			segment.end.copyTo(result);
		}
		return result;
	}

	/** Return the vertex of 'segment' that is closest to point. */
	protected static PointF clampPointToQuad(PointF v, VectorPair segment) {
		double d_s = Geometry.distance(v.copy(), segment.min.copy());
		double d_e = Geometry.distance(v.copy(), segment.max.copy());

		PointF result = segment.min.copy();
		if (d_e < d_s) {
			segment.max.copyTo(result);
		}
		return result;
	}

	/**
	 * Build a new quad by projecting points of a line through the quad's center at
	 * 'scanlineRotation' onto the lines top-right and bottom-left of the given quad.
	 */
	public static Margins scaleQuad(Margins m_nominal, double scanlineRotation) {
		// Corners are written in place with copyTo, so the new Margins must already hold four
		// point objects.
		Margins result = new Margins();

		// take the mean of the four corners of the nominal m_quad
		float centerX = (m_nominal.top.getX() + m_nominal.bottom.getX() + m_nominal.left.getX() + m_nominal.right
				.getX()) / 4;

		float centerY = (m_nominal.top.getY() + m_nominal.bottom.getY() + m_nominal.left.getY() + m_nominal.right
				.getY()) / 4;

		// The origin is the mean of the four corners. For example, (0,0), (4,0), (4,2) and (0,2)
		// give (2,1).
		PointF origin = new PointF(centerX, centerY);

		// determine a line that passes through the origin at the scan scanlineRotation
		Line scanline = Geometry.lineFromAngle2(scanlineRotation, origin.copy());

		// for each pair of corners, pick the projection that is farther from the origin
		PointF end1 = pickFartherPoint(scanline, origin.copy(), m_nominal.top.copy(), m_nominal.bottom
				.copy()).copy();
		PointF end2 = pickFartherPoint(scanline, origin.copy(), m_nominal.left.copy(), m_nominal.right
				.copy()).copy();

		// find the projection of the line-line intersection onto the original m_quad
		Line adjusted1 = new Line(m_nominal.top.copy(), m_nominal.right.copy());
		Line adjusted0 = new Line(m_nominal.bottom.copy(), m_nominal.left.copy());

		// end1 and end2 are each projected onto both the top-right and bottom-left lines. This way
		// result.top and result.right share one line, and result.bottom and result.left share the
		// other.
		Geometry.projectPointToLine(end1.copy(), adjusted1).copyTo(result.top);
		Geometry.projectPointToLine(end1.copy(), adjusted0).copyTo(result.bottom);
		Geometry.projectPointToLine(end2.copy(), adjusted0).copyTo(result.left);
		Geometry.projectPointToLine(end2.copy(), adjusted1).copyTo(result.right);

		return result;
	}

	/**
	 * Offset the endpoints of 'pair'. A segment no longer than 'maxJunctionSize' is replaced
	 * by a line through its midpoint at 'preferAngle', onto which its endpoints are projected.
	 */
	public static VectorPair offsetStroke(PointPair pair, PointPair envelope, double preferAngle, float sizeSepar,
			float hiRad, boolean useSteep, float maxJunctionSize) {
		// copy the line segment endpoints to the output line
		VectorPair vector = new VectorPair(pair);

		Object output = null;

		double separ = Geometry.distance(pair.start.copy(), pair.end.copy());

		// A separation exactly equal to maxJunctionSize counts as short and takes the preferAngle
		// branch.
		Line scanline = null;

		// a long segment keeps its own direction
		if (maxJunctionSize < separ) {
			scanline = new Line(pair.start.copy(), pair.end.copy());
		} else {
			// For short segments, both endpoints are projected onto a line through the midpoint at
			// preferAngle, so they lie on that line.
			scanline = Geometry.lineFromAngle2(preferAngle, new PointF((pair.start.getX() + pair.end
					.getX()) / 2f, (pair.start.getY() + pair.end.getY()) / 2f));
			Geometry.projectPointToLine(vector.min.copy(), scanline).copyTo(vector.min);
			Geometry.projectPointToLine(vector.max.copy(), scanline).copyTo(vector.max);
		}

		// A zero or negative sizeSepar leaves the endpoints where they are. Otherwise both ends
		// use the pair's midpoint as the reference on the scanline.
		if (0 < sizeSepar) {
			PointF endpt1 = new PointF((pair.start.getX() + pair.end.getX()) / 2f, (pair.start.getY() + pair.end
					.getY()) / 2f);

			Geometry.chooseOffsetIntersection(scanline, sizeSepar, vector.min.copy(), endpt1.copy(), false)
					.copyTo(vector.min);
			Geometry.chooseOffsetIntersection(scanline, sizeSepar, vector.max.copy(), endpt1.copy(), false)
					.copyTo(vector.max);
		}

		// duplicate line to allow adjustment
		VectorPair result = new VectorPair(vector);

		// A zero or negative hiRad returns the endpoints without this offset.
		if (0 < hiRad) {
			// offset each endpoint relative to the envelope's midpoint
			PointF scanline2 = new PointF((envelope.start.getX() + envelope.end.getX()) / 2f, (envelope.start
					.getY() + envelope.end.getY()) / 2f);

			// Each endpoint gets a line built from the scanline's coefficient B. The envelope
			// midpoint is the reference for choosing the offset side.
			Line baseline = Geometry.lineFromAngle(scanline.getCoefB(), vector.min.copy());

			Geometry.chooseOffsetIntersection(baseline, hiRad, vector.min.copy(), scanline2.copy(), useSteep)
					.copyTo(result.min);
			Geometry.chooseOffsetIntersection(Geometry.lineFromAngle(scanline.getCoefB(), vector.max.copy()),
					hiRad, vector.max.copy(), scanline2.copy(), useSteep).copyTo(result.max);
		}

		return result;
	}

	/** Clamp a value to the range [min, max]. */
	public static float clamp(float value, float min, float max) {
		float result = value;
		// If min exceeds max, the second check wins. For example, clamp(5, 10, 3) returns 3.
		if (result < min) {
			result = min;
		}
		if (max < result) {
			result = max;
		}
		return result;
	}

	/**
	 * Extract the records from the first one matching the start set up to the last one
	 * matching the end set. Returns an empty list if either set has no match or the
	 * range is empty.
	 *
	 * @param swipe The complete input list.
	 * @param frontSnapSet The set the starting record should match.
	 * @param rearSnapSet The set the ending record should match.
	 * @param outerOffsets True to also match records by the lengths of their snapshots.
	 */
	public static ObjectList<MatchSet> sliceByRange(ObjectList<MatchSet> swipe,
			CharCodeMap<Integer, Integer> frontSnapSet, CharCodeMap<Integer, Integer> rearSnapSet,
			boolean outerOffsets) {
		ObjectList<MatchSet> result = new ObjectList<MatchSet>();

		// identify all records in the list that could start the range
		ObjectList<Integer> lowerMatches = matchingIndices(swipe, frontSnapSet, outerOffsets);

		// identify all records in the list that could be the end of the range
		ObjectList<Integer> upperMatches = matchingIndices(swipe, rearSnapSet, outerOffsets);

		// If either set has no matching record, the result is empty.
		if (lowerMatches.size() <= 0 || upperMatches.size() <= 0) {
			return result;
		}

		// choose the earliest lower sync and the latest upper sync symbols
		int indexMin = lowerMatches.get(0);
		// matchingIndices scans in order, so its indices ascend. The first entry is the earliest
		// start and the last entry is the latest end.
		int indexMax = upperMatches.get(upperMatches.size() - 1);

		// A range whose start and end are the same record also returns empty, as does an end that
		// comes before the start.
		if (indexMax - indexMin <= 0) {
			// there is not a reasonable amount of data to transfer
			return result;
		}

		// copy the data group to the output array
		for (int i = indexMin; i <= indexMax; i++) {
			// Both ends are inclusive. For example, indexMin 2 and indexMax 5 copy 4 records.
			result.add(swipe.get(i));
		}

		return result;
	}

	/**
	 * Identify all indices in the input list whose record index is in the given set or,
	 * if weightByCode is true, whose snapshots have a length found in the set.
	 */
	protected static ObjectList<Integer> matchingIndices(ObjectList<MatchSet> swipe,
			CharCodeMap<Integer, Integer> snapSet, boolean weightByCode) {
		ObjectList<Integer> result = new ObjectList<Integer>();

		// A null set gives no matches, so sliceByRange then returns an empty list.
		if (null == snapSet) {
			return result;
		}

		// Indices are added in ascending order, which sliceByRange relies on.
		for (int i = 0; i < swipe.size(); i++) {
			MatchSet record = swipe.get(i);

			// check if the index is in the set, or one of the snapshot lengths is
			if (snapSet.containsKey(record.index)) {
				result.add(i);
			} else if (weightByCode) {
				for (int s = 0; s < record.snapshots.size(); s++) {
					if (snapSet.containsKey(record.snapshots.get(s).length)) {
						result.add(i);
						// Stopping at the first matching length keeps each index in the result at
						// most once.
						break;
					}
				}
			}
		}

		return result;
	}

	/** Return the projection of v0 or v1 onto 'line' that is farther from 'axis', v0's on a tie. */
	protected static PointF pickFartherPoint(Line line, PointF axis, PointF v0, PointF v1) {
		PointF i0 = Geometry.projectPointToLine(v0.copy(), line).copy();
		PointF i1 = Geometry.projectPointToLine(v1.copy(), line).copy();
		
		double d0 = Geometry.distance(axis.copy(), i0.copy());
		
		double d1 = Geometry.distance(axis.copy(), i1.copy());
		if (d1 <= d0) {
			return i0;
		} else {
			return i1;
		}
	}
}
