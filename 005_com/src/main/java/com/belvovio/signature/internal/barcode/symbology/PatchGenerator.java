/*
 * Recognizes patch codes numbered 1 to 6 with the same pipeline as AnglePatchGenerator.
 * layoutItems builds parts from column runs, runs a PatchRecognizer.DetectWorker, and hands the
 * results to ShapeGrouper.mergeGroups with a BestPatchSelector bound to the image. createPatch
 * accepts a MatchSet only if isValidPatch passes, then names it from PatchSymbology.INSTANCE.
 * buildPatchCode looks the bit pattern up in the model's segment layouts rather than computing it.
 * When candidates are combined, findNearestCorner picks the image side that sets the reference
 * direction, and the candidate whose top edge gives the smallest angle is kept.
 */
package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.engine.barcode.core.recognition.collections.ObjectList;
import com.belvovio.signature.internal.engine.barcode.core.recognition.drawing.Point;
import com.belvovio.signature.internal.engine.barcode.core.recognition.exceptions.InvalidOperationException;
import com.belvovio.signature.internal.arrays.MathHelper;
import com.belvovio.signature.internal.engine.barcode.core.recognition.image.Bitmap;
import com.belvovio.signature.internal.c.a.b.i.imaging.CornerQuad;
import com.belvovio.signature.internal.engine.barcode.core.recognition.imaging.Geometry;
import com.belvovio.signature.internal.c.a.b.i.imaging.Line;
import com.belvovio.signature.internal.c.a.b.i.imaging.RunSegment;
import com.belvovio.signature.internal.barcode2.BarCodeType;
import com.belvovio.signature.internal.barcode2.BarCodeTypeBase;
import com.belvovio.signature.internal.barcode2.CodeConstants;

class PatchGenerator extends PatchRecognizer
{
	// Returns the side (0 top, 1 left, 2 right, 3 bottom) the found patches lie closest to.
	protected static int findNearestCorner(ObjectList<Candidate2> items, Bitmap image)
	{
		// An empty list returns 1 before any division by the item count.
		if (items.size() <= 0)
		{
			return 1;
		}

		double area = 0;

		for (int i = 0; i < items.size(); i++)
		{
			// Tracks the largest single quad area, not the total.
			area = MathHelper.maxDouble(area, Geometry.quadrilateralArea(items.get(i).bounds));
		}

		// If one patch covers at least a quarter of the image, the edge test is skipped and only 0
		// or 1 results, from the average absolute getCoefB against π/4; in a 100x100 image, any
		// quad of area 2500 or more takes this branch.
		if (image.width * image.height * 0.25 <= area)
		{
			double angle = 0;

			for (int i = 0; i < items.size(); i++)
			{
				Candidate2 current = items.get(i);
				angle += MathHelper.abs(new Line(current.bounds.topLeft.toPoint(), current.bounds.topRight.toPoint()).getCoefB());
			}

			if (angle / items.size() < 0.7853981633974483)
			{
				return 1;
			}

			return 0;
		}

		// Otherwise the centroid is the mean of all corner coordinates: each item adds four
		// corners, so the sums are divided by 4 times the count with truncating long division.
		long x = 0;
		long y = 0;

		for (int i = 0; i < items.size(); i++)
		{
			Candidate2 current = items.get(i);
			x += (current.bounds.topLeft.getX() + current.bounds.topRight.getX() + current.bounds.bottomRight.getX() + current.bounds.bottomLeft.getX());
			y += (current.bounds.topLeft.getY() + current.bounds.topRight.getY() + current.bounds.bottomRight.getY() + current.bounds.bottomLeft.getY());
		}

		x = x / (4 * items.size());
		y = y / (4 * items.size());

		Point center = new Point((int) x, (int) y);

		// Distances to the top, left, right and bottom edges are compared in that order with
		// strict <, so ties keep the earlier side. In a 400x300 image, a centroid at (50, 200) is
		// 200 from the top, 50 from the left, 350 from the right and 100 from the bottom, giving
		// 1.
		int index = 0;
		Line line = new Line(new Point(0, 0), new Point(image.width, 0));
		double distance = Geometry.absDistanceToLine(center.toPoint(), line);

		Line verticalLeft = new Line(new Point(0, 0), new Point(0, image.height));
		double distanceToVerticalLeft = Geometry.absDistanceToLine(center.toPoint(), verticalLeft);

		if (distanceToVerticalLeft < distance)
		{
			index = 1;
			distance = distanceToVerticalLeft;
		}

		Line verticalRight = new Line(new Point(image.width, 0), new Point(image.width, image.height));
		double distanceToVerticalRight = Geometry.absDistanceToLine(center.toPoint(), verticalRight);

		if (distanceToVerticalRight < distance)
		{
			index = 2;
			distance = distanceToVerticalRight;
		}

		Line horizontalBottom = new Line(new Point(0, image.height), new Point(image.width, image.height));
		double distanceToHorizontalBottom = Geometry.absDistanceToLine(center.toPoint(), horizontalBottom);

		if (distanceToHorizontalBottom < distance)
		{
			index = 3;
			distance = distanceToHorizontalBottom;
		}
		return index;
	}

