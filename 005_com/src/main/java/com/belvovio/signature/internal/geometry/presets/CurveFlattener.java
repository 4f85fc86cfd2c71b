/*
 * Approximates a cubic Bezier curve by a polyline and then trims the polyline near both ends.
 * flatten seeds a list with the start point, lets subdivide split the curve recursively and append
 * points for each flat enough piece in curve order, then appends the end point. When biarc
 * refinement is on, simplifyChain runs first from the start and then from the end. Each pass
 * replaces the points inside a circle around that end point with the single point where the chain
 * crosses the circle, found by circleLineIntersection. Lists are passed in one-element arrays so
 * the helpers can edit the caller's list.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.core.api.support.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.core.api.support.drawing.types.TypeHelper;
import com.belvovio.signature.internal.core.api.support.ms.System.MathUtils;
import com.belvovio.signature.internal.core.api.support.ms.System.SystemArray;

class CurveFlattener {
	/**
	 * Only compared with m_angleTolerance; while m_angleTolerance is the smaller, every flat piece
	 * emits its midpoint and the angle tests in subdivide are skipped.
	 */
	private double flatness = 0.1;
	/**
	 * Turn angle in radians above which subdivide emits a control point itself as a cusp; a value
	 * of zero turns that test off.
	 */
	private double m_sharpAngle = 2.8797932657906435;
	private double m_angleTolerance = 0.08726646259971647;
	/**
	 * Cross-product magnitudes at or below this count a control point as lying on the chord line.
	 */
	private double m_epsilon = 1e-30;
	/**
	 * Compared in subdivide with the squared sum of both control points' distances from the chord,
	 * and in the collinear case with the squared offset of the curve midpoint from the chord
	 * midpoint.
	 */
	private double m_squaredTolerance = MathUtils.pow(4762.0, 2.0);
	private boolean m_useBiarc = true;
	/**
	 * Recursion levels deeper than this return without adding any point.
	 */
	private long m_maxDepth = 32;

	public void flatten(PointF p1, PointF p2, PointF p3, PointF p4, GenericList<PointF>[] points) {
		GenericList<PointF> newPoints = new GenericList<PointF>();
		newPoints.addItem(new PointF(p1.getX(), p1.getY()));
		// Holder for the list that subdivide and simplifyChain append to and edit in place.
		GenericList<PointF>[] pointsRef = new GenericList[] {newPoints};

		// Subdivision starts at level 0, where no flatness test is made, so the curve is always
		// split at least once.
		subdivide(p1.getX(), p1.getY(), p2.getX(), p2.getY(), p3.getX(), p3.getY(), p4.getX(), p4.getY(), 0,
				pointsRef);
		newPoints = pointsRef[0];
		newPoints.addItem(new PointF(p4.getX(), p4.getY()));

		// refinement
		if (m_useBiarc == true) {
			double d1 = MathUtils.sqrt(MathUtils.pow(p1.getX() - p2.getX(), 2) + MathUtils.pow(p1.getY() - p2.getY(), 2));
			double d2 = MathUtils.sqrt(MathUtils.pow(p4.getX() - p3.getX(), 2) + MathUtils.pow(p4.getY() - p3.getY(), 2));

			// d1 and d2 are the start and end handle lengths. Example: d1 = 10 and d2 = 20 give
			// ratio 0.5 and invRatio 2, so the start is trimmed with radius 34 * 1600 * 0.5 =
			// 27200 and the end with 108800. A zero-length handle makes the division infinite or
			// NaN.
			double ratio = d1 / d2;
			double invRatio = d2 / d1;

			pointsRef[0] = newPoints;
			simplifyChain(pointsRef, TypeHelper.castToFloat(Double.valueOf(34 * 1600 * ratio), 14), false);
			// The reversed pass runs on the list already trimmed at the start, so it sees the
			// crossing point inserted there.
			simplifyChain(pointsRef, TypeHelper.castToFloat(Double.valueOf(34 * 1600 * invRatio), 14), true);
			newPoints = pointsRef[0];
		}

		// Appends to whatever the caller's list already holds; each call contributes its own
		// copies of p1 and p4.
		points[0].addRange(newPoints);
	}

	public void setUseBiarc(boolean useBiarc) {
		m_useBiarc = useBiarc;
	}

	/**
	 * Walks inward from the first point, or the last when reversed, until a point lies farther
	 * than tolerance from that end. It then replaces the points passed over with the point where
	 * the segment reaching that far point crosses the circle. Chains of fewer than two points and
	 * non-positive tolerances are left unchanged.
	 */
	private void simplifyChain(GenericList<PointF>[] points, float tolerance, boolean reversed) {
		int pointCount = points[0].size();
		if (pointCount < 2) {
			return;
		}
		if (tolerance <= 0) {
			return;
		}
		// Distances are compared squared: tolerance 3 gives 9, and a point at (4, 0) from a start
		// at (0, 0) has squared distance 16, so it lies outside.
		double squaredTolerance = tolerance * tolerance;
		PointF intersectionPoint = new PointF();
		PointF checkPoint = new PointF();
		PointF startPoint = new PointF();
		if (reversed == true) {
			int ind = pointCount - 1;
			points[0].get_Item(ind).copyTo(startPoint);
			while (ind > 0) {
				ind--;
				points[0].get_Item(ind).copyTo(checkPoint);

				double newsquaredTolerance = MathUtils.pow(checkPoint.getX() - startPoint.getX(), 2)
						+ MathUtils.pow(checkPoint.getY() - startPoint.getY(), 2);
				if (newsquaredTolerance > squaredTolerance) {
					// The segment from the outside point to its inner neighbour crosses the
					// circle, and the crossing nearer that segment is taken.
					circleLineIntersection(checkPoint.copy(), points[0].get_Item(ind + 1).copy(), startPoint.copy(),
							tolerance).copyTo(intersectionPoint);

					// Drops the points strictly between the outside point and the end point, if
					// any, then puts the crossing just before the end point.
					if (ind + 2 < points[0].size()) {
						points[0].removeRange(ind + 1, points[0].size() - 2 - ind);
					}
					points[0].insertItem(points[0].size() - 1, intersectionPoint.copy());
					return;
				} else {
					// A point on the circle within 1e-10 is kept as the new neighbour of the end
					// point, and only the points between are dropped.
					if (MathUtils.abs(MathUtils.abs(newsquaredTolerance) - MathUtils.abs(squaredTolerance)) < 1e-10) {
						if (ind + 2 < points[0].size()) {
							points[0].removeRange(ind + 1, points[0].size() - 2 - ind);
						}
						return;
					}
				}
			}
		} else {
			int i = 0;
			points[0].get_Item(i).copyTo(startPoint);
			while (i < pointCount - 1) {
				i++;
				points[0].get_Item(i).copyTo(checkPoint);

				double newsquaredTolerance = MathUtils.pow(checkPoint.getX() - startPoint.getX(), 2)
						+ MathUtils.pow(checkPoint.getY() - startPoint.getY(), 2);
				if (newsquaredTolerance > squaredTolerance) {
					circleLineIntersection(checkPoint.copy(), points[0].get_Item(i - 1).copy(), startPoint.copy(),
							tolerance).copyTo(intersectionPoint);
					// Drops the points between the start and the outside point, so the outside
					// point follows the crossing inserted at index 1.
					if (i > 1) {
						points[0].removeRange(0 + 1, i - 1);
					}
					points[0].insertItem(0 + 1, intersectionPoint.copy());
					return;
				} else {
					if (MathUtils.abs(MathUtils.abs(newsquaredTolerance) - MathUtils.abs(squaredTolerance)) < 1e-10) {
						if (i > 1) {
							points[0].removeRange(0 + 1, i - 1);
						}
						return;
					}
				}

			}
		}

		// Reached when no point leaves the circle: everything but the first and last point is
		// removed.
		points[0].removeRange(0 + 1, points[0].size() - 2);
	}

	/**
	 * Intersects the infinite line through lp1 and lp2 with the circle of the given radius around
	 * ep. When they do not meet, ep itself is returned.
	 */
	private PointF circleLineIntersection(PointF lp1, PointF lp2, PointF ep, float radius) {
		PointF[] retPoints = (PointF[]) SystemArray.toJavaArray(SystemArray.createInstance(TypeHelper.typeOf(PointF.class), 2));

		// A nearly vertical line is handled apart, since the slope would divide by almost zero;
		// the crossings are x = lp1.x, y = ep.y ± sqrt(r² − dx²).
		if (MathUtils.abs(lp1.getX() - lp2.getX()) < 1e-10) {
			if (MathUtils.abs(lp1.getX() - ep.getX()) > radius) {
				return ep;
			} else {
				double x = radius * radius - (lp1.getX() - ep.getX()) * (lp1.getX() - ep.getX());
				x = MathUtils.sqrt(x);
				retPoints[0] = new PointF(lp1.getX(), TypeHelper.castToFloat(ep.getY() - x, 14));
				retPoints[1] = new PointF(lp1.getX(), TypeHelper.castToFloat(ep.getY() + x, 14));
			}
		} else {

			// The line is written as y = m·x + d; substituting it into (x − ex)² + (y − ey)² = r²
			// gives the quadratic A·x² + B·x + C = 0 below.
			double m = (lp1.getY() - lp2.getY()) / (lp1.getX() - lp2.getX());
			double d = lp1.getY() - m * lp1.getX();

			// single equation soloution
			double A = 1 + m * m;
			double B = 2 * m * d - 2 * ep.getX() - 2 * ep.getY() * m;
			double C = d * d - radius * radius + ep.getX() * ep.getX() + ep.getY() * ep.getY() - 2 * ep.getY() * d;
			double I = MathUtils.pow(B, 2) - 4 * A * C;
			// A negative discriminant means the line misses the circle.
			if (I < 0) {
				return ep;
			}

			I = MathUtils.sqrt(I);
			double x = (-B + I) / 2 / A;
			double y = m * x + d;
			// A zero discriminant means the line touches the circle at one point.
			if (MathUtils.abs(I) < 1e-10) {
				return new PointF(TypeHelper.castToFloat(x, 14), TypeHelper.castToFloat(y, 14));
			}
			retPoints[0] = new PointF(TypeHelper.castToFloat(x, 14), TypeHelper.castToFloat(y, 14));

			// the other solution
			x = (-B - I) / 2 / A;
			y = m * x + d;

			retPoints[1] = new PointF(TypeHelper.castToFloat(x, 14), TypeHelper.castToFloat(y, 14));
		}
		// For points on the line, the sum of squared distances to lp1 and lp2 is smallest at their
		// midpoint, so this picks the crossing closer to the segment; a tie picks the second.
		double dist0 = MathUtils.pow(retPoints[0].getX() - lp1.getX(), 2)
				+ MathUtils.pow(retPoints[0].getY() - lp1.getY(), 2)
				+ MathUtils.pow(retPoints[0].getX() - lp2.getX(), 2)
				+ MathUtils.pow(retPoints[0].getY() - lp2.getY(), 2);
		double dist1 = MathUtils.pow(retPoints[1].getX() - lp1.getX(), 2)
				+ MathUtils.pow(retPoints[1].getY() - lp1.getY(), 2)
				+ MathUtils.pow(retPoints[1].getX() - lp2.getX(), 2)
				+ MathUtils.pow(retPoints[1].getY() - lp2.getY(), 2);
		if (dist0 < dist1) {
			return retPoints[0];
		}

		return retPoints[1];
	}

	/**
	 * Tests the current piece for flatness and either appends point(s) or splits it at t = 0.5 by
	 * de Casteljau midpoints. It recurses on the left half first, so points come out in curve
	 * order.
	 */
	private void subdivide(double x1, double y1, double x2, double y2 // control points
			, double x3, double y3, double x4, double y4 // control points
			, long level // Recursion level
			, GenericList<PointF>[] points) {
		if (level > m_maxDepth) {
			return;
		}

		// Calculate all the mid-points of the line segments
		//----------------------
		double x12 = (x1 + x2) / 2;
		double y12 = (y1 + y2) / 2;
		double x23 = (x2 + x3) / 2;
		double y23 = (y2 + y3) / 2;
		double x34 = (x3 + x4) / 2;
		double y34 = (y3 + y4) / 2;
		double x123 = (x12 + x23) / 2;
		double y123 = (y12 + y23) / 2;
		double x234 = (x23 + x34) / 2;
		double y234 = (y23 + y34) / 2;
		// x1234, y1234 is the curve point at t = 0.5 and the shared end of both halves.
		double x1234 = (x123 + x234) / 2;
		double y1234 = (y123 + y234) / 2;

		if (level > 0) {

			double dx = x4 - x1;
			double dy = y4 - y1;

			// d2 and d3 are cross products, each a control point's distance from the chord times
			// the chord length.
			double d2 = MathUtils.abs((x2 - x4) * dy - (y2 - y4) * dx);
			double d3 = MathUtils.abs((x3 - x4) * dy - (y3 - y4) * dx);
			if ((d2 > m_epsilon) && (d3 > m_epsilon)) {
				// Dividing out the squared chord length compares the squared sum of plain
				// distances with m_squaredTolerance. Example: chord (0,0)-(10,0) with control
				// heights 1 and 2 gives d2 = 10 and d3 = 20, and 900 <= tol·100 exactly when tol
				// >= 9.
				if ((d2 + d3) * (d2 + d3) <= m_squaredTolerance * (dx * dx + dy * dy)) {

					// If the curvature doesn't exceed the distanceTolerance value
					// we tend to finish subdivisions.
					//----------------------
					if (m_angleTolerance < flatness) {
						points[0].addItem(new PointF(TypeHelper.castToFloat(x1234, 14), TypeHelper.castToFloat(y1234, 14)));
						return;
					}
					// Angle & Cusp Condition.
					// Check Cusp.
					//----------------------
					double a1 = MathUtils.atan2(y3 - y2, x3 - x2);
					// a2 and a3 are the turns at the two inner control points, folded into [0, π]
					// below.
					double a2 = MathUtils.abs(a1 - MathUtils.atan2(y2 - y1, x2 - x1));
					double a3 = MathUtils.abs(MathUtils.atan2(y4 - y3, x4 - x3) - a1);
					if (a2 >= 3.1415926535897932384626433832795) {
						a2 = 2 * 3.1415926535897932384626433832795 - a2;
					}
					if (a3 >= 3.1415926535897932384626433832795) {
						a3 = 2 * 3.1415926535897932384626433832795 - a3;
					}
					if (a2 + a3 < m_angleTolerance) {
						points[0].addItem(new PointF(TypeHelper.castToFloat(x1234, 14), TypeHelper.castToFloat(y1234, 14)));
						return;
					}
					// A turn sharper than m_sharpAngle marks a cusp, so the control point itself
					// is emitted instead of the midpoint.
					if (MathUtils.abs(m_sharpAngle) > 1e-10) {
						if (a2 > m_sharpAngle) {
							points[0].addItem(new PointF(TypeHelper.castToFloat(x2, 14), TypeHelper.castToFloat(y2, 14)));
							return;
						}
						if (a3 > m_sharpAngle) {
							points[0].addItem(new PointF(TypeHelper.castToFloat(x3, 14), TypeHelper.castToFloat(y3, 14)));
							return;
						}
					}
				}
			} else {
				// Only the second control point is off the chord, so only its distance and turn
				// are tested.
				if (d2 > m_epsilon) {
					if ((d2 * d2) <= m_squaredTolerance * (dx * dx + dy * dy)) {
						if (m_angleTolerance < flatness) {
							points[0].addItem(new PointF(TypeHelper.castToFloat(x1234, 14), TypeHelper.castToFloat(y1234, 14)));
							return;
						}
						// Angle & Cusp Condition
						//----------------------
						double a1 = MathUtils.atan2(y3 - y2, x3 - x2);
						double a2 = MathUtils.abs(a1 - MathUtils.atan2(y2 - y1, x2 - x1));
						if (a2 >= 3.1415926535897932384626433832795) {
							a2 = 2 * 3.1415926535897932384626433832795 - a2;
						}
						// A nearly straight turn emits both inner control points.
						if (a2 < m_angleTolerance) {
							points[0].addItem(new PointF(TypeHelper.castToFloat(x2, 14), TypeHelper.castToFloat(y2, 14)));
							points[0].addItem(new PointF(TypeHelper.castToFloat(x3, 14), TypeHelper.castToFloat(y3, 14)));
							return;
						}
						if (MathUtils.abs(m_sharpAngle) > 1e-10 && a2 > m_sharpAngle) {
							points[0].addItem(new PointF(TypeHelper.castToFloat(x2, 14), TypeHelper.castToFloat(y2, 14)));
							return;
						}
					}
				} else if (d3 > m_epsilon) {
					// Mirror of the branch above, with only the third control point off the chord.
					if ((d3 * d3) <= m_squaredTolerance * (dx * dx + dy * dy)) {
						if (m_angleTolerance < flatness) {
							points[0].addItem(new PointF(TypeHelper.castToFloat(x1234, 14), TypeHelper.castToFloat(y1234, 14)));
							return;
						}
						// Angle & Cusp Condition
						//----------------------
						double a1 = MathUtils.atan2(y4 - y3, x4 - x3);
						double a2 = MathUtils.abs(a1 - MathUtils.atan2(y3 - y2, x3 - x2));
						if (a2 >= 3.1415926535897932384626433832795) {
							a2 = 2 * 3.1415926535897932384626433832795 - a2;
						}
						if (a2 < m_angleTolerance) {
							points[0].addItem(new PointF(TypeHelper.castToFloat(x2, 14), TypeHelper.castToFloat(y2, 14)));
							points[0].addItem(new PointF(TypeHelper.castToFloat(x3, 14), TypeHelper.castToFloat(y3, 14)));
							return;
						}
						if (MathUtils.abs(m_sharpAngle) > 1e-10 && a2 > m_sharpAngle) {
							points[0].addItem(new PointF(TypeHelper.castToFloat(x3, 14), TypeHelper.castToFloat(y3, 14)));
							return;
						}
					}
				} else {
					// Collinear case
					//-----------------
					dx = x1234 - (x1 + x4) / 2;
					dy = y1234 - (y1 + y4) / 2;
					if ((dx * dx + dy * dy) <= m_squaredTolerance) {
						points[0].addItem(new PointF(TypeHelper.castToFloat(x1234, 14), TypeHelper.castToFloat(y1234, 14)));
						return;
					}
				}
			}
		}

		// Continue subdivision
		//----------------------
		subdivide(x1, y1, x12, y12, x123, y123, x1234, y1234, level + 1, points);
		subdivide(x1234, y1234, x234, y234, x34, y34, x4, y4, level + 1, points);
	}
}
