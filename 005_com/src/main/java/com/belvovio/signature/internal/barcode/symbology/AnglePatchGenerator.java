/*
 * Recognizes angle-code patches. layoutItems builds parts from column runs and runs a
 * PatchRecognizer.DetectWorker over them. It then passes the results to ShapeGrouper.mergeGroups
 * with AngleBestPatchSelector as the combiner, which reduces any list it receives to one
 * candidate. createPatch screens each MatchSet with isValidPatch and turns an accepted set into a
 * single Candidate2 whose text is derived from the set's index. buildPatchCode computes a numeric
 * value from a bit pattern, and both part builders and every style lookup use the shared
 * PatchModel.INSTANCE.
 */
package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.engine.barcode.core.recognition.collections.ObjectList;
import com.belvovio.signature.internal.engine.barcode.core.recognition.drawing.Point;
import com.belvovio.signature.internal.arrays.CharStringUtils;
import com.belvovio.signature.internal.arrays.MathHelper;
import com.belvovio.signature.internal.engine.barcode.core.recognition.image.Bitmap;
import com.belvovio.signature.internal.c.a.b.i.imaging.CornerQuad;
import com.belvovio.signature.internal.engine.barcode.core.recognition.imaging.Geometry;
import com.belvovio.signature.internal.c.a.b.i.imaging.Line;
import com.belvovio.signature.internal.c.a.b.i.imaging.RunSegment;
import com.belvovio.signature.internal.barcode2.BarCodeType;
import com.belvovio.signature.internal.barcode2.BarCodeTypeBase;
import com.belvovio.signature.internal.barcode2.CodeConstants;

class AnglePatchGenerator extends PatchRecognizer
{
	// Returns 1 when the top edges are on average closer to horizontal than 45 degrees, else 0.
	protected static int computeAverageAngle(ObjectList<Candidate2> items)
	{
		// Accumulates the absolute getCoefB of each candidate's top edge, from top-left to
		// top-right, before averaging.
		double angle = 0;

		for (int i = 0; i < items.size(); i++)
		{
			Candidate2 current = items.get(i);
			angle += MathHelper.abs(new Line(current.bounds.topLeft.toPoint(), current.bounds.topRight.toPoint()).getCoefB());
		}
		// On an empty list 0.0/0 is NaN, so the comparison fails and 0 is returned.
		if (angle / items.size() < 0.7853981633974483)
		{
			return 1;
		}
		return 0;
	}

	/**
	 * Single hook for the model used by createPatch and createStyle; the part builders read
	 * PatchModel.INSTANCE directly, so overriding this does not change them.
	 */
	protected PatchModel getAngleModel()
	{
		return PatchModel.INSTANCE;
	}

	@Override
	public ObjectList<MatchCandidate> createPrimaryParts(ObjectList<RunSegment> streamByLines)
	{
		return buildParts(streamByLines, PatchModel.INSTANCE);
	}

	@Override
	public ObjectList<MatchCandidate> createSecondaryParts(ObjectList<RunSegment> streamByRows)
	{
		return buildParts(streamByRows, PatchModel.INSTANCE);
	}

	@Override
	public ObjectList<Candidate2> layoutItems(ObjectList<MatchCandidate> streamByColumns, Bitmap image, BarCodeTypeBase codeType, DecodeOptions options, Settings session)
	{
		// This empty list is replaced: results come from the detect worker and then from
		// mergeGroups, where AngleBestPatchSelector keeps one candidate.
		ObjectList<Candidate2> matches = new ObjectList<Candidate2>();

		ObjectList<MatchCandidate> relatedSegments = buildParts(streamByColumns, image, this, session);
		matches = new PatchRecognizer.DetectWorker(this, relatedSegments, image, codeType, options, session).execute();
		matches = ShapeGrouper.mergeGroups(matches, new AngleBestPatchSelector());

		return matches;
	}

