/*
 * Lays out a pie chart by building one slice per data point, with a sweep proportional to its
 * absolute Y value, plus optional label layouts and leader lines, all registered as children.
 * Layout runs in two passes. onBeginLayout sizes the slices for the explosion margin and lets
 * labels and lines measure themselves. onLayout offsets the slices, places each label by its
 * placement code, pushes colliding labels outward, and then routes the leader lines. The labels
 * and labelLeaderLines arrays share indices, and label searches work by moving a
 * TransformablePolygon outline in place and testing it against arcs or earlier outlines.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.engine.layout.collections.Generic.GenericList;
import com.belvovio.signature.internal.chart.engine.layout.collections.Generic.GenericSource;
import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.chart.engine.layout.common.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.codec.SizeF;
import com.belvovio.signature.internal.chart.engine.layout.common.reflection.TypeHelper;
import com.belvovio.signature.internal.chart.engine.layout.ms.System.Disposable;
import com.belvovio.signature.internal.chart.engine.layout.ms.System.DoubleUtil;
import com.belvovio.signature.internal.chart.engine.layout.ms.System.MathUtils;
import com.belvovio.signature.internal.chart.engine.layout.ms.System.SystemArray;
import java.util.Comparator;
import java.util.Iterator;

class PieLabelLayout2 extends PieSliceCollection
{
	/**
	 * Chart-wide explosion percentage; it shrinks the pie in onBeginLayout and is subtracted from
	 * each slice's own explosion when slices are offset.
	 */
	private final int explosion;
	private final PieLabelLayout[] labels;
	/**
	 * Holds only the leader lines actually created, which are registered as children;
	 * labelLeaderLines holds the same objects by label index.
	 */
	private final ShapePathBuilder2[] leaderLines;
	/**
	 * Sized to the number of data points but indexed by label position, so entry i belongs to
	 * labels[i]; it is null when that label has no line, and trailing entries stay null.
	 */
	private final ShapePathBuilder2[] labelLeaderLines;
	private final PieSlice2[] slices;

	/**
	 * Returns the internal array itself, the same one getSlices exposes, so changes to its entries
	 * affect this layout.
	 */
	public final PieSlice2[] getSlices2()
	{
		return this.slices;
	}

	public PieLabelLayout2(double startAngle, int explosion, SeriesPoint[] values)
	{
		this.explosion = explosion;

		// A non-positive total leaves every array empty in the else branch, so both layout passes
		// then do nothing.
		double totalArea = sumSliceArea(SystemArray.asGenericList(values));
		if (totalArea > 0)
		{
			slices = new PieSlice2[values.length];
			for (int i = 0; i < values.length; i++)
			{
				SeriesPoint value = values[i];
				// Worked case: if totalArea is 4 and this Y is -1, percentage is 0.25 and the
				// sweep is 90 degrees; the next slice starts 90 degrees further on, so the slices
				// tile the circle from startAngle.
				double percentage = MathUtils.abs(value.getYValue()) / totalArea;
				double sweepAngle = percentage * 360d;

				PieSlice2 slice = new PieSlice2(value, startAngle, sweepAngle, percentage);
				slices[i] = slice;

				startAngle += sweepAngle;
			}

			setTotalArea(totalArea);

			GenericList tempList = new GenericList();
			GenericList tempLeaderLineList = new GenericList();
			ShapePathBuilder2[] tempLabelLeaderLines = new ShapePathBuilder2[values.length];
			for (int i = 0; i < values.length; i++)
			{
				SeriesPoint value = values[i];
				PieSlice2 slice = slices[i];
				// A label is made only when the point has a visible axis label and its slice
				// reports a positive maxLayer; otherwise the point gets a slice but no label or
				// leader line.
				if ((value.getAxisLabel() != null && value.getAxisLabel().isVisible()) && slice.maxLayer() > 0)
				{
					tempList.addItem(new PieLabelLayout(slice, value));
					// A leader line is created when either the point's own data-label options or
					// the plot area's data labels turn leader lines on.
					if (value.getAxisLabel().getDataLabels().getOptions().getShowLeaderLines() || value.getChartSeries().getChart().getPlotArea().getDataLabels().getShowLeaderLines())
					{
						ShapePathBuilder2 leaderLine = new ShapePathBuilder2(value);
						tempLeaderLineList.addItem(leaderLine);
						// Stored at the new label's index (size minus one) rather than at i, which
						// keeps it aligned with labels even when earlier points were skipped.
						tempLabelLeaderLines[tempList.size() - 1] = leaderLine;
					}
				}
			}

			this.labels = (PieLabelLayout[])tempList.toArray(new PieLabelLayout[0]);
			this.leaderLines = (ShapePathBuilder2[])tempLeaderLineList.toArray(new ShapePathBuilder2[0]);
			this.labelLeaderLines = tempLabelLeaderLines;
		}
		else
		{
			this.labels = new PieLabelLayout[0];
			slices = new PieSlice2[0];
			this.leaderLines = new ShapePathBuilder2[0];
			this.labelLeaderLines = new ShapePathBuilder2[0];
		}

		for (PieSlice2 slice2 : slices)
		{
			addChild(slice2);
		}
		for (ShapePathBuilder2 line : leaderLines)
		{
			addChild(line);
		}
		for (PieLabelLayout label : labels)
		{
			addChild(label);
		}
	}

	@Override
	protected ChartValueHolder[] getSlices()
	{
		return this.slices;
	}

	@Override
	protected void onBeginLayout(LayoutArea area)
	{
		BoundingBox container = (BoundingBox)area;

		// Only the container width sets the radius, and the slice area is square. Example: width
		// 200 with explosion 25 gives radius 100 / 1.25 = 80 and diameter 160.
		float radius = container.getWidth() / 2;
		if (explosion > 0)
		{
			radius /= (1 + explosion / 100f);
		}

		float diameter = radius * 2;
		BoundingBox destRect = container.withSize(diameter, diameter);

		for (PieSlice2 slice : slices)
		{
			slice.layout(destRect);
		}

		// Labels and lines are laid out here so that their sizes and bounds are known before
		// placement in onLayout.
		for (PieLabelLayout label : labels)
		{
			label.layout(label.getLabelSize());
		}

		for (ShapePathBuilder2 line : leaderLines)
		{
			line.layout(area);
		}
	}

	@Override
	protected void onLayout(LayoutArea area)
	{
		BoundingBox container = (BoundingBox)area;

		// Order matters: labels are placed from slice geometry, and leader lines join slices to
		// label bounds, so each step uses the results of the one before.
		positionSlices(container);
		placeLabels(container);
		adjustLeaderLines();
	}

	@Override
	protected void onPending()
	{
	}

	private void positionSlices(BoundingBox container)
	{
		for (PieSlice2 slice : slices)
		{
			// With a chart-wide explosion, the slice is first centred on the point at distance
			// (width/2 - halfSpan) from the container centre along its mid angle; its offset is
			// that point minus half the slice's own size.
			if (explosion > 0)
			{
				PointF pivot = new PointF(container.getWidth() / 2, container.getHeight() / 2);

				float skirtHeight = container.getWidth() / 2;
				PointF vector = GeometryUtils2.polarToPoint(slice.getMidAngle(), skirtHeight - slice.getHalfSpan(),
						PointF.EMPTY.copy()).copy();

				//move the center
				PointF activeCenter = GeometryUtils2.offsetPoint(pivot.copy(), vector.getX(), vector.getY()).copy();

				//get the center of the spinning piece
				PointF midPoint = new PointF(slice.getWidth5() / 2, slice.getHeight5() / 2);

				//find the offset
				slice.setOffsetX(activeCenter.getX() - midPoint.getX());
				slice.setOffsetY(activeCenter.getY() - midPoint.getY());
			}

			if (slice.getExplosionPercent() >= 0)
			{
				// Only the explosion beyond the chart-wide value is added. A slice at 40 with
				// chart explosion 25 moves 0.15 x halfSpan through moveToEdge, and a negative
				// slice percent skips this step.
				double exploda = (slice.getExplosionPercent() - explosion) / 100d;

				PointF offset = slice.moveToEdge(slice.getHalfSpan() * exploda, container).copy();

				slice.setOffsetX(slice.getOffsetX() + offset.getX());
				slice.setOffsetY(slice.getOffsetY() + offset.getY());
			}

			slice.markDirty();
		}
	}

	private void placeLabels(BoundingBox container)
	{
		GenericList overlapList = new GenericList();
		GenericList outlineList = new GenericList();

		// A rectangle the size of the parent layout, shifted by minus the container centre; it is
		// the allowed area for getRotatedPoint and resolveOverlaps.
		FloatRectangle borderRect = new FloatRectangle(-container.getCenterX(), -container.getCenterY(),
			findParentLayout().getWidth5(), findParentLayout().getHeight5());

		for (int i = 0; i < labels.length; i++)
		{
			PieLabelLayout label = labels[i];
			PieSlice2 slice = label.getLabelFormat();

			PointF location = new PointF();

			// The returned code selects the placement: 2 puts the label at half the radius, 4
			// anchors it at 0.96 of the radius, 6 floats it at 1.04, and any other value searches
			// inside the slice through fitLabel.
			switch (label.isEffectivelyVisible())
			{
				//inside center
				case 2:
				{
					slice.getPointAt(slice.getHalfSpan() * 0.5).copyTo(location);
					break;
				}
				//center-ish
				case 4:
				{
					slice.getLabelAnchor(label.getBounds().getSize().copy(), slice.getHalfSpan() * 0.96).copyTo(location);
					break;
				}
				//floating
				case 6:
				{
					slice.getOffsetPoint(label.getBounds().getSize().copy(), slice.getHalfSpan() * 1.04).copyTo(location);
					break;
				}
				//as is
				default:
				{
					//If there is no room for the label around slice it was nudged a bit.
					//Nudge needs a leader line from slice to nudged location.
					PointF[] point = new PointF[] {location};
					// The one-element array lets fitLabel hand back its point. A false result
					// means the label was nudged outside the slice, so it joins overlapList and
					// its leader line is closed.
					boolean isOutOfPlace = !fitLabel(label, point);
					point[0].copyTo(location);

					if (isOutOfPlace)
					{
						overlapList.addItem(label);
						if (labelLeaderLines[i] != null)
						{
							labelLeaderLines[i].setClosed(true);
						}
					}
					break;
				}
			}

			location = label.getRotatedPoint(location.copy(), borderRect.copy()).copy();

			label.setOffsetX(location.getX());
			label.setOffsetY(location.getY());
			label.markDirty();

			if (labelLeaderLines[i] != null)
			{
				// A label with a nonzero maxLayer or getOffsetY2 also gets its leader line closed,
				// even when it sits in its normal spot.
				if (label.maxLayer() != 0 || label.getOffsetY2() != 0)
				{
					labelLeaderLines[i].setClosed(true);
				}
			}

			if (label.isEffectivelyVisible() == 6)
			{
				//Only floating labels can be moved out of their places and that can cause overlapping with other floating labels.
				outlineList.addItem(label.getOutline());
			}
		}

		// Nudged labels are moved against the floating outlines collected above. placeLabel
		// appends each handled outline in turn, so later labels also avoid earlier ones.
		resolveOverlaps(overlapList, outlineList, borderRect.copy());
	}

	private void adjustLeaderLines()
	{
		for (int i = 0; i < labels.length; i++)
		{
			ShapePathBuilder2 leaderLine = labelLeaderLines[i];
			if (leaderLine == null)
			{
				continue;
			}
			// Routing happens only when markMeasured returns true; in either case the line is
			// marked dirty afterwards.
			if (leaderLine.markMeasured())
			{
				PieLabelLayout label = labels[i];
				PieSlice2 slice = label.getLabelFormat();

				// The source point is taken at the slice radius plus 0.5, just past the slice
				// edge.
				PointF[] source = new PointF[] {slice.getPointAt(slice.getHalfSpan() + 0.5)};

				//the leader line
				PointF initialPoint1 = new PointF();
				PointF initialPoint2 = new PointF();

				PointF[] point1 = new PointF[] {initialPoint1};
				PointF[] point2 = new PointF[] {initialPoint2};

				// connectPoints writes both end points through the one-element arrays. On success,
				// closed becomes the negation of isWithinDistance for those ends, the slice centre
				// and halfSpan; on failure, closed is set to false.
				boolean adjusted = leaderLine.connectPoints(label.getBounds().copy(), source, label.getCalloutPoints(),
					true, point1, point2);

				point1[0].copyTo(initialPoint1);
				point2[0].copyTo(initialPoint2);

				if (adjusted)
				{
					leaderLine.setClosed(!GeometryUtils2.isWithinDistance(initialPoint1.copy(), initialPoint2.copy(), slice.getCenter().copy(), slice.getHalfSpan()));
				}
				else
				{
					leaderLine.setClosed(false);
				}
			}
			leaderLine.markDirty();
		}
	}

	private static boolean fitLabel(PieLabelLayout label, PointF[] basePoint)
	{
		PieSlice2 slice = label.getLabelFormat();
		TransformablePolygon outline = label.getOutline();

		// A hull at 0.98 of the arc is tried first, then the full arc. Only when both fail does
		// findNudge's point go into basePoint, with false returned.
		if (tryPlaceInSlice(outline, slice, slice.getArcPath(0.98, 0.98), basePoint))
		{
			return true;
		}

		if (tryPlaceInSlice(outline, slice, label.getLabelFormat().getArcPath(1.00, 1.00), basePoint))
		{
			return true;
		}

		//no room, move it out of the slice and away from the chart a little bit
		PointF newPoint = findNudge(label, outline, slice, label.getLabelFormat().getArcPath(1.02, 1.00));
		newPoint.copyTo(basePoint[0]);

		return false;
	}

	private static boolean tryPlaceInSlice(TransformablePolygon label, PieSlice2 slice, TransformablePolygon hull, PointF[] point)
	{
		// The point is reset first, so on failure the caller sees PointF.EMPTY and the outline
		// stays at the last position tried.
		PointF.EMPTY.copyTo(point[0]);

		SizeF sizeP = new SizeF(label.getWidth(), label.getHeight());
		PointF centerP = slice.getCenter().copy();

		double startAngle = 0;
		double angleStep = 1;

		double startPct = 0.99;
		double decrementStep = 0.01;

		// Angle offsets grow from the mid angle in 1-degree steps up to half the sweep, and for
		// each offset radius fractions run from 0.99 down toward 0.2 in 0.01 steps. A 10-degree
		// sweep gives angles 0 to 4 with about 79 fractions, roughly 711 tests; a zero sweep tests
		// nothing and returns false.
		while (startAngle < (slice.getSweepAngle() / 2d))
		{
			for (double pct = startPct; pct > 0.2; pct -= decrementStep)
			{
				double initialRadius = slice.getHalfSpan() * pct;

				//right side
				pointOnArc(centerP.copy(), slice.getMidAngle() + startAngle, initialRadius, sizeP.copy()).copyTo(point[0]);

				label.moveCenterTo(point[0].copy());
				if (label.containsPolygon(hull))
				{
					return true;
				}

				// Offset 0 is the mid angle itself, so the mirrored side is skipped there rather
				// than tested twice.
				if (startAngle > 0)
				{
					pointOnArc(centerP.copy(), slice.getMidAngle() - startAngle, initialRadius, sizeP.copy()).copyTo(point[0]);

					label.moveCenterTo(point[0].copy());
					if (label.containsPolygon(hull))
					{
						return true;
					}
				}
			}

			startAngle += angleStep;
		}

		return false;
	}

	private static PointF findNudge(PieLabelLayout label, TransformablePolygon outline, PieSlice2 slice,
		TransformablePolygon hull)
	{
		//For slices that are small, move the label out from the slice.
		double angleStep = 0.01;

		// Labels without fill start closer to the slice. The factor grows by 0.01 until the
		// outline is disjoint from the hull or reaches 1.5, so from 1.04 there are at most 46
		// steps; the last point tried is returned even if none was disjoint.
		double radiusFactor = label.hasNoFill() ? 1.02 : 1.04;
		PointF newPoint = PointF.EMPTY.copy();

		SizeF sizeP = new SizeF(outline.getWidth(), outline.getHeight());
		PointF centerP = slice.getCenter().copy();

		while (radiusFactor < 1.5)
		{
			double initialRadius = slice.getHalfSpan() * radiusFactor;

			pointOnArc(centerP.copy(), slice.getMidAngle(), initialRadius, sizeP.copy()).copyTo(newPoint);

			outline.moveCenterTo(newPoint.copy());
			if (outline.isDisjointFrom(hull))
			{
				break;
			}
			radiusFactor += angleStep;
		}

		return newPoint;
	}

	private static PointF pointOnArc(PointF centerP, double angle, double initialRadius, SizeF sizeP)
	{
		//align the extent of the arc
		//start angle is 0 in positive x-axis
		PointF startPoint = GeometryUtils2.polarToPoint(angle, initialRadius, centerP.copy()).copy();

		//align its horizontal drift
		//center of circle is the 1st point
		final double degToRad = 0.017453292519943295;
		// The radial point is pushed along the same angle by half the label width times cos and
		// half its height times sin, so the label's inner side rather than its centre lands near
		// the radius. At 0 degrees with width 40 the shift is (20, 0).
		double shiftX =
			MathUtils.cos(angle * degToRad) * sizeP.getWidth() / 2d;
		double shiftY =
			MathUtils.sin(angle * degToRad) * sizeP.getHeight() / 2d;

		return GeometryUtils2.offsetPoint(startPoint.copy(), (float)shiftX, (float)shiftY);
	}

	private static void resolveOverlaps(GenericList<PieLabelLayout> overlapped, GenericList<TransformablePolygon> placed, FloatRectangle constraintRect)
	{
		if (overlapped.size() > 0)
		{
			Iterator iterator = groupByOverlap(overlapped).getEnumerator();
			try
			{
				while (iterator.hasNext())
				{
					GenericList group = (GenericList)iterator.next();
					// Each group is placed from its middle outward: first toward index 0 searching
					// one way, then upward from the middle with downside set, which flips the
					// search side. Five labels go in the order 2, 1, 0, 3, 4, and two labels go 1,
					// 0.
					int startIndex = group.size() / 2;
					int index = startIndex;
					boolean downside = false;
					for (int i = 0; i < group.size(); i++)
					{
						PieLabelLayout label = (PieLabelLayout)group.get_Item(index);
						placeLabel(label, placed, constraintRect.copy(), downside);
						if (index == 0)
						{
							downside = true;
							index = startIndex;
						}
						index += downside ? 1 : -1;
					}
				}
			}
			finally
			{
				if (TypeHelper.isInstance(iterator, Disposable.class))
				{
					((Disposable)iterator).dispose();
				}
			}
		}
	}

	/// <summary>
	/// All labels within a group are overlapped.
	/// We are looking for empty space between labels so we can analyze it more later to balance the blanks.
	/// </summary>
	private static GenericList<GenericList<PieLabelLayout>> groupByOverlap(GenericList<PieLabelLayout> labels)
	{
		//contains lists of labels
		GenericList groupList = new GenericList();
		//contains lists of outlines
		GenericList matchList = new GenericList();

		Iterator iterator = labels.getEnumerator();
		try
		{
			while (iterator.hasNext())
			{
				PieLabelLayout label = (PieLabelLayout)iterator.next();
				TransformablePolygon outline = label.getOutline();

				// Grouping is first-fit: a label joins the first group whose outlines it
				// intersects within the 2-pixel tolerance, or else it opens a new group; groups
				// are never merged afterwards.
				int matchHit = -1;

				//try to find a list which will take this label, by overlap

				for (int i = 0; i < groupList.size(); i++)
				{
					if (outline.intersectsAnyOf((GenericSource)matchList.get_Item(i), 2.0f)) //allow 2 pixels overlap
					{
						matchHit = i;
						break;
					}
				}

				//create list if hit not found
				if (matchHit == -1)
				{
					matchHit = groupList.size();
					groupList.addItem(new GenericList());
					matchList.addItem(new GenericList());
				}

				((GenericList)groupList.get_Item(matchHit)).addItem(label);
				((GenericList)matchList.get_Item(matchHit)).addItem(outline);
			}
		}
		finally
		{
			if (TypeHelper.isInstance(iterator, Disposable.class))
			{
				((Disposable)iterator).dispose();
			}
		}

		for (int i = 0; i < groupList.size(); i++)
		{
			//sort a single group
			GenericList group = (GenericList)groupList.get_Item(i);
			if (group.size() > 1)
			{
				group.sort(new AngleComparator(Double.NaN));

				//variables needed for finding maximum angle blank space
				double head = ((PieLabelLayout)group.get_Item(0)).getLabelFormat().getMidAngle();
				double tailor = ((PieLabelLayout)group.get_Item(group.size() - 1)).getLabelFormat().getMidAngle();

				double value = head - tailor;
				double max = 0;

				if (value < 0)
				{
					max = value + 360;
				}

				double last = ((PieLabelLayout)group.get_Item(0)).getLabelFormat().getMidAngle();
				double midpoint = ((PieLabelLayout)group.get_Item(group.size() - 1)).getLabelFormat().getMidAngle() + max / 2;

				for (int k = 1; k < group.size(); k++)
				{
					double current = ((PieLabelLayout)group.get_Item(k)).getLabelFormat().getMidAngle();
					current %= 360;

					value = current - last;

					if (value > max)
					{
						max = value;
						midpoint = last + (value / 2);
					}

					last = current;
				}

				//rotate the sort origin to the side opposite the widest gap
				group.sort(new AngleComparator((midpoint + 180) % 360));
			}
		}

		return groupList;
	}

	private static void placeLabel(PieLabelLayout label, GenericList<TransformablePolygon> outlineList, FloatRectangle constraintRect,
		boolean downside)
	{
		PointF slicePoint = label.getLabelFormat().getCenter().copy();
		double spaceRadius = label.getLabelFormat().getHalfSpan() * 1.01;

		TransformablePolygon outline = label.getOutline();
		// A label needs moving if it overlaps an outline already placed or if any of its vertices
		// lies within 1.01 times the slice radius of the slice centre.
		if (outline.intersectsAnyOf(outlineList, 2.0f) || collidesWith(outline, slicePoint.copy(), spaceRadius))
		{
			double startAngle = label.getLabelFormat().getMidAngle();
			double initialRadius = label.getLabelFormat().getHalfSpan() * 1.15;

			boolean found = false;
			double intensity = 0;
			double radiusLimit = 10;

			// Up to ten rounds widen the search. Intensity grows by 0.1, radius offsets rise in
			// 1-unit steps below 2 x initialRadius x intensity, and each radius tries the mid
			// angle and then up to 90 x intensity one-degree offsets to one side. With halfSpan
			// 100, initialRadius is 115, and round one tries radius offsets 0 to 22 and angle
			// offsets 0 to 8.
			for (int i = 0; i < radiusLimit && !found; i++)
			{
				intensity += 0.1;
				double radius = 0;

				//iterate the radius first so the search starts near the slice
				while (radius < 2f * initialRadius * intensity && !found)
				{
					if (tryPlaceAt(outline, outlineList, startAngle, initialRadius + radius, constraintRect.copy(),
							slicePoint.copy(), spaceRadius))
					{
						found = true;
						break;
					}

					double spanAngle = 90d * intensity;

					int tries = 0;
					//Search towards one side for a free place.
					while (tries < spanAngle)
					{
						int offset = downside ? tries : -tries;

						if (tryPlaceAt(outline, outlineList, startAngle + offset, initialRadius + radius,
								constraintRect.copy(), slicePoint.copy(), spaceRadius))
						{
							found = true;
							break;
						}
						tries++;
					}
					radius += 1;
				}
			}

			if (found)
			{
				//there are close label spaces available

				PointF putPos = new PointF(outline.getOriginX(), outline.getOriginY());
				GeometryUtils2.offsetPointInRect(putPos.copy(), label.getWidth5(), label.getHeight5(),
						constraintRect.copy()).copyTo(putPos);

				label.setOffsetX(putPos.getX());
				label.setOffsetY(putPos.getY());
			}
		}

		// The outline is recorded even when no free spot was found, so later labels still avoid
		// it.
		outlineList.addItem(outline);
	}

	private static boolean tryPlaceAt(TransformablePolygon label, GenericList<TransformablePolygon> outlineList, double angle, double radius,
		FloatRectangle constraintRect, PointF midP, double pieRadius)
	{
		//store values for rollingback changes
		PointF centerP = label.getCenter().copy();

		// The candidate centre is taken at this angle and radius from the pie centre, then turned
		// into a top-left corner so offsetPointInRect can keep the whole box inside
		// constraintRect, and then turned back into a centre.
		PointF topLeft = GeometryUtils2.polarToPoint(angle, radius, midP.copy()).copy();

		//the origin of a polygon is different than its center
		topLeft = GeometryUtils2.offsetPoint(topLeft.copy(), -label.getWidth() / 2, -label.getHeight() / 2).copy();

		topLeft = GeometryUtils2.offsetPointInRect(topLeft.copy(), label.getWidth(), label.getHeight(),
			constraintRect.copy()).copy();

		//now convert this to center point
		topLeft = GeometryUtils2.offsetPoint(topLeft.copy(), label.getWidth() / 2, label.getHeight() / 2).copy();
		// On success the outline stays here, and placeLabel reads its origin; a rejection restores
		// the saved centre.
		label.moveCenterTo(topLeft.copy());

		//reject if intersecting
		if (label.intersectsAnyOf(outlineList, 2.0f) || collidesWith(label, midP.copy(), pieRadius))
		{
			//setup for next try by restoring stored values
			label.moveCenterTo(centerP.copy());
			return false;
		}

		return true;
	}

	private static boolean collidesWith(TransformablePolygon polygon, PointF point, double radius)
	{
		for (PointF descendant : polygon.getVertices())
		{
			double dx = point.getX() - descendant.getX();
			double dy = point.getY() - descendant.getY();

			// Squared distances avoid a square root, and a vertex exactly on the circle does not
			// count: radius 10 with a vertex offset of (6, 8) gives 100, which is not below 100.
			if ((dx * dx) + (dy * dy) < (radius * radius))
			{
				return true;
			}
		}

		return false;
	}

	/**
	 * Orders labels by mid angle or, when given a target, by each label's signed angular distance
	 * from that target wrapped into -180..180, so labels on both sides of 0 degrees stay together.
	 */
	private static class AngleComparator implements Comparator
	{
		private final double targetAngle;

		public AngleComparator(double targetAngle)
		{
			this.targetAngle = targetAngle;
		}

		public final int compareLabels(PieLabelLayout label1, PieLabelLayout label2)
		{
			double angle1 = angleOf(label1);
			double angle2 = angleOf(label2);

			if (angle1 > angle2)
			{
				return 1;
			}
			else if (angle1 < angle2)
			{
				return -1;
			}

			return 0;
		}

		private double angleOf(PieLabelLayout label)
		{
			if (DoubleUtil.isNaN(targetAngle))
			{
				return label.getLabelFormat().getMidAngle();
			}

			double temp = targetAngle - label.getLabelFormat().getMidAngle();
			if (temp > 180)
			{
				temp -= 360;
			}
			if (temp < -180)
			{
				temp += 360;
			}

			// The result is negated so that angles past the target sort later: with target 345, a
			// mid angle of 10 gives 25 and 300 gives -45.
			return -temp;
		}

		@Override
		public int compare(Object first, Object second)
		{
			return compareLabels((PieLabelLayout)first, (PieLabelLayout)second);
		}
	}
}
