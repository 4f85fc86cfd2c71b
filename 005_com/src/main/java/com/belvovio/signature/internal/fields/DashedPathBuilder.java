/*
 * Splits each curve of a path into dash outlines by walking the curve's points against a repeating
 * dash pattern scaled by the stroke width. buildDashedPath sets up one builder and lets the path
 * visit it. processInput records whether the current figure is closed before processPath runs for
 * its curves. For each dash, processPath finds the points at the dash's start and end distances
 * and builds either a round dot or an open polyline. It then outlines that shape with the stroke,
 * applies the stroke transform and appends the result to the shared output list.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.common.ArcShape;
import com.belvovio.signature.internal.common.Brushes;
import com.belvovio.signature.internal.common.CurveSegments;
import com.belvovio.signature.internal.pdf.EmfPlusCurve;
import com.belvovio.signature.internal.pdf.EmfPlusFigure;
import com.belvovio.signature.internal.pdf.EmfPlusPathData;
import com.belvovio.signature.internal.common.LineSegment;
import com.belvovio.signature.internal.common.MathUtil;
import com.belvovio.signature.internal.pdf.NodeVisitor;
import com.belvovio.signature.internal.pdf.PathCurve;
import com.belvovio.signature.internal.common.PathFlattener;
import com.belvovio.signature.internal.common.PathOutliner;
import com.belvovio.signature.internal.common.PointHelper;
import com.belvovio.signature.internal.common.PointList;
import com.belvovio.signature.internal.common.Stroke;
import com.belvovio.signature.internal.common.XmlTextWriter;

import java.util.ArrayList;

final class DashedPathBuilder extends NodeVisitor
{
	/**
	 * Points are packed longs: the low 32 bits hold the x coordinate as float bits, and y is read
	 * with PointHelper.getY.
	 */
	private long[] points;
	/**
	 * cumulativeLengths[i] is the path length from the first point to points[i]; entry 0 is 0 and
	 * the last entry equals totalLength.
	 */
	private double[] cumulativeLengths;
	/**
	 * Accumulated by processPath and reset to 0 after each curve, so every curve measures from
	 * zero.
	 */
	private double totalLength;
	private int dashStyle;
	private int dashCap;
	private float[] dashArray;
	private ArrayList output;
	private boolean closed;
	private Stroke strokeStyle;

	static void buildDashedPath(ArrayList output, EmfPlusPathData path, int dashStyle, int dashCap, float[] dashArray)
		throws Exception
	{
		DashedPathBuilder dashedPathBuilder = new DashedPathBuilder();
		dashedPathBuilder.dashStyle = dashStyle;
		dashedPathBuilder.dashCap = dashCap;
		dashedPathBuilder.dashArray = dashArray;
		// A path without a stroke is dashed with a default-brush stroke, so a width and a
		// transform are still available.
		dashedPathBuilder.strokeStyle = path.getStroke() != null
			? path.getStroke()
			: new Stroke(Brushes.DEFAULT_BRUSH);
		dashedPathBuilder.output = output;
		path.accept(dashedPathBuilder);
	}

	@Override
	public final void processInput(EmfPlusFigure figure) throws Exception
	{
		// Must be set before the base visit reaches processPath, which reads it to decide whether
		// to close the point list.
		this.closed = figure.isClosed();
		super.processInput(figure);
	}

	@Override
	public final void processPath(PathCurve curve) throws Exception
	{
		PointList pointList = curve.getPoints();
		// A closed figure gets one extra slot that repeats the first point, so the closing segment
		// is measured and walked like any other.
		this.points = this.closed ? new long[pointList.getCount() + 1] : new long[pointList.getCount()];
		pointList.copyTo(this.points, 0);
		if (this.closed)
		{
			this.points[this.points.length - 1] = this.points[0];
		}
		this.cumulativeLengths = new double[this.points.length];
		this.cumulativeLengths[0] = 0.0;
		// For an open curve the loop stops before i reaches the point count; for a closed one,
		// that last step measures the segment back to point 0. Example: a closed unit square gives
		// lengths 0, 1, 2, 3, 4.
		for (int i = 1; i <= pointList.getCount() && (this.closed || i != pointList.getCount()); i++)
		{
			int next = i == pointList.getCount() ? 0 : i;
			this.totalLength += (double) Adapters.distance(pointList.get(i - 1), pointList.get(next));
			this.cumulativeLengths[i] = this.totalLength;
		}
		double dashStart = 0.0;
		double dashEnd = 0.0;
		int j = 0;
		while (dashEnd < this.totalLength)
		{
			// Each pattern entry is multiplied by the stroke width, and the last dash or gap is
			// cut at the end of the path. Example: width 2 and pattern {3, 1} give a dash from 0
			// to 6, a gap to 8, a dash to 14, and so on.
			if ((dashEnd = dashStart + this.strokeStyle.getWidth() * this.dashArray[j]) > this.totalLength)
			{
				dashEnd = this.totalLength;
			}
			// even pattern entries are dashes, odd ones are gaps
			if (j % 2 == 0)
			{
				EmfPlusFigure figure = new EmfPlusFigure();
				if (this.dashCap == 2 && this.dashStyle == 2)
				{
					// round dot: an ellipse of the stroke width placed one width into the dash
					long dotSize = XmlTextWriter.packSize(this.strokeStyle.getWidth(), this.strokeStyle.getWidth());
					// Clamping to totalLength makes sure the search below finds a vertex whose
					// cumulative length is at least center, because the last entry equals
					// totalLength.
					double center = Math.min(dashStart + this.strokeStyle.getWidth(), this.totalLength);
					double segmentEnd = 0.0;
					long current;
					long previous = current = this.points[0];
					int k = 0;
					// Finds the first vertex at or beyond center; on an exact hit the dot sits on
					// that vertex, otherwise it lies on the segment that ends there.
					while (k < this.points.length)
					{
						if (center > this.cumulativeLengths[k])
						{
							k++;
							continue;
						}
						if (center == this.cumulativeLengths[k])
						{
							current = this.points[k];
							previous = this.points[k];
							segmentEnd = this.cumulativeLengths[k];
						}
						else
						{
							current = this.points[k];
							previous = this.points[k - 1];
							segmentEnd = this.cumulativeLengths[k];
						}
						break;
					}
					long dotCenter;
					if (Adapters.pointsEqual(current, previous))
					{
						dotCenter = current;
					}
					else
					{
						LineSegment segment = new LineSegment(previous, current);
						long[] result = new long[1];
						// The distance passed is center minus segmentEnd (zero or negative) times
						// the negated x direction of the segment, or the negated y direction when
						// x does not change.
						int directionX = MathUtil.sign(Float.intBitsToFloat((int) current)
							- Float.intBitsToFloat((int) previous));
						segment.pointAtDistance(current,
							(float) (-segmentEnd + center) * -(directionX == 0
								? MathUtil.sign(PointHelper.getY(current) - PointHelper.getY(previous))
								: directionX),
							result);
						dotCenter = result[0];
					}
					ArcShape ellipse = new ArcShape();
					ellipse.setStartAngle(0.0);
					ellipse.setSweepAngle(360.0);
					ellipse.setSize(dotSize);
					// Half the dot size is subtracted on each axis so the ellipse is centered on
					// dotCenter.
					ellipse.setLocation(PointHelper.pack(Float.intBitsToFloat((int) dotCenter)
						- Float.intBitsToFloat((int) dotSize) / 2.0F,
						PointHelper.getY(dotCenter) - XmlTextWriter.getPackedHeight(dotSize) / 2.0F));
					CurveSegments curves = ellipse.toCurves();
					EmfPlusFigure dot = new EmfPlusFigure();
					dot.setClosed(true);
					for (int s = 0; s < curves.getCount(); s++)
					{
						dot.add(new EmfPlusCurve(curves, s));
					}
					figure = dot;
				}
				else
				{
					// Outside the round-dot case only cap 0 builds dashes; any other cap ends the
					// dash loop at once, so this curve gets no dashes.
					if (this.dashCap != 0)
					{
						break;
					}
					PointList dashPoints = new PointList();
					double segmentEnd = 0.0;
					long current;
					long previous = current = this.points[0];
					boolean atDashEnd = false;
					// Pass 0 locates the dash start and pass 1 the dash end; pass 1 also adds
					// every vertex strictly between the two, so the dash follows the path's
					// corners.
					for (int pass = 0; pass < 2; pass++)
					{
						double target = atDashEnd ? dashEnd : dashStart;
						int k = 0;
						while (k < this.points.length)
						{
							if (target > this.cumulativeLengths[k])
							{
								if (atDashEnd && dashStart < this.cumulativeLengths[k])
								{
									dashPoints.add(this.points[k]);
								}
								k++;
								continue;
							}
							if (target == this.cumulativeLengths[k])
							{
								previous = current = this.points[k];
								segmentEnd = this.cumulativeLengths[k];
							}
							else
							{
								current = this.points[k];
								previous = this.points[k - 1];
								segmentEnd = this.cumulativeLengths[k];
							}
							break;
						}
						if (Adapters.pointsEqual(current, previous))
						{
							dashPoints.add(current);
						}
						else
						{
							LineSegment segment = new LineSegment(previous, current);
							long[] result = new long[1];
							int signX = MathUtil.sign(Float.intBitsToFloat((int) current)
								- Float.intBitsToFloat((int) previous));
							int signY = MathUtil.sign(PointHelper.getY(current) - PointHelper.getY(previous));
							// An axis-aligned segment takes the sign that the round dot above gives it.
							int direction = signX == 0 || signY == 0 ? -(signX + signY) : signX * signY;
							segment.pointAtDistance(current,
								(float) -direction
									* (float) (segmentEnd - target),
								result);
							dashPoints.add(result[0]);
						}
						atDashEnd = true;
					}
					// The dash is an open polyline made of the start point, the interior vertices
					// and the end point.
					figure.add(new PathCurve(dashPoints, false));
				}
				EmfPlusPathData dashPath = new EmfPlusPathData(this.strokeStyle);
				dashPath.addFigure(figure);
				EmfPlusPathData outline = PathOutliner.outline(dashPath, false);
				outline.transform(this.strokeStyle.getTransform());
				// Only the polyline dashes are flattened; round dots keep their curves.
				if (this.dashCap == 0)
				{
					outline = PathFlattener.flatten(outline);
				}
				Adapters.addToList(this.output, outline);
			}
			// The next dash or gap starts where this one ended, and the pattern index wraps to 0
			// after the last entry.
			dashStart = dashEnd;
			if (j == this.dashArray.length - 1)
			{
				j = 0;
				continue;
			}
			j++;
		}
		// Clearing the per-curve state lets the next curve start its length from zero.
		this.points = null;
		this.cumulativeLengths = null;
		this.totalLength = 0.0;
		super.processPath(curve);
	}
}