	@Override
	protected ObjectList<Candidate2> createPatch(MatchSet matchSet, Bitmap hostImage, BarCodeTypeBase codeType, DecodeOptions options, Settings session)
	{
		ObjectList<Candidate2> result = new ObjectList<Candidate2>();

		// A rejected set yields an empty list rather than null.
		if (!isValidPatch(matchSet, hostImage))
		{
			return result;
		}

		// The text is derived from matchSet.index by CharStringUtils.toText, and ids holds that
		// same index.
		String code = CharStringUtils.toText(matchSet.index);

		Candidate2 match = new Candidate2();
		match.style = getAngleModel().defaultStyle;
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

	protected boolean isValidPatch(MatchSet matchSet, Bitmap hostImage)
	{
		// Sets with error below 0.8 are rejected first: 0.79 fails here, while 0.85 continues.
		if (matchSet.error < 0.8)
		{
			return false;
		}

		CornerQuad quad = PathGeometry.orientSegmentPair(matchSet.firstRange, matchSet.lastRange);

		double verWidth = Geometry.distance(quad.topLeft.toPoint(), quad.bottomLeft.toPoint());
		// The left edge must be at least seven times maxScore: with maxScore 3, a left edge of 20
		// fails and 21 passes.
		if (verWidth < matchSet.maxScore * 7.0)
		{
			return false;
		}

		boolean leftToRightCheck = StrokeFilter.passesCheck(matchSet, hostImage, false, 8, 0);
		boolean rightToLeftCheck = StrokeFilter.passesCheck(matchSet, hostImage, true, 8, 0);
		// Both scan directions must pass StrokeFilter with the same arguments 8 and 0, and either
		// failure rejects the set.
		if (leftToRightCheck && rightToLeftCheck)
		{
			double imageArea = hostImage.width * hostImage.height;
			double quadArea = Geometry.quadrilateralArea(quad);
			double relArea = 1;
			// With a zero-area image relArea stays 1, so neither relative-area rule below can
			// reject.
			if (0.0 != imageArea)
			{
				relArea = quadArea / imageArea;
			}
			String code = CharStringUtils.toText(matchSet.index);
			// Small, short-text, weak sets are dropped: in a 1000x1000 image a quad of area 900
			// gives relArea 0.0009, and with error 0.85 and text under 4 characters it fails.
			if (relArea < 0.05 && quadArea < 1000 && code.length() < 4 && matchSet.error < 0.9)
			{
				return false;
			}
			// Indexes below 128 need error of at least 0.9 unless the quad covers 20% of the image
			// or more.
			if (matchSet.index < 128 && matchSet.error < 0.9 && relArea < 0.2)
			{
				return false;
			}
			// With fewer than 40 candidates, averageScore divided by the count (at least 1) must
			// reach 0.7.
			if (matchSet.candidates.size() < 40 && averageScore(matchSet.candidates, hostImage) / MathHelper.maxDouble(matchSet.candidates.size(), 1.0) < 0.7)
			{
				return false;
			}

			return true;
		}
		return false;
	}

	@Override
	protected Candidate buildPatchCode(int diskID, int geometryDelta)
	{
		// Each of the low diskID bits of geometryDelta adds 2^(diskID-i) when clear and
		// 2^(diskID-i-1) when set: for diskID 2, geometryDelta 1 gives 2 + 2 = 4, 0 gives 4 + 2 =
		// 6, 3 gives 2 + 1 = 3; diskID 0 gives 0.
		int target = 0;
		for (int i = 0; i < diskID; i++)
		{
			if (0 == ((geometryDelta >> i) & 1))
			{
				target += 1 << (diskID - i);
			}
			else
			{
				target += 1 << (diskID - i - 1);
			}
		}
		return new Candidate(CodeConstants.ANGLE_CODE, target);
	}

	@Override
	protected BarCodeType createStyle()
	{
		return getAngleModel().defaultStyle;
	}

	@Override
	public boolean isApplicable(BarCodeTypeBase barcodeType)
	{
		// Applicable only when the type matches ANGLE_CODE.
		return barcodeType.matchesAny(new BarCodeTypeBase[] { CodeConstants.ANGLE_CODE });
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
		// The class has no instance fields, so a new object is a full copy.
		return new AnglePatchGenerator();
	}

	/**
	 * Keeps the candidate with the smallest Geometry.angleAtVertexAbs over its top-left corner,
	 * its top-right corner and a reference point whose direction comes from computeAverageAngle.
	 */
	protected static class AngleBestPatchSelector implements ShapeGrouper.Combiner
	{
		@Override
		public ObjectList<Candidate2> combine(ObjectList<Candidate2> merged)
		{
			ObjectList<Candidate2> result = new ObjectList<Candidate2>();

			// Empty input gives an empty list and a single candidate passes through, so the angle
			// test runs only for two or more.
			if (merged.size() <= 0)
			{
				return result;
			}
			if (merged.size() == 1)
			{
				result.addAll(merged);
				return result;
			}

			int side = computeAverageAngle(merged);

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

				// Side 0 puts the reference point 100 below the top-left corner, while side 1 puts
				// it 100 to the right. computeAverageAngle returns only 0 or 1, so the default
				// case is not reached.
				switch (side)
				{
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
					default:
					{
						inflator = new Point(point1.getX() + 100, point1.getY());
						break;
					}
				}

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