	/**
	 * Single hook for the model used by createPatch, getPatchCodeName, buildPatchCode and
	 * createStyle; the part builders read PatchSymbology.INSTANCE directly.
	 */
	protected PatchSymbology getPatchModel()
	{
		return PatchSymbology.INSTANCE;
	}

	@Override
	public ObjectList<MatchCandidate> createPrimaryParts(ObjectList<RunSegment> streamByLines)
	{
		return buildParts(streamByLines, PatchSymbology.INSTANCE);
	}

	@Override
	public ObjectList<MatchCandidate> createSecondaryParts(ObjectList<RunSegment> streamByRows)
	{
		return buildParts(streamByRows, PatchSymbology.INSTANCE);
	}

	@Override
	public ObjectList<Candidate2> layoutItems(ObjectList<MatchCandidate> streamByColumns, Bitmap image, BarCodeTypeBase codeType, DecodeOptions options, Settings session)
	{
		ObjectList<Candidate2> matches = new ObjectList<Candidate2>();

		ObjectList<MatchCandidate> relatedSegments = buildParts(streamByColumns, image, this, session);
		matches = new PatchRecognizer.DetectWorker(this, relatedSegments, image, codeType, options, session).execute();
		matches = ShapeGrouper.mergeGroups(matches, new BestPatchSelector(image));

		return matches;
	}

	@Override
	protected ObjectList<Candidate2> createPatch(MatchSet matchSet, Bitmap hostImage, BarCodeTypeBase codeType, DecodeOptions options, Settings session)
	{
		ObjectList<Candidate2> result = new ObjectList<Candidate2>();

		if (!isValidPatch(matchSet, hostImage))
		{
			return result;
		}

		// An index outside 1..6 makes getPatchCodeName throw, so createPatch raises
		// InvalidOperationException instead of returning an empty list.
		String code = getPatchCodeName(matchSet.index.intValue());

		Candidate2 match = new Candidate2();
		match.style = getPatchModel().defaultStyle;
		match.ids = new Integer[] { matchSet.index };
		match.label = "";
		match.text = code;
		match.count = 0;

		ObjectList<MatchSet> destSet = new ObjectList<MatchSet>();
		destSet.add(matchSet);

		// fillMetrics receives a one-element list holding only this set.
		ResultMetrics.fillMetrics(match, destSet);

		result.add(match);
		return result;
	}

	protected String getPatchCodeName(int index)
	{
		// Valid indexes 1 to 6 map to names[0] through names[5].
		if (index < 1 || 6 < index)
		{
			throw new InvalidOperationException("Incorrect value of Patch code.");
		}

		return getPatchModel().names[index - 1];
	}

	protected boolean isValidPatch(MatchSet matchSet, Bitmap hostImage)
	{
		// Two score gates come first: maxScore must reach 1.85 and error must reach 0.85.
		if (matchSet.maxScore < 1.85)
		{
			return false;
		}
		if (matchSet.error < 0.85)
		{
			return false;
		}

		CornerQuad quad = PathGeometry.orientSegmentPair(matchSet.firstRange, matchSet.lastRange);

		double horWidth = Geometry.distance(quad.topLeft.toPoint(), quad.topRight.toPoint());
		double verWidth = Geometry.distance(quad.topLeft.toPoint(), quad.bottomLeft.toPoint());
		// The left edge must be at least 1.5 times the top edge: a top of 20 needs a left edge of
		// 30 or more.
		if (verWidth < horWidth * 1.5)
		{
			return false;
		}

		boolean leftToRightCheck = StrokeFilter.passesCheck(matchSet, hostImage, false, 8, 0);
		boolean rightToLeftCheck = StrokeFilter.passesCheck(matchSet, hostImage, true, 8, 0);
		// Both scan directions must pass StrokeFilter; unlike the angle variant, no area or
		// candidate-count checks follow.
		return leftToRightCheck && rightToLeftCheck;
	}

