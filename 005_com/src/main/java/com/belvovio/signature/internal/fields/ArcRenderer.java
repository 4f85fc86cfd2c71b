/*
 * Builds chart sector shapes as EMF+ paths and tests whether a point lies inside an elliptical
 * sector. drawSegment makes a flat wedge or ring piece. drawArcRing splits a sector into
 * quarter-circle pieces, inserts two shaded side faces per piece at computed indices, then adds a
 * front wall and a closing figure. All output goes into the ChartStyle's current element, styled
 * from the QuadCurveElement's series entry at seriesIndex. The face counters are instance fields
 * never reset here, so insertion indices include faces from earlier drawArcRing calls.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ArcPoints;
import com.belvovio.signature.internal.pdf.ClipGroup;
import com.belvovio.signature.internal.pdf.EmfPlusFigure;
import com.belvovio.signature.internal.pdf.EmfPlusPathData;
import com.belvovio.signature.internal.pdf.EmfPlusPoint;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.Matrix;
import com.belvovio.signature.internal.pdf.Metrics;

final class ArcRenderer
{
	/**
	 * Supplies per-series entries through getPoints().get(seriesIndex), so every seriesIndex
	 * passed in must be valid for that list.
	 */
	private QuadCurveElement context;

	/**
	 * Receives all paths through its current element; its text metrics supply the text frame and
	 * the label layout.
	 */
	private ChartStyle target;

	ArcRenderer(QuadCurveElement form, ChartStyle renderer)
	{
		context = form;
		target = renderer;
	}

	///#region Methods
	final void drawSegment(double startAngle, double sweepAngle, EmfPlusPoint arcBounds, EmfPlusPoint arcInnerBounds, int seriesIndex) throws Exception
	{
		EmfPlusPathData path = new EmfPlusPathData();
		EmfPlusFigure figure = new EmfPlusFigure();
		ArcPoints arc1 = new ArcPoints(arcBounds, startAngle, sweepAngle);
		figure.addArc(arc1);
		// With no inner bounds the outline closes through the arc center, giving a pie wedge.
		if (arcInnerBounds.isEmpty())
		{
			figure.addLines(new long[] { arc1.getEndPoint(), arc1.getCenter(), arc1.getStartPoint() }, false); // add line to form a closed figure
		}
		else
		{
			// The inner arc starts at the end angle with a negated sweep, so the outline continues
			// where the outer arc stopped and returns to its start without crossing itself.
			ArcPoints arc2 = new ArcPoints(arcInnerBounds, startAngle + sweepAngle, -sweepAngle);
			figure.addLine(arc1.getEndPoint(), arc2.getStartPoint());
			figure.addArc(arc2);
			figure.addLine(arc2.getEndPoint(), arc1.getStartPoint()); // add line from last point to first point
		}

		figure.setClosed(true);
		path.addFigure(figure);

		ClipGroup element = target.currentElement();
		DataLabels series = context.getPoints().get(seriesIndex);
		FontReader.applyTextFrame(path, element, series, target.getTextMetrics().getTextFrame(), seriesIndex);
	}

	final void drawArcRing(float thickness, double startAngle, double sweepAngle, EmfPlusPoint arcBounds, int seriesIndex) throws Exception
	{
		ArcSpan opAngle = new ArcSpan(startAngle, sweepAngle);
		// Java's % keeps the sign of the dividend, so a stored start of 450 becomes 90 but a
		// negative start stays negative.
		double opStartAngle = opAngle.startAngle % 360;
		double opEndAngle = opStartAngle + opAngle.sweepAngle;

		// Quadrant indices: a start of 80 with a sweep of 100 ends at 180, giving indices 0 and 2.
		int opSegmentStart = (int)java.lang.Math.floor(opStartAngle / 90);
		int opSegmentEnd = (int)java.lang.Math.floor(opEndAngle / 90);

		ArcSpan[] opSegments;
		if (opSegmentStart == opSegmentEnd)
		{
			opSegments = new ArcSpan[] { new ArcSpan(opStartAngle, opAngle.sweepAngle) };
		}
		else
		{
			// Continuing that example, the loop yields spans (80, 10), (90, 90) and (180, 0); the
			// last has zero sweep because the end falls exactly on a quadrant line.
			opSegments = new ArcSpan[opSegmentEnd - opSegmentStart + 1];
			double segmentStart = opStartAngle;
			for (int i = opSegmentStart; i <= opSegmentEnd; i++)
			{

				double segmentEnd = (i + 1) * 90;
				if (segmentEnd > opEndAngle)
				{
					segmentEnd = opEndAngle;
				}

				opSegments[i - opSegmentStart] = new ArcSpan(segmentStart, ((segmentEnd - segmentStart) % 360));

				// Wrapping at 360 keeps later starts within one turn: a start of 300 with a sweep
				// of 120 yields (300, 60) then (0, 60).
				segmentStart = (segmentEnd) % 360;
			}

		}

		Matrix operatorTransform = new Matrix();
		// Each top arc uses the same bounds moved by thickness along y.
		operatorTransform.translate(0, thickness);

		ArcPoints[] arcs = new ArcPoints[opSegments.length];
		// NaN means no piece starting in [0, 180) has been seen yet.
		double frontArcStart = Double.NaN;
		double frontArcSweep = 0;

		// Add outer and inner arc separately for each element in the operation.
		for (int i = 0; i < opSegments.length; i++)
		{
			ArcSpan segment = opSegments[i];

			// Pieces starting outside [0, 180) use the flattened bounds from rotateBounds, and
			// their top copy is moved from those.
			EmfPlusPoint bottomBounds = rotateBounds(arcBounds, segment.startAngle);
			EmfPlusPoint topBounds = operatorTransform.transform(bottomBounds);

			ArcPoints bottomArc = new ArcPoints(bottomBounds, segment.startAngle, segment.sweepAngle);
			ArcPoints topArc = new ArcPoints(topBounds, segment.startAngle + segment.sweepAngle, -segment.sweepAngle);

			EmfPlusPathData[] orderedFaces;
			// Each face joins one radius of the bottom arc to the matching radius of the reversed
			// top arc: face1 at the piece's start angle with brightness 50, face2 at its end angle
			// with brightness 75.
			EmfPlusPathData face1 = createShape(new long[] { bottomArc.getStartPoint(), bottomArc.getCenter(), topArc.getCenter(), topArc.getEndPoint() }, seriesIndex, 50.00f);
			EmfPlusPathData face2 = createShape(new long[] { bottomArc.getEndPoint(), bottomArc.getCenter(), topArc.getCenter(), topArc.getStartPoint() }, seriesIndex, 75.00f);

			// Pieces starting in [90, 270) put the end-angle face first in the inserted array.
			if (segment.startAngle >= 90 && segment.startAngle < 270)
			{
				orderedFaces = new EmfPlusPathData[] { face2, face1 };
			}
			else
			{
				orderedFaces = new EmfPlusPathData[] { face1, face2 };
			}

			// Zero-sweep pieces, such as (180, 0) above, add no faces and leave the counters
			// unchanged.
			if (!MathHelper.isZero(segment.sweepAngle))
			{
				int zOrder = 0;
				// Pieces starting in [-90, 90) insert at sideCount and grow frontCount; [90, 270)
				// insert ahead of all front and back faces and grow backCount; 270 and above
				// insert ahead of the front faces; below -90 insert at 0. With sideCount 4 and
				// frontCount 2, a piece starting at 300 goes at index 2.
				if (segment.startAngle >= -90 && segment.startAngle < 90)
				{
					zOrder = sideCount;
					frontCount += 2;
				}
				else if (segment.startAngle >= 90 && segment.startAngle < 270)
				{
					zOrder = sideCount - (frontCount + backCount);
					backCount += 2;
				}
				else if (segment.startAngle >= 270)
				{
					zOrder = sideCount - frontCount;
				}

				sideCount += 2;
				target.currentElement().insert(zOrder, orderedFaces);
			}

			// Sweeps of pieces starting in [0, 180) are summed for the front wall, which starts at
			// the first such piece.
			if (segment.startAngle >= 0 && segment.startAngle < 180)
			{
				frontArcSweep += segment.sweepAngle;
				if (Double.isNaN(frontArcStart))
				{
					frontArcStart = segment.startAngle;
				}
			}

			arcs[i] = bottomArc;
		}

		// Add one extra path to shows which sector is in front.
		if (!Double.isNaN(frontArcStart))
		{
			// The front wall uses the unflattened bounds and the summed sweep, joining bottom and
			// top arcs into one closed band whose gradient spans the union of both bounds.
			EmfPlusPoint sectorBottom = arcBounds;
			EmfPlusPoint sectorTop = operatorTransform.transform(sectorBottom);

			ArcPoints sector1 = new ArcPoints(sectorBottom, frontArcStart, frontArcSweep);
			ArcPoints sector2 = new ArcPoints(sectorTop, frontArcStart + frontArcSweep, -frontArcSweep);

			EmfPlusPathData path = new EmfPlusPathData();
			EmfPlusFigure figure = new EmfPlusFigure();
			figure.addArc(sector1);
			figure.addLine(sector1.getEndPoint(), sector2.getStartPoint());
			figure.addArc(sector2);
			figure.addLine(sector2.getEndPoint(), sector1.getStartPoint());
			figure.setClosed(true);
			path.addFigure(figure);
			FontReader.applyFrameStyle(path, context.getPoints().get(seriesIndex), getMatrix(), seriesIndex);
			path.setFill(AxisRenderer.applyGradient(path.getFill(), true, EmfPlusPoint.union(sectorBottom, sectorTop)));
			target.currentElement().add(path);
		}

		// Chains the bottom arcs of all pieces and closes through the first arc's center, so arcs
		// must hold at least one entry.
		EmfPlusPathData wallLeft = new EmfPlusPathData();
		EmfPlusFigure wallLeftFigure = new EmfPlusFigure();
		wallLeftFigure.setClosed(true);
		wallLeft.addFigure(wallLeftFigure);
		for (ArcPoints arc : arcs)
		{
			wallLeftFigure.addArc(arc);
		}

		wallLeftFigure.addLines(new long[] { arcs[arcs.length - 1].getEndPoint(), arcs[0].getCenter(), arcs[0].getStartPoint() }, false); // add line from last point to first point
		FontReader.applyFrameStyle(wallLeft, context.getPoints().get(seriesIndex), getMatrix(), seriesIndex);
		FontReader.clearEmptyFill(wallLeft);

		// Set after applyFrameStyle, so it replaces any stroke style that call assigned.
		wallLeft.getStroke().setStyle(1);

		target.currentElement().add(wallLeft);
	}

	/**
	 * Makes one side face from four points: frame style from the series entry, then the fill
	 * passed through applyBlur with the brightness, then clearEmptyFill.
	 */
	private EmfPlusPathData createShape(long[] bounds, int seriesIndex, float brightness) throws Exception
	{
		EmfPlusPathData path = EmfPlusPathData.fromPoints(bounds, false, true);
		FontReader.applyFrameStyle(path, context.getPoints().get(seriesIndex), getMatrix(), seriesIndex);
		path.setFill(AxisRenderer.applyBlur(path.getFill(), brightness));
		FontReader.clearEmptyFill(path);
		return path;
	}

	/**
	 * Flattens bounds for starts outside [0, 180) while keeping the vertical center. For width 120
	 * and height 60, heightDelta is (1 - 0.5) * 60 / 6 = 5, giving y + 5 and height 50; equal
	 * width and height leave the bounds unchanged.
	 */
	static EmfPlusPoint rotateBounds(EmfPlusPoint arcBounds, double startAngle)
	{
		if (startAngle < 0 || startAngle >= 180)
		{
			float heightDelta = (1f - (arcBounds.getHeight()/ arcBounds.getWidth())) * arcBounds.getHeight()/ 6f;
			return new EmfPlusPoint
					(
							arcBounds.getX(),
							arcBounds.getY() + heightDelta,
							arcBounds.getWidth(),
							arcBounds.getHeight() - (2 * heightDelta)
					);
		}
		else
		{
			return arcBounds;
		}
	}

	/**
	 * Faces inserted for pieces starting in [-90, 90).
	 */
	private int frontCount;

	/**
	 * Faces inserted for pieces starting in [90, 270).
	 */
	private int backCount;

	/**
	 * All faces inserted so far; the base for every insertion index.
	 */
	private int sideCount;

	/**
	 * Uses the one inner radius for both axes.
	 */
	static boolean isInsideSector(long location, long bounds, double startAngle, double sweepAngle, float w, float h, float innerRadius)
	{
		return isInsideSector(location, bounds, startAngle, sweepAngle, w, h, innerRadius, innerRadius);
	}

	/**
	 * bounds serves as the ellipse center; w and h act as semi-axes because the ellipse test
	 * divides squared offsets by their squares.
	 */
	static boolean isInsideSector(long location, long bounds, double startAngle, double sweepAngle, float w, float h, float innerW, float innerH)
	{
		if (!isInsideEllipse(location, bounds, w, h))
		{
			return false;
		}

		// A zero inner width or height disables the hole, giving a full pie sector.
		if (!MathHelper.isZeroFloat(innerW) && !MathHelper.isZeroFloat(innerH) && isInsideEllipse(location, bounds, innerW, innerH))
		{
			return false;
		}

		double angle = angleOf(location, bounds);

		// Start 30 with sweep -50 becomes start -20 with sweep 50, covering the same angles.
		if (sweepAngle < 0)
		{
			startAngle += sweepAngle;
			sweepAngle = java.lang.Math.abs(sweepAngle);
		}

		if (sweepAngle >= 360)
		{
			return true;
		}

		startAngle = MathHelper.normalizeAngle(startAngle);
		double endAngle = MathHelper.normalizeAngle(startAngle + sweepAngle);

		// An end below the start means the sector crosses 0 degrees: with start 300 and end 30,
		// both 350 and 10 match; the bounds themselves count as inside.
		if (startAngle > endAngle)
		{
			if (angle >= startAngle && angle <= 360 || angle <= endAngle)
			{
				return true;
			}
		}
		else
		{
			if (angle >= startAngle && angle <= endAngle)
			{
				return true;
			}
		}

		return false;
	}

	// Points are packed into a long; the low 32 bits hold the x coordinate as float bits.
	static double angleOf(long point, long center)
	{
		long offset = Metrics.pack(Float.intBitsToFloat((int)point) - Float.intBitsToFloat((int)center), Metrics.getY(point) - Metrics.getY(center));
		double offsetY = Metrics.getY(offset);
		float offsetX = Float.intBitsToFloat((int)offset);
		// atan2 of the y and x offsets gives the direction from center to point, converted to
		// degrees and normalized.
		double angle = MathHelper.normalizeAngle(MathHelper.toDegrees(java.lang.Math.atan2(offsetY, offsetX)));
		return angle;
	}

	private static boolean isInsideEllipse(long p, long e, float w, float h)
	{
		long offset = Metrics.pack(Float.intBitsToFloat((int)p) - Float.intBitsToFloat((int)e), Metrics.getY(p) - Metrics.getY(e));
		float dx = Float.intBitsToFloat((int)offset);
		float dy = Metrics.getY(offset);
		// For dx 3, dy 0 and w 4 the sum is 0.5625, so the point is inside; exactly 1 counts as
		// inside.
		return ((dx * dx) / (w * w)) + ((dy * dy) / (h * h)) <= 1;
	}

	///#region private Methods
	private DataLabelLayout getMatrix()
	{
		return target.getTextMetrics().getLabelLayout();
	}
	///#endregion
}