	@Override
	protected Candidate buildPatchCode(int diskID, int geometryDelta)
	{
		boolean found = false;
		int index = -1;
		// Each layout's indexMap is tried in turn. The one-element array carries index into match
		// and receives its result, which is read back after every call.
		ObjectList<SymbolLayoutState> forms = getPatchModel().segmentOps.items;

		for (int i = 0; i < forms.size(); i++)
		{
			Integer[] tempInt = new Integer[] { index };
			found = forms.get(i).indexMap.match(Integer.valueOf(geometryDelta), tempInt);
			index = tempInt[0];
			if (found)
			{
				// The first layout that matches wins, and later ones are not tried.
				break;
			}
		}

		if (!found)
		{
			// No layout matched geometryDelta, so null is returned instead of a Candidate.
			return null;
		}

		// The matched index selects an entry of segmentOps.results, and that entry's own index
		// becomes the candidate value.
		return new Candidate(CodeConstants.PATCH_CODE, getPatchModel().segmentOps.results.get(index).index);
	}

	@Override
	protected BarCodeType createStyle()
	{
		return getPatchModel().defaultStyle;
	}

	@Override
	public boolean isApplicable(BarCodeTypeBase barcodeType)
	{
		// Applicable only when the type matches PATCH_CODE.
		return barcodeType.matchesAny(new BarCodeTypeBase[] { CodeConstants.PATCH_CODE });
	}

	@Override
	protected ObjectList<ResolverBase> createCandidates(BarCodeTypeBase barcodeType)
	{
		// No resolvers are supplied; an empty list is returned on every call.
		return new ObjectList<ResolverBase>();
	}

	@Override
	public BarcodeRecognizer copy()
	{
		return new PatchGenerator();
	}

	protected static class BestPatchSelector implements ShapeGrouper.Combiner
	{
		/**
		 * Image handed to findNearestCorner, set once by the constructor.
		 */
		protected Bitmap settings;

		public BestPatchSelector(Bitmap image)
		{
			this.settings = image;
		}

		@Override
		public ObjectList<Candidate2> combine(ObjectList<Candidate2> merged)
		{
			ObjectList<Candidate2> result = new ObjectList<Candidate2>();

			// Empty input gives an empty list and a single candidate passes through, so side
			// detection runs only for two or more.
			if (merged.size() <= 0)
			{
				return result;
			}
			if (merged.size() == 1)
			{
				result.addAll(merged);
				return result;
			}

			int side = findNearestCorner(merged, settings);

			Candidate2 bestGroup = merged.get(0);
			// Start value for the running minimum; the first candidate is the fallback, and strict
			// < keeps the earliest of equal angles.
			double minGap = 6.746518849119416E09;

			for (int i = 0; i < merged.size(); i++)
			{
				Candidate2 current = merged.get(i);

				Point point1 = current.bounds.topLeft.toPoint();
				Point point2 = current.bounds.topRight.toPoint();
				Point inflator = Point.EMPTY.toPoint();

				// Reference point pointing away from the nearest side
				switch (side)
				{
					// Each reference point lies 100 pixels from the top-left corner along one
					// axis: down for top, right for left, left for right, up for bottom.
					case 0:
					{
						inflator = new Point(point1.getX(), point1.getY() + 100);
						break;
					}
					case 1:
					{
						inflator = new Point(point1.getX() + 100, point1.getY());
						break;
					}
					case 2:
					{
						inflator = new Point(point1.getX() - 100, point1.getY());
						break;
					}
					case 3:
					{
						inflator = new Point(point1.getX(), point1.getY() - 100);
						break;
					}
					// findNearestCorner returns only 0 to 3, so this branch, which would keep
					// Point.EMPTY, is not reached.
					default:
					{
						break;
					}
				}
				// The smallest angleAtVertexAbs over top-left, top-right and the reference point
				// selects the candidate, and only that one is returned.
				double angle = Geometry.angleAtVertexAbs(point1.toPoint(), point2.toPoint(), inflator.toPoint());
				if (angle < minGap)
				{
					bestGroup = current;
					minGap = angle;
				}
			}

			result.add(bestGroup);
			return result;
		}
	}
}
